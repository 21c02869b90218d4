/*
 * Builds the landing's recent-biller section on each bind. The wrapper's billers are copied into
 * RecentBillerItem objects. With none, the whole section is hidden; otherwise it is shown again
 * and given a fresh RecentBillerAdapter, capped at the server's max count and handed the router's
 * landing controller. The header and max count also go into RecentBillersList on every bind, even
 * when the section ends up hidden.
 */
package com.ralnotec.billpayment.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.bluelinelabs.conductor.Router;
import com.gonuclei.billpayments.v1.messages.RecentBillerData;
import com.gonuclei.billpayments.v1.messages.RecentBillers;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;
import com.ralnotec.billpayment.model.BaseLandingItem;
import com.ralnotec.billpayment.model.RecentBillerDataWrapper;
import com.ralnotec.billpayment.model.RecentBillerItem;
import com.ralnotec.billpayment.model.RecentBillersList;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The landing's recent billers, capped at the server's max count; taps and the row menu go to the
 * landing controller.
 */
public class RecentBillerViewHolder extends BaseLandingViewHolder {
    private final Router router;
    private final CompositeDisposable compositeDisposable;
    private final LinearLayout linearLayout;
    private final NuTextView tvHeader;
    private final LinearListView linearListView;

    public RecentBillerViewHolder(View view, Router router, CompositeDisposable compositeDisposable) {
        super(view);
        this.router = router;
        this.compositeDisposable = compositeDisposable;
        linearLayout = itemView.findViewById(R.id.ll_nu_generic);
        tvHeader = itemView.findViewById(R.id.tv_recent_header);
        linearListView = itemView.findViewById(R.id.llv_list);
    }

    @Override
    public void bindData(BaseLandingItem data) {
        // The landing item must be a RecentBillerDataWrapper; any other BaseLandingItem makes this
        // cast throw ClassCastException.
        RecentBillerData recentBillerData = ((RecentBillerDataWrapper) data).getRecentBillerData();
        // Runs before the empty check, so the shared header and max count are updated even when no
        // billers arrive.
        RecentBillersList.setHeaderAndMaxCount(recentBillerData.getRecentBillersListHeader(), recentBillerData.getMaxCount());
        ViewUtils.setText(tvHeader, recentBillerData.getRecentBillersListHeader());
        List<RecentBillerItem> items = new ArrayList<>();
        for (RecentBillers recentBillers : recentBillerData.getRecentBillersList()) {
            items.add(new RecentBillerItem(recentBillers));
        }
        // No billers hides the whole section and skips building an adapter.
        if (items.isEmpty()) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        // Set explicitly because an earlier bind with no billers may have left this holder's
        // section GONE.
        linearLayout.setVisibility(View.VISIBLE);
        // A new adapter on each bind; the controller tagged landing_controller is looked up from
        // the router at this moment, not kept from an earlier bind.
        RecentBillerAdapter adapter = new RecentBillerAdapter(items, router, compositeDisposable,
                router.getControllerWithTag("landing_controller"));
        adapter.setMaxCount(recentBillerData.getMaxCount());
        linearListView.setAdapter(adapter);
    }
}
