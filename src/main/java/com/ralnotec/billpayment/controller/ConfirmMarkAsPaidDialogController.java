/*
 * Confirmation dialog for marking a recent bill as paid. newInstance passes the target through a
 * static field, which the two-argument constructor moves straight into the Conductor target and
 * then clears; the constructor therefore has to run right after newInstance sets it. Proceed and
 * the close icon both pop the dialog and call the target's DeleteOrMarkAsPaidDialogCallBack with
 * the row position and the flags false, true. Undo pops the dialog with a toast.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;
import com.ralnotec.billpayment.base.DialogViewLayout;
import com.ralnotec.billpayment.interfaces.DeleteOrMarkAsPaidDialogCallBack;
import com.ralnotec.billpayment.model.RecentBillerItem;
import com.ralnotec.sdk.base.BaseController;

/**
 * Dialog controller to confirm marking a bill as paid
 */

public class ConfirmMarkAsPaidDialogController extends BaseController implements
    DialogViewLayout.DialogLayoutCallBack {

  private static final String KEY_TITLE = "title";

  private static final String KEY_DESC = "description";

  private static final String KEY_POSITION = "position";
  /**
   * Hand-off slot between newInstance and the constructor, cleared as soon as the constructor
   * reads it.
   */
  private static Controller controllerWithTag;
  private DialogViewLayout dialogViewLayout;
  private RecentBillerAdapter adapter;

  /**
   * A tap outside the dialog box is handled exactly like a tap on the close icon.
   */
  private void closeOnBackgroundClick(View view) {
    closeImageClick();
  }

  public static Controller newInstance(Controller target, String title, String description,
      int position, RecentBillerAdapter adapter) {
    final Bundle args = new Bundle();
    args.putString(KEY_TITLE, title);
    args.putString(KEY_DESC, description);
    args.putInt(KEY_POSITION, position);
    controllerWithTag = target;
    return new ConfirmMarkAsPaidDialogController(args, adapter);
  }

  /**
   * setTargetController takes the static value before it is cleared, so the target set by the most
   * recent newInstance call is the one used.
   */
  public ConfirmMarkAsPaidDialogController(@Nullable Bundle args, RecentBillerAdapter adapter) {
    super(args);
    this.adapter = adapter;
    setTargetController(controllerWithTag);
    controllerWithTag = null;
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.controller_generic_dialog;
  }

  /**
   * Bundle-only constructor: it sets neither the adapter nor a target, so btnCta1Click then just
   * pops the dialog.
   */
  public ConfirmMarkAsPaidDialogController(Bundle args) {
    super(args);
  }

  @Override
  public void onControllerViewInitialized(View view) {
    dialogViewLayout = (DialogViewLayout) view.findViewById(R.id.dialog_view);
    View backgroundView = view.findViewById(R.id.dialog_background);
    dialogViewLayout.setDialogListener(this);
    String title = getArgs().getString(KEY_TITLE);
    String desc = getArgs().getString(KEY_DESC);
    String cta1 = getString(R.string.nu_proceed);
    String cta2 = getString(R.string.nu_undo);
    dialogViewLayout.setDialogTitleDescriptionCTAText(title, desc, cta1, cta2);
    backgroundView.setOnClickListener(view1 -> closeOnBackgroundClick(view1));
  }

  /**
   * Position is the adapter index saved by newInstance, and the toast names that row's biller and
   * account id. With no target set, the toast still shows but the dialog is not popped and no
   * callback runs. Otherwise the dialog is popped before the target is called.
   */
  @Override
  public void btnCta1Click() {
    int i = getArgs().getInt(KEY_POSITION);
    if (adapter == null) {
      getRouter().popController(this);
      return;
    }
    RecentBillerItem item = adapter.getItem(i);
    showToast(item.getBillerName() + " bill of " + item.getAccountId() + " is marked as paid");
    Controller target = getTargetController();
    if (target != null) {
      getRouter().popController(this);
      ((DeleteOrMarkAsPaidDialogCallBack) target)
          .onDeleteOrMarkAsPaidDialogCallBack(getArgs().getInt(KEY_POSITION), adapter, false, true);
    }
  }

  @Override
  public void btnCta2Click() {
    getRouter().popController(this);
    showToast("Not Marked as Paid");
  }

  /**
   * Follows the proceed path without the adapter lookup; the target receives the same position,
   * adapter and flags.
   */
  @Override
  public void closeImageClick() {
    showToast("Marked as Paid");
    Controller target = getTargetController();
    if (target != null) {
      getRouter().popController(this);
      ((DeleteOrMarkAsPaidDialogCallBack) target)
          .onDeleteOrMarkAsPaidDialogCallBack(getArgs().getInt(KEY_POSITION), adapter, false, true);
    }
  }


}
