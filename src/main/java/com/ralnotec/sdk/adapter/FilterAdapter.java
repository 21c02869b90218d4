/*
 * Shows one row per filter option with a checkbox per value, rebuilt on each bind. A click on a
 * box flips the value's selected flag and filter state in the model objects themselves, so whoever
 * passed the list reads the choice from them. Each row's click subscriptions live in a per-holder
 * CompositeDisposable that is held in the caller's, and that set is ended and replaced on rebind.
 */
package com.ralnotec.sdk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FilterState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.filters.FilterItemDataModel;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Lists a listing's filters, each with its values to tick. Ticking a value chooses it (or no
 * longer); a disabled value can't be ticked. The choice is kept in the models themselves.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private static final String TAG = "FilterAdapter";

    private final Activity activity;
    private final CompositeDisposable compositeDisposable;
    private final List<FilterOptionModel> filters = new ArrayList<>();

    public FilterAdapter(Activity activity, CompositeDisposable compositeDisposable) {
        this.activity = activity;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * Null clears the list. The list keeps the caller's model objects, not copies, which is what
     * lets toggles reach the caller.
     */
    public void updateFlightFilterList(List<FilterOptionModel> filterOptions) {
        filters.clear();
        if (filterOptions != null) {
            filters.addAll(filterOptions);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(activity).inflate(R.layout.nu_sdk_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        FilterOptionModel filter = filters.get(position);
        holder.title.setText(filter.title);
        // remove() disposes the holder's previous subscriptions, so a recycled row stops toggling
        // the values it showed before. On a holder's first bind its initial set is not in the
        // parent, and nothing happens. If the parent was already disposed, add() disposes the new
        // set at once.
        compositeDisposable.remove(holder.disposables);
        holder.disposables = new CompositeDisposable();
        compositeDisposable.add(holder.disposables);
        holder.values.removeAllViews();
        for (FilterItemDataModel value : filter.getFilterItem().getFilterItemData()) {
            CheckBox box = (CheckBox) LayoutInflater.from(activity).inflate(R.layout.nu_sdk_filter_value, holder.values, false);
            // An empty or null subtitle shows the title alone; otherwise the two are joined with
            // two spaces, e.g. "Nonstop" and "3" give "Nonstop  3".
            box.setText(value.subTitle == null || value.subTitle.isEmpty() ? value.title : value.title + "  " + value.subTitle);
            box.setChecked(value.selected);
            box.setEnabled(value.filterState != FilterState.STATE_DISABLED);
            holder.disposables.add(RxViewUtil.click(box).subscribe(click -> toggle(value, box),
                    e -> Logger.logException(TAG, e)));
            holder.values.addView(box);
        }
    }

    /**
     * A CheckBox flips itself on click before its listener runs, so setting it from the model
     * afterwards keeps box and model matching. For example, a click on an unselected value makes
     * it selected with STATE_ACTIVE and leaves the box checked; a second click gives
     * STATE_IN_ACTIVE.
     */
    private void toggle(FilterItemDataModel value, CheckBox box) {
        if (value.filterState == FilterState.STATE_DISABLED) {
            return;
        }
        value.selected = !value.selected;
        value.setFilterState(value.selected ? FilterState.STATE_ACTIVE : FilterState.STATE_IN_ACTIVE);
        box.setChecked(value.selected);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static final class FilterViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout values;
        /**
         * Starts empty and outside the parent; onBindViewHolder swaps it for a set registered with
         * the parent.
         */
        CompositeDisposable disposables = new CompositeDisposable();

        FilterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.nu_sdk_filter_title);
            values = itemView.findViewById(R.id.nu_sdk_filter_values);
        }
    }
}
