/*
 * Holds one booking record that Gson reads from JSON, with each field bound to a snake_case key
 * through @SerializedName. It is the element type of BookingDataInfo's list and of the
 * OnBookingClick callback. Every getter returns its field passed through
 * Utility.removeNullContent. Setters store values as given, and toString prints the raw fields, so
 * it shows a missing key as the text null.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

/**
 * Serializable works because every field is a String; adding a field of a non-serializable type
 * would make Java serialization throw NotSerializableException.
 */
public class BookingData implements Serializable {

    /**
     * All values, dates and ids included, stay strings; nothing here parses them, so their format
     * is whatever the JSON holds.
     */
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    /**
     * Filled from the id key, separate from bookingId, which comes from booking_id; the two are
     * distinct fields.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ground_title")
    @Expose
    private String groundTitle;
    @SerializedName("ground_categories")
    @Expose
    private String groundCategories;
    @SerializedName("ground_address")
    @Expose
    private String groundAddress;
    /**
     * ar_ground_title, ar_ground_address and ar_category_name fill fields separate from their
     * unprefixed counterparts; nothing in this class chooses between the pair.
     */
    @SerializedName("ar_ground_title")
    @Expose
    private String arGroundTitle;
    @SerializedName("ar_ground_address")
    @Expose
    private String arGroundAddress;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("ar_category_name")
    @Expose
    private String arCategoryName;
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("time_slot")
    @Expose
    private String timeSlot;

    /**
     * Returns the cleaned value, not the stored one; every getter below follows the same pattern.
     */
    public String getBookingDate() {
        return Utility.removeNullContent(bookingDate);
    }

    /**
     * Stores the value as given, null included; cleaning happens only on read.
     */
    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }


    public String getId() {
        return Utility.removeNullContent(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroundTitle() {
        return Utility.removeNullContent(groundTitle);
    }

    public void setGroundTitle(String groundTitle) {
        this.groundTitle = groundTitle;
    }

    public String getGroundCategories() {
        return Utility.removeNullContent(groundCategories);
    }

    public void setGroundCategories(String groundCategories) {
        this.groundCategories = groundCategories;
    }

    public String getGroundAddress() {
        return Utility.removeNullContent(groundAddress);
    }

    public void setGroundAddress(String groundAddress) {
        this.groundAddress = groundAddress;
    }

    public String getArGroundTitle() {
        return Utility.removeNullContent(arGroundTitle);
    }

    public void setArGroundTitle(String arGroundTitle) {
        this.arGroundTitle = arGroundTitle;
    }

    public String getArGroundAddress() {
        return Utility.removeNullContent(arGroundAddress);
    }

    public void setArGroundAddress(String arGroundAddress) {
        this.arGroundAddress = arGroundAddress;
    }


    public String getCategoryId() {
        return Utility.removeNullContent(categoryId);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return Utility.removeNullContent(categoryName);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getArCategoryName() {
        return Utility.removeNullContent(arCategoryName);
    }

    public void setArCategoryName(String arCategoryName) {
        this.arCategoryName = arCategoryName;
    }

    public String getBookingId() {
        return Utility.removeNullContent(bookingId);
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getTimeSlot() {
        return Utility.removeNullContent(timeSlot);
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Override
    public String toString() {
        // Uses the raw fields rather than the getters, so logged output shows exactly what Gson or
        // a setter stored.
        return "BookingData{" +
                "bookingDate='" + bookingDate + '\'' +
                ", id='" + id + '\'' +
                ", groundTitle='" + groundTitle + '\'' +
                ", groundCategories='" + groundCategories + '\'' +
                ", groundAddress='" + groundAddress + '\'' +
                ", arGroundTitle='" + arGroundTitle + '\'' +
                ", arGroundAddress='" + arGroundAddress + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", arCategoryName='" + arCategoryName + '\'' +
                ", bookingId='" + bookingId + '\'' +
                ", timeSlot='" + timeSlot + '\'' +
                '}';
    }
}
