/*
 * Confirmation dialog for deleting a recent biller, using the same static target hand-off as the
 * mark-as-paid dialog. Yes pops the dialog and calls the target's DeleteOrMarkAsPaidDialogCallBack
 * with the flags true, false. Cancel, the close icon and a tap on the background only pop it.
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
import com.ralnotec.sdk.base.BaseController;

/**
 * Dialog controller to confirm deleting a biller
 */

public class DeleteDialogController extends BaseController implements
    DialogViewLayout.DialogLayoutCallBack {

  private static final String KEY_TITLE = "title";

  private static final String KEY_DESC = "description";

  private static final String KEY_POSITION = "position";
  /**
   * Holds the target from newInstance until the two-argument constructor copies it into the
   * Conductor target and clears it.
   */
  private static Controller controllerWithTag;
  private DialogViewLayout dialogViewLayout;
  private RecentBillerAdapter adapter;

  /**
   * Unlike the mark-as-paid dialog, a background tap dismisses without notifying the target.
   */
  private void closeOnBackgroundClick(View view) {
    getRouter().popController(this);
  }

  public static Controller newInstance(Controller target, String title, String description,
      int position, RecentBillerAdapter adapter) {
    controllerWithTag = target;
    final Bundle args = new Bundle();
    args.putString(KEY_TITLE, title);
    args.putString(KEY_DESC, description);
    args.putInt(KEY_POSITION, position);
    return new DeleteDialogController(args, adapter);
  }

  /**
   * The static slot is read and cleared before anything else, so a later newInstance call cannot
   * change this dialog's target.
   */
  public DeleteDialogController(@Nullable Bundle args, RecentBillerAdapter adapter) {
    super(args);
    setTargetController(controllerWithTag);
    controllerWithTag = null;
    this.adapter = adapter;
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.controller_generic_dialog;
  }

  /**
   * Bundle-only constructor: adapter stays null, and btnCta1Click passes it on unchanged.
   */
  public DeleteDialogController(@Nullable Bundle args) {
    super(args);
  }

  @Override
  public void onControllerViewInitialized(View view) {
    dialogViewLayout = (DialogViewLayout) view.findViewById(R.id.dialog_view);
    View backgroundView = view.findViewById(R.id.dialog_background);
    dialogViewLayout.setDialogListener(this);
    String title = getArgs().getString(KEY_TITLE);
    String desc = getArgs().getString(KEY_DESC);
    // Button labels come from resources, while the title and description come from the bundle.
    String cta1 = getString(R.string.nu_yes);
    String cta2 = getString(R.string.nu_cancel);
    dialogViewLayout.setDialogTitleDescriptionCTAText(title, desc, cta1, cta2);
    backgroundView.setOnClickListener(view1 -> closeOnBackgroundClick(view1));
  }

  /**
   * Does nothing when no target is set. Otherwise the dialog is popped first, and the target then
   * gets the stored position and adapter.
   */
  @Override
  public void btnCta1Click() {
    Controller target = getTargetController();
    if (target != null) {
      getRouter().popController(this);
      ((DeleteOrMarkAsPaidDialogCallBack) target)
          .onDeleteOrMarkAsPaidDialogCallBack(getArgs().getInt(KEY_POSITION), adapter, true, false);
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
}
