/*
 * Single-method callback that hands its implementer a View, a GroundData list and a position
 * index.
 */
package com.it.q8padeladmin.listeners;

import android.view.View;

import com.it.q8padeladmin.network.response.GroundData;

import java.util.ArrayList;

public interface OnItemGroundSlotClick {
    public  void onGroundSlotItemClicked(View view, ArrayList<GroundData> list, int position);
}
