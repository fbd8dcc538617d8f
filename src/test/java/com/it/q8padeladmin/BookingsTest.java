/*
 * Tests of the bookings list on the home tab and of the booking detail reached by tapping a row.
 * They run against stub server data that a test may edit before signing in. The bookings helper
 * waits until the list's adapter has rows, so later row lookups don't race the load. Replacing a
 * player goes through an edit dialog: the pick is saved in the stub and then read back into the
 * detail.
 */
package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.fragment.MyBookingDetail;
import com.it.q8padeladmin.fragment.MyFieldFragment;

import org.junit.Test;

public class BookingsTest extends AppHarness {

    /**
     * This waits for a non-empty adapter, so a test that empties the stub's bookings reads the
     * screen directly instead, since the condition could not be met.
     */
    private static RecyclerView bookings(MainActivity main) {
        RecyclerView list = current(main).getView().findViewById(R.id.rv_reservation);
        waitUntil("bookings listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void bookingsTabListsTheBookingsOfTheGrounds() throws Exception {
        MainActivity main = signIn();
        RecyclerView list = bookings(main);
        // The stub holds two bookings, and row 1 is the second one, on Court Two.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row views exist only after layout, so the holder can be null just after the adapter
        // fills.
        waitUntil("row laid out", () -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Court Two", text(row, R.id.tv_name));
        assertEquals("Hawally, Block 3", text(row, R.id.tv_location));
        assertEquals("Padel", text(row, R.id.tv_games));
        assertEquals("12/21/2026", text(row, R.id.tv_date));
        assertEquals("05:00 PM - 06:30 PM", text(row, R.id.tv_time));
        assertEquals(View.GONE, current(main).getView().findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void noBookingsShowsTheErrorText() throws Exception {
        // Index 1 is removed before index 0 so that both indices still exist. Removing 0 first
        // would leave one element, and remove(1) would then be out of range.
        stub.data().getAsJsonArray("bookings").remove(1);
        stub.data().getAsJsonArray("bookings").remove(0);
        MainActivity main = signIn();
        View screen = current(main).getView();
        // With no bookings, the error text is shown in place of the list.
        waitUntil("error text", () -> screen.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv_reservation).getVisibility());
    }

    @Test
    public void tappingABookingOpensItsDetail() throws Exception {
        MainActivity main = signIn();
        tapRow(bookings(main), 0);
        waitForFragment(main, MyBookingDetail.class);
        View detail = current(main).getView();
        waitUntil("detail loaded", () -> text(detail, R.id.tv_name).equals("Court One"));
        assertEquals("Salmiya, Block 10", text(detail, R.id.tv_address));
        assertEquals("Ali Hassan", text(detail, R.id.tv_name_one));
        assertEquals("Sara Khalid", text(detail, R.id.tv_name_two));
        assertEquals("Omar Saleh", text(detail, R.id.tv_name_three));
        assertEquals("Noor Fahad", text(detail, R.id.tv_name_four));
        // The detail hides the bottom navigation bar.
        assertEquals(View.GONE, main.findViewById(R.id.home_bottom_navigation_view).getVisibility());
        // Back returns to the bookings tab.
        main.onBackPressed();
        waitForFragment(main, MyFieldFragment.class);
    }

    @Test
    public void replacingAPlayerSavesItAndReloadsTheDetail() throws Exception {
        MainActivity main = signIn();
        tapRow(bookings(main), 0);
        waitForFragment(main, MyBookingDetail.class);
        View detail = current(main).getView();
        waitUntil("detail loaded", () -> text(detail, R.id.tv_name_three).equals("Omar Saleh"));
        click(detail, R.id.edit_three);
        Dialog edit = latestDialog();
        click(edit.getWindow().getDecorView(), R.id.actv);
        // Index 4 in the pick list is Yousef Nasser, as the next assertion confirms.
        pickInDialog(4);
        assertEquals("Yousef Nasser", text(edit.getWindow().getDecorView(), R.id.actv));
        click(edit.getWindow().getDecorView(), R.id.tv_ok);
        waitUntil("detail reloaded", () -> text(detail, R.id.tv_name_three).equals("Yousef Nasser"));
        // edit_three maps to index 2 of the players array, which now holds "5", the id of the
        // picked player.
        assertEquals("5", stub.data().getAsJsonArray("bookings").get(0).getAsJsonObject()
                .getAsJsonArray("players").get(2).getAsString());
    }

    @Test
    public void okWithNobodyPickedAsksForAPlayer() throws Exception {
        MainActivity main = signIn();
        tapRow(bookings(main), 0);
        waitForFragment(main, MyBookingDetail.class);
        View detail = current(main).getView();
        waitUntil("detail loaded", () -> text(detail, R.id.tv_name).equals("Court One"));
        click(detail, R.id.edit_one);
        Dialog edit = latestDialog();
        // OK is pressed without choosing anyone from the list.
        click(edit.getWindow().getDecorView(), R.id.tv_ok);
        assertEquals(string(R.string.please_select_name_first), validationMessage());
        // The dialog stays open after the validation message.
        assertTrue(edit.isShowing());
        // The first player's id is still "1", so nothing was saved.
        assertEquals("1", stub.data().getAsJsonArray("bookings").get(0).getAsJsonObject()
                .getAsJsonArray("players").get(0).getAsString());
    }
}
