/*
 * Binds a list of notification records into rows showing the message and request time, and picks
 * the action area from each record's type. A "friend request" row shows the accept/reject area and
 * wires its two buttons to report ACCEPT or REJECT to the listener set through setOnclicked. A
 * "join now" row shows only the join area, and any other type hides both. The constructor stores
 * the given list without copying it, so later changes to that list appear once the adapter is
 * notified.
 */
package com.it.q8padeladmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.listeners.OnNotificationItemClick;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.response.NotificationItemData;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewholder> {
    /**
     * Stored as passed in; getItemCount reports 0 while it is null.
     */
    private ArrayList<NotificationItemData> notificationList;
    private Context contexts;
    private OnNotificationItemClick itemSelectListener;

    public NotificationAdapter(Context context, ArrayList<NotificationItemData> notificationList) {
        this.contexts = context;
        this.notificationList = notificationList;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvAccept,tvReject,tvName,tvLocation,tvDate,tvTime;
        RelativeLayout rlAcceptReject,rlJoin;

        /**
         * Each child is looked up once per inflated view, so binds only set values; ivLogo is
         * found by the id iv_qr.
         */
        MyViewholder(View view) {
            super(view);

            ivLogo = view.findViewById(R.id.iv_qr);
            rlAcceptReject = view.findViewById(R.id.rl_accept_reject);
            rlJoin = view.findViewById(R.id.rl_join);

            tvName= view.findViewById(R.id.tv_name);
            tvLocation= view.findViewById(R.id.tv_location);
            tvDate= view.findViewById(R.id.tv_date);
            tvTime= view.findViewById(R.id.tv_time);

            tvAccept= view.findViewById(R.id.tv_accept);
            tvReject= view.findViewById(R.id.tv_reject);
        }
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifications, parent, false);

        return new MyViewholder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int position) {
        // Null entries are skipped, so a recycled row bound to one keeps its previous contents.
        final NotificationItemData notificationItemData = notificationList.get(position);
        if (notificationItemData != null) {
                if (LanguageHelper.isLanguageArabic(contexts)){
                    viewholder.tvName.setText(notificationItemData.getMsg());
                }
                else {
                    viewholder.tvName.setText(notificationItemData.getMsg());
                }

            viewholder.tvTime.setText(notificationItemData.getReqtime());

            // The type is compared ignoring case, so "Friend Request" also matches.
            if (notificationItemData.getType().equalsIgnoreCase("friend request")){
                viewholder.rlAcceptReject.setVisibility(View.VISIBLE);
                viewholder.rlJoin.setVisibility(View.GONE);

                // The listener receives the whole list and the position from this bind, plus the
                // action as "ACCEPT" or "REJECT", so one callback serves both buttons.
                viewholder.tvAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemSelectListener != null) {
                            itemSelectListener.onNotificationItemClicked(view,notificationList,position,"ACCEPT");
                        }
                    }
                });
                viewholder.tvReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemSelectListener != null) {
                            itemSelectListener.onNotificationItemClicked(view,notificationList,position,"REJECT");
                        }
                    }
                });
            }
            else if (notificationItemData.getType().equalsIgnoreCase("join now")){
                viewholder.rlAcceptReject.setVisibility(View.GONE);
                viewholder.rlJoin.setVisibility(View.VISIBLE);

            }
            else {
                // Every other type hides both areas. Accept/reject listeners from an earlier bind
                // of this view stay attached, but their buttons sit inside the hidden area.
                viewholder.rlAcceptReject.setVisibility(View.GONE);
                viewholder.rlJoin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view instead of an exception.
        return notificationList != null ? notificationList.size() : 0;
    }

    /**
     * Can be called before or after rows are bound, because the click handlers read the field only
     * when tapped.
     */
    public void setOnclicked(OnNotificationItemClick onclicked) {
        itemSelectListener = onclicked;
    }
}
