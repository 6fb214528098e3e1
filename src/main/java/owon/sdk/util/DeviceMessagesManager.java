/*
 * Bridges the app's screens and a gateway reached over a socket. The public methods turn device
 * beans and preference values into calls on the RequestUtil singleton. Replies come back through
 * getMessage and doError, the SocketObserver callbacks this object registers for with
 * SocketSubject in its constructor. Each reply's sequence code picks a decoder, the decoded bean
 * is stored in a field, and handlerMsg posts only the code to a main-thread Handler, which reads
 * the field again and passes code and bean to the SocketMessageListener. Device-list replies are
 * gathered page by page in two buffers under 35-second timers before one list is published. The
 * security-record methods query an HTTP servlet instead and call the listener directly with codes
 * 20013 and 20014.
 */
package owon.sdk.util;
import java.util.HashMap;
import java.util.Map;
import owon.sdk.entity.BaseBean;
import owon.sdk.entity.BaseReturnBean;
import owon.sdk.entity.BlockReturnBean;
import owon.sdk.entity.CompareBean;
import owon.sdk.entity.CurrentPriceSystemBean;
import owon.sdk.entity.FlatRateBean;
import owon.sdk.entity.GeneralLinkageScheduleListBean;
import owon.sdk.entity.HistoryBean;
import owon.sdk.entity.HistoryYearBean;
import owon.sdk.entity.HvacDeviceListReturnBean;
import owon.sdk.entity.LinkageScheduleCountBean;
import owon.sdk.entity.LinkageScheduleListBean;
import owon.sdk.entity.LoginBean;
import owon.sdk.entity.MessageInfoBean;
import owon.sdk.entity.MessageListInfoBean;
import owon.sdk.entity.MessageNewCountBean;
import owon.sdk.entity.NetworkModifyPasswordBean;
import owon.sdk.entity.PCT501QueryAwayScheduleBean;
import owon.sdk.entity.PCT501SetupFanBean;
import owon.sdk.entity.PCT501SetupModeBean;
import owon.sdk.entity.PCT501SetupSystemBean;
import owon.sdk.entity.PCT501SetupTempBean;
import owon.sdk.entity.PCT503QueryAwayStatusBean;
import owon.sdk.entity.PCT503QueryAwayTempBean;
import owon.sdk.entity.PCT503QueryScheduleColumnNameBean;
import owon.sdk.entity.PCT503QuerySystemModeBean;
import owon.sdk.entity.PCT503QueryTempLimitBean;
import owon.sdk.entity.PCT503ScheduleReturnBean;
import owon.sdk.entity.PCT503SetupFanModeBean;
import owon.sdk.entity.PCT503SetupHoldModeBean;
import owon.sdk.entity.PCT503SetupSystemModeBean;
import owon.sdk.entity.PCT503SetupTempLimitBean;
import owon.sdk.entity.Pct501ParameterBean;
import owon.sdk.entity.Pct503ParameterBean;
import owon.sdk.entity.QueryPriceBlockBean;
import owon.sdk.entity.QueryPriceFlatBean;
import owon.sdk.entity.QueryPriceTouBean;
import owon.sdk.entity.RealtimeBean;
import owon.sdk.entity.RealtimePointBean;
import owon.sdk.entity.ResponseBean;
import owon.sdk.entity.SceneGroupManagerDeviceAddToGroupBean;
import owon.sdk.entity.SceneGroupManagerQueryAllDeviceFromGroupBean;
import owon.sdk.entity.SceneGroupManagerQueryDeviceExistInGroupBean;
import owon.sdk.entity.SceneGroupManagerRemoveDeviceFromAllGroupBean;
import owon.sdk.entity.SceneGroupManagerRemoveDeviceFromGroupBean;
import owon.sdk.entity.SceneSceneManagerDeviceAddToSceneBean;
import owon.sdk.entity.SceneSceneManagerQueryAllDeviceInfoFromSceneBean;
import owon.sdk.entity.SceneSceneManagerQueryAllSceneInfoBean;
import owon.sdk.entity.SceneSceneManagerRecallSceneBean;
import owon.sdk.entity.SceneSceneManagerRemoveAllDeviceFromSceneBean;
import owon.sdk.entity.SceneSceneManagerRemoveSceneBean;
import owon.sdk.entity.SceneSceneManagerSaveAllDeviceStatusToSceneBean;
import owon.sdk.entity.ScheduleReturnBean;
import owon.sdk.entity.SmartLightColorCapabilityBean;
import owon.sdk.entity.SmartLightColorModeBean;
import owon.sdk.entity.SmartLightSetBrightnessBean;
import owon.sdk.entity.SmartLightSetColorTempBean;
import owon.sdk.entity.SmartLightSetRGBBean;
import owon.sdk.entity.TouDayProfileReturnBean;
import owon.sdk.entity.TouListReturnBean;
import owon.sdk.entity.TouPriceReturnBean;
import owon.sdk.entity.UpgradeX3StatusBean;
import owon.sdk.entity.UsageBean;
import owon.sdk.entity.WA201QueryStudyPairNameBean;
import owon.sdk.entity.WA201SetupPowerBean;
import owon.sdk.entity.WA201SetupSystemModeBean;
import owon.sdk.entity.WA201SetupTempBean;
import owon.sdk.entity.Wa201ParameterBean;
import owon.sdk.entity.ZigbeeQueryNetworkBean;
import owon.sdk.entity.z_BudgetMonthBean;
import owon.sdk.entity.z_GetTimezoneFormSegX3Bean;
import owon.sdk.entity.z_SecurityQueryScheduleBean;
import owon.sdk.entity.z_SecurityQueryScheduleCountBean;
import owon.sdk.entity.z_SecurityQueryStatusBean;
import owon.sdk.entity.z_SensorDoorBean;
import owon.sdk.entity.z_SensorGasBean;
import owon.sdk.entity.z_SensorHumBean;
import owon.sdk.entity.z_SensorIlluminationBean;
import owon.sdk.entity.z_SensorMotionBean;
import owon.sdk.entity.z_SensorSOSTriggerBean;
import owon.sdk.entity.z_SensorSmokeBean;
import owon.sdk.entity.z_SensorTempBean;
import owon.sdk.entity.z_SensorTempHumBean;
import owon.sdk.entity.z_SensorVibrationBean;
import owon.sdk.entity.z_SensorWaterBean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_SmartLightQueryScheduleBean;
import owon.sdk.entity.z_SmartLightQueryScheduleCountBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleCountBean;
import owon.sdk.entity.z_SmartPlugStateBean;
import owon.sdk.entity.z_TrackPlugQueryScheduleBean;
import owon.sdk.entity.z_TrackPlugQueryScheduleCountBean;
import owon.sdk.entity.z_UpdateHumSensorBean;
import owon.sdk.entity.z_UpdateLightBrightnessBean;
import owon.sdk.entity.z_UpdateLightColorBean;
import owon.sdk.entity.z_UpdateLightColorTempbean;
import owon.sdk.entity.z_UpdateSensorBean;
import owon.sdk.entity.z_UpdateSensorSirenBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.entity.z_UpdateSwitchgearBean;
import owon.sdk.entity.z_UpdateTempSensorBean;
import owon.sdk.entity.z_UpdateThreePhasePowerBean;
import owon.sdk.entity.z_UpdateWa201LearnBean;
import owon.sdk.entity.z_UpdateWa201ScanBean;
import owon.sdk.entity.z_WA201QueryScheduleBean;
import owon.sdk.entity.z_WA201QueryScheduleCountBean;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import owon.sdk.db.DBOwonHandler;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.socket.RequestUtil;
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
import com.brinodex.www.Resolve;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;
import owon.sdk.entity.ActionInfoBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.LinkageScheduleBean;
import owon.sdk.entity.LogDeviceInfoBean;
import owon.sdk.entity.LogDeviceListBean;
import owon.sdk.entity.LogInfoBean1;
import owon.sdk.entity.SecurityRecordListBean;

public class DeviceMessagesManager implements SocketObserver {

    /**
     * Preferences helper opened on the "owon_info" file of the application context. No constructor
     * sets it, so it stays null until one of the methods that take a Context creates it. It
     * supplies time zone, DST flag and area for schedule requests and for decoding replies 1116,
     * 1125, 1135, 1145, 1182 and 1215, and the stored MAC, login user, password and search time
     * ranges used by the HTTP methods.
     */
    private SharePreferenceUtil mSharePreferenceUtil;

    /*** device bean ***/
    BaseBean bean;
    /**
     * Reply beans: each field holds the last decoded reply for its sequence code and is
     * overwritten by the next one. The Handler reads the field when its message runs, not when the
     * code was posted.
     */
    SmartLightColorModeBean colorModeBean;
    SmartLightColorCapabilityBean colorCapabilityBean;
    /**
     * These three are filled only from a successful 1030 reply, chosen by its priceFlag value 0, 1
     * or 2, and are reported as 1031, 1032 or 1033.
     */
    QueryPriceFlatBean queryPriceFlatBean;
    QueryPriceBlockBean queryPriceBlockBean;
    QueryPriceTouBean queryPriceTouBean;
    LoginBean mloginbean;
    /**
     * Shared by replies 1122, 1132 and 1143, so a listener handling any of those codes sees
     * whichever of them arrived last.
     */
    BaseReturnBean returnbean;
    /**
     * Filled by replies 1123 and 1133; uPowerBean, of the same type, is kept separately for 50008.
     */
    z_UpdateSmartPlugPowerBean mPlugpowerbean;
    z_SensorSOSTriggerBean sensorSOSTriggerBean;

    /**
     * Decoded from reply 1145 with the stored time zone, DST and area, so it is empty unless the
     * preferences helper existed when the reply arrived.
     */
    z_SmartLightQueryScheduleBean slqsBean;
    z_SmartLightQueryScheduleCountBean slqscBean;
    /**
     * Filled by both 1158 and 1214, and the Handler reports both codes with this same field.
     */
    LinkageScheduleCountBean linkageschedulecountbean;
    /**
     * Built by the String overload of SmartLightQueryLinkageSchedule from reply 1159 rather than
     * by JsonUtil.
     */
    LinkageScheduleListBean linkageschedulelistbean;
    /**
     * Built by the String overload of GeneralLinkageQuerySchedule from reply 1215, with week mask
     * and start time already shifted by the stored zone settings.
     */
    GeneralLinkageScheduleListBean generalLinkageScheduleListBean;

    z_SensorSmokeBean sensorsmokeBean;
    z_SensorTempBean sensorTempBean;
    z_SensorMotionBean sensormotionBean;
    z_SensorGasBean sensorGasBean;
    z_SensorWaterBean sensorWaterBean;
    z_SensorDoorBean sensordoorBean;
    z_SensorHumBean sensorHumBean;
    z_SensorTempHumBean sensortempHumBean;
    z_SensorVibrationBean sensorVibrationBean;
    /**
     * Filled by both 1174 and 50015, each posted under its own code.
     */
    z_SensorIlluminationBean sensorIlluminationBean;

    z_UpdateLightBrightnessBean lightbrightnessbean;
    z_UpdateLightColorTempbean lightcolortempbean;
    z_UpdateLightColorBean lightcolorbean;
    /**
     * Filled by both 1025 and 50010, each posted under its own code.
     */
    z_GetTimezoneFormSegX3Bean getTimezoneFormSegX3Bean;
    z_UpdateWa201ScanBean mupdatewa201scanbean;
    z_UpdateWa201LearnBean mupdatewa201learnbean;
    /**
     * Filled by 1052, 1053 and 1054, all three reported as 1052.
     */
    CompareBean compareBean;

    RealtimeBean realtimeBean;
    RealtimePointBean realtimePointBean;
    HistoryYearBean historyYearBean;
    HistoryBean historyBean;
    CurrentPriceSystemBean currentPriceSystemBean;

    FlatRateBean flatRateBean;
    BlockReturnBean blockReturnBean;
    /**
     * Holds a 1070 reply. It has the same type as touPriceReturnBean but a field of its own, so
     * the 1068 and 1070 results do not overwrite each other.
     */
    TouPriceReturnBean deleteBean;
    z_BudgetMonthBean bmBean;

    /**
     * Filled by 1076 and 50000, each reported under its own code.
     */
    Pct501ParameterBean pct501Bean;
    ScheduleReturnBean scheduleReturnBean;
    PCT501QueryAwayScheduleBean pctqasbean;

    MessageListInfoBean messageListInfoBean;
    MessageInfoBean messageInfoBean;
    MessageNewCountBean newMessageBean;

    NetworkModifyPasswordBean modifyBean;

    PCT503ScheduleReturnBean pct503ScheduleReturnBean;

    /**
     * Filled by 1082 and 50014, each reported under its own code.
     */
    Pct503ParameterBean pct503ParameterBean;
    PCT503QuerySystemModeBean pct503QuerySystemModeBean;
    PCT503QueryTempLimitBean pct503QueryTempLimitBean;
    PCT503QueryAwayTempBean pct503QueryAwayTempBean;
    PCT503QueryAwayStatusBean pct503QueryAwayStatusBean;
    PCT503SetupHoldModeBean pct503SetupHoldModeBean;
    PCT503SetupSystemModeBean pct503SetupSystemModeBean;
    PCT503SetupTempLimitBean pct503SetupTempLimitBean;
    PCT503SetupFanModeBean pct503SetupFanModeBean;

    PCT503QueryScheduleColumnNameBean pct503QueryScheduleColumnNameBean;

    SceneSceneManagerQueryAllDeviceInfoFromSceneBean sceneSceneManagerQueryAllDeviceInfoFromSceneBean;
    SceneSceneManagerRemoveSceneBean sceneSceneManagerRemoveSceneBean;
    SceneSceneManagerRemoveAllDeviceFromSceneBean sceneSceneManagerRemoveAllDeviceFromSceneBean;
    SceneSceneManagerSaveAllDeviceStatusToSceneBean sceneSceneManagerSaveAllDeviceStatusToSceneBean;
    SceneSceneManagerRecallSceneBean sceneSceneManagerRecallSceneBean;
    SceneSceneManagerQueryAllSceneInfoBean sceneSceneManagerQueryAllSceneInfoBean;
    SceneSceneManagerDeviceAddToSceneBean sceneSceneManagerDeviceAddToSceneBean;

    SceneGroupManagerDeviceAddToGroupBean sceneGroupManagerDeviceAddToGroupBean;
    SceneGroupManagerQueryDeviceExistInGroupBean sceneGroupManagerQueryDeviceExistInGroupBean;
    SceneGroupManagerRemoveDeviceFromGroupBean sceneGroupManagerRemoveDeviceFromGroupBean;
    SceneGroupManagerRemoveDeviceFromAllGroupBean sceneGroupManagerRemoveDeviceFromAllGroupBean;
    SceneGroupManagerQueryAllDeviceFromGroupBean sceneGroupManagerQueryAllDeviceFromGroupBean;

    ZigbeeQueryNetworkBean zigbeeQueryNetworkBean;
    /**
     * Filled by 1046, 1047 and 1048; all three are reported as 1046.
     */
    UsageBean usageBean;
    TouListReturnBean touListReturnBean;
    TouDayProfileReturnBean touDayProfileReturnBean;
    TouPriceReturnBean touPriceReturnBean;
    /**
     * Filled by 1098 and 50001, each reported under its own code.
     */
    Wa201ParameterBean wa201Bean;
    WA201SetupTempBean wa201SetupTempBean;
    WA201SetupSystemModeBean wa201SetupSystemModeBean;
    WA201SetupPowerBean wa201SetupPowerBean;
    WA201QueryStudyPairNameBean wa201QueryStudyPairNameBean;
    z_WA201QueryScheduleCountBean wa201QueryScheduleCountBean;
    z_WA201QueryScheduleBean wa201QueryScheduleBean;
    /**
     * Filled by 1121 and 1131, both reported as 1121.
     */
    z_SmartPlugStateBean smartplugBean;
    z_SmartPlugQueryScheduleCountBean spqscBean;
    z_SmartPlugQueryScheduleBean spqsBean;
    z_TrackPlugQueryScheduleCountBean tpqscBean;
    z_TrackPlugQueryScheduleBean tpqsBean;
    z_UpdateThreePhasePowerBean threePhasePowerBean;
    z_SmartLightBean smartlightBean;
    /**
     * Filled by 1175 and 50011, both reported as 50011.
     */
    z_UpdateSensorSirenBean uSirenBean;
    /**
     * Filled by 1177 and 50007, both reported as 1177.
     */
    z_SecurityQueryStatusBean sqsb;
    z_SecurityQueryScheduleCountBean sqscBean;
    /**
     * Decoded from reply 1182 with the stored time zone, DST and area.
     */
    z_SecurityQueryScheduleBean sqsBean;
    UpgradeX3StatusBean upgradeBean;
    /**
     * Filled by 50004 and 60000, each reported under its own code.
     */
    z_UpdateSensorBean uSensorBean;
    z_UpdateSwitchgearBean uSwitchgearBean;
    z_UpdateSmartPlugPowerBean uPowerBean;
    z_UpdateTempSensorBean uSensorTempBean;
    z_UpdateHumSensorBean uSensorHumBean;

    /**
     * Registering with the SocketSubject singleton is what makes getMessage and doError receive
     * socket traffic. The SocketAPI created here is the decoder used by getMessage and the request
     * builder used by getArms and getLogs.
     */
    public DeviceMessagesManager(SocketMessageListener listener) {
        mSocketMessageListener = listener;
        mSocketAPI = new SocketAPI();
        SocketSubject.getInstance().registerObserver(this);
    }

    /**
     * Swaps the receiver of later Handler deliveries and of the direct 20013 and 20014 calls.
     * Passing null drops them, since both paths check for null before calling.
     */
    public void setmSocketMessageListener(SocketMessageListener listener) {
        mSocketMessageListener = listener;
    }

    /**
     * Hands each code with the field its reply was stored in to the listener, on the main thread.
     * Error codes carry no bean; codes without a field of their own carry the shared bean.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread for each code posted by handlerMsg. The switch only chooses
        // which stored bean goes out with the code.
        @Override
        public void handleMessage(Message msg) {
            BaseBean b;
            // The field is read here, not when handlerMsg posted the code. If two replies with the
            // same code arrive before the first message is handled, both deliveries carry the
            // later bean.
            switch (msg.what) {
                case 1008: b = zigbeeQueryNetworkBean; break;
                // The device list is reported under 1009 for a full query and 50006 for an update
                // round. Both carry mEplistbean, which dbEPList or the get timer rebuilt just
                // before posting.
                case 1009: case 50006: b = mEplistbean; break;
                case 1017: b = mloginbean; break;
                case 1025: case 50010: b = getTimezoneFormSegX3Bean; break;
                case 1026: b = realtimeBean; break;
                case 1029: b = realtimePointBean; break;
                case 1031: b = queryPriceFlatBean; break;
                case 1032: b = queryPriceBlockBean; break;
                case 1033: b = queryPriceTouBean; break;
                case 1038: b = bmBean; break;
                case 1046: b = usageBean; break;
                case 1050: b = historyYearBean; break;
                case 1051: b = historyBean; break;
                case 1052: b = compareBean; break;
                case 1055: b = newMessageBean; break;
                case 1056: b = messageListInfoBean; break;
                case 1057: b = messageInfoBean; break;
                case 1058: b = currentPriceSystemBean; break;
                case 1060: b = flatRateBean; break;
                case 1062: b = blockReturnBean; break;
                case 1064: b = touListReturnBean; break;
                case 1066: b = touDayProfileReturnBean; break;
                case 1068: b = touPriceReturnBean; break;
                case 1070: b = deleteBean; break;
                case 1076: case 50000: b = pct501Bean; break;
                case 1077: b = scheduleReturnBean; break;
                case 1081: b = pctqasbean; break;
                case 1082: case 50014: b = pct503ParameterBean; break;
                case 1083: b = pct503QuerySystemModeBean; break;
                case 1084: b = pct503QueryTempLimitBean; break;
                case 1085: b = pct503QueryAwayTempBean; break;
                case 1086: b = pct503QueryAwayStatusBean; break;
                case 1088: b = pct503SetupHoldModeBean; break;
                case 1089: b = pct503SetupSystemModeBean; break;
                case 1090: b = pct503SetupTempLimitBean; break;
                case 1091: b = pct503SetupFanModeBean; break;
                case 1092: b = pct503ScheduleReturnBean; break;
                case 1094: b = pct503QueryScheduleColumnNameBean; break;
                case 1098: case 50001: b = wa201Bean; break;
                case 1099: b = wa201SetupTempBean; break;
                case 1100: b = wa201SetupSystemModeBean; break;
                case 1101: b = wa201SetupPowerBean; break;
                case 1113: b = wa201QueryStudyPairNameBean; break;
                case 1115: b = wa201QueryScheduleCountBean; break;
                case 1116: b = wa201QueryScheduleBean; break;
                case 1121: b = smartplugBean; break;
                // These three codes share one field, so each delivery carries the most recent of
                // the three replies.
                case 1122: case 1132: case 1143: b = returnbean; break;
                case 1123: case 1133: b = mPlugpowerbean; break;
                case 1124: b = spqscBean; break;
                case 1125: b = spqsBean; break;
                case 1134: b = tpqscBean; break;
                case 1135: b = tpqsBean; break;
                case 1141: b = threePhasePowerBean; break;
                case 1142: b = smartlightBean; break;
                case 1144: b = slqscBean; break;
                case 1145: b = slqsBean; break;
                case 1151: b = lightbrightnessbean; break;
                case 1153: b = lightcolortempbean; break;
                case 1154: b = lightcolorbean; break;
                case 1156: b = colorModeBean; break;
                case 1157: b = colorCapabilityBean; break;
                // 1158 and 1214 both read the same count field.
                case 1158: case 1214: b = linkageschedulecountbean; break;
                case 1159: b = linkageschedulelistbean; break;
                case 1164: b = sensordoorBean; break;
                case 1165: b = sensormotionBean; break;
                case 1166: b = sensorsmokeBean; break;
                case 1167: b = sensorWaterBean; break;
                case 1168: b = sensorGasBean; break;
                case 1169: b = sensorTempBean; break;
                case 1170: b = sensorHumBean; break;
                case 1171: b = sensortempHumBean; break;
                case 1172: b = sensorSOSTriggerBean; break;
                case 1173: b = sensorVibrationBean; break;
                case 1174: case 50015: b = sensorIlluminationBean; break;
                case 1177: b = sqsb; break;
                case 1181: b = sqscBean; break;
                case 1182: b = sqsBean; break;
                // 1188 is posted by resolveGetIeees after it has refreshed logdevices.
                case 1188: b = logdevices; break;
                case 1197: b = modifyBean; break;
                case 1201: b = sceneGroupManagerDeviceAddToGroupBean; break;
                case 1202: b = sceneGroupManagerQueryDeviceExistInGroupBean; break;
                case 1203: b = sceneGroupManagerRemoveDeviceFromGroupBean; break;
                case 1204: b = sceneGroupManagerRemoveDeviceFromAllGroupBean; break;
                case 1205: b = sceneGroupManagerQueryAllDeviceFromGroupBean; break;
                case 1206: b = sceneSceneManagerQueryAllDeviceInfoFromSceneBean; break;
                case 1207: b = sceneSceneManagerRemoveSceneBean; break;
                case 1208: b = sceneSceneManagerRemoveAllDeviceFromSceneBean; break;
                case 1209: b = sceneSceneManagerSaveAllDeviceStatusToSceneBean; break;
                case 1210: b = sceneSceneManagerRecallSceneBean; break;
                case 1211: b = sceneSceneManagerQueryAllSceneInfoBean; break;
                case 1212: b = sceneSceneManagerDeviceAddToSceneBean; break;
                case 1215: b = generalLinkageScheduleListBean; break;
                case 50002: b = mupdatewa201scanbean; break;
                case 50003: b = mupdatewa201learnbean; break;
                // 50004 and 60000 both read the sensor update field.
                case 50004: case 60000: b = uSensorBean; break;
                case 50005: b = uSwitchgearBean; break;
                case 50008: b = uPowerBean; break;
                case 50009: b = upgradeBean; break;
                case 50011: b = uSirenBean; break;
                case 50012: b = uSensorTempBean; break;
                case 50013: b = uSensorHumBean; break;
                // 1030 for a failed price query, 10074 for a failed 1199 and every reply decoded
                // only into a BaseBean fall here. The 40016 posted by the GetEpList timeout falls
                // in the null range.
                default: b = msg.what >= 40001 && msg.what <= 40999 ? null : bean; break;
            }
            // Without a listener the message is consumed and dropped; nothing is kept for a
            // listener set later.
            if (mSocketMessageListener != null) {
                mSocketMessageListener.getMessage(msg.what, b);
            }
        }
    };

    @Override
    public void getMessage(final ResponseBean msg) {
        // Stays empty when the content is null, when decoding throws, or when a zone-aware
        // sequence arrives before the preferences helper exists. The second switch then converts
        // this empty map.
        Map<String, Object> result = new HashMap<>();
        if (null != msg.getContent()) {
            try {
                // First pass picks the decoder. Five sequences need time zone, DST and area to be
                // decoded, two are parsed here from raw JSON and return early, and every other
                // sequence uses the plain RecieveData.
                switch (msg.getSequence()) {
                    // The sequence that need to decode with the TimeZone
                    case 1182:
                        // With no helper yet the result stays empty, rather than being decoded
                        // without zone data.
                        if (null != mSharePreferenceUtil) {
                            result = mSocketAPI.RecieveData(msg.getContent(), mSharePreferenceUtil.getTimezone(),
                                    mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
                        }
                        break;

                    // Drops the first and last character of the content, so what remains must be
                    // the JSON object text. Content shorter than two characters makes substring
                    // throw, and the catch below prints it.
                    case 1159: {
                        int length = msg.getContent().length();
                        String data = msg.getContent().substring(1, length - 1);
                        linkageschedulelistbean = SmartLightQueryLinkageSchedule(data);
                        // Returns before the second switch, which has no case for 1159. If parsing
                        // throws instead, the catch prints it and the second switch posts nothing,
                        // so the listener gets no 1159 at all.
                        handlerMsg(1159);
                        return;
                    }

                    // Same shape as 1159, but the parser also shifts week mask and start time by
                    // the stored zone settings. mSharePreferenceUtil must already be set here, for
                    // example by GeneralLinkageQuerySchedule(Context, int, int).
                    case 1215:
                        int length = msg.getContent().length();
                        String data = msg.getContent().substring(1, length - 1);
                        generalLinkageScheduleListBean= GeneralLinkageQuerySchedule(data,
                                mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),
                                mSharePreferenceUtil.getArea());
                        handlerMsg(1215);
                        return;

                    // Three schedule-list replies share one zone-aware decode; each still gets its
                    // own bean in the second switch.
                    case 1135:
                    case 1145:
                    case 1125:
                        if (null != mSharePreferenceUtil) {
                            result = mSocketAPI.RecieveData(msg.getContent(),
                                    mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(),
                                    mSharePreferenceUtil.getArea());
                        }
                        break;
                    // Decoded the same way as the three above; it has a separate case only in this
                    // switch.
                    case 1116:
                        if (null != mSharePreferenceUtil) {
                            result = mSocketAPI.RecieveData(msg.getContent(),
                                    mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(),
                                    mSharePreferenceUtil.getArea());
                        }
                        break;
                    // All other sequences decode without zone data, including ones the second
                    // switch then ignores.
                    default:
                        result = mSocketAPI.RecieveData(msg.getContent());
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Second pass: convert the map to the bean class for the sequence, store it, and post a
        // code. The code is usually the sequence itself, but several sequences below are reported
        // under another code.
        switch (msg.getSequence()) {
            case 1008:
                zigbeeQueryNetworkBean = JsonUtil.map2Object(result, ZigbeeQueryNetworkBean.class);
                handlerMsg(1008);
                break;
            // A 1009 page first stops the 35-second timeout armed by GetEpList, so 40016 is not
            // posted once any page has arrived.
            case 1009:
                cancelTimer();
                // An empty buffer means this is the first page of a round. The page timer is
                // therefore armed only once per round, and its 35 seconds cover all pages.
                if (get_eplist.size() == 0) {
                    geteplisttimer();
                }
                HvacDeviceListReturnBean havcBean2 = JsonUtil.map2Object(result,
                        HvacDeviceListReturnBean.class);
                // dbEPList appends this page and publishes only when every expected entry is in.
                dbEPList(havcBean2, get_eplist);
                break;
            case 1010:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1010);
                break;
            case 1011:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1011);
                break;
            case 1012:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1012);
                break;
            case 1016:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1016);
                break;
            case 1017:
                mloginbean = JsonUtil.map2Object(result, LoginBean.class);
                handlerMsg(1017);
                break;
            case 1018:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1018);
                break;
            case 1024:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1024);
                break;
            case 1025:
                getTimezoneFormSegX3Bean = JsonUtil.map2Object(result, z_GetTimezoneFormSegX3Bean.class);
                handlerMsg(1025);
                break;
            case 1026:
                realtimeBean = JsonUtil.map2Object(result, RealtimeBean.class);
                handlerMsg(1026);
                break;
            case 1029:
                realtimePointBean = JsonUtil.map2Object(result, RealtimePointBean.class);
                handlerMsg(1029);
                break;
            // A failed query is posted as 1030 with the shared bean. A successful one is posted
            // under the code of whichever price bean its priceFlag selects.
            case 1030: {
                bean = JsonUtil.map2Object(result, BaseBean.class);
                if (bean.isResult()) {
                    // The map value is unboxed here, so it must be a non-null Integer.
                    int priceFlag = (int) result.get("priceFlag");
                    // A priceFlag other than 0, 1 or 2 posts nothing at all.
                    switch (priceFlag) {
                        case 0:
                            queryPriceFlatBean = JsonUtil.map2Object(result, QueryPriceFlatBean.class);
                            handlerMsg(1031);
                            break;
                        case 1:
                            queryPriceBlockBean = JsonUtil.map2Object(result, QueryPriceBlockBean.class);
                            handlerMsg(1032);
                            break;
                        case 2:
                            queryPriceTouBean = JsonUtil.map2Object(result, QueryPriceTouBean.class);
                            handlerMsg(1033);
                            break;
                    }
                } else {
                    handlerMsg(1030);
                }
                break;
            }
            case 1036:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1036);
                break;
            case 1038:
                bmBean = JsonUtil.map2Object(result, z_BudgetMonthBean.class);
                handlerMsg(1038);
                break;
            case 1046:
                usageBean = JsonUtil.map2Object(result, UsageBean.class);
                handlerMsg(1046);
                break;
            // 1047 and 1048 fill the same usage bean and are reported as 1046, so the listener
            // cannot tell the three apart by code.
            case 1047:
                usageBean = JsonUtil.map2Object(result, UsageBean.class);
                handlerMsg(1046);
                break;
            case 1048:
                usageBean = JsonUtil.map2Object(result, UsageBean.class);
                handlerMsg(1046);
                break;
            case 1050:
                historyYearBean = JsonUtil.map2Object(result, HistoryYearBean.class);
                handlerMsg(1050);
                break;
            case 1051:
                historyBean = JsonUtil.map2Object(result, HistoryBean.class);
                handlerMsg(1051);
                break;
            // 1053 and 1054 fall through to the same decode and are reported as 1052.
            case 1054:
            case 1053:
                compareBean = JsonUtil.map2Object(result, CompareBean.class);
                handlerMsg(1052);
                break;
            case 1052:
                compareBean = JsonUtil.map2Object(result, CompareBean.class);
                handlerMsg(1052);
                break;
            case 1055:
                newMessageBean = JsonUtil.map2Object(result, MessageNewCountBean.class);
                handlerMsg(1055);
                break;
            case 1056:
                messageListInfoBean = JsonUtil.map2Object(result, MessageListInfoBean.class);
                handlerMsg(1056);
                break;
            case 1057:
                messageInfoBean = JsonUtil.map2Object(result, MessageInfoBean.class);
                handlerMsg(1057);
                break;
            case 1058:
                currentPriceSystemBean = JsonUtil.map2Object(result, CurrentPriceSystemBean.class);
                handlerMsg(1058);
                break;
            case 1059:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1059);
                break;
            case 1060:
                flatRateBean = JsonUtil.map2Object(result, FlatRateBean.class);
                handlerMsg(1060);
                break;
            case 1061:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1061);
                break;
            case 1062:
                blockReturnBean = JsonUtil.map2Object(result, BlockReturnBean.class);
                handlerMsg(1062);
                break;
            case 1063:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1063);
                break;

            case 1064:
                touListReturnBean = JsonUtil.map2Object(result, TouListReturnBean.class);
                handlerMsg(1064);
                break;
            case 1065:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1065);
                break;

            case 1066:
                touDayProfileReturnBean = JsonUtil.map2Object(result, TouDayProfileReturnBean.class);
                handlerMsg(1066);
                break;
            case 1067:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1067);
                break;

            case 1068:
                touPriceReturnBean = JsonUtil.map2Object(result, TouPriceReturnBean.class);
                handlerMsg(1068);
                break;
            case 1069:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1069);
                break;

            case 1070:
                deleteBean = JsonUtil.map2Object(result, TouPriceReturnBean.class);
                handlerMsg(1070);
                break;

            // Set-up replies are decoded into their own bean classes but stored in the shared bean
            // field, and the Handler hands that field out for these codes.
            case 1072:
                bean = JsonUtil.map2Object(result, PCT501SetupTempBean.class);
                handlerMsg(1072);
                break;
            case 1073:
                bean = JsonUtil.map2Object(result, PCT501SetupModeBean.class);
                handlerMsg(1073);
                break;
            case 1074:
                bean = JsonUtil.map2Object(result, PCT501SetupSystemBean.class);
                handlerMsg(1074);
                break;
            case 1075:
                bean = JsonUtil.map2Object(result, PCT501SetupFanBean.class);
                handlerMsg(1075);
                break;
            case 1076:
                pct501Bean = JsonUtil.map2Object(result, Pct501ParameterBean.class);
                handlerMsg(1076);
                break;
            case 1077:
                scheduleReturnBean = JsonUtil.map2Object(result, ScheduleReturnBean.class);
                handlerMsg(1077);
                break;
            case 1078:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1078);
                break;
            case 1080:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1080);
                break;
            case 1081:
                pctqasbean = JsonUtil.map2Object(result, PCT501QueryAwayScheduleBean.class);
                handlerMsg(1081);
                break;

            // Both codes fill the same bean and are posted under the code that arrived.
            case 1082:
            case 50014:
                pct503ParameterBean = JsonUtil.map2Object(result, Pct503ParameterBean.class);
                handlerMsg(msg.getSequence());
                break;
            case 1083:
                pct503QuerySystemModeBean = JsonUtil.map2Object(result, PCT503QuerySystemModeBean.class);
                handlerMsg(1083);
                break;
            case 1084:
                pct503QueryTempLimitBean = JsonUtil.map2Object(result, PCT503QueryTempLimitBean.class);
                handlerMsg(1084);
                break;
            case 1085:
                pct503QueryAwayTempBean = JsonUtil.map2Object(result, PCT503QueryAwayTempBean.class);
                handlerMsg(1085);
                break;
            case 1086:
                pct503QueryAwayStatusBean = JsonUtil.map2Object(result, PCT503QueryAwayStatusBean.class);
                handlerMsg(1086);
                break;
            case 1087:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1087);
                break;
            case 1088:
                pct503SetupHoldModeBean = JsonUtil.map2Object(result, PCT503SetupHoldModeBean.class);
                handlerMsg(1088);
                break;
            case 1089:
                pct503SetupSystemModeBean = JsonUtil.map2Object(result, PCT503SetupSystemModeBean.class);
                handlerMsg(1089);
                break;
            case 1090:
                pct503SetupTempLimitBean = JsonUtil.map2Object(result, PCT503SetupTempLimitBean.class);
                handlerMsg(1090);
                break;
            case 1091:
                pct503SetupFanModeBean = JsonUtil.map2Object(result, PCT503SetupFanModeBean.class);
                handlerMsg(1091);
                break;
            case 1092:
                pct503ScheduleReturnBean = JsonUtil.map2Object(result, PCT503ScheduleReturnBean.class);
                handlerMsg(1092);
                break;
            case 1093:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1093);
                break;
            case 1094:
                pct503QueryScheduleColumnNameBean = JsonUtil.map2Object(result, PCT503QueryScheduleColumnNameBean.class);
                handlerMsg(1094);
                break;
            case 1095:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1095);
                break;
            case 1096:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1096);
                break;
            case 1097:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1097);
                break;
            case 1098:
                wa201Bean = JsonUtil.map2Object(result, Wa201ParameterBean.class);
                handlerMsg(1098);
                break;
            case 1099:
                wa201SetupTempBean = JsonUtil.map2Object(result, WA201SetupTempBean.class);
                handlerMsg(1099);
                break;
            case 1100:
                wa201SetupSystemModeBean = JsonUtil.map2Object(result, WA201SetupSystemModeBean.class);
                handlerMsg(1100);
                break;
            case 1101:
                wa201SetupPowerBean = JsonUtil.map2Object(result, WA201SetupPowerBean.class);
                handlerMsg(1101);
                break;
            case 1102:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1102);
                break;
            case 1103:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1103);
                break;
            case 1105:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1105);
                break;
            case 1106:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1106);
                break;
            case 1107:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1107);
                break;
            case 1108:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1108);
                break;
            case 1113:
                wa201QueryStudyPairNameBean = JsonUtil.map2Object(result, WA201QueryStudyPairNameBean.class);
                handlerMsg(1113);
                break;
            case 1114:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1114);
                break;
            case 1115:
                wa201QueryScheduleCountBean = JsonUtil.map2Object(result, z_WA201QueryScheduleCountBean.class);
                handlerMsg(1115);
                break;
            case 1116:
                wa201QueryScheduleBean = JsonUtil.map2Object(result, z_WA201QueryScheduleBean.class);
                handlerMsg(1116);
                break;
            case 1117:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1117);
                break;
            case 1118:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1118);
                break;
            case 1119:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1119);
                break;
            case 1120:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1120);
                break;
            case 1121:
                smartplugBean = JsonUtil.map2Object(result, z_SmartPlugStateBean.class);
                handlerMsg(1121);
                break;
            case 1122:
                returnbean = JsonUtil.map2Object(result, BaseReturnBean.class);
                handlerMsg(1122);
                break;
            case 1123:
                mPlugpowerbean = JsonUtil.map2Object(result, z_UpdateSmartPlugPowerBean.class);
                handlerMsg(1123);
                break;
            case 1124:
                spqscBean = JsonUtil.map2Object(result, z_SmartPlugQueryScheduleCountBean.class);
                handlerMsg(1124);
                break;
            case 1125:
                spqsBean = JsonUtil.map2Object(result, z_SmartPlugQueryScheduleBean.class);
                handlerMsg(1125);
                break;
            case 1126:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1126);
                break;
            case 1127:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1127);
                break;
            case 1128:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1128);
                break;
            case 1129:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1129);
                break;
            case 1130:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1130);
                break;
            // Decoded like 1121, into the same field, and posted as 1121.
            case 1131:
                smartplugBean = JsonUtil.map2Object(result, z_SmartPlugStateBean.class);
                handlerMsg(1121);
                break;
            case 1132:
                returnbean = JsonUtil.map2Object(result, BaseReturnBean.class);
                handlerMsg(1132);
                break;
            case 1133:
                mPlugpowerbean = JsonUtil.map2Object(result, z_UpdateSmartPlugPowerBean.class);
                handlerMsg(1133);
                break;
            case 1134:
                tpqscBean = JsonUtil.map2Object(result, z_TrackPlugQueryScheduleCountBean.class);
                handlerMsg(1134);
                break;
            case 1135:
                tpqsBean = JsonUtil.map2Object(result, z_TrackPlugQueryScheduleBean.class);
                handlerMsg(1135);
                break;
            case 1136:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1136);
                break;
            case 1137:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1137);
                break;
            case 1138:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1138);
                break;
            case 1139:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1139);
                break;
            case 1140:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1140);
                break;
            case 1141:
                threePhasePowerBean = JsonUtil.map2Object(result, z_UpdateThreePhasePowerBean.class);
                handlerMsg(1141);
                break;
            case 1142:
                smartlightBean = JsonUtil.map2Object(result, z_SmartLightBean.class);
                handlerMsg(1142);
                break;
            case 1143:
                returnbean = JsonUtil.map2Object(result, BaseReturnBean.class);
                handlerMsg(1143);
                break;
            case 1144:
                slqscBean = JsonUtil.map2Object(result, z_SmartLightQueryScheduleCountBean.class);
                handlerMsg(1144);
                break;
            case 1145:
                slqsBean = JsonUtil.map2Object(result, z_SmartLightQueryScheduleBean.class);
                handlerMsg(1145);
                break;
            case 1146:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1146);
                break;
            case 1147:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1147);
                break;
            case 1148:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1148);
                break;
            case 1149:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1149);
                break;
            case 1150:
                bean = JsonUtil.map2Object(result, SmartLightSetBrightnessBean.class);
                handlerMsg(1150);
                break;
            case 1151:
                lightbrightnessbean = JsonUtil.map2Object(result, z_UpdateLightBrightnessBean.class);
                handlerMsg(1151);
                break;
            case 1152:
                bean = JsonUtil.map2Object(result, SmartLightSetColorTempBean.class);
                handlerMsg(1152);
                break;
            case 1153:
                lightcolortempbean = JsonUtil.map2Object(result, z_UpdateLightColorTempbean.class);
                handlerMsg(1153);
                break;
            case 1154:
                lightcolorbean = JsonUtil.map2Object(result, z_UpdateLightColorBean.class);
                handlerMsg(1154);
                break;
            case 1155:
                bean = JsonUtil.map2Object(result, SmartLightSetRGBBean.class);
                handlerMsg(1155);
                break;
            case 1156:
                colorModeBean = JsonUtil.map2Object(result, SmartLightColorModeBean.class);
                handlerMsg(1156);
                break;
            case 1157:
                colorCapabilityBean = JsonUtil.map2Object(result, SmartLightColorCapabilityBean.class);
                handlerMsg(1157);
                break;
            case 1158:
                linkageschedulecountbean = JsonUtil.map2Object(result, LinkageScheduleCountBean.class);
                handlerMsg(1158);
                break;
            case 1160:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1160);
                break;
            case 1161:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1161);
                break;

            case 1164:
                sensordoorBean = JsonUtil.map2Object(result, z_SensorDoorBean.class);
                handlerMsg(1164);
                break;
            case 1165:
                sensormotionBean = JsonUtil.map2Object(result, z_SensorMotionBean.class);
                handlerMsg(1165);
                break;
            case 1166:
                sensorsmokeBean = JsonUtil.map2Object(result, z_SensorSmokeBean.class);
                handlerMsg(1166);
                break;
            case 1167:
                sensorWaterBean = JsonUtil.map2Object(result, z_SensorWaterBean.class);
                handlerMsg(1167);
                break;
            case 1168:
                sensorGasBean = JsonUtil.map2Object(result, z_SensorGasBean.class);
                handlerMsg(1168);
                break;
            case 1169:
                sensorTempBean = JsonUtil.map2Object(result, z_SensorTempBean.class);
                handlerMsg(1169);
                break;
            case 1170:
                sensorHumBean = JsonUtil.map2Object(result, z_SensorHumBean.class);
                handlerMsg(1170);
                break;
            case 1171:
                sensortempHumBean = JsonUtil.map2Object(result, z_SensorTempHumBean.class);
                handlerMsg(1171);
                break;
            case 1172:
                sensorSOSTriggerBean = JsonUtil.map2Object(result, z_SensorSOSTriggerBean.class);
                handlerMsg(1172);
                break;
            case 1173:
                sensorVibrationBean = JsonUtil.map2Object(result, z_SensorVibrationBean.class);
                handlerMsg(1173);
                break;
            case 1174:
                sensorIlluminationBean = JsonUtil.map2Object(result, z_SensorIlluminationBean.class);
                handlerMsg(1174);
                break;
            // Both codes decode into the siren bean and are posted as 50011.
            case 1175:
            case 50011:
                uSirenBean = JsonUtil.map2Object(result, z_UpdateSensorSirenBean.class);
                handlerMsg(50011);
                break;
            // 50007 is decoded like 1177 and posted as 1177.
            case 1177:
            case 50007:
                sqsb = JsonUtil.map2Object(result, z_SecurityQueryStatusBean.class);
                handlerMsg(1177);
                break;
            case 1178:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1178);
                break;
            case 1179:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1179);
                break;
            case 1181:
                sqscBean = JsonUtil.map2Object(result, z_SecurityQueryScheduleCountBean.class);
                handlerMsg(1181);
                break;

            case 1182:
                sqsBean = JsonUtil.map2Object(result, z_SecurityQueryScheduleBean.class);
                handlerMsg(1182);
                break;
            case 1183:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1183);
                break;
            case 1184:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1184);
                break;
            case 1185:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1185);
                break;
            case 1186:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1186);
                break;
            case 1190:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1190);
                break;
            case 1197:
                modifyBean = JsonUtil.map2Object(result, NetworkModifyPasswordBean.class);
                handlerMsg(1197);
                break;
            case 1199:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                // A failed 1199 is reported as 10074 instead. The failed BaseBean still goes with
                // it through the shared field.
                if (bean.isResult()) {
                    handlerMsg(1199);
                } else
                    handlerMsg(10074);
                break;
            case 1200:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1200);
                break;
            case 1201:
                sceneGroupManagerDeviceAddToGroupBean = JsonUtil.map2Object(result, SceneGroupManagerDeviceAddToGroupBean.class);
                handlerMsg(1201);
                break;
            case 1202:
                sceneGroupManagerQueryDeviceExistInGroupBean = JsonUtil.map2Object(result, SceneGroupManagerQueryDeviceExistInGroupBean.class);
                handlerMsg(1202);
                break;
            case 1203:
                sceneGroupManagerRemoveDeviceFromGroupBean = JsonUtil.map2Object(result, SceneGroupManagerRemoveDeviceFromGroupBean.class);
                handlerMsg(1203);
                break;
            case 1204:
                sceneGroupManagerRemoveDeviceFromAllGroupBean = JsonUtil.map2Object(result, SceneGroupManagerRemoveDeviceFromAllGroupBean.class);
                handlerMsg(1204);
                break;
            case 1205:
                sceneGroupManagerQueryAllDeviceFromGroupBean = JsonUtil.map2Object(result, SceneGroupManagerQueryAllDeviceFromGroupBean.class);
                handlerMsg(1205);
                break;
            case 1206:
                sceneSceneManagerQueryAllDeviceInfoFromSceneBean = JsonUtil.map2Object(result, SceneSceneManagerQueryAllDeviceInfoFromSceneBean.class);
                handlerMsg(1206);
                break;
            case 1207:
                sceneSceneManagerRemoveSceneBean = JsonUtil.map2Object(result, SceneSceneManagerRemoveSceneBean.class);
                handlerMsg(1207);
                break;
            case 1208:
                sceneSceneManagerRemoveAllDeviceFromSceneBean = JsonUtil.map2Object(result, SceneSceneManagerRemoveAllDeviceFromSceneBean.class);
                handlerMsg(1208);
                break;
            case 1209:
                sceneSceneManagerSaveAllDeviceStatusToSceneBean = JsonUtil.map2Object(result, SceneSceneManagerSaveAllDeviceStatusToSceneBean.class);
                handlerMsg(1209);
                break;
            case 1210:
                sceneSceneManagerRecallSceneBean = JsonUtil.map2Object(result, SceneSceneManagerRecallSceneBean.class);
                handlerMsg(1210);
                break;
            case 1211:
                sceneSceneManagerQueryAllSceneInfoBean = JsonUtil.map2Object(result, SceneSceneManagerQueryAllSceneInfoBean.class);
                handlerMsg(1211);
                break;
            case 1212:
                sceneSceneManagerDeviceAddToSceneBean = JsonUtil.map2Object(result, SceneSceneManagerDeviceAddToSceneBean.class);
                handlerMsg(1212);
                break;
            case 1213:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1213);
                break;
            case 1214:
                linkageschedulecountbean = JsonUtil.map2Object(result, LinkageScheduleCountBean.class);
                handlerMsg(1214);
                break;

            case 1216:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1216);
                break;
            case 1217:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1217);
                break;
            case 1218:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(1218);
                break;
            case 3107:
                bean = JsonUtil.map2Object(result, BaseBean.class);
                handlerMsg(3107);
                break;
            case 50000:
                pct501Bean = JsonUtil.map2Object(result, Pct501ParameterBean.class);
                handlerMsg(50000);
                break;
            case 50001:
                wa201Bean = JsonUtil.map2Object(result, Wa201ParameterBean.class);
                handlerMsg(50001);
                break;
            case 50002:
                mupdatewa201scanbean = JsonUtil.map2Object(result, z_UpdateWa201ScanBean.class);
                handlerMsg(50002);
                break;
            case 50003:
                mupdatewa201learnbean = JsonUtil.map2Object(result, z_UpdateWa201LearnBean.class);
                handlerMsg(50003);
                break;
            // Posted under the arriving code, and the Handler maps both codes to uSensorBean.
            case 50004:
            case 60000:
                uSensorBean = JsonUtil.map2Object(result, z_UpdateSensorBean.class);
                handlerMsg(msg.getSequence());
                break;
            case 50005:
                uSwitchgearBean = JsonUtil.map2Object(result, z_UpdateSwitchgearBean.class);
                handlerMsg(50005);
                break;
            // Update pages use their own buffer and timer, and unlike 1009 they do not touch the
            // GetEpList timeout.
            case 50006:
                if (update_eplist.size() == 0) {
                    updateeplisttimer();
                }
                HvacDeviceListReturnBean havcBean = JsonUtil.map2Object(result,
                        HvacDeviceListReturnBean.class);
                dbEPList(havcBean, update_eplist);
                break;
            case 50008:
                uPowerBean = JsonUtil.map2Object(result, z_UpdateSmartPlugPowerBean.class);
                handlerMsg(50008);
                break;
            case 50009:
                upgradeBean = JsonUtil.map2Object(result, UpgradeX3StatusBean.class);
                handlerMsg(50009);
                break;
            case 50010:
                getTimezoneFormSegX3Bean = JsonUtil.map2Object(result, z_GetTimezoneFormSegX3Bean.class);
                handlerMsg(50010);
                break;
            case 50012:
                uSensorTempBean = JsonUtil.map2Object(result, z_UpdateTempSensorBean.class);
                handlerMsg(50012);
                break;
            case 50013:
                uSensorHumBean = JsonUtil.map2Object(result, z_UpdateHumSensorBean.class);
                handlerMsg(50013);
                break;
            case 50015:
                sensorIlluminationBean = JsonUtil.map2Object(result, z_SensorIlluminationBean.class);
                handlerMsg(50015);
                break;

            // Unknown sequences are decoded above but produce no message.
            default:
                break;
        }
    }

    /**
     * Forwards socket error codes unchanged. The Handler passes null as the bean for codes from
     * 40001 to 40999 and the shared bean otherwise.
     */
    @Override
    public void doError(int error) {//socket错误监听
        handlerMsg(error);
    }

    //处理错误消息
    public void handlerMsg(int msg) {
        // Posts only the code, for every result code and not just errors. It can be called from
        // timer and socket threads, since the message is delivered on the main looper.
        mHandler.sendEmptyMessage(msg);
    }

    /**
     * Timer and task of the GetEpList timeout, kept apart from get_Timer, which times the pages of
     * the 1009 reply.
     */
    private Timer m_Timer;
    private TimerTask m_Task;
    //超时定时器：35秒后发出消息并清空设备列表

    //获取设备列表
    public void GetEpList() {
        // Any earlier timeout is cancelled first, so calling GetEpList twice leaves only the
        // newest 35-second timeout running.
        if (m_Timer != null) {
            m_Timer.cancel();
            m_Timer = null;
        }

        if (m_Task != null) {
            m_Task.cancel();
            m_Task = null;
        }
        m_Timer = new Timer();
        m_Task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. The code reaches the listener through the main-thread
                // Handler and carries null, because 40016 lies in the 40001 to 40999 range.
                handlerMsg(40016);
                // Cancelling from inside its own task ends the timer thread once run returns.
                cancelTimer();//取消定时器
                // Also empties the device list held by DBOwonHandler.
                DBOwonHandler.getInstance().cleareplist();
            }
        };
        m_Timer.schedule(m_Task, 35000);
        // Sent once the timeout is armed, so a quick reply finds it to cancel.
        RequestUtil.getInstance().ZigBeeGetEPList();
    }

    //取消定时器
    public void cancelTimer() {
        // Timer.cancel discards the scheduled task as well, so the 40016 timeout cannot fire
        // afterwards. m_Task keeps the stale task until GetEpList replaces it.
        if (m_Timer != null) {
            m_Timer.cancel();
            m_Timer = null;
        }
    }

    //查询设备状态
    public void getDeviceState(DeviceInfoBean infobean, int cache) {
        // Wraps the single device in one-element arrays, because the request takes parallel arrays
        // for several devices. Index 0 of each array belongs to this device.
        String[] ieee = new String[]{infobean.getIeee()};
        int[] ep = new int[]{infobean.getEp()};
        int[] deviceType = new int[]{infobean.getDeviceType()};
        int[] zoneType = new int[]{infobean.getIasZone()};
        RequestUtil.getInstance().MultideviceRequest(ieee, ep, deviceType, zoneType, cache);
    }

    //设备开关控制
    public void setUpSwitch(DeviceInfoBean infobean, Boolean switchgear) {
        // The device type picks the request: four types go to the SmartLight switch, two to the
        // TrackPlug switch and one to the SmartPlug switch.
        switch (infobean.getDeviceType()) {
            case 0x0100:
            case 0x0101:
            case 0x0102:
            case 0x0220:
                RequestUtil.getInstance().SmartLightSetupSwitchgear(infobean.getIeee(), infobean.getEp(), switchgear);
                break;
            case 0xFF51:
                RequestUtil.getInstance().TrackPlugSetupSwitchgear(infobean.getIeee(), infobean.getEp(), switchgear);
                break;
            case 0x0009:
                RequestUtil.getInstance().SmartPlugSetupSwitchgear(infobean.getIeee(), infobean.getEp(), switchgear);
                break;
            case 0x0051:
                RequestUtil.getInstance().TrackPlugSetupSwitchgear(infobean.getIeee(), infobean.getEp(), switchgear);
                break;
            // Any other type sends nothing, so no reply will arrive for it.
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
        // cache is passed to RequestUtil unchanged, as in the other query methods that take it.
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
        // Takes ieee and ep directly instead of a DeviceInfoBean, like
        // SmartLightGetColorCapability below.
        RequestUtil.getInstance().SmartLightGetColorMode(ieee, ep, cache);
    }

    //获取色彩能力，Info界面
    public void SmartLightGetColorCapability(String ieee, int ep, int cache) {
        RequestUtil.getInstance().SmartLightGetColorCapability(ieee, ep, cache);
    }

    //设置RGB灯颜色
    public void SmartLightSetRGB(DeviceInfoBean infobean, int colorvalue) {
        // The packed colour value is turned into x and y components by two separate ColorXYUtil
        // instances, and both are sent in one request.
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
        // Sends the range request; a reply with sequence 1159 is parsed by the String overload of
        // this name.
        RequestUtil.getInstance().SmartLightQueryLinkageSchedule(startNum, count);
    }

    //创建联动规则
    public void SmartLightAddLinkageSchedule(Context context, DeviceInfoBean infobean, List<DeviceInfoBean> triggerBean,
                                             int startTime, int endTime, boolean won, String effectiveDate, int scheduleValue) {
        String actuatorIeee = infobean.getIeee();
        int actuatorEp = infobean.getEp();
        // Triggers are flattened into parallel arrays, with index i holding the ieee and ep of
        // triggerBean element i. An empty list sends empty arrays.
        String triggerieee[] = new String[triggerBean.size()];
        int triggerep[] = new int[triggerBean.size()];
        for (int i = 0; i < triggerBean.size(); i++) {
            triggerieee[i] = triggerBean.get(i).getIeee();
            triggerep[i] = triggerBean.get(i).getEp();
        }
        // A 0 to 1440 window is sent without the zone shift below, so a whole-day rule stays 0 to
        // 1440 in every time zone.
        if (startTime == 0 && endTime == 1440) {//一天的定时从网关到手机，不用先换算
            RequestUtil.getInstance().SmartLightAddLinkageSchedule(actuatorIeee, actuatorEp, triggerieee, triggerep, startTime, endTime, won, effectiveDate, scheduleValue);
        } else {
            // Only this branch reads the preferences, so the helper is created here on first use.
            if (mSharePreferenceUtil == null) {
                mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
            }
            //按时区把本地分钟数换算为网关时间
            float timezone = mSharePreferenceUtil.getTimezone();
            // The float product is truncated back to int by the compound assignment. With zone 8,
            // a local start of 60 becomes 60 - 480 = -420.
            startTime -= timezone * 60;
            endTime -= timezone * 60;
            // Negative starts wrap forward a day, except a start equal to minus the whole-hour
            // offset, which is local minute 0. With zone 8, -420 becomes 1020 but -480 is kept.
            if (startTime < 0 && startTime != -((int) timezone) * 60) {
                startTime += 1440;
            }
            // Only values above 1440 wrap back; exactly 1440 is kept.
            if (startTime > 1440) {
                startTime -= 1440;
            }
            // The end wraps the same way but without the exception: with zone 8 a local end of 120
            // becomes -360 and then 1080.
            if (endTime < 0) {
                endTime += 1440;
            }
            if (endTime > 1440) {
                endTime -= 1440;
            }
            // A window that crosses gateway midnight is sent with a negative start. With zone 8,
            // local 300 to 600 gives 1260 and 120, so the start becomes -(1440 - 1260) = -180.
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
        // Built the same way as in SmartLightAddLinkageSchedule, but no times are sent, so no zone
        // shift is applied.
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
        // Creating the helper matters even though this request does not use it: getMessage decodes
        // the zone-aware schedule replies only when the helper exists.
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
        // Reads the two values of row listItem from the queried schedule table. listItem must be a
        // valid row of queryBean.getValue() or the array access throws.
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
        // Sends the stored row values together with the new week, time and state and the zone
        // settings.
        RequestUtil.getInstance().SmartLightChangeSchedule(queryBean.getIeee(), queryBean.getEp(), queryBean.getValue()[listItem][0],
                queryBean.getValue()[listItem][1], switchGear, mPostion, week, time, on, true, mSharePreferenceUtil.getTimezone(),
                mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());

    }

    //添加灯泡定时程序
    public void SmartLightSetupSchedule(DeviceInfoBean infoBean, Context context, int week, int time, boolean on) {
        if (mSharePreferenceUtil == null) {
            mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
        }
        // Week and time are local values; zone, DST and area are sent along with them.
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
        // Sends the SmartPlug clear-power request; resetTrackPlugPower below is the TrackPlug
        // counterpart.
        RequestUtil.getInstance().SmartPlugClearPower(infobean.getIeee(), infobean.getEp());
    }

    //TrackPlug重置电量
    public void resetTrackPlugPower(DeviceInfoBean infobean) {
        RequestUtil.getInstance().TrackPlugClearPower(infobean.getIeee(), infobean.getEp());
    }

    //Plug定时程序查询
    public void SmartPlugQuerySchedule(z_SmartPlugQueryScheduleCountBean infobean, Context context, int infodAddress, int addressCount) {
        // Helper created for the zone-aware decode of the reply, as in SmartLightQuerySchedule.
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
        // Same row lookup as SmartLightDeleteOneSchedule; listItem must index an existing row.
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
        // Same pattern as SmartLightChangeSchedule, sent through the SmartPlug request.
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

    public void SmartPlugSetupSchedule(DeviceInfoBean infobean,Context context,int weekCount, int newTime, boolean switchgearFlag) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	// Adds a SmartPlug schedule from local week and time, with the zone settings attached.
    	RequestUtil.getInstance().SmartPlugSetupSchedule(infobean.getIeee(),infobean.getEp(),weekCount, newTime, switchgearFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
    }

	public void TrackPlugSetupSchedule(DeviceInfoBean infobean,Context context,int weekCount, int newTime, boolean switchgearFlag) {
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
		// TrackPlug version of the same call.
		RequestUtil.getInstance().TrackPlugSetupSchedule(infobean.getIeee(),infobean.getEp(),weekCount, newTime, switchgearFlag,mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),mSharePreferenceUtil.getArea());
 	}

    public void SmartCurtainMove(DeviceInfoBean infobean,int direction) {
    	// Only type 0x0200 gets the curtain move request; every other type is driven through the
    	// SmartLight switch request.
    	if(infobean.getDeviceType() == 0x0200){
    		RequestUtil.getInstance().SmartCurtainMove(infobean.getIeee(),infobean.getEp(),direction);
    	}else{
    		// Direction 0 switches on; any other value, not only 1, switches off.
    		if(direction == 0){
    			RequestUtil.getInstance().SmartLightSetupSwitchgear(infobean.getIeee(),infobean.getEp(),true);
    		}else{
    			RequestUtil.getInstance().SmartLightSetupSwitchgear(infobean.getIeee(),infobean.getEp(),false);
    		}
    	}
    }

	public void SmartLockTrig(DeviceInfoBean infobean) {
		// Always sends switch-on; this method has no off counterpart.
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
    	// Helper created so that the 1182 case in getMessage, which needs the zone settings, can
    	// decode the reply.
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().SecurityQuerySchedule(startNum, count);
    }

    public void SecurityDeleteOneSchedule(Context context,int week, int time, boolean arming, boolean enableFlag) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	// Identifies the schedule by its week, time, arming and enable values rather than by an
    	// index, with the zone settings attached.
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

	public void SecurityChangeSchedule(Context context,int srcWeek, int srcTime, boolean srcArming, boolean srcEnableFlag, int desWeek, int desTime, boolean desArming, boolean desEnableFlag) {
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	// Sends the old and new values of the schedule in one request.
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

	public void PCT503QuerySchedule(DeviceInfoBean infobean,int week) {
		RequestUtil.getInstance().PCT503QuerySchedule(infobean.getIeee(),infobean.getEp(),week);
	}

	/**
	 * The schedule table is passed through as given; its shape is up to RequestUtil.
	 */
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

    public void WA201QuerySchedule(Context context,DeviceInfoBean infoBean,int startNum, int count) {
    	// Helper created for the zone-aware decode of reply 1116.
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	RequestUtil.getInstance().WA201QuerySchedule(infoBean.getIeee(),infoBean.getEp(),startNum, count);
    }

    /**
     * Takes ieee and ep from the queried schedule bean rather than from a DeviceInfoBean, unlike
     * WA201EnableOneSchedule.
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

	public void WA201ChangeSchedule(Context context,z_WA201QueryScheduleBean infoBean,int srcWeek, int srcTime, int srcMode, boolean srcEnable, int srcArg,
									int desWeek, int desTime, int desMode, boolean desEnable, int desArg) {
    	if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
    	// Sends the source and destination values of the schedule together with the zone settings.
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
	 * Schedule table passed through unchanged.
	 */
	public void PCT501SetupSchedule(DeviceInfoBean infobean,int Weeks, double[][] schedulers) {
		RequestUtil.getInstance().PCT501SetupSchedule(infobean.getIeee(),infobean.getEp(),Weeks,schedulers);
	}

	public void ZigBeePermitNet(boolean openPermit, int duration) {
		RequestUtil.getInstance().ZigBeePermitNet(openPermit,duration);
	}

	public void Logout() {
		RequestUtil.getInstance().LoginOut();
	}

	/**
	 * Sends the caller's zone, DST and area, not the values held by the preferences helper.
	 */
	public void SetTimezoneToSegX3(float timeZone,boolean DST,String area){
		RequestUtil.getInstance().SetTimezoneToSegX3(timeZone,DST,area);
	}

	public void GetTimezoneFromSegX3() {
		RequestUtil.getInstance().GetTimezoneFromSegX3();
	}

	public void NetworkModifyPassword(Context context,String oldpWD,String newPWD) {
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(),"owon_info");
		}
		// The MAC and login user come from the preferences helper, not from the caller.
		RequestUtil.getInstance().NetworkModifyPassword(mSharePreferenceUtil.getMac(),mSharePreferenceUtil.getLoginUser(),oldpWD,newPWD);
	}

	/**
	 * Receiver of every Handler delivery and of the direct 20013 and 20014 calls; it may be null.
	 */
	private SocketMessageListener mSocketMessageListener;// 监听器对象
	private SocketAPI mSocketAPI;
	/**
	 * Rebuilt by each resolveGetArm and delivered with code 20013.
	 */
	SecurityActionListBean securityactionlistbean;

	public void getX3lastestversion(Context mContext) {
		if (Constants.CLIENT != null
				&& Constants.CLIENT.getM_Version() != null) {
			String McuType = Constants.CLIENT.getM_McuType();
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
			// Like the other overload, the preferences helper is created here if no earlier call
			// has set it.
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

	public void UpdateX3Software(X3VersionInfoBean infobean) {
		// Reads the MCU type from Constants.CLIENT, which must be non-null here.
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
		// Passes the caller's Time object through to the request.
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
		// Budget values are sent as strings, without parsing.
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
		// Months and days arrive as boolean flags. Two passes first count the set flags, then fill
		// arrays of their 1-based positions.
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
		int[] month = new int[month_lenth];
		int[] week = new int[week_lenth];
		int month_i = 0;
		for(int i = 0 ; i < touDayProfileBean.getMonth().length ; i ++){
			if(touDayProfileBean.getMonth()[i]){
				// Month flags true, false, true give the array 1, 3.
				month[month_i] = i + 1;
				month_i ++;
			}
		}
		int week_i = 0;
		for(int j = 0 ; j < touDayProfileBean.getDay().length ; j ++){
			if(touDayProfileBean.getDay()[j]){
				// Day positions are built the same way, so flags false, true, true give 2, 3.
				week[week_i] = j + 1;
				week_i ++;
			}
		}
		int[] Special_DayID;
		String[] mSpecialNames;
		// A null special-day list sends empty arrays.
		if(touDayProfileBean.getSpecialDayBeans()!=null){
			Special_DayID = new int[touDayProfileBean.getSpecialDayBeans().size()];
			mSpecialNames = new String[touDayProfileBean.getSpecialDayBeans().size()];
			for(int i = 0 ; i < touDayProfileBean.getSpecialDayBeans().size() ; i++){
				mSpecialNames[i] = ((TouSpecialDayBean) touDayProfileBean.getSpecialDayBeans().get(i)).getName();
				int month_temp = ((TouSpecialDayBean) touDayProfileBean.getSpecialDayBeans().get(i)).getMonth();
				int week_temp = ((TouSpecialDayBean) touDayProfileBean.getSpecialDayBeans().get(i)).getDay();
				// Packs month and day into one number, month * 100 + day: month 12 and day 25 give
				// 1225.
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
		// Period arrays are parallel, with index i taken from time period i.
		DayStartMin = new int[touDayProfileBean.getTimePeriodBeans().size()];
		DayNames = new String[touDayProfileBean.getTimePeriodBeans().size()];
		DayPrice = new double[touDayProfileBean.getTimePeriodBeans().size()];
		ID = new int[touDayProfileBean.getTimePeriodBeans().size()];
		for(int i = 0 ; i < touDayProfileBean.getTimePeriodBeans().size() ; i++){
			DayStartMin[i] = ((TouTimePeriodBean) touDayProfileBean.getTimePeriodBeans().get(i)).getStartTime();
			DayNames[i] = ((TouTimePeriodBean) touDayProfileBean.getTimePeriodBeans().get(i)).getName();
			DayPrice[i] = ((TouTimePeriodBean) touDayProfileBean.getTimePeriodBeans().get(i)).getPrice();
			ID[i] = ((TouTimePeriodBean) touDayProfileBean.getTimePeriodBeans().get(i)).getId();
		}
		// Sends the profile name with day and month positions, special days, and the period start
		// minutes and ids.
		RequestUtil.getInstance().CADSetupTOUOnlyPieDetails(touDayProfileBean.getName(), week, month, Special_DayID, mSpecialNames, DayStartMin, ID);
	}

	/**
	 * 查询TOU详细信息
	 */
	public void CADQueryTOUOnlyPieDetails(TouListBean touListBean) {
		// Looks the profile up by its title.
		RequestUtil.getInstance().CADQueryTOUOnlyPieDetails(touListBean.getTitle());
	}

	/**
	 * 设置Block电价
	 */
	public void CADSetupBlockPriceInfo(double[][] BlockPrice) {
		// Block table passed through unchanged.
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
		// Copies the price beans into four parallel arrays, with index i taken from bean i. An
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
		// The scene and group calls pass their arguments through unchanged. Their replies 1201 to
		// 1212 each land in a field of their own in getMessage.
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
		// The helper supplies the zone settings sent with the schedule.
		if (mSharePreferenceUtil == null) {
			mSharePreferenceUtil = new SharePreferenceUtil(mContext.getApplicationContext(), "owon_info");
		}
		// Actuators are flattened into four parallel arrays; each element must be a
		// GeneralLinkageActuator, because it is cast.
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
		// Triggers are flattened the same way into ieee, ep, trig and devtype arrays; each element
		// is cast to GeneralLinkageTrigger.
		for (int i = 0; i < GMa.getTriggers().size(); i++) {
			GeneralLinkageTrigger trigger = (GeneralLinkageTrigger) GMa.getTriggers().get(i);
			trieee[i] = trigger.getIeee();
			trep[i] = trigger.getEp();
			trig[i] = trigger.getTrig();
			devtype[i] = trigger.getDevtype();
		}
		// Week mask, start time and duration are sent along with zone, DST and area;
		// GeneralLinkageQuerySchedule(String, ...) applies the reverse shift to replies.
		RequestUtil.getInstance().GeneralLinkageAddSchedule(actieee,actep,act,
				actArg,trieee,trep,trig, devtype,GMa.getDelay(),GMa.getTrigOptr(),
				GMa.getWeeks(),GMa.getStartTime(),GMa.getDuration(),GMa.getName(),
				GMa.isEnable(), mSharePreferenceUtil.getTimezone(),
				mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
	}

	public void GeneralLinkageQueryScheduleCount(){
		RequestUtil.getInstance().GeneralLinkageQueryScheduleCount();
	}

	public void GeneralLinkageQuerySchedule(Context mContext, int startIndex, int count){
		// Creating the helper here lets the 1215 reply be decoded, since that case in getMessage
		// reads the zone settings from it.
		if(mSharePreferenceUtil == null){
			mSharePreferenceUtil = new SharePreferenceUtil(mContext.getApplicationContext(), "owon_info");
		}
		RequestUtil.getInstance().GeneralLinkageQuerySchedule(startIndex, count);
	}

	public void GeneralLinkageChangeSchedule(GeneralLinkageScheduleBean GMa, Context mContext, long scheduleID){
		// The helper supplies the zone settings, as in GeneralLinkageAddSchedule.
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
		// Same arrays and values as GeneralLinkageAddSchedule, with the schedule id appended to
		// pick the schedule to change.
		RequestUtil.getInstance().GeneralLinkageChangeSchedule(actieee, actep, act, actArg,
				trieee, trep, trig, devtype, GMa.getDelay(),
				GMa.getTrigOptr(), GMa.getWeeks(), GMa.getStartTime(),
				GMa.getDuration(), GMa.getName(), GMa.isEnable(),
				mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(),
				mSharePreferenceUtil.getArea(), scheduleID);
	}

	public void GeneralLinkageEnableSchedule(long ScheduleID, boolean Enbale){
		// Enable and delete address the schedule by id alone, so no zone settings are needed.
		RequestUtil.getInstance().GeneralLinkageEnableSchedule(ScheduleID, Enbale);
	}

	public void GeneralLinkageDeleteSchedule(long ScheduleID) {
		RequestUtil.getInstance().GeneralLinkageDeleteSchedule(ScheduleID);
	}

	public void getArms(final Context mContext, int Page) {
		// Any exception while building or posting the request is swallowed, so a failure produces
		// no callback.
		try {
			if (mSharePreferenceUtil == null) {
				mSharePreferenceUtil = new SharePreferenceUtil(mContext.getApplicationContext(), "owon_info");
			}
			// The search uses the stored user, password, start and end UTC and status from the
			// preferences helper.
			String SecRequest = mSocketAPI.ArmSearch(mSharePreferenceUtil.getLoginUser(),
					mSharePreferenceUtil.getLoginPass(), 2, Page, 50,mSharePreferenceUtil.getSecurityActionSUTC(),
					mSharePreferenceUtil.getSecurityActionEUTC(), -1, mSharePreferenceUtil.getSecurityActionStatus());
			// The request goes to the HTTP servlet, not the socket, and the reply comes back in
			// the callback below.
			OwonHttpClient.post(mContext.getApplicationContext(), "servlet/SecurityRecordServlet", SecRequest,
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,JSONObject message) {
							// Only status 200 is parsed; other statuses and failures reach no
							// listener.
							if(statusCode == 200){
								resolveGetArm(message.toString());
								if (mSocketMessageListener != null) {
									// Delivered straight to the listener from the callback with
									// code 20013, instead of through the Handler.
									mSocketMessageListener.getMessage(20013, securityactionlistbean);
								}
							}
						}
					});
		} catch (Exception e) {
		}
	}

    /**
     * Published device list. dbEPList and the get timer replace its list and result flag, and the
     * Handler passes it with 1009 and 50006.
     */
    private EPListBean mEplistbean;   //设备列表
    /**
     * Page buffers: get_eplist collects 1009 pages and update_eplist collects 50006 pages. Both
     * are emptied on publish and on timeout.
     */
    private List<DeviceInfoBean> get_eplist = new ArrayList<DeviceInfoBean>();
    private List<DeviceInfoBean> update_eplist = new ArrayList<DeviceInfoBean>();
    /**
     * Page timers for the two buffers, armed on the first page of a round.
     */
    private Timer get_Timer, update_Timer;
    private TimerTask get_Task, update_Task;

    public void resolveGetArm(String data) {
        // A new bean is made on each call, so a listener holding the previous one keeps its data.
        securityactionlistbean = new SecurityActionListBean();
        List<ActionInfoBean> listActionInfoBeans = new ArrayList<ActionInfoBean>();
        // Empty data sets the three counters to -1. A reply with result false leaves them unset
        // and the list empty.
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
                    // If a key is missing, the JSONException is printed and the bean keeps
                    // whatever was set before it, along with the entries parsed so far.
                    int mRpage = job.getInt("rpage");
                    int mRpagecount = job.getInt("rpagecount");
                    int mRcount = job.getInt("rcount");
                    securityactionlistbean.setRpage(mRpage);
                    securityactionlistbean.setRpagecount(mRpagecount);
                    securityactionlistbean.setRcount(mRcount);
                    JSONArray jobarray = job.getJSONArray("rlist");
                    // Each record keeps only utc, active and astatus.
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
            securityactionlistbean.setRpage(-1);
            securityactionlistbean.setRpagecount(-1);
            securityactionlistbean.setRcount(-1);


        }
        // The list is attached on every path, and is empty when nothing was parsed.
        securityactionlistbean.setActionInfo(listActionInfoBeans);
    }


    /**
     * Created once and reused; each resolveGetIeees replaces its device list and posts it as 1188.
     */
    LogDeviceListBean logdevices;
    /**
     * Rebuilt by each resolveGetLog and delivered with code 20014.
     */
    SecurityRecordListBean securityActionRecordListBean;

    public void getLogs(final Context context, final int page, final int alarm, final List<DeviceInfoBean> selectedDevices) {
        // First of two chained HTTP requests: this one fetches the devices that have records, and
        // resolveGetIeees then sends the log search itself.
        try {
            if (mSharePreferenceUtil == null)
                mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext(), "owon_info");
            String json = mSocketAPI.LogsIeees(mSharePreferenceUtil.getLoginUser(), mSharePreferenceUtil.getLoginPass());
            OwonHttpClient.post(context.getApplicationContext(), "servlet/SecurityRecordServlet", json, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (statusCode == 200) {
                        // The stored helper is passed on as util; page, alarm and the selection
                        // are carried through to the second request.
                        resolveGetIeees(context, response.toString(), mSharePreferenceUtil, page, alarm, selectedDevices);
                    }
                }

            });
        } catch (Exception e) {

        }

    }

    public void resolveGetIeees(final Context context, String data, SharePreferenceUtil util, final int page, final int alarm, List<DeviceInfoBean> selectedDevices) {
        // Two views of each returned device: beans for the 1188 device list, and ieee/ep maps used
        // as the search filter.
        List<Map<String, Object>> listBuf = new ArrayList<Map<String, Object>>();
        List<LogDeviceInfoBean> listLogDeviceInfoBeans = new ArrayList<LogDeviceInfoBean>();
        // Empty data ends the chain here: no 1188 is posted and no log search is sent.
        if (!data.isEmpty()) {
            JSONTokener tokener = new JSONTokener(data);
            try {
                JSONObject jsonObj = (JSONObject) tokener.nextValue();
                // When result is false the device list stays empty, but 1188 is still posted and
                // the search still goes out, with an empty filter if no devices were selected.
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
                        // An entry without ieee, ep, zoneType or name throws; the catch prints it,
                        // and neither 1188 nor the search follows.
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
                // 1188 goes through the Handler, while the log result later arrives as a direct
                // 20014 call.
                handlerMsg(1188);
                List<Map<String, Object>> templistBuf = new ArrayList<Map<String, Object>>();
                // With no selection the search covers every device the server returned; a
                // selection replaces that filter with the chosen devices.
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

                // User and password come from util while the time range comes from the
                // mSharePreferenceUtil field; getLogs passes the same object as both.
                OwonHttpClient.post(context, "servlet/SecurityRecordServlet", json, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        if (statusCode == 200) {
                            // Parsed only on status 200; resolveGetLog then delivers 20014.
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
        // A new bean is made on each call, as in resolveGetArm.
        securityActionRecordListBean = new SecurityRecordListBean();
        List<LogInfoBean1> listLogInfoBeans = new ArrayList<LogInfoBean1>();
        // Empty data gives counters of -1 and an empty list; a false result leaves the counters
        // unset.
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

                        // Each record needs all eight keys; a missing one throws, and the list
                        // keeps the records before it.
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
            securityActionRecordListBean.setRpage(-1);
            securityActionRecordListBean.setRpagecount(-1);
            securityActionRecordListBean.setRcount(-1);
        }
        securityActionRecordListBean.setListLogInfoBeans(listLogInfoBeans);
        // Unlike resolveGetArm, delivery happens here, on the thread that called this method, with
        // code 20014, even for empty data.
        if (mSocketMessageListener != null)
            mSocketMessageListener.getMessage(20014, securityActionRecordListBean);
    }

    /**
     * Parses a 1159 reply. Top-level fields use opt getters and default to false or 0, while
     * response, table, actuator and trigger are required and throw JSONException when absent.
     */
    public LinkageScheduleListBean SmartLightQueryLinkageSchedule(String data) throws JSONException {
        LinkageScheduleListBean schedulelist = new LinkageScheduleListBean();

        // {"result":true,"sequence":185,"start":0,"cnt":1,"response":
        // {"table":[{"startTime":0,"endTime":0,"enable":true,"actuator":
        // {"ieee":"01.02.03.04.05.06.07.08","ep":2},
        // "trigger":[{"ieee":"aaa","ep":1}],"action":"00:11:22:33:44:55:66:77"}]}}
        JSONTokener jsonParser = new JSONTokener(data);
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
            // Times are stored as sent, with no zone shift, unlike the general linkage parser.
            lsb.setStartTime(schedulebean.optInt("startTime"));
            lsb.setEndTime(schedulebean.optInt("endTime"));
            lsb.setEnable(schedulebean.optBoolean("enable"));
            lsb.setAction(schedulebean.optString("action"));
            try {
                lsb.setDuration(schedulebean.optInt("duration"));
            } catch (Exception e) {
                lsb.setDuration(65535);
            }

            // One actuator per schedule, turned into a DeviceInfoBean with only ieee and ep set.
            JSONObject actuator = schedulebean.getJSONObject("actuator");
            DeviceInfoBean actuatordevice = new DeviceInfoBean();
            actuatordevice.setIeee(actuator.optString("ieee"));
            actuatordevice.setEp(actuator.optInt("ep"));
            lsb.setActuator(actuatordevice);

            // Triggers become DeviceInfoBeans in array order.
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

    /**
     * Parses a 1215 reply. Besides the top-level fields, it converts each schedule's week mask and
     * start time from gateway time to local time with the given zone, DST and area.
     */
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
        // One Resolve instance does the conversions for all schedules.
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
            // The week mask is converted using the start hour as well as the zone settings.
            glsb.setWeeks(resolve.onSetWeekSelect(schedulebean.optInt("weeks"), (schedulebean.optInt("startTime") / 60), timezone, dst, area));
            // Only the whole hour is converted: a startTime of 485 gives hour 8, and the converted
            // hour times 60 is stored, so the 5 minutes are not kept.
            glsb.setStartTime(resolve.onSetHourSelect((schedulebean.optInt("startTime") / 60), timezone, dst, area) * 60);

            glsb.setDuration(schedulebean.optInt("duration"));
            glsb.setName(schedulebean.optString("name"));
            glsb.setEnable(schedulebean.optBoolean("enable"));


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
                // The schedule's delay is set from each actuator in turn, so the last actuator's
                // value remains. A delay that is missing or not an integer throws
                // NumberFormatException, which getMessage catches, so no 1215 is posted.
                glsb.setDelay(Integer.parseInt(actuatorobj.optString("delay")));
                actuator.setIeee(actuatorobj.optString("ieee"));
                actuator.setEp(actuatorobj.optInt("ep"));
                actuator.setDelay(actuatorobj.optInt("delay"));
                actuator.setAct(actuatorobj.optString("act"));
                actuator.setActArg(actuatorobj.optString("actArg"));

                actuators.add(actuator);
            }
            glsb.setActuators(actuators);

            // Triggers keep ieee, ep, devtype and trig in array order.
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
    public synchronized void dbEPList(HvacDeviceListReturnBean havcBean, List<DeviceInfoBean> temp_eplist) {
        // A reply with result false is ignored, so that round ends only through later pages or the
        // page timer.
        if (havcBean.isResult()) {
            // Each page appends its entries. The bean's arrays are read at the same index, so each
            // must hold at least getLength entries.
            if (havcBean.getLength() > 0) {
                for (int i = 0; i < havcBean.getLength(); i++) {
                    DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                    // Ids restart at 1 on every page: two pages of three give ids 1, 2, 3, 1, 2,
                    // 3.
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
                    // With total 25 and pages of 10, the first two pages return here at 10 and 20
                    // entries and the third publishes at 25. A total of 0 publishes after the
                    // first page.
                    return;
                }
            }

            // A page with length 0 skips the loop and publishes whatever the buffer already holds.
            if (mEplistbean == null)
                mEplistbean = new EPListBean();
            // Each publish gets a new list with the entries copied in, so clearing update_eplist
            // afterwards, or a screen clearing the list it was handed before, does not empty it.
            mEplistbean.setEpList(new ArrayList<DeviceInfoBean>(temp_eplist));
            // Result is set to true on every publish, replacing the false left by an earlier
            // timeout.
            mEplistbean.setResult(true);

            // Which buffer was passed in picks the path: the update buffer cancels the update
            // timer, is emptied and reports 50006, while any other list, such as get_eplist,
            // cancels the get timer, is emptied and reports 1009.
            if (temp_eplist == update_eplist) {
                cancelupdateeplistTimer();
                update_eplist.clear();
                handlerMsg(50006);

            } else {
                cancelgeteplistTimer();
                get_eplist.clear();
                handlerMsg(1009);
            }

        }
    }

    public void geteplisttimer() {
        // Cancelling first keeps a single get timer alive.
        cancelgeteplistTimer();
        get_Timer = new Timer();
        get_Task = new TimerTask() {
            public void run() {
                // Locks on the manager, the same monitor as dbEPList, so a timeout cannot run
                // while a page is being merged or published.
                synchronized (DeviceMessagesManager.this) {
                    get_eplist.clear();
                    cancelgeteplistTimer();
                    if (mEplistbean == null)
                        mEplistbean = new EPListBean();
                    // Publishes an empty list marked as failed, so a 1009 after a timeout reaches
                    // the listener with result false.
                    mEplistbean.setEpList(new ArrayList<DeviceInfoBean>());
                    mEplistbean.setResult(false);
                    mEplistbean.setDescription("Query eplist timeout");
                    handlerMsg(1009);
                }
            }
        };
        // Fires once, 35000 ms after the first page.
        get_Timer.schedule(get_Task, 35000);
    }

    private void cancelgeteplistTimer() {
        // Nulls both fields so the next round arms fresh ones; does nothing when nothing is armed.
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
        // Same pattern for update rounds.
        cancelupdateeplistTimer();
        update_Timer = new Timer();
        update_Task = new TimerTask() {
            public void run() {
                // On timeout the update buffer is simply emptied: no message is posted, and
                // mEplistbean keeps its last list.
                synchronized (DeviceMessagesManager.this) {
                    update_eplist.clear();
                    cancelupdateeplistTimer();
                }
            }
        };
        update_Timer.schedule(update_Task, 35000);
    }

    private void cancelupdateeplistTimer() {
        // Called when an update round publishes and from the timeout task itself.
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
