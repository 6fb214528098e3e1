/*
 * Walks each device's schedule list from its settings screen: add an entry, disable it, save it
 * untouched, then delete it. The plug test does this step by step, and roundTrip does it for the
 * light and the security system. Each screen is launched with the intent the previous click
 * started, and rows are read by building views from the list's adapter. State changes are polled:
 * rows and waitRows wait on the list or its empty view, waitTag on the enable icon's tag, and a
 * save counts as done once the list holds a new adapter.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.activity.AddScheduleActivity;
import com.renvanor.pfml.ui.activity.AnFangActivity;
import com.renvanor.pfml.ui.activity.GuangdianActivity;
import com.renvanor.pfml.ui.activity.NengYuanScheduleEditActivity;
import com.renvanor.pfml.ui.activity.NengyuanActivity;
import com.renvanor.pfml.ui.activity.ScheduleActivity;
import com.renvanor.pfml.ui.activity.ShebeiSetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Schedules of a plug, a light and the security system: list, add, enable, change and delete, from the settings screen. */
public class ScheduleTest extends DeviceScreenTest {

    @Test
    public void plugScheduleAddEnableChangeDelete() throws Exception {
        NengyuanActivity plug = launch(NengyuanActivity.class, open("Plug 2"));
        click(plug, R.id.tv_more);
        ShebeiSetActivity settings = launch(ShebeiSetActivity.class, next());
        click(settings, R.id.setjihua);
        final ScheduleActivity schedules = launch(ScheduleActivity.class, next());
        // before counts the existing entries, so the new entry is expected at index before, the
        // end of the list.
        final int before = rows(schedules);

        click(schedules, R.id.tv_add);
        AddScheduleActivity add = launch(AddScheduleActivity.class, next());
        click(add, R.id.open);
        click(add, R.id.tv_keep);
        waitRows(schedules, before + 1);
        assertEquals("打开", rowText(schedules, before, R.id.tv_state));

        // Disable, then enable again: the enabled row's text is no longer grey, even on a reused row view.
        rowView(schedules, before).findViewById(R.id.iv).performClick();
        // The enable icon's tag reads "0" once disabled and "1" once enabled. A disabled row's
        // time text is grey.
        waitTag(schedules, before, "0");
        View grey = rowView(schedules, before);
        assertEquals(color(R.color.gray), ((TextView) grey.findViewById(R.id.tv_time)).getCurrentTextColor());
        grey.findViewById(R.id.iv).performClick();
        waitTag(schedules, before, "1");
        ListView list = schedules.findViewById(R.id.rc_schedule);
        // The grey row is passed in as convertView, so the adapter must reset the text colour on a
        // recycled view, not only on a new one.
        View reused = list.getAdapter().getView(before, grey, list);
        assertEquals(color(R.color.black), ((TextView) reused.findViewById(R.id.tv_time)).getCurrentTextColor());

        // Saved without touching the switch: the entry stays "on".
        rowView(schedules, before).findViewById(R.id.container).performClick();
        NengYuanScheduleEditActivity edit = launch(NengYuanScheduleEditActivity.class, next());
        // The adapter in place before saving. The list counts as refreshed once a different
        // adapter is set.
        final Object shown = list.getAdapter();
        click(edit, R.id.tv_keep);
        waitFinished(edit);
        close(started.remove(0));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) schedules.findViewById(R.id.rc_schedule)).getAdapter() != shown;
            }
        });
        assertEquals("打开", rowText(schedules, before, R.id.tv_state));

        rowView(schedules, before).findViewById(R.id.container).performClick();
        edit = launch(NengYuanScheduleEditActivity.class, next());
        click(edit, R.id.Re_delete);
        // sent is taken before the delete is confirmed, so the later count covers only the
        // broadcasts the delete causes.
        int sent = refreshes();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick());
        waitFinished(edit);
        waitRows(schedules, before);
        // Only the open edit screen answers; the closed one no longer listens.
        assertEquals(sent + 1, refreshes());
    }

    @Test
    public void lightScheduleAddEnableChangeDelete() throws Exception {
        roundTrip(GuangdianActivity.class, "Light 1", "打开");
    }

    @Test
    public void securityScheduleAddEnableChangeDelete() throws Exception {
        roundTrip(AnFangActivity.class, "Door sensor", "布防");
    }

    /** Adds an "on" (arm) entry, disables it, saves it with its switch untouched and deletes it. */
    private void roundTrip(Class<? extends Activity> screen, String device, String on) throws Exception {
        Activity first = launch(screen, open(device));
        click(first, R.id.tv_more);
        ShebeiSetActivity settings = launch(ShebeiSetActivity.class, next());
        click(settings, R.id.setjihua);
        final ScheduleActivity schedules = launch(ScheduleActivity.class, next());
        final int before = rows(schedules);

        click(schedules, R.id.tv_add);
        AddScheduleActivity add = launch(AddScheduleActivity.class, next());
        // The add screen's open control already shows the device's own "on" word: 打开 for a light,
        // 布防 for security.
        assertEquals(on, text(add, R.id.open));
        click(add, R.id.open);
        click(add, R.id.tv_keep);
        waitRows(schedules, before + 1);
        assertEquals(on, rowText(schedules, before, R.id.tv_state));
        rowView(schedules, before).findViewById(R.id.iv).performClick();
        waitTag(schedules, before, "0");

        rowView(schedules, before).findViewById(R.id.container).performClick();
        NengYuanScheduleEditActivity edit = launch(NengYuanScheduleEditActivity.class, next());
        // As in the plug test, the adapter held before saving is kept so the refresh can be seen
        // as a change of adapter.
        final Object shown = ((ListView) schedules.findViewById(R.id.rc_schedule)).getAdapter();
        click(edit, R.id.tv_keep);
        waitFinished(edit);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) schedules.findViewById(R.id.rc_schedule)).getAdapter() != shown;
            }
        });
        assertEquals(on, rowText(schedules, before, R.id.tv_state));

        rowView(schedules, before).findViewById(R.id.container).performClick();
        edit = launch(NengYuanScheduleEditActivity.class, next());
        click(edit, R.id.Re_delete);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick());
        waitFinished(edit);
        waitRows(schedules, before);
    }

    /** The list refreshes the edit screens asked for so far. */
    private static int refreshes() {
        int n = 0;
        // Counts the com.nengyuan.delete broadcasts recorded by the application's shadow.
        for (Intent it : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.nengyuan.delete".equals(it.getAction())) n++;
        }
        return n;
    }

    private static int color(int id) {
        // Resolves the colour resource to the int that getCurrentTextColor returns, so the two can
        // be compared directly.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    private static void waitFinished(final Activity a) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    /** Rows once the list or its empty view shows. */
    private static int rows(final Activity a) throws Exception {
        // Waits until either the list or its empty view shows. The empty view or a missing adapter
        // counts as zero rows.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown(a, R.id.rc_schedule) || shown(a, R.id.linear_kongbai);
            }
        });
        ListView list = a.findViewById(R.id.rc_schedule);
        return shown(a, R.id.linear_kongbai) || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static void waitRows(final Activity a, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = a.findViewById(R.id.rc_schedule);
                // For 0 the empty view must show. Otherwise the list must show with exactly n
                // entries.
                return n == 0 ? shown(a, R.id.linear_kongbai)
                        : shown(a, R.id.rc_schedule) && list.getAdapter() != null && list.getAdapter().getCount() == n;
            }
        });
    }

    private static void waitTag(final Activity a, final int row, final String tag) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tag.equals(rowView(a, row).findViewById(R.id.iv).getTag());
            }
        });
    }

    private static View rowView(Activity a, int row) {
        ListView list = a.findViewById(R.id.rc_schedule);
        // Builds a fresh row view with no convertView, so its tag and texts reflect the adapter's
        // current data.
        return list.getAdapter().getView(row, null, list);
    }

    private static String rowText(Activity a, int row, int id) {
        return ((TextView) rowView(a, row).findViewById(id)).getText().toString();
    }
}
