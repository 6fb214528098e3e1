/*
 * Shows the signed-in user's friends in a vertical RecyclerView inside a SmartRefreshLayout, with
 * toolbar and row links that open the add-friend, friend-request and friend-activity screens.
 * initView sets up the toolbar and hands off to initRecycView. initRecycView rebuilds the adapter
 * over the shared friendsBeanList, chooses an empty view by login state, and starts a fetch of one
 * page over OkGo. Fetched friends are appended to that same list, so notifyDataSetChanged shows
 * them. Showing the fragment again after it was hidden runs initRecycView again, which clears the
 * list and fetches anew.
 */
package com.renvanor.pfml.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.FriendList;
import com.renvanor.pfml.ui.activity.AddFriendActivity;
import com.renvanor.pfml.ui.activity.FriendApplyActivity;
import com.renvanor.pfml.ui.activity.FriendDynamicActivity;
import com.renvanor.pfml.ui.activity.LoginActivity;
import com.renvanor.pfml.ui.adapter.FriendsListAdapter;
import com.renvanor.pfml.ui.base.BaseFragment;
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

public class FriendFragment extends BaseFragment {


    @BindView(R.id.left_icon)
    SimpleDraweeView leftIcon;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.friend_list)
    RecyclerView friendList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.friend_apply)
    TextView friendApply;
    @BindView(R.id.friend_dynamic)
    TextView friendDynamic;
    @BindView(R.id.layout_friend_apply)
    RelativeLayout layoutFriendApply;
    @BindView(R.id.layout_friend_dynamic)
    RelativeLayout layoutFriendDynamic;

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls it to null the
     * bound view fields and detach their click listeners.
     */
    private Unbinder unbind;
    /**
     * The adapter is built on this exact list instance, so rows appear only by adding to it and
     * notifying the adapter. initRecycView empties it before each fetch.
     */
    private List<FriendList.DataBean.FriendsBean> friendsBeanList = new ArrayList<>();
    private FriendsListAdapter friendsListAdapter;
    /**
     * Sent as the page and pagesize request params. Nothing here changes them, so every fetch asks
     * for page 1 with 10 entries.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_SIZE = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        leftText.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.title_friend));
        rightText.setVisibility(View.VISIBLE);
        // The right toolbar text reads "Add"; its click goes through onViewClicked to
        // AddFriendActivity.
        rightText.setText("添加");
        initRecycView();
    }

    private void initRecycView() {
        // initRecycView also runs from onHiddenChanged, so without this clear a second fetch would
        // append a duplicate copy of the same page.
        friendsBeanList.clear();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        friendList.setLayoutManager(layoutManager);

        // A fresh adapter is made on every call, but it always wraps the same friendsBeanList.
        friendsListAdapter = new FriendsListAdapter(getActivity(), friendsBeanList);
        View handleView;
        // A null stored username means no signed-in user, so the empty view prompts for login;
        // otherwise it is a no-data view. Inflating against the list's parent with attach set to
        // false gives correct layout params and leaves placement to the adapter.
        if (PreferencesUtils.getString(getActivity(), "username") == null) {
            handleView = getLayoutInflater().inflate(R.layout.empty_view_login, (ViewGroup) friendList.getParent(), false);
        } else {
            handleView = getLayoutInflater().inflate(R.layout.empty_view_no_data, (ViewGroup) friendList.getParent(), false);
        }
        friendsListAdapter.setEmptyView(handleView);
        // Login state is read again at click time, so a user who signed in after the view was
        // chosen gets a refresh rather than the login screen.
        handleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferencesUtils.getString(getActivity(), "username") == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    refreshLayout.autoRefresh();
                }
            }
        });

        // Both handlers only close their spinner after 200 ms. The data shown comes solely from
        // the fetch started at the end of initRecycView.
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

        friendList.setAdapter(friendsListAdapter);
        // Child-view clicks in a row show a toast with that row's adapter position.
        friendsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(getActivity(), "onItemChildClick" + position, Toast.LENGTH_SHORT).show();
            }
        });
        FriendsList();
    }

    /**
     * Posts the stored username, page and pagesize to the friend-list endpoint, tagged with this
     * fragment so OkGo requests can be cancelled by that tag. A non-200 body status or a transport
     * error leaves the list as it was.
     */
    private void FriendsList() {
        System.out.println(false);
        OkGo.<FriendList>post("http://customer.product.app.example/friends/i-friends/i-friends-list")
                .tag(this)
                .params("username", PreferencesUtils.getString(getActivity(), "username"))
                .params("page", PAGE_INDEX)
                .params("pagesize", PAGE_SIZE)
                .execute(new JsonCallback<FriendList>() {
                    @Override
                    public void onSuccess(Response<FriendList> jsonResult) {
                        // The check reads the status code in the JSON body, not the HTTP status.
                        if (jsonResult.body().getStatusCode() == 200) {
                            // Friends are appended in server order after whatever the list already
                            // holds, then the whole adapter is redrawn once.
                            for (int i = 0; i < jsonResult.body().getData().getFriends().size(); i++) {
                                friendsBeanList.add(jsonResult.body().getData().getFriends().get(i));
                            }
                            friendsListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<FriendList> response) {
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view built by the base class, so the @BindView fields are
        // filled only after super.onCreateView returns.
        unbind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to shown triggers work. It reruns the full list setup: adapter,
        // empty view, listeners and fetch.
        if (!hidden) {
            initRecycView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void refreshOrLoad() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind stays null if onCreateView never bound this fragment, so the guard avoids a
        // NullPointerException here.
        if (unbind != null) {
            unbind.unbind();
        }
    }

    /**
     * FriendFragment_ViewBinding attaches this method to the three ids with debounced listeners;
     * each case starts one activity from the host.
     */
    @OnClick({R.id.layout_friend_apply, R.id.right_text, R.id.layout_friend_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_friend_apply:
                Intent friendApplyIntent = new Intent(getActivity(), FriendApplyActivity.class);
                getActivity().startActivity(friendApplyIntent);
                break;
            case R.id.right_text://添加好友
                Intent addFriendIntent = new Intent(getActivity(), AddFriendActivity.class);
                getActivity().startActivity(addFriendIntent);
                break;
            case R.id.layout_friend_dynamic:
                getActivity().startActivity(new Intent(getActivity(), FriendDynamicActivity.class));
                break;
        }
    }

    /**
     * Returns false and shows a "please log in first" toast when no username is stored; it starts
     * no login screen itself.
     */
    private boolean checkLogin() {
        if (PreferencesUtils.getString(getActivity(), "username") == null) {
            Toasty.normal(getActivity(), "请先登录").show();
            return false;
        }
        return true;
    }

}
