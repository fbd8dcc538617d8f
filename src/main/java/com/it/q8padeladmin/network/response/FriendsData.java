/*
 * Holds one person's record as Gson decodes it from a JSON object, with each private String field
 * bound to its JSON key by @SerializedName. Every getter passes its field through
 * Utility.removeNullContent before returning it, while every setter stores the argument unchanged.
 * What a caller reads can therefore differ from what was set or decoded. toString reads the fields
 * directly, not through the getters, so it shows the raw stored values. Implementing Serializable
 * lets an instance go through Java object serialization.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

public class FriendsData implements Serializable {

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


    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;


    /**
     * status is decoded as a String here; Gson's string adapter turns a JSON number or boolean
     * under this key into its text form instead of failing.
     */
    @SerializedName("status")
    @Expose
    private String status;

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


    /**
     * Every getter in this class follows the same pattern: it reads the field and filters it
     * through Utility.removeNullContent, so callers never see the field directly.
     */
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

    /**
     * Concatenation prints a null field as the text null, because the fields are read raw rather
     * than through the filtering getters.
     */
    @Override
    public String toString() {
        return "FriendsData{" +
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
                '}';
    }
}
