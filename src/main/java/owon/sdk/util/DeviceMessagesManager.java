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

/**
 * Receives socket replies and turns each one into a typed bean kept in a field, then signals
 * listeners through handlerMsg with a sequence code. Every field holds only the latest reply of
 * its kind, and the unnumbered BaseBean field is overwritten by dozens of sequences, so a listener
 * must read it before the next such reply arrives.
 */
public class DeviceMessagesManager implements SocketObserver {

    /**
     * May be null. Then sequences 1182, 1125, 1135, 1145 and 1116 skip decoding and leave the
     * result map empty, and 1215 throws inside the try and notifies nothing.
     */
    private SharePreferenceUtil mSharePreferenceUtil;

    /*** device bean ***/
    BaseBean bean;
    /**
     * Set only by sequences 1156 and 1157.
     */
    SmartLightColorModeBean colorModeBean;
    SmartLightColorCapabilityBean colorCapabilityBean;
    /**
     * These three are filled only from a successful 1030 reply, one at a time according to
     * priceFlag. The other two keep their earlier values.
     */
    QueryPriceFlatBean queryPriceFlatBean;
    QueryPriceBlockBean queryPriceBlockBean;
    QueryPriceTouBean queryPriceTouBean;
    LoginBean mloginbean;
    /**
     * Shared by 1122, 1132 and 1143, so it reflects whichever of them replied last.
     */
    BaseReturnBean returnbean;
    /**
     * Shared by 1123 and 1133.
     */
    z_UpdateSmartPlugPowerBean mPlugpowerbean;
    z_SensorSOSTriggerBean sensorSOSTriggerBean;

    z_SmartLightQueryScheduleBean slqsBean;
    z_SmartLightQueryScheduleCountBean slqscBean;
    /**
     * Written by both 1158 and 1214.
     */
    LinkageScheduleCountBean linkageschedulecountbean;
    /**
     * Built straight from the raw content string in the first switch, not from the decoded map.
     */
    LinkageScheduleListBean linkageschedulelistbean;
    /**
     * Built from the raw content in the first switch and decoded with the stored time zone, DST
     * and area.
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
     * Written by both 1174 and 50015.
     */
    z_SensorIlluminationBean sensorIlluminationBean;

    z_UpdateLightBrightnessBean lightbrightnessbean;
    z_UpdateLightColorTempbean lightcolortempbean;
    z_UpdateLightColorBean lightcolorbean;
    /**
     * Written by both 1025 and 50010.
     */
    z_GetTimezoneFormSegX3Bean getTimezoneFormSegX3Bean;
    z_UpdateWa201ScanBean mupdatewa201scanbean;
    z_UpdateWa201LearnBean mupdatewa201learnbean;
    /**
     * Written by 1052, 1053 and 1054, all of which signal 1052.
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
     * Holds the 1070 reply apart from the 1068 one, although both use TouPriceReturnBean, so one
     * does not overwrite the other.
     */
    TouPriceReturnBean deleteBean;
    z_BudgetMonthBean bmBean;

    /**
     * Written by both 1076 and 50000.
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
     * Written by both 1082 and 50014.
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

    /**
     * Runs in two phases. First the content is decoded into a map, with the stored time zone
     * settings for some sequences. Then a second switch maps that map into the bean for the
     * sequence and notifies. The second phase always runs, even when content is null or decoding
     * failed, and it then works on an empty map.
     */
    @Override
    public void getMessage(final ResponseBean msg) {
        // Starts as an empty map so the second switch has something to convert when decoding is
        // skipped or throws.
        Map<String, Object> result = new HashMap<>();
        // A null content skips decoding only. Dispatch below still happens, with the empty map.
        if (null != msg.getContent()) {
            try {
                switch (msg.getSequence()) {
                    // The sequence that need to decode with the TimeZone
                    case 1182:
                        if (null != mSharePreferenceUtil) {
                            result = mSocketAPI.RecieveData(msg.getContent(), mSharePreferenceUtil.getTimezone(),
                                    mSharePreferenceUtil.getDST(), mSharePreferenceUtil.getArea());
                        }
                        break;

                    // The braces give this case its own scope. Without them, the length and data
                    // locals declared again under 1215 would not compile.
                    case 1159: {
                        int length = msg.getContent().length();
                        // Drops the first and last character. For example, content of 10
                        // characters yields the 8 between them, indices 1 to 8. Content of length
                        // 2 yields an empty string. Length 0 or 1 throws
                        // StringIndexOutOfBoundsException, which is caught below. The second
                        // switch has no 1159 case, so nothing is notified then.
                        String data = msg.getContent().substring(1, length - 1);
                        linkageschedulelistbean = SmartLightQueryLinkageSchedule(data);
                        handlerMsg(1159);
                        // Returns early because the bean is already built from the raw string, and
                        // the second switch has no case for this sequence.
                        return;
                    }

                    case 1215:
                        // Same stripping as 1159. Any exception here, including one from reading
                        // mSharePreferenceUtil, lands in the catch below. With no 1215 case in the
                        // second switch, nothing is notified.
                        int length = msg.getContent().length();
                        String data = msg.getContent().substring(1, length - 1);
                        generalLinkageScheduleListBean= GeneralLinkageQuerySchedule(data,
                                mSharePreferenceUtil.getTimezone(),mSharePreferenceUtil.getDST(),
                                mSharePreferenceUtil.getArea());
                        handlerMsg(1215);
                        return;

                    // Schedule replies that carry times and need the stored time zone, DST and
                    // area to decode. Without preferences the map stays empty.
                    case 1135:
                    case 1145:
                    case 1125:
                        if (null != mSharePreferenceUtil) {
                            result = mSocketAPI.RecieveData(msg.getContent(),
                                    mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(),
                                    mSharePreferenceUtil.getArea());
                        }
                        break;
                    // Decoded the same way as 1125, 1135 and 1145.
                    case 1116:
                        if (null != mSharePreferenceUtil) {
                            result = mSocketAPI.RecieveData(msg.getContent(),
                                    mSharePreferenceUtil.getTimezone(), mSharePreferenceUtil.getDST(),
                                    mSharePreferenceUtil.getArea());
                        }
                        break;
                    default:
                        // Every other sequence is decoded without any time zone adjustment.
                        result = mSocketAPI.RecieveData(msg.getContent());
                        break;
                }
            } catch (Exception e) {
                // Only logged. The result keeps whatever it held before the failure, usually the
                // empty map, and the second switch still runs.
                e.printStackTrace();
            }
        }

        // Lies outside the try. An exception thrown while mapping or notifying here goes to the
        // caller of getMessage.
        switch (msg.getSequence()) {
            case 1008:
                zigbeeQueryNetworkBean = JsonUtil.map2Object(result, ZigbeeQueryNetworkBean.class);
                handlerMsg(1008);
                break;
            case 1009:
                // The timer starts only when get_eplist is empty, that is, for the first 1009
                // reply of a batch. Later replies find the list non-empty and do not start it
                // again.
                if (get_eplist.size() == 0) {
                    geteplisttimer();
                }
                HvacDeviceListReturnBean havcBean2 = JsonUtil.map2Object(result,
                        HvacDeviceListReturnBean.class);
                // No handlerMsg here, unlike the other cases. The reply is only handed to dbEPList
                // together with get_eplist.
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
            case 1030: {
                bean = JsonUtil.map2Object(result, BaseBean.class);
                // Only a successful reply is split by price type. A failed one is signalled as
                // 1030 itself.
                if (bean.isResult()) {
                    // The cast unboxes, so the value must be an Integer. A missing key throws
                    // NullPointerException and another number type throws ClassCastException, and
                    // neither is caught in this switch.
                    int priceFlag = (int) result.get("priceFlag");
                    // 0 is signalled as 1031 (flat), 1 as 1032 (block) and 2 as 1033 (TOU). Any
                    // other value notifies nothing, even though the reply succeeded.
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
            // 1046, 1047 and 1048 all fill usageBean and are signalled as 1046, so a listener
            // cannot tell them apart by code.
            case 1046:
                usageBean = JsonUtil.map2Object(result, UsageBean.class);
                handlerMsg(1046);
                break;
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
            // 1052, 1053 and 1054 share compareBean and are all signalled as 1052.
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

            // The reply is parsed as its own subclass but stored in the shared BaseBean field, so
            // a listener must cast it to reach the extra fields. The same holds for 1073 to 1075,
            // 1150, 1152 and 1155.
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

            // Both sequences fill the same bean, but the original sequence is passed on, so
            // listeners can still tell which one arrived.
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
            // Uses the same field and signal code as 1121, so a listener sees 1131 replies as
            // 1121.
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
                handlerMsg(1130);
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
            // Both sequences fill uSirenBean and are signalled as 50011.
            case 1175:
            case 50011:
                uSirenBean = JsonUtil.map2Object(result, z_UpdateSensorSirenBean.class);
                handlerMsg(50011);
                break;
            // Both sequences fill sqsb and are signalled as 1177.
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

            // This map was decoded with the time zone settings in the first switch, or left empty
            // if there were no preferences.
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
                // Success is signalled as 1199 and failure as 10074, so listeners need both codes
                // to see every outcome.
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
                handlerMsg(1205);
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
            // Fills the same pct501Bean as 1076 but signals 50000, so the code tells the two
            // sources apart.
            case 50000:
                pct501Bean = JsonUtil.map2Object(result, Pct501ParameterBean.class);
                handlerMsg(50000);
                break;
            // Fills the same field as 1098 but signals 50001.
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
            case 50004:
                uSensorBean = JsonUtil.map2Object(result, z_UpdateSensorBean.class);
                handlerMsg(50004);
                break;
            case 50005:
                uSwitchgearBean = JsonUtil.map2Object(result, z_UpdateSwitchgearBean.class);
                handlerMsg(50005);
                break;
            case 50006:
                // Same pattern as 1009, but with update_eplist and its own timer. It signals
                // nothing.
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
            // Fills the same field as 1025 but signals 50010.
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
            // Fills the same field as 1174 but signals 50015.
            case 50015:
                sensorIlluminationBean = JsonUtil.map2Object(result, z_SensorIlluminationBean.class);
                handlerMsg(50015);
                break;

            // Unknown sequences are dropped silently. This also applies to 1159 and 1215 when
            // their parsing threw in the first switch.
            default:
                break;
        }
    }

}
