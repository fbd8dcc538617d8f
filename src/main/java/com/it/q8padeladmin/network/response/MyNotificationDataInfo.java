/*
 * Wraps the JSON response that lists notifications: a boolean status, a message, a status_code
 * string and a data array of NotificationItemData entries. The list starts empty, so a response
 * without data yields an empty list. The getter returns the stored list itself. String getters
 * filter through Utility.removeNullContent.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;

public class MyNotificationDataInfo {

    @SerializedName("status")
    @Expose
    private boolean status;


    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status_code")
    @Expose
    private String status_code;

    /**
     * The key is the generic data; the element type, NotificationItemData, is what decides how
     * each array entry is decoded.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<NotificationItemData> notificationList = new ArrayList<>();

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

    public ArrayList<NotificationItemData> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(ArrayList<NotificationItemData> notificationList) {
        this.notificationList = notificationList;
    }

    public String getStatus_code() {
        return Utility.removeNullContent(status_code);
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    /**
     * Only status, message and the notification list are printed; status_code is left out of the
     * output.
     */
    @Override
    public String toString() {
        return "MyReservationDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", reserveList=" + notificationList +
                '}';
    }
}
