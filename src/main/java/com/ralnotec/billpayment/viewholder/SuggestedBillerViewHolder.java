/*
 * Shows one landing-screen section of suggested billers. The constructor looks up the header and
 * list views once. bindData then casts the landing item to its wrapper, sets the header text and
 * gives the billers to a new SuggestedBillerAdapter together with the server's max count. The
 * router and disposable container passed in at construction go to each adapter, so the adapter can
 * navigate and its subscriptions are held by the caller's container.
 */
package com.ralnotec.billpayment.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.bluelinelabs.conductor.Router;
import com.gonuclei.billpayments.v1.messages.SuggestedBillerData;
import com.gonuclei.billpayments.v1.messages.SuggestedBillers;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.SuggestedBillerAdapter;
import com.ralnotec.billpayment.model.BaseLandingItem;
import com.ralnotec.billpayment.model.SuggestedBillerDataWrapper;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SuggestedBillerViewHolder extends BaseLandingViewHolder {
    private Router                        router;
    private LinearLayout                  linearLayout;
    private NuTextView                    tvHeader;
    private LinearListView                linearListView;
    private List<SuggestedBillers>        suggestedBillersList;
    private CompositeDisposable           compositeDisposable;

    public SuggestedBillerViewHolder(View view, Router router, CompositeDisposable compositeDisposable) {
        super(view);
        this.router = router;
        this.compositeDisposable = compositeDisposable;
        suggestedBillersList = new ArrayList<>();
        // View lookups run here, once per holder, so bindData only fills views that are already
        // found.
        initViews();
    }

    private void initViews() {
        linearLayout = itemView.findViewById(R.id.ll_nu_generic);

        tvHeader = itemView.findViewById(R.id.tv_recent_header);
        linearListView = itemView.findViewById(R.id.llv_list);
    }

    @Override
    public void bindData(BaseLandingItem data) {
        // The item must be a SuggestedBillerDataWrapper; any other BaseLandingItem makes this cast
        // throw ClassCastException.
        SuggestedBillerData suggestedBillerData = ((SuggestedBillerDataWrapper) data).getSuggestedData();
        ViewUtils.setText(tvHeader, suggestedBillerData.getSuggestedBillerHeader());
        suggestedBillersList = suggestedBillerData.getSuggestedBillersList();
        // The list from the data replaces the empty list set in the constructor, and it may be
        // null or empty.
        if (suggestedBillersList != null && !suggestedBillersList.isEmpty()) {
            // Each bind builds a fresh adapter, which replaces the one the list view held before.
            SuggestedBillerAdapter suggestedBillerAdapter = new SuggestedBillerAdapter(suggestedBillersList, router, compositeDisposable);
            suggestedBillerAdapter.setMaxCount(suggestedBillerData.getMaxCount());
            linearListView.setAdapter(suggestedBillerAdapter);
        } else {
            // With no billers the whole section container is set to GONE, so it takes no space on
            // the landing screen.
            linearLayout.setVisibility(View.GONE);
        }
    }
}
