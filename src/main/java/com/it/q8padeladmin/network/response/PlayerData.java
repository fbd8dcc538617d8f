/*
 * Describes one player record as Gson reads it from a reply, for example an item of the
 * "playerlist" array in NewBookingDataInfo. All thirteen fields are strings, so any comparison or
 * arithmetic on them needs the caller to convert first. Each getter routes its field through
 * Utility.removeNullContent on every call, while setters and toString work on the raw values. The
 * class has no behaviour beyond these accessors.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

/**
 * Does not implement Serializable, unlike TimeData and NotificationItemData, so it cannot go
 * through Java object serialization as it stands.
 */
public class PlayerData {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("civil_id")
    @Expose
    private String civil_id;

    /**
     * The keys "deviceName" and "deviceToken" are camelCase in the JSON, while most other keys
     * here use underscores. The SerializedName strings must stay exactly as written for Gson to
     * match them.
     */
    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    @SerializedName("status")
    @Expose
    private String status;


    /**
     * profile_image and civil_image hold whatever string the reply sends for an image; this class
     * neither loads nor checks it.
     */
    @SerializedName("profile_image")
    @Expose
    private String profile_image;


    @SerializedName("address")
    @Expose
    private String address;


    @SerializedName("civil_image")
    @Expose
    private String civil_image;

    @SerializedName("level")
    @Expose
    private String level;

    @SerializedName("lastplayed")
    @Expose
    private String lastplayed;

    /**
     * lname has its own key and is read separately from name; nothing here joins the two into one
     * value.
     */
    @SerializedName("lname")
    @Expose
    private String lname;

    public String getId() {
        return Utility.removeNullContent(id);
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCivil_id() {
        return Utility.removeNullContent(civil_id);
    }

    public void setCivil_id(String civil_id) {
        this.civil_id = civil_id;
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

    public String getStatus() {
        return Utility.removeNullContent(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProfile_image() {
        return Utility.removeNullContent(profile_image);
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getAddress() {
        return Utility.removeNullContent(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCivil_image() {
        return Utility.removeNullContent(civil_image);
    }

    public void setCivil_image(String civil_image) {
        this.civil_image = civil_image;
    }

    public String getLevel() {
        return Utility.removeNullContent(level);
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLastplayed() {
        return Utility.removeNullContent(lastplayed);
    }

    public void setLastplayed(String lastplayed) {
        this.lastplayed = lastplayed;
    }

    public String getLname() {
        return Utility.removeNullContent(lname);
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    /**
     * Builds its text from the raw fields, so null values print as "null" here even where the
     * getters would pass them through removeNullContent.
     */
    @Override
    public String toString() {
        return "PlayerData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", civil_id='" + civil_id + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", status='" + status + '\'' +
                ", profile_image='" + profile_image + '\'' +
                ", address='" + address + '\'' +
                ", civil_image='" + civil_image + '\'' +
                ", level='" + level + '\'' +
                ", lastplayed='" + lastplayed + '\'' +
                '}';
    }
}
