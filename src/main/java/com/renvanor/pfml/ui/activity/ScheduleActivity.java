/*
 * Shows the schedule list of one device for one of three kinds, chosen by the "type" extra ("能源",
 * "光电" or "安防"), and lets the user open the add screen, open an entry's edit screen or flip an
 * entry's enabled flag. Loading happens in two steps: initialize sends a count query, getMessage
 * takes the count reply and asks for up to 20 rows starting at 0, and the rows reply builds one of
 * the three inner adapters and switches between the ListView and the empty layout. Delete
 * broadcasts and successful enable replies start that chain again from the count query. All three
 * adapters share one row layout and read each row the same way: [0] week bitmask, [1] a time in
 * minutes split into hour and minute, [2] the action, [3] the enabled flag.
 */
package com.renvanor.pfml.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SecurityQueryScheduleBean;
import owon.sdk.entity.z_SecurityQueryScheduleCountBean;
import owon.sdk.entity.z_SmartLightQueryScheduleBean;
import owon.sdk.entity.z_SmartLightQueryScheduleCountBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleCountBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.util.SocketMessageListener;

/**
 * Receives replies through getMessage, the SocketMessageListener callback, and routes them by
 * command ID to the step of the load chain they belong to.
 */
public class ScheduleActivity extends BaseActivity implements SocketMessageListener {
    /**
     * Device read from the "bean" extra. It is passed to the plug and light count queries and
     * forwarded to AddScheduleActivity; the security count query takes no device.
     */
    DeviceInfoBean deviceInfoBean;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ListView rcSchedule;
    LinearLayout linearKongbai;
    /**
     * A new adapter is built on every rows reply, so each reply replaces the whole list instead of
     * merging into it.
     */
    NengYuanScheduleAdapter nengYuanScheduleAdapter;
    GuangDianScheduleAdapter guangDianScheduleAdapter;
    AnFangScheduleAdapter anFangScheduleAdapter;
    /**
     * Set once from the "type" extra. It picks the title, the first query and the type passed to
     * AddScheduleActivity; any other value leaves the title unchanged and sends no query.
     */
    private String type;
    View emptyView;
    /**
     * Reloads after a delete elsewhere by re-running a count query. The broadcast action, not this
     * screen's type, decides which count query runs, so a "com.anfang.delete" broadcast queries
     * security schedules even on a plug screen.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.nengyuan.delete".equals(action)) {
                showLoading();
                mutil.SmartPlugQueryScheduleCount(deviceInfoBean);
            } else if ("com.anfang.delete".equals(action)) {
                showLoading();
                mutil.SecurityQueryScheduleCount();

            } else if ("com.guangdian.delete".equals(action)) {
                showLoading();
                mutil.SmartLightQueryScheduleCount(deviceInfoBean);
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void initialize() {
        initOwon();
        // Pull-to-refresh and load-more only close their indicators after 200 ms and send no
        // query; the list changes only through the count and rows requests.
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
        rcSchedule = findViewById(R.id.rc_schedule);
        linearKongbai = findViewById(R.id.linear_kongbai);
        Intent intent = getIntent();
        // deviceInfoBean may be null when the caller omits "bean"; the security path never reads
        // it, but the plug and light queries receive it as is.
        deviceInfoBean = (DeviceInfoBean) intent.getSerializableExtra("bean");
        type = intent.getStringExtra("type");
        // The intent must carry a "type" extra, because a missing one leaves type null and this
        // equals call throws a NullPointerException.
        if (type.equals("能源")) {
            tvTitle.setText("插座开关计划");
            showLoading();
            mutil.SmartPlugQueryScheduleCount(deviceInfoBean);
        } else if (type.equals("光电")) {
            tvTitle.setText("灯泡开关计划");
            showLoading();
            mutil.SmartLightQueryScheduleCount(deviceInfoBean);
        } else if (type.equals("安防")) {
            tvTitle.setText("安防设备计划");
            showLoading();
            mutil.SecurityQueryScheduleCount();
        }
        //注册计划删除后刷新列表的广播监听
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.nengyuan.delete");  //只有持有相同的action的接受者才能接收此广播
        myIntentFilter.addAction("com.guangdian.delete");
        myIntentFilter.addAction("com.anfang.delete");
        // Registered here and unregistered in onDestroy. The two must stay paired, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered.
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked through @OnClick; refreshLayout
        // and tvTitle stay null until this runs.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The three branches build the same intent and differ only in the type string, so
            // AddScheduleActivity receives this screen's own type and device. An unknown type does
            // nothing.
            case R.id.tv_add:
                if (type.equals("能源")) {
                    Intent it = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                    it.putExtra("type", "能源");
                    it.putExtra("bean", deviceInfoBean);
                    startActivity(it);
                } else if (type.equals("光电")) {
                    Intent it = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                    it.putExtra("type", "光电");
                    it.putExtra("bean", deviceInfoBean);
                    startActivity(it);
                } else if (type.equals("安防")) {
                    Intent it = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                    it.putExtra("type", "安防");
                    it.putExtra("bean", deviceInfoBean);
                    startActivity(it);
                }
                break;
        }
    }

    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // A null bean means the reply carries no data. Only IDs from 40001 to 40999 are treated as
        // errors: the loader is closed and the text from getOwonError is shown. Other null replies
        // are ignored.
        if (baseBean == null) {
            if (commandID >= 40001 && commandID <= 40999) {
                dismissLoading();
                toast(getOwonError(commandID));
            }
        } else {
            switch (commandID) {
                // Security count reply. On success it asks for rows starting at index 0, and the
                // rows come back as command 1182.
                case 1181:
                    dismissLoading();
                    z_SecurityQueryScheduleCountBean anfangcountbean = (z_SecurityQueryScheduleCountBean) baseBean;
                    if (anfangcountbean.isResult()) {
                        System.out.println("安防设备计划表的条数" + anfangcountbean.getCount());
                        // Caps the request at 20 rows: a count of 7 asks for (0, 7), a count of 35
                        // asks for (0, 20), so rows past the twentieth never reach the adapter.
                        if (anfangcountbean.getCount() <= 20) {
                            mutil.SecurityQuerySchedule(getApplicationContext(), 0, anfangcountbean.getCount());
                        } else {
                            mutil.SecurityQuerySchedule(getApplicationContext(), 0, 20);
                        }
                    }
                    break;
                // Light count reply. Unlike the other count cases it does not close the loader,
                // which stays up until the 1145 rows reply arrives.
                case 1144:
                    z_SmartLightQueryScheduleCountBean lightQueryScheduleCountBean = (z_SmartLightQueryScheduleCountBean) baseBean;
                    if (lightQueryScheduleCountBean.isResult()) {
                        System.out.println("光电设备计划表的条数" + lightQueryScheduleCountBean.getCount());
                        if (lightQueryScheduleCountBean.getCount() <= 20) {
                            mutil.SmartLightQuerySchedule(lightQueryScheduleCountBean, this, 0, lightQueryScheduleCountBean.getCount());
                        } else {
                            mutil.SmartLightQuerySchedule(lightQueryScheduleCountBean, this, 0, 20);
                        }
                    }
                    break;
                // Plug count reply. It uses the same 20-row cap as the security case, and the rows
                // arrive as command 1125.
                case 1124:
                    dismissLoading();
                    z_SmartPlugQueryScheduleCountBean countBean = (z_SmartPlugQueryScheduleCountBean) baseBean;
                    if (countBean.isResult()) {
                        System.out.println("计划表的条数" + countBean.getCount());
                        if (countBean.getCount() <= 20) {
                            mutil.SmartPlugQuerySchedule(countBean, this, 0, countBean.getCount());
                        } else {
                            mutil.SmartPlugQuerySchedule(countBean, this, 0, 20);
                        }
                    }
                    break;
                case 1123:
                    z_UpdateSmartPlugPowerBean bean = (z_UpdateSmartPlugPowerBean) baseBean;
                    break;
                // Plug rows reply. The adapter is built before the count check but attached only
                // when count is non-zero; a failed reply leaves the current list and adapter as
                // they were.
                case 1125:
                    dismissLoading();
                    z_SmartPlugQueryScheduleBean smartPlugQueryScheduleBean = (z_SmartPlugQueryScheduleBean) baseBean;
                    if (smartPlugQueryScheduleBean.isResult()) {
                        nengYuanScheduleAdapter = new NengYuanScheduleAdapter(ScheduleActivity.this, smartPlugQueryScheduleBean);
                        // The empty layout is chosen from the bean's count field, while the
                        // adapter sizes itself from getValue().length, so the two must agree for
                        // the list to match what is shown.
                        if (smartPlugQueryScheduleBean.count == 0) {
                            rcSchedule.setVisibility(View.GONE);
                            linearKongbai.setVisibility(View.VISIBLE);
                        } else {
                            linearKongbai.setVisibility(View.GONE);
                            rcSchedule.setVisibility(View.VISIBLE);
                            rcSchedule.setAdapter(nengYuanScheduleAdapter);
                            nengYuanScheduleAdapter.notifyDataSetChanged();
                        }
                    }


                    break;
                // Light rows reply, handled like the plug rows reply but with
                // GuangDianScheduleAdapter.
                case 1145:
                    dismissLoading();
                    System.out.println("光电设备计划表的回调");
                    z_SmartLightQueryScheduleBean lightQueryScheduleBean = (z_SmartLightQueryScheduleBean) baseBean;
                    if (lightQueryScheduleBean.isResult()) {
                        guangDianScheduleAdapter = new GuangDianScheduleAdapter(ScheduleActivity.this, lightQueryScheduleBean);
                        if (lightQueryScheduleBean.count == 0) {
                            rcSchedule.setVisibility(View.GONE);
                            linearKongbai.setVisibility(View.VISIBLE);
                        } else {
                            linearKongbai.setVisibility(View.GONE);
                            rcSchedule.setVisibility(View.VISIBLE);
                            rcSchedule.setAdapter(guangDianScheduleAdapter);
                            guangDianScheduleAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Security rows reply, handled like the plug rows reply but with
                // AnFangScheduleAdapter.
                case 1182:
                    dismissLoading();
                    z_SecurityQueryScheduleBean anfangbean = (z_SecurityQueryScheduleBean) baseBean;
                    if (anfangbean.isResult()) {
                        anFangScheduleAdapter = new AnFangScheduleAdapter(ScheduleActivity.this, anfangbean);
                        if (anfangbean.count == 0) {
                            rcSchedule.setVisibility(View.GONE);
                            linearKongbai.setVisibility(View.VISIBLE);
                        } else {
                            linearKongbai.setVisibility(View.GONE);
                            rcSchedule.setVisibility(View.VISIBLE);
                            rcSchedule.setAdapter(anFangScheduleAdapter);
                            anFangScheduleAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // On success the plug list reloads from the count query. On failure the reply's
                // description is shown and the list is left unchanged.
                case 1128:
                    dismissLoading();
                    System.out.println("进了回调");
                    if (baseBean.isResult()) {
                        mutil.SmartPlugQueryScheduleCount(deviceInfoBean);
                    } else {
                        Toast.makeText(this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Light counterpart of 1128: success reloads through the light count query,
                // failure shows the description.
                case 1148:
                    dismissLoading();
                    if (baseBean.isResult()) {
                        mutil.SmartLightQueryScheduleCount(deviceInfoBean);
                    } else {
                        Toast.makeText(this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Security counterpart. A failed reply only closes the loader and shows no
                // message.
                case 1185:
                    dismissLoading();
                    if (baseBean.isResult()) {
                        mutil.SecurityQueryScheduleCount();
                    }
                    break;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initialize, so delete broadcasts stop reaching a
        // finished activity.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 设置返回按钮的捕获
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back key event (repeat count 0) closes the screen. Repeats from a held
        // key go to the default handling.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds plug schedule rows from the rows reply bean. The row order in getValue() is the
     * position used by the toggle, the edit screen and getItemId.
     */
    public class NengYuanScheduleAdapter extends BaseAdapter {
        z_SmartPlugQueryScheduleBean plugQueryScheduleBean;
        private Context mContext;
        /**
         * Per-adapter scratch values shared by every row. The toggle listener derives switchgear
         * and setenable again from its own row before sending, so it does not depend on which row
         * was bound last.
         */
        private boolean switchgear = false;
        private boolean enable = false;
        private boolean setenable = false;
        private int hour;
        private int min;

        public NengYuanScheduleAdapter(Context mContext, z_SmartPlugQueryScheduleBean plugQueryScheduleBean) {
            this.mContext = mContext;
            this.plugQueryScheduleBean = plugQueryScheduleBean;
        }

        @Override
        public int getCount() {
            // Row count comes straight from the bean's array, so a null getValue() would throw
            // here as soon as the ListView asks for a count.
            return plugQueryScheduleBean.getValue().length;
        }

        @Override
        public Object getItem(int position) {
            return plugQueryScheduleBean.getValue()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // View holder reuse: a new row view is inflated and its children are looked up once,
            // then recycled views give back the holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so layout params on the item's root are not applied
                // from the ListView.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nengyuanjihuabiao_item, null);
                holder.re_iv = convertView.findViewById(R.id.re_iv);
                holder.container = convertView.findViewById(R.id.container);
                holder.iv = convertView.findViewById(R.id.iv);
                holder.tv_state = convertView.findViewById(R.id.tv_state);
                holder.time = convertView.findViewById(R.id.tv_time);
                holder.week1 = convertView.findViewById(R.id.tv_week1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every pass writes the same views from indexes 0 to 3 and only the logging uses y, so
            // the result equals one pass. Each row must hold at least four values or index 3
            // throws.
            for (int y = 0; y < plugQueryScheduleBean.getValue()[position].length; y++) {
                System.out.print("取出来的数字---" + plugQueryScheduleBean.getValue()[position][y]);
                System.out.print("取出来的星期:" + plugQueryScheduleBean.getValue()[position][0]);
                holder.week1.setText(onSetWeekSelect(plugQueryScheduleBean.getValue()[position][0]));
                int worktime = plugQueryScheduleBean.getValue()[position][1].intValue();
                System.out.print("取出来的数字时间:" + worktime);
                // Splits minutes into hour and minute: 485 gives hour 8 and min 5, shown as "8:5"
                // because neither part is zero-padded.
                hour = worktime / 60;
                min = worktime - (worktime / 60) * 60;
                holder.time.setText(hour + ":" + min);
                // [2] picks the action label: 1 shows "打开" and 0 shows "关闭". Any other value keeps
                // whatever text the recycled view last had.
                if (plugQueryScheduleBean.getValue()[position][2].intValue() == 1) {
                    holder.tv_state.setText("打开");
                    switchgear = true;
                } else if (plugQueryScheduleBean.getValue()[position][2] == 0) {
                    holder.tv_state.setText("关闭");
                    switchgear = false;
                }
                // A row with [3] equal to 1 gets a red marker, tag "1" and black text. A row with 0 gets a
                // gray marker, tag "0" and gray text. The tag is set only for 0 or 1, and the
                // container click reads it.
                if (plugQueryScheduleBean.getValue()[position][3].intValue() == 1) {
                    holder.iv.setBackgroundResource(R.color.red);
                    enable = true;
                    holder.iv.setTag("1");
                    holder.time.setTextColor(convertView.getResources().getColor(R.color.black));
                    holder.week1.setTextColor(convertView.getResources().getColor(R.color.black));
                    holder.tv_state.setTextColor(convertView.getResources().getColor(R.color.black));
                } else if (plugQueryScheduleBean.getValue()[position][3] == 0) {
                    holder.iv.setBackgroundResource(R.color.gray);
                    enable = false;
                    holder.iv.setTag("0");
                    holder.time.setTextColor(convertView.getResources().getColor(R.color.gray));
                    holder.week1.setTextColor(convertView.getResources().getColor(R.color.gray));
                    holder.tv_state.setTextColor(convertView.getResources().getColor(R.color.gray));
                }

            }
            // A new listener is set on every bind, so a recycled view acts on the position it now
            // shows and not on the one it was created for.
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (plugQueryScheduleBean.getValue()[position][2] == 1) {
                        switchgear = true;
                    } else if (plugQueryScheduleBean.getValue()[position][2] == 0) {
                        switchgear = false;
                    }
                    // The flag sent is the opposite of [3]: an enabled row (1) sends setenable
                    // false and a disabled row (0) sends true, so each tap flips the entry. A
                    // value other than 0 or 1 sends the value left from an earlier tap.
                    if (plugQueryScheduleBean.getValue()[position][3] == 1) {
                        enable = true;
                        setenable = false;
                    } else if (plugQueryScheduleBean.getValue()[position][3] == 0) {
                        enable = false;
                        setenable = true;
                    }
                    // The bean and position identify the entry and the current action is sent with
                    // it. getMessage reloads the plug list when a successful 1128 reply arrives.
                    mutil.SmartPlugEnableOneSchedule(plugQueryScheduleBean, position, switchgear, setenable, ScheduleActivity.this);

                }
            });
            // Opens the shared edit screen for this row. Texts and the tag are taken from the
            // row's views, so they match what was last bound for this position.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(mContext, NengYuanScheduleEditActivity.class);
                    it.putExtra("type", "能源计划表");
                    // The key "postion" and its string value must match what
                    // NengYuanScheduleEditActivity reads; the whole bean is sent with it so the
                    // index can be resolved there.
                    it.putExtra("postion", String.valueOf(position));
                    System.out.println("传入的索引" + String.valueOf(position));
                    it.putExtra("iv", holder.iv.getTag().toString());
                    it.putExtra("state", holder.tv_state.getText().toString());
                    it.putExtra("week", holder.week1.getText().toString());
                    // 按被点击的条目计算时间，不用最后绑定的条目的时间
                    int worktime = plugQueryScheduleBean.getValue()[position][1];
                    it.putExtra("timehour", worktime / 60);
                    it.putExtra("timemin", worktime - (worktime / 60) * 60);
                    it.putExtra("bean", plugQueryScheduleBean);
                    mContext.startActivity(it);
                }
            });

            return convertView;
        }

        /**
         * Turns a week bitmask into a label. Whole-week patterns get one label, and anything else
         * lists the days whose bits are set.
         */
        public String onSetWeekSelect(int week) {
            String weekValueString = "";
            // Bit 0x80 is tested before the presets, so 0x81 shows "不重复" and not a day list; the
            // presets only match exact values such as 0x3E (bits 0x02 to 0x20) or 0x41 (bits 0x01
            // and 0x40).
            if (Integer.valueOf(week & 0x80) == 0x80) {
                weekValueString = "不重复";
            } else if (week == 0x3E) {
                weekValueString = "工作日";
            } else if (week == 0x41) {
                weekValueString = "周末";
            } else if (week == 0x7F) {
                weekValueString = "每天";
            } else {
                // Bits run from 0x01 for "周日" up to 0x40 for "周六", each followed by a space. For
                // example 0x05 gives "周日 周二 " with a trailing space.
                if (Integer.valueOf(week & 1) == 1) {
                    weekValueString += "周日 ";
                }
                if (Integer.valueOf(week & 2) == 2) {
                    weekValueString += "周一 ";
                }
                if (Integer.valueOf(week & 4) == 4) {
                    weekValueString += "周二 ";
                }
                if (Integer.valueOf(week & 8) == 8) {
                    weekValueString += "周三 ";
                }
                if (Integer.valueOf(week & 0x10) == 0x10) {
                    weekValueString += "周四 ";
                }
                if (Integer.valueOf(week & 0x20) == 0x20) {
                    weekValueString += "周五 ";
                }
                if (Integer.valueOf(week & 0x40) == 0x40) {
                    weekValueString += "周六 ";
                }
            }
            return weekValueString;
        }

        /**
         * Holds the views of one inflated row so rebinding skips findViewById. re_iv is looked up
         * but not read by the shown code.
         */
        class ViewHolder {
            private View container;
            private RelativeLayout re_iv;
            private TextView time;
            private TextView week1;
            private ImageView iv;
            private TextView tv_state;
        }
    }

    /**
     * Same row decoding, colours and tag rules as NengYuanScheduleAdapter, applied to light
     * schedule rows. The toggle calls SmartLightEnableOneSchedule and the edit intent uses type
     * "光电计划表".
     */
    public class GuangDianScheduleAdapter extends BaseAdapter {
        z_SmartLightQueryScheduleBean guangdianbean;
        private Context mContext;
        private boolean switchgear = false;
        private boolean enable = false;
        private boolean setenable = false;
        private int hour;
        private int min;

        public GuangDianScheduleAdapter(Context mContext, z_SmartLightQueryScheduleBean guangdianbean) {
            this.mContext = mContext;
            this.guangdianbean = guangdianbean;
        }

        @Override
        public int getCount() {
            return guangdianbean.getValue().length;
        }

        @Override
        public Object getItem(int position) {
            return guangdianbean.getValue()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nengyuanjihuabiao_item, null);
                holder.re_iv = convertView.findViewById(R.id.re_iv);
                holder.container = convertView.findViewById(R.id.container);
                holder.iv = convertView.findViewById(R.id.iv);
                holder.tv_state = convertView.findViewById(R.id.tv_state);
                holder.time = convertView.findViewById(R.id.tv_time);
                holder.week1 = convertView.findViewById(R.id.tv_week1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // As in the plug adapter, each pass repeats the same writes from indexes 0 to 3, so a
            // row needs at least four values.
            for (int y = 0; y < guangdianbean.getValue()[position].length; y++) {
                System.out.print("取出来的数字:" + guangdianbean.getValue()[position][y]);
                System.out.print("取出来的数字星期:" + guangdianbean.getValue()[position][0]);
                holder.week1.setText(onSetWeekSelect(guangdianbean.getValue()[position][0]));
                int worktime = guangdianbean.getValue()[position][1].intValue();
                System.out.print("取出来的数字时间:" + worktime);
                hour = worktime / 60;
                min = worktime - (worktime / 60) * 60;
                holder.time.setText(hour + ":" + min);
                // [2] equal to 1 shows "打开" and 0 shows "关闭". Other values keep the recycled text.
                if (guangdianbean.getValue()[position][2].intValue() == 1) {
                    holder.tv_state.setText("打开");
                    switchgear = true;
                } else if (guangdianbean.getValue()[position][2] == 0) {
                    holder.tv_state.setText("关闭");
                    switchgear = false;
                }
                // [3] drives the marker colour, the tag ("1" or "0") and the text colour, just as
                // in the plug adapter.
                if (guangdianbean.getValue()[position][3].intValue() == 1) {
                    holder.iv.setBackgroundResource(R.color.red);
                    enable = true;
                    holder.iv.setTag("1");
                    holder.time.setTextColor(convertView.getResources().getColor(R.color.black));
                    holder.week1.setTextColor(convertView.getResources().getColor(R.color.black));
                    holder.tv_state.setTextColor(convertView.getResources().getColor(R.color.black));
                } else if (guangdianbean.getValue()[position][3].intValue() == 0) {
                    holder.iv.setBackgroundResource(R.color.gray);
                    enable = false;
                    holder.iv.setTag("0");
                    holder.time.setTextColor(convertView.getResources().getColor(R.color.gray));
                    holder.week1.setTextColor(convertView.getResources().getColor(R.color.gray));
                    holder.tv_state.setTextColor(convertView.getResources().getColor(R.color.gray));
                }

            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (guangdianbean.getValue()[position][2] == 1) {
                        switchgear = true;
                    } else if (guangdianbean.getValue()[position][2] == 0) {
                        switchgear = false;
                    }
                    // Sends the opposite of the current [3] so the tap flips the entry. A
                    // successful reply with ID 1148 makes getMessage reload the light list.
                    if (guangdianbean.getValue()[position][3] == 1) {
                        enable = true;
                        setenable = false;
                    } else if (guangdianbean.getValue()[position][3] == 0) {
                        enable = false;
                        setenable = true;
                    }
                    mutil.SmartLightEnableOneSchedule(guangdianbean, position, switchgear, setenable, ScheduleActivity.this);

                }
            });
            // Opens the edit screen with the same keys as the plug adapter; only the type value
            // and the bean class differ.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(mContext, NengYuanScheduleEditActivity.class);
                    it.putExtra("type", "光电计划表");
                    it.putExtra("postion", String.valueOf(position));
                    System.out.println("传入的索引" + String.valueOf(position));
                    it.putExtra("iv", holder.iv.getTag().toString());
                    it.putExtra("state", holder.tv_state.getText().toString());
                    it.putExtra("week", holder.week1.getText().toString());
                    // 按被点击的条目计算时间，不用最后绑定的条目的时间
                    int worktime = guangdianbean.getValue()[position][1];
                    it.putExtra("timehour", worktime / 60);
                    it.putExtra("timemin", worktime - (worktime / 60) * 60);
                    it.putExtra("bean", guangdianbean);
                    mContext.startActivity(it);
                }
            });

            return convertView;
        }

        /**
         * Same bitmask rules as the plug adapter: 0x80 first, then the exact presets, then one
         * label per set day bit.
         */
        public String onSetWeekSelect(int week) {
            String weekValueString = "";
            if (Integer.valueOf(week & 0x80) == 0x80) {
                weekValueString = "不重复";
            } else if (week == 0x3E) {
                weekValueString = "工作日";
            } else if (week == 0x41) {
                weekValueString = "周末";
            } else if (week == 0x7F) {
                weekValueString = "每天";
            } else {
                if (Integer.valueOf(week & 1) == 1) {
                    weekValueString += "周日 ";
                }
                if (Integer.valueOf(week & 2) == 2) {
                    weekValueString += "周一 ";
                }
                if (Integer.valueOf(week & 4) == 4) {
                    weekValueString += "周二 ";
                }
                if (Integer.valueOf(week & 8) == 8) {
                    weekValueString += "周三 ";
                }
                if (Integer.valueOf(week & 0x10) == 0x10) {
                    weekValueString += "周四 ";
                }
                if (Integer.valueOf(week & 0x20) == 0x20) {
                    weekValueString += "周五 ";
                }
                if (Integer.valueOf(week & 0x40) == 0x40) {
                    weekValueString += "周六 ";
                }
            }
            return weekValueString;
        }

        class ViewHolder {
            private View container;
            private RelativeLayout re_iv;
            private TextView time;
            private TextView week1;
            private ImageView iv;
            private TextView tv_state;
        }
    }

    /**
     * Binds security schedule rows. [2] is shown as arm or disarm, and the toggle and edit screen
     * receive the week and time values themselves instead of only a position.
     */
    public class AnFangScheduleAdapter extends BaseAdapter {
        z_SecurityQueryScheduleBean anfangbean;
        private Context mContext;
        private boolean arming = false;
        private boolean enable = false;
        private boolean setenable = false;
        /**
         * Copies of the tapped row's [0] and [1], filled just before the enable request because
         * SecurityEnableOneSchedule takes the values instead of the bean and a position.
         */
        private int anfangweek;
        private int anfangworktime;
        private int hour;
        private int min;

        public AnFangScheduleAdapter(Context mContext, z_SecurityQueryScheduleBean anfangbean) {
            this.mContext = mContext;
            this.anfangbean = anfangbean;
        }

        @Override
        public int getCount() {
            return anfangbean.getValue().length;
        }

        @Override
        public Object getItem(int position) {
            return anfangbean.getValue()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nengyuanjihuabiao_item, null);
                holder.re_iv = convertView.findViewById(R.id.re_iv);
                holder.container = convertView.findViewById(R.id.container);
                holder.iv = convertView.findViewById(R.id.iv);
                holder.tv_state = convertView.findViewById(R.id.tv_state);
                holder.time = convertView.findViewById(R.id.tv_time);
                holder.week1 = convertView.findViewById(R.id.tv_week1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The same repeated writes as the other adapters: each pass sets the views from
            // indexes 0 to 3, so a row needs at least four values.
            for (int y = 0; y < anfangbean.getValue()[position].length; y++) {
                System.out.print("取出来的数字:" + anfangbean.getValue()[position][y]);
                holder.week1.setText(onSetWeekSelect(anfangbean.getValue()[position][0]));
                int worktime = anfangbean.getValue()[position][1].intValue();
                hour = worktime / 60;
                min = worktime - (worktime / 60) * 60;
                holder.time.setText(hour + ":" + min);
                // [2] equal to 1 shows "布防" and sets arming; 0 shows "撤防". Other values keep the
                // recycled text and the previous arming value.
                if (anfangbean.getValue()[position][2].intValue() == 1) {
                    holder.tv_state.setText("布防");
                    arming = true;
                } else if (anfangbean.getValue()[position][2] == 0) {
                    holder.tv_state.setText("撤防");
                    arming = false;
                }
                // [3] sets the marker colour, the "1" or "0" tag and the text colours, as in the
                // other adapters.
                if (anfangbean.getValue()[position][3].intValue() == 1) {
                    holder.iv.setBackgroundResource(R.color.red);
                    enable = true;
                    holder.iv.setTag("1");
                    holder.time.setTextColor(convertView.getResources().getColor(R.color.black));
                    holder.week1.setTextColor(convertView.getResources().getColor(R.color.black));
                    holder.tv_state.setTextColor(convertView.getResources().getColor(R.color.black));
                } else if (anfangbean.getValue()[position][3].intValue() == 0) {
                    holder.iv.setBackgroundResource(R.color.gray);
                    enable = false;
                    holder.iv.setTag("0");
                    holder.time.setTextColor(convertView.getResources().getColor(R.color.gray));
                    holder.week1.setTextColor(convertView.getResources().getColor(R.color.gray));
                    holder.tv_state.setTextColor(convertView.getResources().getColor(R.color.gray));
                }

            }
            // Reads this row's values again at tap time, so arming, week and time match the tapped
            // row even after other rows were bound.
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (anfangbean.getValue()[position][2] == 1) {
                        arming = true;
                    } else if (anfangbean.getValue()[position][2] == 0) {
                        arming = false;
                    }
                    anfangweek = anfangbean.getValue()[position][0];
                    anfangworktime = anfangbean.getValue()[position][1];
                    // The flag sent is the inverse of [3], so the tap flips the entry. A
                    // successful reply with ID 1185 makes getMessage reload the security list from
                    // the count query.
                    if (anfangbean.getValue()[position][3] == 1) {
                        enable = true;
                        setenable = false;
                    } else if (anfangbean.getValue()[position][3] == 0) {
                        enable = false;
                        setenable = true;
                    }
                    mutil.SecurityEnableOneSchedule(ScheduleActivity.this, anfangweek, anfangworktime, arming, setenable);

                }
            });
            // Opens the shared edit screen with type "安防计划表". Besides the common extras it passes
            // the raw week and time as strings.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(mContext, NengYuanScheduleEditActivity.class);
                    it.putExtra("type", "安防计划表");
                    it.putExtra("postion", String.valueOf(position));
                    System.out.println("传入的索引" + String.valueOf(position));
                    it.putExtra("iv", holder.iv.getTag().toString());
                    it.putExtra("state", holder.tv_state.getText().toString());
                    it.putExtra("week", holder.week1.getText().toString());
                    // "intweek" carries the raw bitmask as a decimal string (0x3E becomes "62")
                    // next to the "week" label, so the edit screen receives the numeric value
                    // along with the label.
                    it.putExtra("intweek", String.valueOf(anfangbean.getValue()[position][0]));
                    // 按被点击的条目计算时间，不用最后绑定的条目的时间
                    int worktime = anfangbean.getValue()[position][1];
                    it.putExtra("timehour", worktime / 60);
                    it.putExtra("timemin", worktime - (worktime / 60) * 60);
                    // "intworktime" is the raw minute value as a string: 485 is sent as "485" next
                    // to timehour 8 and timemin 5.
                    it.putExtra("intworktime", String.valueOf(anfangbean.getValue()[position][1]));
                    it.putExtra("bean", anfangbean);
                    mContext.startActivity(it);
                }
            });

            return convertView;
        }

        /**
         * Same bitmask decoding as the other adapters. A value with bit 0x80 set always shows
         * "不重复", whatever day bits it also carries.
         */
        public String onSetWeekSelect(int week) {
            String weekValueString = "";
            if (Integer.valueOf(week & 0x80) == 0x80) {
                weekValueString = "不重复";
            } else if (week == 0x3E) {
                weekValueString = "工作日";
            } else if (week == 0x41) {
                weekValueString = "周末";
            } else if (week == 0x7F) {
                weekValueString = "每天";
            } else {
                if (Integer.valueOf(week & 1) == 1) {
                    weekValueString += "周日 ";
                }
                if (Integer.valueOf(week & 2) == 2) {
                    weekValueString += "周一 ";
                }
                if (Integer.valueOf(week & 4) == 4) {
                    weekValueString += "周二 ";
                }
                if (Integer.valueOf(week & 8) == 8) {
                    weekValueString += "周三 ";
                }
                if (Integer.valueOf(week & 0x10) == 0x10) {
                    weekValueString += "周四 ";
                }
                if (Integer.valueOf(week & 0x20) == 0x20) {
                    weekValueString += "周五 ";
                }
                if (Integer.valueOf(week & 0x40) == 0x40) {
                    weekValueString += "周六 ";
                }
            }
            return weekValueString;
        }

        /**
         * Same holder fields as the other adapters, because all three inflate
         * nengyuanjihuabiao_item.
         */
        class ViewHolder {
            private View container;
            private RelativeLayout re_iv;
            private TextView time;
            private TextView week1;
            private ImageView iv;
            private TextView tv_state;
        }
    }
}
