/*
 * Shows candidate players as selectable rows, highlights at most one, and reports a tap to an
 * OnItemPlayerClick listener with the list and the tapped position. The click handler tracks the
 * chosen index in selected_position and asks the RecyclerView to redraw the old and new rows.
 * onBindViewHolder then paints the chosen row in the button colours and the rest in grey.
 * updateList swaps the data and clears the choice.
 */
package com.it.q8padeladmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.listeners.OnItemPlayerClick;
import com.it.q8padeladmin.network.response.PlayerData;

import java.util.ArrayList;

public class PlayerListAdapter extends RecyclerView.Adapter<PlayerListAdapter.MyViewholder> {
    private ArrayList<PlayerData> playerList;
    private Context contexts;
    private OnItemPlayerClick itemSelectListener;
    /**
     * -1 means nothing is chosen; it matches no row, so every row draws grey.
     */
    int selected_position = -1;

    public PlayerListAdapter(Context context, ArrayList<PlayerData> playerList) {
        this.contexts = context;
        this.playerList = playerList;
    }

    public void updateList(ArrayList<PlayerData> playerList) {
        this.playerList = playerList;
        // The reset keeps an index from the old list from highlighting a row in the new one.
        selected_position = -1;
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvName, tvCode;
        LinearLayout llItem;

        MyViewholder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tvName = view.findViewById(R.id.tv_name);
            // The handler is set once per view and reads getAdapterPosition at tap time, so it
            // follows the row's current place. Taps during a pending layout change, which report
            // NO_POSITION, are ignored.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION){
                        // Rebinding the old row first clears its highlight; e.g. moving from row 2
                        // to row 5 redraws row 2 in grey and row 5 highlighted.
                        notifyItemChanged(selected_position);
                        selected_position = getAdapterPosition();
                        notifyItemChanged(selected_position);
                        if (itemSelectListener != null) {
                            System.out.println("AP:--->click item");
                            itemSelectListener.onItemPlayerClicked(view,playerList, getAdapterPosition());
                        }
                    }

                }
            });

        }
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ground_time_layout, parent, false);
        return new MyViewholder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int position) {
        try {
            final PlayerData playerData = playerList.get(position);
            if (playerData != null) {
                // Shows first and last name with one space between them.
                viewholder.tvName.setText(playerData.getName()+" "+playerData.getLname());
                if(selected_position == position){
                    viewholder.llItem.setBackground(contexts.getResources().getDrawable(R.drawable.circular_corner_border_btn_bg_radius_eight));
                    viewholder.tvName.setTextColor(contexts.getResources().getColor(R.color.btn_color));
                }else{
                    viewholder.llItem.setBackground(contexts.getResources().getDrawable(R.drawable.circular_corner_border_grey_bg_radius_eight));
                    viewholder.tvName.setTextColor(contexts.getResources().getColor(R.color.black_text));
                }
            }
        } catch (Exception e) {
            // Exceptions during a bind are printed and leave the row as it was.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return playerList != null ? playerList.size() : 0;
    }

    public void setOnclicked(OnItemPlayerClick onclicked) {
        itemSelectListener = onclicked;
    }
}
