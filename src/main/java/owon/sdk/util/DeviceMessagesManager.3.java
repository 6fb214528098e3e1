package owon.sdk.util;

import android.content.Context;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_WA201QueryScheduleBean;
import owon.sdk.socket.RequestUtil;

/**
 * Thin forwarding layer over the RequestUtil singleton: each method unpacks a DeviceInfoBean into
 * its ieee and ep and passes the other arguments through unchanged. Methods taking a bean
 * dereference it at once, so a null bean throws NullPointerException before anything is sent.
 * Schedule and password calls also read stored settings from the "owon_info" preferences.
 */
public class DeviceMessagesManager implements SocketObserver {
	private SharePreferenceUtil mSharePreferenceUtil;

    public void SmartPlugSetupSchedule(DeviceInfoBean infobean,Context context,int weekCount, int newTime, boolean switchgearFlag) {
    	// The preferences helper is created lazily on the first call that supplies a Context, then
    	// reused for the life of this manager. Any later Context argument is ignored for this. The
    	// application context is used so the cached helper does not keep an Activity alive.
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	// Timezone, DST and area are read from preferences at send time, not passed in by the
    	// caller. Changing the stored zone therefore affects every schedule sent afterwards.
    	RequestUtil.getInstance().SmartPlugSetupSchedule(infobean.getIeee(),infobean.getEp(),weekCount, newTime, switchgearFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
    }

	public void TrackPlugSetupSchedule(DeviceInfoBean infobean,Context context,int weekCount, int newTime, boolean switchgearFlag) {
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
		RequestUtil.getInstance().TrackPlugSetupSchedule(infobean.getIeee(),infobean.getEp(),weekCount, newTime, switchgearFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
 	}

    public void SmartCurtainMove(DeviceInfoBean infobean,int direction) {
    	// Only deviceType 0x0200 gets the real curtain move command. Any other type is driven as
    	// an on/off switch instead.
    	if(infobean.getDeviceType() == 0x0200){
    		RequestUtil.getInstance().SmartCurtainMove(infobean.getIeee(),infobean.getEp(),direction);
    	}else{
    		// In the switch fallback, direction 0 turns the device on and every other value,
    		// negative included, turns it off. Callers must keep that mapping in mind when adding
    		// new direction codes.
    		if(direction == 0){
    			RequestUtil.getInstance().SmartLightSetupSwitchgear(infobean.getIeee(),infobean.getEp(),true);
    		}else{
    			RequestUtil.getInstance().SmartLightSetupSwitchgear(infobean.getIeee(),infobean.getEp(),false);
    		}
    	}
    }

	/**
	 * A lock trigger is sent as a plain switch-on to the device's endpoint. There is no
	 * lock-specific request.
	 */
	public void SmartLockTrig(DeviceInfoBean infobean) {
		RequestUtil.getInstance().SmartLightSetupSwitchgear(infobean.getIeee(),infobean.getEp(),true);
	}

    public void SmartCurtainStop(DeviceInfoBean infobean) {
    	RequestUtil.getInstance().SmartCurtainStop(infobean.getIeee(),infobean.getEp());
    }

    public void SecurityQueryStatus() {
        RequestUtil.getInstance().SecurityQueryStatus(); 
    }

    public void SecurityDeployment() {
    	RequestUtil.getInstance().SecurityDeployment();
    }

    public void SecurityDisarming() {
    	RequestUtil.getInstance().SecurityDisarming();
    }

    public void SmartSirenSensorSetup(DeviceInfoBean infobean,int option, int duration) {
    	RequestUtil.getInstance().SmartSirenSensorSetup(infobean.getIeee(),infobean.getEp(),option, duration);
    }

    public void SecurityQueryScheduleCount() {
        RequestUtil.getInstance().SecurityQueryScheduleCount();
    }

    public void SecurityQuerySchedule(Context context,int startNum, int count) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().SecurityQuerySchedule(startNum, count);
    }

    public void SecurityDeleteOneSchedule(Context context,int week, int time, boolean arming, boolean enableFlag) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	// The schedule to delete is identified by its week, time, arming and enable values
    	// together with the stored zone settings. These must match what was set up, or a different
    	// entry (or none) may be addressed.
    	RequestUtil.getInstance().SecurityDeleteOneSchedule(week, time, arming, enableFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
    }

    public void SecurityEnableOneSchedule(Context context,int week, int time, boolean arming, boolean enableFlag) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().SecurityEnableOneSchedule(week, time, arming, enableFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
    }

	public void SecuritySetupSchedule(Context context,int weekCount, int newTime, boolean armingFlag) {
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
		RequestUtil.getInstance().SecuritySetupSchedule(weekCount, newTime, armingFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
	}

	/**
	 * The src* values describe the existing schedule entry and the des* values describe its
	 * replacement. Both are sent in one request along with the current stored zone settings.
	 */
	public void SecurityChangeSchedule(Context context,int srcWeek, int srcTime, boolean srcArming, boolean srcEnableFlag, int desWeek, int desTime, boolean desArming, boolean desEnableFlag) {
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().SecurityChangeSchedule(srcWeek, srcTime, srcArming, srcEnableFlag, desWeek, desTime, desArming, desEnableFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
    }

	public void SmartTempSensorQuery(DeviceInfoBean infoBean) {
		RequestUtil.getInstance().SmartTempSensorQuery(infoBean.getIeee(),infoBean.getEp());
	}

	public void SmartHumSensorQuery(DeviceInfoBean infoBean) {
		RequestUtil.getInstance().SmartHumSensorQuery(infoBean.getIeee(),infoBean.getEp());
	}

	public void PCT502QueryStatus(DeviceInfoBean infobean,int cache) {
		RequestUtil.getInstance().PCT502QueryStatus(infobean.getIeee(),infobean.getEp(),cache);
	}

	public void PCT503QueryStatus(DeviceInfoBean infobean,int cache) {
		RequestUtil.getInstance().PCT503QueryStatus(infobean.getIeee(),infobean.getEp(),cache);
	}

	public void PCT503QuerySystemModeCfg(DeviceInfoBean infobean) {
		RequestUtil.getInstance().PCT503QuerySystemModeCfg(infobean.getIeee(),infobean.getEp());
	}

	public void PCT503QueryTempLimit(DeviceInfoBean infobean) {
		RequestUtil.getInstance().PCT503QueryTempLimit(infobean.getIeee(),infobean.getEp());
	}

	public void PCT503QueryAwayTemp(DeviceInfoBean infobean) {
		RequestUtil.getInstance().PCT503QueryAwayTemp(infobean.getIeee(),infobean.getEp());
	}

	public void PCT503QueryAwayStatus(DeviceInfoBean infobean) {
		RequestUtil.getInstance().PCT503QueryAwayStatus(infobean.getIeee(),infobean.getEp());
	}

	public void PCT503SetAwayTemp(DeviceInfoBean infobean,int awayHeat, int awayCool) {
		RequestUtil.getInstance().PCT503SetAwayTemp(infobean.getIeee(),infobean.getEp(),awayHeat, awayCool);
	}

	public void PCT503SetHoldMode(DeviceInfoBean infobean,
			int occupancy, int hold, int holdDuration) {
		RequestUtil.getInstance().PCT503SetHoldMode(infobean.getIeee(),infobean.getEp(),occupancy, hold, holdDuration);
	}

	public void PCT503SetSystemMode(DeviceInfoBean infobean,int sysMode) {
		RequestUtil.getInstance().PCT503SetSystemMode(infobean.getIeee(),infobean.getEp(),sysMode);
	}

	public void PCT503SetTempLimit(DeviceInfoBean infobean,int heat, int cool) {
		RequestUtil.getInstance().PCT503SetTempLimit(infobean.getIeee(),infobean.getEp(),heat, cool);
	}

	public void PCT503SetFanMode(DeviceInfoBean infobean,int fanMode) {
		RequestUtil.getInstance().PCT503SetFanMode(infobean.getIeee(),infobean.getEp(),fanMode);
	}

	/**
	 * Only the bean's ieee and ep are read here. The meaning and range of week and the schedule
	 * array layout are decided by RequestUtil.
	 */
	public void PCT503QuerySchedule(DeviceInfoBean infobean,int week) {
		RequestUtil.getInstance().PCT503QuerySchedule(infobean.getIeee(),infobean.getEp(),week);
	}

	public void PCT503SetupSchedule(DeviceInfoBean infobean,int week, int[][] schedule) {
		RequestUtil.getInstance().PCT503SetupSchedule(infobean.getIeee(),infobean.getEp(),week, schedule);
	}

	public void PCT503QueryColumnName(DeviceInfoBean infobean) {
		RequestUtil.getInstance().PCT503QueryColumnName(infobean.getIeee(),infobean.getEp());
	}

	public void PCT503SetColumnName(DeviceInfoBean infobean,String columnName) {
		RequestUtil.getInstance().PCT503SetColumnName(infobean.getIeee(),infobean.getEp(),columnName);
	}

	public void PCT503ClearSchedule(DeviceInfoBean infobean) {
		RequestUtil.getInstance().PCT503ClearSchedule(infobean.getIeee(),infobean.getEp());
	}

	public void PCT503ClearScheduleColumnName(DeviceInfoBean infobean) {
		RequestUtil.getInstance().PCT503ClearScheduleColumnName(infobean.getIeee(),infobean.getEp());
	}

	public void WA201QueryStatus(DeviceInfoBean infobean,int cache) {
		RequestUtil.getInstance().WA201QueryStatus(infobean.getIeee(),infobean.getEp(),cache);;
	}

	public void WA201SetSystem(DeviceInfoBean infobean,int dstMode) {
		RequestUtil.getInstance().WA201SetSystem(infobean.getIeee(),infobean.getEp(),dstMode);
	}

	public void WA201SetupPair(DeviceInfoBean infobean,int code) {
		RequestUtil.getInstance().WA201SetupPair(infobean.getIeee(),infobean.getEp(),code);
	}

	public void WA201DelStudysContent(DeviceInfoBean infobean,int group) {
		RequestUtil.getInstance().WA201DelStudysContent(infobean.getIeee(),infobean.getEp(),group);
	}

	public void WA201SetSwing(DeviceInfoBean infobean,int dstdirection) {
		RequestUtil.getInstance().WA201SetSwing(infobean.getIeee(),infobean.getEp(),dstdirection);
	}

	public void WA201SetPower(DeviceInfoBean infobean,int dstflow) {
		RequestUtil.getInstance().WA201SetPower(infobean.getIeee(),infobean.getEp(),dstflow);
	}

	public void WA201SetTemperature(DeviceInfoBean infobean,double heatTemp, double coolTemp) {
		RequestUtil.getInstance().WA201SetTemperature(infobean.getIeee(),infobean.getEp(),heatTemp, coolTemp);
	}

	public void WA201QueryStudyGroupName(DeviceInfoBean infobean,int groupNum) {
		RequestUtil.getInstance().WA201QueryStudyGroupName(infobean.getIeee(),infobean.getEp(),groupNum);
	}

	public void WA201SendPair(DeviceInfoBean infobean,int code) {
		RequestUtil.getInstance().WA201SendPair(infobean.getIeee(),infobean.getEp(),code);
	}

	public void WA201ScanBrandPair(DeviceInfoBean infobean,int Brand) {
		RequestUtil.getInstance().WA201ScanBrandPair(infobean.getIeee(),infobean.getEp(),Brand);
	}

	public void WA201ScanPair(DeviceInfoBean infobean,int searchCode) {
		RequestUtil.getInstance().WA201ScanPair(infobean.getIeee(),infobean.getEp(),searchCode);
	}

	public void WA201SetupStudyGroupName(DeviceInfoBean infobean,int groupNum, String name) {
		RequestUtil.getInstance().WA201SetupStudyGroupName(infobean.getIeee(),infobean.getEp(),groupNum, name);
	}

	public void WA201StudyPair(DeviceInfoBean infobean,int learn) {
		RequestUtil.getInstance().WA201StudyPair(infobean.getIeee(),infobean.getEp(),learn);
	}

	public void WA201QueryScheduleCount(DeviceInfoBean infoBean) {
		RequestUtil.getInstance().WA201QueryScheduleCount(infoBean.getIeee(),infoBean.getEp());
	}

    /**
     * Schedules are paged by startNum and count. WA201QueryScheduleCount gives the total to page
     * over.
     */
    public void WA201QuerySchedule(Context context,DeviceInfoBean infoBean,int startNum, int count) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().WA201QuerySchedule(infoBean.getIeee(),infoBean.getEp(),startNum, count);
    }

    /**
     * Unlike the other WA201 calls, delete and change take a z_WA201QueryScheduleBean, the entry
     * from a schedule query. The device ieee and ep are read from that entry, so it must come from
     * the same device.
     */
    public void WA201DeleteOneSchedule(Context context,z_WA201QueryScheduleBean infoBean, int week, int time, int mode, boolean enableFlag) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().WA201DeleteOneSchedule(infoBean.getIeee(),infoBean.getEp(),week, time, mode, enableFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
    }

    public void WA201EnableOneSchedule(Context context,DeviceInfoBean infoBean,int week, int time, int mode, boolean enableFlag) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().WA201EnableOneSchedule(infoBean.getIeee(),infoBean.getEp(),week, time, mode, enableFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
    }

	public void WA201SetupSchedule(Context context,DeviceInfoBean infoBean,int weekCount, int newTime, int mode, int arg) {
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
		RequestUtil.getInstance().WA201SetupSchedule(infoBean.getIeee(),infoBean.getEp(),weekCount, newTime, mode, arg,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
	}

	/**
	 * Same src/des split as SecurityChangeSchedule, with an extra mode and arg per side. The ieee
	 * and ep come from the queried schedule entry.
	 */
	public void WA201ChangeSchedule(Context context,z_WA201QueryScheduleBean infoBean,int srcWeek, int srcTime, int srcMode, boolean srcEnable, int srcArg,
									int desWeek, int desTime, int desMode, boolean desEnable, int desArg) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().WA201ChangeSchedule(infoBean.getIeee(),infoBean.getEp(),srcWeek, srcTime, srcMode, srcEnable, srcArg, desWeek, desTime, desMode, desEnable, desArg,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
    }

	public void PCT501QueryStatus(DeviceInfoBean infobean,int cache) {
		RequestUtil.getInstance().PCT501QueryStatus(infobean.getIeee(),infobean.getEp(),cache);
	}

	public void PCT501QueryAwaySchedule(DeviceInfoBean infobean) {
		RequestUtil.getInstance().PCT501QueryAwaySchedule(infobean.getIeee(),infobean.getEp());
	}

	public void PCT501SetupAwaySchedule(DeviceInfoBean infobean,double heat, double cool) {
		RequestUtil.getInstance().PCT501SetupAwaySchedule(infobean.getIeee(),infobean.getEp(),heat, cool);
	}

	public void PCT501SetupMode(DeviceInfoBean infobean,int dstMode) {
		RequestUtil.getInstance().PCT501SetupMode(infobean.getIeee(),infobean.getEp(),dstMode);
	}

	public void PCT501SetupSystem(DeviceInfoBean infobean,int dstSystem) {
		RequestUtil.getInstance().PCT501SetupSystem(infobean.getIeee(),infobean.getEp(),dstSystem);
	}

	public void PCT501SetupFan(DeviceInfoBean infobean,int fanMode) {
		RequestUtil.getInstance().PCT501SetupFan(infobean.getIeee(),infobean.getEp(),fanMode);
	}

	public void PCT501SetupTemperature(DeviceInfoBean infobean,double heatTemp, double coldTemp) {
		RequestUtil.getInstance().PCT501SetupTemperature(infobean.getIeee(),infobean.getEp(),heatTemp, coldTemp);
	}

	public void PCT501QuerySchedule(DeviceInfoBean infobean,int Weeks) {
		RequestUtil.getInstance().PCT501QuerySchedule(infobean.getIeee(),infobean.getEp(),Weeks);
	}

	/**
	 * Unlike PCT503SetupSchedule, this thermostat's schedule is passed as doubles.
	 */
	public void PCT501SetupSchedule(DeviceInfoBean infobean,int Weeks, double[][] schedulers) {
		RequestUtil.getInstance().PCT501SetupSchedule(infobean.getIeee(),infobean.getEp(),Weeks,schedulers);
	}

	/**
	 * The permit-join flag and duration go to the gateway as given, with no device bean involved.
	 */
	public void ZigBeePermitNet(boolean openPermit, int duration) {
		RequestUtil.getInstance().ZigBeePermitNet(openPermit,duration);
	}

	public void Logout() {
		RequestUtil.getInstance().LoginOut();
	}

	/**
	 * Sends the zone values given as arguments to the gateway. It does not write them to the local
	 * preferences that the schedule calls read.
	 */
	public void SetTimezoneToSegX3(float timeZone,boolean DST,String area){
		RequestUtil.getInstance().SetTimezoneToSegX3(timeZone,DST,area);
	}

	public void GetTimezoneFromSegX3() {
		RequestUtil.getInstance().GetTimezoneFromSegX3();
	}

	/**
	 * The gateway MAC and login user come from stored preferences. They must have been saved, for
	 * example at login, before this is called. Only the old and new passwords come from the
	 * caller.
	 */
	public void NetworkModifyPassword(Context context,String oldpWD,String newPWD) {
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
		RequestUtil.getInstance().NetworkModifyPassword(mSharePreferenceUtil.getMac(),mSharePreferenceUtil.getLoginUser(),oldpWD,newPWD);
	}

}
