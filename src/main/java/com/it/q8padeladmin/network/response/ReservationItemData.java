/*
 * Describes one reservation as Gson reads it: the booking id and date, the time slot, a QR code
 * image value, and the ground title and address. The title and address each come twice, once under
 * plain keys and once under keys with an "ar_" prefix. Because the field names differ from the
 * JSON keys, the SerializedName strings decide what is read. Getters pass every field through
 * Utility.removeNullContent, setters keep the raw value, and the class is Serializable so a
 * reservation can pass whole through Java serialization.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

public class ReservationItemData implements Serializable {
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;

    @SerializedName("timeslot")
    @Expose
    private String timeSlot;

    /**
     * Each "ar_" field pairs with the plain field of the same name, for example arGroundAddress
     * with groundAddress. Both are read independently, and neither falls back to the other when
     * empty.
     */
    @SerializedName("ar_ground_address")
    @Expose
    private String arGroundAddress;

    @SerializedName("ground_address")
    @Expose
    private String groundAddress;

    /**
     * The JSON key is "qrcodeimg" in one word while the field is qrCodeImg. Renaming the field is
     * harmless, but changing the key string breaks the mapping.
     */
    @SerializedName("qrcodeimg")
    @Expose
    private String qrCodeImg;

    @SerializedName("ground_title")
    @Expose
    private String groundTitle;


    @SerializedName("ar_ground_title")
    @Expose
    private String arGroundTitle;

    @SerializedName("booking_id")
    @Expose
    private String bookingId;

    public String getGroundAddress() {
        return Utility.removeNullContent(groundAddress);
    }

    public void setGroundAddress(String groundAddress) {
        this.groundAddress = groundAddress;
    }

    public String getBookingDate() {
        return Utility.removeNullContent(bookingDate);
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getTimeSlot() {
        return Utility.removeNullContent(timeSlot);
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getArGroundAddress() {
        return Utility.removeNullContent(arGroundAddress);
    }

    public void setArGroundAddress(String arGroundAddress) {
        this.arGroundAddress = arGroundAddress;
    }

    public String getQrCodeImg() {
        return Utility.removeNullContent(qrCodeImg);
    }

    public void setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
    }

    public String getGroundTitle() {
        return Utility.removeNullContent(groundTitle);
    }

    public void setGroundTitle(String groundTitle) {
        this.groundTitle = groundTitle;
    }

    public String getArGroundTitle() {
        return Utility.removeNullContent(arGroundTitle);
    }

    public void setArGroundTitle(String arGroundTitle) {
        this.arGroundTitle = arGroundTitle;
    }

    public String getBookingId() {
        return Utility.removeNullContent(bookingId);
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Prints the raw field values, bypassing removeNullContent, so it can show null where a getter
     * would return something else.
     */
    @Override
    public String toString() {
        return "ReservationItemData{" +
                "bookingDate='" + bookingDate + '\'' +
                ", timeSlot='" + timeSlot + '\'' +
                ", arGroundAddress='" + arGroundAddress + '\'' +
                ", groundAddress='" + groundAddress + '\'' +
                ", qrCodeImg='" + qrCodeImg + '\'' +
                ", groundTitle='" + groundTitle + '\'' +
                ", arGroundTitle='" + arGroundTitle + '\'' +
                ", bookingId='" + bookingId + '\'' +
                '}';
    }
}
