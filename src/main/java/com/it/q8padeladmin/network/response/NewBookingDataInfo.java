/*
 * Holds one Gson-parsed reply with a success flag, a message, a status code and three lists of
 * players, grounds and time slots. Gson fills the fields by their JSON key names, and callers read
 * them through the getters. The message passes through Utility.removeNullContent, while the lists
 * and the status code come back as stored.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;

public class NewBookingDataInfo {
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Starts as an empty list, so when the key is missing from the reply getPlayerList still
     * returns a list rather than null. setPlayerList can replace it with any list, including null.
     */
    @SerializedName("playerlist")
    @Expose
    private ArrayList<PlayerData> playerList = new ArrayList<>();

    @SerializedName("groundlist")
    @Expose
    private ArrayList<GroundData> groundList = new ArrayList<>();

    /**
     * The JSON key is "timeslotlist", but the field and its accessors use the shorter name
     * timeList.
     */
    @SerializedName("timeslotlist")
    @Expose
    private ArrayList<TimeData> timeList = new ArrayList<>();

    @SerializedName("status_code")
    @Expose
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

    public ArrayList<PlayerData> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(ArrayList<PlayerData> playerList) {
        this.playerList = playerList;
    }

    public ArrayList<GroundData> getGroundList() {
        return groundList;
    }

    public void setGroundList(ArrayList<GroundData> groundList) {
        this.groundList = groundList;
    }

    public ArrayList<TimeData> getTimeList() {
        return timeList;
    }

    public void setTimeList(ArrayList<TimeData> timeList) {
        this.timeList = timeList;
    }

    /**
     * Returns the raw field with no removeNullContent step, so this can be null when the reply has
     * no "status_code" key.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Reads the raw fields rather than the getters, so the message printed here is the value
     * before any removeNullContent handling.
     */
    @Override
    public String toString() {
        return "NewBookingDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", playerList=" + playerList +
                ", groundList=" + groundList +
                ", timeList=" + timeList +
                '}';
    }
}
