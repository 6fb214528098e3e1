/*
 * Wraps one named Android SharedPreferences file with typed getters and setters for app settings,
 * login data and many other stored values. Each setter writes its key through the shared editor
 * and commits at once, so no change waits for a later call. Each getter reads straight from the
 * preferences and returns a fixed default when the key is absent. Login entries are kept as
 * "mac,username,password" strings inside one string set; addLoginInfo updates that set and
 * getLoginInfo(String) searches it. A key must be read with the same type it was written with,
 * since SharedPreferences throws ClassCastException otherwise.
 */
package owon.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import owon.sdk.constants.Constants;

public class SharePreferenceUtil {

	/**
	 * Backing preferences file opened by the constructor; every getter reads from it.
	 */
	private SharedPreferences sp;
	/**
	 * One editor per instance, reused by every setter; because each setter commits straight away,
	 * edits never pile up between calls.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Mode 0 is Context.MODE_PRIVATE. The name selects the file, so instances built with the same
	 * name see the same keys.
	 */
	public SharePreferenceUtil(Context context, String prefencesName) {
		sp = context.getSharedPreferences(prefencesName, 0);
		editor = sp.edit();
	}
	
	/**
	 * Builds a new object on every call rather than caching one; instances made with the same name
	 * still share stored data.
	 */
	public static SharePreferenceUtil getInstance(Context context, String prefencesName){
		
		return new SharePreferenceUtil(context,prefencesName);
	} 

	public void setPasswd(String passwd) {
		editor.putString("passwd", passwd);
		// commit() writes synchronously on the calling thread; its boolean result is ignored here,
		// as in all setters of this class.
		editor.commit();
	}

	public String getPasswd() {
		return sp.getString("passwd", "");
	}

	public void setLoginMode(int loginMode) {
		editor.putInt("loginMode", loginMode);
		editor.commit();
	}

	public int getLoginMode() {
		return sp.getInt("loginMode", 0);
	}

	public void setIsRemember(boolean isRemember) {
		editor.putBoolean("isRemember", isRemember);
		editor.commit();
	}

	public boolean getIsRemember() {
		return sp.getBoolean("isRemember", false);
	}

	public void setUserName(String userName) {
		editor.putString("userName", userName);
		editor.commit();
	}

	public String getUserName() {
		return sp.getString("userName", "");
	}

	public void setIsStart(boolean isStart) {
		editor.putBoolean("isStart", isStart);
		editor.commit();
	}

	public boolean getIsStart() {
		return sp.getBoolean("isStart", false);
	}

	public void setIsConnectServer(boolean isConnectSever) {
		editor.putBoolean("connectServer", isConnectSever);
		editor.commit();
	}

	public boolean getIsConnectServer() {
		return sp.getBoolean("connectServer", false);
	}

	public void setIsFirst(boolean isFirst) {
		editor.putBoolean("isFirst", isFirst);
		editor.commit();
	}

	/**
	 * Defaults to true, unlike most boolean getters here, so an install that never called
	 * setIsFirst reads as first.
	 */
	public boolean getisFirst() {
		return sp.getBoolean("isFirst", true);
	}

	public void setSession(String session) {
		editor.putString("session", session);
		editor.commit();
	}

	public String getSession() {
		// Returns null, not an empty string, when no session was stored, so callers must check for
		// null.
		return sp.getString("session", null);
	}

	public void setIsActivate(boolean active) {
		editor.putBoolean("activate", active);
		editor.commit();
	}

	public boolean getActivate() {
		return sp.getBoolean("activate", false);
	}

	public void setDeviceType(int deviceType) {
		editor.putInt("deviceType", deviceType);
		editor.commit();
	}

	public int getDeviceType() {
		return sp.getInt("deviceType", 0);
	}
	
	public void setMac(String mac) {
		editor.putString("mac", mac);
		editor.commit();
	}

	public String getMac() {
		return sp.getString("mac", "");
	}

	public void setVersion(String version) {
		editor.putString("version", version);
		editor.commit();
	}

	public String getVersion() {
		return sp.getString("version", "");
	}

	public void setUsageIndex(int index) {
		editor.putInt("usageIndex", index);
		editor.commit();
	}

	public int getUsageIndex() {
		return sp.getInt("usageIndex", 0);
	}

	public void setCompareIndex(int index) {
		editor.putInt("compareIndex", index);
		editor.commit();
	}

	public int getCompareIndex() {
		return sp.getInt("compareIndex", 0);
	}

	public void setHistoryIndex(int index) {
		editor.putInt("historyIndex", index);
		editor.commit();
	}

	public int getHistoryIndex() {
		return sp.getInt("historyIndex", 0);
	}

	public void setLoginFlag(boolean flag) {
		editor.putBoolean("loginFlag", flag);
		editor.commit();
	}

	public boolean getLoginFlag() {
		return sp.getBoolean("loginFlag", false);
	}

	public void setIsTimeSend(boolean isTimeSend) {
		editor.putBoolean("isTimeSend", isTimeSend);
		editor.commit();
	}

	public boolean getIsTimeSend() {
		return sp.getBoolean("isTimeSend", false);
	}

	public void setSendTime(long sendTime) {
		editor.putLong("sendtime", sendTime);
		editor.commit();
	}

	public long getSendTime() {
		return sp.getLong("sendtime", 0);
	}

	public void setPriceType(int priceType) {
		editor.putInt("priceType", priceType);
		editor.commit();
	}

	public int getPriceType() {
		// Price type reads as 1 until one is saved.
		return sp.getInt("priceType", 1);
	}
	
	/**
	 * Uses the caller's IEEE string itself as the key, with no prefix, so it shares the key space
	 * with the fixed keys of this class; getAirConditionSystem returns 3 for that key until it is
	 * set.
	 */
	public void setAirConditionSystem(String airconditionIEEE,
			int airConditionSystem) {
		editor.putInt(airconditionIEEE, airConditionSystem);
		editor.commit();
	}

	public int getAirConditionSystem(String airconditionIEEE) {
		return sp.getInt(airconditionIEEE, 3);
	}

	public void setTempUnit(boolean tempUnit){
		editor.putBoolean("tempUnit", tempUnit);
		editor.commit();
	}

	/**
	 * Reads the same "tempUnit" key that setTempUnit writes, and gives true when it is unset.
	 */
	public boolean getTempUint(){
		return sp.getBoolean("tempUnit", true);
	}
	
	public void setPrompt(boolean isPrompt){
		editor.putBoolean("prompt", isPrompt);
		editor.commit();
	}
	
	public boolean getPrompt(){
		return sp.getBoolean("prompt", true);
	}

	public void setIP(String ip) {
		editor.putString("ip", ip);
		editor.commit();
	}

	public String getIP() {
		return sp.getString("ip", "");
	}

	public void setLoginServer(String address){
		editor.putString("loginserver", address);
		editor.commit();
	}

	public String getLoginServer(){
		// Falls back to Constants.SERVER_IP until a login server is saved.
		return sp.getString("loginserver", Constants.SERVER_IP);
	}

	public void setFirstOpen(int index) {
		editor.putInt("firstopen", index);
		editor.commit();
	}

	public int getFirstOpen() {
		// Gives -1 when unset, so a stored 0 is a real index and can be told apart from "never
		// set".
		return sp.getInt("firstopen", -1);
	}

	public void setLoginUser(String user) {
		editor.putString("loginuser", user);
		editor.commit();
	}

	public String getLoginUser() {
		return sp.getString("loginuser", "");
	}

	public void setLoginPass(String pass) {
		editor.putString("loginpass", pass);
		editor.commit();
	}

	public String getLoginPass() {
		return sp.getString("loginpass", "");
	}

	public void setLoginWifi(String bssid) {
		editor.putString("loginwifi", bssid);
		editor.commit();
	}

	public String getLoginWifi() {
		return sp.getString("loginwifi", "");
	}

	public void setPushLogin(boolean flag) {
		editor.putBoolean("pushLogin", flag);
		editor.commit();
	}

	public boolean getPushLogin() {
		return sp.getBoolean("pushLogin", false);
	}

	public void setArmingFlag(String flag) {
		editor.putString("armingFlag", flag);
		editor.commit();
	}

	public String getArmingFlag() {
		// Gives the string "Disarmed" when nothing was stored.
		return sp.getString("armingFlag", "Disarmed");
	}
	
	public void setSirenOptionFlag(int flag) {
		editor.putInt("sirenOptionFlag", flag);
		editor.commit();
	}

	public int getSirenOptionFlag() {
		return sp.getInt("sirenOptionFlag", 0);
	}
	
	public void setSirenIEEE(String ieeeString) {
		editor.putString("sirenIEEE", ieeeString);
		editor.commit();
	}

	public String getSirenIEEE() {
		return sp.getString("sirenIEEE", "");
	}
	
	public void setSirenEP(int flag) {
		editor.putInt("sirenEP", flag);
		editor.commit();
	}

	public int getSirenEP() {
		return sp.getInt("sirenEP", 0);
	}

	/**
	 * Replaces the whole stored set of login entries. Between the two commits the key is absent,
	 * so a read at that moment gets null from getLoginInfo.
	 */
	public void setLoginInfo(Set<String> userInfo){
		editor.remove("loginInfo");
		editor.commit();
		editor.putStringSet("loginInfo", userInfo);
		editor.commit();
	}

	public Set<String> getLoginInfo(){
		// Null, not an empty set, when no login entries exist; both login lookups below handle
		// that case.
		return sp.getStringSet("loginInfo", null);
	}

	public String getMutiplier() {
		// Stored as a string and "0" when unset; the divisor and both formatting values below
		// follow the same pattern.
		return sp.getString("mutiplier", "0");
	}

	public void setMutiplier(String mutiplier) {
		editor.putString("mutiplier", mutiplier);
		editor.commit();
	}

	public String getDivisor() {
		return sp.getString("divisor", "0");
	}

	public void setDivisor(String divisor) {
		editor.putString("divisor", divisor);
		editor.commit();
	}

	public String getDemandFormatting() {
		return sp.getString("demandFormatting", "0");
	}

	public void setDemandFormatting(String demandFormatting) {
		editor.putString("demandFormatting", demandFormatting);
		editor.commit();
	}

	public String getSummationFormatting() {
		return sp.getString("summationFormatting", "0");
	}

	public void setSummationFormatting(String summationFormatting) {
		editor.putString("summationFormatting", summationFormatting);
		editor.commit();
	}

	public int getFragmentSelect() {
		// Both fragment selections default to 7 when unset.
		return sp.getInt("fragmentSelect", 7);
	}
	
	public void setFragmentSelect(int fragmentSelect) {
		editor.putInt("fragmentSelect", fragmentSelect);
		editor.commit();
	}
	
	public int getFragmentBufSelect() {
		return sp.getInt("fragmentBufSelect", 7);
	}
	
	public void setFragmentBufSelect(int fragmentBufSelect) {
		editor.putInt("fragmentBufSelect", fragmentBufSelect);
		editor.commit();
	}

	public float getTimezone() {
		// Stored as a float, so non-integer values are kept; 0 when unset.
		return sp.getFloat("timezone", 0);
	}

	public void setTimezone(float timezone) {
		editor.putFloat("timezone", timezone);
		editor.commit();
	}

	public boolean getDST() {
		return sp.getBoolean("dst", false);
	}

	public void setDST(boolean dst) {
		editor.putBoolean("dst", dst);
		editor.commit();
	}

	public String getArea() {
		return sp.getString("area", "");
	}

	public void setArea(String area) {
		editor.putString("area", area);
		editor.commit();
	}

	public String getDevModel() {
		return sp.getString("devModel", "");
	}

	public void setDevModel(String devModel) {
		editor.putString("devModel", devModel);
		editor.commit();
	}

	public long getSecurityLogSUTC() {
		// The start and end values of this pair and of the action pair below are separate long
		// keys, each 0 until set; nothing here checks that start comes before end.
		return sp.getLong("lsutc", 0);
	}

	public void setSecurityLogSUTC(long sutc) {
		editor.putLong("lsutc", sutc);
		editor.commit();
	}

	public long getSecurityLogEUTC() {
		return sp.getLong("leutc", 0);
	}

	public void setSecurityLogEUTC(long eutc) {
		editor.putLong("leutc", eutc);
		editor.commit();
	}

	public int getSecurityLogStatus() {
		// Log status defaults to 1, while the action status further down defaults to 0.
		return sp.getInt("logstatus", 1);
	}

	public void setSecurityLogStatus(int logstatus) {
		editor.putInt("logstatus", logstatus);
		editor.commit();
	}

	public int getSecurityLogTimeFlag() {
		return sp.getInt("logtimeflag", 0);
	}

	public void setSecurityLogTimeFlag(int timeflag) {
		editor.putInt("logtimeflag", timeflag);
		editor.commit();
	}

	public long getSecurityActionSUTC() {
		return sp.getLong("asutc", 0);
	}

	public void setSecurityActionSUTC(long sutc) {
		editor.putLong("asutc", sutc);
		editor.commit();
	}

	public long getSecurityActionEUTC() {
		return sp.getLong("aeutc", 0);
	}

	public void setSecurityActionEUTC(long eutc) {
		editor.putLong("aeutc", eutc);
		editor.commit();
	}

	public int getSecurityActionTimeFlag() {
		return sp.getInt("actiontimeflag", 0);
	}

	public void setSecurityActionTimeFlag(int timeflag) {
		editor.putInt("actiontimeflag", timeflag);
		editor.commit();
	}

	public int getSecurityAction() {
		return sp.getInt("action", 0);
	}

	public void setSecurityAction(int action) {
		editor.putInt("action", action);
		editor.commit();
	}

	public int getSecurityActionStatus() {
		return sp.getInt("actionstatus", 0);
	}

	public void setSecurityActionStatus(int actionstatus) {
		editor.putInt("actionstatus", actionstatus);
		editor.commit();
	}

	public long getUpdateTime() {
		return sp.getLong("updatetime", 0);
	}

	public void setUpdateTime(long updatetime) {
		editor.putLong("updatetime", updatetime);
		editor.commit();
	}

	public long getVersionCode() {
		// Gives 1000 when no version code was stored.
		return sp.getLong("versioncode", 1000);
	}

	/**
	 * The int argument is widened and stored as a long, matching the getLong read in
	 * getVersionCode.
	 */
	public void setVersionCode(int versioncode) {
		editor.putLong("versioncode", versioncode);
		editor.commit();
	}

	/**
	 * Adds a "mac,username,password" entry, or replaces one whose mac and username both match
	 * ignoring case; only the first match is removed. Example: with {"m1,bob,old"} stored,
	 * addLoginInfo("Bob","new","m1") leaves {"m1,Bob,new"}, while mac "m2" would keep both
	 * entries.
	 */
	public void addLoginInfo(String username, String password, String mac){

		Set<String> datas;
		Set<String> userdatas = getLoginInfo();
		String temp = mac + "," + username + "," + password;

		// With no stored set, a new set holding just this entry is written.
		if(userdatas == null || userdatas.size() == 0){
			datas = new HashSet<String>();
			datas.add(temp);
		}else {
			datas = userdatas;
			// Iterates over an array copy, so removing from datas inside the loop does not disturb
			// the iteration, which could raise ConcurrentModificationException if done on the set
			// directly.
			String userArray[] = (String[]) datas.toArray(new String[datas.size()]);
			for(int j = 0; j < userArray.length; j++){
				// Entries that don't split into exactly three fields, such as one whose password
				// contains a comma, are never matched and stay in the set.
				String info[] = userArray[j].trim().split(",");
				if(info != null && info.length == 3){
					if(mac.equalsIgnoreCase(info[0])
						&& username.equalsIgnoreCase(info[1])) {
						datas.remove(userArray[j]);
						break;
					}
				} 
			}

			datas.add(temp);
		} 
		if(datas != null){
			 setLoginInfo(datas);
		}
	} 
	
	/**
	 * Returns the [mac, username, password] fields of an entry whose username equals the argument
	 * ignoring case, or null when there is no stored set or no match. Entries for the same user
	 * under different macs are all candidates, and which one comes back depends on the set's
	 * iteration order.
	 */
	public String[] getLoginInfo(String username){
		String [] info = null;
		Set<String> userdatas = getLoginInfo();
		if(userdatas != null && userdatas.size() != 0){
			String userArray[] = (String[]) userdatas.toArray(new String[userdatas.size()]);
			for(int j = 0; j < userArray.length; j++){
				// trim removes surrounding whitespace before the split, so it does not end up in
				// the mac or password field.
				String info2[] = userArray[j].trim().split(",");
				if(info2 != null && info2.length == 3){
					if(username.equalsIgnoreCase(info2[1])) {
						 info = info2;
						 break;
					}
				} 
			}
		}  
		return info;
	}

	public void setWholeallyAuth(String auth){
		editor.putString("wholeallyAuth", auth);
		editor.commit();
	}
	
	public String getWholeallyAuth(){
		return sp.getString("wholeallyAuth", "");
	}

	public int getWholeallyChannelWindow(){
		return sp.getInt("window", 0);
	}

	public void setWholeallyChannelWindow(int window){
		editor.putInt("window", window);
		editor.commit();
	}

	public long getWholeallyChannelNo(){
		// Gives -1 when no channel number was stored.
		return sp.getLong("channelNum", -1);
	}

	public void setWholeallyChannelNo(long channelNo){
		editor.putLong("channelNum", channelNo);
		editor.commit();
	}

	public void setWholeallySerial(String serial){
		editor.putString("serial", serial);
		editor.commit();
	}
	
	public String getWholeallySerial(){
		return sp.getString("serial", "");
	}

	public void setWholeallyVol(boolean isVol){
		editor.putBoolean("vol", isVol);
		editor.commit();
	}

	public boolean getWholeallyVol(){
		// Defaults to true when unset.
		return sp.getBoolean("vol", true);
	}

	public void setWholeallyRecordYear(int year){
		editor.putInt("recordYear", year);
		editor.commit();
	}

	public int getWholeallyRecordYear(){
		// Record year, month and day, and the energy year below, each give 0xFFFF when unset.
		return sp.getInt("recordYear", 0xFFFF);
	}

	public void setWholeallyRecordMonth(int month){
		editor.putInt("recordMonth", month);
		editor.commit();
	}
	
	public int getWholeallyRecordMonth(){
		return sp.getInt("recordMonth", 0xFFFF);
	}

	public void setWholeallyRecordDay(int day){
		editor.putInt("recordDay", day);
		editor.commit();
	}
	
	public int getWholeallyRecordDay(){
		return sp.getInt("recordDay", 0xFFFF);
	}
	
	public void setWholeallyChangeAccount(boolean changeAccount){
		editor.putBoolean("accountFlag", changeAccount);
		editor.commit();
	}
	
	public boolean getWholeallyChangeAccount(){
		return sp.getBoolean("accountFlag", false);
	}

	public void setEnergyYear(int year){
		editor.putInt("energyyear", year);
		editor.commit();
	}
	
	public int getEnergyYear(){
		return sp.getInt("energyyear", 0xFFFF);
	}
	
	public void setEnergyYearMonth(Set<String> energys){
		// Overwrites the whole stored set; the matching getter returns null until this or
		// setEnergyYearMonthDay has stored one.
		editor.putStringSet("energyyearmonth", energys);
		editor.commit();
	}

	public Set<String> getEnergyYearMonth() {
		return sp.getStringSet("energyyearmonth", null);
	}
	
	public void setEnergyYearMonthDay(Set<String> energys){
		editor.putStringSet("energyyearmonthday", energys);
		editor.commit();
	}
	
	public Set<String> getEnergyYearMonthDay(){
		return sp.getStringSet("energyyearmonthday", null);
	}

	public void setGoogleToken(String token){
		editor.putString("token", token);
		editor.commit();
	}

	public String getGoogleToken(){
		return sp.getString("token", "");
	}

	public void setPhoneToken(String token){
		editor.putString("phonetoken", token);
		editor.commit();
	}

	public String getPhoneToken(){
		return sp.getString("phonetoken", "");
	}

	public void setDanaleAccount(String username, String account){
		// The key is the username followed by a fixed suffix, so each user gets separate account
		// and password entries; a null username becomes the text "null" in the key.
		editor.putString(username+"danale_account", account);
		editor.commit();
	}

	public String getDanaleAccount(String username){
		return sp.getString(username+"danale_account", "");
	}

	public void setDanalePassword(String username, String password){
		editor.putString(username+"danale_password", password);
		editor.commit();
	}

	public String getDanalePassword(String username){
		return sp.getString(username+"danale_password","");
	}
}
