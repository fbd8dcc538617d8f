/*
 * Carries one chat message, read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same six strings in the same
 * order, which lets CREATOR rebuild an object with the same field values. Getters pass each field
 * through Utility.removeNullContent, while toString shows the raw values.
 */
package com.it.q8padeladmin.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

public class ChatItem implements Parcelable{

    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("to_user_id")
    private String toUserId;
    @SerializedName("msgtime")
    private String time;
    @SerializedName("msg")
    private String msg;
    @SerializedName("user_id_profile_image")
    private String user_id_profile_image;

    /**
     * Gson uses a no-arg constructor when one exists; it also allows building a message through
     * setters.
     */
    public ChatItem() {
    }

    public String getId() {
        return Utility.removeNullContent(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return Utility.removeNullContent(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToUserId() {
        return Utility.removeNullContent(toUserId);
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getTime() {
        return Utility.removeNullContent(time);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsg() {
        return Utility.removeNullContent(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUser_id_profile_image() {
        return Utility.removeNullContent(user_id_profile_image);
    }

    public void setUser_id_profile_image(String user_id_profile_image) {
        this.user_id_profile_image = user_id_profile_image;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the Parcel constructor exactly; writeString accepts null, which reads
        // back as null.
        parcel.writeString(id);
        parcel.writeString(userId);
        parcel.writeString(toUserId);
        parcel.writeString(time);
        parcel.writeString(msg);
        parcel.writeString(user_id_profile_image);
    }

    /**
     * Leaves user_id_profile_image null, so toString shows null for it and its getter returns
     * Utility.removeNullContent(null).
     */
    public ChatItem(String id, String userId, String toUserId, String time, String msg) {
        this.id = id;
        this.userId = userId;
        this.toUserId = toUserId;
        this.time = time;
        this.msg = msg;
    }

    /**
     * Reads in write order; reordering either side would shift every value into the wrong field.
     */
    protected ChatItem(Parcel in) {
        id = in.readString();
        userId = in.readString();
        toUserId = in.readString();
        time = in.readString();
        msg = in.readString();
        user_id_profile_image = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public static and be
     * called CREATOR.
     */
    public static final Creator<ChatItem> CREATOR = new Creator<ChatItem>() {
        @Override
        public ChatItem createFromParcel(Parcel in) {
            return new ChatItem(in);
        }

        @Override
        public ChatItem[] newArray(int size) {
            // Used when a parcel holds an array of ChatItem.
            return new ChatItem[size];
        }
    };

    @Override
    public String toString() {
        return "ChatItem{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", time='" + time + '\'' +
                ", msg='" + msg + '\'' +
                ", user_id_profile_image='" + user_id_profile_image + '\'' +
                '}';
    }
}
