/*
 * Shows a list of bookings as cards built from the item_reservation layout. When LanguageHelper
 * reports Arabic, the title, address and category come from the Ar getters; the date and time slot
 * are always shown as stored. The adapter keeps the list reference it is given and reads rows from
 * it each time a card is bound. A tap on a card goes to the listener set through setOnclicked,
 * along with the whole list and the tapped position.
 */
package com.it.q8padeladmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.listeners.OnBookingClick;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.network.response.BookingData;

import java.util.ArrayList;

public class ReservationAdapter  extends RecyclerView.Adapter<ReservationAdapter.MyViewholder> {

    private Context contexts;
    private ArrayList<BookingData> bookingList;
    /**
     * Stays null until setOnclicked is called, and taps are ignored until then.
     */
    private OnBookingClick itemSelectListener;

    public ReservationAdapter(Context contexts,ArrayList<BookingData> bookingList){
        this.contexts=contexts;
        this.bookingList=bookingList;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem=LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reservation, parent, false);
        MyViewholder viewHolder = new MyViewholder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {

        // Reads the list at bind time, so the list must not shrink without the adapter being
        // notified, or this index can run past its end.
        BookingData data=bookingList.get(position);
        // A null entry skips binding, and the holder's views keep whatever they already showed.
        if (data!=null) {

            // The language is checked once per field; for example, when Arabic is set this row
            // shows getArGroundTitle instead of getGroundTitle.
            holder.tvName.setText(LanguageHelper.isLanguageArabic(contexts) ? data.getArGroundTitle() :data.getGroundTitle());
            holder.tvLocation.setText(LanguageHelper.isLanguageArabic(contexts) ? data.getArGroundAddress() :data.getGroundAddress());
            holder.tvGame.setText(LanguageHelper.isLanguageArabic(contexts) ? data.getArCategoryName() :data.getCategoryName());
            holder.tvDate.setText(data.getBookingDate());
            holder.tvTime.setText(data.getTimeSlot());

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return bookingList!=null ? bookingList.size() : 0;
    }


    public void setOnclicked(OnBookingClick itemSelectListener){

        this.itemSelectListener=itemSelectListener;

    }
    class MyViewholder extends RecyclerView.ViewHolder{

        LinearLayout llCounter;
        CardView cardView;
        TextView tvName,tvGame,tvLocation,tvDate,tvTime;
        ImageView ivQr;

        MyViewholder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            tvGame=itemView.findViewById(R.id.tv_games);
            tvLocation=itemView.findViewById(R.id.tv_location);
            tvDate=itemView.findViewById(R.id.tv_date);
            tvTime=itemView.findViewById(R.id.tv_time);
            ivQr=itemView.findViewById(R.id.iv_qr);
            cardView=itemView.findViewById(R.id.itemView);
            // The listener field is read when the tap happens, so a listener set after the holders
            // were created still receives clicks.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (itemSelectListener!=null){

                        // Passes the list and the index instead of the item, so the receiver looks
                        // up the booking itself.
                        itemSelectListener.onBookingItemClicked(view,bookingList,getAdapterPosition());
                    }
                }
            });
        }
    }
}
