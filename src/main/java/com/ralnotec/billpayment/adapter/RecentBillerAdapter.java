/*
 * Lists recent billers in a list view, capped at maxCount rows, and wires each row's card and
 * option button to actions. Binding a row subscribes click streams, tracked per position and in
 * the shared CompositeDisposable, so a rebind drops the old subscriptions first. A card tap either
 * opens the bill fetch screen or hands the biller to the target controller. The option button
 * opens a popup whose entries depend on the biller's call-to-action types and lead to mark-as-paid
 * or delete dialogs pushed on the router.
 */
package com.ralnotec.billpayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.gonuclei.billpayments.v1.messages.BillPaymentCta;
import com.gonuclei.billpayments.v1.messages.CtaActionType;
import com.gonuclei.billpayments.v1.messages.RecentBillers;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.controller.DeleteDialogController;
import com.ralnotec.billpayment.controller.FetchBillController;
import com.ralnotec.billpayment.controller.MarkAsPaidDialogController;
import com.ralnotec.billpayment.interfaces.RecentBillerCallBack;
import com.ralnotec.billpayment.model.RecentBillerItem;
import com.ralnotec.billpayment.viewholder.RecentBillerListItemViewHolder;
import com.ralnotec.rx.RxViewUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentBillerAdapter extends BaseAdapter {

    /**
     * A copy of the caller's list, so removeFromList changes only this adapter's data.
     */
    private List<RecentBillerItem> recentBillersList;
    /**
     * Starts at 0, so no rows show until setMaxCount is called.
     */
    private int maxCount;
    private Router router;
    private Controller targetController;
    private CompositeDisposable compositeDisposable;
    /**
     * Holds each position's subscriptions from its last bind so the next bind of that position can
     * dispose them.
     */
    private final Map<Integer, CompositeDisposable> rowDisposables = new HashMap<>();

    public RecentBillerAdapter(List<RecentBillerItem> recentBillersList, Router router,CompositeDisposable compositeDisposable, Controller target) {
        this.recentBillersList = new ArrayList<>(recentBillersList);
        this.router = router;
        this.compositeDisposable=compositeDisposable;
        targetController = target;
    }

    @Override
    public int getCount() {
        // Shows the smaller of list size and cap: with 5 billers and a cap of 3, three rows
        // appear; with 2 billers and a cap of 3, two rows.
        return Math.min(recentBillersList.size(), maxCount);
    }

    @Override
    public RecentBillerItem getItem(int i) {
        return recentBillersList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView,ViewGroup viewGroup) {
        RecentBillerListItemViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            convertView = inflater.inflate(R.layout.layout_recent_billers_item, viewGroup, false);
            viewHolder = new RecentBillerListItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecentBillerListItemViewHolder) convertView.getTag();
        }

        RecentBillerItem billerItem = recentBillersList.get(i);
        viewHolder.bindData(billerItem, viewGroup.getContext());
        // Listeners are rebuilt on every bind because the row view may have been recycled from
        // another biller.
        setClickListeners(viewHolder, viewGroup.getContext(), billerItem, i);
        return convertView;
    }

    /**
     * Removes the biller and redraws; billers after it shift up one position and are rebound with
     * their new index.
     */
    public void removeFromList(int position) {
        recentBillersList.remove(position);
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private void setClickListeners(RecentBillerListItemViewHolder viewHolder, Context context, RecentBillerItem billerItem, int position) {
        // Removing it from the shared composite as well as disposing it keeps that composite from
        // piling up dead subscriptions.
        CompositeDisposable previous = rowDisposables.remove(position);
        if (previous != null) {
            compositeDisposable.remove(previous);
            previous.dispose();
        }
        // One composite per row groups both click subscriptions so they can be dropped together.
        CompositeDisposable rowDisposable = new CompositeDisposable();
        rowDisposable.add(RxViewUtil.click(viewHolder.linearLayout)
                .subscribe(o -> {
                    onCardClicked(billerItem, context, o);
                }));
        rowDisposable.add(RxViewUtil.click(viewHolder.txtRBOption)
                .subscribe(o -> {
                    onOptionClicked(context, viewHolder, billerItem, position, o);
                }));
        rowDisposables.put(position, rowDisposable);
        // Also added to the shared composite, so disposing that one ends every row's subscriptions
        // at once.
        compositeDisposable.add(rowDisposable);
    }

    private void onCardClicked(RecentBillerItem billerItem, Context context, Object o) throws Exception {
        recentBillerCardClickListener(billerItem, context);
    }

    private void onOptionClicked(Context context, RecentBillerListItemViewHolder viewHolder, RecentBillerItem billerItem, int position, Object o) throws Exception {
        txtRBOptionClickListener(context, viewHolder, billerItem, position);
    }

    private void recentBillerCardClickListener(RecentBillerItem item, Context context) {
        // Billers already marked as paid ignore card taps.
        if (!item.isMarkedAsPaid()) {
            RecentBillers recentBillers = RecentBillers.newBuilder()
                    .setCategoryId(item.getCategoryId())
                    .setIsPartialPayment(item.isPartialPayment())
                    .setBillerName(item.getBillerName())
                    .setBillerLogo(item.getBillerLogo())
                    .setBillerId(item.getBillerId())
                    .setBillId(item.getBillId())
                    .setBillAmount(item.getBillAmount())
                    .setBbpsLogo(item.getBbpsLogo())
                    .build();

            // Partial-payment billers go to the bill fetch screen; the rest are handed to
            // targetController, which must implement RecentBillerCallBack or the cast throws.
            if (recentBillers.getIsPartialPayment())
                showController(router, FetchBillController.newInstance(recentBillers));
            else
                ((RecentBillerCallBack) targetController).onRecentBillerCardClick(item);
        }
    }

    private void txtRBOptionClickListener(Context context, RecentBillerListItemViewHolder viewHolder, RecentBillerItem item, int position) {

        PopupMenu popupMenu = new PopupMenu(context, viewHolder.txtRBOption);
        popupMenu.inflate(R.menu.rb_options);

        // All three entries start hidden; only the biller's CTA list turns entries back on.
        popupMenu.getMenu().findItem(R.id.menuRbMarkAsPaid).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menuRbDelete).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menuRbOrderReview).setVisible(false);

        List<BillPaymentCta> ctaList = item.getBillPaymentCtas();
        for (BillPaymentCta cta : ctaList) {
            // An entry becomes visible if any CTA in the list has the matching action type;
            // repeated CTAs just set it visible again.
            if (cta.getCtaActionType().equals(CtaActionType.MARK_AS_PAID))
                popupMenu.getMenu().findItem(R.id.menuRbMarkAsPaid).setVisible(true);
            if (cta.getCtaActionType().equals(CtaActionType.REMOVE_BILLER))
                popupMenu.getMenu().findItem(R.id.menuRbDelete).setVisible(true);
        }
        // A paid biller loses mark-as-paid even if its CTAs offered it.
        if (item.isMarkedAsPaid()) {
            popupMenu.getMenu().findItem(R.id.menuRbMarkAsPaid).setVisible(false);
            popupMenu.getMenu().findItem(R.id.menuRbOrderReview).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemSelected(context, position, menuItem));
        popupMenu.show();
    }

    private boolean onMenuItemSelected(Context context, int position, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menuRbMarkAsPaid) {
            // The dialog receives the row position and this adapter along with the target
            // controller.
            Controller controller = MarkAsPaidDialogController.newInstance(targetController, "", context.getString(R.string.nu_mark_as_paid_message), position, RecentBillerAdapter.this);
            showPopupDialogController(router, controller);
        } else if (menuItem.getItemId() == R.id.menuRbDelete) {
            Controller controller = DeleteDialogController.newInstance(targetController, "", context.getString(R.string.nu_delete_recent_biller_message), position, RecentBillerAdapter.this);
            showPopupDialogController(router, controller);
        } else if (menuItem.getItemId() == R.id.menuRbOrderReview) {
            Toast.makeText(context, R.string.nu_go_to_order_review_page, Toast.LENGTH_SHORT).show();
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }

    public void showPopupDialogController(Router router, Controller controller) {
        RouterTransaction transaction = RouterTransaction.with(controller);

        // FadeChangeHandler(false) keeps the screen underneath in place on push, so the dialog
        // appears over it.
        transaction.popChangeHandler(new FadeChangeHandler(false));
        transaction.pushChangeHandler(new FadeChangeHandler(false));

        router.pushController(transaction);
    }

    private void showController(Router router, Controller controller) {
        router.pushController(RouterTransaction.with(controller));
    }
}
