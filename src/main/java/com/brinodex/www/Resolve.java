/*
 * Turns the JSON text of gateway replies and reports into flat maps of bean field values. Every
 * reader of reply text runs copy, which takes result, description and sequence from the top of the
 * text and lifts each key of "response" into the same map, with nested JSON objects and arrays
 * turned into maps and lists by toMap and plain. A few readers then reshape the lifted values:
 * columns splits a list of objects into one list per field, and schedule turns the "schedule" list
 * into one Integer row per entry. In those rows local moves the week mask and minutes into the
 * area's zone, using the offset subTimezone reads at the moment of the call. The class holds no
 * fields, so each call works only on its own arguments and a fresh map.
 */
package com.brinodex.www;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON text of one reply or report (frame markers already removed) into a map whose keys
 * are the fields of the bean the caller makes of it. A reply carries result, description and
 * sequence at the top and its data in "response"; the keys of "response" are bean field names,
 * except for lists of devices, scenes and schedules, which are turned into the parallel arrays or
 * value rows the beans hold. Schedule times come in the gateway's GMT and are moved to the zone
 * of the area passed in, the reverse of SocketAPI.onSetWeekSelect/onSetHourSelect.
 */
public class Resolve {

	/** Device list reply (1009) and its report: one array per device field. */
	public Map<String, Object> ZigBeeGetEPList(String data) throws JSONException { return epList(data, false); }
	/**
	 * Same as ZigBeeGetEPList but reads a report, so a text with no result key gives result true
	 * rather than false.
	 */
	public Map<String, Object> UpdateEPList(String data) throws JSONException { return epList(data, true); }

	/** The light's state keeps its colour temperature as colortemp. */
	public Map<String, Object> SmartLightQueryState(String data) throws JSONException {
		// Lifts response as it is; the next line then moves the value, so the map ends with
		// colortemp and no colorTemp key.
		Map<String, Object> map = copy(data, false);
		// remove returns null when response had no colorTemp, so colortemp is then present with a
		// null value; a colortemp already in response is overwritten.
		map.put("colortemp", map.remove("colorTemp"));
		return map;
	}

	/**
	 * Gives ieee and ep lists of equal length, one entry per object under devices, in the order
	 * the objects appear in the text.
	 */
	public Map<String, Object> SceneGroupManagerQueryAllDeviceFromGroup(String data) throws JSONException {
		Map<String, Object> map = copy(data, false);
		// The devices key is removed and replaced; a field missing from an object shows as null in
		// its column, so the lists stay aligned by index.
		columns(map, "devices", "ieee", "ep");
		return map;
	}

	/**
	 * Same column split as the group query with cid, aid and value added, so entry i of each of
	 * the five lists describes one device of the scene.
	 */
	public Map<String, Object> SceneSceneManagerQueryAllDeviceInfoFromScene(String data) throws JSONException {
		Map<String, Object> map = copy(data, false);
		// If devices is absent or not a list, all five keys still appear, each holding an empty
		// list.
		columns(map, "devices", "ieee", "ep", "cid", "aid", "value");
		return map;
	}

	public Map<String, Object> SceneSceneManagerQueryAllSceneInfo(String data) throws JSONException {
		Map<String, Object> map = copy(data, false);
		// Index i of groupID, sceneID and sceneName belongs to the same scene object.
		columns(map, "scenes", "groupID", "sceneID", "sceneName");
		return map;
	}

	/** Schedule lists: rows of week, minutes and the entry's settings (on = 1, off = 0). */
	public Map<String, Object> SmartPlugQuerySchedule(String data, float timezone, boolean dst, String area) throws JSONException {
		// Rows come out as week, minutes, switchgear, enable; an entry with switchgear "on" and
		// enable false ends in 1 and 0. Only area decides the zone shift.
		return schedule(data, area, "switchgear", "enable");
	}

	/**
	 * Same row layout as the smart plug: week, minutes, switchgear, enable.
	 */
	public Map<String, Object> TrackPlugQuerySchedule(String data, float timezone, boolean dst, String area) throws JSONException {
		return schedule(data, area, "switchgear", "enable");
	}

	public Map<String, Object> SmartLightQuerySchedule(String data, float timezone, boolean dst, String area) throws JSONException {
		// Light schedules share the plug layout, four values per row.
		return schedule(data, area, "switchgear", "enable");
	}

	public Map<String, Object> SecurityQuerySchedule(String data, float timezone, boolean dst, String area) throws JSONException {
		// Security rows put arming in place of switchgear, so index 2 of each row holds the arming
		// setting as 1, 0 or its number.
		return schedule(data, area, "arming", "enable");
	}

	/** The mode column counts heat, cool, auto, close, other from 0, as WA201SetupSchedule does. */
	public Map<String, Object> WA201QuerySchedule(String data, float timezone, boolean dst, String area) throws JSONException {
		// Rows have five values: week, minutes, mode index, enable, arg. A switchgear of "cool"
		// gives 1, and text outside the list or a non-text value gives -1, since indexOf finds no
		// match; a numeric arg keeps its int value.
		return schedule(data, area, "switchgear:heat,cool,auto,close,other", "enable", "arg");
	}

	/** Week mask of a linkage rule starting at the given GMT hour, moved to the zone of area. */
	public int onSetWeekSelect(int weeks, int hour, float timezone, boolean dst, String area) {
		// Example: at an offset of +8 hours, hour 20 is 1200 minutes, becomes 1680 and so wraps
		// into the next day, turning mask 0x01 into 0x02; a mask with 0x80 keeps that bit.
		return local(weeks, hour * 60, area)[0];
	}

	/** The given GMT hour in the zone of area. */
	public int onSetHourSelect(int hour, float timezone, boolean dst, String area) {
		// Week 0 is passed because only the time is wanted; the division drops part hours, so with
		// a +5.5 offset hour 10 gives 600 + 330 = 930 minutes and returns 15.
		return local(0, hour * 60, area)[1] / 60;
	}

	/* Energy replies: the time kept in Sequence is not needed to read them. */
	public Map<String, Object> CADQueryDataCount(String data, Sequence seq) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryEstimateDay(String data, Sequence seq) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryEstimateMonth(String data, Sequence seq) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryEstimateYear(String data, Sequence seq) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryPrice(String data, Sequence seq) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryRealtime(String data, Sequence seq) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryUsageDay(String data, Sequence seq) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryUsageMonth(String data, Sequence seq) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryUsageYear(String data, Sequence seq) throws JSONException { return copy(data, false); }

	/* Reports: an update or warning is valid without a result key. */
	public Map<String, Object> SecurityReadRecordInfo(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateHumSensor(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateIllunimationSensor(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdatePCT501(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdatePCT503(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateSensor(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateSensorStatus(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateSirenSensor(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateSmartPlugPower(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateSwitchgear(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateTempSensor(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateThreePhasePlugPower(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateTimeInfo(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateUpgradeStatus(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateWa201(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateWa201Learn(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> UpdateWa201Scan(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> WarningSensor(String data) throws JSONException { return copy(data, true); }
	public Map<String, Object> WarningSensorNum(String data) throws JSONException { return copy(data, true); }

	/* Replies whose bean fields are the keys of "response". */
	public Map<String, Object> CADDeleteTOUListDetails(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADDeleteTOUPriceLables(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryActualDay(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryActualMonth(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryActualYear(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryBlockPriceInfo(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryBudgetDay(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryBudgetMonth(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryBudgetYear(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryCompareMonth(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryCompareQuarter(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryCompareYear(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryCurrentPriceSystem(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryEnergyTotal(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryFlatPriceInfo(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryHistoryYear(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryInstantaneousPower(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryMessageContent(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryMessageList(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryPower(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryPriceInfo(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryTOUListDetails(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryTOUOnlyPieDetails(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryTOUPriceLables(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryToplimit(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADQueryUnreadMessageNum(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADSetupBlockPriceInfo(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADSetupBudget(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADSetupCurrentPriceSystem(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADSetupFlatPriceInfo(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADSetupTOUOnlyPieDetails(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADSetupTOUPriceLables(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> CADSetupToplimit(String data) throws JSONException { return copy(data, false); }
	/**
	 * Linkage schedule edits return only the header and whatever response keys arrive; no row
	 * conversion or zone shift is done here.
	 */
	public Map<String, Object> GeneralLinkageAddSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> GeneralLinkageChangeSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> GeneralLinkageDeleteSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> GeneralLinkageEnableSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> GeneralLinkageQueryScheduleCount(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> GetTimeFromSegX3(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> GetTimezoneFromSegX3(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> Login(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> LoginOut(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> MultideviceRequest(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkModifyPassword(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkQueryCurrentDeviceName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkQueryCurrentDomainName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkQueryRegisterDeviceInfo(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkQueryStatus(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkQueryStatusAndEdit(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkRegisterDevice(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkSetupDomainName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> NetworkSetupMode(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501QueryAwaySchedule(String data) throws JSONException { return copy(data, false); }
	/**
	 * Thermostat schedules are lifted as they are, with no zone shift, unlike the readers built on
	 * schedule.
	 */
	public Map<String, Object> PCT501QuerySchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501QueryStatus(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501QueryTemperatureHumidity(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501Register(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501SetupAwaySchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501SetupFan(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501SetupMode(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501SetupSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501SetupSystem(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT501SetupTemperature(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503ClearSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503ClearScheduleColumnName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503QueryAwayStatus(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503QueryAwayTemp(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503QueryColumnName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503QuerySchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503QueryStatus(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503QuerySystemModeCfg(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503QueryTempLimit(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503SetAwayTemp(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503SetColumnName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503SetFanMode(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503SetHoldMode(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503SetSystemMode(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503SetTempLimit(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PCT503SetupSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> PhoneQueryRegisterFromServer(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneGroupManagerDeviceAddToGroup(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneGroupManagerQueryDeviceExistInGroup(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneGroupManagerRemoveDeviceFromAllGroup(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneGroupManagerRemoveDeviceFromGroup(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneSceneManagerDeviceAddToScene(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneSceneManagerRecallScene(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneSceneManagerRemoveAllDeviceFromScene(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneSceneManagerRemoveScene(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SceneSceneManagerSaveAllDeviceStatusToScene(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecurityChangeSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecurityCloseWarning(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecurityDeleteOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecurityDeployment(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecurityDisarming(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecurityEnableOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecurityQueryScheduleCount(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecurityQueryStatus(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SecuritySetupSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SetTimezoneToSegX3(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SetupTimeToSegX3(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartDoorSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartGasSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartHumSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartIlluminationSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightAddLinkageSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightChangeSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightDeleteLinkageSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightDeleteOneDaySchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightEnableOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightGetBrightness(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightGetColorCapability(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightGetColorMode(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightGetColorTemp(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightGetRGB(String data) throws JSONException { return copy(data, false); }
	/**
	 * Linkage schedule queries also pass through copy alone, so any times they carry stay as sent.
	 */
	public Map<String, Object> SmartLightQueryLinkageSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightQueryLinkageScheduleCount(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightQueryScheduleCount(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightSetBrightness(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightSetColorTemp(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightSetRGB(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightSetupSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartLightSetupSwitchgear(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartMotionSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugChangeSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugClearPower(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugDeleteOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugEnableOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugQueryPower(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugQueryScheduleCount(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugQueryState(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugSetupSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartPlugSetupSwitchgear(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartSOSTriggerQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartSirenSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartSirenSensorSetup(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartSmokeSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartTempHumSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartTempSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SmartWaterSensorQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> SystemVersion(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugChangeSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugClearPower(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugDeleteOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugEnableOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugQueryPower(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugQueryScheduleCount(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugQueryState(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugSetupSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> TrackPlugSetupSwitchgear(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> UDPServer(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> UpgradeStartDownGateway(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> UserInformationQuery(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> UserInformationSetup(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201ChangeSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201DelStudysContent(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201DeleteOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201EnableOneSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201QueryPair(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201QueryScheduleCount(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201QueryStatus(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201QueryStudyGroupName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201QueryStudyPairName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201QueryStudyState(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201ScanBrandPair(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201ScanPair(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SendPair(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SetPower(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SetSwing(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SetSystem(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SetTemperature(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SetupPair(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SetupSchedule(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SetupStudyGroupName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201SetupStudyPairName(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WA201StudyPair(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WIFIConfigAP(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WIFIConfigMode(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WIFIConfigSTA(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WIFIQueryAP(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WIFIQueryMode(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WIFIQuerySTA(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WIFIReset(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> WIFIScan(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> ZigBeeBindDevice(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> ZigBeeDeleteDevice(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> ZigBeeIdentifyDevice(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> ZigBeePermitNet(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> ZigBeeQueryNetStatus(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> ZigBeeReadBindList(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> ZigBeeRenameDevice(String data) throws JSONException { return copy(data, false); }
	public Map<String, Object> ZigBeeUnBindDevice(String data) throws JSONException { return copy(data, false); }

	/**
	 * Reads one reply or report; text that is not a JSON object makes the JSONObject constructor
	 * throw JSONException, which goes to the caller.
	 */
	private Map<String, Object> copy(String data, boolean report) throws JSONException {
		JSONObject json = new JSONObject(data);
		Map<String, Object> map = new HashMap<String, Object>();
		// report is the default when result is missing or cannot be read as a boolean: replies
		// fail by default, reports succeed.
		map.put("result", json.optBoolean("result", report));
		// optString gives its default when description is absent and sequence falls back to 0, so
		// these three keys are present in every map this returns.
		map.put("description", json.optString("description"));
		map.put("sequence", json.optInt("sequence"));
		// optJSONObject yields null when response is missing or is not an object, such as an array
		// or a number; the map then holds only the three header keys.
		JSONObject response = json.optJSONObject("response");
		if (response != null) {
			// putAll runs after the header keys are set, so a response key with the same name
			// overrides them.
			map.putAll(toMap(response));
		}
		return map;
	}

	/**
	 * report is handed to copy unchanged, so replies and reports differ only in the default of
	 * result.
	 */
	private Map<String, Object> epList(String data, boolean report) throws JSONException {
		Map<String, Object> map = copy(data, report);
		// length is the number of device objects and equals the size of each of the seven lists;
		// with no epList it is 0 and every list is empty. Example: two devices with ep 1 and 2
		// give ep = [1, 2], and a device lacking iasZone puts null at its index in iasZone.
		map.put("length", columns(map, "epList", "deviceType", "name", "ep", "ieee", "linkStatus", "iasZone", "profileid"));
		return map;
	}

	/**
	 * Replaces the list of objects under key by one list per field, in row order; returns the
	 * number of rows.
	 */
	private int columns(Map<String, Object> map, String key, String... fields) {
		// Only a List value is taken and removed; a missing key, or a value of another type that
		// is left in place, yields zero rows, so each field gets an empty list.
		List<?> rows = map.get(key) instanceof List ? (List<?>) map.remove(key) : new ArrayList<Object>();
		for (String field : fields) {
			List<Object> column = new ArrayList<Object>();
			for (Object row : rows) {
				// Each row must be a map, as plain makes of a JSON object; any other element, such
				// as a bare number, throws ClassCastException. A field absent from a row adds
				// null, which keeps all columns the same length.
				column.add(((Map<?, ?>) row).get(field));
			}
			// The column replaces any value already under the field's name, including one lifted
			// from response.
			map.put(field, column);
		}
		// epList stores this count as length; the group and scene readers ignore it.
		return rows.size();
	}

	/**
	 * Builds value rows from the list under "schedule": week and minutes in the zone of area, then
	 * one number per field. A field written name:a,b,... gives the position of its text in that
	 * list; other fields give 1 for on/true, 0 for off/false, or their number.
	 */
	private Map<String, Object> schedule(String data, String area, String... fields) throws JSONException {
		// Schedules are replies, so result defaults to false.
		Map<String, Object> map = copy(data, false);
		// As in columns, only a List is taken and removed; otherwise value is an empty array and
		// count is 0.
		List<?> rows = map.get("schedule") instanceof List ? (List<?>) map.remove("schedule") : new ArrayList<Object>();
		Integer[][] value = new Integer[rows.size()][];
		for (int i = 0; i < rows.size(); i++) {
			Map<?, ?> row = (Map<?, ?>) rows.get(i);
			// week and workTime go through number, so a missing or non-numeric one counts as 0;
			// local treats workTime as minutes of the GMT day.
			int[] local = local(number(row.get("week")), number(row.get("workTime")), area);
			// Two fixed places, week and minutes, then one per field name in the order given, for
			// example four in all for switchgear and enable.
			value[i] = new Integer[2 + fields.length];
			value[i][0] = local[0];
			value[i][1] = local[1];
			for (int j = 0; j < fields.length; j++) {
				// A plain name splits into one part; name:list splits into two, the key to look up
				// and the comma list of texts.
				String[] field = fields[j].split(":");
				Object v = row.get(field[0]);
				if (field.length > 1) {
					// indexOf compares with equals, so only a String equal to an entry matches;
					// positions count from 0 and a miss gives -1.
					value[i][2 + j] = Arrays.asList(field[1].split(",")).indexOf(v);
				} else if ("on".equals(v) || Boolean.TRUE.equals(v)) {
					// Text "on" and boolean true both give 1.
					value[i][2 + j] = 1;
				} else {
					// Numbers keep their int value, so an enable of 2 stays 2 and 1.9 becomes 1;
					// "off", false, null and a missing key all give 0.
					value[i][2 + j] = v instanceof Number ? number(v) : 0;
				}
			}
		}
		// value is Integer[count][2 + fields.length]; row i reads week, minutes, then the fields
		// in call order.
		map.put("value", value);
		map.put("count", rows.size());
		return map;
	}

	/**
	 * Moves a week mask (bits 0x01..0x40 one per day, 0x80 kept as it is) and minutes of the day
	 * from GMT to the zone of area, shifting the days when the time passes midnight.
	 */
	private int[] local(int week, int minutes, String area) {
		// The offset in hours times 60, rounded, gives whole minutes: +5.5 adds 330 and -3.5
		// subtracts 210.
		int time = minutes + Math.round(subTimezone(area) * 60);
		// Only the seven day bits take part in the shift; 0x80 is set aside and put back unchanged
		// in the result.
		int days = week & 0x7F;
		// One wrap is applied, which lands the time in 0..1439 whenever minutes starts in that
		// range and the offset is less than a day either way.
		if (time >= 24 * 60) {
			time -= 24 * 60;
			// Rotate left one day: bit 0x40 moves to 0x01 and every other bit moves up one, so
			// 0x41 becomes 0x03.
			days = (days << 1 | days >> 6) & 0x7F;
		} else if (time < 0) {
			time += 24 * 60;
			// Rotate right one day: 0x01 moves to 0x40. At -5 hours a GMT time of 120 becomes
			// -180, then 1260, and mask 0x03 becomes 0x41.
			days = (days >> 1 | days << 6) & 0x7F;
		}
		// Index 0 is the shifted mask with 0x80 restored, index 1 the local minutes.
		return new int[] { (week & 0x80) | days, time };
	}

	/** Offset of area from GMT in hours at the current instant (daylight saving included). */
	private float subTimezone(String area) {
		// TimeZone.getTimeZone falls back to GMT for an ID it does not know, giving offset 0;
		// getOffset uses the current instant, so today's daylight-saving state is applied to every
		// entry. Example: -18000000 ms gives -5.0 hours.
		return TimeZone.getTimeZone(area).getOffset(Calendar.getInstance().getTimeInMillis()) / 3600000f;
	}

	/**
	 * Any Number is cut to an int with intValue; null and every other type give 0.
	 */
	private int number(Object v) {
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	/**
	 * Converts one JSON object to a HashMap, so key order from the text is not kept.
	 */
	private Map<String, Object> toMap(JSONObject json) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		// keys() yields each key of the object once; each value is converted recursively by plain.
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, plain(json.get(key)));
		}
		return map;
	}

	/**
	 * Turns org.json values into plain Java ones: objects to maps, arrays to lists of converted
	 * elements, JSON null to Java null; strings, numbers and booleans pass through as org.json
	 * parsed them.
	 */
	private Object plain(Object v) throws JSONException {
		if (v instanceof JSONObject) {
			return toMap((JSONObject) v);
		}
		if (v instanceof JSONArray) {
			JSONArray array = (JSONArray) v;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				// Element order is kept, which lets the index positions built by columns and
				// schedule follow the order of the rows in the text.
				list.add(plain(array.get(i)));
			}
			return list;
		}
		// JSONObject.NULL is replaced so callers can test for null, and number returns 0 for it.
		return v == JSONObject.NULL ? null : v;
	}
}
