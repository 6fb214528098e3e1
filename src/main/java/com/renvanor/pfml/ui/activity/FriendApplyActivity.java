/*
 * Shows the signed-in user's pending friend requests in a list. initialize sets up the toolbar, a
 * vertical RecyclerView with an empty view, and refresh and load-more handlers that only close
 * their indicators after 200 ms. It then calls initData, which runs FriendsList once. FriendsList
 * posts the username stored in preferences and, on status 200, appends each returned request to
 * friendAppliesBeanList, the same list object the adapter was built with, before notifying the
 * adapter.
 */
package com.renvanor.pfml.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.FriendApply;
import com.renvanor.pfml.ui.adapter.FriendApplyAdapter;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FriendApplyActivity extends BaseActivity {


    @BindView(R.id.left_icon)
    SimpleDraweeView leftIcon;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.right_icon)
    SimpleDraweeView rightIcon;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc_family)
    RecyclerView rcFamily;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private Unbinder unbind;
    private FriendApplyAdapter friendApplyAdapter;
    /**
     * Shared with friendApplyAdapter from construction on, so it must be changed in place rather
     * than reassigned for the list on screen to update.
     */
    private List<FriendApply.DataBean.AddfriendBean> friendAppliesBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_friend_apply;
    }

    @Override
    protected void initialize() {
        toolBarTitle.setText("好友申请");
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);

        //初始化列表,信息接收列表
        rcFamily.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
        rcFamily.addItemDecoration(new SpacesItemDecoration(8));
        friendApplyAdapter = new FriendApplyAdapter(this, friendAppliesBeanList);

        // The empty view is inflated against the RecyclerView's parent for layout params but not
        // attached; the adapter shows it while the list has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_no_data, (ViewGroup)
                rcFamily.getParent(), false);
        friendApplyAdapter.setEmptyView(emptyView);


        // Pulling down or up fetches nothing; the indicator simply closes after 200 ms.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
            }
        });

        // The adapter is set before the request is made, so the list first appears empty and fills
        // once FriendsList returns.
        rcFamily.setAdapter(friendApplyAdapter);
        // 点击操作
        friendApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

        initData();
    }

    // 请求网络获取好友申请列表
    private void FriendsList() {

        // Identifies the user by the "username" string saved in preferences.
        OkGo.<FriendApply>post("http://customer.product.server.example/friends/friends-add/invitation-list")
                .tag(this)
                .params("username", PreferencesUtils.getString(this,"username"))
                .execute(new JsonCallback<FriendApply>() {

                    @Override
                    public void onSuccess(Response<FriendApply> jsonResult) {

                        int statusCode = jsonResult.body().getStatusCode();
                        // Any other status leaves the list unchanged and shows nothing.
                        if (statusCode == 200) {

                            // Entries are appended without clearing first, so each call adds to
                            // what is already shown. Two calls that each return 3 requests would
                            // leave 6 rows.
                            for (int i =0;i<jsonResult.body().getData().getAddfriend().size();i++){
                                friendAppliesBeanList.add(jsonResult.body().getData().getAddfriend().get(i));
                            }
                            // Notifying after the whole loop redraws the list once rather than
                            // once per entry.
                            friendApplyAdapter.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onError(Response<FriendApply> response) {
                        // Failure only shows a toast; the list keeps its previous contents.
                        Toast.makeText(FriendApplyActivity.this, "获取好友申请失败", Toast.LENGTH_SHORT).show();


                    }
                });

    }

    private void initData() {
        FriendsList();//服务器网络请求列表
    }


    @OnClick({R.id.left_icon,R.id.right_icon})
    public void onViewClicked(View view) {
        // Only the back arrow is handled; a right-icon click matches no case and does nothing.
        switch (view.getId()) {

            case R.id.left_icon:
                finish();
                break;
        }
    }

}
