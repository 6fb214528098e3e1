package com.brinodex.www;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request strings for plug and light devices. Each method returns the frame start, a
 * compact single-line JSON object, then the frame end. Nothing is sent here, and no state changes
 * between calls.
 */
public class SocketAPI 
{

	
	/**
	 * start and end are built once per instance and wrap every message this class returns.
	 * Changing either one changes the framing of every request.
	 */
	String start = new String(startflag);
	String end = new String(endflag);
	
	
	/**
	 * Builds a getSwitchgear request for one endpoint of the device given by macaddress. If
	 * session or macaddress is null, put removes the key rather than storing null, so that field
	 * is absent from the message.
	 */
	public String SmartPlugQueryStatus(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入get switchgear获取开关情况
		jsonObject.put("command", "getSwitchgear");	
		//放入一个序列号
		jsonObject.put("sequence", 1121);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		// JSONObject.toString without an indent gives compact text with no line breaks, so the
		// frame markers directly surround the JSON.
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String SmartPlugSetupSwitchgear(String session,String macaddress,int ep,boolean switchgear) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入setup switchgear 设置开关
		jsonObject.put("command", "setSwitchgear");	
		// Each builder uses its own fixed sequence constant: 1121 to 1140 for plugs, then 1142,
		// 1143 and 1150 to 1152 for lights. It is not a counter, so repeated calls of one method
		// send the same value. No two methods share a value.
		jsonObject.put("sequence", 1122);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		// Booleans go out as the strings "on" and "off", never as JSON true or false.
		if(switchgear)
		{
			argumentObjectSend.put("switchgear", "on");	
		}
		else
		{
			argumentObjectSend.put("switchgear", "off");	
		}
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String SmartPlugQueryPower(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入get energy获取电能
		jsonObject.put("command", "getEnergy");	
		jsonObject.put("sequence", 1123);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	public String SmartPlugQueryScheduleCount(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入queryScheduleNum查询任务个数
		jsonObject.put("command", "queryScheduleNum");	
		//放入一个序列号
		jsonObject.put("sequence", 1124);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * startNum and count are sent exactly as given. No range check is made, so zero or negative
	 * values also go out unchanged.
	 */
	public String SmartPlugQuerySchedule(String session,String macaddress,int ep,int startCount,int num) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入querySchedule查询任务
		jsonObject.put("command", "querySchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1125);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		//放入查询任务的起始个数
		argumentObjectSend.put("startNum", startCount);
		//放入查询任务的个数
		argumentObjectSend.put("count", num);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}

	
	/**
	 * Creates one schedule task. week and time are converted with timezone, dst and area before
	 * sending, not sent raw.
	 */
	public String SmartPlugSetupSchedule(String session,String macaddress,int ep, int week,int time,boolean switchgear,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入setupSchedule设置任务
		jsonObject.put("command", "setupSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1126);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	// The week value is derived from time as well as week, using the same timezone, dst and
    	// area as workTime on the next line. Keep the arguments of both calls in step.
    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	// A new schedule is always sent enabled. There is no parameter to create it disabled.
    	task.put("enable", "on");	
		msgArray.put(task);
		
		
		// The single task goes in a one-element array under "schedule". The delete and enable
		// builders use the same task shape under "delete" and "enable".
		argumentObjectSend.put("schedule", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/**
	 * Identifies the task to delete by week, time, switchgear and enable. Week and time go through
	 * the same helpers as in SmartPlugSetupSchedule.
	 */
	public String SmartPlugDeleteOneSchedule(String session,String macaddress,int ep, int week,int time,boolean switchgear,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入delSchedule删除任务
		jsonObject.put("command", "delSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1127);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	// JSONObject.put replaces any value already stored under the same key. The enable flag
    	// below therefore decides the "enable" value that is sent.
    	task.put("enable", "on");
    	
    	if(enable)
    	{
    		task.put("enable", "on");
    	}
    	else
    	{
    		task.put("enable", "off");
    	}
		msgArray.put(task);		
		
		argumentObjectSend.put("delete", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	
	
	/**
	 * Same task shape as the delete builder, sent under "enable" with command enableSchedule.
	 */
	public String SmartPlugEnableOneSchedule(String session,String macaddress,int ep,int week,int time,boolean switchgear,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入enableSchedule启用任务
		jsonObject.put("command", "enableSchedule");	
		//放入一个序列号
		
		jsonObject.put("sequence", 1128);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	// The put under enable below overwrites this value, so the enable parameter alone decides
    	// what is sent.
    	task.put("enable", "on");
    	
    	if(enable)
    	{
    		task.put("enable", "on");
    	}
    	else
    	{
    		task.put("enable", "off");
    	}
		msgArray.put(task);		
		
		argumentObjectSend.put("enable", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;		
		return value;
	}
	/**
	 * Unlike the delete and enable builders, this one sends flat src and des fields directly in
	 * argument rather than an array. The src fields describe the existing task and the des fields
	 * its replacement.
	 */
	public String SmartPlugChangeSchedule(String session,String macaddress,int ep, int srcWeek,int srcTime,boolean srcSwitchgear,boolean srcEnable,int desWeek,int desTime,boolean desSwitchgear,boolean desEnable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入changeSchedule修改任务
		jsonObject.put("command", "changeSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1129);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		// srcWeek is paired with srcTime, not desTime. Swapping the times would derive each week
		// from the other task's time.
		argumentObjectSend.put("srcWeek", onSetWeekSelect(srcWeek,srcTime,timezone,dst,area));
		argumentObjectSend.put("srcWorkTime", onSetHourSelect(srcTime,timezone,dst,area));

		if(srcSwitchgear)
		{
			argumentObjectSend.put("srcSwitchgear", "on");
		}
		else
		{
			argumentObjectSend.put("srcSwitchgear", "off");
		}
		
		if(srcEnable)
		{
			argumentObjectSend.put("srcEnable", "on");
		}
		else
		{
			argumentObjectSend.put("srcEnable", "off");
		}
		
		// desWeek is paired with desTime. Both src and des use the one shared timezone, dst and
		// area.
		argumentObjectSend.put("desWeek", onSetWeekSelect(desWeek,desTime,timezone,dst,area));
		argumentObjectSend.put("desWorkTime", onSetHourSelect(desTime,timezone,dst,area));
		
		if(desSwitchgear)
		{
			argumentObjectSend.put("desSwitchgear", "on");
		}
		else
		{
			argumentObjectSend.put("desSwitchgear", "off");
		}
		
		if(desEnable)
		{
			argumentObjectSend.put("desEnable", "on");
		}
		else
		{
			argumentObjectSend.put("desEnable", "off");
		}
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * clrEnergy carries only ieee and ep in argument.
	 */
	public String SmartPlugClearPower(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入clrEnergy清除电能
		jsonObject.put("command", "clrEnergy");	
		//放入一个序列号
		jsonObject.put("sequence", 1130);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/********************************************
	 * 追踪插座
	 *********************************************/
	
	
	
	public String TrackPlugQueryState(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入get switchgear获取开关情况
		jsonObject.put("command", "getSwitchgear");	
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个序列号
		jsonObject.put("sequence", 1131);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	/**
	 * Despite the TrackPlug name, this and every other TrackPlug builder sends type "smartPlug"
	 * with the same command strings as the matching SmartPlug builder. Only the sequence value
	 * differs.
	 */
	public String TrackPlugSetupSwitchgear(String session,String macaddress,int ep,boolean switchgear) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入setup switchgear 设置开关
		jsonObject.put("command", "setSwitchgear");	
		jsonObject.put("sequence", 1132);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		if(switchgear)
		{
			argumentObjectSend.put("switchgear", "on");	
		}
		else
		{
			argumentObjectSend.put("switchgear", "off");	
		}
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	public String TrackPlugQueryPower(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入get energy获取电能
		jsonObject.put("command", "getEnergy");	
		jsonObject.put("sequence", 1133);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	public String TrackPlugQueryScheduleCount(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入queryScheduleNum查询任务个数
		jsonObject.put("command", "queryScheduleNum");	
		//放入一个序列号
		jsonObject.put("sequence", 1134);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String TrackPlugQuerySchedule(String session,String macaddress,int ep,int startCount,int num) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入querySchedule查询任务
		jsonObject.put("command", "querySchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1135);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		//放入查询任务的起始个数
		argumentObjectSend.put("startNum", startCount);
		//放入查询任务的个数
		argumentObjectSend.put("count", num);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}

	
	/**
	 * Same message as SmartPlugSetupSchedule apart from sequence 1136. The task is always sent
	 * enabled.
	 */
	public String TrackPlugSetupSchedule(String session,String macaddress,int ep, int week,int time,boolean switchgear,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入setupSchedule设置任务
		jsonObject.put("command", "setupSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1136);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	task.put("enable", "on");	
		msgArray.put(task);
		
		
		argumentObjectSend.put("schedule", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	public String TrackPlugDeleteOneSchedule(String session,String macaddress,int ep, int week,int time,boolean switchgear,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入delSchedule删除任务
		jsonObject.put("command", "delSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1137);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	// The enable parameter below overwrites this value, because put replaces an existing key.
    	task.put("enable", "on");
    	
    	if(enable)
    	{
    		task.put("enable", "on");
    	}
    	else
    	{
    		task.put("enable", "off");
    	}
		msgArray.put(task);		
		
		argumentObjectSend.put("delete", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}

	
	public String TrackPlugEnableOneSchedule(String session,String macaddress,int ep,int week,int time,boolean switchgear,boolean enable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入enableSchedule启用任务
		jsonObject.put("command", "enableSchedule");	
		//放入一个序列号
		
		jsonObject.put("sequence", 1138);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		//放入一个数组
		JSONArray msgArray = new JSONArray();
		
		//放入单个任务
    	JSONObject task = new JSONObject();

    	task.put("week", onSetWeekSelect(week,time,timezone,dst,area));
    	task.put("workTime", onSetHourSelect(time,timezone,dst,area));
    	if(switchgear)
    	{
    		task.put("switchgear", "on");
    	}
    	else
    	{
    		task.put("switchgear", "off");
    	}
    	// The enable parameter below overwrites this value, because put replaces an existing key.
    	task.put("enable", "on");
    	
    	if(enable)
    	{
    		task.put("enable", "on");
    	}
    	else
    	{
    		task.put("enable", "off");
    	}
		msgArray.put(task);		
		
		argumentObjectSend.put("enable", msgArray);
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;		
		return value;
	}
	
	/**
	 * Same flat src and des layout as SmartPlugChangeSchedule, with sequence 1139.
	 */
	public String TrackPlugChangeSchedule(String session,String macaddress,int ep, int srcWeek,int srcTime,boolean srcSwitchgear,boolean srcEnable,int desWeek,int desTime,boolean desSwitchgear,boolean desEnable,float timezone,boolean dst,String area) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入changeSchedule修改任务
		jsonObject.put("command", "changeSchedule");	
		//放入一个序列号
		jsonObject.put("sequence", 1139);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		argumentObjectSend.put("srcWeek", onSetWeekSelect(srcWeek,srcTime,timezone,dst,area));
		argumentObjectSend.put("srcWorkTime", onSetHourSelect(srcTime,timezone,dst,area));

		if(srcSwitchgear)
		{
			argumentObjectSend.put("srcSwitchgear", "on");
		}
		else
		{
			argumentObjectSend.put("srcSwitchgear", "off");
		}
		
		if(srcEnable)
		{
			argumentObjectSend.put("srcEnable", "on");
		}
		else
		{
			argumentObjectSend.put("srcEnable", "off");
		}
		
		argumentObjectSend.put("desWeek", onSetWeekSelect(desWeek,desTime,timezone,dst,area));
		argumentObjectSend.put("desWorkTime", onSetHourSelect(desTime,timezone,dst,area));
		
		if(desSwitchgear)
		{
			argumentObjectSend.put("desSwitchgear", "on");
		}
		else
		{
			argumentObjectSend.put("desSwitchgear", "off");
		}
		
		if(desEnable)
		{
			argumentObjectSend.put("desEnable", "on");
		}
		else
		{
			argumentObjectSend.put("desEnable", "off");
		}
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String TrackPlugClearPower(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartplug
		jsonObject.put("type", "smartPlug");
		//放入session
		jsonObject.put("session", session);
		//放入clrEnergy清除电能
		jsonObject.put("command", "clrEnergy");	
		//放入一个序列号
		jsonObject.put("sequence", 1140);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	/********************************************
	 * 智能灯泡
	 *********************************************/
	
	
	
	
	
	public String SmartLightQueryState(String session,String macaddress,int ep) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		// Light builders send type "smartLight". getSwitchgear and setSwitchgear are the same
		// command strings the plug builders use.
		jsonObject.put("type", "smartLight");

		jsonObject.put("session", session);
		jsonObject.put("command", "getSwitchgear");	
				
		argumentObjectSend.put("ieee", macaddress);
		argumentObjectSend.put("ep", ep);
		
		jsonObject.put("sequence", 1142);
		
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String SmartLightSetupSwitchgear(String session,String macaddress,int ep,boolean switchgear) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		//先放入type-smartLight
		jsonObject.put("type", "smartLight");
		//放入session
		jsonObject.put("session", session);
		//放入setup switchgear 设置开关
		jsonObject.put("command", "setSwitchgear");	
		jsonObject.put("sequence", 1143);
		
		//放入mac地址
		argumentObjectSend.put("ieee", macaddress);
		//放入端点数
		argumentObjectSend.put("ep", ep);
		if(switchgear)
		{
			argumentObjectSend.put("switchgear", "on");	
		}
		else
		{
			argumentObjectSend.put("switchgear", "off");	
		}
		
		
		//将argument放入本层
		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	public String SmartLightGetBrightness(String session,String macaddress,int ep,int cache) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		jsonObject.put("type", "smartLight");
		jsonObject.put("session", session);
		// The light commands getlevel, setlevel and setcolor are all lowercase, unlike the
		// camel-case plug commands. They are sent verbatim, so changing their case changes the
		// command.
		jsonObject.put("command", "getlevel");	
		jsonObject.put("sequence", 1151);
		argumentObjectSend.put("ieee", macaddress);
		argumentObjectSend.put("ep", ep);
		
		// Any cache value other than 1 leaves the key out entirely, so 0 is never sent as 0.
		if(cache == 1)
		{
			//只有当cache等于1时，才放入cache字段
			argumentObjectSend.put("cache", cache);
		}
		

		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
	
	public String SmartLightSetBrightness(String session,String macaddress,int ep,int brightnessvalue) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		jsonObject.put("type", "smartLight");
		jsonObject.put("session", session);
		jsonObject.put("command", "setlevel");	
		jsonObject.put("sequence", 1150);
		argumentObjectSend.put("ieee", macaddress);
		argumentObjectSend.put("ep", ep);
		// level is sent as given, with no clamping to any range.
		argumentObjectSend.put("level", brightnessvalue);
		

		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}


	public String SmartLightSetColorTemp(String session,String macaddress,int ep,int colortempsvalue) throws JSONException
	{
		//创建json对象
		JSONObject jsonObject = new JSONObject();
		//创建一个argument对象
    	JSONObject argumentObjectSend = new JSONObject();

		jsonObject.put("type", "smartLight");
		jsonObject.put("session", session);
		jsonObject.put("command", "setcolor");	
		jsonObject.put("sequence", 1152);
		argumentObjectSend.put("ieee", macaddress);
		argumentObjectSend.put("ep", ep);
		// colorTemp is sent as given, with no clamping to any range.
		argumentObjectSend.put("colorTemp", colortempsvalue);
		

		jsonObject.put("argument",argumentObjectSend);		
		String value = this.start+jsonObject.toString()+this.end;
		
		return value;
	}
	
}
