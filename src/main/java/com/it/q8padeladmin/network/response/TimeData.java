/*
 * Holds one time slot as Gson reads it: an id, start and end times, and a status, all as strings.
 * Each getter passes its field through Utility.removeNullContent, and setters store values as
 * given. NewBookingDataInfo receives a list of these under the key "timeslotlist".
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

public class TimeData  implements Serializable{
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("start_time")
    @Expose
    private String start_time;

    @SerializedName("end_time")
    @Expose
    private String end_time;

    /**
     * Nothing ties start_time to end_time, and both are stored as given, so callers must check
     * ordering or overlap themselves.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return Utility.removeNullContent(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_time() {
        return Utility.removeNullContent(start_time);
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return Utility.removeNullContent(end_time);
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStatus() {
        return Utility.removeNullContent(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
