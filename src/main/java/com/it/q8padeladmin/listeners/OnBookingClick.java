/*
 * Single-method callback that hands its implementer a View, a BookingData list and a position
 * index.
 */
package com.it.q8padeladmin.listeners;

import android.view.View;

import com.it.q8padeladmin.network.response.BookingData;

import java.util.ArrayList;

public interface OnBookingClick {
    public  void onBookingItemClicked(View view, ArrayList<BookingData> list, int position);
}
