/*
 * Wraps the JSON response for item requests: a boolean status, a message, a status_code string and
 * two arrays. requestedItemList holds the user's MyRequestData entries, and itemsList holds
 * RequestItem entries. Both lists start empty, so a missing key yields an empty list. Their
 * getters return the stored lists themselves. String getters filter through
 * Utility.removeNullContent.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;

public class MyRequestDataInfo {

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
     * The two lists come from separate keys, so the server can fill either one alone; code reading
     * them should not assume both are present together.
     */
    @SerializedName("requestedItemList")
    @Expose
    private ArrayList<MyRequestData> requestList = new ArrayList<>();

    /**
     * RequestItem entries are decoded into this separate list, distinct from the requests in
     * requestList.
     */
    @SerializedName("itemsList")
    @Expose
    private ArrayList<RequestItem> requestItemList = new ArrayList<>();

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

    public String getStatusCode() {
        return Utility.removeNullContent(statusCode);
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public ArrayList<MyRequestData> getRequestList() {
        return requestList;
    }

    public void setRequestList(ArrayList<MyRequestData> requestList) {
        this.requestList = requestList;
    }

    /**
     * The stored list is returned, not a copy, so changes by the caller show up in this response
     * object.
     */
    public ArrayList<RequestItem> getRequestItemList() {
        return requestItemList;
    }

    public void setRequestItemList(ArrayList<RequestItem> requestItemList) {
        this.requestItemList = requestItemList;
    }

    /**
     * Both lists are printed through their own toString, so every contained entry is included in
     * the text.
     */
    @Override
    public String toString() {
        return "MyRequestDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", requestList=" + requestList +
                ", requestItemList=" + requestItemList +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
