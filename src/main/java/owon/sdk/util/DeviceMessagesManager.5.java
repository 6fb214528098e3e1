package owon.sdk.util;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brinodex.www.Resolve;
import com.brinodex.www.SocketAPI;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import owon.sdk.entity.ActionInfoBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.GeneralLinkageActuator;
import owon.sdk.entity.GeneralLinkageScheduleBean;
import owon.sdk.entity.GeneralLinkageScheduleListBean;
import owon.sdk.entity.GeneralLinkageTrigger;
import owon.sdk.entity.HvacDeviceListReturnBean;
import owon.sdk.entity.LinkageScheduleBean;
import owon.sdk.entity.LinkageScheduleListBean;
import owon.sdk.entity.LogDeviceInfoBean;
import owon.sdk.entity.LogDeviceListBean;
import owon.sdk.entity.LogInfoBean1;
import owon.sdk.entity.SecurityActionListBean;
import owon.sdk.entity.SecurityRecordListBean;
import owon.sdk.http.OwonHttpClient;

/**
 * Keeps the cached endpoint list and the latest security beans, and reports completion through
 * numeric message codes and the listener.
 */
public class DeviceMessagesManager implements SocketObserver {

    private SocketAPI mSocketAPI;
    private SharePreferenceUtil mSharePreferenceUtil;
    private SocketMessageListener mSocketMessageListener;

    private EPListBean mEplistbean;   //设备列表
    /**
     * Page buffers: one for the initial list query and one for updates. Each is filled by dbEPList
     * and emptied on completion or timeout.
     */
    private List<DeviceInfoBean> get_eplist = new ArrayList<DeviceInfoBean>();
    private List<DeviceInfoBean> update_eplist = new ArrayList<DeviceInfoBean>();
    private Timer get_Timer, update_Timer;
    private TimerTask get_Task, update_Task;

    public void resolveGetArm(String data) {
        // A new bean replaces the previous one on every call, so earlier results are not merged.
        securityactionlistbean = new SecurityActionListBean();
        List<ActionInfoBean> listActionInfoBeans = new ArrayList<ActionInfoBean>();
        if (!data.isEmpty()) {
            JSONTokener jsonParser = new JSONTokener(data);
            try {
                JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
                if (jsonObj.optBoolean("result")) {
					/*
					 * sequence 索引 rpage 当前页码 rpagecount 总页数 rcount 记录总数 rlist 记录 alarm
					 * 告警类型 0-fire 1-water 2-gas 3-emergency 4-intrution 5-burglar
					 * astatus 区域告警、布防状态 bit0~bit6 分别代表 group0~group6 bit0=1
					 * 表示group0 已告警 bit7=0 代表双向告警 1 代表单向告警，实时更新 ieee 记录触发者地址
					 * utc 触发时间
					 */
                    JSONObject job = jsonObj.getJSONObject("response");
                    int mRpage = job.getInt("rpage");
                    int mRpagecount = job.getInt("rpagecount");
                    int mRcount = job.getInt("rcount");
                    securityactionlistbean.setRpage(mRpage);
                    securityactionlistbean.setRpagecount(mRpagecount);
                    securityactionlistbean.setRcount(mRcount);
                    JSONArray jobarray = job.getJSONArray("rlist");
                    for (int i = 0; i < jobarray.length(); i++) {
                        JSONObject obj = jobarray.getJSONObject(i);

                        ActionInfoBean logInfoBean = new ActionInfoBean();
                        logInfoBean.setUtc(obj.getLong("utc"));// 告警触发时间精确到秒级
                        logInfoBean.setActive(obj.getInt("active"));//	byte	是否设备在线
                        logInfoBean.setAstatus(obj.getInt("astatus"));// byte
                        listActionInfoBeans.add(logInfoBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // -1 in all paging fields marks an empty reply. With a false result or a JSON error
            // they stay unset and the action list is empty.
            securityactionlistbean.setRpage(-1);
            securityactionlistbean.setRpagecount(-1);
            securityactionlistbean.setRcount(-1);


        }
        securityactionlistbean.setActionInfo(listActionInfoBeans);
    }


    LogDeviceListBean logdevices;
    SecurityActionListBean securityactionlistbean;
    SecurityRecordListBean securityActionRecordListBean;

    /**
     * This is a two-step query: first the device list, then resolveGetIeees issues the record
     * search. Non-200 replies and exceptions end the chain silently.
     */
    public void getLogs(final Context context, final int page, final int alarm, final List<DeviceInfoBean> selectedDevices) {
        try {
            // The preferences helper is created once and reused for later calls, including the
            // search in resolveGetIeees.
            if (mSharePreferenceUtil == null)
                mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
            String json = mSocketAPI.LogsIeees(mSharePreferenceUtil.getLoginUser(), mSharePreferenceUtil.getLoginPass());
            OwonHttpClient.post(context.getApplicationContext(), "servlet/SecurityRecordServlet", json, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (statusCode == 200) {
                        resolveGetIeees(context, response.toString(), mSharePreferenceUtil, page, alarm, selectedDevices);
                    }
                }

            });
        } catch (Exception e) {

        }

    }

    public void resolveGetIeees(final Context context, String data, SharePreferenceUtil util, final int page, final int alarm, List<DeviceInfoBean> selectedDevices) {
        List<Map<String, Object>> listBuf = new ArrayList<Map<String, Object>>();
        List<LogDeviceInfoBean> listLogDeviceInfoBeans = new ArrayList<LogDeviceInfoBean>();
        if (!data.isEmpty()) {
            JSONTokener tokener = new JSONTokener(data);
            try {
                JSONObject jsonObj = (JSONObject) tokener.nextValue();
                if (jsonObj.optBoolean("result")) {
					/*
					 * “sequence”:1, “rieees”:[ {“ieee”:”11.22.33.44.55.66.77”,
					 * ”ep”:2,”zoneType”:1},
					 */
                    JSONObject job = jsonObj.getJSONObject("response");
                    JSONArray jobarray = job.getJSONArray("rieees");
                    for (int i = 0; i < jobarray.length(); i++) {
                        JSONObject jsonobj = jobarray.getJSONObject(i);

                        LogDeviceInfoBean logDeviceInfoBean = new LogDeviceInfoBean();
                        logDeviceInfoBean.setIeee(jsonobj.getString("ieee"));
                        logDeviceInfoBean.setEp(jsonobj.getInt("ep"));
                        logDeviceInfoBean.setIasZone(jsonobj.getInt("zoneType"));
                        logDeviceInfoBean.setName(jsonobj.getString("name"));
                        listLogDeviceInfoBeans.add(logDeviceInfoBean);
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("ieee", jsonobj.getString("ieee"));
                        map.put("ep", jsonobj.getInt("ep"));
                        listBuf.add(map);
                    }
                }
                if (logdevices == null)
                    logdevices = new LogDeviceListBean();
                logdevices.setLogdevices(listLogDeviceInfoBeans);
                // 1188 is sent even when result is false, in which case the log device list is set
                // empty.
                handlerMsg(1188);
                List<Map<String, Object>> templistBuf = new ArrayList<Map<String, Object>>();
                // Devices the caller selected replace the server's device list as the search
                // filter. A null or empty selection searches all devices returned above.
                if (selectedDevices == null || selectedDevices.size() == 0)
                    templistBuf = listBuf;
                else {
                    for (DeviceInfoBean infobean : selectedDevices) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("ieee", infobean.getIeee());
                        map.put("ep", infobean.getEp() + "");
                        templistBuf.add(map);
                    }
                }
                // 获取告警记录
                String json = mSocketAPI.LogSearch(util.getLoginUser(), util.getLoginPass(), 1, page,
                        50, mSharePreferenceUtil.getSecurityLogSUTC(), mSharePreferenceUtil.getSecurityLogEUTC(), templistBuf,
                        -1, alarm, -1, -1);

                OwonHttpClient.post(context, "servlet/SecurityRecordServlet", json, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        if (statusCode == 200) {
                            resolveGetLog(response.toString());
                        }
                    }
                });

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    public void resolveGetLog(String data) {
        securityActionRecordListBean = new SecurityRecordListBean();
        List<LogInfoBean1> listLogInfoBeans = new ArrayList<LogInfoBean1>();
        if (!data.isEmpty()) {
            JSONTokener jsonParser = new JSONTokener(data);
            try {
                JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
                if (jsonObj.optBoolean("result")) {
					/*
					 * sequence 索引 rpage 当前页码 rpagecount 总页数 rcount 记录总数 rlist 记录 alarm
					 * 告警类型 0-fire 1-water 2-gas 3-emergency 4-intrution 5-burglar
					 * astatus 区域告警、布防状态 bit0~bit6 分别代表 group0~group6 bit0=1
					 * 表示group0 已告警 bit7=0 代表双向告警 1 代表单向告警，实时更新 ieee 记录触发者地址
					 * utc 触发时间
					 */
                    JSONObject job = jsonObj.getJSONObject("response");
                    int mRpage = job.getInt("rpage");
                    int mRpagecount = job.getInt("rpagecount");
                    int mRcount = job.getInt("rcount");
                    securityActionRecordListBean.setRpage(mRpage);
                    securityActionRecordListBean.setRpagecount(mRpagecount);
                    securityActionRecordListBean.setRcount(mRcount);
                    JSONArray jobarray = job.getJSONArray("rlist");
                    for (int i = 0; i < jobarray.length(); i++) {
                        JSONObject obj = jobarray.getJSONObject(i);

                        LogInfoBean1 logInfoBean = new LogInfoBean1();
                        logInfoBean.setIeee(obj.getString("ieee"));
                        logInfoBean.setUtc(obj.getLong("utc"));// 告警触发时间精确到秒级
                        logInfoBean.setAlarm(obj.getInt("alarm"));// 1 byte
                        logInfoBean.setAstatus(obj.getInt("astatus"));// byte
                        logInfoBean.setEp(obj.getInt("ep"));//	byte	触发者ep
                        logInfoBean.setName(obj.getString("name"));// 名称
                        logInfoBean.setStatus(obj.getInt("status"));//	byte	0-close 1-open
                        logInfoBean.setZoneType(obj.getInt("zoneType"));
                        listLogInfoBeans.add(logInfoBean);
                    }
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } else {
            // -1 marks empty input. A false result or a parse error leaves the paging fields unset
            // instead.
            securityActionRecordListBean.setRpage(-1);
            securityActionRecordListBean.setRpagecount(-1);
            securityActionRecordListBean.setRcount(-1);
        }
        securityActionRecordListBean.setListLogInfoBeans(listLogInfoBeans);
        // The listener gets 20014 on every call, including empty input, a false result or a parse
        // error. In those cases the record list is empty.
        if (mSocketMessageListener != null)
            mSocketMessageListener.getMessage(20014, securityActionRecordListBean);
    }

    public LinkageScheduleListBean SmartLightQueryLinkageSchedule(String data) throws JSONException {
        LinkageScheduleListBean schedulelist = new LinkageScheduleListBean();

        // {"result":true,"sequence":185,"start":0,"cnt":1,"response":
        // {"table":[{"startTime":0,"endTime":0,"enable":true,"actuator":
        // {"ieee":"01.02.03.04.05.06.07.08","ep":2},
        // "trigger":[{"ieee":"aaa","ep":1}],"action":"00:11:22:33:44:55:66:77"}]}}
        JSONTokener jsonParser = new JSONTokener(data);
        // A missing "response", "table", "actuator" or "trigger" throws JSONException to the
        // caller. Missing scalar fields fall back to 0, false or "".
        JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
        schedulelist.setResult(jsonObj.optBoolean("result"));
        schedulelist.setSequence(jsonObj.optInt("sequence"));
        schedulelist.setStrat(jsonObj.optInt("start"));
        schedulelist.setCnt(jsonObj.optInt("cnt"));
        JSONObject res = jsonObj.getJSONObject("response");
        JSONArray table = res.getJSONArray("table");
        List<LinkageScheduleBean> schedules = new ArrayList<LinkageScheduleBean>();
        for (int i = 0; i < table.length(); i++) {
            JSONObject schedulebean = table.getJSONObject(i);
            LinkageScheduleBean lsb = new LinkageScheduleBean();
            lsb.setStartTime(schedulebean.optInt("startTime"));
            lsb.setEndTime(schedulebean.optInt("endTime"));
            lsb.setEnable(schedulebean.optBoolean("enable"));
            lsb.setAction(schedulebean.optString("action"));
            try {
                // optInt does not throw. A missing duration yields 0.
                lsb.setDuration(schedulebean.optInt("duration"));
            } catch (Exception e) {
                lsb.setDuration(65535);
            }

            JSONObject actuator = schedulebean.getJSONObject("actuator");
            DeviceInfoBean actuatordevice = new DeviceInfoBean();
            actuatordevice.setIeee(actuator.optString("ieee"));
            actuatordevice.setEp(actuator.optInt("ep"));
            lsb.setActuator(actuatordevice);

            JSONArray trigger = schedulebean.getJSONArray("trigger");
            List<DeviceInfoBean> triggers = new ArrayList<DeviceInfoBean>();
            for (int j = 0; j < trigger.length(); j++) {
                JSONObject triggerbean = trigger.getJSONObject(j);
                DeviceInfoBean triggerdevice = new DeviceInfoBean();
                triggerdevice.setIeee(triggerbean.optString("ieee"));
                triggerdevice.setEp(triggerbean.optInt("ep"));
                triggers.add(triggerdevice);

            }
            lsb.setTrigger(triggers);
            schedules.add(lsb);

        }
        schedulelist.setSchedule(schedules);
        return schedulelist;

    }

    public GeneralLinkageScheduleListBean GeneralLinkageQuerySchedule(String data, float timezone, boolean dst, String area) throws JSONException {
        GeneralLinkageScheduleListBean listbean = new GeneralLinkageScheduleListBean();
        JSONTokener jsonParser = new JSONTokener(data);
        JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
        listbean.setResult(jsonObj.optBoolean("result"));
        listbean.setSequence(jsonObj.optInt("sequence"));
        listbean.setStart(jsonObj.optInt("start"));
        listbean.setCnt(jsonObj.optInt("cnt"));
        JSONObject res = jsonObj.getJSONObject("response");
        JSONArray table = res.getJSONArray("table");
        Resolve resolve = new Resolve();
        List<GeneralLinkageScheduleBean> schedules = new ArrayList<GeneralLinkageScheduleBean>();
        for (int i = 0; i < table.length(); i++) {
            JSONObject schedulebean = table.getJSONObject(i);
            GeneralLinkageScheduleBean glsb = new GeneralLinkageScheduleBean();

            //key": 22,
            //"trigOptr": "and",
            //"weeks": 255,
            //"startTime": 480,
            //"duration": 600

            glsb.setKey(schedulebean.optInt("key"));
            glsb.setTrigOptr(schedulebean.optString("trigOptr"));
            // "startTime" is in minutes, and the integer division drops the minutes past the hour:
            // 480 and 510 both become hour 8. Both the week mask and the hour are converted from
            // that same whole hour with the same timezone, dst and area.
            glsb.setWeeks(resolve.onSetWeekSelect(schedulebean.optInt("weeks"), (schedulebean.optInt("startTime") / 60), timezone, dst, area));
            // The converted hour is turned back into minutes, so the stored start time is always a
            // multiple of 60.
            glsb.setStartTime(resolve.onSetHourSelect((schedulebean.optInt("startTime") / 60), timezone, dst, area) * 60);

            glsb.setDuration(schedulebean.optInt("duration"));
            glsb.setName(schedulebean.optString("name"));
            glsb.setEnable(schedulebean.optBoolean("enable"));


            // "actuators" and "triggers" are required; if either is missing, the whole parse fails
            // with JSONException.
            JSONArray actuatorarray = schedulebean.getJSONArray("actuators");
            List<GeneralLinkageActuator> actuators = new ArrayList<GeneralLinkageActuator>();
            for (int j = 0; j < actuatorarray.length(); j++) {
                JSONObject actuatorobj = actuatorarray.getJSONObject(j);
                /**
                 * "ieee": "00158d0001a072ff",
                 "ep": 4,
                 "delay": 0,
                 "act": "dps/2/color",
                 "actArg": "00-135700-1"
                 */
                GeneralLinkageActuator actuator = new GeneralLinkageActuator();
                // Every actuator overwrites the schedule-level delay, so the last actuator's delay
                // wins. A missing or non-numeric "delay" makes parseInt throw
                // NumberFormatException, which is not caught by the JSONException declared here.
                glsb.setDelay(Integer.parseInt(actuatorobj.optString("delay")));
                actuator.setIeee(actuatorobj.optString("ieee"));
                actuator.setEp(actuatorobj.optInt("ep"));
                actuator.setDelay(actuatorobj.optInt("delay"));
                actuator.setAct(actuatorobj.optString("act"));
                actuator.setActArg(actuatorobj.optString("actArg"));

                actuators.add(actuator);
            }
            glsb.setActuators(actuators);

            JSONArray triggerarray = schedulebean.getJSONArray("triggers");
            List<GeneralLinkageTrigger> triggers = new ArrayList<GeneralLinkageTrigger>();
            for (int k = 0; k < triggerarray.length(); k++) {
                JSONObject triggerobj = triggerarray.getJSONObject(k);
				/**
                 "ieee": "00158D00019DA737",
                 "ep": 1,
                 "devtype": 1282,
                 "trig": "dps/1/onOff=1"
				 */
                GeneralLinkageTrigger trigger = new GeneralLinkageTrigger();
                trigger.setIeee(triggerobj.optString("ieee"));
                trigger.setEp(triggerobj.optInt("ep"));
                trigger.setDevtype(triggerobj.optInt("devtype"));
                trigger.setTrig(triggerobj.optString("trig"));

                triggers.add(trigger);
            }
            glsb.setTriggers(triggers);
            schedules.add(glsb);
        }
        listbean.setSchedules(schedules);
        return listbean;
    }

    /**
     * 将服务器返回的设备列表读到内存
     *
     * @param havcBean
     * @param temp_eplist
     */
    public void dbEPList(HvacDeviceListReturnBean havcBean, List<DeviceInfoBean> temp_eplist) {
        // A false result leaves the cache, the timers and the buffer untouched, and no message is
        // sent.
        if (havcBean.isResult()) {
            if (havcBean.getLength() > 0) {
                for (int i = 0; i < havcBean.getLength(); i++) {
                    DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                    // Ids run from 1 within each page.
                    deviceInfoBean.setId(i + 1);
                    deviceInfoBean.setDeviceType(havcBean.getDeviceType()[i]);
                    deviceInfoBean.setName(havcBean.getName()[i]);
                    deviceInfoBean.setEp(havcBean.getEp()[i]);
                    deviceInfoBean.setIeee(havcBean.getIeee()[i]);
                    deviceInfoBean.setLinkStatus(havcBean.getLinkStatus()[i]);
                    deviceInfoBean.setIasZone(havcBean.getIasZone()[i]);
                    deviceInfoBean.setProfileid(havcBean.getProfileid()[i]);
                    temp_eplist.add(deviceInfoBean);
                }

                // wait for the remaining pages
                if (havcBean.getTotal() != 0 & temp_eplist.size() < havcBean.getTotal()) {
                    return;
                }
            }

            // The cache is created lazily here or when the timer fires, whichever comes first.
            if (mEplistbean == null)
                mEplistbean = new EPListBean();
            // The cache keeps its own list object and copies the entries in, so clearing
            // update_eplist afterwards does not empty the published list.
            mEplistbean.getEpList().clear();
            mEplistbean.getEpList().addAll(temp_eplist);
            mEplistbean.setResult(true);

            // Which buffer was passed in picks the path: the update buffer cancels the update
            // timer, is emptied and reports 50006, while any other list, such as get_eplist,
            // cancels the get timer and reports 1009.
            if (temp_eplist == update_eplist) {
                cancelupdateeplistTimer();
                update_eplist.clear();
                handlerMsg(50006);

            } else {
                cancelgeteplistTimer();
                handlerMsg(1009);
            }

        }
    }

    public void geteplisttimer() {
        cancelgeteplistTimer();
        get_Timer = new Timer();
        // On timeout the partial pages are dropped, and an empty list with result false and a
        // description is published. It is still reported as 1009, the same code as success, so
        // receivers must check the result flag.
        get_Task = new TimerTask() {
            public void run() {
                get_eplist.clear();
                // Cancelling its own Timer from inside run() is allowed. This run finishes and
                // nothing further is scheduled.
                cancelgeteplistTimer();
                if (mEplistbean == null)
                    mEplistbean = new EPListBean();
                mEplistbean.setEpList(new ArrayList<DeviceInfoBean>());
                mEplistbean.setResult(false);
                mEplistbean.setDescription("Query eplist timeout");
                handlerMsg(1009);
            }
        };
        // Delay in milliseconds: 35 s for all pages to arrive. Calling this again cancels and
        // restarts the countdown.
        get_Timer.schedule(get_Task, 35000);
    }

    private void cancelgeteplistTimer() {
        if (get_Timer != null) {
            get_Timer.cancel();
            get_Timer = null;
        }
        if (get_Task != null) {
            get_Task.cancel();
            get_Task = null;
        }

    }

    public void updateeplisttimer() {
        cancelupdateeplistTimer();
        update_Timer = new Timer();
        // An update timeout only discards the partial pages; no message is sent.
        update_Task = new TimerTask() {
            public void run() {
                update_eplist.clear();
                cancelupdateeplistTimer();

            }
        };
        update_Timer.schedule(update_Task, 35000);
    }

    private void cancelupdateeplistTimer() {
        if (update_Timer != null) {
            update_Timer.cancel();
            update_Timer = null;
        }
        if (update_Task != null) {
            update_Task.cancel();
            update_Task = null;
        }
    }

}
