/*
 * Builds MainActivity after loggedIn, waits until its device list has entries, opens the
 * tab_wenkong tab and waits for a single sensor row that shows a reading. Readings and alarms are
 * then pushed with gateway.report, and the row's text views or the latest toast are polled until
 * they match. The controller is kept in main so the After method closes it whether or not the test
 * passed.
 */
package com.renvanor.pfml.ui;

import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import owon.sdk.util.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;

/** The "温控" tab of the home screen: the temperature/humidity sensors with their values. */
public class TemperatureTest extends AppTest {
    /**
     * The ieee whose temp and hum reports the first test pushes.
     */
    private static final String SENSOR = "00158D0000050003";
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        // main stays null if the test failed before tab built the activity.
        if (main != null) close(main);
    }

    @Test
    public void tabLogsInWithTheSavedAccountAndFollowsTheSensor() throws Exception {
        final ListView sensors = tab();
        assertEquals("Temperature/humidity sensor", text(sensors, R.id.tv_name));
        // The login user saved under owon_info must be PHONE, which shows the tab logged in with
        // the saved account.
        assertEquals(PHONE, new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "owon_info").getLoginUser());

        final String shown = text(sensors, R.id.tv_wendu);
        // The new value differs from the shown one: e.g. 25℃ gives 25 % 40 + 1 = 26, and 39℃ gives
        // 40. It is sent in hundredths, so 26 becomes 2600.
        final int degrees = Integer.parseInt(shown.replace("℃", "")) % 40 + 1;
        gateway.report(SENSOR, 1, "temp", degrees * 100);
        // 5100 must show as 51%, so humidity is also sent in hundredths.
        gateway.report(SENSOR, 1, "hum", 5100);
        waitReading(sensors, degrees + "℃", "51%");
        // a reading of 0 shows beside the other value, not over it
        gateway.report(SENSOR, 1, "hum", 0);
        waitReading(sensors, degrees + "℃", "0%");
    }

    @Test
    public void alarmNamesTheSensor() throws Exception {
        tab();
        // Status 1 on the door sensor must raise a toast naming the sensor; the report of 0
        // afterwards sets its status back.
        gateway.report("00158D0000030001", 1, "status", 1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Door sensor Door sensor alarm".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        gateway.report("00158D0000030001", 1, "status", 0);
    }

    /** The home screen with the tab opened once its sensor row shows a reading. */
    private ListView tab() throws Exception {
        loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until main_devices lists at least one device before the tab is opened.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) main.get().findViewById(R.id.main_devices)).getCount() > 0;
            }
        });
        click(main.get(), R.id.tab_wenkong);
        final ListView sensors = (ListView) main.get().findViewById(R.id.listview);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one row, with a temperature other than 0℃, which is taken to mean that
                // no reading has arrived yet.
                return sensors.getChildCount() == 1 && !"0℃".equals(text(sensors, R.id.tv_wendu));
            }
        });
        return sensors;
    }

    private static void waitReading(final ListView sensors, final String temp, final String hum) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both values must match in the same poll, so an update to the temperature alone
                // does not end the wait.
                return temp.equals(text(sensors, R.id.tv_wendu)) && hum.equals(text(sensors, R.id.tv_shidu));
            }
        });
    }

    private static String text(ListView rows, int id) {
        // Reads the first child view, so the list must have at least one row laid out.
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }
}
