/*
 * Menu screen hosted by MainActivity, where each row switches the host to another screen, starts
 * the QR scanner, pushes a fragment with back stack, or logs out. onViewCreated stores the
 * activity as context and sets the host's bottom bar state. onResume turns the status bar white
 * and asks the host to show its bottom bar. The handlers cast context to MainActivity, so any
 * other host throws ClassCastException. The null checks only cover context not yet being set.
 */
package com.it.q8padeladmin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.integration.android.IntentIntegrator;
import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.QrScannerActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.util.AppSession;
import com.it.q8padeladmin.util.StatusBarColor;

public class MoreFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    private Context context;
    private Activity mActivity;
    private AppSession appSession;
    private LinearLayout llLogout, llScan, llTournament, llBooking, llNotification, llRequest;
    private ImageView ivLogo, ivBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_more, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setStatusBarColor exists from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // the window to paint the status bar in that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.white));
        }
        // context is already set here, because in the fragment lifecycle onViewCreated runs before
        // onResume.
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            mainActivity.showMainBottombarVisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.context = getActivity();
        this.mActivity = getActivity();
        appSession = AppSession.getInstance(this.context);
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            mainActivity.setClickedBottom(true, false, false, false, false);
        }
        StatusBarColor.darkenStatusBar(this.mActivity, R.color.white);
        initView(view);
    }

    private void initView(View view) {
        llLogout = view.findViewById(R.id.ll_logout);
        llTournament = view.findViewById(R.id.ll_tournament);
        llScan = view.findViewById(R.id.ll_scan);
        llBooking = view.findViewById(R.id.ll_booking);
        llNotification = view.findViewById(R.id.ll_notification);
        llRequest = view.findViewById(R.id.ll_request);
        ivLogo = view.findViewById(R.id.iv_logo);
        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The integrator is built on the activity, so the scan is started through the
                // activity and its result returns to the activity's onActivityResult, not this
                // fragment's. With the orientation unlocked, the scanner screen can rotate.
                IntentIntegrator integrator = new IntentIntegrator(mActivity);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(QrScannerActivity.class);
                integrator.initiateScan();
            }
        });
        llBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) context;
                if (mainActivity != null) {
                    mainActivity.showHomeFragment();
                }
            }
        });
        llNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) context;
                if (mainActivity != null) {
                    mainActivity.showNotificationFragment();
                }
            }
        });
        llTournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushed with back stack, so back returns to this menu.
                showFragmentWithBack(new TeamEventFragment(), "TeamEventFragment");
            }
        });
        llRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragmentWithBack(new MyRequestFragment(), "MyRequestFragment");
            }
        });

        llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) context;
                if (mainActivity != null) {
                    // The login flag and stored user are cleared before SplashActivity starts, so
                    // the session already reads as logged out. finish() then removes MainActivity,
                    // so back does not return to it.
                    appSession.setLogin(false);
                    appSession.setUser(null);
                    Intent intent = new Intent(getActivity(), SplashActivity.class);
                    // The extra uses the same string as both key and value.
                    intent.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The logo and back icons share one case, and both return the host to its home
            // fragment.
            case R.id.iv_logo:
            case R.id.iv_back:
                MainActivity mainActivity = (MainActivity) context;
                if (mainActivity != null) {
                    mainActivity.showHomeFragment();
                }
                break;
        }
    }
}
