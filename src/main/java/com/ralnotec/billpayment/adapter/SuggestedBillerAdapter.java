/*
 * Feeds suggested-biller rows to a list view, capped at a set count, and passes a tap on a row to
 * the controller tagged "landing_controller" as a suggested-biller card click. getView reuses
 * recycled rows through the holder in their tag and binds the biller at that position. It then
 * resubscribes the row's click, keeping one subscription per position both in a local map and in
 * the caller's CompositeDisposable. The router's stack is left as it is, and only the callback
 * runs.
 */
package com.ralnotec.billpayment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.gonuclei.billpayments.v1.messages.SuggestedBillers;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.interfaces.SuggestedBillerCallBack;
import com.ralnotec.billpayment.viewholder.SuggestedBillerListItemViewHolder;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.vitallibs.utils.Preconditions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestedBillerAdapter extends BaseAdapter {

    private List<SuggestedBillers> suggestedBillersList;
    /**
     * Defaults to 0, so getCount returns 0 until setMaxCount is called; setMaxCount does not
     * itself call notifyDataSetChanged.
     */
    private int maxCount;
    private Router router;
    private CompositeDisposable compositeDisposable;
    /**
     * Keyed by row position, so rebinding the same position replaces its earlier subscription
     * whichever view holds it.
     */
    private final Map<Integer, Disposable> clickDisposables = new HashMap<>();

    public SuggestedBillerAdapter(List<SuggestedBillers> suggestedBillers, Router router,
                                  CompositeDisposable compositeDisposable) {
        this.suggestedBillersList = Preconditions.assertListData(suggestedBillers);
        this.router = router;
        this.compositeDisposable = compositeDisposable;
    }

    private void onSuggestedBillerClickEvent(SuggestedBillers suggestedBiller, Object object) throws
            Exception {
        onSuggestedBillerCardClick(suggestedBiller);
    }

    private void onSuggestedBillerCardClick(SuggestedBillers details) {
        final Controller landingController = router.getControllerWithTag("landing_controller");
        // With no controller under that tag the tap is ignored; otherwise the controller must
        // implement SuggestedBillerCallBack or the cast throws.
        if (landingController != null) {
            ((SuggestedBillerCallBack) landingController)
                    .onSuggestedBillerCardClick(details);
        }
    }

    private void setClickListeners(SuggestedBillerListItemViewHolder holder,
                                   SuggestedBillers suggestedBillers, int position) {
        // Clicks are taken from the holder's linearLayout, not the whole row view. The
        // subscription is handed to the caller's compositeDisposable. It is kept by position, as
        // in RecentBillerAdapter, because the LinearListView showing the row makes a new one each time.
        final Disposable previous = clickDisposables.remove(position);
        if (previous != null) {
            // Removing the subscription from the CompositeDisposable disposes it, so a position
            // never fires for two billers at once.
            compositeDisposable.remove(previous);
        }
        final Disposable disposable = RxViewUtil.click(holder.linearLayout)
                .subscribe(v -> onSuggestedBillerClickEvent(suggestedBillers, v));
        compositeDisposable.add(disposable);
        clickDisposables.put(position, disposable);
    }

    @Override
    public int getCount() {
        // For example, 6 suggestions with maxCount 3 show 3 rows, and 2 suggestions with maxCount
        // 3 show 2.
        return Math.min(suggestedBillersList.size(), maxCount);
    }

    @Override
    public SuggestedBillers getItem(int position) {
        // Reads the uncapped list, so callers should pass positions below getCount.
        return suggestedBillersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SuggestedBillerListItemViewHolder holder;
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.layout_suggested_billers_item, parent, false);

            holder = new SuggestedBillerListItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SuggestedBillerListItemViewHolder) view.getTag();
        }

        // Reads the biller once so that binding and the click listener use the same item.
        final SuggestedBillers suggestedBillers = suggestedBillersList.get(position);
        holder.bindData(suggestedBillers, parent.getContext());
        setClickListeners(holder, suggestedBillers, position);
        return view;
    }
}
