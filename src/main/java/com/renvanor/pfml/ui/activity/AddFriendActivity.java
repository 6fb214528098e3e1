/*
 * Lets the user search, by a typed phone keyword, for people who are not yet friends and send them
 * friend invitations. The search button calls SearchFriend, whose non-empty result is copied into
 * the inner AddFriendAdapter for the ListView. Tapping a row's button stores that row's username
 * in user_name_to and then calls Send, which reads it, so the field must be set before each Send.
 * Outcomes are reported by toasts.
 */
package com.renvanor.pfml.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.Constant;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.SearchFriendJsonResult;
import com.renvanor.pfml.api.entity.SendJsonResult;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseActivity {

    /**
     * Username of the last row whose button was tapped; it is written just before Send, which
     * reads it as the invitation target.
     */
    private String user_name_to;


    /**
     * Activity-side reference to the search results. SearchFriend replaces it with the server's
     * list, while the adapter keeps its own separate list that updateData fills.
     */
    private List<SearchFriendJsonResult.DataBean.OnfriendsBean> searchlist;
    private AddFriendAdapter addFriendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initialize() {
        searchlist = new ArrayList<>();
        addFriendAdapter = new AddFriendAdapter(getApplicationContext());
        editListView.setAdapter(addFriendAdapter);
        // Starts the ListView with no rows until a search returns results.
        searchlist.clear();
        addFriendAdapter.updateData(searchlist);
    }


    /**
     * Owns a private list of results and binds each entry to a send_friend row with a name, an
     * avatar and an add button.
     */
    public class AddFriendAdapter extends BaseAdapter {
        class ViewHolder {
            Button friend_accept;

            SimpleDraweeView friend_img;

            TextView friend_name;

        }


        private Context mContext;
        private List<SearchFriendJsonResult.DataBean.OnfriendsBean> searchlist;

        public AddFriendAdapter(Context mContext) {
            this.mContext = mContext;
            searchlist = new ArrayList<>();
        }

        /**
         * Copies the given entries into the adapter's own list, so later changes to the caller's
         * list do not reach the adapter. null counts as empty, so updateData(null) leaves getCount
         * at 0, and the ListView is told to redraw in either case.
         */
        public void updateData(List<SearchFriendJsonResult.DataBean.OnfriendsBean> data) {
            searchlist.clear();
            if (data != null) {
                searchlist.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return searchlist == null ? 0 : searchlist.size();
        }

        @Override
        public Object getItem(int position) {
            return searchlist == null ? null : searchlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses rows with the ViewHolder pattern: a new row inflates send_friend and stores its
         * holder in the view tag, and a recycled row takes the holder back from that tag. The
         * click listener is set again on every bind, so it captures this position's info rather
         * than the entry the view showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.send_friend, null);
                holder.friend_img = (SimpleDraweeView) convertView.findViewById(R.id.friend_head);
                holder.friend_name = (TextView) convertView.findViewById(R.id.friend_name);
                holder.friend_accept = (Button) convertView.findViewById(R.id.friend_accept);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final SearchFriendJsonResult.DataBean.OnfriendsBean info = searchlist.get(position);

            holder.friend_name.setText(info.getUsername());
            holder.friend_img.setImageURI(Uri.parse(info.getThumbnail()));

            final ViewHolder finalHolder = holder;
            final ViewHolder finalHolder1 = holder;
            holder.friend_accept.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            user_name_to = info.getUsername();
                                                            // Sends only while the button reads 添加 and then
                                                            // switches it to 待确认, so further taps on that button
                                                            // send nothing.
                                                            if (finalHolder1.friend_accept.getText().equals("添加")) {
                                                                Send();
                                                                finalHolder.friend_accept.setText("待确认");
                                                            }
                                                        }
                                                    }

            );
            return convertView;
        }
    }

    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // The check trims the input, but SearchFriend sends the text as typed, so
                // surrounding spaces reach the server.
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    SearchFriend();

                } else {
                    toast("请输入手机号查找");
                }
                break;
        }
    }

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_phone)
    EditText etPhone;


    @BindView(R.id.search)
    ImageView search;

    @BindView(R.id.editListView)
    ListView editListView;


    /**
     * Posts the stored username and the keyword to the no-friend-search endpoint. On status 200,
     * an empty result only shows 无搜索结果 and leaves the adapter's earlier rows in place, while a
     * non-empty result replaces them through updateData. Other statuses show the server msg, and
     * onError is empty, so network failures pass silently.
     */
    private void SearchFriend() {
        OkGo.<SearchFriendJsonResult>post(Constant.COMMONURL + "friends/friends/no-friend-search")
                .tag(this).params("username", PreferencesUtils.getString(this, "username")).params("keyword", etPhone.getText().toString()).execute(new JsonCallback<SearchFriendJsonResult>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<SearchFriendJsonResult> jsonResult) {
                if (jsonResult.body().getStatusCode() == 200) {
                    searchlist = jsonResult.body().getData().getOnfriends();
                    if (searchlist.size() == 0) {
                        Toasty.normal(AddFriendActivity.this, "无搜索结果").show();

                    } else if (searchlist.size() > 0) {
                        addFriendAdapter.updateData(searchlist);

                    }
                } else {
                    Toasty.normal(AddFriendActivity.this, jsonResult.body().getMsg()).show();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<SearchFriendJsonResult> response) {
            }
        });
    }

    /**
     * Posts an invitation from the stored username to user_name_to with empty content. On status
     * 200 it shows a toast with empty text, and otherwise the server msg. It leaves the button
     * alone, since the row click has already changed it.
     */
    private void Send() {

        OkGo.<SendJsonResult>post(Constant.COMMONURL + "friends/friends-add/friends-invitation")
                .tag(this).params("user_name_from", PreferencesUtils.getString(this, "username")).params("user_name_to", user_name_to).params("content", "").execute(new JsonCallback<SendJsonResult>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<SendJsonResult> jsonResult) {
                if (jsonResult.body().getStatusCode() == 200) {
                    Toasty.normal(AddFriendActivity.this, "").show();
                } else {
                    Toasty.normal(AddFriendActivity.this, jsonResult.body().getMsg()).show();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<SendJsonResult> response) {
            }
        });


    }

}
