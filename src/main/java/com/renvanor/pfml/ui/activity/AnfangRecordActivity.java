/*
 * Lists security action records page by page. initialize, the refresh and load-more handlers and
 * both filter dialogs set page and call mutil.getArms. The reply comes back to getMessage under
 * command 20013, which fills actionlist and the adapter. The date range and the status filter are
 * stored in owonUtil: each dialog writes them there and then refetches, and the inherited alarm
 * field holds the status choice only while its dialog is open. page decides whether a reply
 * replaces the list (page 1) or is appended to it.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.adapter.AlarmRecordAdapter;
import com.renvanor.pfml.ui.adapter.AnfangRecordAdapter;
import com.renvanor.pfml.ui.widgetview.dialog.DialogRecord;
import com.renvanor.pfml.util.DateUtils;
import com.renvanor.pfml.util.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import owon.sdk.entity.ActionInfoBean;
import owon.sdk.entity.BaseBean;
import owon.sdk.entity.SecurityActionListBean;
import owon.sdk.util.SharePreferenceUtil;

public class AnfangRecordActivity extends BaseRecordActivity {
    /**
     * Backing list given to AnfangRecordAdapter; page 1 clears and refills it, while later pages
     * add to it and then only notify the adapter built over it.
     */
    List<ActionInfoBean> actionlist = new ArrayList<>();
    /**
     * Null until a page-1 reply with items arrives, and set back to null by an empty page-1 reply;
     * getMessage treats null as a reason to handle the next reply as a first page.
     */
    AnfangRecordAdapter anfangRecordAdapter;
    @Override
    protected int getLayout() {
        return R.layout.activity_anfang_record;
    }

    @Override
    protected void initialize() {
        initOwon();
        // The screen starts on the empty layout; the list is shown only once a reply with items
        // arrives.
        recyclerView.setVisibility(View.GONE);
        linearRefresh.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the pull indicator after 500 ms whether or not the reply has come; the
                // loading dialog covers the wait.
                refreshLayout.finishRefresh(500);
                // Going back to page 1 makes getMessage replace the list instead of appending to
                // it.
                page = 1;
                showLoading();
                mutil.getArms(mContext,page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // page advances before the request, so the reply is appended unless no adapter
                // exists yet.
                page++;
                showLoading();
                mutil.getArms(mContext,page);
            }
        });
        // Each time the screen opens, the stored status filter is reset to -1, which UpStutas
        // shows as all records; the stored date range is not touched here.
        owonUtil.setSecurityActionStatus(-1);
        mutil.getArms(mContext,page);
        showLoading();
    }


    /**
     * Routes header taps: the back button closes the screen, the title opens the record-type
     * chooser, and the time and status buttons open the two filter dialogs.
     */
    @OnClick({R.id.back, R.id.tv_title,R.id.time,R.id.stuats, 2131755273})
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
        }
    }
    //选择记录的界面
    private void initRecordDialog() {
        DialogRecord  dialogRecord =new DialogRecord(mContext,true) {
            @Override
            protected void onSecurityClick() {
                // Picking the other record type finishes this screen; onAnfangClick does nothing.
                AnfangRecordActivity.this.finish();
            }
            @Override
            protected void onAnfangClick() {
            }
        };
        // Width scale 0.5, anchored top-centre, offset by 50 dp converted to pixels for the
        // current screen density.
        dialogRecord.widthScale(0.5f);
        dialogRecord.showAtLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dip2px(mContext,50));
    }

    //选择时间
    private void UpTime() {
       // owonUtil may be null at this point, so it is created over the "owon_info" preferences
       // before the stored range is read.
       if(owonUtil==null){
            owonUtil =new SharePreferenceUtil(mContext,"owon_info");
       }
        View view = View.inflate(mContext, R.layout.uptime, null);
        TextView quxiao = (TextView)view. findViewById(R.id.quxiao);
        TextView queding = (TextView)view. findViewById(R.id.queding);
        final DatePicker start_date = (DatePicker)view. findViewById(R.id.start_date);
        final DatePicker end_date = (DatePicker)view. findViewById(R.id.end_date);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();

        // Prints both stored bounds for debugging, even when they are 0.
        System.out.println("开始时间："+owonUtil.getSecurityActionSUTC()+"-"+ AlarmRecordAdapter.LOG_RECORD_DATE.format(DateUtils.owonTimeSecond2Date(owonUtil.getSecurityActionSUTC())));
        System.out.println("结束时间："+owonUtil.getSecurityActionEUTC()+"-"+ AlarmRecordAdapter.LOG_RECORD_DATE.format(DateUtils.owonTimeSecond2Date(owonUtil.getSecurityActionEUTC())));
        // 0 means no bound is stored, so the picker keeps its default date. Otherwise the stored
        // seconds become a Calendar and its year, month and day are copied in; Calendar and
        // DatePicker both count months from 0, so no offset is needed.
        if(owonUtil.getSecurityActionSUTC()!=0){
            Calendar start = DateUtils.owonTimeSecond2Calendar(owonUtil.getSecurityActionSUTC());
            start_date.updateDate(start.get(Calendar.YEAR),start.get(Calendar.MONTH),start.get(Calendar.DAY_OF_MONTH));
        }
        if(owonUtil.getSecurityActionEUTC()!=0){
            Calendar end = DateUtils.owonTimeSecond2Calendar(owonUtil.getSecurityActionEUTC());
            end_date.updateDate(end.get(Calendar.YEAR),end.get(Calendar.MONTH),end.get(Calendar.DAY_OF_MONTH));
        }
        // show() builds and displays the dialog; the buttons dismiss the instance it returns.
        final AlertDialog show = dialog.show();
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
               show.dismiss();
            }
        });
        queding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
               // Only a valid range is stored, saved as whole dates through DateUtils, and then
               // the list restarts at page 1. An invalid range keeps the dialog open and shows a
               // toast.
               if(validateDate(start_date,end_date)) {
                   owonUtil.setSecurityActionSUTC(DateUtils.date2OwonTimeSecond(start_date.getYear(),start_date.getMonth(),start_date.getDayOfMonth()));
                   owonUtil.setSecurityActionEUTC(DateUtils.date2OwonTimeSecond(end_date.getYear(),end_date.getMonth(),end_date.getDayOfMonth()));
                   show.dismiss();
                   showLoading();
                   page=1;
                   mutil.getArms(mContext,page);
               }else {
                   toast("时间选择有误");
               }
            }
        });
    }
//比较起始时间与结束时间
    private boolean validateDate(DatePicker start_date, DatePicker end_date) {
        // Compares year, then month, then day, and the first field that differs decides; equal
        // dates pass. Example: same year with months 4 and 2 returns false at the month step,
        // while same year and month with days 10 and 10 returns true.
        if(start_date.getYear()!=end_date.getYear()){
            return start_date.getYear()<end_date.getYear();
        }
        if(start_date.getMonth()!=end_date.getMonth()){
            return start_date.getMonth()<end_date.getMonth();
        }
        return start_date.getDayOfMonth()<=end_date.getDayOfMonth();
    }
    //选择状态
    private void UpStutas() {
        // alarm is seeded from the stored status so the dialog reopens on the saved choice;
        // tapping a row changes only this field until OK is pressed.
        alarm = owonUtil.getSecurityActionStatus();
        View view = View.inflate(mContext, R.layout.upstuats, null);
        RelativeLayout Re_all = (RelativeLayout) view.findViewById(R.id.Re_all);
        RelativeLayout Re_chufa = (RelativeLayout) view.findViewById(R.id.Re_chufa);
        RelativeLayout Re_jiechu = (RelativeLayout) view.findViewById(R.id.Re_jiechu);
        final ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) view.findViewById(R.id.iv2);
        final ImageView iv3 = (ImageView) view.findViewById(R.id.iv3);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
        tv2.setText("布防记录");
        tv3.setText("撤防记录");
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        // Each row checks its own icon, clears the other two and sets alarm: Re_all sets -1,
        // Re_chufa sets 1 and Re_jiechu sets 0.
        Re_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setBackgroundResource(R.mipmap.button_checked);
                iv2.setBackgroundResource(R.mipmap.button_uncheck);
                iv3.setBackgroundResource(R.mipmap.button_uncheck);
                alarm=-1;
            }
        });
        Re_chufa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setBackgroundResource(R.mipmap.button_uncheck);
                iv2.setBackgroundResource(R.mipmap.button_checked);
                iv3.setBackgroundResource(R.mipmap.button_uncheck);
                alarm=1;
            }
        });
        Re_jiechu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setBackgroundResource(R.mipmap.button_uncheck);
                iv2.setBackgroundResource(R.mipmap.button_uncheck);
                iv3.setBackgroundResource(R.mipmap.button_checked);
                alarm=0;
            }
        });

        // Cancel leaves the stored status unchanged, although alarm keeps the tapped value until
        // the next open reads it again.
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Stores the choice and reloads from page 1 so the filtered list replaces the old
                // one.
                page=1;
                owonUtil.setSecurityActionStatus(alarm);
                mutil.getArms(mContext,page);
                showLoading();
               show.dismiss();
            }
        });
        // The initial icons follow alarm: 0 and 1 check their own rows, and any other value checks
        // the all row.
        iv1.setBackgroundResource(R.mipmap.button_uncheck);
        iv2.setBackgroundResource(R.mipmap.button_uncheck);
        iv3.setBackgroundResource(R.mipmap.button_uncheck);
        if (alarm == 0) {
            iv3.setBackgroundResource(R.mipmap.button_checked);
        }else if(alarm==1){
            iv2.setBackgroundResource(R.mipmap.button_checked);
        }else {
            iv1.setBackgroundResource(R.mipmap.button_checked);
        }
    }
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // Null replies and commands other than 20013 are ignored.
        if (baseBean != null) {
            switch (commandID) {
                case 20013: {
                    //获取安防记录列表回调
                    SecurityActionListBean listBean = (SecurityActionListBean) baseBean;
                    List<ActionInfoBean> infoBean = listBean.getActionInfo();
                    Log.i("安防报警记录",String.valueOf(infoBean == null ? 0 : infoBean.size()));
                    // Page 1, or any page while no adapter exists, rebuilds the adapter and
                    // layout manager. Page 1 with no items hides the list and shows linearRefresh
                    // instead.
                    if (page == 1 || anfangRecordAdapter == null) {
                        if (infoBean != null && infoBean.size() > 0) {
                            actionlist.clear();
                            recyclerView.setVisibility(View.VISIBLE);
                            linearRefresh.setVisibility(View.GONE);
                            actionlist.addAll(infoBean);
                            anfangRecordAdapter = new AnfangRecordAdapter(mContext,actionlist);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(anfangRecordAdapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            linearRefresh.setVisibility(View.VISIBLE);
                            anfangRecordAdapter = null;
                        }
                    } else {
                        if (infoBean != null && infoBean.size() > 0) {
                            actionlist.addAll(infoBean);
                            // Later pages append to the adapter an earlier reply created.
                            anfangRecordAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page only shows a toast, and page keeps the number it
                            // was advanced to.
                            toast("没有更多数据啦");
                        }
                    }
                    // Closes the loading dialog that was opened before each getArms call.
                    dismissLoading();
                }
                break;
            }
        }
    }
}
