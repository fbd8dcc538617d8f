/*
 * Builds the tournament screen in onViewCreated and, when a connection is available, fetches home
 * data with the stored user id and session token. The callback picks one of three outcomes. A
 * matching status code clears the stored admin and restarts at SplashActivity. A visible
 * tournament fills tvDate and tvTime and shows llMain; anything else shows tvError. Every
 * MainActivity cast needs the host to be MainActivity, which onResume and the back icon also use
 * to show the bottom bar and go home.
 */
package com.it.q8padeladmin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.dialog.DialogProgress;
import com.it.q8padeladmin.network.NetworkClient;
import com.it.q8padeladmin.network.response.HomeDataInfo;
import com.it.q8padeladmin.network.response.UserLoginInfo;
import com.it.q8padeladmin.util.AppSession;
import com.it.q8padeladmin.util.Constants;
import com.it.q8padeladmin.util.NetworkState;
import com.it.q8padeladmin.util.StatusBarColor;
import com.it.q8padeladmin.util.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tournament screen: the date and time of the tournament from home_page_data when it is visible,
 * else the error text.
 */
public class TeamEventFragment extends BaseFragment implements Constants {
    private Context context;
    private AppSession appSession;
    private DialogProgress dialogProgress;
    private LinearLayout llMain;
    private TextView tvDate, tvTime, tvError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_event, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so context is already set on the first resume.
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            mainActivity.showMainBottombarVisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        appSession = AppSession.getInstance(context);
        StatusBarColor.darkenStatusBar(getActivity(), R.color.white);
        llMain = view.findViewById(R.id.ll_main);
        tvDate = view.findViewById(R.id.tv_date);
        tvTime = view.findViewById(R.id.tv_time);
        tvError = view.findViewById(R.id.tv_error);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).showHomeFragment();
            }
        });
        // Offline only the toast shows; llMain and tvError keep their layout visibility, and
        // onResume does not retry the fetch.
        if (NetworkState.checkConnection(context)) {
            getHomeData();
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void getHomeData() {
        UserLoginInfo user = appSession.getUser();
        // With no stored user, no request is sent and no progress dialog shows.
        if (user == null) {
            return;
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();
        HashMap<String, Object> param = new HashMap<>();
        param.put(PN_USER_ID_, user.getUserId());
        param.put(PN_SESSION_TOKEN, user.getSessionToken());
        // Only the parameter names are logged, not the id or token.
        Utility.log(getClass().getName(), "ParamStr : " + param.keySet());

        NetworkClient.getInstance().getHomeData(param).enqueue(new Callback<HomeDataInfo>() {
            @Override
            public void onResponse(Call<HomeDataInfo> call, Response<HomeDataInfo> response) {
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                HomeDataInfo homeDataInfo = response.body();
                // A null body, as Retrofit gives for a non-2xx answer, shows the generic message
                // and leaves the views as they were.
                if (homeDataInfo == null) {
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                // This test comes first, so a matching code takes this branch whatever isStatus()
                // says.
                if (STATUS_CODE.equals(homeDataInfo.getStatusCode())) {
                    MainActivity mainActivity = (MainActivity) context;
                    // Clearing the flag and the user first means any later check of the stored
                    // session, such as SplashFragment's, finds no admin.
                    appSession.setLogin(false);
                    appSession.setUser(null);
                    Intent intent = new Intent(mainActivity, SplashActivity.class);
                    // INVALID_TOCKEN serves as both the extra's key and its value.
                    intent.putExtra(INVALID_TOCKEN, INVALID_TOCKEN);
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                } else if (homeDataInfo.isStatus() && homeDataInfo.getDetails().isTournamentIsVisible()) {
                    tvDate.setText(homeDataInfo.getDetails().getDate());
                    tvTime.setText(homeDataInfo.getDetails().getTime());
                    llMain.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.GONE);
                } else {
                    // llMain and tvError are toggled as a pair, so exactly one shows after any
                    // answer that reaches these branches.
                    llMain.setVisibility(View.GONE);
                    tvError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<HomeDataInfo> call, Throwable t) {
                call.cancel();
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                // Network or parsing failures only show a toast; the views keep their previous
                // visibility.
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
