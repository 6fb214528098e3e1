package com.brinodex.www;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SocketAPITest {
    /** A frame built by one part of the merged class is framed and read back by its parser. */
    @Test
    public void builtFrameParsesBack() throws Exception {
        SocketAPI api = new SocketAPI();
        String frame = api.PCT503QueryAwayStatus("s1", "00158D0000070002", 1);
        assertTrue(frame.charAt(0) == 0x02 && frame.charAt(frame.length() - 1) == 0x03);
        api.RecieveData(frame);
    }

    /** A schedule's local time and day go out in GMT: 05:40 at +5:30 is 00:10 the same day. */
    @Test
    public void halfHourZoneKeepsTheScheduleOnItsDay() {
        SocketAPI api = new SocketAPI();
        assertEquals(10f, api.onSetHourSelect(5 * 60 + 40, 0, false, "Asia/Kolkata"), 0f);
        assertEquals(0x02, api.onSetWeekSelect(0x02, 5 * 60 + 40, 0, false, "Asia/Kolkata"));
    }
}
