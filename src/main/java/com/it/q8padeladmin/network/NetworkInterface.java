/*
 * Declares REST endpoints for Retrofit. NetworkClient.getInstance turns the interface into a proxy
 * whose methods each return a Call, and no request is sent until that Call is executed or
 * enqueued. Paths are relative and resolved against the base URL; some end with a slash, which is
 * sent as written. JSON endpoints POST a HashMap that the Gson converter writes as a JSON object
 * with the keys as field names, and the reply is parsed into the declared class. Two multipart
 * methods send a MultipartBody.Part, which carries its own form name, and updateProfilePic fills
 * three path segments.
 */
package com.it.q8padeladmin.network;

import com.it.q8padeladmin.network.response.BookingDataInfo;
import com.it.q8padeladmin.network.response.ChatDataInfo;
import com.it.q8padeladmin.network.response.ChatSTATUSInfo;
import com.it.q8padeladmin.network.response.FriendDataInfo;
import com.it.q8padeladmin.network.response.GroundDataInfo;
import com.it.q8padeladmin.network.response.HomeDataInfo;
import com.it.q8padeladmin.network.response.ItemsUploadProfilePic;
import com.it.q8padeladmin.network.response.LoginData;
import com.it.q8padeladmin.network.response.MyNotificationDataInfo;
import com.it.q8padeladmin.network.response.MyRequestDataInfo;
import com.it.q8padeladmin.network.response.MyReservationDataInfo;
import com.it.q8padeladmin.network.response.NewBookingDataInfo;
import com.it.q8padeladmin.network.response.UserLoginInfo;
import com.it.q8padeladmin.network.response.ViewBookingDataInfo;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Annotation values must be compile-time constants, which is why paths are String fields here;
 * editing one changes the URL of every method that uses it.
 */
public interface NetworkInterface {

    //Login
    String WS_LOGIN = "groundadminlogin/";

    //Verify OTP
    String WS_VERIFY_OTP = "verifyadminloginOTP/";

    //Sign Up
    String WS_SIGNUP = "signup";

    //Get home data
    String WS_GET_HOME_PAGE_DATA = "home_page_data";

    //Get ground data
    String WS_GET_GROUND_BY_CATEGORY = "get_ground_by_category";

    //Submit booking solo
    String WS_GET_SUBMIT_BOOKING = "submit_booking";

    //Submit booking tournament
    String WS_GET_SUBMIT_TOURNAMENT = "submit_tournment";

    //Solo booking by ground admin
    String WS_GET_SUBMIT_SOLO_BOOKING_BY_ADMIN = "booking_bygroundadmin/";

    //Get my booking
    String WS_GET_MY_BOOKING = "mybookings/";

    //Get view booking
    String WS_GET_VIEW_BOOKING = "viewbooking/";

    //Friend list
    String WS_GET_PLAYER_FRIEND_LIST = "getPlayerfriendList";

    //Update booking player
    String WS_GET_UPDATE_BOOKING_PLAYER = "updateBookingPlayer/";

    //Get new booking
    String WS_GET_NEW_BOOKINGS = "newbooking";

    //Get view booking by unique
    String WS_GET_VIEW_BOOKING_BY_UNIQUE_ID = "viewbookingbyuniqueid/";

    //Get my request list
    String WS_GET_MY_REQUEST_LIST = "getMyRequestList";

    //Submit my request list
    String WS_GET_SUBMIT_MY_REQUEST_LIST = "submitMyRequestList";

    //Get my reservation list
    String WS_GET_MY_RESERVATION_BOOKING = "fetch_my_reserve_booking/";

    //Get my notification list
    String WS_GET_PLAYER_NOTIFICATION = "getGroundAdminNotification/";

    //Get chat data
    String WS_GET_FETCH_GROUP_CHAT_MESSAGE = "fetchGroupChatMessage/";

    //Send message
    String WS_GET_SEND_GROUP_CHAT_MESSAGE = "sendGroupChatMessage/";

    /**
     * REQUEST:profile pic
     */
    @Multipart
    @POST("upload_image/{id}/{token}/{action}")
    Call<ItemsUploadProfilePic> updateProfilePic(@Path("id") String id,
                                                 @Path("token") String token,
                                                 @Path("action") String action,
                                                 @Part MultipartBody.Part file);

    /**
     * REQUEST:civil ID Pic
     */
    @Multipart
    @POST("upload_civil_image")
    Call<ItemsUploadProfilePic> updateCivilPic(@Part MultipartBody.Part file);


    /**
     * Gson leaves out map entries whose value is null because serializeNulls is not enabled, so a
     * key set to null never reaches the server.
     */
    @POST(WS_LOGIN)
    Call<LoginData> getLogin(@Body HashMap<String, Object> hashMap);

    /**
     * The reply type differs from getLogin: this call parses into UserLoginInfo, not LoginData.
     */
    @POST(WS_VERIFY_OTP)
    Call<UserLoginInfo> getVerifyOtp(@Body HashMap<String, Object> hashMap);

    /**
     * Reuses LoginData as its reply type, as getSubmitMyRequestListData and getLogin do.
     */
    @POST(WS_SIGNUP)
    Call<LoginData> getSignUp(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_HOME_PAGE_DATA)
    Call<HomeDataInfo> getHomeData(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_GROUND_BY_CATEGORY)
    Call<GroundDataInfo> getGroundData(@Body HashMap<String, Object> hashMap);

    /**
     * getBookingData, getSubmiTournamentData, getSoloBookingData and getMyBookingData all parse
     * into BookingDataInfo, so a change to that class affects all four.
     */
    @POST(WS_GET_SUBMIT_BOOKING)
    Call<BookingDataInfo> getBookingData(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_SUBMIT_TOURNAMENT)
    Call<BookingDataInfo> getSubmiTournamentData(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_SUBMIT_SOLO_BOOKING_BY_ADMIN)
    Call<BookingDataInfo> getSoloBookingData(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_MY_BOOKING)
    Call<BookingDataInfo> getMyBookingData(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_MY_RESERVATION_BOOKING)
    Call<MyReservationDataInfo> getMyReservationList(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_PLAYER_NOTIFICATION)
    Call<MyNotificationDataInfo> getMyNotificationList(@Body HashMap<String, Object> hashMap);

    /**
     * getViewBooking, getUpdateBooking and getViewBookingByUnique share ViewBookingDataInfo as
     * their reply type.
     */
    @POST(WS_GET_VIEW_BOOKING)
    Call<ViewBookingDataInfo> getViewBooking(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_PLAYER_FRIEND_LIST)
    Call<FriendDataInfo> getFriendList(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_UPDATE_BOOKING_PLAYER)
    Call<ViewBookingDataInfo> getUpdateBooking(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_NEW_BOOKINGS)
    Call<NewBookingDataInfo> getNewBookingData(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_VIEW_BOOKING_BY_UNIQUE_ID)
    Call<ViewBookingDataInfo> getViewBookingByUnique(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_MY_REQUEST_LIST)
    Call<MyRequestDataInfo> getMyRequestListData(@Body HashMap<String, Object> hashMap);

    /**
     * Parsed into LoginData. Gson fills only the keys that match LoginData's fields, ignores any
     * others, and leaves unmatched fields at their defaults.
     */
    @POST(WS_GET_SUBMIT_MY_REQUEST_LIST)
    Call<LoginData> getSubmitMyRequestListData(@Body HashMap<String, Object> hashMap);

    /**
     * Both chat paths end in a slash and parse into separate types, ChatDataInfo for fetching and
     * ChatSTATUSInfo for sending.
     */
    @POST(WS_GET_FETCH_GROUP_CHAT_MESSAGE)
    Call<ChatDataInfo> getChatData(@Body HashMap<String, Object> hashMap);

    @POST(WS_GET_SEND_GROUP_CHAT_MESSAGE)
    Call<ChatSTATUSInfo> getSendMsgData(@Body HashMap<String, Object> hashMap);

}
