package com.renvanor.pfml.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.DetialsSheBeiActivity;
import com.renvanor.pfml.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import owon.sdk.entity.BaseBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting up the gateway and adding devices to it. */
public class GatewaySetupTest extends AppTest {
    /** Every code the gateway sent while the test ran, seen by a listener of its own. */
    private final List<Integer> codes = new ArrayList<Integer>();
    private final OwonSdkUtil probe = new OwonSdkUtil(new SocketMessageListener() {
        @Override
        public void getMessage(int code, BaseBean bean) {
            codes.add(code);
        }
    });
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void close() {
        probe.unregisterSocketMessageListener();
        for (int i = opened.size() - 1; i >= 0; i--) {
            close(opened.get(i));
        }
    }

    @Test
    public void addingADeviceOpensTheJoinWindowAndRetryOpensItAgain() throws Exception {
        home();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), DetialsSheBeiActivity.class);
        it.putExtra("name", "智能插座");
        it.putExtra("msg", "长按按键5秒\\n指示灯闪烁");
        it.putExtra("url", "");
        ActivityController<DetialsSheBeiActivity> c = Robolectric.buildActivity(DetialsSheBeiActivity.class, it).setup();
        opened.add(c);
        DetialsSheBeiActivity screen = c.get();
        shadowOf(getMainLooper()).idle();
        codes.clear();
        click(screen, R.id.Re_add);
        permitJoinAnswered();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button time = (Button) dialog.findViewById(R.id.time);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(time.getText().toString().matches("\\d+s"));
        assertTrue(!time.isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新加网", time.getText().toString());

        codes.clear();
        time.performClick();
        permitJoinAnswered();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(time.getText().toString().matches("\\d+s"));
    }

    private void home() throws Exception {
        loggedIn();
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) main.get().findViewById(R.id.main_devices)).getCount() > 0;
            }
        });
    }

    private void permitJoinAnswered() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codes.contains(1010);
            }
        });
    }
}
