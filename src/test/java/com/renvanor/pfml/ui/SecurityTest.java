/*
 * Opens AnFangActivity, SecurityRecordActivity and AnfangRecordActivity with helpers inherited
 * from DeviceScreenTest, then drives them with clicks on views and on the most recent dialog. It
 * waits for the text or row count that the gateway's replies and pushes produce. open yields an
 * intent for a named device, launch builds a screen from an intent, and gateway.report pushes an
 * attribute change that the open screen must follow. Each dialog step goes through dialogClick,
 * which idles the main looper after every click so the click's effects are in place before the
 * next check.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.activity.AnFangActivity;
import com.renvanor.pfml.ui.activity.AnfangRecordActivity;
import com.renvanor.pfml.ui.activity.SecurityRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import owon.sdk.constants.Constants;
import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The security screens: a sensor or siren opened from the home screen, and the two record lists. */
public class SecurityTest extends DeviceScreenTest {
    /**
     * The ieee the status reports are pushed for; it matches the device opened as "Door sensor".
     */
    private static final String DOOR = "00158D0000030001";

    @Test
    public void armDisarmSensorStateAndFailures() throws Exception {
        Intent it = open("Door sensor");
        assertEquals(AnFangActivity.class.getName(), it.getComponent().getClassName());
        AnFangActivity door = launch(AnFangActivity.class, it);
        // A sensor hides the start button; the siren test checks that the siren shows it.
        assertTrue(!shown(door, R.id.start));
        // Two rounds run both directions from either starting state: the button's current label
        // decides the expected state, and afterwards the button must offer the opposite action.
        for (int i = 0; i < 2; i++) {
            boolean arm = text(door, R.id.open).equals("布防");
            click(door, R.id.open);
            // An arm or disarm click only takes effect once the confirmation dialog's queding
            // button is clicked.
            confirm();
            waitText(door, R.id.anfang_state, arm ? "当前已布防" : "当前已撤防");
            assertEquals(arm ? "撤防" : "布防", text(door, R.id.open));
        }

        // Status 1 and then 0 must each change the state line, so the screen follows pushes both
        // ways.
        gateway.report(DOOR, 1, "status", 1);
        waitText(door, R.id.shebei_state, "Door sensor(门磁开启)");
        gateway.report(DOOR, 1, "status", 0);
        waitText(door, R.id.shebei_state, "Door sensor(门磁关闭)");

        // The failure codes go straight to the activity's getMessage with an empty bean, without
        // the gateway, and each must raise its own toast.
        door.getMessage(Constants.SecurityDeploymentFail, new BaseBean());
        assertEquals("布防失败", toast());
        door.getMessage(Constants.SecurityDisarmingFail, new BaseBean());
        assertEquals("撤防失败", toast());
    }

    @Test
    public void sirenStartsAndStops() throws Exception {
        AnFangActivity siren = launch(AnFangActivity.class, open("Siren"));
        assertTrue(shown(siren, R.id.start));
        click(siren, R.id.start);
        confirm();
        // Starting the siren changes both the state line and the button label; stopping restores
        // both, and each is awaited rather than read once.
        waitText(siren, R.id.shebei_state, "Siren(工作异常)");
        assertEquals("停止报警", text(siren, R.id.start));
        click(siren, R.id.start);
        confirm();
        waitText(siren, R.id.start, "开始报警");
        waitText(siren, R.id.shebei_state, "Siren(工作正常)");
    }

    @Test
    public void alarmRecordsFilterByStatusAndDevice() throws Exception {
        // open is called only for its side effects; its intent is unused, and the record screen is
        // launched without one.
        open("Door sensor");
        final SecurityRecordActivity records = launch(SecurityRecordActivity.class, null);
        // All 6 records show first; Re_chufa in the status dialog narrows them to 3, and Re_all
        // brings back 6.
        waitRows(records, 6);

        click(records, R.id.stuats);
        dialogClick(R.id.Re_chufa);
        dialogClick(R.id.queding);
        waitRows(records, 3);
        click(records, R.id.stuats);
        dialogClick(R.id.Re_all);
        dialogClick(R.id.queding);
        waitRows(records, 6);

        // Another phone renames a device: the gateway pushes its list again, and the picker still lists each
        // security device once.
        DeviceInfoBean curtain = new DeviceInfoBean();
        curtain.setIeee("00158D0000060001");
        curtain.setEp(1);
        // The rename is sent from a separate OwonSdkUtil whose listener ignores everything, so
        // only what reaches the open screen is observed.
        new OwonSdkUtil(new SocketMessageListener() {
            @Override
            public void getMessage(int code, BaseBean bean) {
            }
        }).renameDevice(curtain, "Curtain");
        // Advances the main looper by three seconds, so delayed tasks posted after the rename run
        // before the list is checked.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitRows(records, 6);
        click(records, R.id.shebei);
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.upshebei_listView);
        // 6 picker entries means each security device appears once, even though the list was
        // pushed a second time.
        assertEquals(6, picker.getAdapter().getCount());

        // Untick the door sensor, then its row is reused for the next device as when the list scrolls.
        View row0 = picker.getAdapter().getView(0, null, picker);
        ((CheckBox) row0.findViewById(R.id.checkBtn)).performClick();
        // Passing row0 as the convertView makes the adapter rebind it for position 1; the untick
        // made on position 0 must survive that reuse.
        picker.getAdapter().getView(1, row0, picker);
        dialogClick(R.id.queding);
        // With the door sensor unticked, 4 of the 6 records remain.
        waitRows(records, 4);
    }

    @Test
    public void armRecordsFilterByStatus() throws Exception {
        open("Door sensor");
        SecurityRecordActivity records = launch(SecurityRecordActivity.class, null);
        // The title opens a dialog whose anfang entry asks for AnfangRecordActivity; nextStarted
        // only reports that request, so the screen is then launched by hand.
        click(records, R.id.tv_title);
        dialogClick(R.id.anfang);
        assertEquals(AnfangRecordActivity.class.getName(), nextStarted());
        AnfangRecordActivity arms = launch(AnfangRecordActivity.class, null);
        // 4 arm records in all, and 2 are left after the Re_chufa filter.
        waitRows(arms, 4);
        click(arms, R.id.stuats);
        dialogClick(R.id.Re_chufa);
        dialogClick(R.id.queding);
        waitRows(arms, 2);
    }

    private static void waitRows(final Activity a, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = a.findViewById(R.id.recyclerView);
                // The checks run in order, so a null adapter ends the check before getItemCount is
                // called; the list must be visible and hold exactly n items.
                return list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        });
    }

    private static void confirm() {
        // Confirmation dialogs on these screens are accepted with the queding button.
        dialogClick(R.id.queding);
    }

    private static void dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // performClick returns true only when a click listener ran, so a button with no listener
        // fails the test here.
        assertTrue(d.findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }

    private static String toast() {
        // Casts the toast's view to TextView, so it reads only toasts built with a TextView as
        // their view.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
