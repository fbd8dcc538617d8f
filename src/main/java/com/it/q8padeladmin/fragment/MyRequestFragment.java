/*
 * Shows the logged-in user's item requests and a form for sending a new one, with one tab for
 * each. On view creation it fetches the list and the selectable items from the server. setData
 * stores both lists and calls setClickedData, which shows the tab named by isMyReservationClicked.
 * Picking an item in the dialog returns through onRequestClicked, which sets groundId and the
 * label. The submit button checks groundId, quantity and comment before submitRequest posts them,
 * and on success the form is cleared and the list reloads silently. All calls run asynchronously,
 * and their callbacks share dialogProgress, context and the list fields.
 */
package com.it.q8padeladmin.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.QrScannerActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.adapter.MyRequestAdapter;
import com.it.q8padeladmin.adapter.PlayerItemAdapter;
import com.it.q8padeladmin.adapter.RequestItemAdapter;
import com.it.q8padeladmin.adapter.TimeAdapter;
import com.it.q8padeladmin.custom.RoundedImageView;
import com.it.q8padeladmin.dialog.DialogProgress;
import com.it.q8padeladmin.listeners.OnBookingClick;
import com.it.q8padeladmin.listeners.OnRequestItemClick;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.NetworkClient;
import com.it.q8padeladmin.network.response.BookingData;
import com.it.q8padeladmin.network.response.BookingDataInfo;
import com.it.q8padeladmin.network.response.LoginData;
import com.it.q8padeladmin.network.response.MyRequestData;
import com.it.q8padeladmin.network.response.MyRequestDataInfo;
import com.it.q8padeladmin.network.response.RequestItem;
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
 * Implements the view click listener for its own buttons and OnRequestItemClick, so the item
 * dialog's adapter reports picks back here. OnBookingClick is implemented with an empty body.
 */
public class MyRequestFragment extends BaseFragment implements View.OnClickListener, OnBookingClick,OnRequestItemClick
{
    /**
     * The tag holds SplashActivity's simple name, not this fragment's.
     */
    public static final String TAG = SplashActivity.class.getSimpleName();

    View rootView;
    /**
     * Set from getActivity in onViewCreated and reassigned by dialogItemList. Every toast,
     * resource lookup and MainActivity cast in the callbacks goes through it.
     */
    private Context context;
    /**
     * A single shared progress dialog. Each loader dismisses one that is still showing before it
     * creates its own, and each callback dismisses whichever dialog is current when its reply
     * arrives.
     */
    private DialogProgress dialogProgress;
    private NestedScrollView mainView;
    private ImageView ivBack,ivScan;
    private TextView tvError,tvNewRequest,tvPhoneOne, tvGround, tvDate, tvTime, tvPlayerOne, tvReservation;
    private LinearLayout llCall,llNewRequest;
    private RelativeLayout rlAddPlayer;
    private TimeAdapter timeAdapter;
    private PlayerItemAdapter playerItemAdapter;
    private RequestItemAdapter requestItemAdapter;
    private RecyclerView rvPlayer,rvFriends, rvReservation;
    /**
     * Replaced on every successful load by setData. Its size decides whether the list tab shows
     * the RecyclerView or tvError.
     */
    private ArrayList<MyRequestData> requestList = new ArrayList<>();
    private AppSession appSession;
    /**
     * groundId holds the id of the item picked in the dialog. An empty value means nothing is
     * picked, and it blocks submission.
     */
    private String groundId = "", timeId = "", userOneId = "", date = "", userTwoId = "", userThreeId = "", userFourId = "" ;
    private Button btnBook;
    /**
     * True means the list tab and false means the form tab. setData reapplies this after every
     * reload, so a refresh never moves the user to the other tab.
     */
    boolean isMyReservationClicked = true;
    private int rlAddPlaerisibleCount = 1;
    /**
     * The items offered in the picker dialog. They come from the same response as requestList.
     */
    private ArrayList<RequestItem> requestItemList = new ArrayList<>();
    private String fileName = "";
    private Dialog dialogItemList = null;
    private EditText etComment, etQuantity;
    private Activity mActivity;
    private ProgressDialog progressDialog;
    private Uri picUri;
    private ImageView ivGallery;
    private RoundedImageView ivProfile;

    /**
     * If inflation fails, the error is printed and null is returned, so the fragment has no view
     * and onViewCreated is not called for it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            rootView = inflater.inflate(R.layout.fragment_request, container, false);
            return rootView;
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs each time the fragment becomes visible again. It repaints the status bar white on API
     * 21 and above and asks MainActivity to hide its bottom bar. On first display, context was
     * already set by onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.white));
        }
        MainActivity mainActivity = (MainActivity) context;
        if ( mainActivity != null ) {
            mainActivity.showMainBottombarHidden();
        }
    }

    /**
     * The order matters. context, mActivity and appSession must be set before initView and
     * callRequestAPIData use them, and initView must bind the views before the asynchronous reply
     * reaches setData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        mActivity = getActivity();
        appSession = AppSession.getInstance(context);
        StatusBarColor.darkenStatusBar(mActivity, R.color.white);
        MainActivity mainActivity = (MainActivity) context;
        if ( mainActivity != null ) {
            // Flags the third bottom-bar entry as the selected one while this screen is shown.
            mainActivity.setClickedBottom(false, false, true, false, false);
        }
        initView(view);
        callRequestAPIData();
    }

    /**
     * Binds the views and wires the click listeners. A null view leaves every field null.
     * rvReservation gets its layout manager only later, in setData, when there are requests to
     * show.
     */
    private void initView(View view) {
        if ( view != null ) {
            mainView = view.findViewById(R.id.ll_main);
            mainView.setVisibility(View.VISIBLE);

            ivBack = view.findViewById(R.id.iv_back);
            ivScan = view.findViewById(R.id.iv_scan);
            ivBack.setOnClickListener(this);
            ivScan.setOnClickListener(this);

            tvGround = view.findViewById(R.id.tv_ground);
            etComment = view.findViewById(R.id.et_comment);
            etQuantity = view.findViewById(R.id.et_quantity);

            tvGround.setOnClickListener(this);

            tvReservation = view.findViewById(R.id.tv_reservation);
            tvError = view.findViewById(R.id.tv_error);
            tvNewRequest = view.findViewById(R.id.tv_friends);

            llNewRequest = view.findViewById(R.id.ll_new_request);

            btnBook = view.findViewById(R.id.btn_book_now);

            tvReservation.setOnClickListener(this);
            tvNewRequest.setOnClickListener(this);

            btnBook.setOnClickListener(this);

            rvReservation = view.findViewById(R.id.rv_reservation);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ground:
                // Opens the picker with the current requestItemList. If no reply has arrived yet,
                // that list is still the empty one made at construction.
                dialogItemList(context, requestItemList);
                break;
            case R.id.iv_back:
                MainActivity mainActivity = (MainActivity) context;
                if ( mainActivity != null ) {
                    mainActivity.onBackPressed();
                }
                break;
            case R.id.iv_scan:

                // The ZXing integrator is built on the hosting activity, so the scan result is
                // returned to that activity rather than to this fragment.
                IntentIntegrator qrScan = new IntentIntegrator(mActivity);
                // Lets the scanner screen rotate instead of being held to one orientation.
                qrScan.setOrientationLocked(false); // enable all orientations
                qrScan.setCaptureActivity(QrScannerActivity.class);

                // Open qrScan Activity
                qrScan.initiateScan();

                break;
            // The checks run in this order: item, quantity, description. Only the first missing
            // field is reported, as a one-message list in the validation dialog. For example, with
            // an item picked, a quantity of 2 and an empty comment, only please_enter_desc is
            // shown. Quantity is only checked for being non-empty.
            case R.id.btn_book_now:
                if ( TextUtils.isEmpty(groundId) ) {
                    ArrayList<String> msgList = new ArrayList<>();
                    msgList.add(getResources().getString(R.string.please_select_item));
                    dialogValidation(context , "", "", msgList);
                } else if ( TextUtils.isEmpty(etQuantity.getText().toString()) ) {
                    ArrayList<String> msgList = new ArrayList<>();
                    msgList.add(getResources().getString(R.string.please_enter_quantity));
                    dialogValidation(context , "", "", msgList);
                } else if ( TextUtils.isEmpty(etComment.getText().toString()) ) {
                    ArrayList<String> msgList = new ArrayList<>();
                    msgList.add(getResources().getString(R.string.please_enter_desc));
                    dialogValidation(context , "", "", msgList);
                } else {
                    // A connection is only checked once all three fields pass. When offline, a
                    // toast is shown and the form keeps its contents.
                    if ( NetworkState.checkConnection(context) ) {
                        submitRequest();
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The tab flag is stored before the view switch, so later reloads through setData
            // return to the same tab.
            case R.id.tv_reservation:
                isMyReservationClicked = true;
                setClickedData(true);
                break;

            case R.id.tv_friends:
                isMyReservationClicked = false;
                setClickedData(false);
                break;


        }
    }

    /**
     * Swaps the selected and unselected background and text colour between the two tab labels. It
     * then chooses which content view is visible.
     */
    @SuppressLint("ResourceAsColor")
    private void setClickedData(boolean isReservation) {

        if ( isReservation ) {
            tvReservation.setBackground(context.getResources().getDrawable(R.drawable.circular_corner_base_bg_radius_thirty_one));
            tvNewRequest.setBackground(context.getResources().getDrawable(R.drawable.circular_corner_base_alpha_radius_eight));

            // On the list tab, a non-empty list shows the RecyclerView. An empty list hides it and
            // shows tvError instead. For example, 3 requests show the list, and 0 requests show
            // only the error text.
            if ( requestList.size() > 0 ) {
                rvReservation.setVisibility(View.VISIBLE);
                llNewRequest.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
            } else {
                tvError.setVisibility(View.VISIBLE);
                llNewRequest.setVisibility(View.GONE);
                rvReservation.setVisibility(View.GONE);
            }

            tvNewRequest.setTextColor(context.getResources().getColor(R.color.black_text));
            tvReservation.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // The form tab hides both list views, whatever requestList holds.
            rvReservation.setVisibility(View.GONE);
            llNewRequest.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);

            tvReservation.setBackground(context.getResources().getDrawable(R.drawable.circular_corner_base_alpha_radius_eight));
            tvNewRequest.setBackground(context.getResources().getDrawable(R.drawable.circular_corner_base_bg_radius_thirty_one));

            tvNewRequest.setTextColor(context.getResources().getColor(R.color.white));
            tvReservation.setTextColor(context.getResources().getColor(R.color.black_text));

            // Switching to the form clears the picked item, quantity and description, so the form
            // always opens empty, even after a half-filled visit.
            groundId = "";
            tvGround.setText("");
            etQuantity.setText("");
            etComment.setText("");
        }
    }
    /**
     * Loads only when a connection is present. Offline, it shows a toast and leaves the views as
     * they were inflated, with no retry.
     */
    private void callRequestAPIData() {
        if ( NetworkState.checkConnection(context) ) {
            getRequestData();
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
    private void getRequestData() {

        // Closes a dialog still showing from an earlier call, so only one progress dialog is on
        // screen at a time.
        if ( dialogProgress != null && dialogProgress.isShowing() ) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();

        // Assumes a stored user. A null user throws here, before any request is made.
        UserLoginInfo userLoginInfo = appSession.getUser();
        HashMap<String, Object> paramHas = new HashMap<>();
        paramHas.put("user_id", userLoginInfo.getUserId());
        paramHas.put("sessionToken", userLoginInfo.getSessionToken());


        // Logs only the parameter names, so the session token does not appear in the log.
        Utility.log(getClass().getName(), "ParamStr : " + paramHas.keySet().toString());

        Call<MyRequestDataInfo> call = NetworkClient.getInstance().getMyRequestListData(paramHas);
        call.enqueue(new Callback<MyRequestDataInfo>() {
            @Override
            public void onResponse(Call<MyRequestDataInfo> call, Response<MyRequestDataInfo> response) {
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                MyRequestDataInfo dataInfo = response.body();
                // A null body or a null field in it throws inside this try and is printed and
                // reported, so the screen keeps what it showed before.
                try {
                    Utility.logLargeString(response.body().toString());
                    // A status code equal to Constants.STATUS_CODE is taken as an invalid session.
                    // The stored login and user are cleared, SplashActivity is started with the
                    // INVALID_TOCKEN extra, and the host activity is finished.
                    if (dataInfo.getStatusCode() != null && dataInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (mainActivity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent i = new Intent(getActivity(), SplashActivity.class);
                            i.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            mainActivity.startActivity(i);
                            mainActivity.finish();
                        }
                    } else {
                        // A true status fills the screen through setData. Otherwise the server's
                        // message is shown and the views are left as they were.
                        if (dataInfo.isStatus()) {
                            setData(dataInfo);
                        } else {
                            LanguageHelper.isLanguageArabic(context);
                            Toast.makeText(context, dataInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    System.out.println("AP:---->>" + e.getMessage());

                }

            }

            @Override
            public void onFailure(Call<MyRequestDataInfo> call, Throwable t) {
                // A failed call dismisses the progress dialog, prints the message and tells the
                // user. The views keep their previous state.
                call.cancel();
                if ( dialogProgress != null && dialogProgress.isShowing() ) {
                    dialogProgress.dismiss();
                }
                System.out.println("AP:---->>" + t.getMessage());
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Does nothing for a null info. A null request list inside it throws, and the throw is caught
     * by the caller's try.
     */
    private void setData(MyRequestDataInfo info) {
        if ( info != null ) {
            mainView.setVisibility(View.VISIBLE);
            // The old list is cleared before the field is pointed at the new one, which also
            // empties the list held by the adapter from the previous load. When the new list is
            // empty no adapter is set, and setClickedData hides the RecyclerView.
            requestList.clear();
            requestList = info.getRequestList();
            if ( requestList.size() > 0 ) {
                // A new layout manager and adapter are attached on every load that returns at
                // least one request.
                rvReservation.setLayoutManager(new LinearLayoutManager(context));
                MyRequestAdapter bookingAdapter = new MyRequestAdapter(context, requestList);
                rvReservation.setAdapter(bookingAdapter);
            }
            requestItemList.clear();
            // May become null if the response has no item list. dialogItemList checks for that.
            requestItemList = info.getRequestItemList();

            // Redraws the current tab with the new data.
            setClickedData(isMyReservationClicked);
        }
    }

    /**
     * Builds a full-screen, untitled dialog from the dialog_time layout with a transparent
     * background. It cannot be cancelled by back or by touching outside, so only the cross or OK
     * closes it. It also replaces the fragment's context with the one passed in.
     */
    public void dialogItemList(Context context , ArrayList<RequestItem> list) {
        dialogItemList = new Dialog(context);
        final Window window = dialogItemList.getWindow();
        dialogItemList.setCancelable(false);
        dialogItemList.setCanceledOnTouchOutside(false);
        dialogItemList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        dialogItemList.setContentView(R.layout.dialog_time);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvTitle = window.findViewById(R.id.tv_title);

        // The title is set from a fixed English string, not from a resource.
        tvTitle.setText("Select Item");

        TextView tvSubTitle = window.findViewById(R.id.tv_sub_title);
        ImageView ivCross = window.findViewById(R.id.iv_cross);

        tvSubTitle.setVisibility(View.GONE);
        // The cross discards the pick by clearing groundId and the label before closing. OK closes
        // the dialog and keeps the pick.
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                groundId = "";
                tvGround.setText("");
                dialogItemList.dismiss();
            }
        });

        RecyclerView rvTime = window.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(context));
        // With a null list no adapter is attached, and the dialog shows only its title and
        // buttons.
        if(list != null)
        {
            requestItemAdapter = new RequestItemAdapter(context, list);
            rvTime.setAdapter(requestItemAdapter);
            // Each row click is reported to onRequestClicked on this fragment.
            requestItemAdapter.setOnclicked(this);
        }


        TextView tvOk = window.findViewById(R.id.tv_ok);

        tvOk.setVisibility(View.VISIBLE);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogItemList.dismiss();
            }
        });

        dialogItemList.show();
    }

    /**
     * Stores the clicked item's id and shows its name. The dialog stays open, so a later pick
     * overwrites the earlier one. For example, picking the row at position 2 sets groundId to that
     * row's id. A null list or a null row is ignored.
     */
    @Override
    public void onRequestClicked(View view, ArrayList<RequestItem> list, int position) {

        if ( list != null ) {
            RequestItem data = list.get(position);
            if ( data != null ) {
                groundId = data.getId();
                tvGround.setText(data.getName());
            }
        }

    }

    @Override
    public void onBookingItemClicked(View view, ArrayList<BookingData> list, int position) {
    }

    /**
     * Sends the booking only when a connection is present. Otherwise it shows the no-internet
     * toast.
     */
    private void callSoloBookingAPIData() {
        if ( NetworkState.checkConnection(context) ) {
            getSoloBookingAPI();
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a booking made by the ground admin, with the flag "1", the ground id, date, time slot
     * and four user ids, taken from the fields as they stand.
     */
    private void getSoloBookingAPI() {
        if ( dialogProgress != null && dialogProgress.isShowing() ) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();

        UserLoginInfo userLoginInfo = appSession.getUser();


        HashMap<String, Object> paramHas = new HashMap<>();
        paramHas.put("ground_admin", "1");
        paramHas.put("ground_id", groundId);
        paramHas.put("booking_date", date);
        paramHas.put("time_slot_id", timeId);
        paramHas.put("user1", userOneId);
        paramHas.put("user2", userTwoId);
        paramHas.put("user3", userThreeId);
        paramHas.put("user4", userFourId);

        Utility.log(getClass().getName(), "ParamStr : " + paramHas.toString());

        Call<BookingDataInfo> soloBookingCall = NetworkClient.getInstance().getSoloBookingData(paramHas);
        soloBookingCall.enqueue(new Callback<BookingDataInfo>() {
            @Override
            public void onResponse(Call<BookingDataInfo> call, Response<BookingDataInfo> response) {
                if (dialogProgress != null && dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                BookingDataInfo bookingInfo = response.body();
                try {
                    Utility.logLargeString(response.body().toString());
                    // The same invalid-session handling as the request list: clear the login,
                    // restart at the splash screen and finish the activity.
                    if (bookingInfo.getStatusCode() != null && bookingInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (mainActivity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent i = new Intent(getActivity(), SplashActivity.class);
                            i.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            mainActivity.startActivity(i);
                            mainActivity.finish();
                        }
                    } else {

                        // Both outcomes show the server's message. Only success also switches to
                        // the list tab.
                        if (bookingInfo.isStatus()) {
                            LanguageHelper.isLanguageArabic(context);
                            Toast.makeText(context, bookingInfo.getMessage(), Toast.LENGTH_SHORT).show();
                            isMyReservationClicked = true;
                            setClickedData(isMyReservationClicked);
                        } else {
                            LanguageHelper.isLanguageArabic(context);
                            Toast.makeText(context, bookingInfo.getMessage(), Toast.LENGTH_SHORT).show();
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
                call.cancel();
                if ( dialogProgress != null && dialogProgress.isShowing() ) {
                    dialogProgress.dismiss();
                }
                System.out.println("AP:---->>" + t.getMessage());
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

        /**
         * If no user is stored, the map stays empty and the call is still sent without any fields.
         */
        private void submitRequest() {
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        // A fresh progress dialog covers the submit until its callback dismisses it.
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();

        HashMap<String, Object> hashMap = new HashMap<>();
        UserLoginInfo userLoginInfo = appSession.getUser();
        if ( userLoginInfo != null ) {
            hashMap.put("user_id", userLoginInfo.getUserId());
            hashMap.put("sessionToken", userLoginInfo.getSessionToken());
            hashMap.put("itemid", groundId);
            // Quantity and description are sent exactly as typed, as strings.
            hashMap.put("quantity", etQuantity.getText().toString());
            hashMap.put("description", etComment.getText().toString());
        }


        Utility.log(getClass().getName(), "ParamStr : " + hashMap.keySet().toString());

        Call<LoginData> call = NetworkClient.getInstance().getSubmitMyRequestListData(hashMap);
        call.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                // Prints the whole Retrofit response, including its HTTP status, to standard
                // output.
                System.out.println("AP:---->>" + response);
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                // An HTTP error status comes with no body.
                if (response.body() == null) {
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                Utility.logLargeString(response.body().toString());
                LoginData loginData = response.body();

                // On success a confirmation dialog is shown, then the form is cleared. The list is
                // reloaded through refreshRequestData, which shows no progress dialog of its
                // own.
                if ( loginData.isStatus() ) {
                    ArrayList<String> msgList = new ArrayList<>();
                    msgList.add(getResources().getString(R.string.your_feedback_has_been_submitted_successfully));
                    // The confirmation uses the same validation dialog as the input errors, here
                    // with a success message.
                    dialogValidation(context, "", "", msgList);

                    // make all the fields empty after the submission success message

                    tvGround.setText("");
                    etComment.setText("");
                    etQuantity.setText("");
                    groundId = "";

                    refreshRequestData();

                } else {
                    // On a false status the server's message is shown and the form keeps its
                    // values, so the user can resend.
                    LanguageHelper.isLanguageArabic(context);
                    Toast.makeText(context, loginData.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                // A failed submit keeps the form contents. Only the dialog is closed and the
                // generic error is shown.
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
     * Sends the same list request as getRequestData but without a progress dialog, for a silent
     * refresh after a submit. A failure here only prints its message.
     */
    private void refreshRequestData() {

        // Like getRequestData, this assumes a stored user. A null user throws before the call is
        // made.
        UserLoginInfo userLoginInfo = appSession.getUser();
        HashMap<String, Object> paramHas = new HashMap<>();
        paramHas.put("user_id", userLoginInfo.getUserId());
        paramHas.put("sessionToken", userLoginInfo.getSessionToken());

        Utility.log(getClass().getName(), "ParamStr : " + paramHas.keySet().toString());

        Call<MyRequestDataInfo> call = NetworkClient.getInstance().getMyRequestListData(paramHas);
        call.enqueue(new Callback<MyRequestDataInfo>() {
            @Override
            public void onResponse(Call<MyRequestDataInfo> call, Response<MyRequestDataInfo> response) {

                MyRequestDataInfo dataInfo = response.body();
                try {
                    Utility.logLargeString(response.body().toString());
                    // An expired session found during the silent refresh still logs the user out
                    // and returns to the splash screen.
                    if (dataInfo.getStatusCode() != null && dataInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (mainActivity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent i = new Intent(getActivity(), SplashActivity.class);
                            i.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            mainActivity.startActivity(i);
                            mainActivity.finish();
                        }
                    } else {
                        // A successful refresh goes through setData, so the list updates and the
                        // current tab is kept.
                        if (dataInfo.isStatus()) {
                            setData(dataInfo);


                        } else {
                            LanguageHelper.isLanguageArabic(context);
                            Toast.makeText(context, dataInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    // Unlike getRequestData, a parse failure here shows no toast. It is only
                    // printed.
                    e.printStackTrace();
                    System.out.println("AP:---->>" + e.getMessage());

                }

            }

            @Override
            public void onFailure(Call<MyRequestDataInfo> call, Throwable t) {
                // Cancels the finished call and prints the cause. No dialog needs closing, because
                // this refresh never opened one.
                call.cancel();

                System.out.println("AP:---->>" + t.getMessage());

            }
        });

    }


}
