package com.renvanor.pfml.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.AllSheBeiActivity;
import com.renvanor.pfml.ui.activity.DetialsSheBeiActivity;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.MessageActivity;
import com.renvanor.pfml.ui.activity.ZB_GWActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device catalogue, the gateway-presence dialog and the gateway message screen. */
public class CatalogueTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Pauses and ends the screens a test opened, as leaving them would, so they stop listening to the gateway. */
    @After
    public void closeScreens() throws Exception {
        // replies already on their way are handled by the screens that asked, not by a later test
        for (int i = 0; i < 15; i++) {
            // Sleeping in real time lets other threads post; idling 20 ms of looper time then runs
            // what they posted, fifteen times over.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        for (ActivityController<?> c : opened) {
            close(c);
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start and resume; the controller is recorded at once so the @After
        // method ends it whatever happens later in the test.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @Test
    public void withGatewayATappedDeviceOpensItsInstructions() throws Exception {
        // catalogue returns the catalogue's controller, and get gives the screen itself.
        final AllSheBeiActivity all = (AllSheBeiActivity) catalogue(mainWithGateway()).get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The screen's own control_center field must reach 1 before any tap, since tapping
                // is tested here with that value set.
                return controlCenter(all) == 1;
            }
        });
        tap(all, R.id.all_gridview, "血压计");
        // An unsupported device only raises a toast; the direct check, with no wait, shows that
        // nothing was started.
        assertEquals("暂不支持添加此设备", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(all, R.id.all_gridview, "智能插座");
        Intent it = next();
        assertEquals(DetialsSheBeiActivity.class.getName(), it.getComponent().getClassName());
        DetialsSheBeiActivity details = open(DetialsSheBeiActivity.class, it);
        assertEquals("添加智能插座", text(details, R.id.tv_title));
        assertEquals("1.插座通电\n2.长按按键5秒，指示灯快闪后点击添加", text(details, R.id.tv));
    }

    @Test
    public void withoutGatewayATapOffersToAddOne() throws Exception {
        loggedIn();
        // These overwrite the account and family that loggedIn stored before the catalogue opens,
        // leaving the family id empty; the test expects no gateway in that case.
        prefs("username", "13800000002");
        prefs("familyid", "");
        AllSheBeiActivity all = open(AllSheBeiActivity.class, null);
        waitForGrids(all);
        // Here the tap goes to cy_gridview, the other of the two grids that waitForGrids waits
        // for.
        tap(all, R.id.cy_gridview, "智能插座");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.queding).performClick());
        assertEquals(ZB_GWActivity.class.getName(), next().getComponent().getClassName());
        // Confirming starts the gateway-adding screen and finishes the catalogue.
        assertTrue(all.isFinishing());
    }

    /** A lost gateway asks whether it is online; "offline" clears the control centre, the message screen's "yes" sets it again. */
    @Test
    public void lostGatewayAsksAndTheMessageScreenRestoresIt() throws Exception {
        MainActivity main = mainWithGateway();
        final ListView devices = main.findViewById(R.id.main_devices);
        ActivityController<?> all = catalogue(main);
        Dialog asked;
        gateway.stop();
        try {
            asked = waitForDialog();
            assertEquals("连接出现错误，稍后重试", toast());
            // Answering "online" only dismisses the dialog, and nothing is started.
            assertTrue(asked.findViewById(R.id.zaixian).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(asked.isShowing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            tap((Activity) all.get(), R.id.all_gridview, "智能插座");
            // Tapping a cell while the gateway is still gone brings the dialog back, to be
            // answered "offline" once the gateway is up again.
            asked = waitForDialog();
        } finally {
            startGatewayAgain();
        }
        assertTrue(asked.findViewById(R.id.buzaixian).performClick());
        // Taken out of opened so closeScreens does not close it a second time.
        opened.remove(all);
        close(all);  // left for the screen it starts, so it stops listening
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The home list empties at once, but the cloud profile follows later, so its value is
        // polled.
        assertEquals(0, devices.getAdapter().getCount());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return profile().getInt("control_center") == 0;
            }
        });

        final MessageActivity message = open(MessageActivity.class, null);
        assertFalse(shown(message, R.id.linear_Refresh));
        RecyclerView rows = message.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child rows until it is measured and laid out, so it is given a
        // 1000 by 1000 box first.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertTrue(rows.getChildAt(0).performClick());
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有").performClick());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(message.isFinishing());
        // Read once with no wait, so the value must already be stored when the message screen
        // finishes.
        assertEquals(1, profile().getInt("control_center"));
        boolean told = false;
        // The test passes if any broadcast sent so far has this action.
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            told |= "com.zbgw.success".equals(b.getAction());
        }
        assertTrue(told);
        // The device list fills again once the control centre is set.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return devices.getAdapter().getCount() > 0;
            }
        });
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as MainActivity does and waits for the gateway's device list. */
    private MainActivity mainWithGateway() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class, null);
        final ListView list = main.findViewById(R.id.main_devices);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        return main;
    }

    private ActivityController<?> catalogue(MainActivity main) throws Exception {
        click(main, R.id.main_all);
        Intent it = next();
        assertEquals(AllSheBeiActivity.class.getName(), it.getComponent().getClassName());
        waitForGrids(open(AllSheBeiActivity.class, it));
        // open has just appended the catalogue's controller, so it is the last entry in opened.
        return opened.get(opened.size() - 1);
    }

    private static void waitForGrids(final Activity all) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Both grids fill asynchronously; the catalogue counts as ready only when both
                // have adapters.
                return ((GridView) all.findViewById(R.id.cy_gridview)).getAdapter() != null
                        && ((GridView) all.findViewById(R.id.all_gridview)).getAdapter() != null;
            }
        });
    }

    private static int controlCenter(AllSheBeiActivity all) throws Exception {
        // Reflection reads the private control_center int; if that field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field f = AllSheBeiActivity.class.getDeclaredField("control_center");
        f.setAccessible(true);
        return f.getInt(all);
    }

    /** Taps the grid cell with this title. */
    private static void tap(Activity a, int grid, String title) {
        GridView g = a.findViewById(grid);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // A fresh view is built for each cell to read its R.id.tv title, and the first exact
            // match is clicked.
            View cell = g.getAdapter().getView(i, null, g);
            if (title.equals(((TextView) cell.findViewById(R.id.tv)).getText().toString())) {
                // performItemClick is true only when the grid has an item-click listener; the idle
                // then runs what the click posted.
                assertTrue(g.performItemClick(cell, i, i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    private static Dialog waitForDialog() throws Exception {
        // The one-element array lets the anonymous Callable hand back the dialog it found.
        final Dialog[] d = new Dialog[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                d[0] = ShadowDialog.getLatestDialog();
                // Only a showing dialog that has the online button counts, so other dialogs are
                // passed over.
                return d[0] != null && d[0].isShowing() && d[0].findViewById(R.id.zaixian) != null;
            }
        });
        return d[0];
    }

    private static Intent next() throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll takes the oldest started intent; polling is needed because screens
                // started from a reply appear later.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    private static View find(View v, String text) {
        // Depth-first search for the first TextView with exactly this text that is itself visible;
        // the visibility of its parents is not checked.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void prefs(String key, String value) {
        // commit writes synchronously, so the value is stored before the next screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /** The logged-in account's profile as the cloud stand-in holds it. */
    private static JSONObject profile() throws Exception {
        try (InputStream in = new URL("http://data.app.example/app/profile/get?username=" + PHONE).openStream()) {
            // The \A delimiter makes the Scanner return the whole response as one token, which is
            // parsed and narrowed to result.data.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("result").getJSONObject("data");
        }
    }

    /** Starts the stopped gateway stand-in again once its port is free (its listener closes in the background). */
    private static void startGatewayAgain() throws Exception {
        // Up to 101 attempts 50 ms apart, about five seconds in all; the last BindException is
        // rethrown.
        for (int i = 0; ; i++) {
            try {
                gateway.start(11500);
                return;
            } catch (java.net.BindException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }
}
