/*
 * Wraps the JSON response to a profile-picture upload with a message, a boolean status and a data
 * string. The data value is kept as fileName, and its getter and the message getter filter through
 * Utility.removeNullContent.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

public class ItemsUploadProfilePic {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Starts false, so a response missing the status key reads as unsuccessful.
     */
    @SerializedName("status")
    @Expose
    private boolean status = false;

    @SerializedName("data")
    @Expose
    private String fileName ;


    public String getMessage() {
        return Utility.removeNullContent(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFileName() {
        return Utility.removeNullContent(fileName);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return "ItemsUploadProfilePic{" +
                "message='" + message + '\'' +
                ", status=" + status +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
