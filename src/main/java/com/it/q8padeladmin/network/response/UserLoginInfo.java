/*
 * Holds a reply with a success flag and a message plus user details: id, name, phone, profile
 * image, address, civil id, device name and token, session token and language. The boolean status
 * starts false, so a reply without a "status" key reads as failure. String getters pass each field
 * through Utility.removeNullContent, and setters store values unchanged.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

public class UserLoginInfo {

    /**
     * The explicit false equals Java's default for a boolean field, so behaviour is the same
     * without it. A JSON null for this key also leaves it false, because Gson does not write null
     * into a primitive field.
     */
    @SerializedName("status")
    @Expose
    private boolean status = false;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The JSON keys mix styles: "user_id", "profile_image" and "civil_id" use underscores, while
     * "deviceName", "deviceToken" and "sessionToken" are camelCase. Each SerializedName string
     * must match the server key exactly.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("civil_id")
    @Expose
    private String civilId;

    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    /**
     * sessionToken is kept as plain text, with no expiry or validation here. getSessionToken
     * returns whatever the reply sent, after removeNullContent.
     */
    @SerializedName("sessionToken")
    @Expose
    private String sessionToken;

    /**
     * lang holds the language value from the reply as a string, and this class does not check it
     * against any known set.
     */
    @SerializedName("lang")
    @Expose
    private String lang;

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

    public String getUserId() {
        return Utility.removeNullContent(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return Utility.removeNullContent(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return Utility.removeNullContent(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfileImage() {
        return Utility.removeNullContent(profileImage);
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getAddress() {
        return Utility.removeNullContent(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCivilId() {
        return Utility.removeNullContent(civilId);
    }

    public void setCivilId(String civilId) {
        this.civilId = civilId;
    }

    public String getDeviceName() {
        return Utility.removeNullContent(deviceName);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceToken() {
        return Utility.removeNullContent(deviceToken);
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getSessionToken() {
        return Utility.removeNullContent(sessionToken);
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getLang() {
        return Utility.removeNullContent(lang);
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Wraps status in quotes like the string fields, giving status='true' or status='false'. It
     * prints the raw values rather than the getter results.
     */
    @Override
    public String toString() {
        return "UserLoginInfo{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", address='" + address + '\'' +
                ", civilId='" + civilId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
