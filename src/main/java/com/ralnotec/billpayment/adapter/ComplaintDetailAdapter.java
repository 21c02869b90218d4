/*
 * Fills a list view with key and value pairs held in two parallel lists, one row per key. Rows are
 * reused through the view tag: a new view gets a holder stored on it, and a recycled view gets its
 * holder back, which then binds the key and value at that index.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.viewholder.ComplaintDetailViewHolder;

import java.util.ArrayList;

public class ComplaintDetailAdapter extends BaseAdapter {

    private ArrayList<String> keyData;
    private ArrayList<String> valueData;

    public ComplaintDetailAdapter(ArrayList<String> keyData,ArrayList<String> valueData) {
        this.keyData = keyData;
        this.valueData=valueData;
    }

    @Override
    public int getCount() {
        // Row count comes from the keys alone, so valueData needs at least as many entries or
        // getView throws at the missing index.
        return keyData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView,ViewGroup viewGroup) {
        ComplaintDetailViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            convertView = inflater.inflate(R.layout.nu_complaint_detail_item, viewGroup, false);
            viewHolder = new ComplaintDetailViewHolder(convertView);
            // Storing the holder on the view lets a recycled view reuse it without building a new
            // one.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ComplaintDetailViewHolder) convertView.getTag();
        }

        // Key and value are read at the same index, so both lists must stay in the same order.
        viewHolder.bindData(keyData.get(i),valueData.get(i));
        return convertView;
    }

}
