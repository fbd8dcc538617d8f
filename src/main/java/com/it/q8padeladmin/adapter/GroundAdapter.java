/*
 * Lists grounds as tiles of which at most one is highlighted; selected_position holds the tapped
 * tile's index, or -1 for none. A tap redraws the old and new tiles and then reports the list and
 * position to the registered listener. updateList swaps in new data and clears the selection.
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
import com.it.q8padeladmin.listeners.OnItemGroundSlotClick;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.response.GroundData;

import java.util.ArrayList;

public class GroundAdapter extends RecyclerView.Adapter<GroundAdapter.MyViewholder> {
    int selected_position = -1;
    private ArrayList<GroundData> groundList;
    private Context contexts;
    private OnItemGroundSlotClick itemSelectListener;

    public GroundAdapter(Context context, ArrayList<GroundData> arrayList) {
        this.contexts = context;
        this.groundList = arrayList;
    }

    public void updateList(ArrayList<GroundData> arrayList) {
        this.groundList = arrayList;
        // Resets the highlight so an index from the old list does not mark a tile in the new one.
        this.selected_position = -1;
        notifyDataSetChanged();
    }

    public MyViewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ground_time_layout, viewGroup, false));
    }

    public void onBindViewHolder(MyViewholder myViewholder, final int position) {
        try {
            GroundData groundData = this.groundList.get(position);
            if (groundData != null) {
                // Shows the Arabic title when the language is Arabic and the default title
                // otherwise.
                myViewholder.tvName.setText(LanguageHelper.isLanguageArabic(this.contexts) ? groundData.getAr_ground_title() : groundData.getGround_title());
                // The selected tile gets the button-colour border and text, every other one the
                // grey border and black text; setting both cases also resets a recycled view that
                // was highlighted before.
                if (this.selected_position == position) {
                    myViewholder.llItem.setBackground(this.contexts.getResources().getDrawable(R.drawable.circular_corner_border_btn_bg_radius_eight));
                    myViewholder.tvName.setTextColor(this.contexts.getResources().getColor(R.color.btn_color));
                } else if (this.selected_position != position) {
                    myViewholder.llItem.setBackground(this.contexts.getResources().getDrawable(R.drawable.circular_corner_border_grey_bg_radius_eight));
                    myViewholder.tvName.setTextColor(this.contexts.getResources().getColor(R.color.black_text));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        if (this.groundList != null) {
            return this.groundList.size();
        }
        return 0;
    }

    public void setOnclicked(OnItemGroundSlotClick onItemGroundSlotClick) {
        this.itemSelectListener = onItemGroundSlotClick;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvCode;
        LinearLayout llItem;
        TextView tvName;

        MyViewholder(View view) {
            super(view);
            this.llItem = view.findViewById(R.id.ll_item);
            this.tvName = view.findViewById(R.id.tv_name);
            this.llItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Taps on a row being removed or not yet laid out report NO_POSITION and are
                    // ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Rebinds the previously selected tile first so it loses its highlight,
                        // then the new one gains it: with tile 2 selected, tapping tile 5 redraws
                        // 2 in grey and 5 highlighted.
                        notifyItemChanged(selected_position);
                        selected_position = getAdapterPosition();
                        notifyItemChanged(selected_position);
                        if (itemSelectListener != null) {
                            System.out.println("AP:--->click item");
                            // Passes the whole list along with the position so the listener can
                            // look up the chosen ground itself.
                            itemSelectListener.onGroundSlotItemClicked(view, groundList, getAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
