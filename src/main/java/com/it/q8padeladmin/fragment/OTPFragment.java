/*
 * Holds the user id and expected code, which the caller sets through setUserId and setOtp before
 * the user taps verify. With the empty defaults every typed code is refused. A tap on btn_verify
 * checks the typed code locally, then checks the connection, and only then calls verifyOtp.
 * verifyOtp posts the id and code; on a successful answer it stores the admin and the login flag,
 * opens MainActivity and finishes the host activity.
 */
package com.it.q8padeladmin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.dialog.DialogProgress;
import com.it.q8padeladmin.network.NetworkClient;
import com.it.q8padeladmin.network.response.UserLoginInfo;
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

/**
 * Second sign-in step: the code typed must be the one that the sign-in call gave; the server then
 * checks it and answers with the admin, who is stored before MainActivity opens.
 */
public class OTPFragment extends BaseFragment implements View.OnClickListener, Constants {
    private Context context;
    private Activity mActivity;
    private AppSession appSession;
    private EditText etOtp;
    private DialogProgress dialogProgress;
    private String userId = "", otp = "";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        mActivity = getActivity();
        appSession = AppSession.getInstance(context);
        StatusBarColor.darkenStatusBar(mActivity, R.color.colorPrimary);
        etOtp = view.findViewById(R.id.et_otp);
        Button btVerify = view.findViewById(R.id.btn_verify);
        btVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                // Surrounding spaces are trimmed, so " 123456 " matches a code of "123456".
                String code = etOtp.getText().toString().trim();
                ArrayList<String> arrayList = new ArrayList<>();
                // Empty is tested before mismatch, so at most one message ever goes into the list.
                if (TextUtils.isEmpty(code)) {
                    arrayList.add(getResources().getString(R.string.please_enter_otp));
                } else if (!code.equals(otp)) {
                    arrayList.add(getResources().getString(R.string.please_enter_valid_otp));
                }
                if (!arrayList.isEmpty()) {
                    dialogValidation(context, "", "", arrayList);
                } else if (NetworkState.checkConnection(context)) {
                    verifyOtp(code);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void verifyOtp(String code) {
        // A dialog left from an earlier tap is dismissed before the field is replaced, so only one
        // shows at a time.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();

        HashMap<String, Object> param = new HashMap<>();
        param.put(PN_USER_ID_, userId);
        param.put(PN_OTP, code);
        // Only the parameter names are logged, not the id or the code.
        Utility.log(getClass().getName(), "ParamStr : " + param.keySet());

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views and start activities directly.
        NetworkClient.getInstance().getVerifyOtp(param).enqueue(new Callback<UserLoginInfo>() {
            @Override
            public void onResponse(Call<UserLoginInfo> call, Response<UserLoginInfo> response) {
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                // body() is null for a non-2xx answer, which falls to the generic message.
                UserLoginInfo userLoginInfo = response.body();
                if (userLoginInfo != null && userLoginInfo.isStatus()) {
                    // Both the user and the login flag are stored, as SplashFragment needs both to
                    // skip sign-in.
                    appSession.setUser(userLoginInfo);
                    appSession.setLogin(true);
                    startActivity(new Intent(mActivity, MainActivity.class));
                    // Finishing the host means back from MainActivity does not return to this
                    // screen.
                    mActivity.finish();
                } else if (userLoginInfo != null) {
                    // A false status shows the server's own message.
                    Toast.makeText(context, userLoginInfo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserLoginInfo> call, Throwable t) {
                call.cancel();
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
