/*
 * Lists request items by name with single-choice highlighting, and passes a tap to an
 * OnRequestItemClick listener along with the list and the tapped position. It inflates the same
 * row layout as the time and player lists. selected_position records the chosen row, the click
 * handler redraws the previous and new rows, and the bind step colours the chosen row differently
 * from the others. Replacing the data through updateList also drops the choice.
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
import com.it.q8padeladmin.listeners.OnRequestItemClick;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.response.RequestItem;

import java.util.ArrayList;

public class RequestItemAdapter extends RecyclerView.Adapter<RequestItemAdapter.MyViewholder> {
    private ArrayList<RequestItem> requestItemList;
    private Context contexts;
    private OnRequestItemClick requestItemClick;
    /**
     * Index of the highlighted row, or -1 when none; only one row can hold it at a time.
     */
    int selected_position = -1;

    public RequestItemAdapter(Context context, ArrayList<RequestItem> requestItemList) {
        this.contexts = context;
        this.requestItemList = requestItemList;
    }

    public void updateList(ArrayList<RequestItem> requestItemList) {
        this.requestItemList = requestItemList;
        selected_position = -1;
        // notifyDataSetChanged redraws every row, and all of them now draw unhighlighted.
        notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvName, tvCode;
        LinearLayout llItem;

        MyViewholder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tvName = view.findViewById(R.id.tv_name);
            // The handler is registered once when the view is made, so the position comes from
            // getAdapterPosition at tap time rather than from the bind.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION){
                        // Both notify calls are needed: the first redraws the old row without the
                        // highlight and the second draws the new one with it. Tapping the same row
                        // twice redraws it twice and keeps it chosen.
                        notifyItemChanged(selected_position);
                        selected_position = getAdapterPosition();
                        notifyItemChanged(selected_position);
                        if (requestItemClick != null) {
                            System.out.println("AP:--->click item");
                            requestItemClick.onRequestClicked(view,requestItemList, getAdapterPosition());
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
            final RequestItem requestItem = requestItemList.get(position);
            if (requestItem != null) {
                if (LanguageHelper.isLanguageArabic(contexts)){
                    viewholder.tvName.setText(requestItem.getName());
                }
                else {
                    viewholder.tvName.setText(requestItem.getName());
                }

                // The colours come from the choice kept in the adapter, and both branches set
                // background and text colour, so a recycled view gets the right state.
                if(selected_position == position){
                    viewholder.llItem.setBackground(contexts.getResources().getDrawable(R.drawable.circular_corner_border_btn_bg_radius_eight));
                    viewholder.tvName.setTextColor(contexts.getResources().getColor(R.color.btn_color));
                }else{
                    viewholder.llItem.setBackground(contexts.getResources().getDrawable(R.drawable.circular_corner_border_grey_bg_radius_eight));
                    viewholder.tvName.setTextColor(contexts.getResources().getColor(R.color.black_text));
                }
            }
        } catch (Exception e) {
            // Any exception in the bind is printed rather than thrown, and the row keeps its old
            // contents.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return requestItemList != null ? requestItemList.size() : 0;
    }

    public void setOnclicked(OnRequestItemClick onclicked) {
        requestItemClick = onclicked;
    }
}
