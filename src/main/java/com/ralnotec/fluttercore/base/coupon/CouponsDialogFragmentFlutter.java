/*
 * Shows a coupon list inside a Conductor router attached to this fragment's container, in one of
 * two modes. Mode 1 lists coupons for a category under a caller-given header; mode 2 lists coupons
 * for a checkout cart and carries any coupon already applied. The factory methods store arguments,
 * onCreate reads them back, and onViewCreated attaches the router and launches the matching
 * controller with this fragment as its callback. Apply and remove results update the fragment's
 * remembered coupon and go on to the callback given through setCouponCallback. Applying a coupon
 * or pressing close finishes the host activity.
 */
package com.ralnotec.fluttercore.base.coupon;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.coupons.controller.CouponsListingController;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;

public class CouponsDialogFragmentFlutter extends Fragment implements CouponListCallback {

    /**
     * Bundle keys shared by the factory methods and extractBundleData; renaming one side alone
     * makes that argument read back as its default.
     */
    private static final String ARG_CATEGORY_ID = "category_id";
    private static final String ARG_MODE = "mode";
    private static final String ARG_CART_ID = "cart_id";
    private static final String ARG_APPLIED_COUPON_CODE = "applied_coupon_code";
    private static final String ARG_APPLIED_COUPON_MSG = "applied_coupon_msg";
    private static final String ARG_COUPON_HEADER = "coupon_header";

    /**
     * 1 means category list, 2 means checkout; onViewCreated treats any value other than 2 as a
     * list.
     */
    private int mode;
    private String cartID;
    private String appliedCouponCode;
    private String appliedCouponMsg;
    private String couponHeader;
    private int categoryID;
    /**
     * Set in onViewCreated; both open methods launch their controller on it, so it must exist
     * before either runs.
     */
    private Router router;
    private CouponsListingController couponsListingController;
    /**
     * Outer listener; apply and remove check it for null before forwarding.
     */
    private CouponListCallback couponCallback;


    /**
     * Tells the outer callback about the dismissal, then finishes the host activity.
     */
    private void closeDialog(View view) {
        couponCallback.handleDismiss();
        getActivity().finish();

    }

    private void extractBundleData() {
        // Without a mode entry this defaults to 1. Only the chosen mode's fields are read, so in
        // list mode the cart fields stay null, and in checkout mode categoryID stays 0.
        mode = getArguments().getInt(ARG_MODE, 1);
        couponHeader = getArguments().getString(ARG_COUPON_HEADER);
        if (mode == 1) {
            categoryID = getArguments().getInt(ARG_CATEGORY_ID, 0);
        } else {
            cartID = getArguments().getString(ARG_CART_ID);
            appliedCouponCode = getArguments().getString(ARG_APPLIED_COUPON_CODE);
            appliedCouponMsg = getArguments().getString(ARG_APPLIED_COUPON_MSG);
        }
    }

    /**
     * Sets mode 2 and no header, so the toolbar keeps the apply-coupon title set in onViewCreated.
     */
    public static CouponsDialogFragmentFlutter newInstanceForCheckout(String cartID, String appliedCouponCode,
                                                                      String appliedCouponMsg) {
        CouponsDialogFragmentFlutter fragment = new CouponsDialogFragmentFlutter();
        Bundle args = new Bundle();
        args.putString(ARG_CART_ID, cartID);
        args.putString(ARG_APPLIED_COUPON_CODE, appliedCouponCode);
        args.putString(ARG_APPLIED_COUPON_MSG, appliedCouponMsg);
        args.putInt(ARG_MODE, 2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets mode 1; the header later replaces the toolbar title.
     */
    public static CouponsDialogFragmentFlutter newInstanceForList(int categoryId, String couponHeader) {
        CouponsDialogFragmentFlutter fragment = new CouponsDialogFragmentFlutter();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY_ID, categoryId);
        args.putInt(ARG_MODE, 1);
        args.putString(ARG_COUPON_HEADER, couponHeader);
        fragment.setArguments(args);
        return fragment;
    }


    private void openCouponsControllerForCheckout() {
        couponsListingController = (CouponsListingController) CouponsListingController.launchNgetCouponsForCheckout(
                router, cartID, appliedCouponCode, appliedCouponMsg);
        // The callback is attached after launch, so apply and remove events reach this fragment.
        couponsListingController.setCouponCallback(this);
    }

    private void openCouponsForList() {
        couponsListingController = CouponsListingController.launchNgetCouponsForList(router, categoryID);
        couponsListingController.setCouponCallback(this);
    }

    /**
     * Finishes the host activity without notifying couponCallback, unlike closeDialog.
     */
    @Override
    public void handleDismiss() {
        getActivity().finish();
    }

    @Override
    public void onApplyCouponSuccess(String couponCode, String couponMsg) {
        appliedCouponCode = couponCode;
        appliedCouponMsg = couponMsg;
        if (couponCallback != null) {
            couponCallback.onApplyCouponSuccess(couponCode, couponMsg);
        }
        handleDismiss();

    }

    @Override
    public void eventDataForCoupon(String couponCode, String result, String cartID) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            extractBundleData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nu_fragment_dialog_coupons, container, false);
    }

    @Override
    public void onRemoveCouponSuccess() {
        appliedCouponCode = null;
        appliedCouponMsg = null;
        if (couponCallback != null) {
            couponCallback.onRemoveCouponSuccess();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default title is set first; in list mode it is then overwritten with couponHeader.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.nu_vc_toolbar_close_white);
        toolbar.setTitle(getString(R.string.nu_apply_coupon));
        ViewGroup rootView = (ViewGroup) view.findViewById(R.id.container_coupons);
        // The router has to be attached before the controller is opened, because each launch
        // method pushes onto it.
        router = Conductor.attachRouter(getActivity(), rootView, null);
        if (mode == 2) {
            openCouponsControllerForCheckout();
        } else {
            openCouponsForList();
            toolbar.setTitle(couponHeader);
        }
        toolbar.setNavigationOnClickListener(view1 -> {
            closeDialog(view1);
        });
    }

    /**
     * Must be called before a coupon is applied or removed; otherwise those results stop at this
     * fragment.
     */
    public void setCouponCallback(CouponListCallback callback) {
        this.couponCallback = callback;
    }
}
