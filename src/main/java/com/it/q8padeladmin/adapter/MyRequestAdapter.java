/*
 * Shows request rows with item name, status text, description and quantity, colouring the status
 * text by the request's status code. Each holder looks up its row views once, and binding fills
 * them from requestList at the given position. A click listener can be stored through
 * setOnclicked.
 */
package com.it.q8padeladmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.listeners.OnBookingClick;
import com.it.q8padeladmin.network.response.MyRequestData;

import java.util.ArrayList;

public class MyRequestAdapter extends RecyclerView.Adapter<MyRequestAdapter.MyViewholder> {
    private OnBookingClick itemSelectListener;
    private Context contexts;
    private ArrayList<MyRequestData> requestList;

    public MyRequestAdapter(Context context, ArrayList<MyRequestData> arrayList) {
        this.contexts = context;
        this.requestList = arrayList;
    }

    public MyViewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_request, viewGroup, false));
    }

    /**
     * position indexes requestList directly, so the list must not change without notifying the
     * adapter.
     */
    public void onBindViewHolder(MyViewholder myViewholder, int position) {
        MyRequestData myRequestData = this.requestList.get(position);
        if (myRequestData != null) {
            myViewholder.tvName.setText(myRequestData.getItemName());
            myViewholder.tvStatus.setText(myRequestData.getStatusname());
            myViewholder.tvDesc.setText(myRequestData.getDescription());
            myViewholder.tvQuantity.setText(myRequestData.getQuantity());
            // Status codes map to colours: "0" and "2" use the requested colour, "1" approve, "3"
            // deliver and "4" cancel; any other code leaves whatever colour the view already had,
            // which on a recycled row comes from an earlier item.
            if (myRequestData.getStatus().equals("0")) {
                myViewholder.tvStatus.setTextColor(this.contexts.getResources().getColor(R.color.requested));
            } else if (myRequestData.getStatus().equals("1")) {
                myViewholder.tvStatus.setTextColor(this.contexts.getResources().getColor(R.color.approve));
            } else if (myRequestData.getStatus().equals("2")) {
                myViewholder.tvStatus.setTextColor(this.contexts.getResources().getColor(R.color.requested));
            } else if (myRequestData.getStatus().equals("3")) {
                myViewholder.tvStatus.setTextColor(this.contexts.getResources().getColor(R.color.deliver));
            } else if (myRequestData.getStatus().equals("4")) {
                myViewholder.tvStatus.setTextColor(this.contexts.getResources().getColor(R.color.cancel));
            }
        }
    }

    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data has arrived.
        if (this.requestList != null) {
            return this.requestList.size();
        }
        return 0;
    }

    public void setOnclicked(OnBookingClick onBookingClick) {
        this.itemSelectListener = onBookingClick;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvGame;
        TextView tvStatus;
        TextView tvQuantity;
        TextView tvDesc;
        ImageView ivQr;
        CardView cardView;
        LinearLayout llCounter;

        /**
         * Finds every view once when the holder is created, so binding reuses these references
         * instead of searching the row again.
         */
        MyViewholder(View view) {
            super(view);
            this.tvName = view.findViewById(R.id.tv_name);
            this.tvGame = view.findViewById(R.id.tv_games);
            this.tvStatus = view.findViewById(R.id.tv_status);
            this.tvQuantity = view.findViewById(R.id.tv_quantity);
            this.tvDesc = view.findViewById(R.id.tv_description);
            this.ivQr = view.findViewById(R.id.iv_qr);
            this.cardView = view.findViewById(R.id.itemView);
        }
    }
}
