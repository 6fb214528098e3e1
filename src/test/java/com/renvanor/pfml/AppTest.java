package com.renvanor.pfml;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import owon.sdk.util.SocketSubject;
import standin.CloudServer;
import standin.GatewayServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with the cloud and gateway stand-ins listening on this machine
 * (the build's hosts file points every host the code names at 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    /** The gateway stand-in, for simulating a device's report. */
    protected static GatewayServer gateway;

    @Before
    public void startStandIns() throws Exception {
        if (gateway == null) {
            new CloudServer().start();
            gateway = new GatewayServer(PHONE, PASSWORD);
            gateway.start(11500);
        }
    }

    /** Screens a test leaves open get no more gateway replies in the next one. */
    @After
    public void detachScreens() throws Exception {
        Field observers = SocketSubject.class.getDeclaredField("mlist");
        observers.setAccessible(true);
        ((List<?>) observers.get(null)).clear();
        // replies already on their way reach the finished test's screens now, not the next test
        Thread.sleep(300);
        try {
            shadowOf(getMainLooper()).idle();
        } catch (RuntimeException finishedScreen) {
            // a screen the finished test destroyed, answering late
        }
    }

    /** Leaves a screen as the user does: finished, then destroyed. */
    protected static void close(ActivityController<?> controller) {
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    /** Saves the login that LoginActivity saves, so screens start as for a logged-in user. */
    protected static void loggedIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("username", PHONE).putString("password", PASSWORD).putBoolean("islogin", true)
                .putString("owonusername", PHONE).putString("owonpassword", PASSWORD).putString("familyid", "1")
                .commit();
    }

    /** Runs the main looper, its clock keeping pace with real time, until the condition holds (15 s at most). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The page or answer at url, as the stand-ins serve it (200 expected). */
    protected static String fetch(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().string();
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    /** The activity class the app started last, or null; waits for one. */
    protected static String nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0].getComponent().getClassName();
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
