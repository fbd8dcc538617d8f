/*
 * Describes one bookable time slot as Gson decodes it from an entry of the time_slots array,
 * pairing an id string with its slot text. Getters filter both fields through
 * Utility.removeNullContent, and setters store raw values.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

public class GroundITimeData implements Serializable {

    @SerializedName("time_slot_id")
    @Expose
    private String timeSlotId;

    @SerializedName("time_slot")
    @Expose
    private String timeSlot;

    public String getTimeSlotId() {
        return Utility.removeNullContent(timeSlotId);
    }

    public void setTimeSlotId(String timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    /**
     * The slot text is returned as decoded, without parsing into a time value.
     */
    public String getTimeSlot() {
        return Utility.removeNullContent(timeSlot);
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }
}
