/*
 * Shows a yes/cancel confirmation dialog for marking a recent bill as paid, and reports the yes
 * choice back to the controller that opened it. newInstance puts the title, description and list
 * position into the arguments bundle and parks the target controller in a static field. The
 * two-argument constructor then makes that controller the Conductor target and clears the field.
 * The adapter is kept as a plain field, not in the bundle. Every button and background tap pops
 * this dialog; only the first call-to-action also calls the target's callback.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;
import com.ralnotec.billpayment.base.DialogViewLayout;
import com.ralnotec.billpayment.interfaces.DeleteOrMarkAsPaidDialogCallBack;
import com.ralnotec.sdk.base.BaseController;

public class MarkAsPaidDialogController extends BaseController implements DialogViewLayout.DialogLayoutCallBack {

    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "description";
    private static final String KEY_ADAPTER = "adapter";
    private static final String KEY_POSITION = "position";

    private DialogViewLayout dialogViewLayout;
    /**
     * Hand-off slot between newInstance and the two-argument constructor. It is set just before
     * construction and cleared inside it, so it holds a value only during that call.
     */
    private static Controller controllerWithTag;
    private RecentBillerAdapter adapter;

    public MarkAsPaidDialogController(Bundle args) {
        super(args);
    }

    private void onBackgroundClick(View v) {
        getRouter().popController(this);
    }

    /**
     * The target must implement DeleteOrMarkAsPaidDialogCallBack, because btnCta1Click casts it
     * without a check.
     */
    public static Controller newInstance(Controller targetController, String title, String description, int position, RecentBillerAdapter adapter) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_DESC, description);
        bundle.putInt(KEY_POSITION, position);
        controllerWithTag = targetController;
        return new MarkAsPaidDialogController(bundle, adapter);
    }

    public MarkAsPaidDialogController(@Nullable Bundle args, RecentBillerAdapter adapter) {
        super(args);
        setTargetController(controllerWithTag);
        controllerWithTag = null;
        this.adapter = adapter;
    }

    @Override
    public void btnCta1Click() {
        // The dialog is popped before the callback runs; the callback gets the stored position,
        // the adapter and the flags false and true. With no target nothing happens, and with a
        // null adapter the dialog just closes.
        Controller target = getTargetController();
        if (target != null) {
            getRouter().popController(this);
            if (adapter != null)
                ((DeleteOrMarkAsPaidDialogCallBack) target).onDeleteOrMarkAsPaidDialogCallBack(
                        getArgs().getInt(KEY_POSITION), adapter, false, true);
        }

    }

    @Override
    public void btnCta2Click() {
        getRouter().popController(this);
    }

    @Override
    public void closeImageClick() {
        getRouter().popController(this);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.controller_generic_dialog;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        dialogViewLayout = view.findViewById(R.id.dialog_view);
        View dialog_background = view.findViewById(R.id.dialog_background);
        dialogViewLayout.setDialogListener(this);
        // Title and description are read back from the arguments bundle, and the yes and cancel
        // string resources label the two buttons.
        dialogViewLayout.setDialogTitleDescriptionCTAText(getArgs().getString(KEY_TITLE),
                getArgs().getString(KEY_DESC),
                getString(R.string.nu_yes),getString(R.string.nu_cancel));
        dialog_background.setOnClickListener(v -> onBackgroundClick(v));
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
