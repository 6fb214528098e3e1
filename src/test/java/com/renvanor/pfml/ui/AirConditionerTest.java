/*
 * Drives the air-conditioner screens under Robolectric, from the brand list through pairing and
 * the brand's remotes to the remote control screen. Each screen is opened with open, which records
 * its controller in opened. AppTest helpers such as waitUntil, click, type and shown then poll or
 * act on the views, and next hands back the intents the screens started. After every test,
 * closeScreens lets late replies land and then closes every screen in the order it was opened.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.AirControlActivity;
import com.renvanor.pfml.ui.activity.kongtiao.KongTiaoActivity;
import com.renvanor.pfml.ui.activity.kongtiao.PeiDuiActivity;
import com.renvanor.pfml.ui.activity.kongtiao.SideBar;
import com.renvanor.pfml.ui.activity.kongtiao.YaoKongQiActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A/C brands A–Z, pairing, the brand's remotes and the remote screen. */
public class AirConditionerTest extends AppTest {

    /**
     * Filled by open in opening order; closeScreens closes each entry after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() throws Exception {
        // replies already on their way are handled by the screens that asked, not by a later test
        for (int i = 0; i < 15; i++) {
            // Each round sleeps 20 ms of real time so other threads can post, then runs 20 ms of
            // main-looper time; fifteen rounds give about 300 ms of each.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        for (ActivityController<?> c : opened) {
            close(c);
        }
    }

    @Test
    public void brandListIsIndexedByPinyinAndFiltered() throws Exception {
        // The brand list fills asynchronously, so the test polls for its adapter before reading
        // rows.
        KongTiaoActivity brands = open(KongTiaoActivity.class, new Intent(RuntimeEnvironment.getApplication(), KongTiaoActivity.class));
        final ListView list = brands.findViewById(R.id.country_lvcountry);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // rows prefixes the index letter only where a row shows it, so every row expected here
        // shows its letter.
        assertEquals(Arrays.asList("A 奥克斯", "G 格力", "H 海尔", "K 科龙", "M 美的", "T TCL"), rows(list));

        SideBar bar = brands.findViewById(R.id.sidrbar);
        // This touch point is the middle of the part with index 10 when the bar's height is split
        // into SideBar.b.length equal parts; the test expects that part to be "K".
        float y = bar.getHeight() * (10.5f / SideBar.b.length);  // "K"
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("K", ((TextView) brands.findViewById(R.id.dialog)).getText().toString());
        // The K brand is the fourth row, so position 3 is selected.
        assertEquals(3, list.getSelectedItemPosition());

        // "ke" matches 科龙 although its title has no Latin letters, and "海" matches by character,
        // so filtering works both ways.
        type(brands, R.id.filter_edit, "ke");
        assertEquals(Arrays.asList("K 科龙"), rows(list));
        type(brands, R.id.filter_edit, "海");
        assertEquals(Arrays.asList("H 海尔"), rows(list));
        type(brands, R.id.filter_edit, "");
        assertEquals(6, list.getAdapter().getCount());

        // The two radio buttons swap between the pairing-code panel and the brand list frame.
        click(brands, R.id.radio_peiduima);
        assertTrue(shown(brands, R.id.linear_yanzheng));
        assertFalse(shown(brands, R.id.frame_layout));
        click(brands, R.id.radio_choose);
        assertTrue(shown(brands, R.id.frame_layout));
    }

    @Test
    public void brandPairsAndListsItsRemotes() throws Exception {
        KongTiaoActivity brands = open(KongTiaoActivity.class, new Intent(RuntimeEnvironment.getApplication(), KongTiaoActivity.class));
        final ListView list = brands.findViewById(R.id.country_lvcountry);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // Row 3 is 科龙 in the order checked above; its name and number "5" reach the pairing screen
        // as extras.
        list.performItemClick(null, 3, 3);
        Intent it = next();
        assertEquals(PeiDuiActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("科龙", it.getStringExtra("brand"));
        assertEquals("5", it.getStringExtra("brand_num"));

        PeiDuiActivity pairing = open(PeiDuiActivity.class, it);
        assertEquals("当您的【科龙】空调有响应后点击暂停扫描", text(pairing, R.id.tv_pinpai));
        // The first click only relabels the button; the second click reveals both the stop panel
        // and the verify panel.
        click(pairing, R.id.bt_saomiao);
        assertEquals("暂停", text(pairing, R.id.bt_saomiao));
        click(pairing, R.id.bt_saomiao);
        assertTrue(shown(pairing, R.id.linear_stop));
        assertTrue(shown(pairing, R.id.re_yanzheng));
        click(pairing, R.id.Re_know);
        it = next();
        assertEquals(YaoKongQiActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("5", it.getStringExtra("brand_num"));

        YaoKongQiActivity remotes = open(YaoKongQiActivity.class, it);
        final ListView models = remotes.findViewById(R.id.country_lvcountry);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return models.getAdapter() != null;
            }
        });
        // A null convert view makes the adapter build a fresh row, so its texts can be read
        // without laying out the list.
        View row = models.getAdapter().getView(0, null, models);
        assertEquals("科龙(KK22A)", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("遥控器配对码:50001", ((TextView) row.findViewById(R.id.peiduima)).getText().toString());
        assertTrue(row.findViewById(R.id.bt_yanzheng).performClick());
        it = next();
        assertEquals(AirControlActivity.class.getName(), it.getComponent().getClassName());

        AirControlActivity remote = open(AirControlActivity.class, it);
        assertEquals("空调遥控器", text(remote, R.id.toolBar_title));
        click(remote, R.id.left_icon);
        assertTrue(remote.isFinishing());
    }

    @Test
    public void brandWithoutRemotesSaysSo() throws Exception {
        // Opens the remotes list directly for brand number "4", which the test expects to have no
        // remotes.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), YaoKongQiActivity.class);
        it.putExtra("brand", "奥克斯");
        it.putExtra("brand_num", "4");
        final YaoKongQiActivity remotes = open(YaoKongQiActivity.class, it);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The empty state comes from an asynchronous load, so this polls for the
                // placeholder rather than for an adapter.
                return shown(remotes, R.id.linear_kongbai);
            }
        });
        assertFalse(shown(remotes, R.id.country_lvcountry));
    }

    /** Each row as its index letter (where shown) and brand. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is a fresh view from the adapter rather than one on screen, so this works
            // before layout and for rows outside the visible area.
            View row = list.getAdapter().getView(i, null, list);
            TextView letter = row.findViewById(R.id.catalog);
            rows.add((letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "")
                    + ((TextView) row.findViewById(R.id.title)).getText());
        }
        return rows;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        // Takes the oldest started intent not yet taken, without waiting; it is null when nothing
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start and resume, and the controller is kept so
        // closeScreens can end it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        // Runs the tasks the screen posted while starting, before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }
}
