/*
 * Shows the details of one booking, fetched by its unique id. setId stores the id before the view
 * exists. onViewCreated binds the text views in initView and then calls callViewBookingAPIData,
 * which checks the connection and lets getViewBookingData send an asynchronous Retrofit request.
 * The response either signs the user out and reopens SplashActivity, fills the views through
 * setData, or shows the server message. The back icon returns to the home fragment, and onResume
 * hides the bottom bar and whitens the status bar.
 */
package com.it.q8padeladmin.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.adapter.AutoCompleteAdapter;
import com.it.q8padeladmin.adapter.PlayerListAdapter;
import com.it.q8padeladmin.custom.RoundedImageView;
import com.it.q8padeladmin.dialog.DialogProgress;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.NetworkClient;
import com.it.q8padeladmin.network.response.PlayerData;
import com.it.q8padeladmin.network.response.ViewBookingData;
import com.it.q8padeladmin.network.response.ViewBookingDataInfo;
import com.it.q8padeladmin.util.AppSession;
import com.it.q8padeladmin.util.Constants;
import com.it.q8padeladmin.util.NetworkState;
import com.it.q8padeladmin.util.StatusBarColor;
import com.it.q8padeladmin.util.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only the back icon is registered with this click listener, in initView.
 */
public class MyBookingScanDetail extends BaseFragment implements View.OnClickListener {
    public static final String TAG = SplashActivity.class.getSimpleName();
    View rootView;
    private Context context;
    private Activity mActivity;
    private AppSession appSession;
    private ProgressDialog progressDialog;
    private AutoCompleteAdapter autoCompleteAdapter;

    private LinearLayout llNewRequest;
    private LinearLayout llCall;

    private ImageView ivBack, ivGround;
    private TextView tvHeader, tvCode,tvName, tvAddress;
    private TextView tvNameOne, tvNameTwo, tvNameThree, tvNameFour;
    private TextView tvStartTime, tvEndTime, tvBookingDate;

    private ImageView ivEditOne, ivEditTwo, ivEditThree, ivEditFour;
    private CircleImageView ivOne, ivTwo, ivThree, ivFour;
    private RoundedImageView ivProfile;
    private TextView tvPhone, txtSearch;
    private DialogProgress dialogProgress;

    private Uri picUri;
    private List<PlayerData> playerlist = new ArrayList<>();
    private PlayerListAdapter playerListAdapter;
    private PlayerData selectedPerson;

    /**
     * Defaults to an empty string, so if setId is not called first the request goes out with an
     * empty "uniqueid".
     */
    private String id = "";

    /**
     * Must be called before the view is created, because onViewCreated reads the id once for the
     * request; a later call does not reload the screen.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // If inflation fails, the trace is printed and null is returned, so the fragment has
            // no view and onViewCreated does not run.
            rootView = inflater.inflate(R.layout.fragment_scan_detail, container, false);
            return rootView;
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The scroll container is made visible in initView and again in setData.
     */
    private NestedScrollView mainView;

    @Override
    public void onResume() {
        super.onResume();

        // Window.setStatusBarColor exists only from Lollipop (API 21), and the system-bar flag
        // must be set for the color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.white));
        }
        // context is assigned in onViewCreated; the null check skips the bottom bar call when it
        // is not set.
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            mainActivity.showMainBottombarHidden();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields hold the host activity, and they must be set before initView and the
        // request, because the toasts, the progress dialog and the session all use context.
        context = getActivity();
        this.mActivity = getActivity();
        appSession = AppSession.getInstance(context);
        StatusBarColor.darkenStatusBar(mActivity, R.color.white);

        initView(view);
        // The request is sent each time the view is created, so a recreated view loads the booking
        // again.
        callViewBookingAPIData(id);

    }

    private void initView(View view) {
        // With a null view nothing is bound.
        if (view != null) {

            mainView = view.findViewById(R.id.ll_main);
            // The container is shown at once, so the empty fields are visible until the response
            // arrives.
            mainView.setVisibility(View.VISIBLE);

            ivBack = view.findViewById(R.id.iv_back);
            ivBack.setOnClickListener(this);

            tvCode = view.findViewById(R.id.tv_code);
            tvName = view.findViewById(R.id.tv_ground);
            tvAddress = view.findViewById(R.id.tv_address);
            tvStartTime = view.findViewById(R.id.tv_start_time);
            tvEndTime = view.findViewById(R.id.tv_end_time);
            tvBookingDate = view.findViewById(R.id.tv_booking_date);
            tvNameOne = view.findViewById(R.id.tv_player_one);
            tvNameTwo = view.findViewById(R.id.tv_player_two);
            tvNameThree = view.findViewById(R.id.tv_player_three);
            tvNameFour = view.findViewById(R.id.tv_player_four);
        }
    }

    @Override
    public void onClick(View v) {
        // Back goes to the home fragment through MainActivity rather than popping a back stack.
        if (v.getId() == R.id.iv_back) {
            MainActivity mainActivity = (MainActivity) context;
            if (mainActivity != null) {
                mainActivity.showHomeFragment();
            }
        }
    }

    private void callViewBookingAPIData(String uniqueId) {
        // When offline, only a toast is shown and no request is made, so the fields stay empty.
        if (NetworkState.checkConnection(context)) {
            getViewBookingData(uniqueId);
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void getViewBookingData(String uniqueId) {
        // A dialog left open by an earlier request is closed first, so only one progress dialog is
        // on screen at a time.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();
        appSession.getUser();
        HashMap<String, Object> paramString = new HashMap<>();
        // The body holds this single key; for example, setId("ABC123") sends {uniqueid=ABC123}.
        paramString.put("uniqueid", uniqueId);
        Utility.log(getClass().getName(), "ParamStr : " + paramString.toString());

        Call<ViewBookingDataInfo> call = NetworkClient.getInstance().getViewBookingByUnique(paramString);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be updated directly.
        call.enqueue(new Callback<ViewBookingDataInfo>() {
            @Override
            public void onResponse(Call<ViewBookingDataInfo> call, Response<ViewBookingDataInfo> response) {
                // The dialog is closed before any branch runs, so it disappears whatever the
                // outcome.
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                // Retrofit gives a null body for unsuccessful HTTP responses, so those throw
                // inside the try below.
                ViewBookingDataInfo viewBookingDataInfo = response.body();
                // Any exception while reading the body is caught, printed and reported to the user.
                // The screen then keeps its empty fields.
                try {
                    Utility.logLargeString(response.body().toString());
                    // A status code equal to Constants.STATUS_CODE is checked before isStatus and
                    // wins over it: the login flag and stored user are cleared, SplashActivity is
                    // started with the "INVALID_TOCKEN" extra, and MainActivity is finished.
                    if (viewBookingDataInfo.getStatusCode() != null && viewBookingDataInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (mainActivity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            intent.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            mainActivity.startActivity(intent);
                            mainActivity.finish();
                        }

                    } else if (viewBookingDataInfo.isStatus()) {
                        setData(viewBookingDataInfo);
                    } else {
                        LanguageHelper.isLanguageArabic(context);
                        // For a false status, the toast shows the message text sent by the server.
                        Toast.makeText(context, viewBookingDataInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    System.out.println("AP:---->>" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ViewBookingDataInfo> call, Throwable t) {
                // A failed call closes the dialog, prints the message and tells the user. The
                // fields stay blank.
                call.cancel();
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                System.out.println("AP:---->>" + t.getMessage());
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setData(ViewBookingDataInfo viewBookingDataInfo) {
        if (viewBookingDataInfo != null) {
            // The container is made visible again here in case it was hidden.
            mainView.setVisibility(View.VISIBLE);
            ViewBookingData data = viewBookingDataInfo.getData();
            if (data != null) {
                // Title and address come from the ar_ fields when the app language is Arabic and
                // from the plain fields otherwise; an Arabic locale shows getAr_ground_title().
                tvName.setText(
                        LanguageHelper.isLanguageArabic(context) ? data.getAr_ground_title() : data.getGround_title());
                tvAddress.setText(
                        LanguageHelper.isLanguageArabic(context) ? data.getAr_ground_address() : data.getGround_address());
                 // Names, times and date are shown exactly as received, with no formatting; a null
                 // value leaves the TextView empty.
                 tvNameOne.setText(data.getName1());
                 tvNameTwo.setText(data.getName2());
                 tvNameThree.setText(data.getName3());
                 tvNameFour.setText(data.getName4());
                 tvStartTime.setText(data.getStart_time());
                 tvEndTime.setText(data.getEnd_time());
                 tvBookingDate.setText(data.getBooking_date());
                 // The code shown is the booking_unique_id from the response, not the id passed to
                 // setId.
                 tvCode.setText(data.getBooking_unique_id());
            }
        }
    }
}
