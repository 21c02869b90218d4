/*
 * Simple message dialog: newInstance stores a title and description in the argument bundle, and
 * onControllerViewInitialized shows them. A click on the OK button or on the surrounding frame
 * pops the dialog from its router.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.base.BaseController;

public class DialogController extends BaseController implements View.OnClickListener {


  private static final String KEY_TITLE = "title";
  private static final String KEY_DESCRIPTION = "description";

  private Button btnOk;
  private FrameLayout frameLayout;
  private TextView tvTitle;
  private TextView tvDescription;
  private RelativeLayout dialogContainer;


  public DialogController() {
  }

  public DialogController(@Nullable Bundle args) {
    super(args);
  }

  /**
   * Both strings travel in the argument bundle, which onControllerViewInitialized reads back under
   * the same keys.
   */
  public static DialogController newInstance(String title, String description) {
    final Bundle args = new Bundle();
    args.putString(KEY_TITLE, title);
    args.putString(KEY_DESCRIPTION, description);
    return new DialogController(args);
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.controller_dialog;
  }

  @Override
  public boolean handleBack() {
    return super.handleBack();
  }

  @Override
  public void onClick(View view) {
    // Clicks on dialogContainer also reach this method but match neither id, so they do nothing.
    // Its listener still makes the container clickable, which keeps taps inside it from falling
    // through to the views beneath.
    if ((view.getId() == R.id.dismiss) || (view.getId() == R.id.dialog_window)) {
      getRouter().popController(this);
    }
  }

  @Override
  public void onControllerViewInitialized(View view) {
    tvTitle = (TextView) view.findViewById(R.id.tv_title);
    tvDescription = (TextView) view.findViewById(R.id.tv_description);
    frameLayout = (FrameLayout) view.findViewById(R.id.dialog_window);
    btnOk = (Button) view.findViewById(R.id.dismiss);
    dialogContainer = (RelativeLayout) view.findViewById(R.id.dialog_container);

    tvTitle.setText(getArgs().getString(KEY_TITLE));
    tvDescription.setText(getArgs().getString(KEY_DESCRIPTION));

    // All three views share this controller as their listener, and onClick tells them apart by
    // view id.
    dialogContainer.setOnClickListener(this);
    frameLayout.setOnClickListener(this);
    btnOk.setOnClickListener(this);


  }
}
