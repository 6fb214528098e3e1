/*
 * Checks the settings screen and the screens its rows lead to. start builds an activity, and
 * nextStarted names the activity that the last click asked to start, which is then built on its
 * own. Results are read from view text, toast text, the cache directory and the default shared
 * preferences. The two private helpers read text from a view by id and from the latest toast.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.FeedBackActivity;
import com.renvanor.pfml.ui.activity.LoginActivity;
import com.renvanor.pfml.ui.activity.PhoneGWActivity;
import com.renvanor.pfml.ui.activity.SettingActivity;
import com.renvanor.pfml.ui.activity.UpdateVersionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The settings screen and the screens it opens: cache, version check, feedback, about, log out. */
public class SettingsTest extends AppTest {

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // A 4096-byte file in the cache directory, written before the screen is built, so the size
        // shown at creation cannot be the empty-cache text.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity a = start(SettingActivity.class, null);
        assertNotEquals("当前缓存容量：0K", text(a, R.id.cache_size));
        click(a, R.id.layout_clear_cache);
        // Clearing updates the label and shows the toast at once, with no wait, and it deletes the
        // file itself.
        assertEquals("当前缓存容量：0K", text(a, R.id.cache_size));
        assertEquals("清除成功！", toastText());
        assertFalse(cached.exists());
    }

    @Test
    public void versionCheckAnswers() throws Exception {
        click(start(SettingActivity.class, null), R.id.layout_update_version);
        assertEquals(UpdateVersionActivity.class.getName(), nextStarted());
        UpdateVersionActivity a = start(UpdateVersionActivity.class, null);
        click(a, R.id.version_check);
        // The version check's toast may come later, so it is polled rather than read once.
        waitUntil(() -> "已是最新版本!".equals(toastText()));
    }

    @Test
    public void feedbackNeedsAContactAndIsSent() throws Exception {
        click(start(SettingActivity.class, null), R.id.layout_feedback);
        assertEquals(FeedBackActivity.class.getName(), nextStarted());
        final FeedBackActivity a = start(FeedBackActivity.class, null);
        type(a, R.id.feedback_content, "温度曲线打不开");
        // 13800 is rejected at once with a toast; the e-mail address is accepted, and the send is
        // awaited until the success layout shows, the form is hidden and the title changes.
        type(a, R.id.feedback_contact, "13800");
        click(a, R.id.feedback_confirm);
        assertEquals("请输入正确的联系方式", toastText());
        type(a, R.id.feedback_contact, "user@mail.example.com");
        click(a, R.id.feedback_confirm);
        waitUntil(() -> shown(a, R.id.feedback_layout_ok));
        assertFalse(shown(a, R.id.feedback_layout));
        assertEquals("反馈成功", text(a, R.id.toolBar_title));
    }

    @Test
    public void aboutShowsTheGatewayAccount() throws Exception {
        loggedIn();
        click(start(SettingActivity.class, null), R.id.layout_about_mine);
        assertEquals(PhoneGWActivity.class.getName(), nextStarted());
        // The label is a fixed prefix, one space and the PHONE constant.
        assertEquals("智能网关账号 " + PHONE, text(start(PhoneGWActivity.class, null), R.id.tv_gateway));
    }

    @Test
    public void logOutGoesToLoginAndEndsTheAutoLogin() throws Exception {
        loggedIn();
        SettingActivity a = start(SettingActivity.class, null);
        click(a, R.id.layout_login_out);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // Logging out must start the login screen, finish the settings screen and store islogin as
        // false; the default of true makes a missing key fail as well.
        assertTrue(a.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("islogin", true));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, a Toasty one (a TextView) or a plain one. */
    private static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
