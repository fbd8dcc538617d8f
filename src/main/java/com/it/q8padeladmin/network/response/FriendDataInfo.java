/*
 * Reply envelope for getFriendList, made of a status flag, message, status code and a FriendsData
 * array under data. It has the same defaults as BookingDataInfo, and its string getters pass
 * through Utility.removeNullContent.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;

public class FriendDataInfo {

    /**
     * A missing or null status key keeps the initializer value, false.
     */
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    /**
     * An empty list by default; a JSON null under data replaces it with null, so callers may get
     * either.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<FriendsData> friendList = new ArrayList<>();

    public String getStatusCode() {
        return Utility.removeNullContent(statusCode);
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return Utility.removeNullContent(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Hands back the stored list, not a copy.
     */
    public ArrayList<FriendsData> getFriendList() {
        return friendList;
    }

    public void setFriendList(ArrayList<FriendsData> friendList) {
        this.friendList = friendList;
    }

    @Override
    public String toString() {
        return "FriendDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", friendList=" + friendList +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
