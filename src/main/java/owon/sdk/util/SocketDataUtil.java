/*
 * Checks socket text for the start and end flags from Constants and cuts out the part they mark.
 * checkSocketData only needs both flags somewhere in the text; the cut methods take the first
 * index of each and need both present, start before end.
 */
package owon.sdk.util;

import owon.sdk.constants.Constants;

/**
 * Socket 接收消息解析
 */
public class SocketDataUtil {

	/**
	 * 判断是否开始
	 */
	public static boolean checkStartFlag(String responseInfo){
		return responseInfo.contains(new String(Constants.STARTFLAG));
	}

	/**
	 * 是否结束
	 */
	public static boolean checkEndFlag(String responseInfo){
		return responseInfo.contains(new String(Constants.ENDFLAG));
	}

	/**
	 * 是否包含所需要终端设备发送回来的数据
	 */
	public static boolean checkSocketData(String responseInfo){
		if(checkStartFlag(responseInfo) && checkEndFlag(responseInfo)){
			return true;
		}else{
			return false;
		}
	}

	
	/**
	 * 剪切出终端设备发送的真正的数据 
	 * 以方便解析
	 */
	public static String cutSocketData(String response){
		String socketData = "";
		if(response == null)return socketData;
		int startIndex = response.indexOf(new String(Constants.STARTFLAG));
		int endIndex = response.indexOf(new String(Constants.ENDFLAG));
		// Skips the character at the start flag's index and stops before the end flag: start 2,
		// end 9 gives characters 3 to 8. A missing end flag makes indexOf return -1 and substring
		// throw.
		socketData = response.substring(startIndex +1, endIndex );
		return socketData;
	}
	
	/**
	 * 剪切出终端设备发送的真正的数据，包括起止标志
	 * 以方便解析
	 */
	public static String cutOtherData(String response){
		String socketData = "";
		int startIndex = response.indexOf(new String(Constants.STARTFLAG));
		int endIndex = response.indexOf(new String(Constants.ENDFLAG));
		// Keeps the characters at both flag indices: start 2, end 9 gives characters 2 to 9.
		socketData = response.substring(startIndex, endIndex +1 );
		return socketData;
	}
}
