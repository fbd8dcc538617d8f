/*
 * Shows time slots as selectable rows, each labelled with its start and end time, and tells an
 * OnItemTimeSlotClick listener which slot was tapped. A tap stores the slot's index in
 * selected_position and triggers redraws of the previously chosen and newly chosen rows. It then
 * hands the listener the whole list and the index. Binding colours the chosen row and greys the
 * rest, and updateList swaps in new slots and clears the choice.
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
import com.it.q8padeladmin.listeners.OnItemTimeSlotClick;
import com.it.q8padeladmin.network.response.TimeData;

import java.util.ArrayList;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.MyViewholder> {
    private ArrayList<TimeData> timeSlotList;
    private Context contexts;
    private OnItemTimeSlotClick itemSelectListener;
    /**
     * -1 before any tap or after updateList; no row matches it, so all rows draw grey.
     */
    int selected_position = -1;

    public TimeAdapter(Context context, ArrayList<TimeData> timeSlotList) {
        this.contexts = context;
        this.timeSlotList = timeSlotList;
    }

    public void updateList(ArrayList<TimeData> timeSlotList) {
        this.timeSlotList = timeSlotList;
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
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that arrive while the row has no adapter position, for example during a
                    // pending update, are dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION){
                        // Redrawing the old index and then the new one keeps only one row
                        // highlighted; going from row 0 to row 3 rebinds both rows.
                        notifyItemChanged(selected_position);
                        selected_position = getAdapterPosition();
                        notifyItemChanged(selected_position);
                        if (itemSelectListener != null) {
                            System.out.println("AP:--->click item");
                            itemSelectListener.onTimeSlotItemClicked(view,timeSlotList, getAdapterPosition());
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
            final TimeData timeData = timeSlotList.get(position);
            if (timeData != null) {
                // The label joins the two times with " To ", e.g. start 09:00 and end 10:00 give
                // "09:00 To 10:00".
                viewholder.tvName.setText(timeData.getStart_time() +" To "+  timeData.getEnd_time());
                // Each branch sets both background and text colour, so a recycled view never keeps
                // the other state.
                if(selected_position == position){
                    viewholder.llItem.setBackground(contexts.getResources().getDrawable(R.drawable.circular_corner_border_btn_bg_radius_eight));
                    viewholder.tvName.setTextColor(contexts.getResources().getColor(R.color.btn_color));
                }else{
                    viewholder.llItem.setBackground(contexts.getResources().getDrawable(R.drawable.circular_corner_border_grey_bg_radius_eight));
                    viewholder.tvName.setTextColor(contexts.getResources().getColor(R.color.black_text));
                }
            }
        } catch (Exception e) {
            // A failing bind is printed and the row is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null.
        return timeSlotList != null ? timeSlotList.size() : 0;
    }

    public void setOnclicked(OnItemTimeSlotClick onclicked) {
        itemSelectListener = onclicked;
    }
}
