package com.it.q8padeladmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.network.NetworkClient;
import com.it.q8padeladmin.util.AppSession;

import backend.BackendStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android would, from its launcher activity, against the backend stand-in
 * started in-process, and drives it as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    public static final String ADMIN_PHONE = "55501234";
    public static final String ADMIN_ID = "1";
    protected static BackendStub stub;

    @BeforeClass
    public static void startStandIn() throws Exception {
        if (stub == null) {
            stub = new BackendStub(0, Path.of("stubs/seed.json"));
            stub.start();
        }
    }

    @Before
    public void freshState() throws Exception {
        stub.reset();
        Field session = AppSession.class.getDeclaredField("appSession");
        session.setAccessible(true);
        session.set(null, null);
        pointAppAt("http://127.0.0.1:" + stub.port() + "/Api/");
    }

    /** From here on the app's calls go where the stand-in serves nothing: 404, with no body. */
    protected static void serverAnswersErrors() throws Exception {
        pointAppAt("http://127.0.0.1:" + stub.port() + "/Gone/");
    }

    private static void pointAppAt(String baseUrl) throws Exception {
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, baseUrl);
        Field client = NetworkClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
    }

    /** The saved language, written before the app starts. */
    protected static void saveLanguage(String language) {
        Context context = RuntimeEnvironment.getApplication();
        AppSession.getInstance(context).setLanguage(language);
    }

    /** The launcher activity, started from the launch intent of the package. */
    protected static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(intent);
        return start(intent);
    }

    /** Starts the activity that the intent names, as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that from has asked for. */
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return start(next);
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static void waitForFragment(FragmentActivity activity, Class<? extends Fragment> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(current(activity)));
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** The first line of the validation dialog showing now. */
    protected static String validationMessage() {
        waitUntil("validation dialog",
                () -> latestDialog().isShowing() && latestDialog().findViewById(R.id.ll_validation) != null);
        TextView line = (TextView) ((android.view.ViewGroup) latestDialog().findViewById(R.id.ll_validation)).getChildAt(0);
        return line.getText().toString();
    }

    /** Taps the row at position in the list of the dialog showing now, then its OK. */
    protected static void pickInDialog(int position) {
        Dialog dialog = latestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_time);
        tapRow(list, position);
        click(dialog.findViewById(R.id.tv_ok).getRootView(), R.id.tv_ok);
    }

    /** Scrolls the list to the row at position and taps the row. */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Launches the app, signs in with the seed admin's phone and the code that the stand-in
     * issued, and returns MainActivity on the bookings tab with its list loaded. */
    protected static MainActivity signIn() throws Exception {
        return signIn(ADMIN_PHONE, ADMIN_ID);
    }

    protected static MainActivity signIn(String phone, String userId) throws Exception {
        FragmentActivity splash = (FragmentActivity) launch();
        waitForFragment(splash, com.it.q8padeladmin.fragment.LoginFragment.class);
        View login = current(splash).getView();
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_login);
        waitForFragment(splash, com.it.q8padeladmin.fragment.OTPFragment.class);
        View otp = current(splash).getView();
        type(otp, R.id.et_otp, stub.issuedCode(userId));
        click(otp, R.id.btn_verify);
        waitUntil("MainActivity started", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = follow(splash);
        assertEquals(true, splash.isFinishing());
        waitForFragment(main, com.it.q8padeladmin.fragment.MyFieldFragment.class);
        return main;
    }
}
