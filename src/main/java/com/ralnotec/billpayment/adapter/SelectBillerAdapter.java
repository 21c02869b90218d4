/*
 * Shows billers in a list view and narrows them by a search string on biller name. originalList
 * keeps every biller given to the constructor, billersCloned holds what is shown, and filter
 * refills the shown list from the original before notifying the view, so repeated searches never
 * lose items.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gonuclei.billpayments.v1.messages.BillerDetails;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.viewholder.SelectBillerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectBillerAdapter extends BaseAdapter {

    /**
     * The visible subset; getCount, getItem and getView all read from it, so positions change
     * after each filter.
     */
    private List<BillerDetails> billersCloned = new ArrayList<>();
    private List<BillerDetails> originalList = new ArrayList<>();
    public SelectBillerAdapter(List<BillerDetails> billers) {
        billersCloned.addAll(billers);
        originalList.addAll(billers);
    }

    @Override
    public int getCount() {
        return billersCloned.size();
    }

    @Override
    public BillerDetails getItem(int position) {
        return billersCloned.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        SelectBillerViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            convertView = inflater.inflate(R.layout.layout_biller_item, viewGroup, false);
            viewHolder = new SelectBillerViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectBillerViewHolder) convertView.getTag();
        }

        BillerDetails billers = billersCloned.get(position);
        viewHolder.bindData(billers, viewGroup.getContext());
        return convertView;
    }

    /**
     * Lowercases the query once in the default locale, then keeps billers whose lowercased name
     * contains it; for the query "Gas", a biller named "City GAS Board" stays. An empty query
     * shows the full list again.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        billersCloned.clear();
        if (charText.length() == 0) {
            billersCloned.addAll(originalList);
        } else {
            for (BillerDetails billerDetail : originalList) {
                if (isValueMatch(charText, billerDetail)) {
                    billersCloned.add(billerDetail);
                }
            }
        }
        notifyDataSetChanged();
    }

    private boolean isValueMatch(String charText, BillerDetails billerDetail) {
        return billerDetail.getBillerName().toLowerCase(Locale.getDefault()).contains(charText);
    }
}
