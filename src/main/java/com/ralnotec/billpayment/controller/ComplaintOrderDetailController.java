/*
 * Renders one complaint from a ComplaintDetails protobuf passed as bytes in the argument bundle: a
 * status block, a key/value details list with a logo, and a summary list.
 * onControllerViewInitialized decodes the message, finds the views and fills them. Then, only when
 * the controller was opened as part of the raise-dispute flow, it posts ReloadData(true) on the
 * default EventBus. ComplaintsPagerController subscribes to that event and reloads its data the
 * next time it attaches. The toolbar title is set on every attach.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.gonuclei.billpayments.v1.messages.ComplaintDetails;
import com.google.protobuf.InvalidProtocolBufferException;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.ComplaintSummaryAdapter;
import com.ralnotec.billpayment.base.ComplaintDetailListLayout;
import com.ralnotec.billpayment.base.ComplaintStatusLayout;
import com.ralnotec.billpayment.eventBus.ReloadData;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * controller to show complaint detail
 */

public class ComplaintOrderDetailController extends BaseController {

  /**
   * Bundle keys written by newInstance and read back by extractData and handleRaiseDisputeFlow.
   */
  private static final String ARG_COMPLAINT_DETAIL = "arg_complaint_detail";
  private static final String ARG_IS_RAISE_DISPUTE_FLOW = "arg_is_raise_dispute";
  private ComplaintStatusLayout statusLayout;
  private ComplaintDetailListLayout detailListLayout;
  private LinearListView summaryListView;
  private ComplaintDetails complaintDetails;
  /**
   * Parallel lists built from the summary map: index i of keyData is the label for index i of
   * valueData.
   */
  private ArrayList<String> keyData;
  private ArrayList<String> valueData;

  public ComplaintOrderDetailController(Bundle bundle) {
    super(bundle);
  }

  /**
   * Decodes the protobuf bytes from the bundle; a parse failure is only logged.
   */
  private void extractData() {
    try {
      complaintDetails = ComplaintDetails
          .parseFrom(getArgs().getByteArray(ARG_COMPLAINT_DETAIL));
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(e);
    }
  }

  /**
   * A missing flag reads as false, so only controllers created with isRaiseDisputeFlow true post
   * the reload event.
   */
  private void handleRaiseDisputeFlow() {
    Bundle arg = getArgs();
    boolean isRaiseDispute = arg.getBoolean(ARG_IS_RAISE_DISPUTE_FLOW);
    if (isRaiseDispute) {
      EventBus.getDefault().post(new ReloadData(true));
    }
  }

  /**
   * The summary lists are created here, so initView has to run before setDataInLIst appends to
   * them.
   */
  private void initView(View view) {
    keyData = new ArrayList<>();
    valueData = new ArrayList<>();
    summaryListView = (LinearListView) view.findViewById(R.id.complaintSummaryListView);
    statusLayout = (ComplaintStatusLayout) view.findViewById(R.id.complaintStatus);
    detailListLayout = (ComplaintDetailListLayout) view.findViewById(R.id.complaintListLayout);
  }

  public static ComplaintOrderDetailController newInstance(ComplaintDetails complaintDetail,
      boolean isRaiseDisputeFlow) {
    Bundle bundle = new Bundle();
    bundle.putByteArray(ARG_COMPLAINT_DETAIL, complaintDetail.toByteArray());
    bundle.putBoolean(ARG_IS_RAISE_DISPUTE_FLOW, isRaiseDisputeFlow);
    return new ComplaintOrderDetailController(bundle);
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_complaint_detail;
  }

  @Override
  public void onAttach(@NonNull View view) {
    setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_complaint_order_title));
    super.onAttach(view);
  }

  @Override
  public void onControllerViewInitialized(View view) {
    // extractData and initView must both come before setupUI, which reads complaintDetails and the
    // views; the reload event is posted last, once the screen is filled.
    extractData();
    initView(view);
    setupUI();
    handleRaiseDisputeFlow();
  }

  private void setupUI() {
    statusLayout.setView(complaintDetails.getComplaintStatus());
    LinkedHashMap<String, String> detailsMap;
    detailsMap = new LinkedHashMap<>();
    // Copies the protobuf details map into a LinkedHashMap, so the layout receives the entries in
    // the map's own iteration order.
    for (Map.Entry<String, String> tempEntry :
        complaintDetails.getDetailsMap().entrySet()) {
      detailsMap.put(tempEntry.getKey(), tempEntry.getValue());
    }
    setDataInLIst();
    detailListLayout.setView(detailsMap, complaintDetails.getBbpsLogo());
    setSummaryAdapter();

  }

  /**
   * Splits the summary map into keyData and valueData in iteration order. For example, a summary
   * of {Status=Open, Amount=100} gives keyData [Status, Amount] and valueData [Open, 100].
   */
  private void setDataInLIst() {

    Map<String, String> unsortedFieldsMap = new LinkedHashMap<>();
    for (Map.Entry<String, String> tempEntry :
        complaintDetails.getSummaryMap().entrySet()) {
      unsortedFieldsMap.put(tempEntry.getKey(), tempEntry.getValue());
    }
    Set<Map.Entry<String, String>> fieldsMapEntrySet = unsortedFieldsMap.entrySet();
    for (Map.Entry<String, String> entry : fieldsMapEntrySet) {
      keyData.add(entry.getKey());
      valueData.add(entry.getValue());
    }
  }

  /**
   * ComplaintSummaryAdapter receives the two index-aligned lists filled by setDataInLIst.
   */
  private void setSummaryAdapter() {
    ComplaintSummaryAdapter complaintSummaryadapter =
        new ComplaintSummaryAdapter(keyData, valueData);
    summaryListView.setAdapter(complaintSummaryadapter);
  }

  /**
   * Applies the title through getActionBar, which reaches the action bar through the hosting
   * activity.
   */
  public void setToolbarTitle(String title) {
    Controller controller = this;
    while (controller.getParentController() != null) {
      controller = controller.getParentController();
    }
    getActionBar().setTitle(title);
  }

  /**
   * The host activity must implement ActionBarProvider, or the cast throws; when the router has no
   * activity this returns null.
   */
  @Override
  public ActionBar getActionBar() {
    ActionBarProvider actionBarProvider = (ActionBarProvider) getRouter().getActivity();
    if (actionBarProvider != null) {
      return actionBarProvider.getSupportActionBar();
    }
    return null;
  }

}
