/*
 * Shows one order through two chained calls on the order-details service. loadOrder fetches
 * metadata by transaction and category id. onOrderMetadata fills the title, id and two attribute
 * lists and only then requests the order state. onOrderState fills the state and timeline and
 * reveals the content. Progress stays visible across both calls and is hidden only at the end or
 * by showError. Subclasses reuse the screen through the protected keys and intent builder.
 */
package com.ralnotec.sdk.base.orderdetail.grpc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bizdirect.commonservice.proto.messages.ItemAttribute;
import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateRequest;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.base.views.OrderTimelineView;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;

import java.util.List;

/**
 * One order from the common service: its details and payment (order metadata), then its state and
 * timeline (order state). A failed call or a failed status shows the error view, with a retry.
 */
public class OrderDetailsActivity extends BaseActivity {
    /**
     * Protected so subclasses build their intents with the same keys that the inherited onCreate
     * reads.
     */
    protected static final String KEY_CATEGORY_ID = "category_id";
    protected static final String KEY_ORDER_ID = "order_id";

    private int categoryId;
    private String orderId;
    private IOrderDetailsService orderDetailsService;
    private View content;
    private View progress;
    private ErrorView errorView;

    public static void start(Activity activity, int categoryId, String orderId, int requestCode) {
        activity.startActivityForResult(intent(activity, OrderDetailsActivity.class, categoryId, orderId), requestCode);
    }

    /**
     * Builds an intent for this screen or any subclass with the same two extras, so a subclass
     * started this way loads the same order.
     */
    protected static Intent intent(Context context, Class<? extends OrderDetailsActivity> screen, int categoryId, String orderId) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_order_details);
        initializeToolbar(getString(R.string.nu_order_details_title), R.id.toolbar);
        // Missing extras give a category id of 0 and a null order id.
        categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, 0);
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        orderDetailsService = NucleiApplication.getInstance().getComponent().getOrderDetailsService();
        content = findViewById(R.id.order_content);
        progress = findViewById(R.id.order_progress);
        errorView = findViewById(R.id.order_error);
        // Retry starts again from the metadata call, so both parts of the page are refetched.
        errorView.btnTryAgain.setOnClickListener(v -> loadOrder());
        loadOrder();
    }

    private void loadOrder() {
        progress.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        compositeDisposable.add(orderDetailsService.getOrderMetadata(OrderMetadataRequest.newBuilder()
                .setTransactionId(orderId).setCategoryId(categoryId).build())
                .subscribe(this::onOrderMetadata, error -> showError(null)));
    }

    private void onOrderMetadata(OrderMetadataResponse response) {
        // failed() has already shown the error, so returning here also means the state call is
        // never made.
        if (failed(response.getStatus())) {
            return;
        }
        ((TextView) findViewById(R.id.order_title)).setText(response.getTitle());
        ((TextView) findViewById(R.id.order_id)).setText(getString(R.string.nu_order_id, response.getOrderId()));
        // The category attributes and payment attributes go into separate containers through the
        // same row builder.
        showRows(R.id.order_attributes, response.getCategoryData().getCategoryAttributesList());
        showRows(R.id.order_payment, response.getPaymentData().getPaymentAttributesList());
        // The state is requested only after the metadata succeeded, so the page fills in order and
        // a metadata failure stops both.
        compositeDisposable.add(orderDetailsService.getOrderState(OrderStateRequest.newBuilder()
                .setTransactionId(orderId).setCategoryId(categoryId).build())
                .subscribe(this::onOrderState, error -> showError(null)));
    }

    private void onOrderState(OrderStateResponse response) {
        if (failed(response.getStatus())) {
            return;
        }
        // Progress is hidden only after both calls succeeded; before this the content stays
        // hidden.
        progress.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.order_state)).setText(response.getOrderState());
        ((OrderTimelineView) findViewById(R.id.order_timeline)).setViews(response.getStateAttributesList());
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true after showing the error as a side effect, so callers only need to return.
     */
    private boolean failed(ResponseStatus status) {
        if (status.getResponseCode() == ResponseCode.SUCCESS) {
            return false;
        }
        showError(status.getResponseMessage());
        return true;
    }

    /**
     * Hides both progress and content, so a failure in either call leaves only the error view
     * visible.
     */
    private void showError(String message) {
        progress.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        if (message != null && !message.isEmpty()) {
            errorView.tvErrorDesc.setText(message);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** Key and value rows of an order's attributes. */
    private void showRows(int containerId, List<ItemAttribute> attributes) {
        LinearLayout container = findViewById(containerId);
        // Clearing first keeps a retry from adding a second copy of each row.
        container.removeAllViews();
        for (ItemAttribute attribute : attributes) {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // explicitly. A missing "key" or "value" shows as empty text.
            View row = LayoutInflater.from(this).inflate(R.layout.nu_item_order_attribute, container, false);
            ((TextView) row.findViewById(R.id.order_attribute_key)).setText(attribute.getAttributeOrDefault("key", ""));
            ((TextView) row.findViewById(R.id.order_attribute_value)).setText(attribute.getAttributeOrDefault("value", ""));
            container.addView(row);
        }
    }
}
