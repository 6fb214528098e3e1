/*
 * Shows the user's friends in a list so that one can be added to the family. initialize sets up
 * the toolbar, the adapter, the empty view and the pull listeners, then calls friendsList to load
 * the first page. Tapping a child view in a row opens a confirm dialog, and confirming calls
 * addFamily with that friend's user_id. Server outcomes appear as toasts.
 */
package com.renvanor.pfml.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.Constant;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.BaseResult;
import com.renvanor.pfml.api.entity.FriendList;
import com.renvanor.pfml.ui.adapter.AddFamilyAdapter;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.dialog.DialogEdit;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AddFamilyActivity extends BaseActivity {


    @BindView(R.id.left_icon)
    SimpleDraweeView leftIcon;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.right_icon)
    SimpleDraweeView rightIcon;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc_family)
    RecyclerView rcFamily;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder unbind;

    private AddFamilyAdapter addFamilyAdapter;
    /**
     * List given to the adapter at construction. friendsList only appends to it and nothing clears
     * it, so a second call would add the same page again.
     */
    private List<FriendList.DataBean.FriendsBean> friendsBeanList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_add;
    }

    @Override
    protected void initialize() {
        toolBarTitle.setText("添加家庭成员");
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
        rcFamily.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        addFamilyAdapter = new AddFamilyAdapter(AddFamilyActivity.this,friendsBeanList);
        // position is captured as final so the confirm callback looks the friend up with getItem
        // at confirm time. The text s passed to doConfirmClick is not used.
        addFamilyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogEdit dialog = new DialogEdit(mContext, "邀请",
                        "确认加入家庭吗？") {
                    @Override
                    protected void doConfirmClick(String s, Dialog dialog) {

                        FriendList.DataBean.FriendsBean bean = (FriendList.DataBean.FriendsBean) addFamilyAdapter.getItem(position);

                        dialog.dismiss();
                        addFamily(bean.getUser_id());
                    }
                };
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
            }
        });
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params without being added there. BaseQuickAdapter shows it while the adapter has no
        // items.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_no_data, (ViewGroup) rcFamily.getParent(), false);
        addFamilyAdapter.setEmptyView(emptyView);

        // Both pull listeners only end their animation after 200 ms and make no request, so
        // pulling neither reloads the list nor pages past the first 10 friends.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
            }
        });
        rcFamily.setAdapter(addFamilyAdapter);

        friendsList();

    }


    /**
     * Posts the stored username with page 1 and pagesize 10; tag(this) lets OkGo cancel the
     * request by this activity.
     */
    private void friendsList() {


        System.out
                .println(false);
        OkGo.<FriendList>post(Constant.COMMONURL + Constant.I_FRIENDS_LIST)
                .tag(this).params("username", PreferencesUtils.getString(mContext, "username"))
                .params("page", 1).params("pagesize", 10).execute(new JsonCallback<FriendList>() {
            @Override
            public void onSuccess(Response<FriendList> jsonResult) {
                // On status 200 the list is redrawn even when data or friends is null, so the
                // empty view appears for a user without friends; any other status shows the server
                // msg. onError is empty, so a failed request leaves the list unchanged with no
                // message.
                if (jsonResult.body().getStatusCode() == 200) {
                    if (jsonResult.body().getData() != null && jsonResult.body().getData().getFriends() != null) {

                        friendsBeanList.addAll(jsonResult.body().getData().getFriends());

                    }
                    addFamilyAdapter.notifyDataSetChanged();
                } else {
                    Toasty.normal(mContext, jsonResult.body().getMsg()).show();
                }
            }

            @Override
            public void onError(Response<FriendList> response) {
            }
        });
    }


    /**
     * Posts the stored familyid as uid, the chosen friend's user_id as son_id and an empty mark.
     * Unlike friendsList it checks getCode on the result: code 200 shows a success toast, and
     * anything else shows the server msg. The list is not changed afterwards.
     */
    private void addFamily(String user_id) {


        OkGo.<BaseResult>post(Constant.COMMONURLNEW + Constant.ADD_FAMILY)
                .params("uid", PreferencesUtils.getString(mContext, "familyid")).params("son_id", user_id).params("mark", "").tag(this).execute(new JsonCallback<BaseResult>() {

            @Override
            public void onSuccess(Response<BaseResult> response) {
                if (response.body().getCode() == 200) {
                    Toasty.normal(mContext, "添加成功").show();
                } else {
                    Toasty.normal(mContext, response.body().getMsg()).show();
                }
            }


            @Override
            public void onError(Response<BaseResult> response) {
                super.onError(response);
            }


        });

    }


    /**
     * Only the left icon acts, by closing the screen; the right icon's case does nothing.
     */
    @OnClick({R.id.left_icon, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_icon:
                break;
        }
    }
}
