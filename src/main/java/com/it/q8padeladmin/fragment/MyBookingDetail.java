/*
 * Shows one booking fetched from the server by its id: the ground's title, address and image, and
 * four player slots with name and photo, and lets the admin replace the player in any slot. The
 * caller sets the id with setId, then onViewCreated binds the views and fetches the booking, and
 * setData fills the screen and keeps the booking's player list in playerlist. An edit icon opens
 * dialogEditList for slot 1 to 4, and its search field opens dialogPlayerList over playerlist.
 * Picking a row calls onItemPlayerClicked, which records selectedPerson and fills the open edit
 * dialog. Its OK button calls updateUser, which posts the change and fetches the booking again.
 */
package com.it.q8padeladmin.fragment;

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
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.it.q8padeladmin.R;
import com.it.q8padeladmin.activity.MainActivity;
import com.it.q8padeladmin.activity.QrScannerActivity;
import com.it.q8padeladmin.activity.SplashActivity;
import com.it.q8padeladmin.adapter.AutoCompleteAdapter;
import com.it.q8padeladmin.adapter.PlayerListAdapter;
import com.it.q8padeladmin.custom.RoundedImageView;
import com.it.q8padeladmin.dialog.DialogProgress;
import com.it.q8padeladmin.listeners.OnItemPlayerClick;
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

public class MyBookingDetail extends BaseFragment implements View.OnClickListener, OnItemPlayerClick {

    public static final String TAG = SplashActivity.class.getSimpleName();
    View rootView;
    private AppSession appSession;
    private Context context;
    private Activity mActivity;
    private NestedScrollView mainView;
    private ProgressDialog progressDialog;
    private DialogProgress dialogProgress;

    private ImageView ivBack, ivScan;

    private CircleImageView ivOne, ivTwo, ivThree, ivFour;

    private TextView tvName, tvAddress, tvNameOne, tvNameTwo, tvNameThree, tvNameFour, tvLevelOne, tvLevelTwo, tvLevelThree, tvLevelFour;
    private TextView tvPhone;

    private Uri picUri;

    private ImageView ivGround, ivEditOne, ivEditTwo, ivEditThree, ivEditFour;
    private RoundedImageView ivProfile;
    private PlayerListAdapter playerListAdapter;
    private AutoCompleteAdapter autoCompleteAdapter;
    private PlayerData selectedPerson;
    private TextView txtSearch;
    private RelativeLayout rlOne, rlTwo, rlThree, rlFour;

    private LinearLayout llCall, llNewRequest;

    /**
     * Players offered in the pick dialog. setData points this field at the list from the response
     * rather than copying it, and the pick dialog receives the same object.
     */
    private List<PlayerData> playerlist = new ArrayList<>();

    /**
     * The booking id used both to fetch the booking and, in updateUser, to say which booking to
     * change. It stays empty unless setId runs first, and the request then carries an empty id.
     */
    private String id = "", type = "";
    /**
     * Each call to dialogEditList or dialogPlayerList replaces the matching field, so the cancel
     * and OK handlers always dismiss the dialog most recently opened.
     */
    private Dialog dialog = null, dialogList = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_booking_detail, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
            return null;
        }
        return rootView;
    }

    /**
     * Must be called before the view is created, because onViewCreated fetches with this id
     * straight away.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the status bar white from Lollipop on, since setStatusBarColor and the
        // bar-background flag need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.white));
        }

        // context is set in onViewCreated, which runs before onResume. The cast requires the host
        // to be MainActivity, and any other host throws ClassCastException.
        MainActivity mainActivity = (MainActivity) context;
        if (mainActivity != null) {
            mainActivity.showMainBottombarHidden();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // context must be set before initView and the fetch, because the toasts, the network check
        // and the progress dialog all use it. The dialog methods later overwrite it with the
        // context they are given.
        context = getActivity();
        mActivity = getActivity();
        appSession = AppSession.getInstance(context);
        StatusBarColor.darkenStatusBar(mActivity, R.color.white);

        initView(view);


        // Runs each time the view is created, so returning to this fragment fetches the booking
        // again.
        callViewBookingAPIData(id);
    }

    private void initView(View view) {
        if (view != null) {

            mainView = view.findViewById(R.id.ll_main);
            // The content is shown before the data arrives, so the views hold their layout
            // defaults until setData runs.
            mainView.setVisibility(View.VISIBLE);

            ivBack = view.findViewById(R.id.iv_back);
            ivBack.setOnClickListener(this);

            ivScan = view.findViewById(R.id.iv_scan);
            ivScan.setOnClickListener(this);

            ivGround = view.findViewById(R.id.iv_logo);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);


            tvNameOne = view.findViewById(R.id.tv_name_one);
            tvNameTwo = view.findViewById(R.id.tv_name_two);
            tvNameThree = view.findViewById(R.id.tv_name_three);
            tvNameFour = view.findViewById(R.id.tv_name_four);

            tvLevelOne = view.findViewById(R.id.tv_level_one);
            tvLevelTwo = view.findViewById(R.id.tv_level_two);
            tvLevelThree = view.findViewById(R.id.tv_level_three);
            tvLevelFour = view.findViewById(R.id.tv_level_four);

            ivEditOne = view.findViewById(R.id.edit_one);
            ivEditTwo = view.findViewById(R.id.edit_two);
            ivEditThree = view.findViewById(R.id.edit_three);
            ivEditFour = view.findViewById(R.id.edit_four);

            ivOne = view.findViewById(R.id.iv_one);
            ivTwo = view.findViewById(R.id.iv_two);
            ivThree = view.findViewById(R.id.iv_three);
            ivFour = view.findViewById(R.id.iv_four);

            ivEditOne.setOnClickListener(this);
            ivEditTwo.setOnClickListener(this);
            ivEditThree.setOnClickListener(this);
            ivEditFour.setOnClickListener(this);

            rlOne = view.findViewById(R.id.rl_one);
            rlTwo = view.findViewById(R.id.rl_two);
            rlThree = view.findViewById(R.id.rl_three);
            rlFour = view.findViewById(R.id.rl_four);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                MainActivity mainActivity = (MainActivity) context;
                if (mainActivity != null) {
                    mainActivity.onBackPressed();
                }
                break;

            case R.id.iv_scan:
                // The scanner is started from the activity, so its result goes to the activity's
                // onActivityResult and not to this fragment. QrScannerActivity is the capture
                // screen, and its orientation is left unlocked.
                IntentIntegrator scanIntegrator = new IntentIntegrator(mActivity);
                scanIntegrator.setOrientationLocked(false);
                scanIntegrator.setCaptureActivity(QrScannerActivity.class);
                scanIntegrator.initiateScan();
                break;

            case R.id.edit_one:
                // The slot number travels as a string through the edit dialog and reaches the
                // server unchanged as the "index" parameter.
                dialogEditList(context, "1");
                break;
            case R.id.edit_two:
                dialogEditList(context, "2");
                break;
            case R.id.edit_three:
                dialogEditList(context, "3");
                break;
            case R.id.edit_four:
                dialogEditList(context, "4");
                break;
        }
    }

    /**
     * When offline, only a toast is shown: no progress dialog opens and no request is sent.
     */
    private void callViewBookingAPIData(String code) {
        if (NetworkState.checkConnection(context)) {
            getViewBookingData(code);
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void getViewBookingData(String code) {

        // Dismisses any spinner still showing before a new one is made, so a second fetch does not
        // leave the first spinner stranded on screen.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();

        appSession.getUser();

        HashMap<String, Object> arrayParam = new HashMap<String, Object>();
        // The request body has one key, "id", holding the booking code.
        arrayParam.put("id", code);

        Utility.log(getClass().getName(), "ParamStr : " + arrayParam.toString());

        Call<ViewBookingDataInfo> call = NetworkClient.getInstance().getViewBooking(arrayParam);
        call.enqueue(new Callback<ViewBookingDataInfo>() {
            @Override
            public void onResponse(Call<ViewBookingDataInfo> call, Response<ViewBookingDataInfo> response) {
                // The spinner is closed before the body is examined, so it disappears even when
                // the parsing below throws.
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }

                ViewBookingDataInfo viewBookingDataInfo = response.body();
                // A missing body, as an HTTP error gives, makes response.body().toString() throw a
                // NullPointerException. The catch below turns it into the generic error toast.
                try {
                    Utility.logLargeString(response.body().toString());
                    // A status code equal to Constants.STATUS_CODE ends the session: login and
                    // user are cleared, SplashActivity starts with the "INVALID_TOCKEN" extra, and
                    // the activity finishes. This check runs before isStatus, so it takes
                    // precedence even when status is true.
                    if (viewBookingDataInfo.getStatusCode() != null && viewBookingDataInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity activity = (MainActivity) context;
                        if (activity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent logout = new Intent(getActivity(), SplashActivity.class);
                            logout.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            activity.startActivity(logout);
                            activity.finish();
                        }
                    } else if (viewBookingDataInfo != null && viewBookingDataInfo.isStatus()) {


                        setData(viewBookingDataInfo);

                    } else {
                        LanguageHelper.isLanguageArabic(context);
                        Toast.makeText(context, viewBookingDataInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    System.out.println("AP:---->>" + e.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ViewBookingDataInfo> call, @NonNull Throwable t) {
                // A network failure closes the progress dialog, logs and tells the user.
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
     * Fills the screen from a successful response. The title and address use the ar_ fields when
     * LanguageHelper reports Arabic. Slots 1 to 4 are taken from the numbered name and
     * profile_image getters.
     */
    private void setData(ViewBookingDataInfo viewBookingDataInfo) {

        if (viewBookingDataInfo != null) {

            mainView.setVisibility(View.VISIBLE);


            ViewBookingData bookingData = viewBookingDataInfo.getData();

            if (bookingData != null) {

                tvName.setText(LanguageHelper.isLanguageArabic(context) ? bookingData.getAr_ground_title() : bookingData.getGround_title());
                tvAddress.setText(LanguageHelper.isLanguageArabic(context) ? bookingData.getAr_ground_address() : bookingData.getGround_address());

                tvNameOne.setText(bookingData.getName1());
                tvNameTwo.setText(bookingData.getName2());
                tvNameThree.setText(bookingData.getName3());
                tvNameFour.setText(bookingData.getName4());

                // Glide shows the placeholder drawable until the image loads, and keeps it when
                // the URL is null or fails.
                Glide.with(context).load(bookingData.getGround_image()).placeholder(R.drawable.ic_ground).into(ivGround);

                Glide.with(context).load(bookingData.getProfile_image1()).placeholder(R.drawable.avatar).into(ivOne);
                Glide.with(context).load(bookingData.getProfile_image2()).placeholder(R.drawable.avatar).into(ivTwo);
                Glide.with(context).load(bookingData.getProfile_image3()).placeholder(R.drawable.avatar).into(ivThree);
                Glide.with(context).load(bookingData.getProfile_image4()).placeholder(R.drawable.avatar).into(ivFour);

                // The player list must not be null, or size() throws and the caller's catch shows
                // the error toast. A non-empty list replaces the field, and an empty one resets it
                // to a new empty list.
                if (viewBookingDataInfo.getPlayerList().size() > 0) {
                    // clear() empties the previous list object before the field moves on, and a
                    // pick dialog opened earlier holds that same object.
                    playerlist.clear();
                    playerlist = viewBookingDataInfo.getPlayerList();
                } else {
                    playerlist = new ArrayList<>();
                }
            }
        }
    }

    /**
     * Builds a non-cancelable edit dialog, so only the cross or a valid OK closes it. The tvPhone
     * and txtSearch fields are rebound to this dialog's views, so onItemPlayerClicked always
     * writes into the edit dialog opened last.
     */
    public void dialogEditList(Context vContext, String index) {
        Window window;
        dialog = new Dialog(vContext);
        window = dialog.getWindow();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = vContext;
        dialog.setContentView(R.layout.dialog_edit);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        tvPhone = window.findViewById(R.id.tv_phone);

        ImageView ivCancel = window.findViewById(R.id.iv_cross);

        txtSearch = window.findViewById(R.id.actv);
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands over the current playerlist itself, cast to ArrayList; the list is not
                // copied.
                dialogPlayerList(vContext, (ArrayList<PlayerData>) playerlist);

            }
        });


        // The phone field starts with whatever the layout defines. When that is empty, tapping it
        // asks the admin to pick a name first, until onItemPlayerClicked fills it.
        if (tvPhone.getText().toString().equals("")) {
            // Until a player is chosen, tapping the phone field shows the same "select name first"
            // prompt that OK shows.
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> stringList = new ArrayList<>();
                    stringList.add(getResources().getString(R.string.please_select_name_first));
                    dialogValidation(vContext, "", "", stringList);
                }
            });
        }

        // Closing with the cross discards the pick and sends nothing, though selectedPerson keeps
        // its last value.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvOK = window.findViewById(R.id.tv_ok);
        tvOK.setVisibility(View.VISIBLE);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty phone field counts as no player chosen. A chosen player whose phone is
                // empty therefore also fails this check, because onItemPlayerClicked copies that
                // empty phone into the field.
                if (tvPhone.getText().toString().equalsIgnoreCase("")) {
                    ArrayList<String> stringList = new ArrayList<>();
                    stringList.add(getResources().getString(R.string.please_select_name_first));
                    dialogValidation(vContext, "", "", stringList);
                } else {
                    if (NetworkState.checkConnection(vContext)) {
                        // updateUser reads selectedPerson, which this check indirectly guarantees
                        // was set by a pick in the list dialog.
                        updateUser(index);
                    } else {
                        Toast.makeText(vContext, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes whether or not the update was sent, so an offline attempt
                    // loses the pick.
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Posts the slot change and, on success, fetches the booking again so the screen shows the
     * server's state. For slot 3 and a picked player with id 42, the body is id = the booking id,
     * userid = 42, index = "3" and ground_admin = "1".
     */
    private void updateUser(String index) {

        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        dialogProgress = new DialogProgress(context);
        dialogProgress.show();

        appSession.getUser();

        HashMap<String, Object> arrayParam = new HashMap<String, Object>();
        // Uses the fragment's booking id, not the code passed to the last fetch; the two are the
        // same because every fetch in this fragment passes id.
        arrayParam.put("id", id);
        arrayParam.put("userid", selectedPerson.getId());
        arrayParam.put("index", index);
        arrayParam.put("ground_admin", "1");

        Utility.log(getClass().getName(), "ParamStr : " + arrayParam.toString());

        Call<ViewBookingDataInfo> call = NetworkClient.getInstance().getUpdateBooking(arrayParam);
        call.enqueue(new Callback<ViewBookingDataInfo>() {
            @Override
            public void onResponse(Call<ViewBookingDataInfo> call, Response<ViewBookingDataInfo> response) {
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }

                ViewBookingDataInfo viewBookingDataInfo = response.body();
                try {
                    Utility.logLargeString(response.body().toString());
                    // The same session-end handling as in the fetch: the status-code match is
                    // checked first and logs the admin out.
                    if (viewBookingDataInfo.getStatusCode() != null && viewBookingDataInfo.getStatusCode().equals(Constants.STATUS_CODE)) {
                        MainActivity activity = (MainActivity) context;
                        if (activity != null) {
                            appSession.setLogin(false);
                            appSession.setUser(null);
                            Intent logout = new Intent(getActivity(), SplashActivity.class);
                            logout.putExtra("INVALID_TOCKEN", "INVALID_TOCKEN");
                            activity.startActivity(logout);
                            activity.finish();
                        }
                    } else if (viewBookingDataInfo != null && viewBookingDataInfo.isStatus()) {
                        // Refreshes by fetching again instead of editing the views locally. The
                        // refresh opens its own spinner, and with no connection it only shows a
                        // toast.
                        callViewBookingAPIData(id);
                    } else {
                        LanguageHelper.isLanguageArabic(context);
                        Toast.makeText(context, viewBookingDataInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    System.out.println("AP:---->>" + e.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ViewBookingDataInfo> call, @NonNull Throwable t) {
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
     * Opens a full-screen dialog listing players in a RecyclerView, with the title fixed to
     * "Select Player" and the subtitle hidden. A null list leaves the RecyclerView without an
     * adapter, so nothing is listed.
     */
    public void dialogPlayerList(Context vContext, final ArrayList<PlayerData> players) {
        Window window;
        dialogList = new Dialog(vContext);
        window = dialogList.getWindow();
        dialogList.setCancelable(false);
        dialogList.setCanceledOnTouchOutside(false);
        dialogList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = vContext;
        dialogList.setContentView(R.layout.dialog_time);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("Select Player");

        TextView tvSubTitle = window.findViewById(R.id.tv_sub_title);
        ImageView ivCancel = window.findViewById(R.id.iv_cross);
        tvSubTitle.setVisibility(View.GONE);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogList.dismiss();
            }
        });

        RecyclerView rvTime = window.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(vContext));

        if (players != null) {
            playerListAdapter = new PlayerListAdapter(vContext, players);
            rvTime.setAdapter(playerListAdapter);
            // Registers the fragment as the row-click listener, so a tap goes to
            // onItemPlayerClicked. That method fills the edit dialog immediately, without waiting
            // for OK.
            playerListAdapter.setOnclicked(this);
        }

        TextView tvOK = window.findViewById(R.id.tv_ok);
        tvOK.setVisibility(View.VISIBLE);
        // OK and the cross both only dismiss the dialog, because the pick was already applied when
        // the row was tapped.
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogList.dismiss();
            }
        });
        dialogList.show();
    }

    @Override
    public void onItemPlayerClicked(View view, ArrayList<PlayerData> players, int position) {
        if (players != null) {

            PlayerData player = players.get(position);

            System.out.println("AP;---..." + player.getName() + " " + player.getLname());
            System.out.println("AP;---..." + player.getPhone());

            selectedPerson = players.get(position);

            txtSearch.setText(player.getName()+" "+player.getLname());
            tvPhone.setText(player.getPhone());
            // Removing the listener stops the phone field from showing the "select name first"
            // prompt once a player is chosen.
            tvPhone.setOnClickListener(null);

        }
    }
}
