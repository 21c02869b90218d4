/*
 * Backs a searchable list of states. The constructor copies the states into a full list and a
 * shown list. filter refills the shown list with the states whose lowercased name contains the
 * lowercased search text, and getCount, getItem and getView read only the shown list.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gonuclei.billpayments.v1.messages.State;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.viewholder.SelectStateViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectStateAdapter extends BaseAdapter {

    private List<State> statesCloned = new ArrayList<>();
    private List<State> originalList = new ArrayList<>();

    public SelectStateAdapter(List<State> states) {
        statesCloned.addAll(states);
        originalList.addAll(states);
    }

    private boolean isValueMatch(String value, State state) {
        // Matches on names only; for example "prad" matches "Pradesh" because both sides are
        // lowercased with the device locale.
        return state.getName().toLowerCase(Locale.getDefault()).contains(value);
    }

    public void filter(String value) {
        value = value.toLowerCase(Locale.getDefault());
        statesCloned.clear();
        // An empty search restores every state in its original order, and a null search would
        // throw at the lowercasing above.
        if (value.length() == 0) {
            statesCloned.addAll(originalList);
        } else {
            for (State state : originalList) {
                if (isValueMatch(value, state)) {
                    statesCloned.add(state);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return statesCloned.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectStateViewHolder holder;
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.layout_state_item, parent, false);

            holder = new SelectStateViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (SelectStateViewHolder) view.getTag();
        }

        // Binds from the filtered list, so the position must be below the current getCount.
        holder.bindData(statesCloned.get(position));
        return view;
    }

    @Override
    public State getItem(int position) {
        return statesCloned.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so they are not stable for a given state.
        return position;
    }
}
