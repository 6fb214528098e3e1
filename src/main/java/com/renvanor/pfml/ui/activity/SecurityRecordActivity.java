/*
 * Shows a paged list of security alarm log records and lets the user filter them by device, date
 * range and alarm state. Startup asks for the device list with mutil.getEPlist(). The reply in
 * getMessage keeps only devices of type 1027 or 1026, selects them all, and then requests the
 * first log page. Each filter dialog and pull-to-refresh resets page to 1 before calling
 * mutil.getLogs with the shared alarm and selectedList, while load-more raises page by one. The
 * chosen date range is kept in owonUtil. The 20014 reply either rebuilds the adapter over loglist
 * or appends to it.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.adapter.AlarmRecordAdapter;
import com.renvanor.pfml.ui.widgetview.dialog.DialogRecord;
import com.renvanor.pfml.util.DateUtils;
import com.renvanor.pfml.util.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.LogInfoBean1;
import owon.sdk.entity.SceneAddDeviceInfoBean;
import owon.sdk.entity.SecurityRecordListBean;
import owon.sdk.util.SharePreferenceUtil;
import owon.sdk.util.SocketMessageListener;

/**
 * 安防记录
 */

public class SecurityRecordActivity extends BaseRecordActivity implements SocketMessageListener {
    /**
     * Backing list for baoJingJiLuAdapter: it is cleared and refilled for page 1 and appended to
     * on later pages, and the adapter sees those changes through notifyDataSetChanged.
     */
    List<LogInfoBean1> loglist = new ArrayList<>();

    /**
     * Null until a non-empty page arrives, and set back to null when page 1 comes back empty;
     * getMessage checks for null to decide whether to build a new adapter.
     */
    AlarmRecordAdapter baoJingJiLuAdapter;
    @BindView(R.id.shebei)
    Button shebei;
    /**
     * Devices whose logs are requested. selectedDevices rebuilds it from the select flags in
     * securitylist, and every getLogs call receives it.
     */
    private List<DeviceInfoBean> selectedList = new ArrayList<>();

    SharePreferenceUtil mSharePreferenceUtil;
    private String OwonPwd;
    private String OwonUsername;

    @Override
    protected int getLayout() {
        return R.layout.activity_security_record;
    }

    @Override
    protected void initialize() {
        initOwon();
        mSharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "owon_info");
        // Starts with the empty view shown and the record list hidden; the first non-empty page
        // swaps them.
        recyclerView.setVisibility(View.GONE);
        linearRefresh.setVisibility(View.VISIBLE);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after a fixed 500 ms delay, however long the reply takes, and
                // page 1 makes the next reply replace the loaded records.
                refreshLayout.finishRefresh(500);
                page = 1;
                showLoading();
                mutil.getLogs(mContext, page, alarm, selectedList);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Requests the next page; its reply is appended to loglist, or a toast says there
                // is no more data.
                page = page + 1;
                showLoading();
                mutil.getLogs(mContext, page, alarm, selectedList);
            }
        });
        // Logs are not requested here. The device-list reply in getMessage builds the device
        // selection first and then calls getLogs.
        mutil.getEPlist();
        showLoading();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Dispatches the header and filter buttons; btn_readonly is listed but has no action.
     */
    @OnClick({R.id.back, R.id.tv_title, R.id.time, R.id.stuats, R.id.shebei, R.id.btn_readonly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title:
                initRecordDialog();
                break;
            case R.id.time:
                UpTime();
                break;
            case R.id.stuats:
                UpStutas();
                break;
            case R.id.btn_readonly:
                break;
            case R.id.shebei:
                UpShebei();
                break;
        }
    }

    private void initRecordDialog() {
        // Record-type pop-up placed at the top centre, 50 dp down and scaled by 0.5 in width. The
        // security option does nothing here, and the other option opens AnfangRecordActivity.
        DialogRecord dialogRecord = new DialogRecord(mContext, true) {
            @Override
            protected void onSecurityClick() {

            }

            @Override
            protected void onAnfangClick() {
                SecurityRecordActivity.this.startActivity(new Intent(mContext, AnfangRecordActivity.class));
            }
        };
        dialogRecord.widthScale(0.5f);
        dialogRecord.showAtLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dip2px(mContext, 50));
    }


    /**
     * 选择设备
     */
    private void UpShebei() {
        View view = View.inflate(this, R.layout.upshebei, null);
        CheckBox allSelect = (CheckBox) view.findViewById(R.id.check);
        RelativeLayout Re_all = (RelativeLayout) view.findViewById(R.id.Re_all);
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        ListView upshebeiListView = (ListView) view.findViewById(R.id.upshebei_listView);
        // With no devices, only the all-select row with a no-device message is shown and the
        // device list is hidden.
        if (securitylist.size() == 0) {
            Re_all.setVisibility(View.VISIBLE);
            tv1.setText("没有设备");
            upshebeiListView.setVisibility(View.GONE);
        }
        if (securitylist.size() > 0) {
            Re_all.setVisibility(View.VISIBLE);
            upshebeiListView.setVisibility(View.VISIBLE);
            upshebeiListView.setAdapter(upshebeiadapter);
            // The all-select box starts checked only when every device is selected. For example, 3
            // of 3 selected checks it, while 2 of 3 leaves it clear.
            if (selectedList.size() == securitylist.size()) {
                allSelect.setChecked(true);
            } else {
                allSelect.setChecked(false);
            }
        }
        // Toggling all-select writes the flag into every securitylist item and redraws the list;
        // selectedList is not touched until confirm.
        allSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (SceneAddDeviceInfoBean infoBean : securitylist) {
                    infoBean.setSelect(isChecked);
                }
                upshebeiadapter.notifyDataSetChanged();
            }
        });
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm rebuilds selectedList from the flags. An empty selection shows a toast
                // and keeps the dialog open instead of requesting logs.
                selectedDevices();
                if (selectedList.size() != 0) {
                    showLoading();
                    page = 1;
                    mutil.getLogs(SecurityRecordActivity.this, page, alarm, selectedList);
                    show.dismiss();
                } else {
                    toast("您未选择设备");
                }
            }
        });
    }

    /**
     * 选择日期
     */
    private void UpTime() {
        // Created on demand with the same owon_info preference file that initialize uses.
        if (owonUtil == null) {
            owonUtil = new SharePreferenceUtil(mContext, "owon_info");
        }
        View view = View.inflate(this, R.layout.uptime, null);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        final DatePicker start_date = (DatePicker) view.findViewById(R.id.start_date);
        final DatePicker end_date = (DatePicker) view.findViewById(R.id.end_date);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();

        // Prints the stored start and end values and their formatted dates to standard output.
        System.out.println("开始时间：" + owonUtil.getSecurityLogSUTC() + "-" + AlarmRecordAdapter.LOG_RECORD_DATE.format(DateUtils.owonTimeSecond2Date(owonUtil.getSecurityLogSUTC())));
        System.out.println("结束时间：" + owonUtil.getSecurityLogEUTC() + "-" + AlarmRecordAdapter.LOG_RECORD_DATE.format(DateUtils.owonTimeSecond2Date(owonUtil.getSecurityLogEUTC())));

        // A stored value of 0 means no date was saved, so the picker keeps its own default date.
        if (owonUtil.getSecurityLogSUTC() != 0) {
            Calendar start = DateUtils.owonTimeSecond2Calendar(owonUtil.getSecurityLogSUTC());
            start_date.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        }
        if (owonUtil.getSecurityLogEUTC() != 0) {
            Calendar end = DateUtils.owonTimeSecond2Calendar(owonUtil.getSecurityLogEUTC());
            end_date.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        }

        final AlertDialog show = dialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a start that is not after the end is saved. Both picker dates are converted
                // with DateUtils.date2OwonTimeSecond and stored, then the log list reloads from
                // page 1.
                if (validateDate(start_date, end_date)) {
                    owonUtil.setSecurityLogSUTC(DateUtils.date2OwonTimeSecond(start_date.getYear(), start_date.getMonth(), start_date.getDayOfMonth()));
                    owonUtil.setSecurityLogEUTC(DateUtils.date2OwonTimeSecond(end_date.getYear(), end_date.getMonth(), end_date.getDayOfMonth()));
                    show.dismiss();
                    showLoading();
                    page = 1;
                    mutil.getLogs(mContext, page, alarm, selectedList);
                } else {
                    toast("时间选择有误");
                }
            }
        });
    }

    /**
     * Compares year, then month, then day, so equal dates pass. For example, start month 3 day 31
     * against end month 4 day 1 of the same year returns true at the month check, because 3 < 4.
     */
    private boolean validateDate(DatePicker start, DatePicker end) {
        if (start.getYear() != end.getYear()) {
            return start.getYear() < end.getYear();
        }
        if (start.getMonth() != end.getMonth()) {
            return start.getMonth() < end.getMonth();
        }
        return start.getDayOfMonth() <= end.getDayOfMonth();
    }

    /**
     * Three rows act as a single choice that sets alarm: Re_all gives -1, Re_chufa gives 1 and
     * Re_jiechu gives 0. alarm changes as soon as a row is tapped, and confirm reloads page 1 with
     * it.
     */
    private void UpStutas() {
        View view = View.inflate(this, R.layout.upstuats, null);
        RelativeLayout Re_all = (RelativeLayout) view.findViewById(R.id.Re_all);
        RelativeLayout Re_chufa = (RelativeLayout) view.findViewById(R.id.Re_chufa);
        RelativeLayout Re_jiechu = (RelativeLayout) view.findViewById(R.id.Re_jiechu);
        final ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) view.findViewById(R.id.iv2);
        final ImageView iv3 = (ImageView) view.findViewById(R.id.iv3);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        Re_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setBackgroundResource(R.mipmap.button_checked);
                iv2.setBackgroundResource(R.mipmap.button_uncheck);
                iv3.setBackgroundResource(R.mipmap.button_uncheck);
                alarm = -1;
            }
        });
        Re_chufa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setBackgroundResource(R.mipmap.button_uncheck);
                iv2.setBackgroundResource(R.mipmap.button_checked);
                iv3.setBackgroundResource(R.mipmap.button_uncheck);
                alarm = 1;
            }
        });

        Re_jiechu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setBackgroundResource(R.mipmap.button_uncheck);
                iv2.setBackgroundResource(R.mipmap.button_uncheck);
                iv3.setBackgroundResource(R.mipmap.button_checked);
                alarm = 0;
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                mutil.getLogs(mContext, page, alarm, selectedList);
                showLoading();
                show.dismiss();
            }
        });
        // Marks the row that matches the current alarm; any value other than 0 or 1, such as -1,
        // marks the first row.
        iv1.setBackgroundResource(R.mipmap.button_uncheck);
        iv2.setBackgroundResource(R.mipmap.button_uncheck);
        iv3.setBackgroundResource(R.mipmap.button_uncheck);
        if (alarm == 0) {
            iv3.setBackgroundResource(R.mipmap.button_checked);
        } else if (alarm == 1) {
            iv2.setBackgroundResource(R.mipmap.button_checked);
        } else {
            iv1.setBackgroundResource(R.mipmap.button_checked);
        }
    }

    //#region 数据接口

    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // Null replies are ignored, and the loading indicator is left as it is.
        if (baseBean != null) {
            EPListBean eplistbean;
            SecurityRecordListBean recordListBean;
            switch (commandID) {
                // 设备列表
                case 1009:
                case 50006:
                    // Both command IDs carry an EPListBean. A successful one replaces devicelist,
                    // rebuilds the device selection, then requests logs for the current page.
                    eplistbean = (EPListBean) baseBean;
                    if (eplistbean.isResult()) {
                        if (devicelist.size() > 0)
                            devicelist.clear();
                        devicelist = eplistbean.getEpList();
                        ChooseType();
                        mutil.getLogs(this, page, alarm, selectedList);
                    }
                    break;
                // 安防日志记录
                case 20014:
                    // The log reply's list may be null, which is handled like an empty page.
                    recordListBean = (SecurityRecordListBean) baseBean;
                    List<LogInfoBean1> infoBean = recordListBean.getListLogInfoBeans();
                    Log.i("安防报警记录",String.valueOf(infoBean == null ? 0 : infoBean.size()));
                    // Page 1, or any page while no adapter exists, builds a new adapter over
                    // loglist. An empty page 1 shows the empty view.
                    if (page == 1 || baoJingJiLuAdapter == null) {
                        if (infoBean != null && infoBean.size() > 0) {
                            loglist.clear();
                            recyclerView.setVisibility(View.VISIBLE);
                            linearRefresh.setVisibility(View.GONE);
                            loglist.addAll(infoBean);
                            baoJingJiLuAdapter = new AlarmRecordAdapter(mContext, loglist);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(baoJingJiLuAdapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            linearRefresh.setVisibility(View.VISIBLE);
                            baoJingJiLuAdapter = null;
                        }
                    } else {
                        if (infoBean != null && infoBean.size() > 0) {
                            loglist.addAll(infoBean);
                            baoJingJiLuAdapter.notifyDataSetChanged();
                        } else {
                            toast("没有更多数据啦");
                        }
                    }
                    // Loading is dismissed for every log reply, whether or not the page had
                    // records.
                    dismissLoading();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 筛选安防设备并默认全选
     */
    private void ChooseType() {
        // Prints the device count to standard output.
        System.out.println("devicelist长度111111111111:" + devicelist.size());
        // Rebuilt from scratch each time the device list arrives, so earlier choices are lost and
        // every matching device starts selected.
        securitylist.clear();

        for (int i = 0; i < devicelist.size(); i++) {
            // Only device types 1027 and 1026 are kept; other devices never appear in the device
            // filter.
            if (devicelist.get(i).getDeviceType() == 1027 ||
                    devicelist.get(i).getDeviceType() == 1026) {
                SceneAddDeviceInfoBean addDeviceInfoBean = new SceneAddDeviceInfoBean();
                addDeviceInfoBean.setDeviceInfoBean(devicelist.get(i));
                addDeviceInfoBean.setSelect(true);
                securitylist.add(addDeviceInfoBean);
            }
        }
        // A new adapter replaces the old one. selectedDevices then copies the all-selected state
        // into selectedList before getMessage requests logs.
        upshebeiadapter = new UpSheBeiAdapter();
        upshebeiadapter.notifyDataSetChanged();
        selectedDevices();
    }

    /**
     * 选择设备
     */
    private void selectedDevices() {
        // Clears first so repeated calls never add a device twice; the order follows securitylist.
        selectedList.clear();
        for (SceneAddDeviceInfoBean infoBean : securitylist) {
            if (infoBean.isSelect()) {
                selectedList.add(infoBean.getDeviceInfoBean());
            }
        }
    }

    //#endregion
}
