/*
 * Wraps a profile reply: a success flag, a message, a status code and a nested DataInfo object
 * taken from the JSON key "data". Gson fills the fields. The string getters pass through
 * Utility.removeNullContent, while the flag and the nested object come back as stored.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

public class ProfileDataInfo {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The JSON key "data" maps to a field named bookingData. The initial new DataInfo() stays in
     * place when the reply omits the key, so getBookingData returns that object rather than null
     * in that case.
     */
    @SerializedName("data")
    @Expose
    private DataInfo bookingData = new DataInfo();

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

    public String getStatusCode() {
        return Utility.removeNullContent(statusCode);
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public DataInfo getBookingData() {
        return bookingData;
    }

    public void setBookingData(DataInfo bookingData) {
        this.bookingData = bookingData;
    }

    @Override
    public String toString() {
        return "ProfileDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", bookingData=" + bookingData +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
