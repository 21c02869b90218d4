/*
 * Shows complaint options as a single-choice list of radio rows in a RecyclerView and reports the
 * chosen option to a callback. The adapter keeps one selected position, and each bind checks the
 * radio only for that position. A tap on the radio or anywhere on the row moves the selection,
 * redraws the rows, and then passes the option and its index to the callback.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gonuclei.billpayments.v1.messages.ComplaintOption;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.interfaces.SelectComplaintDetailCallBack;

import java.util.List;

public class SelectComplaintAdapter extends
        RecyclerView.Adapter<SelectComplaintAdapter.AdapterViewHolder> {

    private List<ComplaintOption> complaintOptions;
    private SelectComplaintDetailCallBack selectComplaintDetailCallBack;

    /**
     * Starts at 0, so the first option shows as checked before any tap, even though the callback
     * is not called for it until the user taps a row.
     */
    private int lastCheckedPosition = 0;

    public SelectComplaintAdapter(List<ComplaintOption> complaintOptions, SelectComplaintDetailCallBack selectComplaintDetailCallBack) {
        this.complaintOptions = complaintOptions;
        this.selectComplaintDetailCallBack = selectComplaintDetailCallBack;
    }

    @Override
    public int getItemCount() {
        return complaintOptions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        holder.complaintDescription.setText(complaintOptions.get(position).getDescription());
        // Setting the checked state on every bind clears a stale check left on a recycled holder.
        holder.radioButton.setChecked(position == lastCheckedPosition);
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.nu_layout_select_complaint_item, viewGroup, false);
        return new AdapterViewHolder(view);
    }

    public class AdapterViewHolder extends RecyclerView.ViewHolder  {

        private RadioButton radioButton;
        private TextView complaintDescription;
        private RelativeLayout recyclerLayout;

        public AdapterViewHolder(View view) {
            super(view);

            radioButton = view.findViewById(R.id.complaintRadioButton);
            complaintDescription = view.findViewById(R.id.complaintDescription);
            recyclerLayout = view.findViewById(R.id.recycler_layout);

            radioButton.setOnClickListener(v -> {
                final int clickedPosition = getAdapterPosition();
                // NO_POSITION comes back while the holder is being removed or its data is waiting
                // for layout, and indexing the list with it would throw.
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                lastCheckedPosition = clickedPosition;
                // Every row must be rebound so the radio that was checked before becomes
                // unchecked.
                notifyDataSetChanged();
                notifyItemRangeChanged(0, complaintOptions.size());

                final ComplaintOption currentSelectedComplaintDetails = complaintOptions.get(lastCheckedPosition);

                selectComplaintDetailCallBack.onSelectComplaint(currentSelectedComplaintDetails, lastCheckedPosition);
            });

            recyclerLayout.setOnClickListener(v-> {
                // Sends row taps through the radio's listener, so both paths share the same
                // selection and callback logic.
                radioButton.performClick();
            });
        }
    }
}
