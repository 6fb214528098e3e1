package com.brinodex.www;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
