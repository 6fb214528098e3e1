/*
 * Drives the SDK handle from SdkTest against the gateway server the tests control. Each test logs
 * in, or reuses the live connection through login(), then calls an SDK method and waits with await
 * for the listener code whose bean it checks. reset clears the recorded codes between phases, so a
 * later await cannot match a code from an earlier step. Where the gateway is stopped, a finally
 * block restarts it with 11500, the number SdkTest gives setServiceIP, so the next test still
 * finds it running.
 */
package owon.sdk.util;

import org.junit.Test;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;

import owon.sdk.constants.Constants;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.LoginBean;
import owon.sdk.entity.NetworkModifyPasswordBean;
import owon.sdk.entity.z_PhoneQueryRegisterFormServerBean;
import owon.sdk.socket.OwonClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Connecting and logging in to the gateway through the SDK, keeping, losing and regaining the link, the QR account lookup and the gateway password. */
public class GatewayLoginTest extends SdkTest {
    @Test
    public void logoutThenRefusedAndUnreachableThenLoginAgain() throws Exception {
        login().Logout();
        // Logging out must give a true result under 1018 and then 40005, the same code awaited
        // below when the gateway is stopped.
        assertTrue(await(1018).isResult());
        await(40005);
        reset();
        // A wrong password must end in 40014 with no 1017 recorded, so the refusal is never
        // followed by a login reply.
        util.startlogin(PHONE, "wrong", ctx);
        await(40014);
        assertFalse(codes.contains(1017));
        reset();
        // With the gateway stopped, a login attempt must report 40005 exactly once. The test waits
        // 1.5 s more and drains the main looper before counting, so a repeated report cannot slip
        // past the assertion.
        gateway.stop();
        try {
            util.startlogin(PHONE, PASSWORD, ctx);
            await(40005);
            Thread.sleep(1500);
            // Robolectric holds main-looper messages until the looper is idled, so a second report
            // queued during the sleep would stay uncounted without this.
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
        // login() already holds a live connection, so this second startlogin must give a fresh
        // successful 1017 and must not drop the link (no 40005) on the way.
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
        // next holds the earliest time for the next status query. It is an array because the
        // anonymous Callable cannot assign a local. The condition is polled every 50 ms but sends
        // ZigBeeQueryNetStatus at most once a second, until the reply 1008 arrives over the
        // restored link.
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
        // getX3password with the gateway's MAC must give, under 1198, the same user name and
        // password the tests log in with.
        login().getX3password(ctx, "00158D0000AB0001");
        z_PhoneQueryRegisterFormServerBean account = await(1198);
        assertEquals(PHONE, account.getUsername());
        assertEquals(PASSWORD, account.getPassword());
        reset();
        // With the service set to 11599 instead of 11500, the same lookup must end in 40005.
        // detach in SdkTest sets 11500 back after the test.
        util.setServiceIP("www.smartowon.com", 11599);
        util.getX3password(ctx, "00158D0000AB0001");
        await(40005);
    }

    @Test
    public void gatewayPasswordChangedAndBack() throws Exception {
        new SharePreferenceUtil(ctx, "owon_info").setLoginUser(PHONE);
        login().NetworkModifyPassword(ctx, PASSWORD, "654321");
        NetworkModifyPasswordBean changed = await(1197);
        assertTrue(changed.isResult());
        assertEquals("654321", changed.getPassword());
        reset();
        // Changing the password back to PASSWORD lets later tests keep logging in with it.
        util.NetworkModifyPassword(ctx, "654321", PASSWORD);
        assertTrue(await(1197).isResult());
    }

    /** Real time: the SDK beats every 30 s and times a device list out after 35 s. */
    @Test
    public void idleLinkKeptByHeartbeatAndAnsweredListNotTimedOut() throws Exception {
        login().getEPlist();
        final long listed = System.currentTimeMillis();
        EPListBean list = await(1009);
        final OwonClient client = Constants.CLIENT;
        // Waits for the first heartbeat, because getmSendHeartDate is null until then and the next
        // condition would fail on it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return client.getmSendHeartDate() != null;
            }
        });
        final Date before = client.getmSendHeartDate();
        // Passes only after a later heartbeat has been sent, a reply received no earlier than that
        // beat, and more than 36 s since the list request, past the 35 s list timeout. The 40 s
        // limit bounds the wait.
        waitUntil(40000, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Date beat = client.getmSendHeartDate();
                return beat.after(before) && !client.getM_LastRecvDate().before(beat)
                        && System.currentTimeMillis() - listed > 36000;
            }
        });
        assertFalse(codes.contains(40016));
        assertFalse(codes.contains(40005));
        assertEquals(1, Collections.frequency(codes, 1009));
        assertTrue(list.isResult());
        assertEquals(17, list.getEpList().size());
        // A query after the long idle must still be answered, so the connection is usable, not
        // only kept open.
        util.ZigBeeQueryNetStatus();
        await(1008);
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
