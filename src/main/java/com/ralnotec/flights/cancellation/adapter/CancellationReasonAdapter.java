/*
 * Shows cancellation reasons as single-choice radio rows. Each row has a styled title and
 * subtitle, and a feedback field that is visible only when the row is selected and its reason asks
 * for text. The selection is held two ways: selectedPosition, and selected, the binding of the row
 * now showing it. Clicks are throttled through RxViewUtil, collected in the caller's
 * CompositeDisposable, and routed through handleReasonSelected. That method hides the keyboard,
 * sets the view model's reasonSelected flag and moves the check to the clicked row.
 * onBindViewHolder rebuilds each row's checked state and feedback visibility from
 * selectedPosition, so recycled rows do not carry another row's selection.
 */
package com.ralnotec.flights.cancellation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.CancellationReason;
import com.ralnotec.flights.R;
import com.ralnotec.flights.cancellation.view.activity.CancellationReasonActivity;
import com.ralnotec.flights.cancellation.viewmodel.CancelTicketViewModel;
import com.ralnotec.flights.databinding.NuFcCnlCancellationReasonItemBinding;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CancellationReasonAdapter extends RecyclerView.Adapter<CancellationReasonAdapter.ViewHolder> {

    private CompositeDisposable compositeDisposable;
    /**
     * Binding of the row now holding the selection, or null; handleRadioCheck uses it to uncheck
     * the previous row and hide its feedback field without a rebind.
     */
    public NuFcCnlCancellationReasonItemBinding selected = null;
    /**
     * NO_POSITION means nothing is chosen; only handleRadioCheck changes it, and updateAdapter
     * leaves it as it is.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private CancelTicketViewModel viewModel;
    private List<CancellationReason> cancellationReasonList;
    private CancellationReasonActivity cancellationReasonActivity;

    public CancellationReasonAdapter(CompositeDisposable compositeDisposable, CancelTicketViewModel viewModel, CancellationReasonActivity cancellationReasonActivity) {
        this.compositeDisposable = compositeDisposable;
        this.viewModel = viewModel;
        this.cancellationReasonActivity = cancellationReasonActivity;
        this.cancellationReasonList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return cancellationReasonList.size();
    }

    public void updateAdapter(List<CancellationReason> reasonList) {
        cancellationReasonList.clear();
        cancellationReasonList.addAll(reasonList);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only the last row loses its divider; with 4 reasons, position 3 hides it and positions
        // 0–2 show it.
        if(position == cancellationReasonList.size() - 1){
            ViewUtils.setGone(holder.binding.breakLine);
        } else {
            ViewUtils.setVisible(holder.binding.breakLine);
        }

        holder.bind(cancellationReasonList.get(position));
        boolean isSelected = position == selectedPosition;
        holder.binding.radioButton.setChecked(isSelected);
        // selected follows the holder: it is set when this holder shows the selected position and
        // cleared when the holder that held it is rebound to another position, so it never points
        // at a row showing a different reason.
        if (isSelected) {
            selected = holder.binding;
        } else if (selected == holder.binding) {
            selected = null;
        }
        // The feedback field needs both conditions, so an unselected row never shows it even when
        // its reason asks for text.
        if (isSelected && cancellationReasonList.get(position).getIsTextPresent()) {
            ViewUtils.setVisible(holder.binding.feedBackEditText);
        } else {
            ViewUtils.setGone(holder.binding.feedBackEditText);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NuFcCnlCancellationReasonItemBinding mBinding = NuFcCnlCancellationReasonItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        ViewHolder holder = new ViewHolder(mBinding);
        // Listeners are attached once per holder when it is created, not on each bind, so
        // rebinding does not stack subscriptions; the position is read at click time instead.
        initListener(holder);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private NuFcCnlCancellationReasonItemBinding binding;

        public ViewHolder(@NonNull NuFcCnlCancellationReasonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CancellationReason cancellationReason) {

            String subTitle = cancellationReason.getSubTitle();
            String title = cancellationReason.getTitle();
            // Example: title "Change of plans" with subtitle "Rebooked" gives "Change of plans (
            // Rebooked )"; a null or empty subtitle leaves only the title.
            String reasonText = BasicUtils.isNullOrEmpty(subTitle) ? title :  String.format("%s ( %s )", title, subTitle);

            Context context = binding.getRoot().getContext();
            SpannableString spannableString = new SpannableString(reasonText);
            // With the example, the title style covers 0–15 and the subtitle style covers 15–28,
            // which includes the brackets; with no subtitle the second span is zero-length.
            spannableString.setSpan(new TextAppearanceSpan(context,R.style.titleStyle ),0, title.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context,R.style.subTitleStyle ),title.length(), reasonText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.reasonText.setText(spannableString, TextView.BufferType.SPANNABLE);
            binding.setModel(cancellationReason);
            binding.executePendingBindings();
        }
    }

    private void initListener(ViewHolder holder) {

        // throttleFirst passes the first click and drops further clicks on the same view for one
        // second.
        compositeDisposable.add(RxViewUtil.click(holder.binding.radioButton)
                .throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Read when the click happens because the holder may now show another item;
                    // NO_POSITION, for example after removal or during a pending layout, means the
                    // click is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onRadioButtonClicked(holder, pos, o);
                    }
                }));

        compositeDisposable.add(RxViewUtil.click(holder.binding.reasonItemLayout)
                .throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(o -> {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onReasonItemClicked(holder, pos, o);
                    }
                }));

    }

    private void onRadioButtonClicked(ViewHolder holder, final int position, Object o) throws Exception {
        handleReasonSelected(holder, position);
    }

    private void onReasonItemClicked(ViewHolder holder, final int position, Object o) throws Exception {
        // A tap on the row layout changes the radio button itself, since the click does not land
        // on the button.
        holder.binding.radioButton.toggle();
        handleReasonSelected(holder, position);
    }

    private void handleRadioCheck(NuFcCnlCancellationReasonItemBinding binding, int position, ViewHolder holder) {
        // Unchecks the earlier row through its binding and hides its feedback field; reselecting
        // the same row skips this.
        if (selected != null && selected != binding) {
            selected.radioButton.setChecked(false);
            ViewUtils.setGone(selected.feedBackEditText);
        }
        selected = binding;
        // Keeping the position lets onBindViewHolder restore the check after scrolling recycles
        // rows.
        selectedPosition = position;
        // Only shows the field here; hiding it is done above for the previous row and by
        // onBindViewHolder for the others.
        if(cancellationReasonList.get(position).getIsTextPresent()){
            ViewUtils.setVisible(holder.binding.feedBackEditText);
        }

    }

    private void handleReasonSelected(ViewHolder holder, int position) {

        // Hides the keyboard from the activity before the selection moves, since the change can
        // hide the feedback field that had focus.
        AndroidUtilities.hideKeyboard(cancellationReasonActivity);
        viewModel.reasonSelected.setValue(true);
        // Resets the hint colour of the clicked row's feedback field on every selection.
        holder.binding.feedBackEditText.setHintTextColor(Color.parseColor("#c2c2c2"));
        handleRadioCheck(holder.binding, position, holder);
    }
}
