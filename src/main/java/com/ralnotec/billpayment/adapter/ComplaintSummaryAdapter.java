/*
 * Fills a list view with summary rows built from a list of keys and a parallel list of values. A
 * new row view gets a summary holder stored in its tag, and a recycled view gets that holder back;
 * either way the holder then binds the key and value found at the row's index.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.viewholder.ComplaintSummaryViewHolder;

import java.util.ArrayList;

public class ComplaintSummaryAdapter extends BaseAdapter {

    private ArrayList<String> keyData;
    private ArrayList<String> valueData;

    public ComplaintSummaryAdapter(ArrayList<String> keyData,ArrayList<String> valueData) {
        this.keyData = keyData;
        this.valueData=valueData;
    }

    @Override
    public int getCount() {
        // Only the keys decide how many rows exist, so a shorter valueData list makes getView
        // throw at the first index it lacks.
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
        ComplaintSummaryViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            convertView = inflater.inflate(R.layout.nu_complaint_summary_layout_item, viewGroup, false);
            viewHolder = new ComplaintSummaryViewHolder(convertView);
            // The tag carries the holder so later calls with this recycled view skip creating one.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ComplaintSummaryViewHolder) convertView.getTag();
        }

        viewHolder.bindData(keyData.get(i),valueData.get(i));
        return convertView;
    }

}
