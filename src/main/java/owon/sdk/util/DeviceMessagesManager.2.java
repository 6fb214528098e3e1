package owon.sdk.util;

import android.content.Context;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import owon.sdk.db.DBOwonHandler;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SmartLightQueryScheduleBean;
import owon.sdk.entity.z_SmartLightQueryScheduleCountBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleCountBean;
import owon.sdk.entity.z_TrackPlugQueryScheduleBean;
import owon.sdk.entity.z_TrackPlugQueryScheduleCountBean;
import owon.sdk.socket.RequestUtil;

/**
 * This class forwards device commands to the RequestUtil singleton. As a socket observer, it also
 * relays socket errors to mHandler. All methods share one lazily created preference helper.
 */
public class DeviceMessagesManager implements SocketObserver {
    private SharePreferenceUtil mSharePreferenceUtil;

    @Override
    public void doError(int error) {//socket错误监听
        // Socket error codes are passed on unchanged.
        handlerMsg(error);
    }

    //处理错误消息
    public void handlerMsg(int msg) {
        // The code becomes the handler message's what. Socket error codes and 40016 share this one
        // space.
        mHandler.sendEmptyMessage(msg);
    }

    private Timer m_Timer;
    private TimerTask m_Task;
    //超时定时器：35秒后发出消息并清空设备列表

    //获取设备列表
    public void GetEpList() {
        // The request is sent before the timeout is armed; the timeout does not wait on any reply.
        RequestUtil.getInstance().ZigBeeGetEPList();
        // Any earlier timer and task are dropped, so only the latest request's timeout can fire.
        if (m_Timer != null) {
            m_Timer.cancel();
            m_Timer = null;
        }

        if (m_Task != null) {
            m_Task.cancel();
            m_Task = null;
        }
        // A new Timer is needed each time, because a cancelled Timer cannot schedule again.
        m_Timer = new Timer();
        m_Task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, not the caller's. Message 40016 is
                // sent through the handler and the stored device list is cleared. Calling
                // cancelTimer within 35 s stops both.
                handlerMsg(40016);
                // Cancelling the timer from inside its own task lets this run finish, and no
                // further tasks run on it.
                cancelTimer();//取消定时器
                DBOwonHandler.getInstance().cleareplist();
            }
        };
        // The task fires once, 35000 ms (35 s) after the request.
        m_Timer.schedule(m_Task, 35000);
    }

    //取消定时器
    public void cancelTimer() {
        // Only the timer is cancelled and cleared, which also discards its pending task. m_Task
        // keeps its reference until the next GetEpList.
        if (m_Timer != null) {
            m_Timer.cancel();
            m_Timer = null;
        }
    }

    //查询设备状态
    public void getDeviceState(DeviceInfoBean infobean, int cache) {
        // A single device is wrapped in one-element arrays for the multi-device request; the four
        // arrays stay index-aligned.
        String[] ieee = new String[]{infobean.getIeee()};
        int[] ep = new int[]{infobean.getEp()};
        int[] deviceType = new int[]{infobean.getDeviceType()};
        int[] zoneType = new int[]{infobean.getIasZone()};
        RequestUtil.getInstance().MultideviceRequest(ieee, ep, deviceType, zoneType, cache);
    }

    //设备开关控制
    public void setUpSwitch(DeviceInfoBean infobean, Boolean switchgear) {
        // Device types not listed here send nothing.
        switch (infobean.getDeviceType()) {
            case 0x0100:
            case 0x0101:
            case 0x0102:
            case 0x0220:
                RequestUtil.getInstance().SmartLightSetupSwitchgear(infobean.getIeee(), infobean.getEp(), switchgear);
                break;
            // 0xFF51 and 0x0051 both use the TrackPlug command.
            case 0xFF51:
                RequestUtil.getInstance().TrackPlugSetupSwitchgear(infobean.getIeee(), infobean.getEp(), switchgear);
                break;
            case 0x0009:
                RequestUtil.getInstance().SmartPlugSetupSwitchgear(infobean.getIeee(), infobean.getEp(), switchgear);
                break;
            case 0x0051:
                RequestUtil.getInstance().TrackPlugSetupSwitchgear(infobean.getIeee(), infobean.getEp(), switchgear);
                break;
            default:
                break;
        }
    }

    //设备重命名
    public void renameDevice(DeviceInfoBean infobean, String newname) {
        RequestUtil.getInstance().ZigBeeRenameDevice(infobean.getIeee(), infobean.getEp(), newname);
    }

    //删除网关上的设备
    public void deleteDevice(DeviceInfoBean infobean) {
        RequestUtil.getInstance().ZigBeeDeleteDevice(infobean.getIeee(), infobean.getEp());
    }

    //查询网络状态
    public void ZigBeeQueryNetStatus() {
        RequestUtil.getInstance().ZigBeeQueryNetStatus();
    }

    //查找设备，触发设备进入identify状态
    public void identifyDevice(DeviceInfoBean infobean, int time) {
        RequestUtil.getInstance().ZigBeeIdentifyDevice(infobean.getIeee(), infobean.getEp(), time);
    }

    //智能灯泡调节亮度
    public void SmartLightSetBrightness(DeviceInfoBean infobean, int brightnessvalue) {
        RequestUtil.getInstance().SmartLightSetBrightness(infobean.getIeee(), infobean.getEp(), brightnessvalue);
    }

    //获取灯泡亮度状态，Info界面
    public void SmartLightGetBrightness(DeviceInfoBean infobean, int cache) {
        RequestUtil.getInstance().SmartLightGetBrightness(infobean.getIeee(), infobean.getEp(), cache);
    }

    //设置灯泡色温值
    public void SmartLightSetColorTemp(DeviceInfoBean infobean, int colortempvalue) {
        RequestUtil.getInstance().SmartLightSetColorTemp(infobean.getIeee(), infobean.getEp(), colortempvalue);
    }

    //获取灯泡色温值，Info界面
    public void SmartLightGetColorTemp(DeviceInfoBean infobean, int cache) {
        RequestUtil.getInstance().SmartLightGetColorTemp(infobean.getIeee(), infobean.getEp(), cache);
    }

    //获取RGB灯颜色值，Info界面
    public void SmartLightGetRGB(DeviceInfoBean infobean, int cache) {
        RequestUtil.getInstance().SmartLightGetRGB(infobean.getIeee(), infobean.getEp(), cache);
    }

    //获取色彩模式，Info界面
    public void SmartLightGetColorMode(String ieee, int ep, int cache) {
        RequestUtil.getInstance().SmartLightGetColorMode(ieee, ep, cache);
    }

    //获取色彩能力，Info界面
    public void SmartLightGetColorCapability(String ieee, int ep, int cache) {
        RequestUtil.getInstance().SmartLightGetColorCapability(ieee, ep, cache);
    }

    //设置RGB灯颜色
    public void SmartLightSetRGB(DeviceInfoBean infobean, int colorvalue) {
        // The packed colour value is split into separate x and y values before sending.
        int xValue = new ColorXYUtil().ColorValuetoX(colorvalue);
        int yValue = new ColorXYUtil().ColorValuetoY(colorvalue);
        RequestUtil.getInstance().SmartLightSetRGB(infobean.getIeee(), infobean.getEp(), xValue, yValue);
    }

    //查询智能灯泡联动规则个数
    public void SmartLightQueryLinkageScheduleCount() {
        RequestUtil.getInstance().SmartLightQueryLinkageScheduleCount();
    }

    //查看联动规则
    public void SmartLightQueryLinkageSchedule(int startNum, int count) {
        RequestUtil.getInstance().SmartLightQueryLinkageSchedule(startNum, count);
    }

    //创建联动规则
    public void SmartLightAddLinkageSchedule(Context context, DeviceInfoBean infobean, List<DeviceInfoBean> triggerBean,
                                             int startTime, int endTime, boolean won, String effectiveDate, int scheduleValue) {
        String actuatorIeee = infobean.getIeee();
        int actuatorEp = infobean.getEp();
        // An empty trigger list gives zero-length arrays, and the request is still sent.
        String triggerieee[] = new String[triggerBean.size()];
        int triggerep[] = new int[triggerBean.size()];
        for (int i = 0; i < triggerBean.size(); i++) {
            triggerieee[i] = triggerBean.get(i).getIeee();
            triggerep[i] = triggerBean.get(i).getEp();
        }
        // A full-day window (0 to 1440) is sent as is, with no timezone shift, and does not touch
        // context. Every other window reads the timezone from preferences, so context must be
        // non-null on the first such call.
        if (startTime == 0 && endTime == 1440) {//一天的定时从网关到手机，不用先换算
            RequestUtil.getInstance().SmartLightAddLinkageSchedule(actuatorIeee, actuatorEp, triggerieee, triggerep, startTime, endTime, won, effectiveDate, scheduleValue);
        } else {
            // The helper is created once from the application context and reused by every later
            // call, whatever context those calls pass.
            if (mSharePreferenceUtil == null) {
                mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
            }
            //按时区把本地分钟数换算为网关时间
            float timezone = mSharePreferenceUtil.getTimezone();
            // The gateway expects schedule times shifted by the stored timezone, in hours; times
            // are minutes of the day. Assigning the float product back into the int drops any
            // fraction. Example: timezone 8, start 60 and end 600 become -420 and 120.
            startTime -= timezone * 60;
            endTime -= timezone * 60;
            // A negative start wraps to the previous day by adding 1440. Only a local start of 0,
            // which lands exactly on -timezone*60 for a whole-hour timezone, keeps its negative
            // value. In the example, -420 becomes 1020.
            if (startTime < 0 && startTime != -((int) timezone) * 60) {
                startTime += 1440;
            }
            // With a negative timezone the shift can pass the end of the day. Example: timezone -5
            // and start 1400 give 1700, which wraps to 260. A value of exactly 1440 is kept.
            if (startTime > 1440) {
                startTime -= 1440;
            }
            // The end time wraps the same way, so it lands within 0..1440.
            if (endTime < 0) {
                endTime += 1440;
            }
            if (endTime > 1440) {
                endTime -= 1440;
            }
            // A window that crosses midnight is sent with a negative start, counted back from
            // midnight. Example: start 1020 and end 120 give start -420 and end 120.
            if (startTime > endTime) {
                startTime = -(1440 - startTime);
            }
            RequestUtil.getInstance().SmartLightAddLinkageSchedule(actuatorIeee, actuatorEp, triggerieee, triggerep,
                    startTime, endTime, won, effectiveDate, scheduleValue);
        }
    }

    //删除联动规则
    public void SmartLightDeleteLinkageSchedule(DeviceInfoBean infobean, List<DeviceInfoBean> triggerBean,
                                                int index, int deleteAll, boolean won, String effectiveDate) {
        String actuatorIeee = infobean.getIeee();
        int actuatorEp = infobean.getEp();
        String triggerieee[] = new String[triggerBean.size()];
        int triggerep[] = new int[triggerBean.size()];
        for (int i = 0; i < triggerBean.size(); i++) {
            triggerieee[i] = triggerBean.get(i).getIeee();
            triggerep[i] = triggerBean.get(i).getEp();
        }
        RequestUtil.getInstance().SmartLightDeleteLinkageSchedule(actuatorIeee, actuatorEp,
                triggerieee, triggerep, index, deleteAll, won, effectiveDate);
    }

    //灯泡定时程序查询
    public void SmartLightQuerySchedule(z_SmartLightQueryScheduleCountBean infobean, Context context, int infodAddress, int addressCount) {
        // Query methods still create the preference helper, so the first context passed here fixes
        // it for later schedule calls.
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().SmartLightQuerySchedule(infobean.getIeee(), infobean.getEp(), infodAddress, addressCount);
    }

    //查询灯泡定时程序个数
    public void SmartLightQueryScheduleCount(DeviceInfoBean infobean) {
        RequestUtil.getInstance().SmartLightQueryScheduleCount(infobean.getIeee(), infobean.getEp());
    }

    //删除灯泡中的一个定时程序
    public void SmartLightDeleteOneSchedule(z_SmartLightQueryScheduleBean queryBean, int listItem, boolean switchGear, boolean mPostion, Context context) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        // listItem must be a row index in the queried value table, or the array access throws.
        // Columns 0 and 1 of that row are sent together with the stored timezone, DST and area.
        RequestUtil.getInstance().SmartLightDeleteOneSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

    //使能灯泡中的一个定时程序
    public void SmartLightEnableOneSchedule(z_SmartLightQueryScheduleBean queryBean, int listItem, boolean switchGear, boolean mPostion, Context context) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().SmartLightEnableOneSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

    //修改灯泡中的一个定时程序
    public void SmartLightChangeSchedule(z_SmartLightQueryScheduleBean queryBean, Context context,
                                         int listItem, boolean switchGear, boolean mPostion,
                                         int week, int time, boolean on) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        // Unlike delete and enable, a change also sends week, time, on and a fixed true, after the
        // same row columns 0 and 1.
        RequestUtil.getInstance().SmartLightChangeSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, week, time, on, true, mSharePreferenceUtil.getTimezone(),
                mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());

    }

    //添加灯泡定时程序
    public void SmartLightSetupSchedule(DeviceInfoBean infoBean, Context context, int week, int time, boolean on) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().SmartLightSetupSchedule(infoBean.getIeee(), infoBean.getEp(), week, time, on,
                mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

    //灯泡状态查询
    public void SmartLightQueryState(DeviceInfoBean infoBean) {
        RequestUtil.getInstance().SmartLightQueryState(infoBean.getIeee(), infoBean.getEp());
    }

    //SmartPlug状态查询
    public void SmartPlugQueryStatus(DeviceInfoBean infoBean) {
        RequestUtil.getInstance().SmartPlugQueryStatus(infoBean.getIeee(), infoBean.getEp());
    }

    //TrackPlug状态查询
    public void TrackPlugQueryState(DeviceInfoBean infoBean) {
        RequestUtil.getInstance().TrackPlugQueryState(infoBean.getIeee(), infoBean.getEp());
    }

    //SmartPlug电量查询
    public void SmartPlugQueryPower(DeviceInfoBean infobean) {
        RequestUtil.getInstance().SmartPlugQueryPower(infobean.getIeee(), infobean.getEp());
    }

    //TrackPlug电量查询
    public void TrackPlugQueryPower(DeviceInfoBean infobean) {
        RequestUtil.getInstance().TrackPlugQueryPower(infobean.getIeee(), infobean.getEp());
    }

    //SmartPlug重置电量
    public void resetPlugPower(DeviceInfoBean infobean) {
        RequestUtil.getInstance().SmartPlugClearPower(infobean.getIeee(), infobean.getEp());
    }

    //TrackPlug重置电量
    public void resetTrackPlugPower(DeviceInfoBean infobean) {
        RequestUtil.getInstance().TrackPlugClearPower(infobean.getIeee(), infobean.getEp());
    }

    //Plug定时程序查询
    public void SmartPlugQuerySchedule(z_SmartPlugQueryScheduleCountBean infobean, Context context, int infodAddress, int addressCount) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().SmartPlugQuerySchedule(infobean.getIeee(), infobean.getEp(), infodAddress, addressCount);
    }

    //TrackPlug定时程序查询
    public void TrackPlugQuerySchedule(z_TrackPlugQueryScheduleCountBean infobean, Context context, int infodAddress, int addressCount) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().TrackPlugQuerySchedule(infobean.getIeee(), infobean.getEp(), infodAddress, addressCount);
    }

    //Plug查询定时程序个数
    public void SmartPlugQueryScheduleCount(DeviceInfoBean infobean) {
        RequestUtil.getInstance().SmartPlugQueryScheduleCount(infobean.getIeee(), infobean.getEp());
    }

    //TrackPlug查询定时程序个数
    public void TrackPlugQueryScheduleCount(DeviceInfoBean infobean) {
        RequestUtil.getInstance().TrackPlugQueryScheduleCount(infobean.getIeee(), infobean.getEp());
    }

    //Plug删除一个定时程序
    public void SmartPlugDeleteOneSchedule(z_SmartPlugQueryScheduleBean queryBean, int listItem, boolean switchGear, boolean mPostion, Context context) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().SmartPlugDeleteOneSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

    //TrackPlug删除一个定时程序
    public void TrackPlugDeleteOneSchedule(z_TrackPlugQueryScheduleBean queryBean, int listItem, boolean switchGear, boolean mPostion, Context context) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().TrackPlugDeleteOneSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

    //Plug使能一个定时程序
    public void SmartPlugEnableOneSchedule(z_SmartPlugQueryScheduleBean queryBean, int listItem, boolean switchGear, boolean mPostion, Context context) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().SmartPlugEnableOneSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

    //TrackPlug使能一个定时程序
    public void TrackPlugEnableOneSchedule(z_TrackPlugQueryScheduleBean queryBean, int listItem, boolean switchGear, boolean mPostion, Context context) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().TrackPlugEnableOneSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

    //修改Plug定时程序
    public void SmartPlugChangeSchedule(z_SmartPlugQueryScheduleBean queryBean, Context context,
                                        int listItem, boolean switchGear, boolean mPostion,
                                        int week, int time, boolean on) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().SmartPlugChangeSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, week, time, on, true, mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

    //修改TrackPlug定时程序
    public void TrackPlugChangeSchedule(z_TrackPlugQueryScheduleBean queryBean, Context context,
                                        int listItem, boolean switchGear, boolean mPostion,
                                        int week, int time, boolean on) {

        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        RequestUtil.getInstance().TrackPlugChangeSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, week, time, on, true, mSharePreferenceUtil.getTimezone(),
                mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
    }

}
