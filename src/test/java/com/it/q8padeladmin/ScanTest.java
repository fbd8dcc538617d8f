/*
 * Tests of booking lookup by QR scan. scanRequest clicks a scan control and checks that
 * MainActivity started QrScannerActivity for a result, with the integrator's request code. scanned
 * then hands back a result intent shaped like the scanner's and idles so that the handling runs. A
 * full booking link and a bare code both open the scan detail screen. A cancelled scan shows a
 * toast and stays on the home fragment.
 */
package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.QrScannerActivity;
import com.it.q8padeladmin.fragment.MoreFragment;
import com.it.q8padeladmin.fragment.MyBookingScanDetail;
import com.it.q8padeladmin.fragment.MyFieldFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ScanTest extends AppHarness {
    /**
     * The prefix of a booking link; the tests append the booking code to it.
     */
    private static final String LINK = "https://www.booking-site.example/beta/home/view_booking/";

    /** The scanner's request, after the scan tab was tapped. */
    private static Intent scanRequest(MainActivity main, View from, int id) {
        click(from, id);
        // Takes the recorded start-for-result so that its intent can be checked and answered.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrScannerActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        return request.intent;
    }

    /** Hands back what the scanner read, as the scanner does. */
    private static void scanned(MainActivity main, Intent request, String contents) {
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, contents);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    @Test
    public void theScanTabStartsTheScannerWhoseBackArrowCloses() throws Exception {
        MainActivity main = signIn();
        Intent request = scanRequest(main, main.getWindow().getDecorView(), R.id.nav_scan);
        // The scanner is started from the captured intent so that its own screen can be tested.
        QrScannerActivity scanner = start(request);
        click(scanner.getWindow().getDecorView(), R.id.ivBack);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aScannedBookingLinkOpensItsScanDetailAndBackReturnsHome() throws Exception {
        MainActivity main = signIn();
        // The detail shows QP1002, the code at the end of the link.
        scanned(main, scanRequest(main, current(main).getView(), R.id.iv_scan), LINK + "QP1002");
        waitForFragment(main, MyBookingScanDetail.class);
        View detail = current(main).getView();
        waitUntil("detail loaded", () -> text(detail, R.id.tv_code).equals("QP1002"));
        assertEquals("Court Two", text(detail, R.id.tv_ground));
        assertEquals("Hawally, Block 3", text(detail, R.id.tv_address));
        assertEquals("12/21/2026", text(detail, R.id.tv_booking_date));
        assertEquals("05:00 PM", text(detail, R.id.tv_start_time));
        assertEquals("06:30 PM", text(detail, R.id.tv_end_time));
        assertEquals("Sara Khalid", text(detail, R.id.tv_player_one));
        assertEquals("Yousef Nasser", text(detail, R.id.tv_player_two));
        // This booking has two players, so the third field is empty.
        assertEquals("", text(detail, R.id.tv_player_three));
        // The scan detail hides the bottom bar, and back shows it again.
        assertEquals(View.GONE, main.findViewById(R.id.home_bottom_navigation_view).getVisibility());
        main.onBackPressed();
        waitForFragment(main, MyFieldFragment.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_bottom_navigation_view).getVisibility());
    }

    @Test
    public void aPlainBookingCodeFromTheMoreMenuOpensItsScanDetail() throws Exception {
        MainActivity main = signIn();
        click(main.getWindow().getDecorView(), R.id.nav_side_menu);
        waitForFragment(main, MoreFragment.class);
        // A bare code, without the link prefix, opens the same screen.
        scanned(main, scanRequest(main, current(main).getView(), R.id.ll_scan), "QP1001");
        waitForFragment(main, MyBookingScanDetail.class);
        View detail = current(main).getView();
        waitUntil("detail loaded", () -> text(detail, R.id.tv_code).equals("QP1001"));
        assertEquals("Noor Fahad", text(detail, R.id.tv_player_four));
    }

    @Test
    public void aCancelledScanSaysSoAndStaysPut() throws Exception {
        MainActivity main = signIn();
        Intent request = scanRequest(main, main.getWindow().getDecorView(), R.id.nav_scan);
        // A cancelled scan returns no data intent.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(current(main) instanceof MyFieldFragment);
    }
}
