/*
 * Single-method callback that hands its implementer a View, a TimeData list and a position index.
 */
package com.it.q8padeladmin.listeners;

import android.view.View;

import com.it.q8padeladmin.network.response.TimeData;

import java.util.ArrayList;

public interface OnItemTimeSlotClick {
    public  void onTimeSlotItemClicked(View view, ArrayList<TimeData> list, int position);
}
