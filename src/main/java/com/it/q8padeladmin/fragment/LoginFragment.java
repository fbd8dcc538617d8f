/*
 * Login screen that reads a phone number, checks that it is not empty and that a connection
 * exists, then posts it to the login endpoint while a progress dialog is shown. A response whose
 * status is true hands the returned user id and OTP to a new OTPFragment, pushed with back stack
 * so back returns here. A false status shows the server's message as a toast, and an empty body or
 * a failed call shows a generic error. onViewCreated must run before any click, because it sets
 * the context, keyboard manager and listeners that onClick uses.
 */
package com.it.q8padeladmin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.dialog.DialogProgress;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.NetworkClient;
import com.it.q8padeladmin.network.response.LoginData;
import com.it.q8padeladmin.util.AppSession;
import com.it.q8padeladmin.util.Constants;
import com.it.q8padeladmin.util.NetworkState;
import com.it.q8padeladmin.util.StatusBarColor;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends BaseFragment implements View.OnClickListener, Constants {
    public static final String TAG = SplashActivity.class.getSimpleName();
    private Context context;
    private Activity mActivity;
    private InputMethodManager mgr;
    private AppSession appSession;
    private Resources resources;
    private View rootView;

    private TextView tvForgot, tvRegister;
    private Button btLogin;
    private EditText etPhone;

    /**
     * phone is refreshed from the EditText on each login tap, before isValid reads it.
     */
    private String phone = "", deviceToken = "";

    private DialogProgress dialogProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_login, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.context = getActivity();
        this.mActivity = getActivity();
        System.out.println("AP;---->>>onViewCreated");
        StatusBarColor.darkenStatusBar(this.mActivity, R.color.colorPrimary);
        init(view);
        // The listeners are attached in init before mgr is set, but clicks only arrive after
        // onViewCreated returns, so mgr is ready when onClick uses it.
        mgr = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        appSession = AppSession.getInstance(this.context);
    }

    private void init(View rootView) {
        System.out.println("AP;---->>>init");
        etPhone = rootView.findViewById(R.id.et_phone);

        tvRegister = rootView.findViewById(R.id.tv_register);

        btLogin = rootView.findViewById(R.id.btn_login);

        btLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForgot = rootView.findViewById(R.id.tv_forgot);
        tvForgot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the login button is handled; taps on the register and forgot views reach this
            // switch and match no case, so they do nothing.
            case R.id.btn_login:

                view.startAnimation(new AlphaAnimation(1.0f, 0.8f));
                phone = etPhone.getText().toString();

                if (isValid()) {
                    // Flag 0 hides the keyboard unconditionally before the request starts.
                    mgr.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);

                    if (NetworkState.checkConnection(context)) {
                        loginAccount(phone);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    /**
     * Collects each failed rule's message into one list so the validation dialog shows them
     * together; the only rule here is a non-empty phone. TextUtils.isEmpty checks length only, so
     * "" fails but " " passes.
     */
    private boolean isValid() {
        boolean valid = true;
        ArrayList<String> arrayList;
        arrayList = new ArrayList<>();

        if (TextUtils.isEmpty(phone)) {
            arrayList.add(getResources().getString(R.string.please_enter_phone));
            valid = false;
        }

        if (!valid) {
            dialogValidation(context, "", "", arrayList);
        }
        return valid;
    }

    private void loginAccount(String phone) {
        // A loader left from an earlier tap is dismissed before the reference is replaced, so
        // repeated taps don't stack dialogs.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();

        final HashMap<String, Object> param = new HashMap<>();
        // The request body is a map holding just the "phone" key.
        param.put("phone", phone);

        Utility.log(this.getClass().getName(), "ParamStr : " + param.toString());

        NetworkClient.getInstance()
                .getLogin(param)
                .enqueue(new Callback<LoginData>() {
                    @Override
                    public void onResponse(Call<LoginData> call, Response<LoginData> response) {

                        System.out.println("AP:---->>" + response);

                        // The loader is dismissed before any branch, so every exit path, including
                        // the empty-body return, clears it.
                        if (dialogProgress != null && dialogProgress.isShowing()) {
                            dialogProgress.dismiss();
                        }
                        // An HTTP error status comes with no body.
                        if (response.body() == null) {
                            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Utility.logLargeString(response.body().toString());
                        // The body is known to be non-null past the check above.
                        LoginData loginResponse = response.body();
                        if (loginResponse.isStatus()) {
                            OTPFragment fragment = new OTPFragment();
                            // The user id and OTP are set on the new fragment before its
                            // transaction is committed.
                            fragment.setUserId(loginResponse.getUserId());
                            fragment.setOtp(loginResponse.getOtp());
                            showFragmentWithBack(fragment, "OTPFragment");
                        } else {
                            LanguageHelper.isLanguageArabic(context);
                            Toast.makeText(context, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<LoginData> call, Throwable t) {
                        // Retrofit calls onFailure for network errors and for exceptions raised
                        // while building the request or converting the response, so all of these
                        // end in the same generic toast.
                        call.cancel();
                        if (dialogProgress != null && dialogProgress.isShowing()) {
                            dialogProgress.dismiss();
                        }
                        System.out.println("AP:---->>" + t.getMessage());
                        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }

                });
    }

}
