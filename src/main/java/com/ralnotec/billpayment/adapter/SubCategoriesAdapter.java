/*
 * Shows up to a set number of sub-category items in a RecyclerView and turns each item tap into
 * navigation. On a tap, the router is popped to its root and the controller tagged
 * "landing_controller" is told which category was picked. Each bind replaces the item's click
 * subscription, which is tracked per holder and in the caller's CompositeDisposable, so a recycled
 * holder only fires for the category it currently shows.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.gonuclei.billpayments.v1.messages.CategoryDetails;
import com.gonuclei.billpayments.v1.messages.SubCategoryData;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.interfaces.BillerDetailsCallBack;
import com.ralnotec.billpayment.viewholder.SubCategoryItemViewHolder;
import com.ralnotec.rx.RxViewUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoryItemViewHolder> {

    private List<CategoryDetails> categoryDetailsList;
    /**
     * Defaults to 0, so the list shows no rows until setMaxCount is called.
     */
    private int maxCount;
    private Router router;
    private SubCategoryData completeData;
    private CompositeDisposable compositeDisposable;
    /**
     * Holds the live click subscription for each holder so that rebinding can drop the old one.
     */
    private final Map<SubCategoryItemViewHolder, Disposable> clickDisposables = new HashMap<>();

    public SubCategoriesAdapter(List<CategoryDetails> categoryDetailsList, Router router,
                                SubCategoryData completeData, CompositeDisposable compositeDisposable) {
        this.categoryDetailsList = categoryDetailsList;
        this.router = router;
        this.completeData = completeData;
        this.compositeDisposable = compositeDisposable;
    }

    private void onCategoryClickEvent(CategoryDetails categoryDetails, Object object) throws
            Exception {
        onCategoryClick(categoryDetails);
    }

    private void onCategoryClick(CategoryDetails categoryDetails) {
        // If the router finds no controller with this tag, the tap does nothing.
        final Controller landingController = router.getControllerWithTag("landing_controller");
        if (landingController != null) {
            // Pops to the root first and then calls back; the tagged controller must implement
            // BillerDetailsCallBack or the cast throws ClassCastException.
            router.popToRoot();
            ((BillerDetailsCallBack) landingController)
                    .onSelectingCategory(categoryDetails);
        }
    }

    private void setClickListeners(SubCategoryItemViewHolder holder, CategoryDetails categoryDetails) {
        final Disposable previous = clickDisposables.remove(holder);
        if (previous != null) {
            // CompositeDisposable.remove also disposes the subscription, so the previous
            // category's click stream stops.
            compositeDisposable.remove(previous);
        }
        final Disposable disposable = RxViewUtil.click(holder.getView())
                .subscribe(v -> onCategoryClickEvent(categoryDetails, v));
        clickDisposables.put(holder, disposable);
        compositeDisposable.add(disposable);
    }

    public SubCategoryData getCompleteData() {
        return completeData;
    }

    @Override
    public int getItemCount() {
        // For example, 10 categories with maxCount 4 give 4 rows, and 2 categories with maxCount 4
        // give 2.
        return Math.min(categoryDetailsList.size(), maxCount);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public SubCategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                        int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .layout_subcategory_item,
                parent, false);
        return new SubCategoryItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryItemViewHolder holder, int position) {
        holder.bindData(categoryDetailsList.get(position));
        setClickListeners(holder, categoryDetailsList.get(position));
    }
}
