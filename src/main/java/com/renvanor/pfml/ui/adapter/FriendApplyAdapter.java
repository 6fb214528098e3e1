/*
 * Shows incoming friend requests with accept and reject buttons, posts the chosen answer to the
 * server, and remembers the outcome for each item. convert binds a row and restores any outcome
 * already stored in mHandled. A click calls handleApply, whose callback stores the server's answer
 * and updates the row only if the row still shows the same item. The status view's tag carries the
 * bound item between these steps.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.FriendApply;
import com.renvanor.pfml.api.entity.FriendHandleApply;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendApplyAdapter extends BaseQuickAdapter<FriendApply.DataBean.AddfriendBean, BaseViewHolder> {
    protected Context mContext;
    /**
     * These fields are overwritten on every convert, so they hold the most recently bound row's
     * views; the click handlers use the final copies taken below instead.
     */
    protected TextView familyAccept;
    protected TextView familyReject;
    protected TextView familyStatus;
    // Status text of requests already handled, keyed by the bound item
    private final Map<Object, String> mHandled = new HashMap<>();

    public FriendApplyAdapter(Context context, List<FriendApply.DataBean.AddfriendBean> list) {
        super(R.layout.item_friend_apply, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FriendApply.DataBean.AddfriendBean item) {
        SimpleDraweeView friend_head = helper.getView(R.id.friend_head);
        TextView friend_name = helper.getView(R.id.friend_name);
        TextView friend_phone = helper.getView(R.id.friend_phone);
        familyAccept = helper.getView(R.id.friend_accept);
        familyReject = helper.getView(R.id.friend_reject);
        familyStatus = helper.getView(R.id.friend_status);
        // Keep this row's views so the result updates the row that was clicked
        final TextView acceptView = familyAccept;
        final TextView rejectView = familyReject;
        final TextView statusView = familyStatus;
        // Tagging the status view with its item lets handleApply check later whether this row has
        // since been rebound to another request.
        statusView.setTag(item);
        // With a stored outcome, both buttons are hidden and the label is shown; without one, the
        // buttons reappear and the label is cleared, which resets whatever a recycled row last
        // displayed.
        String handledText = mHandled.get(item);
        statusView.setText(handledText == null ? "" : handledText);
        acceptView.setVisibility(handledText == null ? View.VISIBLE : View.INVISIBLE);
        rejectView.setVisibility(handledText == null ? View.VISIBLE : View.INVISIBLE);
        friend_head.setImageURI(Uri.parse(item.getThumbnail()));
        friend_name.setText(item.getUsername());
        familyAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The accept button sends "2" and the reject button sends "3"; the reply's accept
                // field is compared with these same two values.
                handleApply("2", item.getUsername(), acceptView, rejectView, statusView);
            }
        });
        familyReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleApply("3", item.getUsername(), acceptView, rejectView, statusView);
            }
        });

    }

    private void handleApply(String status, String name, final TextView acceptView, final TextView rejectView, final TextView statusView) {
        // Captured before the request is sent, so the callback can compare it with the tag the
        // view holds when the reply arrives.
        final Object boundItem = statusView.getTag();
        OkGo.<FriendHandleApply>post("http://api.example/friends/friends-add/invitation-handle").tag(this)
                .params("userName", PreferencesUtils.getString(mContext, "username"))
                .params("InvitationName", name)
                .params("status", status)
                .execute(new JsonCallback<FriendHandleApply>() {
                    @Override
                    public void onSuccess(Response<FriendHandleApply> response) {
                        // The label comes from the server's accept field, not from the button that
                        // was pressed; any value other than "2" or "3" records nothing and leaves
                        // the row unchanged.
                        if (response.body().getStatusCode() == 200) {
                            if ("2".equals(response.body().getData().getAccept())) {
                                // The outcome is stored before the tag check, so it survives even
                                // if the row was recycled in the meantime; the item's next convert
                                // then shows it.
                                mHandled.put(boundItem, "已接受");
                            }
                            if ("3".equals(response.body().getData().getAccept())) {
                                mHandled.put(boundItem, "已忽略");
                            }
                            // This is a reference comparison: if the view now shows a different
                            // request, updating it would mislabel that request, so only the map
                            // entry is kept.
                            if (statusView.getTag() != boundItem) {
                                return;
                            }
                            if ("2".equals(response.body().getData().getAccept())) {
                                statusView.setText("已接受");
                                acceptView.setVisibility(View.INVISIBLE);
                                rejectView.setVisibility(View.INVISIBLE);
                            }
                            if ("3".equals(response.body().getData().getAccept())) {
                                statusView.setText("已忽略");
                                acceptView.setVisibility(View.INVISIBLE);
                                rejectView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            Toasty.normal(mContext, response.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<FriendHandleApply> response) {
                    }
                });
    }
}
