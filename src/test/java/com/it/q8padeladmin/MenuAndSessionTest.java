/*
 * Tests of navigation from the More screen and the bottom bar, of both ways a session ends, and of
 * layout that depends on language. openMore and menuOpens wrap a click followed by a wait, so each
 * step waits for its fragment before the next click. backToSignIn checks the end shared by logout
 * and by an ended session. MainActivity starts SplashActivity with the INVALID_TOCKEN extra and
 * finishes. The splash then lands on LoginFragment, and AppSession holds neither the login flag
 * nor a user.
 */
package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.fragment.LoginFragment;
import com.it.q8padeladmin.fragment.MoreFragment;
import com.it.q8padeladmin.fragment.MyFieldFragment;
import com.it.q8padeladmin.fragment.MyNotification;
import com.it.q8padeladmin.fragment.MyRequestFragment;
import com.it.q8padeladmin.fragment.TeamEventFragment;
import com.it.q8padeladmin.util.AppSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuAndSessionTest extends AppHarness {

    private static void openMore(MainActivity main) {
        // The side-menu tab is looked up from the decor view, since it sits in the activity's
        // bottom bar rather than in the current fragment.
        click(main.getWindow().getDecorView(), R.id.nav_side_menu);
        waitForFragment(main, MoreFragment.class);
    }

    private static void menuOpens(MainActivity main, int entry, Class<? extends Fragment> screen) {
        click(current(main).getView(), entry);
        waitForFragment(main, screen);
    }

    /** After the session was cleared the app is back on its sign-in screen. */
    private static void backToSignIn(MainActivity main) throws Exception {
        // The splash is started after a reply arrives, so the test polls for it.
        waitUntil("splash started", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).peekNextStartedActivity();
        // The extra's value is the same string as its key.
        assertEquals("INVALID_TOCKEN", next.getStringExtra("INVALID_TOCKEN"));
        FragmentActivity splash = follow(main);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(main.isFinishing());
        // Lets the splash run its fragment transaction before the current fragment is read.
        idle();
        assertTrue(current(splash) instanceof LoginFragment);
        AppSession session = AppSession.getInstance(main);
        assertFalse(session.getLogin());
        assertNull(session.getUser());
    }

    @Test
    public void theMoreMenuOpensEachScreenAndItsLogoGoesHome() throws Exception {
        MainActivity main = signIn();
        openMore(main);
        menuOpens(main, R.id.ll_tournament, TeamEventFragment.class);
        main.onBackPressed();
        waitForFragment(main, MoreFragment.class);
        menuOpens(main, R.id.ll_request, MyRequestFragment.class);
        main.onBackPressed();
        waitForFragment(main, MoreFragment.class);
        menuOpens(main, R.id.ll_notification, MyNotification.class);
        click(main.getWindow().getDecorView(), R.id.nav_home);
        waitForFragment(main, MyFieldFragment.class);
        // The booking entry, the logo and the back arrow each lead home. More is reopened for each
        // one because every entry leaves it.
        for (int entry : new int[]{R.id.ll_booking, R.id.iv_logo, R.id.iv_back}) {
            openMore(main);
            menuOpens(main, entry, MyFieldFragment.class);
        }
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToSignIn() throws Exception {
        MainActivity main = signIn();
        openMore(main);
        click(current(main).getView(), R.id.ll_logout);
        backToSignIn(main);
    }

    @Test
    public void anEndedSessionReturnsToSignIn() throws Exception {
        MainActivity main = signIn();
        // The reset makes the next request, sent from the notifications tab, end on the signed-out
        // path that backToSignIn checks.
        stub.reset();
        click(main.getWindow().getDecorView(), R.id.nav_notification);
        backToSignIn(main);
    }

    @Test
    public void theBottomBarHighlightsTheSelectedTab() throws Exception {
        MainActivity main = signIn();
        int selected = ContextCompat.getColor(main, R.color.btn_color);
        int other = ContextCompat.getColor(main, R.color.nav_text_color);
        int[] labels = {R.id.tv_home, R.id.tv_activity, R.id.tv_friends, R.id.tv_side_menu};
        int[] tabs = {R.id.nav_home, R.id.nav_tournament, R.id.nav_notification, R.id.nav_side_menu};
        // The tabs are clicked in the order 1, 2, 3, 0, so home comes last and the switch back to
        // it is covered too.
        int[] order = {1, 2, 3, 0};
        View bar = main.findViewById(R.id.home_bottom_navigation_view);
        // Step -1 only checks the starting state, where the home tab (0) is selected without any
        // click.
        for (int step = -1; step < order.length; step++) {
            int tab = step < 0 ? 0 : order[step];
            if (step >= 0) {
                click(bar, tabs[tab]);
                idle();
            }
            for (int i = 0; i < labels.length; i++) {
                // Only the chosen tab's label uses btn_color, and every other label uses
                // nav_text_color. At step 0, for example, tab is 1, so label 1 is selected and
                // labels 0, 2 and 3 are not.
                assertEquals("tab " + tab + " label " + i, i == tab ? selected : other,
                        ((TextView) bar.findViewById(labels[i])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void backWithNoScreenShownLeavesTheApp() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("LANGUAGE_CHANGE", "en");
        // A second MainActivity started with the LANGUAGE_CHANGE extra shows no fragment, as the
        // next assertion checks.
        MainActivity main = start(intent);
        assertNull(current(main));
        main.onBackPressed();
        // With no fragment shown, back finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSavedArabicGivesRightToLeftAndTheArabicFields() throws Exception {
        // The language is saved before signIn so that the activity starts in Arabic.
        saveLanguage("ar");
        MainActivity main = signIn();
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.findViewById(R.id.ll_main_view).getLayoutDirection());
        RecyclerView list = current(main).getView().findViewById(R.id.rv_reservation);
        waitUntil("row", () -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("الملعب الأول", text(row, R.id.tv_name));
        assertEquals("السالمية، قطعة 10", text(row, R.id.tv_location));
        assertEquals("بادل", text(row, R.id.tv_games));
    }
}
