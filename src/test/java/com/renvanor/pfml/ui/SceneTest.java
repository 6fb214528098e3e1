/*
 * Runs the scene screens against the gateway and checks results through probe, a second SDK
 * instance whose listener records every code and bean the gateway sends. Screens are opened
 * through open() or scenes(), which record their controllers in opened. close() then destroys
 * those controllers in reverse order after each test. Steps wait on counts of given reply codes,
 * clearing codes just before the action whose reply they await, and read device and security
 * states from the recorded beans. addScene moves the list screen to the add screen and back in the
 * order the app does.
 */
package com.renvanor.pfml.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.AddSceneActivity;
import com.renvanor.pfml.ui.activity.ChangJingActivity;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.SceneActivity;
import com.renvanor.pfml.ui.activity.SceneSettingListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.SceneSceneManagerQueryAllDeviceInfoFromSceneBean;
import owon.sdk.entity.z_SecurityQueryStatusBean;
import owon.sdk.entity.z_UpdateSwitchgearBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scenes: the list reached from the home screen's "场景" entry, recall, add and edit. */
public class SceneTest extends AppTest {
    /**
     * IEEE address of the second plug, matched against the switch updates the probe receives.
     */
    private static final String PLUG2 = "00158D0000010002";

    /** Every code the gateway sent while the test ran, seen by a listener of its own. */
    private final List<Integer> codes = new ArrayList<Integer>();
    /**
     * Holds the bean that came with each code, in the same order. The waits below iterate over
     * copies of both lists, not the lists themselves.
     */
    private final List<BaseBean> beans = new ArrayList<BaseBean>();
    private final OwonSdkUtil probe = new OwonSdkUtil(new SocketMessageListener() {
        @Override
        public void getMessage(int code, BaseBean bean) {
            codes.add(code);
            beans.add(bean);
        }
    });
    /**
     * The scene list opened by scenes(). addScene pauses, stops and later restarts this
     * controller.
     */
    private ActivityController<ChangJingActivity> list;
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** Destroys what the test opened, as the system does with finished and left screens. */
    @After
    public void close() {
        // The probe's listener is removed first so that no later gateway message lands in this
        // test's lists. Screens already destroyed, such as those finished() closed, are skipped.
        probe.unregisterSocketMessageListener();
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) close(opened.get(i));
        }
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume. idle() then runs what those steps queued on the
        // main looper before the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void addedSceneIsListedAndRecallSetsItsDevices() throws Exception {
        // The clock suffix keeps scenes saved on the gateway by earlier runs from matching cell().
        String name = "回家" + System.nanoTime() % 100000;
        ChangJingActivity scenes = scenes();
        // Dialog row 1 and the last row, the security entry, are picked, and both are set on.
        addScene(scenes, name, true, 1, -1);
        // The plug is switched off and security disarmed before the recall, so seeing both on
        // afterwards can only come from the scene.
        switchPlug2Off();
        probe.SecurityDisarming();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return armed("off");
            }
        });
        beans.clear();
        assertTrue(cell(scenes, name).performClick());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (BaseBean b : new ArrayList<BaseBean>(beans)) {
                    // The wait ends only when the second plug was seen switched on and, among the
                    // same beans, a security status of on.
                    if (b instanceof z_UpdateSwitchgearBean && PLUG2.equals(((z_UpdateSwitchgearBean) b).getIeee())
                            && "on".equals(((z_UpdateSwitchgearBean) b).getSwitchgear())) return armed("on");
                }
                return false;
            }
        });
    }

    @Test
    public void editedSceneListsEachRemainingDeviceOnce() throws Exception {
        String name = "离家" + System.nanoTime() % 100000;
        ChangJingActivity scenes = scenes();
        // Rows 0, 1 and the last are picked. tv_keep then puts the grid in edit mode, where a
        // tapped cell starts the editor instead of recalling the scene.
        addScene(scenes, name, true, 0, 1, -1);
        click(scenes, R.id.tv_keep);
        assertEquals("完成", ((TextView) scenes.findViewById(R.id.tv_keep)).getText().toString());
        assertTrue(cell(scenes, name).performClick());
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SceneActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("场景编辑", edit.getStringExtra("type"));

        SceneActivity editor = open(SceneActivity.class, edit);
        // Three rows, one per picked entry. Deleting the first row leaves two.
        ListView rows = rows(editor, 3);
        assertEquals("Plug 1", name(rows, 0));
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_delete).performClick());
        rows(editor, 2);
        type(editor, R.id.ed_et, name + "改");   // a new name sends the remaining devices again
        click(editor, R.id.tv_keep);
        finished(editor);

        // Reopening with the same intent reloads the scene: Plug 1 is gone and each remaining
        // device shows once.
        rows = rows(open(SceneActivity.class, edit), 2);
        assertEquals("Plug 2", name(rows, 0));
        assertEquals("打开", state(rows, 0));
        assertEquals("撤布防安防设备", name(rows, 1));
    }

    @Test
    public void sceneSettingListSavesTheLightToggledOffAndThePickedArm() throws Exception {
        loggedIn();
        // The editor is opened directly for the existing scene 1 of group 1, not through the list.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SceneSettingListActivity.class)
                .putExtra("type", "场景编辑").putExtra("name", "回家").putExtra("groupid", 1).putExtra("sceneid", 1);
        codes.clear();
        SceneSettingListActivity editor = open(SceneSettingListActivity.class, it);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(1206) >= 1;   // asked once the device list has come
            }
        });
        // Lets the screen handle the reply before the picker dialog is opened.
        shadowOf(getMainLooper()).idle();
        click(editor, R.id.choose);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView picks = (ListView) dialog.findViewById(R.id.editListView);
        shadowOf(getMainLooper()).idle();
        // Light 1 is ticked by its name, not by position, and then the security checkbox is ticked
        // too.
        for (int i = 0; i < picks.getChildCount(); i++) {
            if (name(picks, i).equals("Light 1")) picks.getChildAt(i).findViewById(R.id.ck).performClick();
        }
        dialog.findViewById(R.id.anfang_ck).performClick();
        assertTrue(dialog.findViewById(R.id.queding).performClick());
        ListView rows = rows(editor, 1);
        // The light's only row is toggled to 关闭, and the security block's 布防 is chosen.
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_state).performClick());
        assertEquals("关闭", state(rows, 0));
        editor.findViewById(R.id.Re_anfang).findViewById(R.id.iv_bufang).performClick();   // 布防
        click(editor, R.id.tv_keep);
        finished(editor);

        beans.clear();
        // After saving, the probe asks for scene 1 of group 1 itself. The first reply with this
        // code came while the editor loaded, so the second is the answer.
        probe.SceneSceneManagerQueryAllDeviceInfoFromScene(1, 1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(1206) >= 2;
            }
        });
        // The last scene bean recorded is used. Its ieee, cid and value arrays are parallel, with
        // one entry per saved device.
        SceneSceneManagerQueryAllDeviceInfoFromSceneBean scene = null;
        for (BaseBean b : new ArrayList<BaseBean>(beans)) {
            if (b instanceof SceneSceneManagerQueryAllDeviceInfoFromSceneBean) scene = (SceneSceneManagerQueryAllDeviceInfoFromSceneBean) b;
        }
        List<String> saved = new ArrayList<String>();
        for (int i = 0; i < scene.getValue().length; i++) {
            saved.add(scene.getIeee()[i] + " " + scene.getCid()[i] + " " + scene.getValue()[i]);
        }
        // Entries are formatted as "ieee cid value". The assertion message lists all of them when
        // an expected entry is missing.
        assertTrue(saved.toString(), saved.contains("00158D0000020001 6 0"));
        assertTrue(saved.toString(), saved.contains("FFFFFFFFFFFFFFFF 1281 1"));
    }

    @Test
    public void sceneDeletedFromTheEditGrid() throws Exception {
        final String name = "离家" + System.nanoTime() % 100000;
        final ChangJingActivity scenes = scenes();
        addScene(scenes, name, true, 1);
        click(scenes, R.id.tv_keep);
        // In edit mode the cell's back view deletes the scene. The wait ends once cell() throws
        // because the name is no longer listed.
        assertTrue(cell(scenes, name).findViewById(R.id.back).performClick());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    cell(scenes, name);
                    return false;
                } catch (AssertionError gone) {
                    return true;
                }
            }
        });
    }

    @Test
    public void editTappedBeforeTheListArrivesChangesNothing() {
        loggedIn();
        // Only create() has run: the activity is neither started nor attached when the click
        // lands.
        ActivityController<ChangJingActivity> early = Robolectric.buildActivity(ChangJingActivity.class).create();
        opened.add(early);
        // the scene list is asked for only once the device list has come back to the main thread
        assertTrue(early.get().findViewById(R.id.tv_keep).performClick());
        // The label still reads "编辑", so the early tap switched nothing.
        assertEquals("编辑", ((TextView) early.get().findViewById(R.id.tv_keep)).getText().toString());
        early.start().resume().visible();   // attached, the click's debounce ends
        shadowOf(getMainLooper()).idle();
    }

    /** The scene list as the home screen opens it, once its first query is answered. */
    private ChangJingActivity scenes() throws Exception {
        loggedIn();
        // Follows the app's path: the home screen with its device list, then the 场景 entry. The
        // started intent is only checked, and a fresh ChangJingActivity is built instead.
        final MainActivity main = open(MainActivity.class, null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) main.findViewById(R.id.main_devices)).getCount() > 0;
            }
        });
        click(main, R.id.main_changjing);
        assertEquals(ChangJingActivity.class.getName(), nextStarted());
        codes.clear();
        // codes was cleared just before this, so the two replies counted below come from this
        // screen.
        list = Robolectric.buildActivity(ChangJingActivity.class).setup();
        opened.add(list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(1211) >= 2;
            }
        });
        shadowOf(getMainLooper()).idle();
        return list.get();
    }

    /** Adds a scene through the add screen: the dialog rows picked (negative: from the end), devices set on (security armed) or left off. */
    private void addScene(ChangJingActivity scenes, String name, boolean on, int... picked) throws Exception {
        click(scenes, R.id.iv_add);
        assertEquals(AddSceneActivity.class.getName(), nextStarted());
        // The list is paused and stopped while the add screen is in front. It is later restarted
        // and resumed, and the awaited reply is the query it sends then.
        list.pause().stop();
        codes.clear();
        final AddSceneActivity add = open(AddSceneActivity.class, null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(1211) >= 1;
            }
        });
        shadowOf(getMainLooper()).idle();
        type(add, R.id.ed_et, name);
        click(add, R.id.choose);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView picks = (ListView) dialog.findViewById(R.id.editListView);
        shadowOf(getMainLooper()).idle();
        for (int r : picked) {
            // Negative rows count from the end: with 5 rows, -1 picks row 4.
            picks.getChildAt(r < 0 ? picks.getCount() + r : r).findViewById(R.id.ck).performClick();
        }
        assertTrue(dialog.findViewById(R.id.queding).performClick());
        ListView rows = rows(add, picked.length);
        // Rows follow the order of picked, so picked[i] tells whether row i is the security entry.
        // With on false nothing is clicked and the devices stay off.
        for (int i = 0; on && i < picked.length; i++) {
            if (picked[i] < 0) {
                rows.getChildAt(i).findViewById(R.id.iv_bufang).performClick();   // the security entry: 布防
                continue;
            }
            assertTrue(rows.getChildAt(i).findViewById(R.id.iv_state).performClick());
            assertEquals("打开", state(rows, i));
        }
        click(add, R.id.tv_keep);
        finished(add);
        codes.clear();
        list.restart().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(1211) >= 1;
            }
        });
        shadowOf(getMainLooper()).idle();
    }

    private static String name(ListView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString();
    }

    private static String state(ListView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_state)).getText().toString();
    }

    /** The scene's cell in the grid. */
    private static View cell(ChangJingActivity scenes, String name) {
        // Fails unless the grid is visible. After idle() it scans only the laid-out children by
        // title and returns the matching cell's Re_changjing view.
        GridView grid = (GridView) scenes.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_title)).getText().toString())) {
                return cell.findViewById(R.id.Re_changjing);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The device list of a scene screen once it shows n rows. */
    private static ListView rows(final android.app.Activity screen, final int n) throws Exception {
        final ListView rows = (ListView) screen.findViewById(R.id.editListView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter count and the laid-out children must both equal n, because the tests
                // click child views directly.
                return rows.getAdapter() != null && rows.getAdapter().getCount() == n && rows.getChildCount() == n;
            }
        });
        return rows;
    }

    private void finished(final android.app.Activity screen) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // Destroys the finished screen's controller, which close() then skips after the test.
        for (ActivityController<?> c : opened) {
            if (c.get() == screen) close(c);
        }
    }

    private void switchPlug2Off() throws Exception {
        // Only the address, endpoint 1 and type 9 are set on the bean before setUpSwitch.
        DeviceInfoBean plug = new DeviceInfoBean();
        plug.setIeee(PLUG2);
        plug.setEp(1);
        plug.setDeviceType(9);
        codes.clear();
        probe.setUpSwitch(plug, false);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After this reply, beans is cleared so that the recall check sees no earlier
                // update.
                return count(1122) >= 1;
            }
        });
        shadowOf(getMainLooper()).idle();
        beans.clear();
    }

    private boolean armed(String status) {
        for (BaseBean b : new ArrayList<BaseBean>(beans)) {
            if (b instanceof z_SecurityQueryStatusBean && status.equals(((z_SecurityQueryStatusBean) b).getStatus())) return true;
        }
        return false;
    }

    /**
     * Counts one code over a copy of codes, as the bean checks do.
     */
    private int count(int code) {
        int n = 0;
        for (Integer c : new ArrayList<Integer>(codes)) {
            if (c == code) n++;
        }
        return n;
    }
}
