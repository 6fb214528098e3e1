package com.renvanor.pfml.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.ChangJingActivity;
import com.renvanor.pfml.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What every screen has from BaseActivity: the 3-minute loading timeout and the gateway dialog. */
public class BaseActivityTest extends AppTest {
    private ActivityController<MainActivity> main;
    private ActivityController<ChangJingActivity> scenes;

    @After
    public void close() {
        // The scene screen is closed only if it is not already destroyed, so it is never closed
        // twice.
        if (scenes != null && !scenes.get().isDestroyed()) close(scenes);
        if (main != null) close(main);
    }

    @Test
    public void unansweredLoadingTimesOutIntoTheGatewayDialogAndOnlineReloads() throws Exception {
        AlertDialog dialog = timedOut();
        assertTrue(dialog.findViewById(R.id.zaixian).performClick());
        shadowOf(getMainLooper()).idle();
        final ChangJingActivity screen = scenes.get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either outcome of the reload counts: the scene grid or the empty placeholder.
                return shown(screen, R.id.gridview) || shown(screen, R.id.linear_kongbai);
            }
        });
        assertTrue(!dialog.isShowing());
    }

    /** The scene screen opened from home while the gateway answers nothing, 3 minutes on. */
    private AlertDialog timedOut() throws Exception {
        loggedIn();
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty device list shows the home screen has heard from the gateway before
                // its replies are held back.
                return ((ListView) main.get().findViewById(R.id.main_devices)).getCount() > 0;
            }
        });
        AlertDialog dialog;
        // the gateway answers nothing while its lock is held
        synchronized (gateway) {
            scenes = Robolectric.buildActivity(ChangJingActivity.class).setup();
            // Running three minutes of looper time at once fires the screen's timeout without any
            // real waiting.
            shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
            assertEquals("链接超时", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            // The dialog is taken while the lock is still held, before any late gateway reply can
            // reach the screen.
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
        }
        return dialog;
    }
}
