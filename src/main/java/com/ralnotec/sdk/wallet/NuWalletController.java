/*
 * The cart travels as proto bytes in the controller's args, so newInstance and updateCartData
 * write it there and the constructor parses it back. showCart alone sets the tick and the applied
 * line from the cart. It runs once the views exist, after each new cart, and after each refused or
 * failed call.
 */
package com.ralnotec.sdk.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bizdirect.commonservice.proto.messages.ApplyWalletResponse;
import com.bizdirect.commonservice.proto.messages.UnApplyWalletResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;

/**
 * The wallet on a review screen: its balance and a tick to pay from it, applied to or taken off
 * the cart through the common service. The screen hears of each change (and then refreshes its
 * cart, handing it back with updateCartData); a refused or failed change is undone.
 */
public class NuWalletController extends BaseController {
    /**
     * Args key for the cart, held as serialized proto bytes.
     */
    private static final String KEY_CART = "cart";

    /** The review screen's side. */
    public interface Callback {
        void onApplyWalletCashSuccess(ApplyWalletResponse response);

        void onUnApplyWalletCashSuccess(UnApplyWalletResponse response);
    }

    private GetCartResponse cart;
    /**
     * May be left null; accepted changes are then reported to no one.
     */
    private Callback callback;
    private CheckBox walletCheck;
    private TextView walletApplied;

    public NuWalletController(@Nullable Bundle args) {
        super(args);
        try {
            cart = GetCartResponse.parseFrom(args.getByteArray(KEY_CART));
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes leave an empty default cart instead of failing construction.
            cart = GetCartResponse.getDefaultInstance();
        }
    }

    public static NuWalletController newInstance(GetCartResponse cartData) {
        Bundle args = new Bundle();
        args.putByteArray(KEY_CART, cartData.toByteArray());
        return new NuWalletController(args);
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_wallet;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        walletCheck = view.findViewById(R.id.wallet_check);
        walletApplied = view.findViewById(R.id.wallet_applied);
        showCart();
    }

    /** The cart after a change: the tick and the amount follow what the cart says. */
    public void updateCartData(GetCartResponse cartData) {
        cart = cartData;
        // Written back to args too, so a controller built again from these args starts from this
        // cart, not the first one.
        getArgs().putByteArray(KEY_CART, cartData.toByteArray());
        showCart();
    }

    private void showCart() {
        // Before the views are bound there is nothing to update; onControllerViewInitialized calls
        // showCart once they exist.
        if (walletCheck == null) {
            return;
        }
        double applied = cart.getWalletDetails().getWalletAppliedAmount();
        String name = cart.getWalletDetails().getWalletName();
        // The listener comes off before setChecked, so setting the tick from the cart doesn't
        // count as a user tick and fire an apply or unapply call; it goes back on afterwards.
        walletCheck.setOnCheckedChangeListener(null);
        walletCheck.setText(getResources().getString(R.string.nu_wallet_use, name, cart.getWalletDetails().getWalletBalance()));
        // An applied amount of 150 ticks the box and shows the applied line; 0 unticks it and
        // hides the line.
        walletCheck.setChecked(applied > 0);
        walletCheck.setOnCheckedChangeListener((button, checked) -> onWalletTicked(checked));
        walletApplied.setText(getResources().getString(R.string.nu_wallet_applied, applied, name));
        walletApplied.setVisibility(applied > 0 ? View.VISIBLE : View.GONE);
    }

    private void onWalletTicked(boolean checked) {
        // Blocks another tick while the call is out; accepted and onWalletCallFailed enable the
        // box again.
        walletCheck.setEnabled(false);
        if (checked) {
            lifecycle.add(NucleiApplication.getInstance().getComponent().getCartOrderService()
                    .applyWallet(cart.getCartUid())
                    .subscribe(response -> {
                        // accepted runs before the callback check, so the box is re-enabled and a
                        // refusal undone even when no callback is set.
                        if (accepted(response.getStatus()) && callback != null) {
                            callback.onApplyWalletCashSuccess(response);
                        }
                    }, this::onWalletCallFailed));
        } else {
            lifecycle.add(NucleiApplication.getInstance().getComponent().getCartOrderService()
                    .unApplyWallet(cart.getCartUid())
                    .subscribe(response -> {
                        if (accepted(response.getStatus()) && callback != null) {
                            callback.onUnApplyWalletCashSuccess(response);
                        }
                    }, this::onWalletCallFailed));
        }
    }

    /**
     * On a refusal the server's message is shown, and showCart resets the tick from the unchanged
     * cart, undoing the user's tick. On success the tick stays until the screen hands over the new
     * cart.
     */
    private boolean accepted(ResponseStatus status) {
        walletCheck.setEnabled(true);
        if (status.getResponseCode() == ResponseCode.SUCCESS) {
            return true;
        }
        showToast(status.getResponseMessage());
        showCart();
        return false;
    }

    /**
     * Any error from the call gets the generic text and the same reset.
     */
    private void onWalletCallFailed(Throwable throwable) {
        walletCheck.setEnabled(true);
        showToast(R.string.nu_sdk_error_generic);
        showCart();
    }
}
