/*
 * Lets the user edit or delete one stored schedule entry of a device, for one of three kinds
 * chosen by the "type" extra. initialize reads the entry's row index, week byte, hour, minute,
 * enabled flag and state from the launching Intent, and onSetWeekSelect turns the week byte into
 * seven day tags. Taps on days and on open/close change only view tags and the new* fields. Saving
 * runs SetWeek and GetnewTime to rebuild weekcount and newtime, then sends a change request
 * through mutil. Replies arrive later in getMessage, which on success broadcasts an action for
 * that kind and closes the screen, and on failure shows the reply's description.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.z_SecurityQueryScheduleBean;
import owon.sdk.entity.z_SmartLightQueryScheduleBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleCountBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

/**
 * Passes itself as the listener argument on the mutil requests made here, so their replies are
 * handled in getMessage.
 */
public class NengYuanScheduleEditActivity extends BaseActivity implements SocketMessageListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_keep)
    TextView tvKeep;
    /**
     * Delete row, made visible in initialize; tapping it opens the confirmation built by
     * DeleteView.
     */
    @BindView(R.id.Re_delete)
    RelativeLayout ReDelete;
    /**
     * Read back by GetnewTime; initialize presets it from the "timehour" and "timemin" extras.
     */
    @BindView(R.id.time)
    TimePicker timePicker;
    /**
     * iv1 to iv7 each show one day. Their tag, "1" or "0", is the real selection state read by
     * SetWeek, and the background colour only mirrors it.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.open)
    Button open;
    @BindView(R.id.close)
    Button close;
    /**
     * linear_1 to linear_7 are the tap targets; each one toggles the tag of the matching ivN in
     * onViewClicked.
     */
    @BindView(R.id.linear_1)
    LinearLayout linear1;
    @BindView(R.id.linear_2)
    LinearLayout linear2;
    @BindView(R.id.linear_3)
    LinearLayout linear3;
    @BindView(R.id.linear_4)
    LinearLayout linear4;
    @BindView(R.id.linear_5)
    LinearLayout linear5;
    @BindView(R.id.linear_6)
    LinearLayout linear6;
    @BindView(R.id.linear_7)
    LinearLayout linear7;

    /**
     * Deserialized from the "bean" extra. Only the one matching type is filled; the other two stay
     * null. It is passed back unchanged to the change and delete calls.
     */
    z_SmartPlugQueryScheduleBean plugQueryScheduleBean;
    z_SmartLightQueryScheduleBean guangdianScheduleBean;
    z_SecurityQueryScheduleBean anfangbean;
    //意思是否是开或者关
    private boolean switchgear = false;
    /**
     * State picked with the open/close buttons, starting from the entry's own state. The same two
     * flags serve every type, and only the one matching "type" is sent.
     */
    private boolean newswitchgear = false;
    /**
     * Entry's enabled flag from the "iv" extra. No handler here changes it, so save and delete
     * send the value that was loaded.
     */
    private boolean enable = false;
    /**
     * Row index kept as text and parsed again at each use; a non-numeric extra throws
     * NumberFormatException.
     */
    private String postion;
    /**
     * Decimal text of the week mask built by SetWeek; it stays null until the first save.
     */
    private String weekcount;
    /**
     * Chosen time as minutes since midnight, filled by GetnewTime just before saving.
     */
    private int newtime;
    /**
     * type picks the branch in initialize, save and delete. If the extra is missing, type.equals
     * throws NullPointerException in initialize.
     */
    private String type, striv;
    /**
     * Stored arm state of a security entry, sent as the old value on change and delete.
     */
    private boolean arming = false;
    /**
     * Arm state picked with the open/close buttons, starting from arming.
     */
    private boolean newarming = false;
    /**
     * Starts equal to enable and is sent as the new enabled flag for the security kind only.
     */
    private boolean newenable = false;
    /**
     * Security entry's stored time, parsed from the "intworktime" extra and passed back as the old
     * time.
     */
    private int anfangworktime;
    /**
     * Security entry's stored week value, parsed from the "intweek" extra and passed back as the
     * old week.
     */
    private int anfangintweek;

    //记录每一天
    private int[] weekArry = new int[7];
    //该计划是否为不重复
    private boolean noRepeat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        // Add-schedule layout reused for editing; initialize retitles it and shows the delete row.
        return R.layout.activity_add_schedule;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initialize() {
        // With 24-hour view the hour is 0..23, so GetnewTime can multiply it by 60 directly.
        timePicker.setIs24HourView(true);
        // Tags must start at "0" because onSetWeekSelect only ever sets "1". The toggle handlers
        // and SetWeek call equals on the tag, so a missing tag would throw.
        iv1.setTag("0");
        iv2.setTag("0");
        iv3.setTag("0");
        iv4.setTag("0");
        iv5.setTag("0");
        iv6.setTag("0");
        iv7.setTag("0");
        // mutil carries every request made by this screen, so it must exist before any save or
        // delete.
        mutil = new OwonSdkUtil(this);
        mutil.setServiceIP("www.smartowon.com", 11500);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        tvTitle.setText("编辑计划");
        tvKeep.setText("保存");
        ReDelete.setVisibility(View.VISIBLE);
        if (type.equals("能源计划表")) {
            postion = intent.getStringExtra("postion");
            System.out.println("能源设备索引" + postion);
            // The bean's getValue() rows are indexed by postion, and column 0 of that row is the
            // week byte decoded next.
            plugQueryScheduleBean = (z_SmartPlugQueryScheduleBean) intent.getSerializableExtra("bean");
            /**根据传过来的int值计算并且设置星期*/
            onSetWeekSelect(plugQueryScheduleBean.getValue()[Integer.parseInt(postion)][0]);
            intent.getStringExtra("week");
            int timehour = intent.getIntExtra("timehour", 0);
            int timemin = intent.getIntExtra("timemin", 0);
            // TimePicker.setHour and setMinute exist from API 23; any API 22 or older device takes
            // the older setCurrentHour and setCurrentMinute path.
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentApiVersion > 22) {
                timePicker.setHour(timehour);      //设置当前小时
                timePicker.setMinute(timemin);  //设定当前分钟
            } else {
                timePicker.setCurrentHour(timehour);      //设置当前小时
                timePicker.setCurrentMinute(timemin);  //设定当前分钟
            }
            // "1" sets enable and "0" clears it. Any other value leaves the field false, and a
            // null extra throws.
            striv = intent.getStringExtra("iv");
            if (striv.equals("1")) {
                enable = true;
            } else if (striv.equals("0")) {
                enable = false;
            }
            // For this kind the current state is marked with the red colour. A state other than
            // the two strings leaves both buttons unmarked and switchgear false.
            String state = intent.getStringExtra("state");
            if (state.equals("打开")) {
                open.setBackgroundColor(getResources().getColor(R.color.red));
                switchgear = true;
            } else if (state.equals("关闭")) {
                close.setBackgroundColor(getResources().getColor(R.color.red));
                switchgear = false;
            }
            // Copying the old state means a save without pressing open or close sends the state
            // unchanged.
            newswitchgear = switchgear;
        } else if (type.equals("光电计划表")) {
            postion = intent.getStringExtra("postion");
            System.out.println("光电设备索引" + postion);
            guangdianScheduleBean = (z_SmartLightQueryScheduleBean) intent.getSerializableExtra("bean");
            /**根据传过来的int值计算并且设置星期*/
            onSetWeekSelect(guangdianScheduleBean.getValue()[Integer.parseInt(postion)][0]);
            intent.getStringExtra("week");
            int timehour = intent.getIntExtra("timehour", 0);
            int timemin = intent.getIntExtra("timemin", 0);
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentApiVersion > 22) {
                timePicker.setHour(timehour);      //设置当前小时
                timePicker.setMinute(timemin);  //设定当前分钟
            } else {
                timePicker.setCurrentHour(timehour);      //设置当前小时
                timePicker.setCurrentMinute(timemin);  //设定当前分钟
            }
            striv = intent.getStringExtra("iv");
            if (striv.equals("1")) {
                enable = true;
            } else if (striv.equals("0")) {
                enable = false;
            }
            String state = intent.getStringExtra("state");
            if (state.equals("打开")) {
                open.setBackgroundResource(R.drawable.landi);
                switchgear = true;
            } else if (state.equals("关闭")) {
                close.setBackgroundResource(R.drawable.landi);
                switchgear = false;
            }
            newswitchgear = switchgear;
        } else if (type.equals("安防计划表")) {
            postion = intent.getStringExtra("postion");
            System.out.println("安防设备索引" + postion);
            String intweek = intent.getStringExtra("intweek");
            anfangintweek = Integer.valueOf(intweek);
            System.out.println("安防设备week" + anfangintweek);
            String intworktime = intent.getStringExtra("intworktime");
            anfangworktime = Integer.valueOf(intworktime);
            System.out.println("安防设备worktime" + anfangworktime);
            anfangbean = (z_SecurityQueryScheduleBean) intent.getSerializableExtra("bean");
            /**根据传过来的int值计算并且设置星期*/
            onSetWeekSelect(anfangbean.getValue()[Integer.parseInt(postion)][0]);
            intent.getStringExtra("week");
            int timehour = intent.getIntExtra("timehour", 0);
            int timemin = intent.getIntExtra("timemin", 0);
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentApiVersion > 22) {
                timePicker.setHour(timehour);      //设置当前小时
                timePicker.setMinute(timemin);  //设定当前分钟
            } else {
                timePicker.setCurrentHour(timehour);      //设置当前小时
                timePicker.setCurrentMinute(timemin);  //设定当前分钟
            }
            // newenable is set along with enable, because only this kind sends a separate new
            // enabled flag.
            striv = intent.getStringExtra("iv");
            if (striv.equals("1")) {
                enable = true;
                newenable = true;
            } else if (striv.equals("0")) {
                enable = false;
                newenable = false;
            }
            // The buttons take the security labels from the state. newarming copies arming for the
            // same reason newswitchgear copies switchgear.
            String state = intent.getStringExtra("state");
            if (state.equals("布防")) {
                open.setText("布防");
                open.setBackgroundResource(R.drawable.landi);
                arming = true;
                newarming = true;
            } else if (state.equals("撤防")) {
                close.setText("撤防");
                close.setBackgroundResource(R.drawable.landi);
                arming = false;
                newarming = false;
            }
        }
    }

    //给星期按钮设置
    public String onSetWeekSelect(int value) {
        // Only "1" tags and red backgrounds are ever set here, so all tags must be reset first.
        // The returned label is discarded by initialize.
        String weekValue = "";
        //bit7如果为1则表示为不重复，且bit6-0位不起作用
        int bit7 = value & 0x80;
        //bit7如果为0，则检查bit0-bit6按位表示该为是否为1，如果为1则表示当天重复，为0则当天不重复
        if (Integer.valueOf(bit7) == 0x80) {
            weekValue = "不重复";
            noRepeat = true;
        } else if (value == 0x3E) {
            weekValue = "工作日";
            iv1.setBackgroundColor(getResources().getColor(R.color.red));
            iv2.setBackgroundColor(getResources().getColor(R.color.red));
            iv3.setBackgroundColor(getResources().getColor(R.color.red));
            iv4.setBackgroundColor(getResources().getColor(R.color.red));
            iv5.setBackgroundColor(getResources().getColor(R.color.red));
            iv1.setTag("1");
            iv2.setTag("1");
            iv3.setTag("1");
            iv4.setTag("1");
            iv5.setTag("1");
        } else if (value == 0x41) {
            weekValue = "周末";
            iv6.setBackgroundColor(getResources().getColor(R.color.red));
            iv7.setBackgroundColor(getResources().getColor(R.color.red));
            iv6.setTag("1");
            iv7.setTag("1");
        } else if (value == 0x7F) {
            weekValue = "每天";
            iv1.setBackgroundColor(getResources().getColor(R.color.red));
            iv2.setBackgroundColor(getResources().getColor(R.color.red));
            iv3.setBackgroundColor(getResources().getColor(R.color.red));
            iv4.setBackgroundColor(getResources().getColor(R.color.red));
            iv5.setBackgroundColor(getResources().getColor(R.color.red));
            iv6.setBackgroundColor(getResources().getColor(R.color.red));
            iv7.setBackgroundColor(getResources().getColor(R.color.red));
            iv1.setTag("1");
            iv2.setTag("1");
            iv3.setTag("1");
            iv4.setTag("1");
            iv5.setTag("1");
            iv6.setTag("1");
            iv7.setTag("1");
        } else {
            // Bits 1 to 6 map to iv1 to iv6, and bit 0 maps to iv7. For example 0x05 has bits 0
            // and 2, so it marks iv7 and iv2 and returns an empty label.
            int bit0 = value & 0x01;
            if (Integer.valueOf(bit0) == 0x01) {
                iv7.setBackgroundColor(getResources().getColor(R.color.red));
                iv7.setTag("1");
            }
            //周一
            int bit1 = value & 0x02;
            if (Integer.valueOf(bit1) == 0x02) {
                iv1.setBackgroundColor(getResources().getColor(R.color.red));
                iv1.setTag("1");
            }
            //周二
            int bit2 = value & 0x04;
            if (Integer.valueOf(bit2) == 0x04) {
                iv2.setBackgroundColor(getResources().getColor(R.color.red));
                iv2.setTag("1");

            }
            //周三
            int bit3 = value & 0x08;
            if (Integer.valueOf(bit3) == 0x08) {
                iv3.setBackgroundColor(getResources().getColor(R.color.red));
                iv3.setTag("1");
            }
            //周四
            int bit4 = value & 0x10;
            if (Integer.valueOf(bit4) == 0x10) {
                iv4.setBackgroundColor(getResources().getColor(R.color.red));
                iv4.setTag("1");
            }
            //周五
            int bit5 = value & 0x20;
            if (Integer.valueOf(bit5) == 0x20) {
                iv5.setBackgroundColor(getResources().getColor(R.color.red));
                iv5.setTag("1");
            }
            //周六
            int bit6 = value & 0x40;
            if (Integer.valueOf(bit6) == 0x40) {
                iv6.setBackgroundColor(getResources().getColor(R.color.red));
                iv6.setTag("1");
            }
        }
        // Empty for any mixed set of days; it is filled only in the four named cases.
        return weekValue;
    }

    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // A null bean is ignored for every commandID, so nothing is dismissed or shown in that
        // case.
        if (baseBean != null) {
            switch (commandID) {
                case 1123:
                    z_UpdateSmartPlugPowerBean plugstatebean2 = (z_UpdateSmartPlugPowerBean) baseBean;
                    break;
                case 1124:
                    dismissLoading();
                    // The count reply starts a schedule query from offset 0, capped at 20 entries.
                    // For example a count of 35 requests 0 and 20, while a count of 7 requests 0
                    // and 7.
                    z_SmartPlugQueryScheduleCountBean bean = (z_SmartPlugQueryScheduleCountBean) baseBean;
                    if (bean.isResult()) {
                        System.out.println("计划表的条数" + bean.getCount());
                        if (bean.getCount() > 20) {
                            mutil.SmartPlugQuerySchedule(bean, this, 0, 20);
                        } else {
                            mutil.SmartPlugQuerySchedule(bean, this, 0, bean.getCount());
                        }
                    }
                    break;
                case 1125:
                    z_SmartPlugQueryScheduleBean querybean = (z_SmartPlugQueryScheduleBean) baseBean;
                    break;
                // On success it broadcasts the action for the first kind and closes. On failure
                // the screen stays open with the server's description, so the user can retry.
                case 1129:
                    dismissLoading();
                    System.out.println("能源设备计划表修改");
                    if (baseBean.isResult()) {
                        Intent intent = new Intent("com.nengyuan.delete");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toast.makeText(NengYuanScheduleEditActivity.this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Same outcome as 1129 with the same action, but without calling dismissLoading.
                case 1127:
                    if (baseBean.isResult()) {
                        Intent intent = new Intent("com.nengyuan.delete");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toast.makeText(NengYuanScheduleEditActivity.this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // 1147 and 1149 handle the second kind in the same way and broadcast its action;
                // only 1149 calls dismissLoading.
                case 1147:
                    if (baseBean.isResult()) {
                        Intent intent = new Intent("com.guangdian.delete");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toast.makeText(NengYuanScheduleEditActivity.this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1149:
                    dismissLoading();
                    if (baseBean.isResult()) {
                        Intent intent = new Intent("com.guangdian.delete");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toast.makeText(NengYuanScheduleEditActivity.this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // 1184 and 1186 handle the security kind and broadcast its action; only 1186 calls
                // dismissLoading.
                case 1184:
                    if (baseBean.isResult()) {
                        Intent intent = new Intent("com.anfang.delete");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toast.makeText(NengYuanScheduleEditActivity.this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1186:
                    dismissLoading();
                    if (baseBean.isResult()) {
                        Intent intent = new Intent("com.anfang.delete");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toast.makeText(NengYuanScheduleEditActivity.this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.back, R.id.tv_keep, R.id.linear_1, R.id.linear_2, R.id.linear_3, R.id.linear_4, R.id.linear_5,
            R.id.linear_6, R.id.linear_7, R.id.Re_delete, R.id.open, R.id.close})
    public void onViewClicked(View view) {
        // One handler serves every id listed in @OnClick, and the case is chosen by the view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_keep:
                System.out.println("点击事件--");
                // SetWeek and GetnewTime must run first, because the requests below read weekcount
                // and newtime. The old state and enable go with the new values.
                SetWeek();
                GetnewTime();
                showLoading("保存中...");
                if (type.equals("能源计划表")) {
                    mutil.SmartPlugChangeSchedule(plugQueryScheduleBean, this, Integer.valueOf(postion), switchgear, enable, Integer.valueOf(weekcount), newtime, newswitchgear);
                } else if (type.equals("光电计划表")) {
                    mutil.SmartLightChangeSchedule(guangdianScheduleBean, this, Integer.valueOf(postion), switchgear, enable, Integer.valueOf(weekcount), newtime, newswitchgear);
                } else if (type.equals("安防计划表")) {
                    // The security request uses no bean or postion. It passes the old week and
                    // time parsed in initialize, then the new values.
                    mutil.SecurityChangeSchedule(this, anfangintweek, anfangworktime, arming, enable, Integer.valueOf(weekcount), newtime, newarming, newenable);
                }
                break;
            case R.id.Re_delete:
                DeleteView();
                break;
            //每次点击切换当天的选中状态
            case R.id.linear_1:
                // The tag flips between "1" and "0", with the background set to red or gray to
                // match.
                if (iv1.getTag().equals("1")) {
                    iv1.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv1.setTag("0");
                } else if (iv1.getTag().equals("0")) {
                    iv1.setBackgroundColor(getResources().getColor(R.color.red));
                    iv1.setTag("1");
                }
                break;
            case R.id.linear_2:
                if (iv2.getTag().equals("1")) {
                    iv2.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv2.setTag("0");
                } else if (iv2.getTag().equals("0")) {
                    iv2.setBackgroundColor(getResources().getColor(R.color.red));
                    iv2.setTag("1");
                }
                break;
            case R.id.linear_3:
                if (iv3.getTag().equals("1")) {
                    iv3.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv3.setTag("0");
                } else if (iv3.getTag().equals("0")) {
                    iv3.setBackgroundColor(getResources().getColor(R.color.red));
                    iv3.setTag("1");
                }
                break;
            case R.id.linear_4:
                if (iv4.getTag().equals("1")) {
                    iv4.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv4.setTag("0");
                } else if (iv4.getTag().equals("0")) {
                    iv4.setBackgroundColor(getResources().getColor(R.color.red));
                    iv4.setTag("1");
                }
                break;
            case R.id.linear_5:
                if (iv5.getTag().equals("1")) {
                    iv5.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv5.setTag("0");
                } else if (iv5.getTag().equals("0")) {
                    iv5.setBackgroundColor(getResources().getColor(R.color.red));
                    iv5.setTag("1");
                }
                break;
            case R.id.linear_6:
                if (iv6.getTag().equals("1")) {
                    iv6.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv6.setTag("0");
                } else if (iv6.getTag().equals("0")) {
                    iv6.setBackgroundColor(getResources().getColor(R.color.red));
                    iv6.setTag("1");
                }
                break;
            case R.id.linear_7:
                if (iv7.getTag().equals("1")) {
                    iv7.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv7.setTag("0");
                } else if (iv7.getTag().equals("0")) {
                    iv7.setBackgroundColor(getResources().getColor(R.color.red));
                    iv7.setTag("1");
                }
                break;
            // Both shared flags change together; only the one for the current type is sent. The
            // landi drawable replaces any red colour set for the first kind.
            case R.id.open:
                newswitchgear = true;
                newarming = true;
                open.setBackgroundResource(R.drawable.landi);
                close.setBackgroundResource(R.drawable.button_bg_o);
                break;
            case R.id.close:
                newswitchgear = false;
                newarming = false;
                close.setBackgroundResource(R.drawable.landi);
                open.setBackgroundResource(R.drawable.button_bg_o);
        }
    }

    /**
     * Shows a confirm dialog; confirming sends the delete request for type with the entry's old
     * values. The reply comes back in getMessage, which broadcasts and finishes on success.
     */
    private void DeleteView() {
        View view = View.inflate(this, R.layout.delete, null);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        AlertDialog.Builder dialog = new AlertDialog.Builder(NengYuanScheduleEditActivity.this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        // The dialog returned by show() is what both button listeners dismiss.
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
                // Each branch closes the dialog right after sending the request; the screen itself
                // stays open until the reply arrives.
                if (type.equals("能源计划表")) {
                    mutil.SmartPlugDeleteOneSchedule(plugQueryScheduleBean, Integer.parseInt(postion), switchgear, enable, NengYuanScheduleEditActivity.this);
                    show.dismiss();
                } else if (type.equals("光电计划表")) {
                    mutil.SmartLightDeleteOneSchedule(guangdianScheduleBean, Integer.parseInt(postion), switchgear, enable, NengYuanScheduleEditActivity.this);
                    show.dismiss();
                } else if (type.equals("安防计划表")) {
                    // The security delete, like its change request, passes the old week and time
                    // instead of a bean and row index.
                    mutil.SecurityDeleteOneSchedule(NengYuanScheduleEditActivity.this, anfangintweek, anfangworktime, arming, enable);
                    show.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds the week mask from the day tags, the inverse of onSetWeekSelect. Index 0 is the
     * most significant of seven binary digits.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void SetWeek() {
        // iv1 to iv5 go to indices 5 down to 1 (bits 1 to 5), iv6 goes to index 0 (bit 6) and iv7
        // goes to index 6 (bit 0).
        if (iv1.getTag().equals("1")) {
            weekArry[5] = 1;
        } else if (iv1.getTag().equals("0")) {
            weekArry[5] = 0;
        }

        if (iv2.getTag().equals("1")) {
            weekArry[4] = 1;
        } else if (iv2.getTag().equals("0")) {
            weekArry[4] = 0;
        }

        if (iv3.getTag().equals("1")) {
            weekArry[3] = 1;
        } else if (iv3.getTag().equals("0")) {
            weekArry[3] = 0;
        }

        if (iv4.getTag().equals("1")) {
            weekArry[2] = 1;
        } else if (iv4.getTag().equals("0")) {
            weekArry[2] = 0;
        }

        if (iv5.getTag().equals("1")) {
            weekArry[1] = 1;
        } else if (iv5.getTag().equals("0")) {
            weekArry[1] = 0;
        }

        if (iv6.getTag().equals("1")) {
            weekArry[0] = 1;
        } else if (iv6.getTag().equals("0")) {
            weekArry[0] = 0;
        }

        if (iv7.getTag().equals("1")) {
            weekArry[6] = 1;
        } else if (iv7.getTag().equals("0")) {
            weekArry[6] = 0;
        }
        // Concatenates the seven digits into a binary string. For example, with only iv1 and iv7
        // chosen the string is "0000011", which becomes weekcount "3".
        String strWeek = "";
        for (int i = 0; i < weekArry.length; i++) {
            strWeek += weekArry[i];
            System.out.println("取出来的数组里的数字--" + strWeek);
        }

        // Parses base 2 and stores the decimal text, range 0..127, which is parsed again when
        // sent. A no-repeat entry with no day chosen keeps its 0x80.
        weekcount = Integer.valueOf(strWeek, 2).toString();
        // If the user picks days on a no-repeat entry, bit7 is not added back, so the entry is
        // saved as repeating on those days.
        if (noRepeat && Integer.valueOf(weekcount) == 0) {
            weekcount = String.valueOf(0x80);
        }
        System.out.println("转十进制-----" + weekcount);

    }

    //获取控件时间并转换为int类型
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void GetnewTime() {
        int hour;
        int min;
        // Reads the picker with the setter pair matching the API level, as in initialize.
        if (android.os.Build.VERSION.SDK_INT > 22) {
            hour = timePicker.getHour();
            min = timePicker.getMinute();
        } else {
            hour = timePicker.getCurrentHour();
            min = timePicker.getCurrentMinute();
        }
        // For example 7:30 gives 7*60+30 = 450. The 24-hour picker keeps the result within 0 to
        // 1439.
        newtime = hour * 60 + min;
        System.out.println("转换的时间-----" + newtime);
    }
}
