/*
 * Shows the gateway status record stored in Realm as a one-item list, or a refresh placeholder
 * when none is stored. Tapping the item opens a two-button dialog asking whether the user's family
 * has a smart gateway. "有" posts a profile edit with control_center and control_log set to 1; on
 * success the screen opens MainActivity, broadcasts "com.zbgw.success" and closes. Pull-to-refresh
 * and load-more fetch nothing and only end their animation after 2000 ms.
 */
package com.renvanor.pfml.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.ui.adapter.MessageAdapter;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.entity.SetZBGWModel;
import com.renvanor.pfml.ui.realm.GateWayStatus;
import com.renvanor.pfml.ui.realm.RealmUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.Arrays;

import owon.sdk.util.SocketMessageListener;

public class MessageActivity extends BaseActivity implements SocketMessageListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear_Refresh)
    LinearLayout linearRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private MessageAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initialize() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // No data is reloaded; finishRefresh(2000) just closes the indicator after a 2000
                // ms delay.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }
        });
        GateWayStatus gateWayStatus = RealmUtils.getGateWayStatus();
        // Both views are hidden first so that exactly one of them ends up visible.
        linearRefresh.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (gateWayStatus == null) {
            linearRefresh.setVisibility(View.VISIBLE);
        } else {
            // With a record present, tvMore is hidden, so the link to SecurityRecordActivity can
            // be reached only from the placeholder state.
            tvMore.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Arrays.asList wraps the single record as a fixed-size list of length 1.
            adapter = new MessageAdapter(mContext, Arrays.asList(gateWayStatus));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.title("温馨提示");
                    dialog.content("请确认您所在家庭(" + username + ")是否拥有智能网关");
                    dialog.btnNum(2);
                    // Button order matches listener order: the first, "没有", only dismisses, and
                    // the second, "有", dismisses and calls SetZB_GW.
                    dialog.btnText("没有", "有");
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            SetZB_GW();
                        }
                    });
                    dialog.show();
                }
            });
            recyclerView.setAdapter(adapter);
        }

    }


    private void SetZB_GW() {
        // Sends the username with control_center and control_log set to 1 and every other profile
        // field as an empty string.
        OkGo.<SetZBGWModel>post("http://data.vendor.example/app/profile/edit")
                .params("username", username)
                .params("control_center", 1)
                .params("nickname", "")
                .params("sex", "")
                .params("birthday", "")
                .params("height", "")
                .params("control_log", 1)
                .params("weight", "")
                .tag(this)
                .execute(new JsonCallback<SetZBGWModel>() {
                    @Override
                    public void onSuccess(Response<SetZBGWModel> jsonResult) {
                        // A body code of 200 counts as success; the broadcast lets any receiver of
                        // "com.zbgw.success" react before this screen closes.
                        if (jsonResult.body().getCode() == 200) {
                            startActivity(new Intent(mContext, MainActivity.class));
                            Intent intent = new Intent("com.zbgw.success");
                            sendBroadcast(intent);  //发送广播
                            finish();
                        } else {
                            Toasty.normal(mContext, jsonResult.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<SetZBGWModel> response) {
                        // Request failures show a generic "request failed, please retry later"
                        // toast, and the screen stays open.
                        Toasty.normal(mContext, "请求失败，请稍后重试").show();
                    }
                });
    }

    @OnClick({R.id.back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_more:
                Intent it = new Intent(MessageActivity.this, SecurityRecordActivity.class);
                startActivity(it);
                break;
        }
    }

}
