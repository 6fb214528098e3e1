/*
 * Lists temperature-humidity sensors that a device SDK reports over a socket connection, and
 * updates each row as readings arrive. initView logs in with credentials read from preferences.
 * The login reply (1017) saves them and asks for the endpoint list. That list's reply (1009 or
 * 50006) replaces devicelist, and ChooseType then filters it into wenkonglist, which backs the
 * adapter. Each 1171 reading is attached to its matching sensor and the list is redrawn. The
 * fragment also closes other swiped rows when one opens, runs an add-network dialog with a
 * 60-second countdown, and shows a rename dialog.
 */
package com.renvanor.pfml.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseFragment;
import com.renvanor.pfml.ui.widgetview.SwipeListLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanor.pfml.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.z_SensorHumBean;
import owon.sdk.entity.z_SensorTempBean;
import owon.sdk.entity.z_SensorTempHumBean;
import owon.sdk.entity.z_UpdateHumSensorBean;
import owon.sdk.entity.z_UpdateSensorBean;
import owon.sdk.entity.z_UpdateTempSensorBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SharePreferenceUtil;
import owon.sdk.util.SocketMessageListener;

/**
 * Socket replies reach this class through getMessage(int, BaseBean), the listener method from
 * SocketMessageListener. The utility that sends them is created with this fragment in initView and
 * unregistered in onDestroy.
 */
public class TemperatureFragment extends BaseFragment implements SocketMessageListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.linear_Refresh)
    LinearLayout linearRefresh;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pb_eplist)
    ProgressBar pbEplist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Built in initView, then used for login, the endpoint list, per-row state requests and
     * listener removal in onDestroy.
     */
    OwonSdkUtil mutil;
    SharePreferenceUtil mSharePreferenceUtil;
    private String OwonUsername;
    private String OwonPwd;
    /**
     * Swipe rows that are currently open. MyOnSlipStatusListener adds a row when it opens and
     * removes it on any other status, and a touch scroll closes and removes every entry.
     */
    private Set<SwipeListLayout> sets = new HashSet();
    public boolean isopen=false;
    private WenkongAdapter wenkongAdapter;
    ProgressBar pb_eplist;
    /*设备列表*/
    List<DeviceInfoBean> devicelist=new ArrayList<>();
    /**
     * The devices from devicelist whose type is 37634. They are the same objects, not copies, so a
     * reading stored on an entry here is also visible through devicelist.
     */
    List<DeviceInfoBean> wenkonglist=new ArrayList<>();

    private Button time;
    /**
     * Holds only the most recently created countdown, so onDestroyView can stop it ticking against
     * a button whose view is gone.
     */
    private MyCountDownTimer addNetWorkTimer;
    private Unbinder unbind;
    /**
     * hum and temp hold the raw values from the last 1171 reply. Each row shows the reading of
     * its own device, kept as that device's parameter.
     */
    private int hum;
    private int temp;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_nengyuan;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    @Override
    protected void initView() {
      tvTitle.setText("温控");
        listview.setVisibility(View.VISIBLE);
        linearRefresh.setVisibility(View.GONE);
        // Passes this fragment to the utility, which then uses the host and port set on the next
        // line.
        mutil = new OwonSdkUtil(this);
        mutil.setServiceIP("www.smartowon.com",11500);
        mSharePreferenceUtil = new SharePreferenceUtil(getActivity(),"owon_info");
        //欧万登录
        //自动登录
        OwonUsername = PreferencesUtils.getString(getActivity(), "owonusername");
        OwonPwd = PreferencesUtils.getString(getActivity(), "owonpassword");
        // The outcome of the login is not returned here. It arrives later as command 1017 in
        // getMessage, which carries the flow on to the device list.
        mutil.startlogin(OwonUsername,OwonPwd,getActivity());
        System.out.println("欧万登录:欧万登录");
        // The adapter is attached while wenkonglist is still empty, so the list shows no rows
        // until ChooseType fills it.
        wenkongAdapter = new WenkongAdapter();
        listview.setAdapter(wenkongAdapter);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 手指拖动开始滚动，关闭已展开的item
                        // Dragging the list shuts every open swipe menu and empties sets, so no
                        // row stays open under the finger while it scrolls out of view.
                        Iterator<SwipeListLayout> iterator = sets.iterator();
                        if (sets.size() > 0) {
                            while (iterator.hasNext()) {
                                SwipeListLayout s = iterator.next();
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 惯性滚动
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 停止滚动
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the root returned by the base class. The Unbinder is kept
        // so onDestroyView can release the bindings.
        unbind = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        getMessage();
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mutil.unregisterSocketMessageListener();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getMessage();
    }
    private void getMessage() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so its onTick and onFinish no longer write to the dialog button
        // after the view is destroyed.
        if (addNetWorkTimer != null) {
            addNetWorkTimer.cancel();
        }
        if (unbind != null) {
            unbind.unbind();
        }
    }


    /**
     * Only back, refreshLayout and tv_add have branches below. Clicks on tv_title and
     * linear_Refresh match no case and do nothing.
     */
    @OnClick({R.id.back, R.id.refreshLayout, R.id.tv_add, R.id.tv_title, R.id.linear_Refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.refreshLayout:
                //下拉刷新
                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        refreshlayout.finishRefresh(2000);
                    }
                });
                //上拉加载
                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        refreshLayout.finishLoadMore(2000);
                    }
                });
                break;
            case R.id.tv_add:
                AddNetWork();
                break;
        }
    }

    /**
     * Add-network dialog. time is kept in a field because MyCountDownTimer writes to whatever
     * button the field holds when it ticks, so the timer is cancelled when its dialog is dismissed.
     */
    private void AddNetWork() {
        View view = View.inflate(getActivity(), R.layout.addnetwork, null);
        time = (Button) view.findViewById(R.id.time);
        TextView quxiao= (TextView) view.findViewById(R.id.quxiao);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        AlertDialog show = dialog.show();
        //加倒计时
        MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000,1000);
        time.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                //点击之后开始倒计时
                myCountDownTimer.start();
            }
        });
        // Starts the countdown as soon as the dialog appears. Further clicks have no effect while
        // onTick keeps the button unclickable, and after onFinish a click restarts the same timer.
        time.performClick();
        // Only the newest timer goes into the field. A timer from an earlier dialog is stopped by
        // that dialog's own dismiss listener.
        addNetWorkTimer = myCountDownTimer;
        show.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                myCountDownTimer.cancel();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

    }

    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // A null bean is dropped whatever its command ID, so none of the cases below need a null
        // check.
        if(baseBean != null){
            switch (commandID){
                case 1009://设备列表
                case 50006://设备列表
                    // The cast relies on both endpoint-list IDs delivering an EPListBean. A failed
                    // result leaves devicelist and the shown rows as they were.
                    EPListBean eplistbean = (EPListBean) baseBean;
                    if(eplistbean.isResult()){
                        devicelist = eplistbean.getEpList();
                        System.out.println("devicelist长度:"+devicelist.size());
                        ChooseType();
                    }
                    break;
                case 1017://中控登录
                    if(baseBean.isResult()){
                        Log.i("中控登录成功","中控登录成功");
                        // The credentials are written to the SDK's own preference file only after
                        // the server accepts them. The endpoint list is then requested, and its
                        // reply returns as 1009 or 50006.
                        mSharePreferenceUtil.setLoginUser(OwonUsername);
                        mSharePreferenceUtil.setLoginPass(OwonPwd);
                        mutil.getEPlist();
                    }
                    break;
                case 50004:
                case 60000:
                    z_UpdateSensorBean updatesensorbean = (z_UpdateSensorBean) baseBean;
                    //传感器名称
                    String devicename="";
                    // When several devices share the ieee, the last match supplies the name. When
                    // none match, devicename stays empty, e.g. a zone-13 alarm toasts "Motion
                    // sensor  alarm".
                    for(DeviceInfoBean bean:devicelist){
                        if(bean.getIeee().equals(updatesensorbean.getIeee())){
                            devicename=bean.getName();
                        }
                    }
                    // Zone types other than the five listed show no toast.
                    switch (updatesensorbean.getZoneType()){
                        case 13://红外
                            Toast.makeText(getActivity(), "Motion sensor "+devicename+" alarm", Toast.LENGTH_SHORT).show();
                            break;
                        case 21://门磁
                            Toast.makeText(getActivity(), "Door sensor "+devicename+" alarm", Toast.LENGTH_SHORT).show();
                            break;
                        case 40://烟感
                            Toast.makeText(getActivity(), "Smoke sensor "+devicename+" alarm", Toast.LENGTH_SHORT).show();
                            break;
                        case 43://气感
                            Toast.makeText(getActivity(), "Gas sensor "+devicename+" alarm", Toast.LENGTH_SHORT).show();
                            break;
                        case 42://水感
                            Toast.makeText(getActivity(), "Water sensor "+devicename+" alarm", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
                case 50012://温度传感器
                    z_UpdateTempSensorBean bean = (z_UpdateTempSensorBean) baseBean;

                    break;
                case 50013://湿度传感器
                    z_UpdateHumSensorBean bean1 = (z_UpdateHumSensorBean) baseBean;

                    break;
                case 1169:
                    z_SensorTempBean bean2 = (z_SensorTempBean) baseBean;
                    break;
                case 1171://温湿度传感器
                    // Only this reply changes temp and hum. The reading goes to the sensor it
                    // came from, and notifyDataSetChanged() redraws every row with its own.
                    z_SensorTempHumBean tempHumBean = (z_SensorTempHumBean) baseBean;
                    hum = tempHumBean.getHum();
                    System.out.println("我是湿度----"+hum);
                    temp = tempHumBean.getTemp();
                    System.out.println("温度哈哈哈哈"+temp);
                    for (DeviceInfoBean sensor : wenkonglist) {
                        // A reading is stored only on a sensor whose endpoint and ieee both match.
                        // It sticks only once an endpoint-list reply has filled wenkonglist, but
                        // temp and hum are updated and the list is redrawn either way.
                        if (sensor.getEp() == tempHumBean.getEp() && sensor.getIeee().equals(tempHumBean.getIeee())) {
                            sensor.setDeviceParameter(tempHumBean);
                        }
                    }
                    wenkongAdapter.notifyDataSetChanged();
                    break;
                case 1170:
                    z_SensorHumBean bean3 = (z_SensorHumBean) baseBean;
                    break;
            }
        }
    }



    /*for循环设备类型*/
    private void ChooseType() {
        // Keeps only devices of type 37634 and rebuilds wenkonglist from scratch, so a repeated
        // list reply cannot add duplicates.
        System.out.println("devicelist长度111111111111:"+devicelist.size());
        // 重新筛选前清空，避免重复添加
        wenkonglist.clear();

        //遍历设备列表
        for(int i=0;i<devicelist.size();i++){
            if(devicelist.get(i).getDeviceType()==37634){//温湿度传感器数量
                wenkonglist.add(devicelist.get(i));
                System.out.println("温湿度传感器----"+wenkonglist.size());
                // The adapter is notified once for each sensor added, inside the loop rather than
                // once after it.
                wenkongAdapter.notifyDataSetChanged();
            }
        }




    }




    /*温湿度传感器列表的显示*/
    class WenkongAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count tracks wenkonglist directly, so every change to that list needs a
            // notifyDataSetChanged call before the rows match.
            return wenkonglist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final TemperatureFragment.WenkongAdapter.ViewHolder holder;
            final DeviceInfoBean deviceInfoBean = wenkonglist.get(position);
            // A new row is inflated only when no recycled view is passed in. Its child views are
            // cached in a ViewHolder stored as the tag, and a recycled view reuses that holder.
            if(convertView==null){
                holder=new TemperatureFragment.WenkongAdapter.ViewHolder();
                convertView= LayoutInflater.from(getActivity()).inflate(R.layout.wenkong_list_item,null);
                holder.sll_main= (SwipeListLayout) convertView.findViewById(R.id.sll_main);
                holder.nengyuan_image= (ImageView) convertView.findViewById(R.id.nengyuan_image);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                holder.tv_wendu = (TextView) convertView.findViewById(R.id.tv_wendu);
                holder.tv_shidu = (TextView) convertView.findViewById(R.id.tv_shidu);
                holder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
                holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder= (TemperatureFragment.WenkongAdapter.ViewHolder) convertView.getTag();
            }

            //在线设备额外获取设备状态
            if(!deviceInfoBean.isLinkStatus()){
                holder.tv_name.setText(deviceInfoBean.getName());
            }else{
                holder.tv_name.setText(deviceInfoBean.getName());
                mutil.getDeviceState(deviceInfoBean,0);
            }
            // Integer division drops the fraction, e.g. temp 2356 and hum 4512 show "23℃" and
            // "45%". A sensor with no reading yet shows 0.
            if(deviceInfoBean.getDeviceParameter() instanceof z_SensorTempHumBean){
                z_SensorTempHumBean reading = (z_SensorTempHumBean) deviceInfoBean.getDeviceParameter();
                holder.tv_wendu.setText(reading.getTemp()/100+"℃");
                holder.tv_shidu.setText(reading.getHum()/100+"%");
            }else{
                holder.tv_wendu.setText("0℃");
                holder.tv_shidu.setText("0%");
            }



            // A fresh listener is set on every bind so that it refers to this row's swipe layout
            // even when the view is recycled.
            holder.sll_main.setOnSwipeStatusListener(new TemperatureFragment.MyOnSlipStatusListener(holder.sll_main));
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReName();
                }
            });

            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes this row's swipe menu before redrawing, so the row is not left open.
                    holder.sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
        class ViewHolder {
            SwipeListLayout sll_main;
            TextView tv_name,tv_state,tv_wendu,tv_shidu;
            ImageView nengyuan_image;
            ImageView iv_edit,iv_delete;
        }
    }

    //重命名对话框
    private void ReName() {
        // Shows the rename layout. Both the cancel view quxiao and the confirm view queding simply
        // dismiss the dialog.
        View view = View.inflate(getActivity(), R.layout.rename, null);
        EditText ed_name= (EditText) view.findViewById(R.id.ed_name);
        TextView quxiao= (TextView) view.findViewById(R.id.quxiao);
        TextView queding= (TextView) view.findViewById(R.id.queding);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        AlertDialog show = dialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

    }

    //监听item是否滑动
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        /**
         * The row this listener was created for. It is the entry added to or removed from sets.
         */
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            // Opening a row first closes and removes every other row in sets, then adds this one.
            // For example, with row A open, opening B closes A and leaves sets holding only B.
            if (status == SwipeListLayout.Status.Open) {
                //若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                // Any status other than Open takes the row out of sets. A row that is not in the
                // set is ignored.
                if (sets.contains(slipListLayout)) {
                    sets.remove(slipListLayout);
                }
            }

        }

        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }
    }

    /**
     * Drives the add-network button held in the field time. onTick disables the button while
     * counting, and onFinish enables it again with a retry label.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            time.setClickable(false);
            // Integer division drops the milliseconds, e.g. 45300 ms left shows "45s".
            time.setText(l/1000+"s");
        }

        @Override
        public void onFinish() {
            time.setText("重新加网");
            time.setClickable(true);
        }
    }

}
