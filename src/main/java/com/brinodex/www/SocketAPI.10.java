package com.brinodex.www;

import java.util.Calendar;
import java.util.TimeZone;

public class SocketAPI {

	/**
	 * 按时区与GMT的偏移调整周选择
	 *
	 * @param week      周选择
	 * @param hour      时数
	 * @param zone      时区
	 * @param up_tag    是否夏时制
	 * @param time_zone 时区ID
	 * @return 调整后的周选择
	 */
	public int onSetWeekSelect(int week, int hour, float zone, boolean up_tag, String time_zone) {
		int wk_select = 0;
		float sub_tm = subTimezone(time_zone);
		// Integer division drops the remainder before the value is widened, so hour 90 gives 1.0,
		// not 1.5.
		float h = hour / 60;

		// Bit 0x80 is always copied unchanged.
		if (Integer.valueOf(week & 0x80) == 0x80)
			wk_select += 1 << 7;
		if (Integer.valueOf(week & 0x40) == 0x40) {
			// Below zero, a bit moves one place down; above 23, one place up. Example: h 20 with
			// offset -5 gives 25, so it moves up.
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 6;
				else
					wk_select += 1 << 5;
			} else {
				// Moving up, bit 0x40 wraps round to 0x01.
				if (h - sub_tm > 23)
					wk_select += 1;
				else
					wk_select += 1 << 6;
			}
		}
		if (Integer.valueOf(week & 0x20) == 0x20) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 5;
				else
					wk_select += 1 << 4;
			} else {
				if (h - sub_tm > 23)
					wk_select += 1 << 6;
				else
					wk_select += 1 << 5;
			}
		}
		if (Integer.valueOf(week & 0x10) == 0x10) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 4;
				else
					wk_select += 1 << 3;
			} else {
				if (h - sub_tm > 23)
					wk_select += 1 << 5;
				else
					wk_select += 1 << 4;
			}
		}
		if (Integer.valueOf(week & 0x08) == 0x08) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 3;
				else
					wk_select += 1 << 2;
			} else {
				if (h - sub_tm > 23)
					wk_select += 1 << 4;
				else
					wk_select += 1 << 3;
			}
		}
		if (Integer.valueOf(week & 0x04) == 0x04) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 2;
				else
					wk_select += 1 << 1;
			} else {
				if (h - sub_tm > 23) {
					wk_select += 1 << 3;
				}else {
					wk_select += 1 << 2;
				}
			}
		}
		if (Integer.valueOf(week & 0x02) == 0x02) {
			if (sub_tm >= 0) {
				if (h - sub_tm >= 0)
					wk_select += 1 << 1;
				else
					wk_select += 1;
			} else {
				if (h - sub_tm > 23) {
					wk_select += 1 << 2;
				}else {
					wk_select += 1 << 1;
				}
			}
		}
		if (Integer.valueOf(week & 0x01) == 0x01) {
			if (sub_tm >= 0) {
				// Moving down, bit 0x01 wraps round to 0x40.
				if (h - sub_tm >= 0)
					wk_select += 1;
				else
					wk_select += 1 << 6;
			} else {
				if (h - sub_tm > 23) {
					wk_select += 1 << 1;
				} else {
					wk_select += 1 ;
				}
			}
		}
		return wk_select;
	}

	private float subTimezone(String time_zone) {
		TimeZone tz = TimeZone.getTimeZone(time_zone);
		// The offset is read at the current instant, so it includes daylight saving. An unknown ID
		// yields GMT, giving 0.
		int offset = tz.getOffset(Calendar.getInstance().getTimeInMillis());

		int p = Math.abs(offset);
		int hours = p / (3600 * 1000);
		int minute = p / (60 * 1000);
		minute = minute % 60;

		float sub_tmf;
		if (offset < 0) {
			// For example, -19800000 ms gives 5 hours and 30 minutes, which is -5.5.
			sub_tmf = -Float.valueOf((String.valueOf(hours) + ".0")) - (float) (minute / 60.0);
		} else {
			sub_tmf = +Float.valueOf((String.valueOf(hours) + ".0")) + (float) (minute / 60.0);
		}
		return sub_tmf;
	}
}
