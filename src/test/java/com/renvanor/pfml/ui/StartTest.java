/*
 * Starts SplashActivity with and without a saved login and checks which activity it asks to start:
 * MainActivity when loggedIn ran first, LoginActivity otherwise.
 */
package com.renvanor.pfml.ui;

import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.LoginActivity;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {
    @Test
    public void savedLoginGoesToMain() throws Exception {
        loggedIn();
        start(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void noSavedLoginGoesToLogin() throws Exception {
        start(SplashActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}
