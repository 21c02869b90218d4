/*
 * Full-screen dialog hosting a Conductor coupon-listing controller in one of two modes. Mode 1
 * lists coupons for a category under a custom header. Mode 2 serves checkout for a cart with its
 * currently applied coupon. The factories build the argument bundle, onCreate reads it, and
 * onViewCreated attaches a router and launches the controller with this dialog as its callback.
 * Apply and remove results are recorded locally and relayed to the optional outer couponCallback.
 * Only a successful apply closes the dialog.
 */
package com.ralnotec.fluttercore.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.coupons.BaseCouponDialogForFlutter;
import com.ralnotec.sdk.coupons.controller.CouponsListingController;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;

public class CouponsDialogFragmentFlutter extends BaseCouponDialogForFlutter implements CouponListCallback {
    /**
     * These keys are shared by the two factories and extractBundleData; renaming one side breaks
     * the other.
     */
    private static final String ARG_CART_ID = "cart_id";
    private static final String ARG_APPLIED_COUPON_CODE = "applied_coupon_code";
    private static final String ARG_APPLIED_COUPON_MSG = "applied_coupon_msg";
    private static final String ARG_CATEGORY_ID = "category_id";
    private static final String ARG_COUPON_HEADER = "coupon_header";
    private static final String ARG_MODE = "mode";
    /**
     * Optional outer listener; every forward checks it for null, so an unset listener simply
     * receives nothing.
     */
    private CouponListCallback couponCallback;

    @Nullable
    private CouponsListingController couponsListingController;
    private Router router;

    public void setCouponCallback(CouponListCallback couponCallback) {
        this.couponCallback = couponCallback;
    }

    private String cartID;
    private String appliedCouponCode;
    private String appliedCouponMsg;
    private int categoryID;
    /**
     * 1 selects list mode and 2 checkout mode; onViewCreated treats any value other than 2 as list
     * mode.
     */
    private int mode;
    private String couponHeader;

    private void extractBundleData() {
        // A missing mode defaults to 1. In list mode only the category id is read, defaulting to
        // 0, and the cart and coupon fields stay null. couponHeader is read in both modes, but the
        // checkout factory never sets it, so it is null there.
        mode = getArguments().getInt(ARG_MODE, 1);
        couponHeader = getArguments().getString(ARG_COUPON_HEADER);
        if (mode == 1)
            categoryID = getArguments().getInt(ARG_CATEGORY_ID, 0);
        else {
            cartID = getArguments().getString(ARG_CART_ID);
            appliedCouponCode = getArguments().getString(ARG_APPLIED_COUPON_CODE);
            appliedCouponMsg = getArguments().getString(ARG_APPLIED_COUPON_MSG);
        }
    }

    public static CouponsDialogFragmentFlutter newInstanceForCheckout(String cartId, String couponCode, String couponMsg) {
        CouponsDialogFragmentFlutter fragment = new CouponsDialogFragmentFlutter();
        Bundle args = new Bundle();
        args.putString(ARG_CART_ID, cartId);
        args.putString(ARG_APPLIED_COUPON_CODE, couponCode);
        args.putString(ARG_APPLIED_COUPON_MSG, couponMsg);
        args.putInt(ARG_MODE, 2);
        fragment.setArguments(args);
        return fragment;
    }
    public static CouponsDialogFragmentFlutter newInstanceForList(int catalogueId, String header) {
        CouponsDialogFragmentFlutter fragment = new CouponsDialogFragmentFlutter();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY_ID, catalogueId);
        args.putInt(ARG_MODE, 1);
        args.putString(ARG_COUPON_HEADER, header);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setStyle(STYLE_NORMAL, NucleiApplication.getInstance().getThemeId());
        // Without arguments mode keeps its field default of 0. That is not 2, so onViewCreated
        // takes the list path with category 0 and a null header.
        if (getArguments() != null) {
            extractBundleData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The animation is set on the dialog's window attributes before the layout is inflated.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;
        return inflater.inflate(R.layout.nu_fragment_dialog_coupons, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to full screen with a transparent background, so only the
            // inflated layout is drawn.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default title is the apply-coupon string. In list mode it is overwritten a few lines
        // below with couponHeader.
        initializeToolbar(view.findViewById(R.id.toolbar), getString(R.string.nu_apply_coupon), R.drawable.nu_vc_toolbar_close_white);
        ViewGroup container = view.findViewById(R.id.container_coupons);
        // A null saved state means the router starts empty and does not restore a previous
        // controller stack.
        router = Conductor.attachRouter(getActivity(), container, null);
        if (mode == 2) {
            openCouponsControllerForCheckout();
        } else {
            openCouponsForList();
            initializeToolbar(view.findViewById(R.id.toolbar), couponHeader, R.drawable.nu_vc_toolbar_close_white);
        }
        view.<Toolbar>findViewById(R.id.toolbar).setNavigationOnClickListener(view1 -> dismissFromToolbar(view1));
    }

    private void openCouponsControllerForCheckout() {
        // The checkout launcher's result is cast to CouponsListingController so the callback can
        // be set on it.
        couponsListingController = (CouponsListingController) CouponsListingController.launchNgetCouponsForCheckout(router, cartID, appliedCouponCode, appliedCouponMsg);
        couponsListingController.setCouponCallback(this);
    }

    private void openCouponsForList() {
        couponsListingController = CouponsListingController.launchNgetCouponsForList(router, categoryID);
        couponsListingController.setCouponCallback(this);
    }

    @Override
    public void onApplyCouponSuccess(String voucherCode, String discountMessage) {
        // The applied code and message are stored before the outer listener is told, and the
        // dialog then closes through handleDismiss. That path does not call
        // couponCallback.handleDismiss, so on success the listener hears only
        // onApplyCouponSuccess.
        this.appliedCouponCode = voucherCode;
        this.appliedCouponMsg = discountMessage;
        if (couponCallback != null) {
            couponCallback.onApplyCouponSuccess(voucherCode, discountMessage);
        }
        handleDismiss();
    }

    @Override
    public void onRemoveCouponSuccess() {
        // Clearing both fields keeps the dialog open and only relays the removal.
        this.appliedCouponCode = null;
        this.appliedCouponMsg = null;
        if (couponCallback != null)
            couponCallback.onRemoveCouponSuccess();
    }

    @Override
    public void eventDataForCoupon(String eventName, String categoryName, String label) {

    }

    /**
     * couponCallback, when set, is notified when the user closes the dialog from the toolbar.
     */
    private void dismissFromToolbar(View toolbar) {
        dismiss();
        if (couponCallback != null)
            couponCallback.handleDismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The cancel path dismisses the dialog first and then notifies couponCallback, when it is
        // set.
        handleDismiss();
        if (couponCallback != null)
            couponCallback.handleDismiss();
    }

    /**
     * Only dismisses the dialog. The toolbar and cancel paths notify couponCallback.handleDismiss
     * themselves, because this method does not.
     */
    @Override
    public void handleDismiss() {
        dismiss();
    }
}
