/*
 * Exercises the family list and the add-family screen through the login screen, dialogs and toasts
 * under Robolectric. Each test logs in with a different number, waiting on the default preferences
 * and then draining started activities. Rows are found by polling the list's children for an exact
 * family_name text. Dialogs are driven by typing into their edit box and pressing confirm, then
 * idling the looper so toasts and list reloads can be observed.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.AddFamilyActivity;
import com.renvanor.pfml.ui.activity.LoginActivity;
import com.renvanor.pfml.ui.activity.MyFamilyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FamilyTest extends AppTest {

    /** The family list is renamed (an empty name refused) and a member deleted, as the stand-in keeps it. */
    @Test
    public void renameAndDeleteMembers() throws Exception {
        logIn("13900001006");
        final MyFamilyActivity family = start(MyFamilyActivity.class, null);
        View father = waitForRow(family, "爸爸");
        View other = waitForRow(family, "13900001008");

        assertTrue(father.findViewById(R.id.family_change).performClick());
        Dialog rename = ShadowDialog.getLatestDialog();
        // The empty name must be refused with a toast and must leave the dialog open. That is why
        // the same dialog object is then reused to enter the valid name.
        confirm(rename, "");
        assertEquals("请输入修改的名字", toastText());
        assertTrue(rename.isShowing());
        confirm(rename, "老爸");
        waitForRow(family, "老爸");

        assertTrue(other.findViewById(R.id.family_delete).performClick());
        // Passing null skips typing, so the delete dialog is only confirmed.
        confirm(ShadowDialog.getLatestDialog(), null);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return row(family, "13900001008") == null;
            }
        });
        // Deleting one member must leave the renamed member in the list.
        assertTrue(row(family, "老爸") != null);

        click(family, R.id.right_text);
        // The header's right text opens the add screen, which is checked by comparing class names.
        assertEquals(AddFamilyActivity.class.getName(), nextStarted());
    }

    /** A friend invited from the add screen joins the user's family list. */
    @Test
    public void addFriendToFamily() throws Exception {
        logIn("13900001009");
        AddFamilyActivity add = start(AddFamilyActivity.class, null);
        assertTrue(waitForRow(add, "13900001010").findViewById(R.id.family_add).performClick());
        // The toast record is reset after the rows have loaded but before confirming. The wait
        // below then only sees the toast raised by the invitation.
        ShadowToast.reset();
        confirm(ShadowDialog.getLatestDialog(), null);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("添加成功", toastText());
        // A newly started family screen must list the invited number. This shows the addition
        // outlives the add screen.
        waitForRow(start(MyFamilyActivity.class, null), "13900001010");
    }

    /** Types text into the shown dialog's edit box (unless null) and presses its confirm button. */
    private static void confirm(Dialog dialog, String text) {
        // Gives the dialog 100 ms of looper time to finish showing before its views are touched.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        if (text != null) {
            ((TextView) dialog.findViewById(R.id.et_mark)).setText(text);
        }
        assertTrue(dialog.findViewById(R.id.bt_confirm).performClick());
        // Idling after the click runs the posted handlers, so a toast or a dismissal is visible to
        // the caller's next assertion.
        shadowOf(getMainLooper()).idle();
    }

    /** Logs in through the login screen, which saves the account's prefs. */
    private static void logIn(final String mobile) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_login_password, PASSWORD);
        click(login, R.id.button_login);
        // Login counts as done once the default preferences hold this number as username. Polling
        // is needed because the reply arrives later than the click.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return mobile.equals(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                        .getString("username", null));
            }
        });
        // Drains every activity the login started, so later nextStarted checks only see what the
        // test itself triggers.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static View waitForRow(final Activity activity, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return row(activity, text) != null;
            }
        });
        // The row is looked up again after the wait, because the Callable only reports a boolean
        // and cannot return the view it found.
        return row(activity, text);
    }

    /**
     * Checks only the list's current child views, matching the family_name text exactly. Children
     * without that view are skipped, and the method returns null when nothing matches.
     */
    private static View row(Activity activity, String text) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.rc_family);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.family_name);
            if (name != null && text.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String toastText() {
        // Reads the latest toast's view as a TextView. Callers first make sure that a toast has
        // been shown.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
