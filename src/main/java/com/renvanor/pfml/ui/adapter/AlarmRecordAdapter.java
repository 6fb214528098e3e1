/*
 * Binds alarm log entries to list rows, showing the device name, the report time, and an icon and
 * status text chosen by the entry's zone type. BaseQuickAdapter calls convert once per row, and
 * convert hands the raw status integer to one of seven private decoders picked by zone type. All
 * decoders share one scheme: bits 0–1 give the sensor-specific reading, then bits 2, 3, 6, 7, 8
 * and 9, tested in that order, each overwrite it with a device-state message. The highest set bit
 * among those therefore decides the text.
 */
package com.renvanor.pfml.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.pub.hb.R;
import com.renvanor.pfml.util.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import owon.sdk.entity.LogInfoBean1;

public class AlarmRecordAdapter extends BaseQuickAdapter<LogInfoBean1, BaseViewHolder> {

    /**
     * Shared formatter that puts the date and the time on separate lines of one text view;
     * AnfangRecordAdapter formats its rows with this same instance.
     */
    public static final DateFormat LOG_RECORD_DATE = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");

    protected Context mContext;

    /**
     * The list may be null, as the annotation allows, and goes to the base adapter together with
     * the row layout.
     */
    public AlarmRecordAdapter(Context context, @Nullable List<LogInfoBean1> data) {
        super(R.layout.item_alarm_record, data);
        mContext = context;
    }

    /**
     * The raw utc value is converted by DateUtils.owonTimeSecond2Date before LOG_RECORD_DATE
     * formats it. Every switch branch, including the default, sets both the icon and the status
     * text, so a recycled row never keeps values from its previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, LogInfoBean1 item) {
        helper.setText(R.id.deviceName, item.getName());
        //上报时间
        helper.setText(R.id.deviceTime, AlarmRecordAdapter.LOG_RECORD_DATE.format(DateUtils.owonTimeSecond2Date
                (item.getUtc())));
        //根据不同类型设置不同的img
        switch (item.getZoneType()) {

            // Zone type 13 uses the zhendong icon with the motion decoder; 45 below reuses that
            // icon with the vibrate decoder, so only the text tells the two apart.
            case 13:
                helper.setImageResource(R.id.deviceLogo, R.mipmap.zhendong);

                helper.setText(R.id.deviceThing,SecurityUpdateStatusMotion(item.getStatus()));
                break;

            case 21:
                helper.setImageResource(R.id.deviceLogo, R.mipmap.dooranfang);

                helper.setText(R.id.deviceThing,SecurityUpdateStatusDoor(item.getStatus()));
                break;

            case 40:
                helper.setImageResource(R.id.deviceLogo, R.mipmap.sensor);
                helper.setText(R.id.deviceThing,SecurityUpdateStatusSmoke(item.getStatus()));
                break;

            case 42:
                helper.setImageResource(R.id.deviceLogo, R.mipmap.loushui);

                helper.setText(R.id.deviceThing,SecurityUpdateStatusWater(item.getStatus()));
                break;

            case 43:
                helper.setImageResource(R.id.deviceLogo, R.mipmap.louqi);

                helper.setText(R.id.deviceThing,SecurityUpdateStatusGas(item.getStatus()));
                break;

            case 45:
                helper.setImageResource(R.id.deviceLogo, R.mipmap.zhendong);

                helper.setText(R.id.deviceThing,SecurityUpdateStatusVibrate(item.getStatus()));
                break;

            // Zone type 549 shares the sensor icon with 40 but uses the siren decoder, whose
            // baseline strings differ from every other decoder's.
            case 549:
                helper.setImageResource(R.id.deviceLogo, R.mipmap.sensor);

                helper.setText(R.id.deviceThing,SecurityUpdateStatusSiren(item.getStatus()));
                break;

            // Unknown zone types clear the icon and text, so nothing shown for a recycled row's
            // previous item is left behind.
            default:
                helper.setImageDrawable(R.id.deviceLogo, null);
                helper.setText(R.id.deviceThing, "");
                break;
        }


    }

    /**
     * Decoder for zone type 21. Each matching check overwrites the string, so the result is the
     * message of the highest set bit among 2, 3, 6, 7, 8 and 9, otherwise the bits 0–1 reading.
     * Example: 0x0D (binary 1101) sets bits 0, 2 and 3; bit 0 gives "门磁开启", bit 2 replaces it with
     * "设备被拆解", then bit 3 with "设备电量低", which is returned. Bits 4, 5 and anything above 9 are
     * never tested.
     */
    private String SecurityUpdateStatusDoor(int afUpdateStatus)
    {
        String DoorValueString="门磁关闭";
        // Masking with 3 keeps bits 0 and 1; any nonzero result counts, so the values 1, 2 and 3
        // all give the same text.
        Integer Door_bit0_1 = afUpdateStatus&3;
        if(Door_bit0_1!=0)
        {
            DoorValueString="门磁开启";
        }

        // Each mask below isolates one bit, so comparing with the same constant is a plain is-set
        // test; the boxed Integer compares by value because == against an int literal unboxes it.
        Integer Door_bit2 = afUpdateStatus&4;
        if(Door_bit2==0x04)
        {
            DoorValueString="设备被拆解";
        }
        Integer Door_bit3 = afUpdateStatus&8;
        if(Door_bit3==0x08)
        {
            DoorValueString="设备电量低";
        }
        Integer Door_bit6 = afUpdateStatus&64;
        if(Door_bit6==0x40)
        {
            DoorValueString="设备故障";
        }
        Integer Door_bit7 = afUpdateStatus&128;
        if(Door_bit7==0x80)
        {
            DoorValueString="电源故障";
        }
        Integer Door_bit8 = afUpdateStatus&256;
        if(Door_bit8==0x100)
        {
            DoorValueString="测试模式";
        }
        Integer Door_bit9 = afUpdateStatus&512;
        if(Door_bit9==0x200)
        {
            DoorValueString="电池有缺陷";
        }
        return DoorValueString;

    }


    /**
     * Decoder for zone type 13, with the same bit layout and override order as the door decoder;
     * only the default string and the bits 0–1 message differ.
     */
    private String SecurityUpdateStatusMotion(int afUpdateStatus)
    {
        String MotionValueString="未检测到异常";
        Integer Motion_bit0_1 = afUpdateStatus&3;
        if(Motion_bit0_1!=0)
        {
            MotionValueString="检测到异常活动";
        }

        Integer Motion_bit2 = afUpdateStatus&4;
        if(Motion_bit2==0x04)
        {
            MotionValueString="设备被拆解";
        }
        Integer Motion_bit3 = afUpdateStatus&8;
        if(Motion_bit3==0x08)
        {
            MotionValueString="设备电量低";
        }
        Integer Motion_bit6 = afUpdateStatus&64;
        if(Motion_bit6==0x40)
        {
            MotionValueString="设备故障";
        }
        Integer Motion_bit7 = afUpdateStatus&128;
        if(Motion_bit7==0x80)
        {
            MotionValueString="电源故障";
        }
        Integer Motion_bit8 = afUpdateStatus&256;
        if(Motion_bit8==0x100)
        {
            MotionValueString="测试模式";
        }
        Integer Motion_bit9 = afUpdateStatus&512;
        if(Motion_bit9==0x200)
        {
            MotionValueString="电池有缺陷";
        }
        return MotionValueString;

    }

    /**
     * Water variant for zone type 42; a status of 0 returns "未检测到异常".
     */
    private String SecurityUpdateStatusWater(int afUpdateStatus)
    {
        String WaterValueString="未检测到异常";
        Integer Water_bit0_1 = afUpdateStatus&3;
        if(Water_bit0_1!=0)
        {
            WaterValueString="检测到漏水";
        }

        Integer Water_bit2 = afUpdateStatus&4;
        if(Water_bit2==0x04)
        {
            WaterValueString="设备被拆解";
        }
        Integer Water_bit3 = afUpdateStatus&8;
        if(Water_bit3==0x08)
        {
            WaterValueString="设备电量低";
        }
        Integer Water_bit6 = afUpdateStatus&64;
        if(Water_bit6==0x40)
        {
            WaterValueString="设备故障";
        }
        Integer Water_bit7 = afUpdateStatus&128;
        if(Water_bit7==0x80)
        {
            WaterValueString="电源故障";
        }
        Integer Water_bit8 = afUpdateStatus&256;
        if(Water_bit8==0x100)
        {
            WaterValueString="测试模式";
        }
        Integer Water_bit9 = afUpdateStatus&512;
        if(Water_bit9==0x200)
        {
            WaterValueString="电池有缺陷";
        }
        return WaterValueString;

    }


    /**
     * Vibrate variant for zone type 45; by the same override order, a low-battery bit replaces a
     * reading from bits 0–1.
     */
    private String SecurityUpdateStatusVibrate(int afUpdateStatus)
    {
        String VibrateValueString="未检测到异常";
        Integer Vibrate_bit0_1 = afUpdateStatus&3;
        if(Vibrate_bit0_1!=0)
        {
            VibrateValueString="检测到震动";
        }

        Integer Vibrate_bit2 = afUpdateStatus&4;
        if(Vibrate_bit2==0x04)
        {
            VibrateValueString="设备被拆解";
        }
        Integer Vibrate_bit3 = afUpdateStatus&8;
        if(Vibrate_bit3==0x08)
        {
            VibrateValueString="设备电量低";
        }
        Integer Vibrate_bit6 = afUpdateStatus&64;
        if(Vibrate_bit6==0x40)
        {
            VibrateValueString="设备故障";
        }
        Integer Vibrate_bit7 = afUpdateStatus&128;
        if(Vibrate_bit7==0x80)
        {
            VibrateValueString="电源故障";
        }
        Integer Vibrate_bit8 = afUpdateStatus&256;
        if(Vibrate_bit8==0x100)
        {
            VibrateValueString="测试模式";
        }
        Integer Vibrate_bit9 = afUpdateStatus&512;
        if(Vibrate_bit9==0x200)
        {
            VibrateValueString="电池有缺陷";
        }
        return VibrateValueString;

    }

    /**
     * Smoke variant for zone type 40, identical in structure to the others.
     */
    private String SecurityUpdateStatusSmoke(int afUpdateStatus)
    {
        String SmokeValueString="未检测到异常";
        Integer Smoke_bit0_1 = afUpdateStatus&3;
        if(Smoke_bit0_1!=0)
        {
            SmokeValueString="检测到烟雾";
        }

        Integer Smoke_bit2 = afUpdateStatus&4;
        if(Smoke_bit2==0x04)
        {
            SmokeValueString="设备被拆解";
        }
        Integer Smoke_bit3 = afUpdateStatus&8;
        if(Smoke_bit3==0x08)
        {
            SmokeValueString="设备电量低";
        }
        Integer Smoke_bit6 = afUpdateStatus&64;
        if(Smoke_bit6==0x40)
        {
            SmokeValueString="设备故障";
        }
        Integer Smoke_bit7 = afUpdateStatus&128;
        if(Smoke_bit7==0x80)
        {
            SmokeValueString="电源故障";
        }
        Integer Smoke_bit8 = afUpdateStatus&256;
        if(Smoke_bit8==0x100)
        {
            SmokeValueString="测试模式";
        }
        Integer Smoke_bit9 = afUpdateStatus&512;
        if(Smoke_bit9==0x200)
        {
            SmokeValueString="电池有缺陷";
        }
        return SmokeValueString;

    }

    /**
     * Siren variant for zone type 549; its default reading is "工作正常", and any of bits 0–1 gives
     * "工作异常".
     */
    private String SecurityUpdateStatusSiren(int afUpdateStatus)
    {
        String SirenValueString="工作正常";
        Integer Siren_bit0_1 = afUpdateStatus&3;
        if(Siren_bit0_1!=0)
        {
            SirenValueString="工作异常";
        }

        Integer Siren_bit2 = afUpdateStatus&4;
        if(Siren_bit2==0x04)
        {
            SirenValueString="设备被拆解";
        }
        Integer Siren_bit3 = afUpdateStatus&8;
        if(Siren_bit3==0x08)
        {
            SirenValueString="设备电量低";
        }
        Integer Siren_bit6 = afUpdateStatus&64;
        if(Siren_bit6==0x40)
        {
            SirenValueString="设备故障";
        }
        Integer Siren_bit7 = afUpdateStatus&128;
        if(Siren_bit7==0x80)
        {
            SirenValueString="电源故障";
        }
        Integer Siren_bit8 = afUpdateStatus&256;
        if(Siren_bit8==0x100)
        {
            SirenValueString="测试模式";
        }
        // Bit 9 is tested last in every decoder, so when set it overrides every other message.
        Integer Siren_bit9 = afUpdateStatus&512;
        if(Siren_bit9==0x200)
        {
            SirenValueString="电池有缺陷";
        }
        return SirenValueString;

    }

    /**
     * Gas variant for zone type 43. Example: 0x201 sets bits 0 and 9, so the leak message is
     * replaced and "电池有缺陷" is returned.
     */
    private String SecurityUpdateStatusGas(int afUpdateStatus)
    {
        String GasValueString="未检测到异常";
        Integer Gas_bit0_1 = afUpdateStatus&3;
        if(Gas_bit0_1!=0)
        {
            GasValueString="检测到气体泄漏";
        }

        Integer Gas_bit2 = afUpdateStatus&4;
        if(Gas_bit2==0x04)
        {
            GasValueString="设备被拆解";
        }
        Integer Gas_bit3 = afUpdateStatus&8;
        if(Gas_bit3==0x08)
        {
            GasValueString="设备电量低";
        }
        Integer Gas_bit6 = afUpdateStatus&64;
        if(Gas_bit6==0x40)
        {
            GasValueString="设备故障";
        }
        Integer Gas_bit7 = afUpdateStatus&128;
        if(Gas_bit7==0x80)
        {
            GasValueString="电源故障";
        }
        Integer Gas_bit8 = afUpdateStatus&256;
        if(Gas_bit8==0x100)
        {
            GasValueString="测试模式";
        }
        Integer Gas_bit9 = afUpdateStatus&512;
        if(Gas_bit9==0x200)
        {
            GasValueString="电池有缺陷";
        }
        return GasValueString;

    }

}
