/*
 * Lists coupons from the cart-order service in one of two modes, chosen by whether the arguments
 * hold a cart id. Without a cart id it lists a category's coupons with a copy button. With one it
 * lists the cart's coupons with an apply button, plus a row for the applied coupon with a remove
 * button. loadCoupons, applyCoupon and removeCoupon each show the spinner and add a service call
 * to lifecycle. Their handlers hide the spinner and update the applied row, the message line and,
 * if one is set, the callback.
 */
package com.ralnotec.sdk.coupons.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bizdirect.commonservice.proto.messages.ApplyCouponResponse;
import com.bizdirect.commonservice.proto.messages.Coupon;
import com.bizdirect.commonservice.proto.messages.CouponListRequest;
import com.bizdirect.commonservice.proto.messages.CouponListResponse;
import com.bizdirect.commonservice.proto.messages.RemoveCouponResponse;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.gonuclei.proto.message.ResponseCode;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;
import com.ralnotec.sdk.grpc.commonservices.cart_order.ICartOrderService;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons of the common service: for a category, each with its code to copy; or for a cart at
 * checkout, each to apply, with the applied one on top to remove. Applying and removing are told
 * to the coupon callback.
 */
public class CouponsListingController extends BaseController {
    /**
     * Argument keys; whether the cart id is present decides if the controller runs in checkout
     * mode.
     */
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_CART_ID = "cart_id";
    private static final String KEY_APPLIED_CODE = "applied_coupon_code";
    private static final String KEY_APPLIED_MESSAGE = "applied_coupon_msg";

    /**
     * Optional, and every use checks it for null, so without a callback a result only changes the
     * screen.
     */
    private CouponListCallback couponCallback;
    private ICartOrderService cartOrderService;
    private RecyclerView list;
    private View appliedRow;
    private TextView appliedText;
    private TextView message;
    private TextView empty;
    private View progress;
    private ErrorView errorView;

    /**
     * Conductor recreates controllers through this Bundle constructor, which is why all input is
     * kept in the arguments.
     */
    public CouponsListingController(@Nullable Bundle args) {
        super(args);
    }

    /** Shows a category's coupons as the router's root. */
    public static CouponsListingController launchNgetCouponsForList(Router router, int categoryId) {
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        CouponsListingController controller = new CouponsListingController(args);
        router.setRoot(RouterTransaction.with(controller));
        return controller;
    }

    /**
     * Shows the coupons of a cart as the router's root. The applied coupon is the one the service
     * keeps on the cart; the caller's message is shown with it while it is the caller's code.
     */
    public static Controller launchNgetCouponsForCheckout(Router router, String cartId, String appliedCouponCode,
                                                          String appliedCouponMessage) {
        CouponsListingController controller = new CouponsListingController(
                checkoutArgs(cartId, appliedCouponCode, appliedCouponMessage));
        router.setRoot(RouterTransaction.with(controller));
        return controller;
    }

    /**
     * Package-private so NuCouponController can build the same checkout arguments; an empty
     * applied code means the caller knows of no applied coupon.
     */
    static Bundle checkoutArgs(String cartId, String appliedCouponCode, String appliedCouponMessage) {
        Bundle args = new Bundle();
        args.putString(KEY_CART_ID, cartId);
        args.putString(KEY_APPLIED_CODE, appliedCouponCode);
        args.putString(KEY_APPLIED_MESSAGE, appliedCouponMessage);
        return args;
    }

    public void setCouponCallback(CouponListCallback couponCallback) {
        this.couponCallback = couponCallback;
    }

    private String cartId() {
        return getArgs().getString(KEY_CART_ID);
    }

    /**
     * Checkout mode means any non-null cart id, even an empty one; the category launcher never
     * sets it.
     */
    private boolean isCheckout() {
        return cartId() != null;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_coupons;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // The service is taken from the application's graph each time the view is created. The
        // retry button repeats the same load that runs at the end of this method.
        cartOrderService = NucleiApplication.getInstance().getComponent().getCartOrderService();
        list = view.findViewById(R.id.coupon_list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        appliedRow = view.findViewById(R.id.coupon_applied_row);
        appliedText = view.findViewById(R.id.coupon_applied_text);
        message = view.findViewById(R.id.coupon_message);
        empty = view.findViewById(R.id.coupon_empty);
        progress = view.findViewById(R.id.coupon_progress);
        errorView = view.findViewById(R.id.coupon_error);
        errorView.btnTryAgain.setOnClickListener(v -> loadCoupons());
        view.findViewById(R.id.coupon_remove).setOnClickListener(v -> removeCoupon());
        loadCoupons();
    }

    private void loadCoupons() {
        progress.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // A request carries either the cart id or the category id, never both; a missing category
        // reads as 0.
        CouponListRequest.Builder request = CouponListRequest.newBuilder();
        if (isCheckout()) {
            request.setCartId(cartId());
        } else {
            request.setCategoryId(getArgs().getInt(KEY_CATEGORY_ID));
        }
        // A failed call reaches showError with no text. A non-success status instead goes through
        // onCoupons, which passes the server's message.
        lifecycle.add(cartOrderService.getCoupons(request.build())
                .subscribe(this::onCoupons, error -> showError(null)));
    }

    private void onCoupons(CouponListResponse response) {
        progress.setVisibility(View.GONE);
        if (response.getStatus().getResponseCode() != ResponseCode.SUCCESS) {
            showError(response.getStatus().getResponseMessage());
            return;
        }
        // The caller's message is used only for the same code. For example, launched with SAVE10
        // and its message, a response naming SAVE10 shows that message. Any other code shows with
        // an empty message, and an empty code hides the row.
        String applied = response.getAppliedCouponCode();
        showApplied(applied, applied.equals(getArgs().getString(KEY_APPLIED_CODE))
                ? getArgs().getString(KEY_APPLIED_MESSAGE, "") : "");
        // A new adapter is made for every load, and the empty text shows only when the service
        // returns no coupons.
        list.setAdapter(new CouponsAdapter(response.getCouponsList()));
        empty.setVisibility(response.getCouponsCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showError(String text) {
        progress.setVisibility(View.GONE);
        errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        // Null or empty text leaves the error view's description as it was.
        if (text != null && !text.isEmpty()) {
            errorView.tvErrorDesc.setText(text);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    private void showApplied(String couponCode, String discountMessage) {
        // The row hides when no code is applied, but its text is still set, for example with two
        // empty values after a remove.
        appliedRow.setVisibility(couponCode.isEmpty() ? View.GONE : View.VISIBLE);
        appliedText.setText(getResources().getString(R.string.nu_coupon_applied, couponCode, discountMessage));
    }

    private void showMessage(String text) {
        message.setText(text);
        // Null or empty text hides the line; apply and remove use this to clear an old message
        // before they call the service.
        message.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void copyCoupon(Coupon coupon) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The coupon code serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(coupon.getCouponCode(), coupon.getCouponCode()));
        showToast(getResources().getString(R.string.nu_coupon_copied, coupon.getCouponCode()));
    }

    private void applyCoupon(Coupon coupon) {
        showMessage(null);
        progress.setVisibility(View.VISIBLE);
        // Uses this controller's cart; the adapter calls this only in checkout mode.
        lifecycle.add(cartOrderService.applyCoupon(cartId(), coupon.getCouponCode())
                .subscribe(this::onCouponApplied, this::onCouponCallFailed));
    }

    private void onCouponApplied(ApplyCouponResponse response) {
        progress.setVisibility(View.GONE);
        // On a non-success status the applied row keeps its old coupon. The server's message is
        // shown and reported to the callback as a failed event.
        if (response.getStatus().getResponseCode() != ResponseCode.SUCCESS) {
            showMessage(response.getStatus().getResponseMessage());
            if (couponCallback != null) {
                couponCallback.eventDataForCoupon(response.getCouponCode(), "failed", response.getStatus().getResponseMessage());
            }
            return;
        }
        // On success the row shows the response's code and discount message, replacing the
        // caller's message.
        showApplied(response.getCouponCode(), response.getDiscountMessage());
        if (couponCallback != null) {
            couponCallback.onApplyCouponSuccess(response.getCouponCode(), response.getDiscountMessage());
        }
    }

    private void removeCoupon() {
        showMessage(null);
        progress.setVisibility(View.VISIBLE);
        lifecycle.add(cartOrderService.removeCoupon(cartId())
                .subscribe(this::onCouponRemoved, this::onCouponCallFailed));
    }

    private void onCouponRemoved(RemoveCouponResponse response) {
        progress.setVisibility(View.GONE);
        // On a failed remove the applied row stays as it was.
        if (response.getStatus().getResponseCode() != ResponseCode.SUCCESS) {
            showMessage(response.getStatus().getResponseMessage());
            return;
        }
        showApplied("", "");
        if (couponCallback != null) {
            couponCallback.onRemoveCouponSuccess();
        }
    }

    /**
     * Used by both apply and remove when the call itself fails; the applied row is left unchanged
     * and a generic message is shown.
     */
    private void onCouponCallFailed(Throwable throwable) {
        progress.setVisibility(View.GONE);
        showMessage(getString(R.string.nu_sdk_error_generic));
    }

    private class CouponsAdapter extends RecyclerView.Adapter<CouponViewHolder> {
        private final List<Coupon> coupons;

        CouponsAdapter(List<Coupon> coupons) {
            // The coupons are copied into the adapter's own list.
            this.coupons = new ArrayList<>(coupons);
        }

        @NonNull
        @Override
        public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CouponViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nu_item_coupon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
            Coupon coupon = coupons.get(position);
            holder.code.setText(coupon.getCouponCode());
            holder.title.setText(coupon.getTitle());
            holder.description.setText(coupon.getDescription());
            // The mode is read from the cart argument both at bind time and on click, so the label
            // and the action agree.
            holder.action.setText(isCheckout() ? R.string.nu_coupon_apply : R.string.nu_coupon_copy);
            holder.action.setOnClickListener(v -> {
                if (isCheckout()) {
                    applyCoupon(coupon);
                } else {
                    copyCoupon(coupon);
                }
            });
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }
    }

    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        final TextView code;
        final TextView title;
        final TextView description;
        final Button action;

        CouponViewHolder(View view) {
            super(view);
            code = view.findViewById(R.id.coupon_code);
            title = view.findViewById(R.id.coupon_title);
            description = view.findViewById(R.id.coupon_description);
            action = view.findViewById(R.id.coupon_action);
        }
    }
}
