package com.ralnotec.flights.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ralnotec.flights.databinding.NuItemFlightListBinding;

import io.reactivex.subjects.PublishSubject;

/**
 * A row of one pane of a domestic return listing: its full view while its pane is open, its
 * partial view while the other pane is.
 */
public abstract class BaseSplitViewHolder extends BaseListViewHolder {
    protected final NuItemFlightListBinding nuItemFlightListBinding;

    public BaseSplitViewHolder(View view, PublishSubject<Integer> itemClickSubject) {
        super(view, itemClickSubject);
        nuItemFlightListBinding = DataBindingUtil.bind(view);
    }

    /** Cross-fades the two views: the first takes the offset as alpha, the second its complement. */
    public void setFading(final View openedView, final View closedView, final float val) {
        openedView.setAlpha(val);
        closedView.setAlpha(1f - val);
    }

    protected void showFullView() {
        nuItemFlightListBinding.fullView.fullViewLl.setAlpha(1f);
        nuItemFlightListBinding.fullView.getRoot().setVisibility(View.VISIBLE);
        nuItemFlightListBinding.partialView.partialViewCl.setVisibility(View.GONE);
    }

    protected void showPartialView() {
        nuItemFlightListBinding.partialView.partialViewCl.setAlpha(1f);
        nuItemFlightListBinding.partialView.partialViewCl.setVisibility(View.VISIBLE);
        nuItemFlightListBinding.fullView.getRoot().setVisibility(View.GONE);
    }
}
