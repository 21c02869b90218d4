/*
 * Shows bill parameters as label and value rows in a list view. The constructor copies each entry
 * of the given map into a list of pairs, which fixes row positions at that moment. getView reuses
 * rows through the view tag and binds each pair's first and second parts.
 */
package com.ralnotec.billpayment.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.viewholder.FetchBillItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FetchBillParametersAdapter extends BaseAdapter {

    private List<Pair<String, String>> itemsAttributeList = new ArrayList<>();

    /**
     * Rows follow the map's own iteration order: a LinkedHashMap keeps insertion order, while a
     * HashMap gives no set order. Later changes to the map do not show, since only a snapshot of
     * its entries is kept.
     */
    public FetchBillParametersAdapter(Map<String, String> attributes) {
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            itemsAttributeList.add(Pair.create(entry.getKey(), entry.getValue()));
        }
    }

    @Override
    public int getCount() {
        return itemsAttributeList.size();
    }

    @Override
    public Pair<String, String> getItem(int i) {
        return itemsAttributeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        FetchBillItemViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.layout_fetch_bill_item, viewGroup, false);
            viewHolder = new FetchBillItemViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FetchBillItemViewHolder) view.getTag();
        }
        Pair<String, String> pair = getItem(i);
        viewHolder.bindData(pair.first, pair.second);
        return view;
    }
}
