/*
 * Runs an admin booking screen with two tabs: a list of existing reservations and a form for
 * making a new booking. On creation the fragment wires its views and loads reservations through
 * getBookingData, and setData then passes them to setClickedData, which shows the list or an error
 * text for the active tab. Opening the new-booking tab calls getNewBookingData, which fills the
 * ground, player and time-slot lists that the three picker dialogs display. Adapter callbacks and
 * MainActivity's date picker write the chosen ids and date into shared string fields. The book
 * button checks those fields and the extra player rows, then getSoloBookingAPI sends them and
 * reloads the reservations. All three requests dismiss the progress dialog first, and on the
 * session-expiry status code they log the user out and restart at SplashActivity.
 */
package com.it.q8padeladmin.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.QrScannerActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.adapter.GroundAdapter;
import com.it.q8padeladmin.adapter.PlayerItemAdapter;
import com.it.q8padeladmin.adapter.PlayerListAdapter;
import com.it.q8padeladmin.adapter.TimeAdapter;
import com.it.q8padeladmin.adapter.ReservationAdapter;
import com.it.q8padeladmin.custom.RoundedImageView;
import com.it.q8padeladmin.dialog.DialogProgress;
import com.it.q8padeladmin.listeners.OnBookingClick;
import com.it.q8padeladmin.listeners.OnItemGroundSlotClick;
import com.it.q8padeladmin.listeners.OnItemPlayerClick;
import com.it.q8padeladmin.listeners.OnItemPlayerRemoveClick;
import com.it.q8padeladmin.listeners.OnItemTimeSlotClick;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.NetworkClient;
import com.it.q8padeladmin.network.response.BookingData;
import com.it.q8padeladmin.network.response.BookingDataInfo;
import com.it.q8padeladmin.network.response.FriendsData;
import com.it.q8padeladmin.network.response.GroundData;
import com.it.q8padeladmin.network.response.NewBookingDataInfo;
import com.it.q8padeladmin.network.response.PlayerData;
import com.it.q8padeladmin.network.response.TimeData;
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
 * Serves as the click listener for its own views and as the callback target for the reservation,
 * time, ground, player-list and player-row adapters, so every selection and row change comes back
 * through a method of this class.
 */
public class MyFieldFragment extends BaseFragment implements
        View.OnClickListener,
        OnBookingClick,
        OnItemTimeSlotClick,
        OnItemPlayerRemoveClick,
        OnItemGroundSlotClick,
        OnItemPlayerClick {
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Holds the inflated layout, or null when inflation failed.
     */
    View rootView;
    private Uri picUri;
    private ImageView ivBack, ivScan;
    /**
     * Host activity, set in onViewCreated and overwritten by each picker dialog method with its
     * argument. Several methods cast it to MainActivity.
     */
    private Context context;
    private Activity mActivity;
    private TextView tvDate, tvReservation, tvNewBooking,
            tvTime, tvGround, tvError, tvPlayerOne, tvPhoneOne;
    private LinearLayout llCall, llNewRequest;
    private RelativeLayout rlAddPlayer;
    private RoundedImageView ivProfile;
    private NestedScrollView mainView;
    private Button btnBook;
    private ArrayList<FriendsData> friendsList = new ArrayList<>();
    /**
     * Replaced by the server's list in setData. Its size decides whether setClickedData shows the
     * reservation list or the error text.
     */
    private ArrayList<BookingData> bookingList = new ArrayList<>();
    private DialogProgress dialogProgress;
    private ProgressDialog progressDialog;
    private AppSession appSession;
    private RecyclerView rvReservation, rvFriends;
    /**
     * Filled only by getNewBookingData, so the picker dialogs show empty lists until the
     * new-booking tab has been opened and its request has succeeded.
     */
    private ArrayList<GroundData> groundList = new ArrayList<>();
    private ArrayList<PlayerData> playerList = new ArrayList<>();
    private ArrayList<TimeData> timeSlotList = new ArrayList<>();

    /**
     * Current selections, where an empty string means nothing is chosen yet. The book button
     * checks them with TextUtils.isEmpty, and getSoloBookingAPI sends them unchanged, so an empty
     * user2 to user4 marks an unused player slot.
     */
    private String groundId = "", timeId = "", userOneId = "", date = "",
            userTwoId = "", userThreeId = "", userFourId = "";

    /**
     * Tracks which tab is active. It starts true so the first load shows reservations, and a
     * successful booking sets it back to true.
     */
    boolean isMyReservationClicked = true;
    private GroundAdapter groundAdapter;
    private RecyclerView rvPlayer;
    private PlayerItemAdapter playerItemAdapter;
    private PlayerListAdapter playerListAdapter;
    private TimeAdapter timeAdapter;

    /**
     * Counts player rows, including the fixed player one, and stays between 1 and 4. Extra row n
     * (2 to 4) sits at index n - 2 of playerDataArrayList, so add and remove must keep this count
     * and the list size in step.
     */
    private int playerRowCount = 1;
    /**
     * Holds the extra player rows 2 to 4 that PlayerItemAdapter shows. Any change to it must be
     * followed by an adapter notify call.
     */
    private ArrayList<PlayerData> playerDataArrayList = new ArrayList<>();
    public ArrayList<PlayerData> allPlayerDummyHomeList = new ArrayList<>();

    private String fileName = "";
    /**
     * Kept as fields so the anonymous close listeners can dismiss the right dialog. Each open
     * creates a new Dialog and replaces the reference.
     */
    private Dialog dialogTimeList = null, dialogGroundList = null, dialogPlayerList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        } catch (InflateException e) {
            e.printStackTrace();
            // Returning null gives the fragment no view, so Android does not call onViewCreated
            // and initView never runs.
            return null;
        }
        return rootView;
    }

    /**
     * Sets the status bar to white on Lollipop and later, and shows the main bottom bar again each
     * time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.white));
        }
        // context is only assigned in onViewCreated; the null check covers a context that was
        // never set.
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            mainActivity.showMainBottombarVisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context and mActivity must be set first, because initView, the adapters and the first
        // API call all use them.
        context = getActivity();
        mActivity = getActivity();
        appSession = AppSession.getInstance(context);
        ((MainActivity) getActivity()).setDatePickerCallback(datePickerCallback);
        StatusBarColor.darkenStatusBar(mActivity, R.color.white);
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            // Sets the third of MainActivity's five bottom-bar flags to true and the rest to
            // false.
            mainActivity.setClickedBottom(false, false, true, false, false);
        }
        initView(view);
        // Loads the reservation list immediately, since the reservation tab is the one shown
        // first.
        callBookingAPIData();
    }

    /**
     * One-method hook that MainActivity calls with the picked date as a string.
     */
    public interface DatePickerCallback {
        void doProcess(String s);
    }

    private DatePickerCallback datePickerCallback =
            new DatePickerCallback() {
                @Override
                public void doProcess(String s) {
                    System.out.println("AP:--->>" + s);
                    // The string is stored without parsing and later sent as booking_date, so its
                    // format is whatever MainActivity passes in.
                    date = s;
                    tvDate.setText(s);
                }
            };

    /**
     * Looks up the views, routes every clickable one to onClick, and sets up the recycler for the
     * extra player rows. A null view leaves every view field null.
     */
    private void initView(View view) {
        if (view != null) {
            mainView = view.findViewById(R.id.ll_main);
            mainView.setVisibility(View.VISIBLE);
            ivBack = view.findViewById(R.id.iv_back);
            ivScan = view.findViewById(R.id.iv_scan);
            ivBack.setOnClickListener(this);
            ivScan.setOnClickListener(this);
            tvGround = view.findViewById(R.id.tv_ground);
            tvDate = view.findViewById(R.id.tv_date);
            tvTime = view.findViewById(R.id.tv_time);
            tvPlayerOne = view.findViewById(R.id.tv_name_one);
            tvPhoneOne = view.findViewById(R.id.tv_phone_one);
            btnBook = view.findViewById(R.id.btn_book_now);
            tvReservation = view.findViewById(R.id.tv_reservation);
            tvError = view.findViewById(R.id.tv_error);
            tvNewBooking = view.findViewById(R.id.tv_friends);
            llNewRequest = view.findViewById(R.id.ll_new_request);
            tvReservation.setOnClickListener(this);
            tvNewBooking.setOnClickListener(this);
            btnBook.setOnClickListener(this);
            tvGround.setOnClickListener(this);
            tvDate.setOnClickListener(this);
            tvTime.setOnClickListener(this);
            tvPlayerOne.setOnClickListener(this);

            rvReservation = view.findViewById(R.id.rv_reservation);
            rlAddPlayer = view.findViewById(R.id.rl_add_player);
            rlAddPlayer.setOnClickListener(this);
            rvPlayer = view.findViewById(R.id.rv_player);
            rvPlayer.setLayoutManager(new LinearLayoutManager(context));
            // The row adapter receives both the row list and the candidate player list at the
            // moment initView runs.
            playerItemAdapter = new PlayerItemAdapter(context, playerDataArrayList, playerList);
            rvPlayer.setAdapter(playerItemAdapter);
            playerItemAdapter.setOnclicked(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Every case ends in break, and the booking case may return early
        // after showing a validation message.
        switch (v.getId()) {
            case R.id.tv_reservation:
                isMyReservationClicked = true;
                setClickedData(isMyReservationClicked);
                break;
            case R.id.tv_friends:
                isMyReservationClicked = false;
                setClickedData(isMyReservationClicked);
                break;
            case R.id.iv_back:
                MainActivity mainActivity = (MainActivity) context;
                if (mainActivity != null) {
                    mainActivity.onBackPressed();
                }
                break;
            case R.id.btn_book_now:
                // Checks run in order: ground, date, time, player one, then the extra rows. The
                // first empty value shows a one-line validation dialog and stops, so no request is
                // sent.
                if (TextUtils.isEmpty(groundId)) {
                    ArrayList<String> validationList = new ArrayList<>();
                    validationList.add(getResources().getString(R.string.please_select_ground));
                    dialogValidation(
                            context, "", "", validationList);
                    return;
                }
                if (TextUtils.isEmpty(date)) {
                    ArrayList<String> validationList = new ArrayList<>();
                    validationList.add(getResources().getString(R.string.please_select_date));
                    dialogValidation(
                            context, "", "", validationList);
                    return;
                }
                if (TextUtils.isEmpty(timeId)) {
                    ArrayList<String> validationList = new ArrayList<>();
                    validationList.add(getResources().getString(R.string.please_select_time));
                    dialogValidation(
                            context, "", "", validationList);
                    return;
                }
                // Cleared on each attempt so ids from an earlier submit with more rows are not
                // sent again. For example, with playerRowCount 3, user2 and user3 come from rows 0
                // and 1, and user4 stays empty.
                userTwoId = "";
                userThreeId = "";
                userFourId = "";
                // Player one and every further row on the form up to the count must carry a
                // non-empty ID before the request is sent.
                if (TextUtils.isEmpty(userOneId)) {
                    ArrayList<String> validationList = new ArrayList<>();
                    validationList.add(getResources().getString(R.string.please_enter_name));
                    dialogValidation(
                            context, "", "", validationList);
                    return;
                }
                // With a single row only player one is sent, and user2 to user4 go out as empty
                // strings.
                if (playerRowCount == 1) {
                    callSoloBookingAPIData();
                } else if (playerRowCount == 2) {
                    // Extra player n is read from index n - 2, so player two is at index 0.
                    userTwoId = playerDataArrayList.get(0).getId();
                    if (TextUtils.isEmpty(userTwoId)) {
                        ArrayList<String> validationList = new ArrayList<>();
                        validationList.add(getResources().getString(R.string.please_enter_name_two));
                        dialogValidation(
                                context, "", "", validationList);
                        return;
                    }
                    callSoloBookingAPIData();
                } else if (playerRowCount == 3) {
                    userTwoId = playerDataArrayList.get(0).getId();
                    if (TextUtils.isEmpty(userTwoId)) {
                        ArrayList<String> validationList = new ArrayList<>();
                        validationList.add(getResources().getString(R.string.please_enter_name_two));
                        dialogValidation(
                                context, "", "", validationList);
                        return;
                    }
                    userThreeId = playerDataArrayList.get(1).getId();
                    if (TextUtils.isEmpty(userThreeId)) {
                        ArrayList<String> validationList = new ArrayList<>();
                        validationList.add(getResources().getString(R.string.please_enter_name_three));
                        dialogValidation(
                                context, "", "", validationList);
                        return;
                    }
                    callSoloBookingAPIData();
                } else if (playerRowCount == 4) {
                    userTwoId = playerDataArrayList.get(0).getId();
                    if (TextUtils.isEmpty(userTwoId)) {
                        ArrayList<String> validationList = new ArrayList<>();
                        validationList.add(getResources().getString(R.string.please_enter_name_two));
                        dialogValidation(
                                context, "", "", validationList);
                        return;
                    }
                    userThreeId = playerDataArrayList.get(1).getId();
                    if (TextUtils.isEmpty(userThreeId)) {
                        ArrayList<String> validationList = new ArrayList<>();
                        validationList.add(getResources().getString(R.string.please_enter_name_three));
                        dialogValidation(
                                context, "", "", validationList);
                        return;
                    }
                    userFourId = playerDataArrayList.get(2).getId();
                    if (TextUtils.isEmpty(userFourId)) {
                        ArrayList<String> validationList = new ArrayList<>();
                        validationList.add(getResources().getString(R.string.please_enter_name_four));
                        dialogValidation(
                                context, "", "", validationList);
                        return;
                    }
                    callSoloBookingAPIData();
                }

                // These logs run right after the request is enqueued, before any response arrives,
                // and also run when playerRowCount matches none of the branches.
                System.out.println("AP:===userOneId>>>" + userOneId);
                System.out.println("AP:===userTwoId>>>" + userTwoId);
                System.out.println("AP:===userThreeId>>>" + userThreeId);
                System.out.println("AP:===userFourId>>>" + userFourId);
                break;
            case R.id.tv_date:
                MainActivity mainActivity1 = (MainActivity) context;
                if (mainActivity1 != null) {
                    mainActivity1.showDatePicker();
                }
                break;
            case R.id.tv_time:
                dialogTimeList(context, timeSlotList);
                break;
            case R.id.tv_ground:
                dialogGroundList(context, groundList);
                break;
            case R.id.tv_name_one:
                dialogPlayerList(context, playerList);
                break;
            case R.id.iv_scan:
                // Starts the ZXing scanner with QrScannerActivity as the capture screen and
                // orientation unlocked. Because the integrator is built with the host activity,
                // the scan result goes to that activity, not to this fragment.
                IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity);
                intentIntegrator.setOrientationLocked(false);
                intentIntegrator.setCaptureActivity(QrScannerActivity.class);
                intentIntegrator.initiateScan();
                break;
            case R.id.rl_add_player:
                // Each tap adds one blank row and notifies an insert at index count - 2. Going
                // from 1 to 2 inserts at 0, and going from 3 to 4 inserts at 2.
                playerRowCount += 1;
                if (playerRowCount == 2) {
                    PlayerData playerData = new PlayerData();
                    playerDataArrayList.add(playerData);
                    playerItemAdapter.notifyItemInserted(0);
                } else if (playerRowCount == 3) {
                    PlayerData playerData = new PlayerData();
                    playerDataArrayList.add(playerData);
                    playerItemAdapter.notifyItemInserted(1);
                } else if (playerRowCount == 4) {
                    PlayerData playerData = new PlayerData();
                    playerDataArrayList.add(playerData);
                    playerItemAdapter.notifyItemInserted(2);
                    // At four players the add control is hidden and disabled, so this path cannot
                    // push the count past 4.
                    rlAddPlayer.setVisibility(View.GONE);
                    rlAddPlayer.setEnabled(false);
                }
                System.out.println("AP:---->.>>>" + playerRowCount);
                break;
        }
    }

    /**
     * Swaps the highlight backgrounds and text colours between the two tab labels and shows the
     * matching panel. The reservation tab shows the list when it has items and the error text when
     * it is empty. The new-booking tab shows the form and requests fresh picker data each time it
     * is selected.
     */
    private void setClickedData(boolean isMyReservationClicked) {
        if (isMyReservationClicked) {
            tvReservation.setBackground(context.getResources().getDrawable(R.drawable.circular_corner_base_bg_radius_thirty_one));
            tvNewBooking.setBackground(context.getResources().getDrawable(R.drawable.circular_corner_base_alpha_radius_eight));
            if (bookingList.size() > 0) {
                rvReservation.setVisibility(View.VISIBLE);
                llNewRequest.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
            } else {
                tvError.setVisibility(View.VISIBLE);
                llNewRequest.setVisibility(View.GONE);
                rvReservation.setVisibility(View.GONE);
            }
            tvNewBooking.setTextColor(context.getResources().getColor(R.color.black_text));
            tvReservation.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            rvReservation.setVisibility(View.GONE);
            llNewRequest.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);
            tvReservation.setBackground(context.getResources().getDrawable(R.drawable.circular_corner_base_alpha_radius_eight));
            tvNewBooking.setBackground(context.getResources().getDrawable(R.drawable.circular_corner_base_bg_radius_thirty_one));
            tvNewBooking.setTextColor(context.getResources().getColor(R.color.white));
            tvReservation.setTextColor(context.getResources().getColor(R.color.black_text));
            // setData also calls this method, so if a reservation load finishes while the
            // new-booking tab is active, it triggers another new-booking request.
            callNewBookingAPIData();
        }
    }

    private void callNewBookingAPIData() {
        // Sends the request only when NetworkState reports a connection. Otherwise a toast is
        // shown and the picker lists stay as they were.
        if (NetworkState.checkConnection(context)) {
            getNewBookingData();
        } else {
            Toast.makeText(context,
                    getResources().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void callBookingAPIData() {
        // Same connectivity gate as callNewBookingAPIData, placed in front of the reservation
        // request.
        if (NetworkState.checkConnection(context)) {
            getBookingData();
        } else {
            Toast.makeText(context,
                    getResources().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /* Get Booking Data */
    private void getBookingData() {
        // A progress dialog still open from an earlier request is dismissed before a new one
        // replaces the field, so only the latest dialog is tracked.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();
        appSession.getUser();

        HashMap<String, Object> paramString = new HashMap<>();

        // ground_admin = "1" is the only parameter sent for the reservation list.
        paramString.put("ground_admin", "1");
        Utility.log(getClass().getName(), "ParamStr : " + paramString.toString());

        Call<BookingDataInfo> call = NetworkClient.getInstance().getMyBookingData(paramString);
        call.enqueue(new Callback<BookingDataInfo>() {
            @Override
            public void onResponse(Call<BookingDataInfo> call, Response<BookingDataInfo> response) {
                // Dismissed before parsing, so the dialog closes whatever the outcome.
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                BookingDataInfo bookingDataInfo = response.body();
                try {
                    // A non-2xx response has no body, so this line throws and the catch below
                    // absorbs it and tells the user.
                    Utility.logLargeString(response.body().toString());

                    // A status code equal to Constants.STATUS_CODE is handled as an ended session:
                    // login and user are cleared, SplashActivity is started with the
                    // INVALID_TOCKEN extra, and MainActivity is finished.
                    if (bookingDataInfo.getStatusCode() != null && bookingDataInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (mainActivity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            intent.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            mainActivity.startActivity(intent);
                            mainActivity.finish();
                        }
                    } else {
                        // isStatus true means the body carries a usable list. Otherwise the
                        // server's message is shown as a toast.
                        if (bookingDataInfo.isStatus()) {
                            setData(bookingDataInfo);
                        } else {
                            Toast.makeText(context,
                                    LanguageHelper.isLanguageArabic(context)
                                            ? bookingDataInfo.getMessage()
                                            : bookingDataInfo.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    System.out.println("AP:---->>" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookingDataInfo> call, Throwable t) {
                // Runs on a transport-level failure. It cancels the call, closes the progress
                // dialog, and shows the generic error.
                call.cancel();
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                System.out.println("AP:---->>" + t.getMessage());
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Applies a successful reservation response to the screen. It is called from inside the
     * callback's try block, so a null booking list throws at the size check and ends in the
     * generic error toast.
     */
    private void setData(BookingDataInfo bookingDataInfo) {
        if (bookingDataInfo != null) {
            mainView.setVisibility(View.VISIBLE);
            // Empties the old list before the field is pointed at the server's list.
            bookingList.clear();
            bookingList = bookingDataInfo.getBookingList();
            if (bookingList.size() > 0) {
                // A new layout manager and adapter are set only when there are bookings. When the
                // list is empty, setClickedData hides the recycler and shows the error text.
                rvReservation.setLayoutManager(new LinearLayoutManager(context));
                ReservationAdapter reservationAdapter = new ReservationAdapter(context, bookingList);
                rvReservation.setAdapter(reservationAdapter);
                reservationAdapter.setOnclicked(this);
            }
            // Refreshes visibility for whichever tab is currently active.
            setClickedData(isMyReservationClicked);
        }
    }

    @Override
    public void onBookingItemClicked(View view, ArrayList<BookingData> list, int position) {
        if (list != null) {
            // Passes the tapped booking's id and category name to a new MyBookingDetail, which
            // showFragmentWithBack pushes under the tag "MyBookingDetail".
            String id = list.get(position).getBookingId();
            String type = list.get(position).getCategoryName();
            System.out.println("AP:--->====" + type);

            MyBookingDetail fragName = new MyBookingDetail();
            fragName.setId(id);
            fragName.setType(list.get(position).getCategoryName());
            showFragmentWithBack(fragName, "MyBookingDetail");
        }
    }

    /* Get grounds, players and time slots for a new booking */
    private void getNewBookingData() {
        // Uses the same progress-dialog handling and ground_admin parameter as getBookingData,
        // against the new-booking endpoint.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();
        appSession.getUser();

        HashMap<String, Object> paramString = new HashMap<>();

        paramString.put("ground_admin", "1");
        Utility.log(getClass().getName(), "ParamStr : " + paramString.toString());

        Call<NewBookingDataInfo> call = NetworkClient.getInstance().getNewBookingData(paramString);
        call.enqueue(new Callback<NewBookingDataInfo>() {
            @Override
            public void onResponse(Call<NewBookingDataInfo> call, Response<NewBookingDataInfo> response) {
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                NewBookingDataInfo newBookingDataInfo = response.body();
                try {
                    Utility.logLargeString(response.body().toString());

                    // Same session-expiry handling as the reservation request.
                    if (newBookingDataInfo.getStatusCode() != null && newBookingDataInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (mainActivity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            intent.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            mainActivity.startActivity(intent);
                            mainActivity.finish();
                        }
                    } else {
                        if (newBookingDataInfo.isStatus()) {
                            // The three lists are cleared, then each is replaced by the server's
                            // list when it is non-empty, or by a fresh empty list. A null list
                            // from the server throws at its size call and ends in the generic
                            // error toast.
                            groundList.clear();
                            playerList.clear();
                            timeSlotList.clear();
                            if (newBookingDataInfo.getGroundList().size() > 0) {
                                groundList = newBookingDataInfo.getGroundList();
                            } else {
                                groundList = new ArrayList<>();
                            }
                            if (newBookingDataInfo.getPlayerList().size() > 0) {
                                playerList = newBookingDataInfo.getPlayerList();
                                // Runs in both branches, so an empty player list from the server
                                // overwrites the stored copy with an empty JSON array.
                                saveData();
                            } else {
                                playerList = new ArrayList<>();
                                saveData();
                            }

                            if (newBookingDataInfo.getTimeList().size() > 0) {
                                timeSlotList = newBookingDataInfo.getTimeList();
                            } else {
                                timeSlotList = new ArrayList<>();
                            }

                            System.out.println("AP:-->>>" + groundList.size());
                            System.out.println("AP:-->>>" + playerList.size());
                            System.out.println("AP:-->>>" + timeSlotList.size());

                        } else {
                            Toast.makeText(context,
                                    LanguageHelper.isLanguageArabic(context)
                                            ? newBookingDataInfo.getMessage()
                                            : newBookingDataInfo.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    System.out.println("AP:---->>" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NewBookingDataInfo> call, Throwable t) {
                call.cancel();
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                System.out.println("AP:---->>" + t.getMessage());
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Serialises the current playerList to JSON with Gson and stores it under key ADMIN_PLAYER in
     * the private preferences file PLAYER_LIST. apply() returns before the write reaches disk.
     */
    private void saveData() {
        // Saving data
        SharedPreferences mPrefs = context.getSharedPreferences("PLAYER_LIST",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(playerList);
        prefsEditor.putString("ADMIN_PLAYER", json);
        prefsEditor.apply();
    }

    public void dialogTimeList(Context context, ArrayList<TimeData> timeSlotList) {
        // Opens a full-screen dialog with a transparent background that neither back nor an
        // outside touch can close. Only the cross or OK closes it, and both just dismiss it,
        // because tapping an item already applies the selection.
        dialogTimeList = new Dialog(context);
        Window window = dialogTimeList.getWindow();
        dialogTimeList.setCancelable(false);
        dialogTimeList.setCanceledOnTouchOutside(false);
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialogTimeList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Overwrites the fragment's context field with the argument passed in.
        this.context = context;
        dialogTimeList.setContentView(R.layout.dialog_time);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("Select Time");
        TextView tvSubTitle = window.findViewById(R.id.tv_sub_title);
        ImageView ivCross = window.findViewById(R.id.iv_cross);
        tvSubTitle.setVisibility(View.GONE);
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTimeList.dismiss();
            }
        });
        RecyclerView rvTime = window.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(context));
        // A null list leaves the recycler without an adapter, so the dialog opens empty.
        if (timeSlotList != null) {
            timeAdapter = new TimeAdapter(context, timeSlotList);
            rvTime.setAdapter(timeAdapter);
            timeAdapter.setOnclicked(this);
        }
        TextView ok = window.findViewById(R.id.tv_ok);
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTimeList.dismiss();
            }
        });
        dialogTimeList.show();
    }


    @Override
    public void onTimeSlotItemClicked(View view, ArrayList<TimeData> timeSlotList, int position) {
        // Stores the slot's id for the booking request and shows its range as start "To" end. The
        // dialog stays open until the user closes it.
        if (timeSlotList != null) {
            TimeData timeData = timeSlotList.get(position);
            if (timeData != null) {
                timeId = timeData.getId();
                tvTime.setText(timeData.getStart_time() + " To " + timeData.getEnd_time());
            }
        }
    }

    /**
     * Same layout and behaviour as dialogTimeList.
     */
    public void dialogGroundList(Context context, ArrayList<GroundData> groundList) {
        dialogGroundList = new Dialog(context);
        Window window = dialogGroundList.getWindow();
        dialogGroundList.setCancelable(false);
        dialogGroundList.setCanceledOnTouchOutside(false);
        dialogGroundList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        dialogGroundList.setContentView(R.layout.dialog_time);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        // Reuses the time dialog's layout, including its rv_time recycler, to list grounds.
        tvTitle.setText("Select Ground");
        TextView tvSubTitle = window.findViewById(R.id.tv_sub_title);
        ImageView ivCross = window.findViewById(R.id.iv_cross);
        tvSubTitle.setVisibility(View.GONE);
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGroundList.dismiss();
            }
        });
        RecyclerView rvTime = window.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(context));
        if (groundList != null) {
            // Tapping a ground calls onGroundSlotItemClicked on this fragment.
            groundAdapter = new GroundAdapter(context, groundList);
            rvTime.setAdapter(groundAdapter);
            groundAdapter.setOnclicked(this);
        }
        TextView ok = window.findViewById(R.id.tv_ok);
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGroundList.dismiss();
            }
        });
        dialogGroundList.show();
    }

    @Override
    public void onGroundSlotItemClicked(View view, ArrayList<GroundData> groundList, int position) {
        // Stores the ground id sent as ground_id and shows its title. The dialog stays open.
        if (groundList != null) {
            GroundData groundData = groundList.get(position);
            if (groundData != null) {
                groundId = groundData.getId();
                tvGround.setText(groundData.getGround_title());
            }
        }
    }

    /**
     * Uses the shared dialog_time layout to list candidate players. Picking one fills only player
     * one, and the extra rows are handled by PlayerItemAdapter.
     */
    public void dialogPlayerList(Context context, ArrayList<PlayerData> playerList) {
        dialogPlayerList = new Dialog(context);
        Window window = dialogPlayerList.getWindow();
        dialogPlayerList.setCancelable(false);
        dialogPlayerList.setCanceledOnTouchOutside(false);
        dialogPlayerList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        dialogPlayerList.setContentView(R.layout.dialog_time);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("Select Player");
        TextView tvSubTitle = window.findViewById(R.id.tv_sub_title);
        ImageView ivCross = window.findViewById(R.id.iv_cross);
        tvSubTitle.setVisibility(View.GONE);
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlayerList.dismiss();
            }
        });
        RecyclerView rvTime = window.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(context));
        // A null list leaves the recycler without an adapter, and tapping a player calls
        // onItemPlayerClicked.
        if (playerList != null) {
            playerListAdapter = new PlayerListAdapter(context, playerList);
            rvTime.setAdapter(playerListAdapter);
            playerListAdapter.setOnclicked(this);
        }
        TextView ok = window.findViewById(R.id.tv_ok);
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlayerList.dismiss();
            }
        });
        dialogPlayerList.show();
    }

    @Override
    public void onItemPlayerClicked(View view, ArrayList<PlayerData> playerDataArrayList, int position) {
        // Sets userOneId, which is checked first among the players at booking, and shows the
        // player's full name and phone. The ids for rows 2 to 4 are read from playerDataArrayList
        // when booking.
        if (playerDataArrayList != null) {
            PlayerData playerData = playerDataArrayList.get(position);
            System.out.println("AP;---..." + playerData.getName() + " " + playerData.getLname());
            System.out.println("AP;---..." + playerData.getPhone());
            userOneId = playerData.getId();
            tvPlayerOne.setText(playerData.getName() + " " + playerData.getLname());
            tvPhoneOne.setText(playerData.getPhone());

        }
    }

    @Override
    public void onPlayerRemoveClicked(View view, ArrayList<PlayerData> playerDataArrayList, int position) {
        // Lowers the row count and blanks the row's name and phone. It then removes the first
        // element equal to it from the fragment's own list (this. is needed because the parameter
        // has the same name). A full refresh follows because later rows shift down one index. For
        // example, going from 4 rows to 3 makes the add control visible again, and the next add
        // inserts at index 2.
        if (playerDataArrayList != null) {
            playerRowCount--;
            PlayerData playerData = playerDataArrayList.get(position);
            playerData.setName("");
            playerData.setPhone("");
            this.playerDataArrayList.remove(playerData);
            playerItemAdapter.notifyDataSetChanged();
            rlAddPlayer.setVisibility(View.VISIBLE);
            rlAddPlayer.setEnabled(true);
        }
    }

    private void callSoloBookingAPIData() {
        // Applies the same connectivity gate before sending the booking.
        if (NetworkState.checkConnection(context)) {
            getSoloBookingAPI();
        } else {
            Toast.makeText(context,
                    getResources().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void getSoloBookingAPI() {
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();
        appSession.getUser();
        // Sends every selection field. Player slots not in use go out as the empty strings set in
        // onClick.
        HashMap<String, Object> paramString = new HashMap<>();

        paramString.put("ground_admin", "1");
        paramString.put("ground_id", groundId);
        paramString.put("booking_date", date);
        paramString.put("time_slot_id", timeId);
        paramString.put("user1", userOneId);
        paramString.put("user2", userTwoId);
        paramString.put("user3", userThreeId);
        paramString.put("user4", userFourId);
        Utility.log(getClass().getName(), "ParamStr : " + paramString.toString());
        Call<BookingDataInfo> call = NetworkClient.getInstance().getSoloBookingData(paramString);
        call.enqueue(new Callback<BookingDataInfo>() {
            @Override
            public void onResponse(Call<BookingDataInfo> call, Response<BookingDataInfo> response) {
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                BookingDataInfo bookingDataInfo = response.body();
                try {
                    Utility.logLargeString(response.body().toString());

                    // Same session-expiry handling as the other two requests.
                    if (bookingDataInfo.getStatusCode() != null && bookingDataInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (mainActivity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            intent.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            mainActivity.startActivity(intent);
                            mainActivity.finish();
                        }
                    } else {
                        // On success the server's message is shown as a toast before the tab
                        // switch and the reload below.
                        if (bookingDataInfo.isStatus()) {
                            Toast.makeText(context,
                                    LanguageHelper.isLanguageArabic(context)
                                            ? bookingDataInfo.getMessage()
                                            : bookingDataInfo.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                            // Switches back to the reservation tab and loads the list again, so
                            // the new booking shows.
                            isMyReservationClicked = true;
                            setClickedData(isMyReservationClicked);
                            callBookingAPIData();

                        } else {
                            Toast.makeText(context,
                                    LanguageHelper.isLanguageArabic(context)
                                            ? bookingDataInfo.getMessage()
                                            : bookingDataInfo.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    System.out.println("AP:---->>" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookingDataInfo> call, Throwable t) {
                // A transport failure leaves every selection in place, so the user can tap the
                // book button again without picking anything anew.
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
