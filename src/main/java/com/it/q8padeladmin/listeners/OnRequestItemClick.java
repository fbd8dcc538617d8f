/*
 * Single-method callback that hands its implementer a View, a RequestItem list and a position
 * index.
 */
package com.it.q8padeladmin.listeners;

import android.view.View;

import com.it.q8padeladmin.network.response.RequestItem;

import java.util.ArrayList;

public interface OnRequestItemClick {
    public  void onRequestClicked(View view, ArrayList<RequestItem> list, int position);
}
