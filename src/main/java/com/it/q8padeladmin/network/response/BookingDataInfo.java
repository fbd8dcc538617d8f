/*
 * Wraps a booking list reply made of a status flag, message, status code and a data array of
 * BookingData. Gson fills it for the four NetworkInterface methods that declare this type.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;

public class BookingDataInfo {

    /**
     * A primitive with a false default, so a missing or null status key leaves it false.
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
     * An empty list by default, so a reply without a data key yields an empty list; an explicit
     * JSON null replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<BookingData> bookingList = new ArrayList<>();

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

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public ArrayList<BookingData> getBookingList() {
        return bookingList;
    }

    public void setBookingList(ArrayList<BookingData> bookingList) {
        this.bookingList = bookingList;
    }

    @Override
    public String toString() {
        return "BookingDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", bookingList='" + bookingList + '\'' +
                '}';
    }
}
