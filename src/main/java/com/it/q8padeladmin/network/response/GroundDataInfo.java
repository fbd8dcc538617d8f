/*
 * Wraps the JSON response that lists grounds and their time slots: a boolean status, a message, a
 * status_code string, a grounds array of GroundItemData and a time_slots array of GroundITimeData.
 * Both lists start empty when the object is built, so a response missing either key leaves an
 * empty list rather than null. Getters return the stored list objects themselves, so a caller's
 * changes to them change this response.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;

public class GroundDataInfo {

    /**
     * A JSON response without a status key leaves this at Java's default of false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("grounds")
    @Expose
    private ArrayList<GroundItemData> groundList = new ArrayList<>();

    @SerializedName("time_slots")
    @Expose
    private ArrayList<GroundITimeData> timeSlotList = new ArrayList<>();

    /**
     * statusCode is kept as text, so comparisons need string equality, not numeric checks.
     */
    @SerializedName("status_code")
    @Expose
    private String  statusCode;


    public String getStatusCode() {
        return Utility.removeNullContent(statusCode);
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public ArrayList<GroundITimeData> getTimeSlotList() {
        return timeSlotList;
    }

    public void setTimeSlotList(ArrayList<GroundITimeData> timeSlotList) {
        this.timeSlotList = timeSlotList;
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

    public ArrayList<GroundItemData> getGroundList() {
        return groundList;
    }

    public void setGroundList(ArrayList<GroundItemData> groundList) {
        this.groundList = groundList;
    }


    /**
     * Only status, message, statusCode and groundList are printed; timeSlotList is not part of the
     * output.
     */
    @Override
    public String toString() {
        return "GroundDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", groundList=" + groundList +
                '}';
    }
}
