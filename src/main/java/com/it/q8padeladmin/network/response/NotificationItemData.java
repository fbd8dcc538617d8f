/*
 * Carries one notification entry parsed by Gson from JSON keys such as "msg", "friend_user_id" and
 * "reqtime", all kept as strings. Every getter passes its field through Utility.removeNullContent
 * and every setter stores its argument unchanged, so the helper runs on each read rather than on
 * write. Implementing Serializable lets an entry be written with Java object serialization.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

public class NotificationItemData implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("friend_user_id")
    @Expose
    private String friend_user_id;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * status is a string here, not a boolean as in the reply wrappers, so callers compare its text
     * rather than test a flag.
     */
    @SerializedName("status")
    @Expose
    private String status;


    /**
     * The time arrives as plain text, and nothing in this class parses it into a date or time
     * type.
     */
    @SerializedName("reqtime")
    @Expose
    private String reqtime;

    public String getId() {
        return Utility.removeNullContent(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return Utility.removeNullContent(user_id);
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMsg() {
        return Utility.removeNullContent(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFriend_user_id() {
        return Utility.removeNullContent(friend_user_id);
    }

    public void setFriend_user_id(String friend_user_id) {
        this.friend_user_id = friend_user_id;
    }

    public String getType() {
        return Utility.removeNullContent(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return Utility.removeNullContent(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReqtime() {
        return Utility.removeNullContent(reqtime);
    }

    public void setReqtime(String reqtime) {
        this.reqtime = reqtime;
    }

}
