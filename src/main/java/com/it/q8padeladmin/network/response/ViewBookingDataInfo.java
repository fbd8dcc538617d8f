/*
 * Wraps a booking-detail response: a success flag, a message and a status code around one
 * ViewBookingData and a list of PlayerData, all filled by Gson from the matching JSON keys.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;

public class ViewBookingDataInfo {
    @Expose
    @SerializedName("status")
    private boolean status = false;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private ViewBookingData data = new ViewBookingData();
    @Expose
    @SerializedName("player_data")
    private ArrayList<PlayerData> playerList = new ArrayList<>();
    @Expose
    @SerializedName("status_code")
    private String statusCode;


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
     * The status code is text, so compare it as a string.
     */
    public String getStatusCode() {
        return Utility.removeNullContent(statusCode);
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public ViewBookingData getData() {
        return data;
    }

    public void setData(ViewBookingData data) {
        this.data = data;
    }

    public ArrayList<PlayerData> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(ArrayList<PlayerData> playerList) {
        this.playerList = playerList;
    }

    @Override
    public String toString() {
        return "ViewBookingDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", playerList=" + playerList +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
