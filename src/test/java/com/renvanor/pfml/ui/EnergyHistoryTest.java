package com.renvanor.pfml.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.NengyuanActivity;
import com.renvanor.pfml.ui.activity.TuActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import owon.sdk.util.SharePreferenceUtil;
import standin.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A plug's energy history, reached from the plug screen and asked with the gateway login's mac and session. */
public class EnergyHistoryTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() throws Exception {
        // replies already on their way are handled by the screens that asked, not by a later test
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        for (ActivityController<?> c : opened) {
            close(c);
        }
    }

    @Test
    public void onlinePlugOpensItsHistory() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class, null);
        final ListView list = main.findViewById(R.id.main_devices);
        final SharePreferenceUtil saved = new SharePreferenceUtil(main, "owon_info");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 0 && saved.getSession() != null;
            }
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith("Plug 1  ")) {
                list.performItemClick(null, i, i);
            }
        }
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("设备在线", it.getStringExtra("state"));
        NengyuanActivity plug = open(NengyuanActivity.class, it);
        assertTrue(shown(plug, R.id.linear_lishi));

        final Map<String, Object> before = CloudServer.lastEnergyReply();
        click(plug, R.id.linear_lishi);
        Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TuActivity.class.getName(), history.getComponent().getClassName());
        open(TuActivity.class, history);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return CloudServer.lastEnergyReply() != before;
            }
        });
        Map<String, Object> reply = CloudServer.lastEnergyReply();
        assertEquals("mac or session refused", true, reply.get("result"));
        assertEquals("00158D0000010001", ((Map<?, ?>) reply.get("response")).get("ieee"));

        it.putExtra("state", "设备离线");
        assertFalse(shown(open(NengyuanActivity.class, it), R.id.linear_lishi));
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }
}
