/*
 * Shows two grids of device types, a frequently used set and a full catalogue, both fetched over
 * HTTP, and lets the user pick one to add. initialize starts three independent requests. Two of
 * them fill the lists and their adapters. The third reads the family's control_center value, which
 * decides what every tap does. A tap with control_center 0 opens a dialog that leads to
 * ZB_GWActivity; any other tap on an allowed item stores it in clickBean, sends a query through
 * mutil and shows a loading indicator, and getMessage later opens the detail screen for that
 * stored item.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.entity.AllSheBeiModel;
import com.renvanor.pfml.ui.entity.ChangYongSheBeiModel;
import com.renvanor.pfml.ui.entity.SheBeiBean;
import com.renvanor.pfml.ui.entity.familyModel;
import com.renvanor.pfml.util.PreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.BaseBean;

public class AllSheBeiActivity extends BaseActivity {
    private GridView cyGridview;
    private GridView allGridview;
    OftenAdapter oftenAdapter;
    AllAdapter allAdapter;

    private String username, familyid;
    /**
     * Stays 0 until GetFamily succeeds, so a tap made before that reply arrives, or after the
     * request fails, is handled as "no control centre" and opens the gateway dialog.
     */
    private int control_center;

    /**
     * Each list is replaced wholesale by the list from its response, and the adapter is built on
     * that same object, so the position a click listener receives indexes the same data the grid
     * shows.
     */
    List<SheBeiBean> cylist = new ArrayList<>();
    List<SheBeiBean> alllist = new ArrayList<>();

    //被点击的设备，等待网关回复后进入详情页
    private SheBeiBean clickBean;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_empty)
    TextView emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_all_she_bei;
    }

    @Override
    protected void initialize() {
        initOwon();
        // Both values are sent as query parameters by GetFamily, so they must be read before that
        // call.
        username = PreferencesUtils.getString(AllSheBeiActivity.this, "username");
        familyid = PreferencesUtils.getString(AllSheBeiActivity.this, "familyid");


        cyGridview = (GridView) findViewById(R.id.cy_gridview);
        allGridview = (GridView) findViewById(R.id.all_gridview);

        // Refresh and load-more fetch nothing: they only close the indicator after 200 ms, so
        // pulling never reloads either grid.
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

        // Starts hidden; only the error callbacks of the two list requests make it visible.
        emptyView.setVisibility(View.GONE);
        // The three requests run concurrently and may complete in any order; each is tagged with
        // this activity.
        GetOften();
        GetAll();
        GetFamily();


        cyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (control_center == 0) {
                    AddZB_GWView();
                } else {
                    SheBeiBean dataBean = cylist.get(position);
                    // This grid refuses one exact title, any title containing the given word, and
                    // any item whose msg is empty, showing a "not supported" toast instead.
                    if (dataBean.getTitle().equals("PIR313多功能传感器") ||
                            dataBean.getTitle().contains("空调") ||
                            TextUtils.isEmpty(dataBean.getMsg())) {
                        Toasty.normal(AllSheBeiActivity.this, "暂不支持添加此设备").show();
                    } else {
                        // clickBean must be set here, because getMessage reads it to build the
                        // detail intent; the loading indicator stays until getMessage sees an
                        // error code or command 1009.
                        mutil.getEPlist();
                        clickBean = dataBean;
                        showLoading();
                    }
                }
            }
        });
        allGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (control_center == 0) {
                    AddZB_GWView();
                } else {
                    SheBeiBean dataBean = alllist.get(position);
                    // The catalogue uses its own exclusions: four exact titles plus two
                    // substrings, and an empty msg. A device allowed in one grid can therefore be
                    // refused in the other.
                    if (dataBean.getTitle().equals("智能脂肪秤LITE") ||
                            dataBean.getTitle().equals("血压计") ||
                            dataBean.getTitle().equals("额温枪") ||
                            dataBean.getTitle().equals("智能小蜜蜂(手环)") ||
                            dataBean.getTitle().contains("窗帘") ||
                            dataBean.getTitle().contains("空调") ||
                            TextUtils.isEmpty(dataBean.getMsg())) {
                        Toasty.normal(AllSheBeiActivity.this, "暂不支持添加此设备").show();
                    } else {
                        mutil.getEPlist();
                        clickBean = dataBean;
                        showLoading();
                    }
                }
            }
        });
    }

    /**
     * Fetches the frequent-device list and shows its grid only when the list is non-empty.
     */
    private void GetOften() {
        GetRequest<ChangYongSheBeiModel> request = OkGo.<ChangYongSheBeiModel>get("http://data.homehub.example/app/device/often").tag(this);
        request.execute(new JsonCallback<ChangYongSheBeiModel>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ChangYongSheBeiModel> jsonResult) {
                // The success test is the code field inside the body, not the HTTP status; any
                // other code shows the server's msg as a toast.
                if (jsonResult.body().getCode() == 200) {
                    cylist = jsonResult.body().getResult().getData();

                    // An empty list still replaces cylist, but the grid's visibility and adapter
                    // are left as they were, and the empty view stays hidden.
                    if (cylist.size() > 0) {
                        cyGridview.setVisibility(View.VISIBLE);
                        oftenAdapter = new OftenAdapter(AllSheBeiActivity.this, cylist);
                        cyGridview.setAdapter(oftenAdapter);
                    }
                } else {
                    Toasty.normal(AllSheBeiActivity.this, jsonResult.body().getMsg()).show();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ChangYongSheBeiModel> response) {

                // A failure shows the empty view and a network dialog; this request and GetAll can
                // each raise their own dialog.
                emptyView.setVisibility(View.VISIBLE);
                showNetTipsDialog();
            }
        });

    }

    /**
     * Same flow as GetOften, but for the full catalogue, which feeds alllist and allGridview.
     */
    private void GetAll() {
        GetRequest<AllSheBeiModel> request = OkGo.<AllSheBeiModel>get("http://data.homehub.example/app/device/all").tag(this);
        request.execute(new JsonCallback<AllSheBeiModel>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<AllSheBeiModel> jsonResult) {
                if (jsonResult.body().getCode() == 200) {
                    alllist = jsonResult.body().getResult().getData();
                    if (alllist.size() > 0) {
                        allGridview.setVisibility(View.VISIBLE);
                        allAdapter = new AllAdapter(AllSheBeiActivity.this, alllist);
                        allGridview.setAdapter(allAdapter);
                    }
                } else {
                    Toasty.normal(AllSheBeiActivity.this, jsonResult.body().getMsg()).show();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<AllSheBeiModel> response) {

                emptyView.setVisibility(View.VISIBLE);
                showNetTipsDialog();
            }
        });

    }

    //获取家庭详情
    private void GetFamily() {
        // Requests the family record for the stored username and family id; only control_center is
        // read from the reply.
        GetRequest<familyModel> request = OkGo.<familyModel>get("http://data.homehub.example/app/profile/family-get")
                .params("username", username)
                .params("family_uid", familyid)
                .tag(this);
        request.execute(new JsonCallback<familyModel>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<familyModel> jsonResult) {

                if (jsonResult.body().getCode() == 200) {
                    // Any non-zero value lets taps go on to the device query instead of the
                    // gateway dialog.
                    control_center = jsonResult.body().getResult().getData().getAdmin_family().getControl_center();
                } else {
                    Toasty.normal(AllSheBeiActivity.this, jsonResult.body().getMsg()).show();
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<familyModel> response) {
                // On failure control_center keeps its last value, 0 if nothing arrived, so taps
                // keep opening the gateway dialog.
                showNetTipsDialog();
            }
        });
    }



    //region=========================CLICK事件===============
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // The back view is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //endregion

    // region  ===================显示弹框=======================
    private void AddZB_GWView() {

        View view = View.inflate(AllSheBeiActivity.this, R.layout.addzbgw, null);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);


        AlertDialog.Builder dialog = new AlertDialog.Builder(AllSheBeiActivity.this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        // The shown dialog is kept so that both buttons can dismiss it.
        final AlertDialog show = dialog.show();

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens the gateway screen and finishes this one, so going back from
                // there does not return here.
                Intent it = new Intent(AllSheBeiActivity.this, ZB_GWActivity.class);
                startActivity(it);
                show.dismiss();
                finish();
            }
        });

    }
    //endregion

    //常用设备
    public class OftenAdapter extends BaseAdapter {
        private Context mContext = null;
        private List<SheBeiBean> list;


        public OftenAdapter(Context context, List<SheBeiBean> ls) {
            mContext = context;
            list = ls;
        }

        /**
         * The click listener indexes the activity's cylist, not this field, so positions line up
         * only while both refer to the same list.
         */
        public void updateListView(List<SheBeiBean> ls) {
            list = ls;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position; items have no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            SheBeiBean dataBean = list.get(position);

            // A view is inflated only when there is none to recycle; its holder is stored as the
            // tag so later calls skip the findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.shebei_item, null);
                viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
                viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Glide loads the cover into the recycled ImageView, replacing any earlier load on
            // that view, so a reused cell does not keep the previous item's image.
            Glide.with(mContext).load(dataBean.getCover()).into(viewHolder.iv);
            viewHolder.tv.setText(dataBean.getTitle());

            return convertView;
        }

        final class ViewHolder {
            ImageView iv;
            TextView tv;
        }
    }

    //全部设备
    public class AllAdapter extends BaseAdapter {
        private Context mContext = null;
        private List<SheBeiBean> list;

        public AllAdapter(Context context, List<SheBeiBean> ls) {
            mContext = context;
            list = ls;
        }

        public void updateListView(List<SheBeiBean> ls) {
            list = ls;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            SheBeiBean dataBean = list.get(position);
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.shebei_item, null);
                viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
                viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Glide.with(mContext).load(dataBean.getCover()).into(viewHolder.iv);
            viewHolder.tv.setText(dataBean.getTitle());

            return convertView;
        }

        final class ViewHolder {
            ImageView iv;
            TextView tv;
        }
    }

    /*处理网关返回的消息*/
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // A null bean with a command in 40001..40999 is an error: its text is shown and loading
        // hidden. For example, 40005 with a null bean lands here, while 40005 with a non-null bean
        // matches neither branch and is ignored.
        if (baseBean == null && (commandID >= 40001 && commandID <= 40999)) {
            toast(getOwonError(commandID, true));
            dismissLoading();
        } else if (commandID == 1009) {
            dismissLoading();
            if (baseBean != null && baseBean.isResult()) {
                Intent it = new Intent(AllSheBeiActivity.this, DetialsSheBeiActivity.class);
                // The title, msg and cover of the last tapped item are passed as the extras
                // "name", "msg" and "url".
                it.putExtra("name", clickBean.getTitle());
                it.putExtra("msg", clickBean.getMsg());
                it.putExtra("url", clickBean.getCover());
                startActivity(it);

            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration follows the resumed state: the listener is removed here and added back in
        // onResume.
        mutil.unregisterSocketMessageListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mutil.registerSocketMessageListener();
    }

}
