package com.renvanor.pfml.ui;

import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.ChangePassWordActivity;
import com.renvanor.pfml.ui.activity.ForgetPassWordActivity;
import com.renvanor.pfml.ui.activity.LoginActivity;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.RegisterCompleteActivity;
import com.renvanor.pfml.ui.activity.RegisterUserActivity;
import com.renvanor.pfml.ui.activity.SettingActivity;
import com.renvanor.pfml.ui.activity.SplashActivity;
import com.renvanor.pfml.ui.activity.ZhuCeXieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.CloudServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log-in, auto-login, registration, the terms page, password reset and password change. */
public class AccountTest extends AppTest {
    private static final String AGREEMENT = "http://www.appvendor.example/protocols/index.html";
    /**
     * Seeded from nanoTime modulo 1000000 so each run starts at a different number, then
     * incremented per call; a seed of 421337 makes the first freshPhone 13900421338.
     */
    private static final AtomicInteger SERIAL = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        // Uses the fixed PHONE and PASSWORD account from AppTest, so no registration is needed
        // first.
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_login_phone, PHONE);
        type(a, R.id.et_login_password, PASSWORD);
        click(a, R.id.button_login);
        // nextStarted waits for MainActivity, so the login reply has been handled before the saved
        // preferences are checked.
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(prefs().getBoolean("islogin", false));
        // owonusername is checked apart from islogin because the app saves both on login.
        assertEquals(PHONE, prefs().getString("owonusername", null));
    }

    @Test
    public void logInRefusesEmptyFieldsAndWrongPassword() throws Exception {
        LoginActivity a = start(LoginActivity.class, null);
        // The empty-field checks toast at once, so they are asserted without waiting; only the
        // wrong password needs the server's reply.
        click(a, R.id.button_login);
        assertEquals("请输入用户名", toastText());
        type(a, R.id.et_login_phone, PHONE);
        click(a, R.id.button_login);
        assertEquals("请输入密码", toastText());
        type(a, R.id.et_login_password, "654321");
        click(a, R.id.button_login);
        waitUntil(() -> "密码错误".equals(toastText()));
        // A refused login must start no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void savedLoginTheCloudRefusesGoesToLogin() throws Exception {
        // A saved login with a wrong password makes SplashActivity try it with the cloud, which
        // refuses, so it routes to LoginActivity with the refusal toast.
        prefs().edit().putString("username", PHONE).putString("password", "654321").putBoolean("islogin", true).commit();
        start(SplashActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals("密码错误", toastText());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // The full path: number, then code, then password, then the completion screen, then a
        // login with the new number already filled in.
        click(start(LoginActivity.class, null), R.id.register_user);
        assertEquals(RegisterUserActivity.class.getName(), nextStarted());
        final RegisterUserActivity a = start(RegisterUserActivity.class, null);
        final String mobile = freshPhone();
        type(a, R.id.et_register, mobile);
        click(a, R.id.button_confirm);
        // The first confirm sends the number; the reply showing it in register_title2 marks the
        // code step.
        waitUntil(() -> mobile.equals(text(a, R.id.register_title2)));
        type(a, R.id.et_register, CloudServer.lastCode(mobile));
        click(a, R.id.button_confirm);
        // Layout_psd becoming visible marks the password step.
        waitUntil(() -> shown(a, R.id.Layout_psd));
        type(a, R.id.et_password, "abc12345");
        type(a, R.id.et_password_again, "abc12345");
        click(a, R.id.button_confirm);
        assertEquals(RegisterCompleteActivity.class.getName(), nextStarted());
        click(start(RegisterCompleteActivity.class, null), R.id.button_login);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        LoginActivity login = start(LoginActivity.class, null);
        // Neither field is typed on this screen, so the login below relies on what the
        // registration left filled in.
        assertEquals(mobile, text(login, R.id.et_login_phone));
        click(login, R.id.button_login);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void registerRefusesUsedPhoneAndWrongCode() throws Exception {
        final RegisterUserActivity a = start(RegisterUserActivity.class, null);
        // PHONE already has an account, so the cloud refuses to send a code for it.
        type(a, R.id.et_register, PHONE);
        click(a, R.id.button_confirm);
        waitUntil(() -> "该手机号已注册".equals(toastText()));
        final String mobile = freshPhone();
        type(a, R.id.et_register, mobile);
        click(a, R.id.button_confirm);
        waitUntil(() -> mobile.equals(text(a, R.id.register_title2)));
        // Picks a code sure to differ from the issued one: 000000, unless that was the one issued,
        // then 111111.
        type(a, R.id.et_register, "000000".equals(CloudServer.lastCode(mobile)) ? "111111" : "000000");
        click(a, R.id.button_confirm);
        waitUntil(() -> "验证码错误".equals(toastText()));
        // A wrong code must keep the password step hidden.
        assertFalse(shown(a, R.id.Layout_psd));
    }

    @Test
    public void termsPageKeepsLinksOnIt() throws Exception {
        click(start(RegisterUserActivity.class, null), R.id.user_agreement);
        assertEquals(ZhuCeXieYiActivity.class.getName(), nextStarted());
        ZhuCeXieYiActivity a = start(ZhuCeXieYiActivity.class, null);
        // The screen places its WebView inside the R.id.webview container, so the page is that
        // container's first child.
        WebView page = (WebView) ((ViewGroup) a.findViewById(R.id.webview)).getChildAt(0);
        assertEquals(AGREEMENT, shadowOf(page).getLastLoadedUrl());
        assertTrue(fetch(AGREEMENT).contains("用户协议"));
        // the page's engine asks the client before it follows a link
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page, "http://www.appvendor.example/about.html"));
        // The override returns true and the loaded URL stays AGREEMENT, so the tapped link is not
        // followed.
        assertEquals(AGREEMENT, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void forgottenPasswordIsResetWithCode() throws Exception {
        // newUser makes the account directly over HTTP, so this test starts at the reset screen
        // with a known old password.
        String mobile = newUser("old123");
        click(start(LoginActivity.class, null), R.id.forget_psd);
        assertEquals(ForgetPassWordActivity.class.getName(), nextStarted());
        final ForgetPassWordActivity a = start(ForgetPassWordActivity.class, null);
        type(a, R.id.et_login_phone, mobile);
        click(a, R.id.get_verifycode);
        // The button text ending in s means the code was sent and the countdown is running; only
        // then does lastCode hold the code.
        waitUntil(() -> text(a, R.id.get_verifycode).endsWith("s"));
        type(a, R.id.et_verify_code, CloudServer.lastCode(mobile));
        type(a, R.id.et_login_password, "new123");
        click(a, R.id.button_confirm);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals("密码重置成功", toastText());
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_login_password, "new123");
        click(login, R.id.button_login);
        // Logging in with the new password proves the reset reached the cloud.
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void resentCodeLeavesNoCountdownBehind() throws Exception {
        // Built through a controller rather than start so the screen can be closed at the end.
        ActivityController<ForgetPassWordActivity> c = Robolectric.buildActivity(ForgetPassWordActivity.class).setup();
        final ForgetPassWordActivity a = c.get();
        final View button = a.findViewById(R.id.get_verifycode);
        type(a, R.id.et_login_phone, freshPhone());
        click(a, R.id.get_verifycode);
        waitUntil(() -> text(a, R.id.get_verifycode).endsWith("s"));
        // The test expects the countdown to be over within 61 seconds of looper time, leaving the
        // button at 重新发送.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(a, R.id.get_verifycode));
        // The current listener is kept so the wait below can tell when a new one replaces it.
        final View.OnClickListener before = shadowOf(button).getOnClickListener();
        click(a, R.id.get_verifycode);
        // the reply hands the button a new listener with its countdown
        waitUntil(() -> shadowOf(button).getOnClickListener() != before);
        assertTrue(text(a, R.id.get_verifycode).endsWith("s"));
        // Closed while the new countdown still runs; the following idle must not throw.
        close(c);
        // a countdown still running would end on the screen's released button
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndLogsOut() throws Exception {
        // newUser makes the account; the saved login then lets SettingActivity open as for that
        // user.
        String mobile = newUser("old123");
        prefs().edit().putString("username", mobile).putString("password", "old123").putBoolean("islogin", true).commit();
        click(start(SettingActivity.class, null), R.id.layout_change_psd);
        assertEquals(ChangePassWordActivity.class.getName(), nextStarted());
        ChangePassWordActivity a = start(ChangePassWordActivity.class, null);
        type(a, R.id.et_old_psd, "wrong1");
        type(a, R.id.et_new_psd, "new123");
        // Mismatched new passwords are refused at once with a toast, before anything is sent.
        type(a, R.id.et_psd_again, "new124");
        click(a, R.id.button_confirm);
        assertEquals("两次密码不一致", toastText());
        type(a, R.id.et_psd_again, "new123");
        click(a, R.id.button_confirm);
        // A wrong old password is refused by the cloud, so this toast needs a wait.
        waitUntil(() -> "原密码错误".equals(toastText()));
        type(a, R.id.et_old_psd, "old123");
        click(a, R.id.button_confirm);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals("修改成功,请重新登录", toastText());
        // The saved password is cleared to "" after a change, so the next start asks for a login.
        assertEquals("", prefs().getString("password", null));
        // The change screen finishes itself once it hands over to login.
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachEyeShowsItsOwnPasswordField() {
        ChangePassWordActivity a = start(ChangePassWordActivity.class, null);
        // Both eyes are clicked before either field is checked; if both acted on one field it
        // would flip back to hidden and an assert would fail.
        click(a, R.id.iv_old_password);
        click(a, R.id.iv_new_password);
        // Visible means the text class with the visible-password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) a.findViewById(R.id.et_new_psd)).getInputType());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) a.findViewById(R.id.et_old_psd)).getInputType());
    }

    private static android.content.SharedPreferences prefs() {
        // The default preferences, the same store loggedIn and the app's login write.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, a Toasty one (a TextView) or a plain one. */
    private static String toastText() {
        // With no toast yet this returns null, so the equals checks in waitUntil stay false
        // instead of throwing.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A TextView as the toast's view marks a Toasty toast; any other toast is read through
        // ShadowToast.
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A mobile number no account has. */
    private static String freshPhone() {
        // Modulo 100000000 keeps the counter to eight digits, which %08d pads with zeros: 42
        // becomes 13900000042.
        return String.format("139%08d", SERIAL.incrementAndGet() % 100000000);
    }

    /** An account made through the cloud's own register call, as the register screen makes it. */
    private static String newUser(String password) throws Exception {
        String mobile = freshPhone();
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url("http://customer.product.example/site/i-send-code")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        http.newCall(new Request.Builder().url("http://customer.product.example/site/i-register")
                .post(new FormBody.Builder().add("mobile", mobile).add("smsVerifyCode", CloudServer.lastCode(mobile))
                        .add("password", password).build()).build()).execute().close();
        // The returned number now has an account with the given password.
        return mobile;
    }
}
