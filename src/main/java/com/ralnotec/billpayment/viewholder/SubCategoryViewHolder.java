/*
 * Builds the landing's sub-category section. Each bind sets the header text, then gives the tiles
 * RecyclerView a new four-column grid manager and a new SubCategoriesAdapter. The adapter gets the
 * category list, the router, the whole SubCategoryData and the shared disposables. The latest
 * adapter stays reachable through getSubCategoriesAdapter.
 */
package com.ralnotec.billpayment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.gonuclei.billpayments.v1.messages.SubCategoryData;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.SubCategoriesAdapter;
import com.ralnotec.billpayment.model.BaseLandingItem;
import com.ralnotec.billpayment.model.SubCategoriesDataWrapper;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

/** The landing's grid of sub-categories (four columns) under its header. */
public class SubCategoryViewHolder extends BaseLandingViewHolder {
    private final Router router;
    private final CompositeDisposable compositeDisposable;
    private final NuTextView tvHeader;
    private final RecyclerView subcategoryTiles;
    /**
     * Set only in bindData, so it is null until the first bind and replaced by each later one.
     */
    private SubCategoriesAdapter subCategoriesAdapter;

    public SubCategoryViewHolder(View view, Router router, CompositeDisposable compositeDisposable) {
        super(view);
        this.router = router;
        this.compositeDisposable = compositeDisposable;
        tvHeader = view.findViewById(R.id.tv_subcategories_header);
        subcategoryTiles = view.findViewById(R.id.subcategory_tiles);
    }

    public SubCategoriesAdapter getSubCategoriesAdapter() {
        return subCategoriesAdapter;
    }

    @Override
    public void bindData(BaseLandingItem data) {
        // Throws ClassCastException unless the landing item is a SubCategoriesDataWrapper.
        SubCategoryData subCategoryData = ((SubCategoriesDataWrapper) data).getSubCategoryData();
        ViewUtils.setText(tvHeader, subCategoryData.getCategoryHeader());
        // A new grid manager each bind; with 4 columns, 10 categories fill rows of 4, 4 and 2.
        subcategoryTiles.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        subCategoriesAdapter = new SubCategoriesAdapter(subCategoryData.getCategoryDetailsList(), router,
                subCategoryData, compositeDisposable);
        // The cap equals the list size, so every category gets a tile.
        subCategoriesAdapter.setMaxCount(subCategoryData.getCategoryDetailsList().size());
        subcategoryTiles.setAdapter(subCategoriesAdapter);
    }
}
