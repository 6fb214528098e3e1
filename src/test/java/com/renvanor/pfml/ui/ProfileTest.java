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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab of the main screen, the personal info screen and the avatar upload. */
public class ProfileTest extends AppTest {
    private static final AtomicInteger SERIAL = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @Test
    public void nicknameSavedInPersonInfoShowsOnTheMineTab() throws Exception {
        final String mobile = loggedInAsNewUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity m = main.get();
        click(m, R.id.tab_mine);
        waitUntil(() -> mobile.equals(text(m, R.id.my_name)));
        click(m, R.id.layout_mine_info);
        assertEquals(PersonInfoActivity.class.getName(), nextStarted());
        final PersonInfoActivity p = start(PersonInfoActivity.class, null);
        assertEquals(mobile, text(p, R.id.tv_username));
        type(p, R.id.et_nickname, "小张");
        click(p, R.id.button_save);
        waitUntil(p::isFinishing);
        main.pause().resume();
        waitUntil(() -> "小张".equals(text(m, R.id.my_name)));
        final PersonInfoActivity again = start(PersonInfoActivity.class, null);
        waitUntil(() -> "小张".equals(text(again, R.id.et_nickname)));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        final String mobile = loggedInAsNewUser();
        final MainActivity m = start(MainActivity.class, null);
        click(m, R.id.tab_mine);
        waitUntil(() -> mobile.equals(text(m, R.id.my_name)));
        click(m, R.id.my_head);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = find(sheet.getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);   // 相册
        ShadowActivity.IntentForResult picker = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        byte[] picture = new byte[3000];
        Arrays.fill(picture, (byte) 7);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        shadowOf(m).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil(() -> !thumbnail(mobile).isEmpty());
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(thumbnail(mobile)).build()).execute()) {
            assertArrayEquals(picture, r.body().bytes());
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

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
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url("http://data.app.example/app/profile/get?username=" + mobile).build()).execute()) {
            JsonObject data = new JsonParser().parse(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("result").getAsJsonObject("data");
            return data.get("thumbnail").getAsString();
        }
    }

    /** Saves the login of an account made through the cloud's own register call; the gateway login stays. */
    private static String loggedInAsNewUser() throws Exception {
        String mobile = String.format("137%08d", SERIAL.incrementAndGet() % 100000000);
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url("http://customer.product.example/site/i-send-code")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        http.newCall(new Request.Builder().url("http://customer.product.example/site/i-register")
                .post(new FormBody.Builder().add("mobile", mobile).add("smsVerifyCode", CloudServer.lastCode(mobile))
                        .add("password", "abc123").build()).build()).execute().close();
        loggedIn();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("username", mobile).putString("password", "abc123").commit();
        return mobile;
    }
}
