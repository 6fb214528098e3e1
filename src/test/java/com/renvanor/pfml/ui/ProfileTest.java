/*
 * Exercises the mine tab, the personal info screen and the avatar upload, checking results both on
 * screen and in the profile the cloud returns over HTTP. The profile test edits the shared account
 * through one confirm helper per row. The avatar test first registers a fresh number, so a
 * non-empty thumbnail can only come from its own upload. profile() and thumbnail() parse the
 * result.data object of the profile reply with Gson.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.PersonInfoActivity;
import com.renvanor.pfml.ui.activity.TiZhiChengActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.CloudServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab of the main screen, the personal info screen and the avatar upload. */
public class ProfileTest extends AppTest {
    /**
     * Seeded from the clock so that numbers registered by separate runs are unlikely to repeat.
     * incrementAndGet keeps them distinct within one run.
     */
    private static final AtomicInteger SERIAL = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** The profile's rows edit nickname, height and weight through the dialog; 体脂秤's BMI follows the height. */
    @Test
    public void profileEditedThroughTheDialog() throws Exception {
        loggedIn();
        // The controller is kept so the main screen can be paused and resumed later, after which
        // the new nickname is expected on the mine tab.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity m = main.get();
        click(m, R.id.tab_mine);
        click(m, R.id.layout_mine_info);
        assertEquals(PersonInfoActivity.class.getName(), nextStarted());
        final PersonInfoActivity p = start(PersonInfoActivity.class, null);
        // 172 is the height the account starts with. Waiting for it ensures the profile has loaded
        // before any dialog opens.
        waitUntil(() -> "172".equals(text(p, R.id.tv_height)));

        click(p, R.id.layout_nickname);
        Dialog nickname = ShadowDialog.getLatestDialog();
        // A blank nickname is refused and the dialog stays open. The same dialog object is reused
        // below for the real name.
        confirm(nickname, " ");
        assertTrue(nickname.isShowing());
        click(p, R.id.layout_height);
        confirm(ShadowDialog.getLatestDialog(), "180");
        waitUntil(() -> "180".equals(text(p, R.id.tv_height)));
        click(p, R.id.layout_weight);
        confirm(ShadowDialog.getLatestDialog(), "70");
        waitUntil(() -> "70".equals(text(p, R.id.tv_weight)));
        // Read straight from the cloud: height and weight were stored, while the nickname is still
        // "演示用户" because the blank one was refused.
        JsonObject profile = profile(AppTest.PHONE);
        assertEquals("180", profile.get("height").getAsString());
        assertEquals("70", profile.get("weight").getAsString());
        assertEquals("演示用户", profile.get("nickname").getAsString());

        confirm(nickname, "小张");
        waitUntil(() -> "小张".equals(text(p, R.id.tv_nickname)));
        main.pause().resume();
        waitUntil(() -> "小张".equals(text(m, R.id.my_name)));
        // The scale screen's BMI uses the new 1.80 m height with 65.6 kg, not the 70 entered
        // above: 65.6 / (1.80 × 1.80) ≈ 20.25, shown as 20.2.
        final TiZhiChengActivity scale = start(TiZhiChengActivity.class, null);
        waitUntil(() -> "20.2".equals(text(scale, R.id.tv_bmi)));   // 65.6 kg at 1.80 m
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        final String mobile = loggedInAsNewUser();
        final MainActivity m = start(MainActivity.class, null);
        click(m, R.id.tab_mine);
        waitUntil(() -> mobile.equals(text(m, R.id.my_name)));
        click(m, R.id.my_head);
        // The sheet's list is found by walking the dialog's view tree, since the helper has no id
        // for it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = find(sheet.getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);   // 相册
        ShadowActivity.IntentForResult picker = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // 3000 bytes of value 7 give a payload the download can be compared with byte for byte.
        // The file is written to the app's files directory so that its file URI can serve as the
        // picker's result.
        byte[] picture = new byte[3000];
        Arrays.fill(picture, (byte) 7);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        // Hands the file's URI back to the activity as the result of the recorded picker intent,
        // as a gallery would.
        shadowOf(m).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil(() -> !thumbnail(mobile).isEmpty());
        // The stored thumbnail address is downloaded, and it must hold exactly the uploaded bytes.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(thumbnail(mobile)).build()).execute()) {
            assertArrayEquals(picture, r.body().bytes());
        }
    }

    /**
     * Types into the dialog's info_content field and presses its confirm button. The assertion
     * requires that the button has a click listener.
     */
    private static void confirm(Dialog dialog, String text) {
        ((TextView) dialog.findViewById(R.id.info_content)).setText(text);
        assertTrue(dialog.findViewById(R.id.bt_confirm).performClick());
        shadowOf(getMainLooper()).idle();   // lets ButterKnife take the next click
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that includes the root and returns the first view of the type, or null
     * when none matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The avatar address the cloud keeps in the user's profile. */
    private static String thumbnail(String mobile) throws Exception {
        return profile(mobile).get("thumbnail").getAsString();
    }

    private static JsonObject profile(String mobile) throws Exception {
        return new JsonParser().parse(fetch("http://data.app.example/app/profile/get?username=" + mobile))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("data");
    }

    /** Saves the login of an account made through the cloud's own register call; the gateway login stays. */
    private static String loggedInAsNewUser() throws Exception {
        // 137 followed by eight digits, the counter taken modulo 10^8: for 1234 the number is
        // 13700001234.
        String mobile = String.format("137%08d", SERIAL.incrementAndGet() % 100000000);
        OkHttpClient http = new OkHttpClient();
        // The register call needs the SMS code that the send-code call produced for this number,
        // and CloudServer.lastCode reads it back.
        http.newCall(new Request.Builder().url("http://customer.product.example/site/i-send-code")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        http.newCall(new Request.Builder().url("http://customer.product.example/site/i-register")
                .post(new FormBody.Builder().add("mobile", mobile).add("smsVerifyCode", CloudServer.lastCode(mobile))
                        .add("password", "abc123").build()).build()).execute().close();
        // loggedIn runs first, so its saved gateway login stays and only username and password are
        // replaced. commit writes them at once, before any screen reads them.
        loggedIn();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("username", mobile).putString("password", "abc123").commit();
        return mobile;
    }
}
