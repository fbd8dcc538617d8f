/*
 * Single-method callback that hands its implementer a View, a PlayerData list and a position
 * index.
 */
package com.it.q8padeladmin.listeners;

import android.view.View;

import com.it.q8padeladmin.network.response.PlayerData;

import java.util.ArrayList;

public interface OnItemPlayerClick {
    public  void onItemPlayerClicked(View view, ArrayList<PlayerData> list, int position);
}
