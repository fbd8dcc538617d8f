/*
 * Single-method callback that hands its implementer a View, a NotificationItemData list, a
 * position index and a booking_id string.
 */
package com.it.q8padeladmin.listeners;

import android.view.View;

import com.it.q8padeladmin.network.response.NotificationItemData;

import java.util.ArrayList;

public interface OnNotificationItemClick {
    public  void onNotificationItemClicked(View view, ArrayList<NotificationItemData> list, int position, String booking_id);
}
