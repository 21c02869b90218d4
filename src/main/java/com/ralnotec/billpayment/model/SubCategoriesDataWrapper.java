/*
 * Puts a SubCategoryData into the landing list as a BaseLandingItem; view type 2 sends it to the
 * sub-category row.
 */
package com.ralnotec.billpayment.model;

import com.gonuclei.billpayments.v1.messages.SubCategoryData;

/** The landing's sub-categories (view type 2). */
public class SubCategoriesDataWrapper implements BaseLandingItem {
    private final SubCategoryData data;

    public SubCategoriesDataWrapper(SubCategoryData data) {
        this.data = data;
    }

    public SubCategoryData getSubCategoryData() {
        return data;
    }

    @Override
    public int getLandingViewType() {
        return 2;
    }
}
