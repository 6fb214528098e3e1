/*
 * Lets the user build one repeating schedule and sends it through the socket helper. Seven day
 * rows toggle a "0"/"1" tag on their icons, the open and close buttons set the action flags, and
 * the time picker supplies hour and minute. On save, SetWeek turns the tags into a seven-bit day
 * mask in weekcount and GetnewTime turns the picker into minutes since midnight in newtime; the
 * "type" extra then picks which setup call receives them. getMessage waits for the matching reply:
 * on success it broadcasts an action for that type and closes, and on failure it shows the
 * description and stays open.
 */
package com.renvanor.pfml.ui.activity;

import android.content.Intent;
import android.os.Build;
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
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleCountBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.util.SharePreferenceUtil;
import owon.sdk.util.SocketMessageListener;

/**
 *
 * 类名称: AddScheduleActivity <br>
 * 类的描述: 添加计划任务<br>
 */
public class AddScheduleActivity extends BaseActivity implements SocketMessageListener {




    @BindView(R.id.time)
    TimePicker timePicker;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_keep)
    TextView tvKeep;
    @BindView(R.id.Re_delete)
    RelativeLayout ReDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.open)
    Button open;
    @BindView(R.id.close)
    Button close;



    /**
     * Device the schedule is for, read from the "bean" extra; the security setup call does not
     * take it.
     */
    DeviceInfoBean deviceInfoBean;
    /**
     * Read from the "type" extra and compared with "能源", "光电" and "安防" to pick button labels and
     * the setup call; equals is called on it, so the extra must be present.
     */
    private String type;
    /**
     * One cell per weekday, 0 or 1, filled by SetWeek in bit order from most significant:
     * Saturday, Friday, Thursday, Wednesday, Tuesday, Monday, Sunday.
     */
    private int[] weekArry = new int[7];
    /**
     * Decimal string of the day mask, parsed back to an int when saving.
     */
    private String weekcount;
    /**
     * Set true by the open button and false by close; energy and light schedules send it, so
     * saving without either tap sends false.
     */
    private boolean switchgear=false;//开关机
    private boolean enable=false;//使能
    /**
     * Always holds the same value as switchgear, set by the same buttons; only the security
     * schedule sends it.
     */
    private boolean arming=false;//布撤防
    /**
     * Minutes since midnight, filled by GetnewTime.
     */
    private int newtime;
    z_SmartPlugQueryScheduleBean plugQueryScheduleBean;




    /**
     * 获取布局文件
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_add_schedule;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initialize() {

        // After 24-hour mode, every day icon gets tag "0". The toggles and SetWeek compare against
        // "1" and "0", so the tags must exist before any row is clicked, including the default
        // click below.
        timePicker.setIs24HourView(true);

        //设置点击的tag,1是点击了,0是没点击
        iv1.setTag("0");
        iv2.setTag("0");
        iv3.setTag("0");
        iv4.setTag("0");
        iv5.setTag("0");
        iv6.setTag("0");
        iv7.setTag("0");



        initOwon();



        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        deviceInfoBean = (DeviceInfoBean) intent.getSerializableExtra("bean");

        // Only security schedules relabel the open and close buttons; the other two types keep the
        // layout text.
        if (type.equals("能源")){

        }else if (type.equals("光电")){

        }else if (type.equals("安防")){
            open.setText("布防");
            close.setText("撤防");
        }

        //默认选中今天
        Calendar c = Calendar.getInstance();
        // Today is judged in GMT+8 rather than the device zone, so near midnight the default day
        // can differ from the device's local date.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        int way = c.get(Calendar.DAY_OF_WEEK);
        List<View> views = new ArrayList<>();
        views.add(linear1);
        views.add(linear2);
        views.add(linear3);
        views.add(linear4);
        views.add(linear5);
        views.add(linear6);
        views.add(linear7);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), while rows run Monday to Sunday.
        // Sunday maps to linear7 and every other day to index way-2, e.g. Wednesday (4) gives
        // linear3. performClick runs the row's click handling, so today starts selected.
        if(way==1){
            linear7.performClick();
        }else{
            if(way-2>=0&&way-2<views.size()){
                views.get(way-2).performClick();
            }
        }

        mutil.getEPlist();
        }



    /**
     * Handles back, save, the seven day rows and the open/close pair; the click bindings are given
     * as raw IDs and must match the R.id cases below for a tap to arrive.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({2131755203, 2131755205, 2131755235, 2131755236, 2131755217, 2131755220, 2131755222, 2131755224,
            2131755226, 2131755228, 2131755230, 2131755232})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_keep:
            {
                //设置时区
                SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(mContext, "owon_info");
                // A stored zone of 0 is taken as unset and replaced by 8.0 and "GMT+8:00" before
                // saving.
                float area=sharePreferenceUtil.getTimezone();
                if(area==0){
                    sharePreferenceUtil.setTimezone(8.0f);
                    sharePreferenceUtil.setArea("GMT+8:00");
                }



                System.out.println("点击事件--");
                // SetWeek and GetnewTime must run first, because the setup calls below read
                // weekcount and newtime, which only these two methods fill.
                SetWeek();
                GetnewTime();
                // The loading view stays up until getMessage receives the matching reply.
                showLoading("保存中...");
                //保存
                if (type.equals("能源")){
                    // Integer.valueOf turns weekcount back into the mask, e.g. "3" becomes 3.
                    mutil.SmartPlugSetupSchedule(deviceInfoBean,this,Integer.valueOf(weekcount),newtime,switchgear);
                }else if (type.equals("光电")){
                    mutil.SmartLightSetupSchedule(deviceInfoBean,this,Integer.valueOf(weekcount),newtime,switchgear);
                }else if (type.equals("安防")){
                    // The security call takes arming and no device bean.
                    mutil.SecuritySetupSchedule(this,Integer.valueOf(weekcount),newtime,arming);
                }

            }
            break;

            //星期的选中与取消
            case R.id.linear_1:
                // Each row flips its icon between red with tag "1" (selected) and gray with tag
                // "0"; both branches change colour and tag together so they stay in step.
                if(iv1.getTag().equals("1")){
                    iv1.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv1.setTag("0");
                }else if (iv1.getTag().equals("0")){
                    iv1.setBackgroundColor(getResources().getColor(R.color.red));
                    iv1.setTag("1");
                }
                break;

            case R.id.linear_2:
                if(iv2.getTag().equals("1")){
                    iv2.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv2.setTag("0");
                }else if (iv2.getTag().equals("0")){
                    iv2.setBackgroundColor(getResources().getColor(R.color.red));
                    iv2.setTag("1");
                }
                break;


            case R.id.linear_3:
                if(iv3.getTag().equals("1")){
                    iv3.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv3.setTag("0");
                }else if (iv3.getTag().equals("0")){
                    iv3.setBackgroundColor(getResources().getColor(R.color.red));
                    iv3.setTag("1");
                }
                break;

            case R.id.linear_4:

                if(iv4.getTag().equals("1")){
                    iv4.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv4.setTag("0");
                }else if (iv4.getTag().equals("0")){
                    iv4.setBackgroundColor(getResources().getColor(R.color.red));
                    iv4.setTag("1");
                }
                break;

            case R.id.linear_5:

                if(iv5.getTag().equals("1")){
                    iv5.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv5.setTag("0");
                }else if (iv5.getTag().equals("0")){
                    iv5.setBackgroundColor(getResources().getColor(R.color.red));
                    iv5.setTag("1");
                }

                break;
            case R.id.linear_6:

                if(iv6.getTag().equals("1")){
                    iv6.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv6.setTag("0");
                }else if (iv6.getTag().equals("0")){
                    iv6.setBackgroundColor(getResources().getColor(R.color.red));
                    iv6.setTag("1");
                }

                break;
            case R.id.linear_7:

                if(iv7.getTag().equals("1")){
                    iv7.setBackgroundColor(getResources().getColor(R.color.gray));
                    iv7.setTag("0");
                }else if (iv7.getTag().equals("0")){
                    iv7.setBackgroundColor(getResources().getColor(R.color.red));
                    iv7.setTag("1");
                }
                break;

            case R.id.open:
                // Both flags move together, so the same value is sent whichever setup call runs;
                // the tapped button gets the landi background and the other gets button_bg_o.
                switchgear=true;
                arming=true;
                open.setBackgroundResource(R.drawable.landi);
                close.setBackgroundResource(R.drawable.button_bg_o);
                break;

            case R.id.close:
                switchgear=false;
                arming=false;
                close.setBackgroundResource(R.drawable.landi);
                open.setBackgroundResource(R.drawable.button_bg_o);

                break;


        }
    }



    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // A null bean means no parsed reply. For command IDs 40001 to 40999 the loading view is
        // dropped and getOwonError's text is shown; other null replies are ignored.
        if (baseBean == null) {
            if (commandID >= 40001 && commandID <= 40999) {
                dismissLoading();
                toast(getOwonError(commandID, true));
            }
            return;
        }
        switch (commandID) {

            // Power, schedule-count and schedule-query replies are only cast here; nothing is done
            // with them.
            case 1123:
                z_UpdateSmartPlugPowerBean powerbean=(z_UpdateSmartPlugPowerBean)baseBean;
                break;
            case 1124:
                z_SmartPlugQueryScheduleCountBean scheduleCountBean=(z_SmartPlugQueryScheduleCountBean)baseBean;
                break;
            case 1125:
                z_SmartPlugQueryScheduleBean scheduleBean=(z_SmartPlugQueryScheduleBean)baseBean;
                break;
            //能源
            case 1126:
                // Loading is dismissed before the result check, so it closes on success and
                // failure alike. On success the energy action is broadcast before the screen
                // finishes.
                dismissLoading();
                System.out.println("能源设备计划表修改");
                if (baseBean.isResult()){
                    Intent intent = new Intent("com.nengyuan.delete");
                    sendBroadcast(intent);
                    finish();
                }else {
                    Toast.makeText(this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                }

                break;
            //光电
            case 1146:
                // Same flow as 1126 for light schedules, with its own broadcast action.
                dismissLoading();
                if (baseBean.isResult()){
                    Intent intent = new Intent("com.guangdian.delete");
                    sendBroadcast(intent);
                    finish();
                }else {
                    Toast.makeText(this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                }
                break;
            //安防
            case 1183:
                dismissLoading();
                if (baseBean.isResult()){
                    Intent intent = new Intent("com.anfang.delete");
                    sendBroadcast(intent);
                    finish();
                }else {
                    Toast.makeText(this, baseBean.getDescription(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


    //获取星期几
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void SetWeek() {
        //值
        if (iv1.getTag().equals("1")){
            // Icons map to cells in reverse: iv6 goes to 0 down to iv1 at 5, with iv7 at 6. Read
            // high to low, the bits are Saturday through Monday, then Sunday as the lowest.
            weekArry[5] = 1;
        }else if (iv1.getTag().equals("0")){
            weekArry[5] = 0;
        }

        if (iv2.getTag().equals("1")){
            weekArry[4] = 1;
        }else if (iv2.getTag().equals("0")){
            weekArry[4] = 0;
        }

        if (iv3.getTag().equals("1")){
            weekArry[3] = 1;
        }else if (iv3.getTag().equals("0")){
            weekArry[3] = 0;
        }

        if (iv4.getTag().equals("1")){
            weekArry[2] = 1;
        }else if (iv4.getTag().equals("0")){
            weekArry[2] = 0;
        }

        if (iv5.getTag().equals("1")){
            weekArry[1] = 1;
        }else if (iv5.getTag().equals("0")){
            weekArry[1] = 0;
        }
        if (iv6.getTag().equals("1")){
            weekArry[0] = 1;
        }else if (iv6.getTag().equals("0")){
            weekArry[0] = 0;
        }
        if (iv7.getTag().equals("1")){
            weekArry[6] = 1;
        }else if (iv7.getTag().equals("0")){
            weekArry[6] = 0;
        }
        // Joins the cells into a binary string, most significant first, and parses it in base 2.
        // Monday and Sunday give "0000011", i.e. 3; no day gives 0 and all seven give 127.
        String week = "";
        for (int str : weekArry) {
            week += str;
            System.out.println("取出来的数组里的数字--" + week);
        }
        // 二进制字符串转十进制
        weekcount = Integer.valueOf(week, 2).toString();
        System.out.println("转十进制-----" + weekcount);
    }

    //转成时间
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void GetnewTime() {
        int hour;
        int min;
        // getHour and getMinute exist from API 23, so older versions use getCurrentHour and
        // getCurrentMinute.
        if(Build.VERSION.SDK_INT>22) {
            hour = timePicker.getHour();
            min = timePicker.getMinute();
        } else {
            hour= timePicker.getCurrentHour();
            min= timePicker.getCurrentMinute();
        }
        // Minutes since midnight, 0 to 1439; e.g. 07:30 gives 450.
        newtime = hour*60+min;

        System.out.println("转换的时间小时-----" + hour);
        System.out.println("转换的时间-----" + newtime);

    }


}
