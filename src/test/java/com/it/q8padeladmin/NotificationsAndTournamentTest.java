/*
 * Tests of the notifications tab and the tournament screen against stub data. The admin from
 * signIn() has one notification, while the second admin signed in here has none and sees the error
 * text. The tournament shows its date and time unless the stub marks it as not visible; in that
 * case the error text replaces the main block.
 */
package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.fragment.MyFieldFragment;
import com.it.q8padeladmin.fragment.MyNotification;
import com.it.q8padeladmin.fragment.TeamEventFragment;

import org.junit.Test;

public class NotificationsAndTournamentTest extends AppHarness {

    @Test
    public void theNotificationsTabListsTheAdminsNotifications() throws Exception {
        MainActivity main = signIn();
        click(main.getWindow().getDecorView(), R.id.nav_notification);
        waitForFragment(main, MyNotification.class);
        RecyclerView list = current(main).getView().findViewById(R.id.rv_list);
        // The list gets its adapter only once the reply is in.
        waitUntil("notifications", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        waitUntil("row", () -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Court One was booked for 12/20/2026", text(row, R.id.tv_name));
        assertEquals("2026-12-15 10:00", text(row, R.id.tv_time));
    }

    @Test
    public void anAdminWithoutNotificationsSeesTheErrorText() throws Exception {
        // A different admin, who has no notifications in the stub.
        MainActivity main = signIn("55509876", "2");
        click(main.getWindow().getDecorView(), R.id.nav_notification);
        waitForFragment(main, MyNotification.class);
        View screen = current(main).getView();
        waitUntil("error text", () -> screen.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void theTournamentTabShowsItsDateAndTimeAndBackGoesHome() throws Exception {
        MainActivity main = signIn();
        click(main.getWindow().getDecorView(), R.id.nav_tournament);
        waitForFragment(main, TeamEventFragment.class);
        View screen = current(main).getView();
        // ll_main becomes visible only after the tournament loads, so the test waits on it.
        waitUntil("tournament", () -> screen.findViewById(R.id.ll_main).getVisibility() == View.VISIBLE);
        assertEquals("01/15/2027", text(screen, R.id.tv_date));
        assertEquals("04:00 PM", text(screen, R.id.tv_time));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_error).getVisibility());
        // The back arrow returns to the home tab.
        click(screen, R.id.iv_back);
        waitForFragment(main, MyFieldFragment.class);
    }

    @Test
    public void aHiddenTournamentShowsTheErrorText() throws Exception {
        // The flag is changed before signIn so that the first load already sees it.
        stub.data().getAsJsonObject("tournament").addProperty("tournament_is_visible", false);
        MainActivity main = signIn();
        click(main.getWindow().getDecorView(), R.id.nav_tournament);
        waitForFragment(main, TeamEventFragment.class);
        View screen = current(main).getView();
        waitUntil("error text", () -> screen.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_main).getVisibility());
    }
}
