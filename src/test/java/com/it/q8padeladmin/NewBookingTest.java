/*
 * Tests of the new-booking form on the home screen. They cover picking a ground, date, time and
 * players through dialogs, the order of the validation messages, what the stub server stores, a
 * refused double booking, and the date picker's range. The fields main, screen and form are set by
 * openForm, which every test calls first, and the other helpers read them. book() clears the toast
 * record before submitting, so its wait ends only on the answer to this submission; it then waits
 * for the dialog shown during the reload to close.
 */
package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.it.q8padeladmin.activity.MainActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class NewBookingTest extends AppHarness {

    private MainActivity main;
    private View screen;
    /** The new-booking form: its ids also stand in the rows of the bookings list. */
    private View form;

    private void openForm() throws Exception {
        main = signIn();
        screen = current(main).getView();
        form = screen.findViewById(R.id.ll_new_request);
        // Tapping tv_friends opens the form; the wait that follows lets the dialog shown while the
        // form data loads close.
        click(screen, R.id.tv_friends);
        waitUntil("form data", () -> !latestDialog().isShowing());
    }

    private void pickGroundDateAndTime(int ground, int time) {
        click(form, R.id.tv_ground);
        pickInDialog(ground);
        click(form, R.id.tv_date);
        DatePickerDialog picker = datePicker();
        // Tomorrow falls inside the today-to-a-week-ahead range checked in
        // theDatePickerRunsFromTodayToAWeekAhead.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.onDayOfMonthSelected(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH),
                tomorrow.get(Calendar.DAY_OF_MONTH));
        // The chosen day only applies once OK is pressed.
        click(picker.getView(), R.id.mdtp_ok);
        click(form, R.id.tv_time);
        pickInDialog(time);
    }

    private DatePickerDialog datePicker() {
        // Idling first lets the picker fragment be added before it is looked up by tag.
        idle();
        return (DatePickerDialog) main.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
    }

    private static String tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar months start at zero, hence the +1, and nothing is zero-padded. For example,
        // the 5th of March 2027 gives "3/5/2027", the same text the form shows.
        return (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH) + "/" + day.get(Calendar.YEAR);
    }

    /** Taps the add control and returns the new player row at position. */
    private View addRow(int position) {
        RecyclerView rows = form.findViewById(R.id.rv_player);
        click(form, R.id.rl_add_player);
        // The new row appears only after the next layout pass.
        waitUntil("row added", () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject lastBooking() {
        JsonArray bookings = stub.data().getAsJsonArray("bookings");
        // A newly saved booking is appended at the end of the stub's array.
        return bookings.get(bookings.size() - 1).getAsJsonObject();
    }

    private void book() {
        ShadowToast.reset();
        click(form, R.id.btn_book_now);
        waitUntil("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        waitUntil("list reloaded", () -> !latestDialog().isShowing());
    }

    @Test
    public void bookingWithOnePlayerIsSavedAndTheListTabShows() throws Exception {
        openForm();
        // Ground index 1 is Court Two, and time index 2 is the 05:00 PM to 06:30 PM slot.
        pickGroundDateAndTime(1, 2);
        assertEquals("Court Two", text(form, R.id.tv_ground));
        assertEquals(tomorrow(), text(form, R.id.tv_date));
        assertEquals("05:00 PM To 06:30 PM", text(form, R.id.tv_time));
        click(form, R.id.tv_name_one);
        pickInDialog(2);
        assertEquals("Omar Saleh", text(form, R.id.tv_name_one));
        assertEquals("60010003", text(form, R.id.tv_phone_one));
        book();
        assertEquals("Booking confirmed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_reservation).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_new_request).getVisibility());
        JsonObject booking = lastBooking();
        // The pick indices start at zero and the stored ids at one here: ground index 1 becomes
        // "2" and time index 2 becomes "3".
        assertEquals("2", booking.get("ground_id").getAsString());
        assertEquals(tomorrow(), booking.get("booking_date").getAsString());
        assertEquals("3", booking.get("time_slot_id").getAsString());
        // Players are sent as four entries, with blanks for the empty places. Omar Saleh is id
        // "3".
        assertEquals("[\"3\",\"\",\"\",\"\"]", booking.get("players").toString());
        // The booking also added a notification, so the stub now holds two.
        assertEquals(2, stub.data().getAsJsonArray("notifications").size());
    }

    @Test
    public void bookingWithFourPlayersSendsEachRow() throws Exception {
        openForm();
        pickGroundDateAndTime(0, 0);
        click(form, R.id.tv_name_one);
        pickInDialog(0);
        // The first player plus three added rows makes four. Pick index position + 1 gives the
        // second to fourth players.
        for (int position = 0; position < 3; position++) {
            click(addRow(position), R.id.tv_name);
            pickInDialog(position + 1);
        }
        // Once the fourth player is set, the add control is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.rl_add_player).getVisibility());
        RecyclerView rows = form.findViewById(R.id.rv_player);
        assertEquals("Noor Fahad", text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.tv_name));
        book();
        assertEquals("Booking confirmed", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"1\",\"2\",\"3\",\"4\"]", lastBooking().get("players").toString());
    }

    @Test
    public void bookChecksGroundDateTimeAndPlayersInThatOrder() throws Exception {
        openForm();
        // Each press shows the first unmet check, in the order ground, date, time, players.
        click(form, R.id.btn_book_now);
        assertEquals(string(R.string.please_select_ground), validationMessage());
        click(form, R.id.tv_ground);
        pickInDialog(0);
        click(form, R.id.btn_book_now);
        assertEquals(string(R.string.please_select_date), validationMessage());
        click(form, R.id.tv_date);
        DatePickerDialog picker = datePicker();
        // Pressing OK on the picker's preselected day is enough to pass the date check.
        click(picker.getView(), R.id.mdtp_ok);
        click(form, R.id.btn_book_now);
        assertEquals(string(R.string.please_select_time), validationMessage());
        click(form, R.id.tv_time);
        pickInDialog(0);
        click(form, R.id.btn_book_now);
        // The first player is still missing.
        assertEquals(string(R.string.please_enter_name), validationMessage());
        click(addRow(0), R.id.tv_name);
        pickInDialog(1);
        click(form, R.id.btn_book_now);
        // A filled extra row does not stand in for the first player.
        assertEquals(string(R.string.please_enter_name), validationMessage());
        click(form, R.id.tv_name_one);
        pickInDialog(0);
        // This adds a second, empty extra row, which is the third player. That empty row is what
        // the next message reports.
        click(form, R.id.rl_add_player);
        click(form, R.id.btn_book_now);
        assertEquals(string(R.string.please_enter_name_three), validationMessage());
        // Nothing was stored: the stub still has its original two bookings.
        assertEquals(2, stub.data().getAsJsonArray("bookings").size());
    }

    @Test
    public void aRemovedRowIsNotSentAndATakenSlotIsRefused() throws Exception {
        openForm();
        pickGroundDateAndTime(0, 1);
        click(form, R.id.tv_name_one);
        pickInDialog(4);
        // Removes the only extra row again.
        click(addRow(0), R.id.iv_cross);
        RecyclerView rows = form.findViewById(R.id.rv_player);
        waitUntil("row removed", () -> rows.getAdapter().getItemCount() == 0);
        book();
        assertEquals("Booking confirmed", ShadowToast.getTextOfLatestToast());
        // Only the first player, id "5", is sent; the removed row adds nothing.
        assertEquals("[\"5\",\"\",\"\",\"\"]", lastBooking().get("players").toString());
        // A second booking on the same ground, date and slot.
        click(screen, R.id.tv_friends);
        waitUntil("form data", () -> !latestDialog().isShowing());
        pickGroundDateAndTime(0, 1);
        click(form, R.id.tv_name_one);
        pickInDialog(1);
        book();
        assertEquals("This ground is already booked at that time", ShadowToast.getTextOfLatestToast());
        // Only the first booking was added, so the count is 2 + 1.
        assertEquals(3, stub.data().getAsJsonArray("bookings").size());
    }

    @Test
    public void theDatePickerRunsFromTodayToAWeekAhead() throws Exception {
        openForm();
        click(form, R.id.tv_date);
        DatePickerDialog picker = datePicker();
        Calendar today = Calendar.getInstance();
        Calendar weekAhead = Calendar.getInstance();
        weekAhead.add(Calendar.DAY_OF_MONTH, 7);
        // Only the day of the year is compared for the minimum date; its year is not checked.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), picker.getMinDate().get(Calendar.DAY_OF_YEAR));
        assertEquals(weekAhead.get(Calendar.DAY_OF_YEAR), picker.getMaxDate().get(Calendar.DAY_OF_YEAR));
        assertEquals(weekAhead.get(Calendar.YEAR), picker.getMaxDate().get(Calendar.YEAR));
    }
}
