/*
 * Backs a player-name autocomplete. The filter matches typed text against tempItems, a copy of the
 * starting list, ignoring case, and swaps the matches into the adapter. Because ArrayAdapter keeps
 * the passed list as its backing store, clear and add also change items, which getView reads to
 * draw each row's name.
 */
package com.it.q8padeladmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.network.response.PlayerData;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<PlayerData> {
    Context context;
    Filter nameFilter = new Filter() {
        // Sets the text written into the field when a suggestion is picked to the player's name.
        public CharSequence convertResultToString(Object obj) {
            return ((PlayerData) obj).getName();
        }

        // Runs on a filter worker thread and fills a new suggestions list each time, so the list
        // handed to publishResults is not changed under it. A null constraint returns count 0, so
        // the shown list stays as it is.
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            if (charSequence != null) {
                AutoCompleteAdapter.this.suggestions = new ArrayList<>();
                for (PlayerData next : AutoCompleteAdapter.this.tempItems) {
                    // Substring match with both sides lowercased: typing "an" matches a player
                    // named "Hannah".
                    if (next.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        AutoCompleteAdapter.this.suggestions.add(next);
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = AutoCompleteAdapter.this.suggestions;
                filterResults.count = AutoCompleteAdapter.this.suggestions.size();
                return filterResults;
            }
            return new Filter.FilterResults();
        }

        // Runs on the UI thread. A text with no matches also gives count 0, so the previous
        // suggestions stay on screen instead of being cleared.
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            ArrayList<PlayerData> list = (ArrayList<PlayerData>) filterResults.values;
            if (filterResults != null && filterResults.count > 0) {
                AutoCompleteAdapter.this.clear();
                for (PlayerData next : list) {
                    AutoCompleteAdapter.this.add(next);
                    AutoCompleteAdapter.this.notifyDataSetChanged();
                }
            }
        }
    };
    int resource;
    List<PlayerData> suggestions;
    int textViewResourceId;
    List<PlayerData> tempItems;
    List<PlayerData> items;

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<PlayerData> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        // Copy taken once here and never reassigned, so matching always runs against the full
        // starting list even after the adapter's contents are replaced by matches.
        this.tempItems = new ArrayList(items);
        this.suggestions = new ArrayList();
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView = view;
        // Inflates a new row only when no recycled view is passed in.
        if (rowView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = layoutInflater.inflate(R.layout.layout_row, viewGroup, false);
        }
        // items is the adapter's backing list, so position indexes the current filtered contents.
        PlayerData playerData = this.items.get(position);
        if (playerData != null) {
            TextView textView = rowView.findViewById(R.id.lbl_name);
            if (textView != null) {
                textView.setText(playerData.getName());
            }
        }
        return rowView;
    }

    public Filter getFilter() {
        return this.nameFilter;
    }
}
