/*
 * Tests of the requests screen reached through the More menu. They cover the colour for each
 * status in the list, the new-request form's checks in order, a submit that clears the form and
 * reloads the list, and a server error that keeps the form. openRequests returns the screen once
 * the list has an adapter. statusColor scrolls first, because a row outside the visible area has
 * no view holder to read.
 */
package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.fragment.MoreFragment;
import com.it.q8padeladmin.fragment.MyRequestFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RequestsTest extends AppHarness {

    private static View openRequests(MainActivity main) {
        click(main.getWindow().getDecorView(), R.id.nav_side_menu);
        waitForFragment(main, MoreFragment.class);
        click(current(main).getView(), R.id.ll_request);
        waitForFragment(main, MyRequestFragment.class);
        View screen = current(main).getView();
        RecyclerView list = screen.findViewById(R.id.rv_reservation);
        waitUntil("requests", () -> list.getAdapter() != null);
        return screen;
    }

    private static int statusColor(RecyclerView list, int position) {
        // Scrolling brings the row into the layout so that its holder exists.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_status))
                .getCurrentTextColor();
    }

    @Test
    public void theRequestListColoursEachStatus() throws Exception {
        MainActivity main = signIn();
        RecyclerView list = openRequests(main).findViewById(R.id.rv_reservation);
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Padel balls", text(first, R.id.tv_name));
        assertEquals("Requested", text(first, R.id.tv_status));
        assertEquals("10", text(first, R.id.tv_quantity));
        assertEquals("New balls", text(first, R.id.tv_description));
        // These are the expected colours for rows 0 to 4; rows 0 and 2 share the requested colour.
        int[] colours = {R.color.requested, R.color.approve, R.color.requested, R.color.deliver, R.color.cancel};
        for (int i = 0; i < colours.length; i++) {
            assertEquals(main.getResources().getColor(colours[i]), statusColor(list, i));
        }
    }

    @Test
    public void aNewRequestIsCheckedSubmittedAndListed() throws Exception {
        MainActivity main = signIn();
        View screen = openRequests(main);
        // tv_friends opens the request form here.
        click(screen, R.id.tv_friends);
        click(screen, R.id.btn_book_now);
        assertEquals(string(R.string.please_select_item), validationMessage());
        click(screen, R.id.tv_ground);
        // Index 2 is Towels, which is stored below as item id "3".
        pickInDialog(2);
        assertEquals("Towels", text(screen, R.id.tv_ground));
        click(screen, R.id.btn_book_now);
        assertEquals(string(R.string.please_enter_quantity), validationMessage());
        // The quantity is the second check, and the description comes after it.
        type(screen, R.id.et_quantity, "12");
        click(screen, R.id.btn_book_now);
        assertEquals(string(R.string.please_enter_desc), validationMessage());
        type(screen, R.id.et_comment, "For the weekend");
        click(screen, R.id.btn_book_now);
        // The success message is reported through the same channel as the validation messages.
        assertEquals(string(R.string.your_feedback_has_been_submitted_successfully), validationMessage());
        RecyclerView list = screen.findViewById(R.id.rv_reservation);
        // The five stored requests plus the new one make six.
        waitUntil("list reloaded", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("", text(screen, R.id.tv_ground));
        assertEquals("", text(screen, R.id.et_quantity));
        assertEquals("", text(screen, R.id.et_comment));
        JsonArray requests = stub.data().getAsJsonArray("requests");
        JsonObject saved = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("3", saved.get("itemid").getAsString());
        assertEquals("12", saved.get("quantity").getAsString());
        assertEquals("For the weekend", saved.get("description").getAsString());
        // A new request is stored with status "0".
        assertEquals("0", saved.get("status").getAsString());
    }

    @Test
    public void aServerErrorOnSubmitIsReportedAndKeepsTheForm() throws Exception {
        MainActivity main = signIn();
        View screen = openRequests(main);
        click(screen, R.id.tv_friends);
        click(screen, R.id.tv_ground);
        pickInDialog(0);
        type(screen, R.id.et_quantity, "2");
        type(screen, R.id.et_comment, "Spare");
        // The server errors are switched on after the form is filled, so only the submit fails.
        serverAnswersErrors();
        click(screen, R.id.btn_book_now);
        waitUntil("message", () -> string(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", text(screen, R.id.et_quantity));
        // The count is still five, so nothing was saved.
        assertEquals(5, stub.data().getAsJsonArray("requests").size());
    }
}
