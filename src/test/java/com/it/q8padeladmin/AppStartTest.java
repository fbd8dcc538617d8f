/*
 * Robolectric tests of the launch path, which depends on the session stored in AppSession. With
 * nothing stored, the splash fragment gives way to the sign-in fragment inside the same activity.
 * With a user and the login flag saved, the splash starts MainActivity and finishes itself. Each
 * test arranges the session before it calls launch().
 */
package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.fragment.LoginFragment;
import com.it.q8padeladmin.fragment.MyFieldFragment;
import com.it.q8padeladmin.fragment.SplashFragment;
import com.it.q8padeladmin.network.response.UserLoginInfo;
import com.it.q8padeladmin.util.AppSession;

import org.junit.Test;

public class AppStartTest extends AppHarness {

    @Test
    public void withNobodySignedInTheSplashMovesOnToSignIn() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(current((FragmentActivity) splash) instanceof SplashFragment);
        waitForFragment((FragmentActivity) splash, LoginFragment.class);
        // No activity is started, so sign-in takes place within the splash activity.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withASignedInAdminStoredTheSplashOpensMainActivity() throws Exception {
        // The user and the login flag are both set before launching.
        AppSession session = AppSession.getInstance(RuntimeEnvironment.getApplication());
        UserLoginInfo admin = new UserLoginInfo();
        admin.setUserId(ADMIN_ID);
        session.setUser(admin);
        session.setLogin(true);
        Activity splash = launch();
        // The start happens after some delay, so the test polls for it instead of checking once.
        waitUntil("MainActivity started", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = follow(splash);
        assertTrue(splash.isFinishing());
        assertTrue(current(main) instanceof MyFieldFragment);
    }
}
