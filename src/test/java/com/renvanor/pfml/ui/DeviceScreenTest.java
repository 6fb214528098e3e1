/*
 * Base for device-screen tests. open logs in, starts the home screen, waits for the named device
 * in its list and taps it, returning the intent that tap started. A subclass passes that intent to
 * launch, which puts each controller at the front of started. After every test, closeScreens
 * therefore closes the screens newest first.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device screens as the home screen opens them, closed again after each test. */
public abstract class DeviceScreenTest extends AppTest {
    /**
     * Controllers of the screens launch opened, newest first.
     */
    protected final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * The home screen from the latest call to open; subclasses read its device list.
     */
    protected MainActivity main;

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the view's text equals any one of the given strings.
     */
    protected static void waitText(final Activity a, final int id, final String... any) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (String s : any) {
                    if (s.equals(text(a, id))) return true;
                }
                return false;
            }
        });
    }

    /** The screen the app started last. */
    protected static Intent next() {
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails instead of waiting when nothing was started, so call it right after the step that
        // starts a screen.
        assertTrue(it != null);
        return it;
    }

    /** Logs in as the home screen does, waits for its device list and taps the named device there. */
    protected Intent open(final String name) throws Exception {
        loggedIn();
        main = launch(MainActivity.class, null);
        final ListView list = main.findViewById(R.id.main_devices);
        // -1 means not found yet; if several rows start with the name, the last one wins.
        final int[] row = {-1};
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Rows show the name followed by two spaces, so "Plug 1" does not match a row
                    // named "Plug 10".
                    if (list.getAdapter().getItem(i).toString().startsWith(name + "  ")) row[0] = i;
                }
                return row[0] >= 0;
            }
        });
        // Drops intents started earlier, so the one read after the tap is the tap's own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.performItemClick(null, row[0], row[0]);
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(name, it.getStringExtra("name"));
        return it;
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // Added at index 0, before setup, so closeScreens ends screens in reverse order of
        // opening.
        started.add(0, c);
        c.setup();
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    /** Closes this test's screens so their gateway and EventBus listeners don't reach later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            close(c);
        }
    }
}
