/*
 * Drives the home screen into a plug's detail screen and then to its history chart under
 * Robolectric. It checks the chart's monthly points against a fixed table, and checks that the
 * history row hides when the state extra changes. Every screen opened through open() is recorded
 * in a shared list. The @After hook pumps the main looper for late replies and then closes each
 * recorded screen.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.cj.pub.hb.R;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.NengyuanActivity;
import com.renvanor.pfml.ui.activity.TuActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import owon.sdk.util.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A plug's energy history, reached from the plug screen, asked with the gateway login's mac and session and drawn by month. */
public class EnergyHistoryTest extends AppTest {

    /** Plug 1's kWh a month in cloud-seed.json, the last for this month. */
    private static final float[] PLUG_1_MONTHLY = {3.2f, 2.9f, 3.1f, 2.4f, 2.2f, 4.8f, 6.5f, 7.1f, 5.0f, 2.6f, 2.8f, 3.5f,
            3.4f, 3.0f, 3.3f, 2.5f, 2.1f, 5.2f, 6.9f, 7.4f, 5.3f, 2.7f, 2.9f, 3.6f};

    /**
     * Controllers of each screen opened through open(), so that closeScreens can close them. JUnit
     * builds a new test instance for each test method, so the list starts empty every time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() throws Exception {
        // replies already on their way are handled by the screens that asked, not by a later test
        for (int i = 0; i < 15; i++) {
            // Fifteen rounds of a real 20 ms sleep plus 20 ms of looper time, about 300 ms in all.
            // This lets background replies post their results to the main thread while the screens
            // that asked are still open.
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
                // The click needs device rows to exist. The session check makes sure the login has
                // finished saving before the plug screen is opened from the list.
                return list.getAdapter().getCount() > 0 && saved.getSession() != null;
            }
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by prefix, the name followed by two spaces. Each matching row is
            // clicked, and getNextStartedActivity below then returns the first intent started.
            if (list.getAdapter().getItem(i).toString().startsWith("Plug 1  ")) {
                list.performItemClick(null, i, i);
            }
        }
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("设备在线", it.getStringExtra("state"));
        // The plug screen is built from the exact intent that the list click produced, so it gets
        // the same extras.
        NengyuanActivity plug = open(NengyuanActivity.class, it);
        assertTrue(shown(plug, R.id.linear_lishi));

        click(plug, R.id.linear_lishi);
        Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TuActivity.class.getName(), history.getComponent().getClassName());
        final LineChart chart = open(TuActivity.class, history).findViewById(R.id.new_lineChart);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return chart.getData() != null;
            }
        });
        // this year's months, January to now: the last of the 24 seeded months
        ILineDataSet drawn = chart.getData().getDataSetByIndex(0);
        // With month m, the chart must hold m points with x running from 1 to m, and y taken from
        // the last m of the 24 values. In March, m = 3, so indices 21, 22 and 23 give 2.7, 2.9 and
        // 3.6.
        int month = LocalDate.now().getMonthValue();
        assertEquals(month, drawn.getEntryCount());
        for (int i = 0; i < month; i++) {
            assertEquals(i + 1, drawn.getEntryForIndex(i).getX(), 0);
            assertEquals(PLUG_1_MONTHLY[24 - month + i], drawn.getEntryForIndex(i).getY(), 0.001f);
        }

        // The same intent is reused with only the state extra changed. This shows that the history
        // row's visibility depends on that extra.
        it.putExtra("state", "设备离线");
        assertFalse(shown(open(NengyuanActivity.class, it), R.id.linear_lishi));
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume. Idling afterwards runs
        // whatever the screen posted to the main looper while starting.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }
}
