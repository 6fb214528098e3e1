package com.brinodex.www;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Entry point for turning the device's JSON reply text into a result map, plus a helper that
 * shifts a minute-of-day value by an area's time offset.
 */
public class SocketAPI {
	
	/**
	 * One instance is kept for the life of this object and handed to every handler that takes it,
	 * so anything those handlers keep in it carries over from one reply to the next.
	 */
	Sequence seq = new Sequence();




	/**
	 * Parses one reply and sends it to the handler for its "sequence" number. A successful reply
	 * returns the handler's map. A failed reply returns only result, description and sequence.
	 */
	private Map<String,Object> Resolve(String RawData) throws JSONException  {
		
		Map<String,Object> Rsmap = new HashMap<String,Object>();
		Map<String,Object> tmpmap = new HashMap<String,Object>();
		final Resolve resolve = new Resolve();
	    JSONTokener jsonParser = new JSONTokener(RawData);
        // Malformed text throws JSONException. Well-formed text whose top-level value is not an
        // object, such as an array, fails this cast with ClassCastException instead.
        JSONObject person = (JSONObject) jsonParser.nextValue();
        
        // A missing "result" key counts as false and takes the failure branch below.
        if(person.optBoolean("result")){
        	// A missing "sequence" key yields 0, which matches no case and ends with an empty map.
        	int sequence = person.optInt("sequence");
        	String DES = person.optString("description");
        	// The match is exact and case-sensitive. It runs before the switch, so a login reply
        	// goes to the login handler whatever sequence number it carried.
        	if(DES.equals("login success") || DES.equals("login failed"))
        	{
        		// login replies are handled as sequence 1017
        		sequence = 1017;
        	}
        	
        	// Numbers with no case here fall to default and return an empty map, for example 1031
        	// to 1033, 1116, 1125, 1173 and 1215.
        	switch(sequence)
        	{
        		case 1000:tmpmap = resolve.WIFIReset(RawData);break;
        		case 1001:tmpmap = resolve.WIFIScan(RawData);break;
        		case 1002:tmpmap = resolve.WIFIConfigSTA(RawData);break;
        		case 1003:tmpmap = resolve.WIFIQuerySTA(RawData);break;
        		case 1004:tmpmap = resolve.WIFIConfigAP(RawData);break;
        		case 1005:tmpmap = resolve.WIFIQueryAP(RawData);break;
        		case 1006:tmpmap = resolve.WIFIConfigMode(RawData);break;
        		case 1007:tmpmap = resolve.WIFIQueryMode(RawData);break;
        		case 1008:tmpmap = resolve.ZigBeeQueryNetStatus(RawData);break;
        		case 1009:tmpmap = resolve.ZigBeeGetEPList(RawData);break;
        		case 1010:tmpmap = resolve.ZigBeePermitNet(RawData);break;
        		case 1011:tmpmap = resolve.ZigBeeDeleteDevice(RawData);break;
        		case 1012:tmpmap = resolve.ZigBeeRenameDevice(RawData);break;
        		case 1013:tmpmap = resolve.ZigBeeBindDevice(RawData);break;
        		case 1014:tmpmap = resolve.ZigBeeUnBindDevice(RawData);break;
        		case 1015:tmpmap = resolve.ZigBeeReadBindList(RawData);break;
        		case 1016:tmpmap = resolve.ZigBeeIdentifyDevice(RawData);break;
        		case 1017:tmpmap = resolve.Login(RawData);break;
        		case 1018:tmpmap = resolve.LoginOut(RawData);break;
        		case 1019:tmpmap = resolve.UserInformationQuery(RawData);break;
        		case 1020:tmpmap = resolve.UserInformationSetup(RawData);break;
        		case 1021:tmpmap = resolve.SystemVersion(RawData);break;
        		case 1022:tmpmap = resolve.SetupTimeToSegX3(RawData);break;
        		case 1023:tmpmap = resolve.GetTimeFromSegX3(RawData);break;
        		case 1024:tmpmap = resolve.SetTimezoneToSegX3(RawData);break;
        		case 1025:tmpmap = resolve.GetTimezoneFromSegX3(RawData);break;
        		case 1026:tmpmap = resolve.CADQueryPower(RawData);break;
        		case 1027:tmpmap = resolve.CADQueryToplimit(RawData);break;
        		case 1028:tmpmap = resolve.CADSetupToplimit(RawData);break;
        		case 1029:tmpmap = resolve.CADQueryInstantaneousPower(RawData);break;
        		// These handlers also receive the shared seq field, unlike the rest.
        		case 1030:tmpmap = resolve.CADQueryPrice(RawData,seq);break;
        		case 1034:tmpmap = resolve.CADQueryRealtime(RawData,seq);break;
        		case 1035:tmpmap = resolve.CADQueryPriceInfo(RawData);break;
        		case 1036:tmpmap = resolve.CADSetupBudget(RawData);break;
        		case 1037:tmpmap = resolve.CADQueryBudgetYear(RawData);break;
        		case 1038:tmpmap = resolve.CADQueryBudgetMonth(RawData);break;
        		case 1039:tmpmap = resolve.CADQueryBudgetDay(RawData);break;
        		case 1040:tmpmap = resolve.CADQueryActualYear(RawData);break;
        		case 1041:tmpmap = resolve.CADQueryActualMonth(RawData);break;
        		case 1042:tmpmap = resolve.CADQueryActualDay(RawData);break;
        		case 1043:tmpmap = resolve.CADQueryEstimateYear(RawData, seq);break;
        		case 1044:tmpmap = resolve.CADQueryEstimateMonth(RawData, seq);break;
        		case 1045:tmpmap = resolve.CADQueryEstimateDay(RawData, seq);break;
        		case 1046:tmpmap = resolve.CADQueryUsageYear(RawData, seq);break;
        		case 1047:tmpmap = resolve.CADQueryUsageMonth(RawData, seq);break;
        		case 1048:tmpmap = resolve.CADQueryUsageDay(RawData, seq);break;
        		case 1049:tmpmap = resolve.CADQueryEnergyTotal(RawData);break;
        		case 1050:tmpmap = resolve.CADQueryDataCount(RawData,seq);break;
        		case 1051:tmpmap = resolve.CADQueryHistoryYear(RawData);break;
        		case 1052:tmpmap = resolve.CADQueryCompareYear(RawData);break;
        		case 1053:tmpmap = resolve.CADQueryCompareQuarter(RawData);break;
        		case 1054:tmpmap = resolve.CADQueryCompareMonth(RawData);break;
        		case 1055:tmpmap = resolve.CADQueryUnreadMessageNum(RawData);break;
        		case 1056:tmpmap = resolve.CADQueryMessageList(RawData);break;
        		case 1057:tmpmap = resolve.CADQueryMessageContent(RawData);break;
        		case 1058:tmpmap = resolve.CADQueryCurrentPriceSystem(RawData);break;
        		case 1059:tmpmap = resolve.CADSetupCurrentPriceSystem(RawData);break;
        		case 1060:tmpmap = resolve.CADQueryFlatPriceInfo(RawData);break;
        		case 1061:tmpmap = resolve.CADSetupFlatPriceInfo(RawData);break;
        		case 1062:tmpmap = resolve.CADQueryBlockPriceInfo(RawData);break;
        		case 1063:tmpmap = resolve.CADSetupBlockPriceInfo(RawData);break;
        		case 1064:tmpmap = resolve.CADQueryTOUListDetails(RawData);break;
        		case 1065:tmpmap = resolve.CADDeleteTOUListDetails(RawData);break;
        		case 1066:tmpmap = resolve.CADQueryTOUOnlyPieDetails(RawData);break;
        		case 1067:tmpmap = resolve.CADSetupTOUOnlyPieDetails(RawData);break;
        		case 1068:tmpmap = resolve.CADQueryTOUPriceLables(RawData);break;
        		case 1069:tmpmap = resolve.CADSetupTOUPriceLables(RawData);break;
        		case 1070:tmpmap = resolve.CADDeleteTOUPriceLables(RawData);break;
        		case 1071:tmpmap = resolve.PCT501QueryTemperatureHumidity(RawData);break;
        		case 1072:tmpmap = resolve.PCT501SetupTemperature(RawData);break;
        		case 1073:tmpmap = resolve.PCT501SetupMode(RawData);break;
        		case 1074:tmpmap = resolve.PCT501SetupSystem(RawData);break;
        		case 1075:tmpmap = resolve.PCT501SetupFan(RawData);break;
        		case 1076:tmpmap = resolve.PCT501QueryStatus(RawData);break;
        		case 1077:tmpmap = resolve.PCT501QuerySchedule(RawData);break;
        		case 1078:tmpmap = resolve.PCT501SetupSchedule(RawData);break;
        		case 1079:tmpmap = resolve.PCT501Register(RawData);break;
        		case 1080:tmpmap = resolve.PCT501SetupAwaySchedule(RawData);break;
        		case 1081:tmpmap = resolve.PCT501QueryAwaySchedule(RawData);break;
        		case 1082:tmpmap = resolve.PCT503QueryStatus(RawData);break;
        		case 1083:tmpmap = resolve.PCT503QuerySystemModeCfg(RawData);break;
        		case 1084:tmpmap = resolve.PCT503QueryTempLimit(RawData);break;
        		case 1085:tmpmap = resolve.PCT503QueryAwayTemp(RawData);break;
        		case 1086:tmpmap = resolve.PCT503QueryAwayStatus(RawData);break;
        		case 1087:tmpmap = resolve.PCT503SetAwayTemp(RawData);break;
        		case 1088:tmpmap = resolve.PCT503SetHoldMode(RawData);break;
        		case 1089:tmpmap = resolve.PCT503SetSystemMode(RawData);break;
        		case 1090:tmpmap = resolve.PCT503SetTempLimit(RawData);break;
        		case 1091:tmpmap = resolve.PCT503SetFanMode(RawData);break;
        		case 1092:tmpmap = resolve.PCT503QuerySchedule(RawData);break;
        		case 1093:tmpmap = resolve.PCT503SetupSchedule(RawData);break;
        		case 1094:tmpmap = resolve.PCT503QueryColumnName(RawData);break;
        		case 1095:tmpmap = resolve.PCT503SetColumnName(RawData);break;
        		case 1096:tmpmap = resolve.PCT503ClearSchedule(RawData);break;
        		case 1097:tmpmap = resolve.PCT503ClearScheduleColumnName(RawData);break;
        		case 1098:tmpmap = resolve.WA201QueryStatus(RawData);break;
        		case 1099:tmpmap = resolve.WA201SetTemperature(RawData);break;
        		case 1100:tmpmap = resolve.WA201SetSystem(RawData);break;
        		case 1101:tmpmap = resolve.WA201SetPower(RawData);break;
        		case 1102:tmpmap = resolve.WA201SetSwing(RawData);break;
        		case 1103:tmpmap = resolve.WA201SetupPair(RawData);break;
        		case 1104:tmpmap = resolve.WA201QueryPair(RawData);break;
        		case 1105:tmpmap = resolve.WA201ScanPair(RawData);break;
        		case 1106:tmpmap = resolve.WA201ScanBrandPair(RawData);break;
        		// 1107 has no body of its own and falls through, so 1107 and 3107 both go to the
        		// same study-pair handler.
        		case 1107:
        		case 3107:tmpmap = resolve.WA201StudyPair(RawData);break;
        		case 1108:tmpmap = resolve.WA201SendPair(RawData);break;
        		case 1109:tmpmap = resolve.WA201DelStudysContent(RawData);break;
        		case 1110:tmpmap = resolve.WA201SetupStudyPairName(RawData);break;
        		case 1111:tmpmap = resolve.WA201QueryStudyPairName(RawData);break;
        		case 1112:tmpmap = resolve.WA201QueryStudyState(RawData);break;
        		case 1113:tmpmap = resolve.WA201QueryStudyGroupName(RawData);break;
        		case 1114:tmpmap = resolve.WA201SetupStudyGroupName(RawData);break;
        		case 1115:tmpmap = resolve.WA201QueryScheduleCount(RawData);break;
                
        		case 1117:tmpmap = resolve.WA201SetupSchedule(RawData);break;
        		case 1118:tmpmap = resolve.WA201DeleteOneSchedule(RawData);break;
        		case 1119:tmpmap = resolve.WA201EnableOneSchedule(RawData);break;
        		case 1120:tmpmap = resolve.WA201ChangeSchedule(RawData);break;
        		case 1121:tmpmap = resolve.SmartPlugQueryState(RawData);break;
        		case 1122:tmpmap = resolve.SmartPlugSetupSwitchgear(RawData);break;
        		case 1123:tmpmap = resolve.SmartPlugQueryPower(RawData);break;
        		case 1124:tmpmap = resolve.SmartPlugQueryScheduleCount(RawData);break;
        		case 1126:tmpmap = resolve.SmartPlugSetupSchedule(RawData);break;
        		case 1127:tmpmap = resolve.SmartPlugDeleteOneSchedule(RawData);break;
        		case 1128:tmpmap = resolve.SmartPlugEnableOneSchedule(RawData);break;
        		case 1129:tmpmap = resolve.SmartPlugChangeSchedule(RawData);break;
        		case 1130:tmpmap = resolve.SmartPlugClearPower(RawData);break;
        		case 1131:tmpmap = resolve.TrackPlugQueryState(RawData);break;
        		case 1132:tmpmap = resolve.TrackPlugSetupSwitchgear(RawData);break;
        		case 1133:tmpmap = resolve.TrackPlugQueryPower(RawData);break;
        		case 1134:tmpmap = resolve.TrackPlugQueryScheduleCount(RawData);break;
        		case 1136:tmpmap = resolve.TrackPlugSetupSchedule(RawData);break;
        		case 1137:tmpmap = resolve.TrackPlugDeleteOneSchedule(RawData);break;
        		case 1138:tmpmap = resolve.TrackPlugEnableOneSchedule(RawData);break;
        		case 1139:tmpmap = resolve.TrackPlugChangeSchedule(RawData);break;
                
        		case 1140:tmpmap = resolve.TrackPlugClearPower(RawData);break;
                
        		case 1142:tmpmap = resolve.SmartLightQueryState(RawData);break;
        		case 1143:tmpmap = resolve.SmartLightSetupSwitchgear(RawData);break;
        		case 1144:tmpmap = resolve.SmartLightQueryScheduleCount(RawData);break;
        		case 1146:tmpmap = resolve.SmartLightSetupSchedule(RawData);break;
        		case 1147:tmpmap = resolve.SmartLightDeleteOneDaySchedule(RawData);break;
        		case 1148:tmpmap = resolve.SmartLightEnableOneSchedule(RawData);break;
        		case 1149:tmpmap = resolve.SmartLightChangeSchedule(RawData);break;
        		case 1150:tmpmap = resolve.SmartLightSetBrightness(RawData);break;
        		case 1151:tmpmap = resolve.SmartLightGetBrightness(RawData);break;
        		case 1152:tmpmap = resolve.SmartLightSetColorTemp(RawData);break;
        		case 1153:tmpmap = resolve.SmartLightGetColorTemp(RawData);break;
        		case 1154:tmpmap = resolve.SmartLightGetRGB(RawData);break;
        		case 1155:tmpmap = resolve.SmartLightSetRGB(RawData);break;
        		case 1156:tmpmap = resolve.SmartLightGetColorMode(RawData);break;
        		case 1157:tmpmap = resolve.SmartLightGetColorCapability(RawData);break;
        		case 1158:tmpmap = resolve.SmartLightQueryLinkageScheduleCount(RawData);break;
        		case 1159:tmpmap = resolve.SmartLightQueryLinkageSchedule(RawData);break;
        		case 1160:tmpmap = resolve.SmartLightAddLinkageSchedule(RawData);break;
        		case 1161:tmpmap = resolve.SmartLightDeleteLinkageSchedule(RawData);break;
                
        		case 1164:tmpmap = resolve.SmartDoorSensorQuery(RawData);break;
        		case 1165:tmpmap = resolve.SmartMotionSensorQuery(RawData);break;
        		case 1166:tmpmap = resolve.SmartSmokeSensorQuery(RawData);break;
        		case 1167:tmpmap = resolve.SmartWaterSensorQuery(RawData);break;
        		case 1168:tmpmap = resolve.SmartGasSensorQuery(RawData);break;
        		case 1169:tmpmap = resolve.SmartTempSensorQuery(RawData);break;
        		case 1170:tmpmap = resolve.SmartHumSensorQuery(RawData);break;
        		case 1171:tmpmap = resolve.SmartTempHumSensorQuery(RawData);break;
        		case 1172:tmpmap = resolve.SmartSOSTriggerQuery(RawData);break;
        		case 1174:tmpmap = resolve.SmartIlluminationSensorQuery(RawData);break;
        		case 1175:tmpmap = resolve.SmartSirenSensorQuery(RawData);break;
        		case 1176:tmpmap = resolve.SmartSirenSensorSetup(RawData);break;
                
        		case 1177:tmpmap = resolve.SecurityQueryStatus(RawData);break;
        		case 1178:tmpmap = resolve.SecurityDeployment(RawData);break;
        		case 1179:tmpmap = resolve.SecurityDisarming(RawData);break;
        		case 1180:tmpmap = resolve.SecurityCloseWarning(RawData);break;
        		case 1181:tmpmap = resolve.SecurityQueryScheduleCount(RawData);break;
        		case 1183:tmpmap = resolve.SecuritySetupSchedule(RawData);break;
        		case 1184:tmpmap = resolve.SecurityDeleteOneSchedule(RawData);break;
        		case 1185:tmpmap = resolve.SecurityEnableOneSchedule(RawData);break;
        		case 1186:tmpmap = resolve.SecurityChangeSchedule(RawData);break;
        		
        		case 1189:tmpmap = resolve.NetworkQueryStatus(RawData);break;
        		case 1190:tmpmap = resolve.NetworkQueryStatusAndEdit(RawData);break;
        		case 1191:tmpmap = resolve.NetworkSetupMode(RawData);break;
        		case 1192:tmpmap = resolve.NetworkQueryCurrentDeviceName(RawData);break;
        		case 1193:tmpmap = resolve.NetworkSetupDomainName(RawData);break;
        		case 1194:tmpmap = resolve.NetworkQueryCurrentDomainName(RawData);break;
        		case 1195:tmpmap = resolve.NetworkRegisterDevice(RawData);break;
        		case 1196:tmpmap = resolve.NetworkQueryRegisterDeviceInfo(RawData);break;
        		case 1197:tmpmap = resolve.NetworkModifyPassword(RawData);break;
        		case 1198:tmpmap = resolve.PhoneQueryRegisterFromServer(RawData);break;
        		case 1199:tmpmap = resolve.MultideviceRequest(RawData);break;
        		case 1200:tmpmap = resolve.UpgradeStartDownGateway(RawData);break;
        		
        		case 1201:tmpmap = resolve.SceneGroupManagerDeviceAddToGroup(RawData);break;
        		case 1202:tmpmap = resolve.SceneGroupManagerQueryDeviceExistInGroup(RawData);break;
        		case 1203:tmpmap = resolve.SceneGroupManagerRemoveDeviceFromGroup(RawData);break;
        		case 1204:tmpmap = resolve.SceneGroupManagerRemoveDeviceFromAllGroup(RawData);break;
        		case 1205:tmpmap = resolve.SceneGroupManagerQueryAllDeviceFromGroup(RawData);break;
        		
        		case 1206:tmpmap = resolve.SceneSceneManagerQueryAllDeviceInfoFromScene(RawData);break;
        		case 1207:tmpmap = resolve.SceneSceneManagerRemoveScene(RawData);break;
        		case 1208:tmpmap = resolve.SceneSceneManagerRemoveAllDeviceFromScene(RawData);break;
        		case 1209:tmpmap = resolve.SceneSceneManagerSaveAllDeviceStatusToScene(RawData);break;
        		case 1210:tmpmap = resolve.SceneSceneManagerRecallScene(RawData);break;
        		case 1211:tmpmap = resolve.SceneSceneManagerQueryAllSceneInfo(RawData);break;
        		case 1212:tmpmap = resolve.SceneSceneManagerDeviceAddToScene(RawData);break;
               
        		case 1213:tmpmap = resolve.GeneralLinkageAddSchedule(RawData);break;
        		case 1214:tmpmap = resolve.GeneralLinkageQueryScheduleCount(RawData);break;
        		case 1216:tmpmap = resolve.GeneralLinkageChangeSchedule(RawData);break;
        		case 1217:tmpmap = resolve.GeneralLinkageEnableSchedule(RawData);break;
        		case 1218:tmpmap = resolve.GeneralLinkageDeleteSchedule(RawData);break;
                
                // tmpmap keeps the empty map it was created with, so an unmatched sequence returns
                // an empty map rather than null.
                default: break;
        	}
        	
        
        	// This hands back the handler's own map object, and the map created at the top of the
        	// method is dropped. Whatever a handler returns, null included, goes straight to the
        	// caller.
        	Rsmap = tmpmap;
            

        }else{
        	
        	// The failure map always has these three keys. A missing description becomes "" and a
        	// missing sequence becomes 0.
        	Rsmap.put("result", person.optBoolean("result"));
        	Rsmap.put("description", person.optString("description"));
        	Rsmap.put("sequence", person.optInt("sequence"));
        }
        
        
        return Rsmap;
	}

	/**
	 * Takes a time of day given as minutes since midnight in hour, and returns it in minutes with
	 * the hour part shifted back by subTimezone(area). Only the whole-hour part is wrapped into a
	 * 24-hour day. The minutes are carried over unchanged.
	 */
	public float onSetHourSelect(int hour, float zone, boolean dst, String area) {
	    float subtimezore = subTimezone(area);
	    // This is hour % 60, the minutes past the hour. For hour = 90 it gives 30.
	    int min = hour - (hour / 60) * 60;
	    // Integer division runs before the conversion to float, so the fraction is dropped here
	    // and the minutes survive only in min. For hour = 90 this gives 1.
	    float hour1 = hour / 60;
	    // A positive or zero offset can only push the hour below 0, so that side wraps up by 24. A
	    // negative offset can only push it to 24 or beyond, so that side wraps down by 24.
	    if (subtimezore >= 0) {
		    if (hour1 - subtimezore < 0) {
                // Example: hour1 = 1 and an offset of 8 give 1 + 24 - 8 = 17.
                hour1 = hour1 + 24 - subtimezore;
            } else {
                hour1 = hour1 - subtimezore;
            }
        } else {
	    	if (hour1 - subtimezore >= 24) {
	    		// Example: hour1 = 23 and an offset of -5 give 23 + 5 - 24 = 4.
	    		hour1 = hour1 - subtimezore - 24;
	    	} else {
	    		hour1 = hour1 - subtimezore;
	    	}
	    }
	    // Example: hour = 90 with an offset of 8 gives 17 * 60 + 30 = 1050. With a fractional
	    // offset the fraction stays in hour1, so hour = 600 and an offset of 5.5 give 4.5 * 60 + 0
	    // = 270.
	    return hour1 * 60 + min;
	}

}
