/*
 * Shared string constants: the server base address, request parameter names and notification
 * channel labels.
 */
package com.it.q8padeladmin.util;

/**
 * Fields in an interface are implicitly public static final, and as compile-time constants they
 * are copied into callers, so a change here needs the callers recompiled.
 */
public interface Constants {

    String BASE_URL = "https://www.courts-backend.example/Api/";
    /**
     * STATUS_CODE is a String, so compare it with equals, not as a number.
     */
    String STATUS_CODE = "103";
    String INVALID_TOCKEN = "INVALID_TOCKEN";

    String PN_MSG = "msg";
    String PN_UNIQUE_ID = "uniqueid";
    String PN_DEVICE_TOKEN = "deviceToken";
    String PN_PHONE = "phone";
    String PN_SESSION_TOKEN = "sessionToken";
    String PN_USER_ID = "userid";
    String PN_DESC = "description";
    String PN_CATEGORY_ID = "category_id";
    /**
     * PN_USER_ID_ is user_id while PN_USER_ID is userid; the two keys are different and cannot be
     * swapped for each other.
     */
    String PN_USER_ID_ = "user_id";
    String PN_ITEM_ID = "itemid";
    String PN_QUANTITY = "quantity";
    String PN_OTP = "otp";
    String PN_DEVICE_NAME = "deviceName";
    String PN_USER_ONE = "user1";
    String PN_USER_TWO = "user2";
    String PN_USER_THREE = "user3";
    String PN_USER_FOUR = "user4";
    String PN_COUNTRY_CODE = "countryCode";
    String PN_COUNTRY_ID = "CountryID";
    String PN_INDEX = "index";
    String PN_GROUND_ADMIN = "ground_admin";
    String PN_GROUND_ID = "ground_id";
    String PN_BOOKING_DATE = "booking_date";
    String PN_TIME_SLOT_ID = "time_slot_id";
    String PN_CIVIL_ID = "civil_id";
    String PN_GROUP_ID = "group_id";
    String PN_ID = "id";

    String CHANNEL_ID = "q8Padel";
    String CHANNEL_NAME = "q8Padel_notification";
}
