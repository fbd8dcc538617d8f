/*
 * Fills player slots labelled player two, three and four by row position, and lets the user
 * replace a slot with a player picked from a dialog. A tap on a slot's name stores its position in
 * selectPosition and opens dialogPlayerList. The dialog lists pickerPlayerList through a
 * PlayerListAdapter that reports picks back to this adapter, and updateItem writes the pick into
 * rowPlayerList and refreshes that row. The cross icon hands removal to the
 * OnItemPlayerRemoveClick listener. Each bind of a non-null slot first reloads the picker
 * candidates from the PLAYER_LIST preferences, so the stored JSON decides what the dialog offers.
 */
package com.it.q8padeladmin.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.it.q8padeladmin.R;
import com.it.q8padeladmin.listeners.OnItemPlayerClick;
import com.it.q8padeladmin.listeners.OnItemPlayerRemoveClick;
import com.it.q8padeladmin.network.response.PlayerData;
import com.it.q8padeladmin.util.AppSession;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Shows the player slots in rowPlayerList. Tapping a name opens a picker dialog, and the pick comes
 * back through onItemPlayerClicked and replaces that slot.
 */
public class PlayerItemAdapter extends RecyclerView.Adapter<PlayerItemAdapter.MyViewholder> implements OnItemPlayerClick {
    private ArrayList<PlayerData> rowPlayerList;
    private OnItemPlayerRemoveClick itemSelectListener;
    private Context contexts;
    AutoCompleteAdapter autoCompleteAdapter;
    private InputMethodManager mgr;
    private AppSession appSession;
    /**
     * Slot index chosen by the last name tap. It stays -1 until the first tap and is not reset
     * after a pick.
     */
    int selectPosition = -1;
    public ArrayList<PlayerData> pickerPlayerList;
    /**
     * Holds only the most recently opened dialog; each name tap builds a new one.
     */
    private Dialog dialog = null;
    private PlayerListAdapter playerListAdapter;


    /**
     * rowPlayerList holds the shown slots, and dataLists holds the picker's candidates. The constructor
     * does not copy either list.
     */
    public PlayerItemAdapter(Context context, ArrayList<PlayerData> rowPlayerList, ArrayList<PlayerData> dataLists) {
        this.contexts = context;
        this.rowPlayerList = rowPlayerList;
        this.pickerPlayerList = dataLists;
        appSession = AppSession.getInstance(context);
        mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }



    /**
     * The next bind reloads pickerPlayerList from preferences, replacing the list passed here.
     */
    public void updateList(ArrayList<PlayerData> dataLists) {
        pickerPlayerList = dataLists;
        notifyDataSetChanged();
    }


    class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvFriendsText;
        LinearLayout llAddFriends;
        TextView tvPhone,tvName,tvNumber,tvLevel;
        CircleImageView ivProfile;
        ImageView ivCross;
        CardView itemView;

        MyViewholder(View view) {
            super(view);


            tvPhone = view.findViewById(R.id.tv_phone);
            tvName = view.findViewById(R.id.tv_name);
            tvNumber = view.findViewById(R.id.tv_number);


            ivCross = view.findViewById(R.id.iv_cross);
            // The position is read at click time, so it reflects moves since binding. The listener
            // gets rowPlayerList itself to act on.
            ivCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemSelectListener != null) {
                        itemSelectListener.onPlayerRemoveClicked(view,rowPlayerList,getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
        return new MyViewholder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int position) {
        try {
            // The whole bind is inside a catch-all, so an exception here, such as a null name
            // reaching equals, is printed and the row keeps whatever it showed before.
            final PlayerData userData = rowPlayerList.get(position);


            if (userData != null) {
                // Reloads pickerPlayerList from preferences, so a change to the stored JSON is
                // picked up the next time any row is drawn.
                loadData();

                // Positions map to labels: 0 shows player_two, 1 player_three, 2 player_four. A
                // row at position 3 or beyond keeps whatever label its recycled view had.
                if (position == 0) {
                    viewholder.tvNumber.setText(contexts.getResources().getString(R.string.player_two));

                    // An empty first name marks an unfilled slot. Name and phone are cleared, and
                    // getLname is not read.
                    if (userData.getName().equals("")){
                        viewholder.tvName.setText("");
                        viewholder.tvPhone.setText("");
                    }
                    else {
                        // First and last name are joined by one space, e.g. "Sam" and "Lee" become
                        // "Sam Lee".
                        viewholder.tvName.setText(userData.getName() + " " + userData.getLname());
                        viewholder.tvPhone.setText(userData.getPhone());
                    }

                } else if (position == 1) {
                    viewholder.tvNumber.setText(contexts.getResources().getString(R.string.player_three));

                    if (userData.getName().equals("")){
                        viewholder.tvName.setText("");
                        viewholder.tvPhone.setText("");
                    }
                    else {
                        viewholder.tvName.setText(userData.getName() + " " + userData.getLname());
                        viewholder.tvPhone.setText(userData.getPhone());
                    }

                } else if (position == 2) {
                    viewholder.tvNumber.setText(contexts.getResources().getString(R.string.player_four));

                    if (userData.getName().equals("")){
                        viewholder.tvName.setText("");
                        viewholder.tvPhone.setText("");
                    }
                    else {
                        viewholder.tvName.setText(userData.getName() + " " + userData.getLname());
                        viewholder.tvPhone.setText(userData.getPhone());
                    }
                }

                // The bind-time position is stored as the target slot before the dialog opens, so
                // the pick that arrives later knows which row to replace.
                viewholder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPosition = position;
                        dialogPlayerList(contexts, pickerPlayerList);
                    }
                });
                System.out.println("AP:---->>>"+pickerPlayerList.size());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh full-screen dialog on every call. Back presses and outside taps do not close
     * it, so only the cross or the OK button does, and both just dismiss without touching
     * rowPlayerList.
     */
    public void dialogPlayerList(Context con, final ArrayList<PlayerData> models) {
        dialog = new Dialog(con);
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the adapter's stored context with the one passed in; later binds and loadData
        // use it.
        contexts = con;
        dialog.setContentView(R.layout.dialog_time);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) window.findViewById(R.id.tv_title)).setText("Select Player");
        TextView tvSub = window.findViewById(R.id.tv_sub_title);
        ImageView ivCross = window.findViewById(R.id.iv_cross);
        tvSub.setVisibility(View.GONE);
        ivCross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView rvPlayer = window.findViewById(R.id.rv_time);
        rvPlayer.setLayoutManager(new LinearLayoutManager(con));
        // With a null list the RecyclerView gets no adapter and the dialog shows an empty list.
        if (models != null) {
            playerListAdapter = new PlayerListAdapter(con, models);
            rvPlayer.setAdapter(playerListAdapter);
            // Registers this adapter as the pick listener. A tap in the list goes to
            // onItemPlayerClicked and on to updateItem while the dialog stays open.
            playerListAdapter.setOnclicked(PlayerItemAdapter.this);
        }
        TextView tvOk = window.findViewById(R.id.tv_ok);
        tvOk.setVisibility(View.VISIBLE);
        // OK adds nothing beyond closing, because the slot was already replaced when the row was
        // tapped.
        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void loadData() {
        // Reads the JSON array stored under ADMIN_PLAYER in the private PLAYER_LIST preferences
        // file and parses it into PlayerData objects with Gson.
        SharedPreferences sharedPreferences = contexts.getSharedPreferences("PLAYER_LIST", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("ADMIN_PLAYER", null);
        // The TypeToken keeps the ArrayList<PlayerData> element type, which Gson needs to build
        // PlayerData items.
        Type type = new TypeToken<ArrayList<PlayerData>>() {
        }.getType();
        pickerPlayerList = gson.fromJson(json, type);


        // A missing key gives a null string, which Gson parses to null, so the list falls back to
        // empty and later size calls do not fail.
        if (pickerPlayerList == null) {
            pickerPlayerList = new ArrayList<>();
        }
    }


    @Override
    public int getItemCount() {
        return rowPlayerList != null ? rowPlayerList.size() : 0;
    }

    public void setOnclicked(OnItemPlayerRemoveClick onclicked) {
        itemSelectListener = onclicked;
    }

    @Override
    public void onItemPlayerClicked(View view, ArrayList<PlayerData> models, int position) {
        // models and position come from the picker list, not from rowPlayerList.
        if (models != null) {
            // Tapping several names in one open dialog replaces the same slot each time, since
            // selectPosition does not change in between.
            PlayerData model = models.get(position);
            System.out.println("AP;---..." + model.getName());
            System.out.println("AP;---..."+model.getPhone());
            updateItem(model);
        }
    }

    /**
     * Expects selectPosition to have been set by a name tap, because with -1 ArrayList.set throws
     * IndexOutOfBoundsException. The slot is replaced inside rowPlayerList, which the caller shares.
     */
    public void updateItem(PlayerData model) {
        rowPlayerList.set(selectPosition, model);
        // Only the replaced row is rebound, and that bind also reloads the picker list through
        // loadData.
        notifyItemChanged(selectPosition);
    }

}
