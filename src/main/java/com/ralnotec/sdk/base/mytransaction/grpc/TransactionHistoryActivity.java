/*
 * Lists the user's orders for one category id. onCreate reads the id from the intent, wires the
 * retry button to loadOrders and loads once. loadOrders shows progress and asks the cart-order
 * service for up to ORDERS_PAGE orders. onOrders shows the error view for a non-success status, or
 * fills the list with a fresh adapter and shows the empty text when no orders came back. A failed
 * call shows the generic server error, and a tapped row opens the legacy or current details page
 * according to the order's legacy flag.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bizdirect.commonservice.proto.messages.OrderListRequest;
import com.bizdirect.commonservice.proto.messages.OrderListResponse;
import com.bizdirect.commonservice.proto.messages.OrderSummary;
import com.gonuclei.proto.message.ResponseCode;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;
import com.ralnotec.sdk.base.orderdetail.legacy.LegacyOrderDetailsActivity;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.calendar.CalendarUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's orders of one category from the common service, newest first; a tap opens the
 * order's details (the legacy page for old orders).
 */
public class TransactionHistoryActivity extends BaseActivity {
    public static final String KEY_CATEGORY_ID = "category_id";
    /**
     * Sent as the request's limit. No further pages are requested, so at most 50 orders appear.
     */
    private static final int ORDERS_PAGE = 50;
    /**
     * Request code that the current details page is started with for a result.
     */
    private static final int REQUEST_ORDER_DETAILS = 5002;

    private int categoryId;
    private RecyclerView list;
    private TextView empty;
    private View progress;
    private ErrorView errorView;

    /**
     * @param categoryName the category's code name (e.g. "hotels")
     * @param isGrpc       the orders come from the gRPC common service (the only source here)
     */
    public static void start(Context context, int categoryId, String categoryName, boolean isGrpc) {
        Intent intent = new Intent(context, TransactionHistoryActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_transaction_history);
        initializeToolbar(getString(R.string.nu_transactions_title), R.id.toolbar);
        // Falls back to 0 when the extra is missing.
        categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, 0);
        list = findViewById(R.id.transactions_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        empty = findViewById(R.id.transactions_empty);
        progress = findViewById(R.id.transactions_progress);
        errorView = findViewById(R.id.transactions_error);
        // Retry reruns the whole load, which resets the progress, error and empty views first.
        errorView.btnTryAgain.setOnClickListener(v -> loadOrders());
        loadOrders();
    }

    private void loadOrders() {
        // These three resets keep a retry from leaving an earlier error or empty text on screen
        // while the new call runs.
        progress.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        compositeDisposable.add(NucleiApplication.getInstance().getComponent().getCartOrderService()
                .getOrders(OrderListRequest.newBuilder().setCategoryId(categoryId).setLimit(ORDERS_PAGE).build())
                .subscribe(this::onOrders, this::onOrdersError));
    }

    private void onOrders(OrderListResponse response) {
        progress.setVisibility(View.GONE);
        // A response can arrive with a failed status. Its message, when non-empty, replaces the
        // generic error description.
        if (response.getStatus().getResponseCode() != ResponseCode.SUCCESS) {
            showError(response.getStatus().getResponseMessage());
            return;
        }
        // A new adapter on each successful load replaces whatever the list held before.
        list.setAdapter(new OrdersAdapter(response.getOrdersList()));
        empty.setVisibility(response.getOrdersCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onOrdersError(Throwable throwable) {
        progress.setVisibility(View.GONE);
        // With a null message the view keeps the default server description that setErrorType puts
        // in.
        showError(null);
    }

    private void showError(String message) {
        // Clearing the adapter stops orders from an earlier load from showing behind the error
        // view.
        list.setAdapter(null);
        // This resets the title and description to the server defaults, so a message from an
        // earlier failure does not linger before the new one is applied.
        errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        if (message != null && !message.isEmpty()) {
            errorView.tvErrorDesc.setText(message);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    private void openOrder(OrderSummary order) {
        // Legacy orders open without a result request; current ones are started for a result with
        // REQUEST_ORDER_DETAILS.
        if (order.getLegacy()) {
            LegacyOrderDetailsActivity.start(this, categoryId, order.getOrderId());
        } else {
            OrderDetailsActivity.start(this, categoryId, order.getOrderId(), REQUEST_ORDER_DETAILS);
        }
    }

    private class OrdersAdapter extends RecyclerView.Adapter<OrderViewHolder> {
        private final List<OrderSummary> orders;

        OrdersAdapter(List<OrderSummary> orders) {
            // The adapter keeps its own list, built from the response's orders.
            this.orders = new ArrayList<>(orders);
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nu_item_transaction, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            OrderSummary order = orders.get(position);
            holder.title.setText(order.getTitle());
            // The Date constructor reads createdAt as epoch milliseconds. The pattern prints a
            // two-digit day, a short month name and a four-digit year in the device locale.
            holder.date.setText(CalendarUtils.dateToString(new Date(order.getCreatedAt()), "dd MMM yyyy"));
            holder.amount.setText(getString(R.string.nu_amount, order.getAmount()));
            holder.state.setText(order.getOrderState());
            // The listener is set again on every bind and captures this position's order, so a
            // recycled row opens the order it now shows.
            holder.itemView.setOnClickListener(v -> openOrder(order));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final TextView amount;
        final TextView state;

        OrderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.transaction_title);
            date = view.findViewById(R.id.transaction_date);
            amount = view.findViewById(R.id.transaction_amount);
            state = view.findViewById(R.id.transaction_state);
        }
    }
}
