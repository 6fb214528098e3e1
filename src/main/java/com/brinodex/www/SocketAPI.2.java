package com.brinodex.www;

import android.text.format.Time;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request strings and sends nothing itself. Each method returns one or two JSON objects,
 * each wrapped between start and end. Every body carries a fixed sequence number from 1028 to 1069
 * that belongs to that method alone; only the two frames of a paired request share one. A null
 * session or string argument makes org.json drop the key instead of sending a null value.
 */
public class SocketAPI {
	/**
	 * Both markers are built once per instance and frame every request below, so changing them
	 * changes every frame.
	 */
	String start = new String(startflag);
	String end = new String(endflag);

	/**
	 * Receives the time passed to the price, estimate and usage queries; the JSON bodies built
	 * here never include that time.
	 */
	Sequence seq = new Sequence();

	/*
	 * Parameter1:session Parameter2:设定的功率 Parameter3:设定的费用 Parameter4:设定的co2
	 */
	public String CADSetupToplimit(String session, String power, String cost,
			String co2) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "maximum");
		mapbuf.put("sequence", 1028);

		JSONObject buf1 = new JSONObject();
		// power, cost and co2 go in as JSON strings, not numbers, exactly as the caller gives
		// them.
		buf1.put("power", power);
		buf1.put("cost", cost);
		buf1.put("co2", co2);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:用户的session
	 */
	public String CADQueryInstantaneousPower(String session)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "powerCache");
		mapbuf.put("sequence", 1029);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 请求某个小时的价格 Parameter1:用户的session Parameter2:某一个小时的时间
	 */
	public String CADQueryPrice(String session, Time time) throws JSONException {
		// The time goes to seq only; the body below does not contain it.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "price");
		mapbuf.put("sequence", 1030);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * parameter1:用户的session
	 */
	public String CADQueryRealtime(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "realtime");
		// The realtime frame comes first and the price frame second. Both carry sequence 1034, so
		// the sequence alone cannot tell their replies apart.
		mapbuf.put("sequence", 1034);

		String value = start + mapbuf.toString() + end;

		JSONObject mapbuf1 = new JSONObject();
		mapbuf1.put("type", "energy");
		mapbuf1.put("session", session);
		mapbuf1.put("command", "price");
		mapbuf1.put("sequence", 1034);

		String value1 = start + mapbuf1.toString() + end;
		return value + value1;
	}

	/*
	 * 获取实时的价格信息 Parameter1:用户的session
	 */
	public String CADQueryPriceInfo(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "price");
		mapbuf.put("sequence", 1035);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * parameter1:用户的session parameter2:setup限额解释的功率 parameter3:setup限额解释的费用
	 * parameter4:setup限额解释的co2
	 */
	public String CADSetupBudget(String session, String power, String cost,
			String co2) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1036);

		JSONObject buf1 = new JSONObject();
		buf1.put("power", power);
		buf1.put("cost", cost);
		buf1.put("co2", co2);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 获取预算年 Parameter1:用户的session
	 */
	public String CADQueryBudgetYear(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		// The year, month and day budget queries (1037, 1038, 1039) send identical bodies apart
		// from the sequence, so only the sequence separates them.
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1037);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session**
	 */
	public String CADQueryBudgetMonth(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1038);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * parameter1:session*
	 */
	public String CADQueryBudgetDay(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1039);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 实际功率 Parameter1**
	 */
	public String CADQueryActualYear(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		// The actual queries (1040 to 1042) and the estimate queries (1043 to 1045) all send
		// "usage" and differ in the body only by sequence.
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1040);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session
	 */
	public String CADQueryActualMonth(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1041);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session
	 */
	public String CADQueryActualDay(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1042);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 预计功率年 Parameter1:用户的session Parameter2:时间
	 */
	public String CADQueryEstimateYear(String session, Time time)
			throws JSONException {
		// The time goes to seq before the body is built; the body itself holds no time.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1043);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session Parameter2:一个月的时间
	 */
	public String CADQueryEstimateMonth(String session, Time time)
			throws JSONException {
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1044);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session Parameter2:天的时间
	 */
	public String CADQueryEstimateDay(String session, Time time)
			throws JSONException {
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "usage");
		mapbuf.put("sequence", 1045);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session** Parameter2:请求的时间
	 */
	public String CADQueryUsageYear(String session, Time time)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		// Returns a budget frame followed by a usage frame, both with sequence 1046.
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1046);

		String value = start + mapbuf.toString() + end;

		JSONObject mapbuf1 = new JSONObject();

		mapbuf1.put("type", "energy");
		mapbuf1.put("session", session);
		mapbuf1.put("command", "usage");
		mapbuf1.put("sequence", 1046);

		String value1 = start + mapbuf1.toString() + end;
		return value + value1;
	}

	/*
	 * Parameter1:session Parameter2:一个月的时间**
	 */
	public String CADQueryUsageMonth(String session, Time time)
			throws JSONException {
		// The time goes to seq first. Like the year variant, this returns a budget frame then a
		// usage frame sharing one sequence.
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1047);

		String value = start + mapbuf.toString() + end;

		JSONObject mapbuf1 = new JSONObject();
		mapbuf1.put("type", "energy");
		mapbuf1.put("session", session);
		mapbuf1.put("command", "usage");
		mapbuf1.put("sequence", 1047);

		String value1 = start + mapbuf1.toString() + end;

		return value + value1;
	}

	/*
	 * Parameter1:session Parameter2:请求天的时间
	 */
	public String CADQueryUsageDay(String session, Time time)
			throws JSONException {
		seq.SetTime(time);

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "budget");
		mapbuf.put("sequence", 1048);

		String value = start + mapbuf.toString() + end;

		JSONObject mapbuf1 = new JSONObject();
		mapbuf1.put("type", "energy");
		mapbuf1.put("session", session);
		mapbuf1.put("command", "usage");
		mapbuf1.put("sequence", 1048);

		String value1 = start + mapbuf1.toString() + end;

		return value + value1;
	}

	/*
	 * getTotalDuringTime Parameter1:用户的session Parameter2:开始的时间 Parameter3:结束的时间
	 */
	public String CADQueryEnergyTotal(String session, Time startTime1,
			Time endTime1) throws JSONException {
		// Time.month is zero-based (0 to 11) and is passed to LocalTimeToUTC unchanged, as are the
		// other fields. Nothing here checks that the start precedes the end.
		long startTime = LocalTimeToUTC(startTime1.year, startTime1.month,
				startTime1.monthDay, startTime1.hour, startTime1.minute,
				startTime1.second);
		long endTime = LocalTimeToUTC(endTime1.year, endTime1.month,
				endTime1.monthDay, endTime1.hour, endTime1.minute,
				endTime1.second);
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "total");
		mapbuf.put("sequence", 1049);

		JSONObject buf1 = new JSONObject();
		// Both times go in as JSON numbers (long), not strings.
		buf1.put("startutc", startTime);
		buf1.put("endutc", endTime);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session 此接口不用传时间
	 */
	public String CADQueryDataCount(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "historyRange");
		mapbuf.put("sequence", 1050);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1:session Parameter2:一年公历模式**
	 */
	public String CADQueryHistoryYear(String session, int year)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "countMonth");
		mapbuf.put("sequence", 1051);

		JSONObject buf1 = new JSONObject();
		buf1.put("year", year);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session*
	 */
	public String CADQueryCompareYear(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "countYear");
		mapbuf.put("sequence", 1052);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1：session Parameter2:月份
	 */
	public String CADQueryCompareQuarter(String session, int month)
			throws JSONException {
		// Worked example: month 5 gives quarter 2. Months 10, 11 and 12 give quarter 4, and so
		// does any other value, including 0, 13 or a negative month.
		int quarter = 0;
		if (month == 1 || month == 2 || month == 3) {
			quarter = 1;
		} else if (month == 4 || month == 5 || month == 6) {
			quarter = 2;
		} else if (month == 7 || month == 8 || month == 9) {
			quarter = 3;
		} else {
			quarter = 4;
		}
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "compareQuarter");
		mapbuf.put("sequence", 1053);

		JSONObject buf1 = new JSONObject();
		buf1.put("quarter", quarter);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session Parameter2:月份**
	 */
	public String CADQueryCompareMonth(String session, int month)
			throws JSONException {

		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "compareMonth");
		mapbuf.put("sequence", 1054);

		JSONObject buf1 = new JSONObject();
		buf1.put("month", month);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 查询智能插座未读信息数量 Parameter1:session**
	 */
	public String CADQueryUnreadMessageNum(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		// This body is identical to CADQueryMessageList apart from the sequence (1055 against
		// 1056).
		mapbuf.put("command", "message");
		mapbuf.put("sequence", 1055);

		JSONObject buf1 = new JSONObject();
		buf1.put("message", "list");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 查询智能插座的message列表信息 Parameter1:session
	 */
	public String CADQueryMessageList(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "message");
		mapbuf.put("sequence", 1056);

		JSONObject buf1 = new JSONObject();
		buf1.put("message", "list");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 查询智能插座的message内容 Parameter1:session Parameter2:要查询message内容的标识
	 */
	public String CADQueryMessageContent(String session, int id)
			throws JSONException {
		// The id is sent as "identity" next to "message": "content"; the list queries send "list"
		// instead.
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "message");
		mapbuf.put("sequence", 1057);

		JSONObject buf1 = new JSONObject();
		buf1.put("message", "content");
		buf1.put("identity", id);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 获取当前的系统费用,参数只有session
	 */
	public String CADQueryCurrentPriceSystem(String session)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1058);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session** Parameter2:int flag标识 0: flat 1:block 2:tou
	 * 3:none**
	 */
	public String CADSetupCurrentPriceSystem(String session, int flag)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1059);

		JSONObject buf1 = new JSONObject();
		// A flag outside 0 to 3 matches no case, so argument is sent as an empty object.
		switch (flag) {
		case 0:
			buf1.put("currentSys", "flat");
			break;
		case 1:
			buf1.put("currentSys", "block");
			break;
		case 2:
			buf1.put("currentSys", "tou");
			break;
		case 3:
			buf1.put("currentSys", "none");
			break;
		}
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * Parameter1:session*
	 */
	public String CADQueryFlatPriceInfo(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1060);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "flat");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/*
	 * 设定flat的费率信息
	 */
	public String CADSetupFlatPriceInfo(String session, double price)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1061);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "flat");

		JSONObject buf2 = new JSONObject();
		// org.json throws JSONException for a NaN or infinite price.
		buf2.put("price", price);
		buf1.put("flat", buf2);

		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;

		return value;
	}

	/**
	 * 获得Block的费率信息
	 */
	public String CADQueryBlockPriceInfo(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1062);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "block");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1：session
	 * Parameter2：[[price,startElect],[price,startElect],[price,startElect
	 * ..]]
	 */
	public String CADSetupBlockPriceInfo(String session, double[][] price)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1063);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "block");

		JSONArray buf2 = new JSONArray();
		// Each row must hold at least two values, [price, startElect]. A shorter row throws
		// ArrayIndexOutOfBoundsException, and values past the second are ignored. Rows keep their
		// order; for example {{0.1, 0}, {0.15, 500}} gives two blocks. An empty array sends
		// "blocks": [], and a null array throws NullPointerException.
		for (int i = 0; i < price.length; i++) {
			JSONObject buf3 = new JSONObject();
			buf3.put("price", price[i][0]);
			buf3.put("startElect", price[i][1]);
			buf2.put(buf3);
		}
		buf1.put("blocks", buf2);

		mapbuf.put("argument", buf1);
		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 获取TOU的定价方案列表 Parameter1:session*
	 */
	public String CADQueryTOUListDetails(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1064);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "tou");

		buf1.put("touControl", "list");
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 删除TOU的一个列表 Parameter1:session Parameter2:字符串类型要删除的名字
	 */
	public String CADDeleteTOUListDetails(String session, String name)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1065);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "tou");
		buf1.put("touControl", "list");
		// Deleting also sends touControl "list", so the name under "delete" is what sets this
		// request apart from the plain list query.
		buf1.put("delete", name);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * Parameter1：session Parameter2:name，字符串类型
	 * 获取一个TOU中间的定价方案的详细资料,其中name要获取的名字
	 */
	public String CADQueryTOUOnlyPieDetails(String session, String name)
			throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1066);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "tou");
		buf1.put("touControl", "config");
		// The name is sent as "title", the same key the setup call below uses for the pie name.
		buf1.put("title", name);

		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 设置TOU中间费率的内容 parameter1:session parameter2:pieName--标题名字
	 * parameter3week-int类型一个星期的费率方案 parameter4month-int类型一个月的费率方案
	 * parameter5specialDate-int类型一个特殊的日期 parameter6specialLable-String类型一个特殊日期的标签
	 * parameter7dayStartTime-int类型 标签的起始时间 parameter8labelID-int型标签的字典ID
	 */
	public String CADSetupTOUOnlyPieDetails(String session, String pieName,
			int[] week, int[] month, int[] specialDate, String[] specialLable,
			int[] dayStartTime, int[] labelID) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceTable");
		mapbuf.put("sequence", 1067);

		JSONObject buf1 = new JSONObject();
		buf1.put("rateType", "tou");
		buf1.put("touControl", "config");
		buf1.put("title", pieName);// 标题名字

		JSONArray buf2 = new JSONArray();
		// week and month are copied element by element in their given order. An empty array sends
		// [], and a null array throws NullPointerException.
		for (int i = 0; i < week.length; i++) {
			buf2.put(week[i]);
		}
		buf1.put("week", buf2);

		JSONArray buf3 = new JSONArray();
		for (int i = 0; i < month.length; i++) {
			buf3.put(month[i]);
		}
		buf1.put("month", buf3);

		// 特殊日期及特殊的标签
		JSONArray buf4 = new JSONArray();
		// specialLable must be at least as long as specialDate or ArrayIndexOutOfBoundsException
		// is thrown. Labels past that length are ignored, and date i is paired with label i.
		for (int i = 0; i < specialDate.length; i++) {
			JSONObject buf5 = new JSONObject();
			buf5.put("date", specialDate[i]);
			buf5.put("label", specialLable[i]);
			buf4.put(buf5);
		}
		buf1.put("special", buf4);

		// 一天的TOU模式特殊定价
		JSONArray buf6 = new JSONArray();
		// labelID must be at least as long as dayStartTime, with the same pairing by index. Each
		// entry sends its start as "startMin".
		for (int i = 0; i < dayStartTime.length; i++) {
			JSONObject buf7 = new JSONObject();
			buf7.put("startMin", dayStartTime[i]);
			buf7.put("labelID", labelID[i]);
			buf6.put(buf7);
		}
		buf1.put("day", buf6);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 获取TOU价格Label的命令 Parameter1:session
	 */
	public String CADQueryTOUPriceLables(String session) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceLabel");
		mapbuf.put("sequence", 1068);

		String value = start + mapbuf.toString() + end;
		return value;
	}

	/*
	 * 设置TOU价格标签的命令 Parameter1:session Parameter2:labelID Parameter3:labelName
	 * Parameter4:price标签对应的价格 Parameter5:currency标签的货币类型
	 */
	public String CADSetupTOUPriceLables(String session, int[] id,
			String[] name, double[] price, int[] currency) throws JSONException {
		JSONObject mapbuf = new JSONObject();
		mapbuf.put("type", "energy");
		mapbuf.put("session", session);
		mapbuf.put("command", "priceLabel");
		mapbuf.put("sequence", 1069);

		JSONObject buf1 = new JSONObject();
		JSONArray buf2 = new JSONArray();
		// name.length drives the loop, so id, price and currency must each be at least that long
		// or ArrayIndexOutOfBoundsException is thrown. A NaN or infinite price throws
		// JSONException.
		for (int i = 0; i < name.length; i++) {
			JSONObject buf3 = new JSONObject();
			buf3.put("price", price[i]);
			buf3.put("name", name[i]);
			buf3.put("labelID", id[i]);
			buf3.put("currency", currency[i]);
			buf2.put(buf3);
		}
		buf1.put("priceLabels", buf2);
		mapbuf.put("argument", buf1);

		String value = start + mapbuf.toString() + end;
		return value;
	}

}
