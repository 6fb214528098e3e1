package owon.sdk.util;

import android.content.Context;
import android.text.format.Time;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brinodex.www.SocketAPI;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import org.json.JSONObject;

import owon.sdk.constants.Constants;
import owon.sdk.entity.GeneralLinkageActuator;
import owon.sdk.entity.GeneralLinkageScheduleBean;
import owon.sdk.entity.GeneralLinkageTrigger;
import owon.sdk.entity.SecurityActionListBean;
import owon.sdk.entity.TouDayProfileBean;
import owon.sdk.entity.TouListBean;
import owon.sdk.entity.TouPriceBean;
import owon.sdk.entity.TouSpecialDayBean;
import owon.sdk.entity.TouTimePeriodBean;
import owon.sdk.entity.X3VersionInfoBean;
import owon.sdk.http.OwonHttpClient;
import owon.sdk.socket.RequestUtil;

/**
 * Facade whose methods mostly forward to the RequestUtil singleton. A few first flatten entity
 * beans into parallel arrays. The SharePreferenceUtil on "owon_info" is created lazily by any
 * method given a Context, then reused by later calls.
 */
public class DeviceMessagesManager implements SocketObserver {

	private SocketMessageListener mSocketMessageListener;// 监听器对象
	private SocketAPI mSocketAPI;
	private SharePreferenceUtil mSharePreferenceUtil;
	SecurityActionListBean securityactionlistbean;

	public void getX3lastestversion(Context mContext) {
		if (Constants.CLIENT != null
				&& Constants.CLIENT.getM_Version() != null) {
			String McuType = Constants.CLIENT.getM_McuType();
			// A null or empty MCU type falls back to "103_VG", so the branches below always
			// compare a non-null value.
			if (McuType == null || McuType.equals("")) {
				McuType = "103_VG";
			}
			if (mSharePreferenceUtil == null) {
				mSharePreferenceUtil = new SharePreferenceUtil(
						mContext.getApplicationContext(), "owon_info");
			}
			if (mSharePreferenceUtil.getDevModel().equals("X3")
					|| mSharePreferenceUtil.getDevModel() == null
					|| mSharePreferenceUtil.getDevModel().equals("")) {
				if (McuType.equals("103_VC") || McuType.equals("103_VG")) {
				} else if (McuType.equals("407_ZG")) {
				}
			} else if (mSharePreferenceUtil.getDevModel().equals("X3_N")) {
			}
		}
	}

	public void getX3lastestversion(Context mContext, String URL) {
		if (Constants.CLIENT != null
				&& Constants.CLIENT.getM_Version() != null) {
			String McuType = Constants.CLIENT.getM_McuType();
			if (McuType == null || McuType.equals("")) {
				McuType = "103_VG";
			}
			// This overload never creates mSharePreferenceUtil. It relies on an earlier call that
			// took a Context having already set it.
			if (mSharePreferenceUtil.getDevModel().equals("X3")
					|| mSharePreferenceUtil.getDevModel() == null
					|| mSharePreferenceUtil.getDevModel().equals("")) {
				if (McuType.equals("103_VC") || McuType.equals("103_VG")) {
				} else if (McuType.equals("407_ZG")) {
				}
			} else if (mSharePreferenceUtil.getDevModel().equals("X3_N")) {
			}
		}
	}

	public void UpdateX3Software(X3VersionInfoBean infobean) {
		// Reads Constants.CLIENT without a null check, and sends the MCU type as is. There is no
		// "103_VG" fallback here, unlike getX3lastestversion.
		RequestUtil.getInstance().UpradeStartDownGateway(
				infobean.getX3New(), infobean.getVerX3(),
				infobean.getVerZB(), infobean.getURLX3(),
				infobean.getURLZB(), infobean.getVerifyX3(),
				infobean.getVerifyZB(), Constants.CLIENT.getM_McuType());
	}

	public void CADQueryDataCount() {
		RequestUtil.getInstance().CADQueryDataCount();
	}

	/**
	 * 查询电表未读数量
	 */
	public void CADQueryUnreadMessageNum() {
		RequestUtil.getInstance().CADQueryUnreadMessageNum();
	}

	/**
	 * 查询当前Block电价或者Tou电价
	 */
	public void CADQueryPrice(Time time) {
		// The current price is queried for the given Time value.
		RequestUtil.getInstance().CADQueryPrice(time);
	}

	/**
	 * 获取电表提示消息
	 */
	public void CADQueryMessageList() {
		RequestUtil.getInstance().CADQueryMessageList();
	}

	/**
	 * 查询消息内容
	 */
	public void CADQueryMessageContent(int id) {
		RequestUtil.getInstance().CADQueryMessageContent(id);
	}

	/**
	 * 设置电表预算
	 */
	public void CADSetupBudget(String power,String cost,String co2) {
		RequestUtil.getInstance().CADSetupBudget(power,cost,co2);
	}

	/**
	 * 查询预算
	 */
	public void CADQueryBudget() {
		RequestUtil.getInstance().CADQueryBudget();
	}

	/**
	 * 查询TOU详细信息
	 */
	public void CADQueryTOUListDetails() {
		RequestUtil.getInstance().CADQueryTOUListDetails();
	}

	/**
	 * 设置Flat电价
	 *
	 * @param Price
	 */
	public void CADSetupFlatPriceInfo(double Price) {
		// Sets a single flat price value.
		RequestUtil.getInstance().CADSetupFlatPriceInfo(Price);
	}

	/**
	 * 查询Flat电价
	 */
	public void CADQueryFlatPriceInfo() {
		RequestUtil.getInstance().CADQueryFlatPriceInfo();
	}

	/**
	 * 设置TOU详细信息
	 */
	public void CADSetupTOUOnlyPieDetails(TouDayProfileBean touDayProfileBean) {
		// The month and day flags become arrays holding only the selected positions, numbered from
		// 1. For example, month flags {true,false,true} give month = {1,3}. If no flags are set,
		// the arrays are empty.
		int month_lenth = 0;
		int week_lenth = 0;
		for(int i = 0 ; i < touDayProfileBean.getMonth().length ; i ++){
			if(touDayProfileBean.getMonth()[i]){
				month_lenth ++;
			}
		}
		for(int j = 0 ; j < touDayProfileBean.getDay().length ; j ++){
			if(touDayProfileBean.getDay()[j]){
				week_lenth ++;
			}
		}
		// The first pass counts the set flags so these arrays can be sized exactly before the
		// second pass fills them in order.
		int[] month = new int[month_lenth];
		int[] week = new int[week_lenth];
		int month_i = 0;
		for(int i = 0 ; i < touDayProfileBean.getMonth().length ; i ++){
			if(touDayProfileBean.getMonth()[i]){
				month[month_i] = i + 1;
				month_i ++;
			}
		}
		int week_i = 0;
		for(int j = 0 ; j < touDayProfileBean.getDay().length ; j ++){
			if(touDayProfileBean.getDay()[j]){
				week[week_i] = j + 1;
				week_i ++;
			}
		}
		int[] Special_DayID;
		String[] mSpecialNames;
		// A null special-day list is sent as two empty arrays, not as null. Special_DayID and
		// mSpecialNames stay parallel by index.
		if(touDayProfileBean.getSpecialDayBeans()!=null){
			Special_DayID = new int[touDayProfileBean.getSpecialDayBeans().size()];
			mSpecialNames = new String[touDayProfileBean.getSpecialDayBeans().size()];
			for(int i = 0 ; i < touDayProfileBean.getSpecialDayBeans().size() ; i++){
				mSpecialNames[i] = ((TouSpecialDayBean) touDayProfileBean.getSpecialDayBeans().get(i)).getName();
				int month_temp = ((TouSpecialDayBean) touDayProfileBean.getSpecialDayBeans().get(i)).getMonth();
				int week_temp = ((TouSpecialDayBean) touDayProfileBean.getSpecialDayBeans().get(i)).getDay();
				// Packs month and day into one number as month*100 + day. For example, month 12
				// and day 25 give 1225. This only decodes back cleanly while the day stays between
				// 0 and 99.
				Special_DayID[i] = month_temp * 100 + week_temp;
			}
		}else{
			Special_DayID = new int[0];
			mSpecialNames = new String[0];
		}
		int[] DayStartMin;
		String[] DayNames;
		double[] DayPrice;
		int[] ID;
		// getTimePeriodBeans() must be non-null here. Unlike the special days, there is no
		// empty-array fallback for it.
		DayStartMin = new int[touDayProfileBean.getTimePeriodBeans().size()];
		DayNames = new String[touDayProfileBean.getTimePeriodBeans().size()];
		DayPrice = new double[touDayProfileBean.getTimePeriodBeans().size()];
		ID = new int[touDayProfileBean.getTimePeriodBeans().size()];
		// DayStartMin and ID share an index per time period, so the list order is the order sent.
		for(int i = 0 ; i < touDayProfileBean.getTimePeriodBeans().size() ; i++){
			DayStartMin[i] = ((TouTimePeriodBean) touDayProfileBean.getTimePeriodBeans().get(i)).getStartTime();
			DayNames[i] = ((TouTimePeriodBean) touDayProfileBean.getTimePeriodBeans().get(i)).getName();
			DayPrice[i] = ((TouTimePeriodBean) touDayProfileBean.getTimePeriodBeans().get(i)).getPrice();
			ID[i] = ((TouTimePeriodBean) touDayProfileBean.getTimePeriodBeans().get(i)).getId();
		}
		// The day and week numbers sent are 1-based positions. Changing this numbering changes
		// what the request carries.
		RequestUtil.getInstance().CADSetupTOUOnlyPieDetails(touDayProfileBean.getName(), week, month, Special_DayID, mSpecialNames, DayStartMin, ID);
	}

	/**
	 * 查询TOU详细信息
	 */
	public void CADQueryTOUOnlyPieDetails(TouListBean touListBean) {
		RequestUtil.getInstance().CADQueryTOUOnlyPieDetails(touListBean.getTitle());
	}

	/**
	 * 设置Block电价
	 */
	public void CADSetupBlockPriceInfo(double[][] BlockPrice) {
		// The block prices are passed as a two-dimensional array without any change.
		RequestUtil.getInstance().CADSetupBlockPriceInfo(BlockPrice);
	}

	/**
	 * 获取Block电价
	 */
	public void CADQueryBlockPriceInfo() {
		RequestUtil.getInstance().CADQueryBlockPriceInfo();
	}

	/**
	 * 设置Tou电价标签
	 */
	public void CADSetupTOUPriceLables(ArrayList<TouPriceBean> mTouPriceBeans) {
		// The four arrays are parallel by index, one entry per TouPriceBean in list order. An
		// empty list sends empty arrays.
		int[] id = new int[mTouPriceBeans.size()];
		String[] mLables = new String[mTouPriceBeans.size()];
		double[] mprice = new double[mTouPriceBeans.size()];
		int[] mcurrency = new int[mTouPriceBeans.size()];
		for (int i = 0; i < mTouPriceBeans.size(); i++) {
			id[i] = mTouPriceBeans.get(i).getId();
			mLables[i] = mTouPriceBeans.get(i).getLable();
			mprice[i] = mTouPriceBeans.get(i).getPrice();
			mcurrency[i] = mTouPriceBeans.get(i).getCurrency();
		}
		RequestUtil.getInstance().CADSetupTOUPriceLables(id, mLables, mprice, mcurrency);
	}

	/**
	 * 获取Tou电价标签
	 */
	public void CADQueryTOUPriceLables() {
		RequestUtil.getInstance().CADQueryTOUPriceLables();
	}

	/**
	 * 删除Tou电价标签
	 *
	 * @param labID
	 */
	public void CADDeleteTOUPriceLables(int labID) {
		RequestUtil.getInstance().CADDeleteTOUPriceLables(labID);
	}

	public void CADQueryCurrentPriceSystem() {
		RequestUtil.getInstance().CADQueryCurrentPriceSystem();
	}

	public void CADSetupCurrentPriceSystem(int System) {
		RequestUtil.getInstance().CADSetupCurrentPriceSystem(System);
	}

	//情景联动
	public void SceneGroupManagerDeviceAddToGroup(String ieee, int ep,
			int groupID, String groupName) {
		RequestUtil.getInstance().SceneGroupManagerDeviceAddToGroup(ieee, ep, groupID, groupName);
	}

	public void SceneGroupManagerQueryDeviceExistInGroup(String ieee, int ep,
			int groupID) {
		RequestUtil.getInstance().SceneGroupManagerQueryDeviceExistInGroup(ieee, ep, groupID);
	}

	public void SceneGroupManagerRemoveDeviceFromGroup(String ieee, int ep,
			int groupID, String groupName) {
		RequestUtil.getInstance().SceneGroupManagerRemoveDeviceFromGroup(ieee, ep, groupID, groupName);
	}

	public void SceneGroupManagerRemoveDeviceFromAllGroup(String ieee, int ep) {
		RequestUtil.getInstance().SceneGroupManagerRemoveDeviceFromAllGroup(ieee, ep);
	}

	public void SceneGroupManagerQueryAllDeviceFromGroup(int groupID) {
		RequestUtil.getInstance().SceneGroupManagerQueryAllDeviceFromGroup(groupID);
	}

	public void SceneSceneManagerQueryAllDeviceInfoFromScene(int groupID, int sceneID) {
		RequestUtil.getInstance().SceneSceneManagerQueryAllDeviceInfoFromScene(groupID, sceneID);
	}

	public void SceneSceneManagerRemoveScene(String ieee, int ep, int groupID, int sceneID) {
		RequestUtil.getInstance().SceneSceneManagerRemoveScene(ieee, ep, groupID, sceneID);
	}

	public void SceneSceneManagerRemoveAllDeviceFromScene(int groupID) {
		RequestUtil.getInstance().SceneSceneManagerRemoveAllDeviceFromScene(groupID);
	}

	public void SceneSceneManagerSaveAllDeviceStatusToScene(int groupID, int sceneID, String sceneName, String[][] list) {
		RequestUtil.getInstance().SceneSceneManagerSaveAllDeviceStatusToScene(groupID, sceneID, sceneName, list);
	}

	public void SceneSceneManagerRecallScene(int groupID, int sceneID) {
		RequestUtil.getInstance().SceneSceneManagerRecallScene(groupID, sceneID);
	}

	public void SceneSceneManagerQueryAllSceneInfo(){
		RequestUtil.getInstance().SceneSceneManagerQueryAllSceneInfo();
	}

	public void SceneSceneManagerDeviceAddToScene(String ieee, int ep, int groupID, int sceneID, String sceneName, String[][] param) {
		RequestUtil.getInstance().SceneSceneManagerDeviceAddToScene(ieee, ep, groupID, sceneID, sceneName, param);
	}
	//一般联动

	public void GeneralLinkageAddSchedule(GeneralLinkageScheduleBean GMa, Context mContext) {
		// Must run before the request is built, because the timezone, DST and area arguments below
		// come from these preferences.
		if (mSharePreferenceUtil == null) {
			mSharePreferenceUtil = new SharePreferenceUtil(mContext.getApplicationContext(), "owon_info");
		}
		// The four actuator arrays are parallel. Entry i in each comes from the i-th actuator, and
		// the same holds for the trigger arrays below. An empty actuator or trigger list yields
		// zero-length arrays.
		String[] actieee = new String[GMa.getActuators().size()];
		int[] actep = new int[GMa.getActuators().size()];
		String[] act = new String[GMa.getActuators().size()];
		String[] actArg = new String[GMa.getActuators().size()];
		for (int i = 0; i < GMa.getActuators().size(); i++) {
			GeneralLinkageActuator actuator = (GeneralLinkageActuator) GMa.getActuators().get(i);
			actieee[i] = actuator.getIeee();
			actep[i] = actuator.getEp();
			act[i] = actuator.getAct();
			actArg[i] = actuator.getActArg();
		}
		String[] trieee = new String[GMa.getTriggers().size()];
		int[] trep = new int[GMa.getTriggers().size()];
		String[] trig = new String[GMa.getTriggers().size()];
		int[] devtype = new int[GMa.getTriggers().size()];
		for (int i = 0; i < GMa.getTriggers().size(); i++) {
			GeneralLinkageTrigger trigger = (GeneralLinkageTrigger) GMa.getTriggers().get(i);
			trieee[i] = trigger.getIeee();
			trep[i] = trigger.getEp();
			trig[i] = trigger.getTrig();
			devtype[i] = trigger.getDevtype();
		}
		// Timezone, DST and area are read from preferences when the request is sent, not taken
		// from the schedule bean.
		RequestUtil.getInstance().GeneralLinkageAddSchedule(actieee,actep,act,
				actArg,trieee,trep,trig, devtype,GMa.getDelay(),GMa.getTrigOptr(),
				GMa.getWeeks(),GMa.getStartTime(),GMa.getDuration(),GMa.getName(),
				GMa.isEnable(), mSharePreferenceUtil.getTimezone(),
				mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
	}

	public void GeneralLinkageQueryScheduleCount(){
		RequestUtil.getInstance().GeneralLinkageQueryScheduleCount();
	}

	/**
	 * Ensures the preferences exist so later schedule calls that read timezone, DST or area find
	 * them.
	 */
	public void GeneralLinkageQuerySchedule(Context mContext, int startIndex, int count){
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(mContext.getApplicationContext(), "owon_info");
		}
		RequestUtil.getInstance().GeneralLinkageQuerySchedule(startIndex, count);
	}

	/**
	 * Builds the same arrays as GeneralLinkageAddSchedule and passes scheduleID last. Both methods
	 * must change together if the bean's fields change.
	 */
	public void GeneralLinkageChangeSchedule(GeneralLinkageScheduleBean GMa, Context mContext, long scheduleID){
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(mContext.getApplicationContext(), "owon_info");
		}
		String[] actieee = new String[GMa.getActuators().size()];
		int[] actep = new int[GMa.getActuators().size()];
		String[] act = new String[GMa.getActuators().size()];
		String[] actArg = new String[GMa.getActuators().size()];
		for (int i = 0; i < GMa.getActuators().size(); i++) {
			GeneralLinkageActuator actuator = (GeneralLinkageActuator) GMa.getActuators().get(i);
			actieee[i] = actuator.getIeee();
			actep[i] = actuator.getEp();
			act[i] = actuator.getAct();
			actArg[i] = actuator.getActArg();
		}
		String[] trieee = new String[GMa.getTriggers().size()];
		int[] trep = new int[GMa.getTriggers().size()];
		String[] trig = new String[GMa.getTriggers().size()];
		int[] devtype = new int[GMa.getTriggers().size()];
		for (int i = 0; i < GMa.getTriggers().size(); i++) {
			GeneralLinkageTrigger trigger = (GeneralLinkageTrigger) GMa.getTriggers().get(i);
			trieee[i] = trigger.getIeee();
			trep[i] = trigger.getEp();
			trig[i] = trigger.getTrig();
			devtype[i] = trigger.getDevtype();
		}
		RequestUtil.getInstance().GeneralLinkageChangeSchedule(actieee, actep, act, actArg,
				trieee, trep, trig, devtype, GMa.getDelay(),
				GMa.getTrigOptr(), GMa.getWeeks(), GMa.getStartTime(),
				GMa.getDuration(), GMa.getName(), GMa.isEnable(),
				mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(),
				mSharePreferenceUtil.getArea(), scheduleID);
	}

	public void GeneralLinkageEnableSchedule(long ScheduleID, boolean Enbale){
		RequestUtil.getInstance().GeneralLinkageEnableSchedule(ScheduleID, Enbale);
	}

	public void GeneralLinkageDeleteSchedule(long ScheduleID) {
		RequestUtil.getInstance().GeneralLinkageDeleteSchedule(ScheduleID);
	}

	public void getArms(final Context mContext, int Page) {
		try {
			if (mSharePreferenceUtil == null) {
				mSharePreferenceUtil = new SharePreferenceUtil(mContext.getApplicationContext(), "owon_info");
			}
			// Queries one page of 50 records. The filter times and status come from stored
			// preferences, so whatever the user saved last is applied.
			String SecRequest = mSocketAPI.ArmSearch(mSharePreferenceUtil.getLoginUser(),
					mSharePreferenceUtil.getLoginPass(), 2, Page, 50,mSharePreferenceUtil.getSecurityActionSUTC(),
					mSharePreferenceUtil.getSecurityActionEUTC(), -1, mSharePreferenceUtil.getSecurityActionStatus());
			// The request is asynchronous. The handler runs later, so this method returns before
			// any result is known.
			OwonHttpClient.post(mContext.getApplicationContext(), "servlet/SecurityRecordServlet", SecRequest,
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,JSONObject message) {
							// Only an HTTP 200 response is parsed and passed on. Other status
							// codes produce no listener call.
							if(statusCode == 200){
								// The response is parsed before the listener is notified, because
								// the listener is handed securityactionlistbean right after.
								resolveGetArm(message.toString());
								// The listener is optional. Without one, the parsed result is kept
								// only in the field.
								if (mSocketMessageListener != null) {
									mSocketMessageListener.getMessage(20013, securityactionlistbean);
								}
							}
						}
					});
		} catch (Exception e) {
		}
	}

}
