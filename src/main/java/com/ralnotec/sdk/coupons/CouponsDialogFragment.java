/*
 * Shows a category's coupons in a full-screen dialog. The factory stores the category and header
 * in the arguments, onStart stretches the window and sets its animation, and onViewCreated sets up
 * the toolbar. onViewCreated also attaches a Conductor router to the coupon container, and the
 * router's root CouponsListingController loads the list.
 */
package com.ralnotec.sdk.coupons;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.coupons.controller.CouponsListingController;

/** A full-screen dialog listing a category's coupons under the caller's header. */
public class CouponsDialogFragment extends DialogFragment {
    /**
     * These argument keys are written by newInstanceForList and read in onViewCreated, so both
     * must use the same strings.
     */
    private static final String ARG_CATEGORY_ID = "category_id";
    private static final String ARG_COUPON_HEADER = "coupon_header";

    public static CouponsDialogFragment newInstanceForList(int categoryId, String couponHeader) {
        CouponsDialogFragment fragment = new CouponsDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_COUPON_HEADER, couponHeader);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title bar and uses the theme the application reports; the style must
        // be set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, NucleiApplication.getInstance().getThemeId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nu_fragment_dialog_coupons, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The layout and animation are set after super.onStart has shown the dialog. getDialog is
        // null when the fragment is not shown as a dialog, and the check skips that case.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // requireArguments throws if the fragment was created without the bundle from
        // newInstanceForList.
        toolbar.setTitle(requireArguments().getString(ARG_COUPON_HEADER));
        toolbar.setNavigationIcon(R.drawable.nu_vc_toolbar_close_white);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        // The router keeps its controller stack in savedInstanceState, so after recreation it
        // restores the listing instead of starting empty.
        Router router = Conductor.attachRouter(requireActivity(), view.findViewById(R.id.container_coupons), savedInstanceState);
        // A root is set only when nothing was restored; setting one after a restore would replace
        // the restored controller and load the list again.
        if (!router.hasRootController()) {
            CouponsListingController.launchNgetCouponsForList(router, requireArguments().getInt(ARG_CATEGORY_ID));
        }
    }
}
