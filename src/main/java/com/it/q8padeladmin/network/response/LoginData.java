package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

/**
 * Answer of the sign-in call (and of the request submit): the user id and the one-time code on
 * success, the server's message either way.
 */
public class LoginData {

    @SerializedName("status")
    @Expose
    private boolean status = false;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("otp")
    @Expose
    private String otp;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return Utility.removeNullContent(message);
    }

    public String getUserId() {
        return Utility.removeNullContent(userId);
    }

    public String getOtp() {
        return Utility.removeNullContent(otp);
    }

    @Override
    public String toString() {
        return "LoginData{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
