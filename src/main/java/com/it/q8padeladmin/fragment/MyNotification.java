/*
 * Lists the signed-in user's notifications. onViewCreated binds the views and calls
 * callNotificationAPIData, which checks the connection and lets getNotificationData post the
 * stored user's id and session token. The response either signs the user out and reopens
 * SplashActivity, fills the RecyclerView through setData, or shows the server message. The from
 * field decides where the back icon leads, and onResume shows the bottom bar. onClick also handles
 * a date-picker view and a time view, whose validation relies on the date string the picker fills
 * in.
 */
package com.it.q8padeladmin.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.adapter.NotificationAdapter;
import com.it.q8padeladmin.dialog.DialogProgress;
import com.it.q8padeladmin.listeners.OnNotificationItemClick;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.NetworkClient;
import com.it.q8padeladmin.network.response.MyNotificationDataInfo;
import com.it.q8padeladmin.network.response.NotificationItemData;
import com.it.q8padeladmin.network.response.UserLoginInfo;
import com.it.q8padeladmin.util.AppSession;
import com.it.q8padeladmin.util.Constants;
import com.it.q8padeladmin.util.NetworkState;
import com.it.q8padeladmin.util.StatusBarColor;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnNotificationItemClick so that the adapter built in setData can report accept and
 * reject actions back to this fragment.
 */
public class MyNotification extends BaseFragment implements View.OnClickListener, OnNotificationItemClick {
    public static final String TAG = MainActivity.class.getSimpleName();
    public String categoryId = "";
    public String timeSlotId = "";
    /**
     * Stays empty until a date is picked; then it holds month/day/year without leading zeros.
     */
    public String date = "";
    public String timeSlotName = "";
    /**
     * Must not be null when back is tapped, because the back handler calls from.equals on it.
     */
    public String from = "";
    private Context context;
    private Activity mActivity;
    private AppSession appSession;
    /**
     * These hold today's date, read when the picker opens, as its first selection.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    private NestedScrollView llTimeSlot, llDateSlot;
    private TextView tvDate, tvTime;

    private RecyclerView rvNotification;
    private ArrayList<NotificationItemData> notificationList = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    private DialogProgress dialogProgress;
    private NestedScrollView llMain;
    private TextView tvError;

    private ImageView ivBack;

    /**
     * The value "MainActivity" makes back open the home fragment; any other value uses
     * onBackPressed.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If inflation fails, null is returned, so onViewCreated and the request do not run.
        try {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.fragment_my_notification, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.white));
        }
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            // Unlike the booking detail screen, this screen keeps the main bottom bar visible.
            mainActivity.showMainBottombarVisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        this.mActivity = getActivity();
        appSession = AppSession.getInstance(context);
        StatusBarColor.darkenStatusBar(mActivity, R.color.white);

        initView(view);

        // The list is fetched each time the view is created.
        callNotificationAPIData();
    }

    private void callNotificationAPIData() {

        if (NetworkState.checkConnection(context)) {
            getNotificationData();
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void initView(View view) {

        llMain = view.findViewById(R.id.ll_main);
        // llMain stays hidden until setData runs, so an offline, failed or false-status load
        // leaves it hidden.
        llMain.setVisibility(View.GONE);

        rvNotification = view.findViewById(R.id.rv_list);
        tvError = view.findViewById(R.id.tv_error);

        ivBack = view.findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) context;
                if (mainActivity != null) {
                    // The comparison is exact and case-sensitive, so a value such as
                    // "mainactivity" falls through to onBackPressed.
                    if (from.equals("MainActivity")) {
                        mainActivity.showHomeFragment();
                    } else {
                        mainActivity.onBackPressed();
                    }
                }
            }
        });
    }

    private void getNotificationData() {
        // Any dialog still open from an earlier call is closed so that only one is shown.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();
        UserLoginInfo user = appSession.getUser();
        // The request is only sent when a user is stored, and it carries that user's id and
        // session token. Without one the dialog is closed again.
        if (user != null) {
            HashMap<String, Object> paramString = new HashMap<>();
            paramString.put("user_id", user.getUserId());
            paramString.put("sessionToken", user.getSessionToken());
            Utility.log(getClass().getName(), "ParamStr : " + paramString.toString());

            Call<MyNotificationDataInfo> call = NetworkClient.getInstance().getMyNotificationList(paramString);

            call.enqueue(new Callback<MyNotificationDataInfo>() {
                @Override
                public void onResponse(Call<MyNotificationDataInfo> call, Response<MyNotificationDataInfo> response) {
                    if (dialogProgress != null && dialogProgress.isShowing()) {
                        dialogProgress.dismiss();
                    }
                    // For an unsuccessful HTTP response the body is null, so the first access
                    // below throws and ends in the generic toast.
                    MyNotificationDataInfo myNotificationDataInfo = response.body();
                    try {
                        Utility.logLargeString(response.body().toString());
                        // A status code equal to Constants.STATUS_CODE is checked first and ends
                        // the session: the login flag and user are cleared, SplashActivity starts
                        // with the "INVALID_TOCKEN" extra, and MainActivity finishes.
                        if (myNotificationDataInfo.getStatus_code() != null && myNotificationDataInfo.getStatus_code().equals(Constants.STATUS_CODE)) {
                            MainActivity mainActivity = (MainActivity) context;
                            if (mainActivity != null) {
                                appSession.setLogin(false);
                                appSession.setUser(null);
                                Intent intent = new Intent(getActivity(), SplashActivity.class);
                                intent.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                                mainActivity.startActivity(intent);
                                mainActivity.finish();
                            }

                        } else if (myNotificationDataInfo.isStatus()) {
                            setData(myNotificationDataInfo);
                        } else {
                            LanguageHelper.isLanguageArabic(context);
                            // A false status shows the server's message and leaves llMain hidden.
                            Toast.makeText(context, myNotificationDataInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        System.out.println("AP:---->>" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<MyNotificationDataInfo> call, Throwable t) {
                    // A failed call closes the dialog, prints the message and tells the user.
                    // llMain stays hidden.
                    call.cancel();
                    if (dialogProgress != null && dialogProgress.isShowing()) {
                        dialogProgress.dismiss();
                    }
                    System.out.println("AP:---->>" + t.getMessage());
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The dialog was shown a few lines above, so it is not null here.
            dialogProgress.dismiss();
        }
    }

    public void setData(MyNotificationDataInfo myNotificationDataInfo) {
        if (myNotificationDataInfo != null) {
            llMain.setVisibility(View.VISIBLE);
            // getNotificationList() must not be null; since setData runs inside onResponse's try,
            // a null list ends in the generic toast.
            if (myNotificationDataInfo.getNotificationList().size() > 0) {
                rvNotification.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);

                // The old list object is emptied, then the field is pointed at the response's
                // list, which the new adapter displays.
                notificationList.clear();
                notificationList = myNotificationDataInfo.getNotificationList();
                // A new layout manager and adapter are created on each call, so each load rebuilds
                // the list from scratch.
                rvNotification.setLayoutManager(new LinearLayoutManager(context));

                notificationAdapter = new NotificationAdapter(context, notificationList);
                rvNotification.setAdapter(notificationAdapter);

                // Registering this fragment routes item actions to onNotificationItemClicked.
                notificationAdapter.setOnclicked(this);
            } else {
                // An empty list hides the RecyclerView and shows tvError instead.
                rvNotification.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_date) {
            openDatePickerDialog();

        } else if (id == R.id.ll_time) {

            // The time view only checks that a date was chosen first; when date is set, nothing
            // happens here.
            if (date.isEmpty()) {
                ArrayList<String> list = new ArrayList<>();
                list.add(getResources().getString(R.string.please_select_date));
                // The message is passed as a one-item list, with empty strings for the other two
                // arguments.
                dialogValidation(context, "", "", list);
            }
        }
    }

    private void openDatePickerDialog() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        c.add(Calendar.DATE, 1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1; monthOfYear 0 and
                        // dayOfMonth 9 give "1/9/" followed by the year, and the same text is kept
                        // in date.
                        tvDate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                        tvDate.setTextColor(context.getResources().getColor(R.color.black_text));
                    }
                }, mYear, mMonth, mDay);
        // Past days cannot be picked; subtracting one second keeps today selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePickerDialog.show();
    }

    @Override
    public void onNotificationItemClicked(View view, ArrayList<NotificationItemData> notifications, int selectedPosition, String strAction) {
        // A null list is ignored.
        if (notifications != null) {

            // The action is matched without regard to case against "ACCEPT" and "REJECT"; any
            // other string does nothing. For either match, selectedPosition must lie within the
            // list, or get throws IndexOutOfBoundsException.
            if (strAction.equalsIgnoreCase("ACCEPT")) {
                NotificationItemData item = notifications.get(selectedPosition);

            } else if (strAction.equalsIgnoreCase("REJECT")) {
                NotificationItemData item = notifications.get(selectedPosition);

            }
        }
    }

}
