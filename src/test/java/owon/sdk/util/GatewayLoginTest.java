package owon.sdk.util;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.Callable;

import owon.sdk.entity.LoginBean;
import owon.sdk.entity.z_PhoneQueryRegisterFormServerBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Connecting and logging in to the gateway through the SDK, losing and regaining the link, and the QR account lookup. */
public class GatewayLoginTest extends SdkTest {
    @Test
    public void logoutThenRefusedAndUnreachableThenLoginAgain() throws Exception {
        login().Logout();
        assertTrue(await(1018).isResult());
        await(40005);
        reset();
        util.startlogin(PHONE, "wrong", ctx);
        await(40014);
        assertFalse(codes.contains(1017));
        reset();
        gateway.stop();
        try {
            util.startlogin(PHONE, PASSWORD, ctx);
            await(40005);
            Thread.sleep(1500);
            shadowIdle();
            assertEquals(1, Collections.frequency(codes, 40005));
        } finally {
            gateway.start(11500);
        }
        reset();
        util.startlogin(PHONE, PASSWORD, ctx);
        LoginBean login = await(1017);
        assertTrue(login.isResult());
        assertEquals("00158D0000AB0001", login.getMac());
    }

    @Test
    public void loginOnLiveConnectionLogsInAgain() throws Exception {
        login().startlogin(PHONE, PASSWORD, ctx);
        assertTrue(((LoginBean) await(1017)).isResult());
        assertFalse(codes.contains(40005));
    }

    @Test
    public void droppedLinkIsReportedAndRestored() throws Exception {
        login();
        gateway.stop();
        try {
            await(40005);
        } finally {
            gateway.start(11500);
        }
        reset();
        final long[] next = {0};
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (System.currentTimeMillis() > next[0]) {
                    next[0] = System.currentTimeMillis() + 1000;
                    util.ZigBeeQueryNetStatus();
                }
                return codes.contains(1008);
            }
        });
    }

    @Test
    public void qrCodeLooksUpTheGatewayAccount() throws Exception {
        login().getX3password(ctx, "00158D0000AB0001");
        z_PhoneQueryRegisterFormServerBean account = await(1198);
        assertEquals(PHONE, account.getUsername());
        assertEquals(PASSWORD, account.getPassword());
        reset();
        util.setServiceIP("www.smartowon.com", 11599);
        util.getX3password(ctx, "00158D0000AB0001");
        await(40005);
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
