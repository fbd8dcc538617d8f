/*
 * Drives the admin sign-in flow through the running app: a phone number entered on the login
 * screen leads to a code screen, and the matching code stores the user in AppSession and opens the
 * bookings list. The other tests cover each refusal. An empty phone or code is caught by the app's
 * own validation, while an unknown phone or a failing server keeps the login screen and shows a
 * toast. A wrong code leaves the issued code in place and no user stored. Each test waits for a
 * fragment before touching its views, because views are looked up on whichever fragment is
 * current.
 */
package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.fragment.LoginFragment;
import com.it.q8padeladmin.fragment.OTPFragment;
import com.it.q8padeladmin.network.response.UserLoginInfo;
import com.it.q8padeladmin.util.AppSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppHarness {

    @Test
    public void phoneAndIssuedCodeSignInAndOpenTheBookingsTab() throws Exception {
        MainActivity main = signIn();
        AppSession session = AppSession.getInstance(RuntimeEnvironment.getApplication());
        UserLoginInfo user = session.getUser();
        assertTrue(session.getLogin());
        assertEquals(ADMIN_ID, user.getUserId());
        assertTrue(!user.getSessionToken().isEmpty());
        RecyclerView list = current(main).getView().findViewById(R.id.rv_reservation);
        // The adapter can still be null when the fragment first shows, so the check polls instead
        // of asserting once; 2 is the booking count the test data must yield.
        waitUntil("bookings listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void emptyPhoneAsksForIt() throws Exception {
        FragmentActivity splash = (FragmentActivity) launch();
        waitForFragment(splash, LoginFragment.class);
        click(current(splash).getView(), R.id.btn_login);
        // The assertion follows the click with no wait, so the empty-phone check must run on the
        // click itself, before any network call.
        assertEquals(string(R.string.please_enter_phone), validationMessage());
        assertTrue(current(splash) instanceof LoginFragment);
    }

    @Test
    public void unknownPhoneShowsTheServersMessage() throws Exception {
        FragmentActivity splash = (FragmentActivity) launch();
        waitForFragment(splash, LoginFragment.class);
        View login = current(splash).getView();
        type(login, R.id.et_phone, "99999999");
        click(login, R.id.btn_login);
        // The expected text is the server's own message shown as a toast, not an app string
        // resource.
        waitUntil("message", () -> "This phone number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(splash) instanceof LoginFragment);
    }

    @Test
    public void aServerErrorIsReported() throws Exception {
        FragmentActivity splash = (FragmentActivity) launch();
        waitForFragment(splash, LoginFragment.class);
        serverAnswersErrors();
        View login = current(splash).getView();
        type(login, R.id.et_phone, ADMIN_PHONE);
        click(login, R.id.btn_login);
        waitUntil("message", () -> string(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(splash) instanceof LoginFragment);
    }

    @Test
    public void emptyOrWrongCodeIsRefusedBeforeTheServerIsAsked() throws Exception {
        FragmentActivity splash = (FragmentActivity) launch();
        waitForFragment(splash, LoginFragment.class);
        View login = current(splash).getView();
        type(login, R.id.et_phone, ADMIN_PHONE);
        click(login, R.id.btn_login);
        waitForFragment(splash, OTPFragment.class);
        View otp = current(splash).getView();
        click(otp, R.id.btn_verify);
        assertEquals(string(R.string.please_enter_otp), validationMessage());
        String issued = stub.issuedCode(ADMIN_ID);
        // Picks a code sure to differ from the issued one: issued 0000 gives 1111, any other code
        // such as 0427 gives 0000.
        type(otp, R.id.et_otp, issued.equals("0000") ? "1111" : "0000");
        click(otp, R.id.btn_verify);
        assertEquals(string(R.string.please_enter_valid_otp), validationMessage());
        // The issued code is unchanged and no user is stored, so both refused attempts left the
        // admin signed out.
        assertEquals(issued, stub.issuedCode(ADMIN_ID));
        assertNull(AppSession.getInstance(splash).getUser());
    }
}
