/*
 * After SPLASH_TIME ms, moveOn runs on the main thread, reads the stored session and leaves the
 * splash; onDestroyView cancels a run still pending.
 */
package com.it.q8padeladmin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.util.AppSession;
import com.it.q8padeladmin.util.StatusBarColor;

/**
 * Shows the splash for SPLASH_TIME ms, then MainActivity when a signed-in admin is stored, else
 * LoginFragment.
 */
public class SplashFragment extends BaseFragment {
    public static final long SPLASH_TIME = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so onDestroyView can remove this exact pending run.
     */
    private final Runnable moveOn = new Runnable() {
        @Override
        public void run() {
            AppSession appSession = AppSession.getInstance(getActivity());
            // The flag alone is not enough: a stored login with no user still goes to
            // LoginFragment.
            if (appSession.getLogin() && appSession.getUser() != null) {
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            } else {
                showFragmentWithoutBack(new LoginFragment(), "LoginFragment");
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarColor.darkenStatusBar(getActivity(), R.color.colorPrimary);
        handler.postDelayed(moveOn, SPLASH_TIME);
    }

    @Override
    public void onDestroyView() {
        // Without this, leaving within the 2000 ms lets run fire after the view is gone, when
        // getActivity() may be null.
        handler.removeCallbacks(moveOn);
        super.onDestroyView();
    }
}
