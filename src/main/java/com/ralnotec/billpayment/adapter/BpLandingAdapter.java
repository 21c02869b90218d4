/*
 * Shows a mixed list of landing items in a RecyclerView, where each item's own view type decides
 * which holder is built. updateData replaces the whole list and redraws it. onCreateViewHolder
 * inflates a layout for each type and hands the shared Router and CompositeDisposable to the
 * holders that need them. onBindViewHolder passes the item at a position to its holder. The most
 * recently created sub-category holder is kept so callers can reach it.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.model.BaseLandingItem;
import com.ralnotec.billpayment.viewholder.BaseLandingViewHolder;
import com.ralnotec.billpayment.viewholder.EmptyViewHolder;
import com.ralnotec.billpayment.viewholder.RecentBillerViewHolder;
import com.ralnotec.billpayment.viewholder.SubCategoryViewHolder;
import com.ralnotec.billpayment.viewholder.SuggestedBillerViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class BpLandingAdapter extends RecyclerView.Adapter<BaseLandingViewHolder> {

    /**
     * Backing list owned by the adapter; updateData copies entries into it rather than keeping the
     * caller's list.
     */
    private List<BaseLandingItem> landingItemList = new ArrayList<>();
    private Router router;
    /**
     * Set only when a type-2 holder is created, so it stays null until that row is first laid out
     * and points to the newest one if several are made.
     */
    private SubCategoryViewHolder subCategoryViewHolder;
    private CompositeDisposable compositeDisposable;

    public BpLandingAdapter(Router router,CompositeDisposable compositeDisposable) {
        this.router=router;
        this.compositeDisposable=compositeDisposable;
    }

    @Override
    public int getItemCount() {
        return landingItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here arrives as viewType in onCreateViewHolder, so item types and the
        // switch cases must agree.
        return landingItemList.get(position).getLandingViewType();
    }

    public SubCategoryViewHolder getSubCategoryViewHolder() {
        return subCategoryViewHolder;
    }

    /**
     * Clears and refills in place, then refreshes every row; passing an empty list leaves the
     * adapter showing nothing.
     */
    public void updateData(List<BaseLandingItem> list) {
        if (landingItemList != null) {
            landingItemList.clear();
            landingItemList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseLandingViewHolder baseLandingViewHolder, int position) {
        baseLandingViewHolder.bindData(landingItemList.get(position));
    }

    @NonNull
    @Override
    public BaseLandingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view;
        switch (viewType) {
            // recent billers
            case 3:
                view = layoutInflater.inflate(R.layout.nu_layout_generic_linearlistview, viewGroup, false);
                return new RecentBillerViewHolder(view,router,compositeDisposable);
            // sub categories
            case 2:
                view = layoutInflater.inflate(R.layout.nu_layout_bp_landing_subcategory, viewGroup, false);
                subCategoryViewHolder = new SubCategoryViewHolder(view,router,compositeDisposable);
                return subCategoryViewHolder;
            // suggested billers
            case 4:
                view = layoutInflater.inflate(R.layout.nu_layout_generic_linearlistview, viewGroup, false);
                return new SuggestedBillerViewHolder(view,router,compositeDisposable);
            // Any view type without its own case gets an empty layout instead of failing.
            default:
                view = layoutInflater.inflate(R.layout.nu_layout_empty, viewGroup, false);
                return new EmptyViewHolder(view);
        }
    }
}
