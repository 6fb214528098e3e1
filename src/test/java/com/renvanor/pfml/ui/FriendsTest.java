/*
 * Covers the friend features under Robolectric: the friend tab on the home screen, search and
 * invite on the add screen, answering requests, and the friends' feed web page. Tests that change
 * friend data log in through the login screen with their own numbers. The tab and feed tests use
 * AppTest's loggedIn account instead. Rows are found by a recursive search for a TextView with the
 * exact text. Results are confirmed by polling toasts, status labels or preferences with
 * waitUntil.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.AddFriendActivity;
import com.renvanor.pfml.ui.activity.FriendApplyActivity;
import com.renvanor.pfml.ui.activity.FriendDynamicActivity;
import com.renvanor.pfml.ui.activity.LoginActivity;
import com.renvanor.pfml.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends AppTest {
    /**
     * Base of the feed page URL; the user's phone number is appended to it.
     */
    private static final String FEED = "http://product.server.example/ChartsView/index.php?username=";

    /** The 好友 tab lists the account's friends and opens requests, add friend and the friends' feed. */
    @Test
    public void friendTabListsFriendsAndOpensItsScreens() throws Exception {
        loggedIn();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_friend);
        // The tab's list fills later, so the test waits for a known friend's row before pressing
        // the tab's other entries.
        waitForRow(main, R.id.friend_list, "13800000001");
        click(main, R.id.layout_friend_apply);
        assertEquals(FriendApplyActivity.class.getName(), nextStarted());
        click(main, R.id.right_text);
        assertEquals(AddFriendActivity.class.getName(), nextStarted());
        click(main, R.id.layout_friend_dynamic);
        assertEquals(FriendDynamicActivity.class.getName(), nextStarted());
    }

    /** A found user gets an invitation: the toast shows, the row waits, the invitee sees the request. */
    @Test
    public void searchAndInvite() throws Exception {
        logIn("13900001001");
        AddFriendActivity add = start(AddFriendActivity.class, null);
        type(add, R.id.et_phone, "13900001002");
        click(add, R.id.search);
        View row = waitForRow(add, R.id.editListView, "13900001002");
        // Reset right before the click, so the wait below only sees the invitation's toast.
        ShadowToast.reset();
        assertTrue(row.findViewById(R.id.friend_accept).performClick());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("", toastText());
        // The row's own button must switch to the pending label once the invitation is answered.
        assertEquals("待确认", ((TextView) row.findViewById(R.id.friend_accept)).getText().toString());

        // Logging in as the invitee shows that the request reached the other account, listed under
        // the inviter's number.
        logIn("13900001002");
        waitForRow(start(FriendApplyActivity.class, null), R.id.rc_family, "13900001001");
    }

    @Test
    public void searchWithoutNumberOrMatchSaysSo() throws Exception {
        logIn("13900001001");
        AddFriendActivity add = start(AddFriendActivity.class, null);
        // With an empty number the toast appears at once, without waiting. An unknown number gets
        // its toast only after the reply arrives, hence the poll below.
        click(add, R.id.search);
        assertEquals("请输入手机号查找", toastText());
        // Clears the first toast so it cannot be taken for the no-result one.
        ShadowToast.reset();
        type(add, R.id.et_phone, "13999999999");
        click(add, R.id.search);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("无搜索结果", toastText());
    }

    /** Both seeded requests are answered: one accepted, one ignored, as the stand-in confirms. */
    @Test
    public void acceptAndIgnoreRequests() throws Exception {
        logIn("13900001003");
        FriendApplyActivity apply = start(FriendApplyActivity.class, null);
        final View accept = waitForRow(apply, R.id.rc_family, "13900001004");
        final View ignore = waitForRow(apply, R.id.rc_family, "13900001005");
        // Both answers are sent before waiting, so their replies may arrive in either order. The
        // poll ends only once both status labels have changed.
        assertTrue(accept.findViewById(R.id.friend_accept).performClick());
        assertTrue(ignore.findViewById(R.id.friend_reject).performClick());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(accept, R.id.friend_status).equals("已接受") && text(ignore, R.id.friend_status).equals("已忽略");
            }
        });
        // After answering, the pressed button is set to INVISIBLE rather than GONE, so it keeps
        // its space in the row.
        assertEquals(View.INVISIBLE, accept.findViewById(R.id.friend_accept).getVisibility());
        assertEquals(View.INVISIBLE, ignore.findViewById(R.id.friend_reject).getVisibility());
    }

    /** The feed page opens for the user, and any link in it leads back to that page. */
    @Test
    public void feedLoadsTheUsersPageAndKeepsLinksOnIt() throws Exception {
        loggedIn();
        FriendDynamicActivity feed = start(FriendDynamicActivity.class, null);
        // The id names a container, and the test takes its first child as the WebView.
        WebView web = (WebView) ((ViewGroup) feed.findViewById(R.id.webview)).getChildAt(0);
        assertEquals(FEED + PHONE, shadowOf(web).getLastLoadedUrl());
        // built from the asked user's readings: the seeded account's newest weight, none for a user without any
        assertTrue(fetch(FEED + PHONE).contains(LocalDate.now() + " 07:00 体重 65.6kg"));
        assertFalse(fetch(FEED + "13800000003").contains("体重"));
        web.loadUrl("http://product.server.example/elsewhere");
        // A true result means the client handles the link itself. The last loaded URL must then be
        // the user's feed again, not the link.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://product.server.example/elsewhere"));
        assertEquals(FEED + PHONE, shadowOf(web).getLastLoadedUrl());
    }

    /** Logs in through the login screen, which saves the account's prefs. */
    private static void logIn(final String mobile) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_login_password, PASSWORD);
        click(login, R.id.button_login);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return mobile.equals(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                        .getString("username", null));
            }
        });
        // Drains every activity the login started, so later nextStarted checks only see the test's
        // own starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * The list is looked up once. The Callable polls its children until one holds the text, and
     * then they are searched again to return that row.
     */
    private static View waitForRow(Activity activity, int listId, final String text) throws Exception {
        final ViewGroup list = (ViewGroup) activity.findViewById(listId);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return row(list, text) != null;
            }
        });
        return row(list, text);
    }

    /**
     * Returns the first direct child whose subtree holds the text, or null.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search: a TextView with exactly the text matches, and a ViewGroup matches if any
     * descendant does. For example, a row holding a layout that holds a TextView "13800000001"
     * matches that number.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        // Reads the latest toast's view as a TextView. Callers reset toasts and wait for a new one
        // before calling this.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
