/*
 * Lists complaint entries in a RecyclerView, building every row from the same layout and letting
 * each row holder report clicks through one shared callback. The adapter keeps the list it was
 * given rather than a copy, so a caller's changes to that list show once the adapter is refreshed.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.interfaces.ComplaintItemCallback;
import com.ralnotec.billpayment.model.ComplaintData;
import com.ralnotec.billpayment.viewholder.ComplaintViewHolder;

import java.util.List;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintViewHolder> {

    private List<ComplaintData> complaintList;
    private ComplaintItemCallback callback;

    public ComplaintAdapter(List<ComplaintData> complaintList, ComplaintItemCallback callback) {
        this.complaintList=complaintList;
        this.callback=callback;
    }

    @Override
    public int getItemCount() {
        return complaintList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ComplaintViewHolder complaintViewHolder, int position) {
        complaintViewHolder.bindData(complaintList.get(position));
    }

    @NonNull
    @Override
    public ComplaintViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.nu_layout_transaction_history_item, viewGroup, false);
        // Every new holder gets the same callback instance, so all rows report to one listener.
        return new ComplaintViewHolder(view,callback);
    }
}
