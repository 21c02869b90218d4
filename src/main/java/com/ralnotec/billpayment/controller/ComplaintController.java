/*
 * Shows one tab's list of orders and complaints, or a no-content placeholder when the list is
 * empty. newInstance packs the list, the order complaint response and the placeholder title and
 * subtitle into the argument bundle. onControllerViewInitialized unpacks them, builds the views
 * and fills either the RecyclerView or the placeholder. Row clicks come back through
 * itemClickCallBack, which either asks the presenter for complaint details or opens
 * SelectComplaintController. A successful detail fetch returns through getComplaintResponse and
 * pushes ComplaintOrderDetailController. Both screens are pushed on the parent controller's
 * router, so this controller has to be hosted inside a parent.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.gonuclei.billpayments.v1.messages.GetComplaintResponse;
import com.gonuclei.billpayments.v1.messages.GetOrderComplaintListResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.ComplaintAdapter;
import com.ralnotec.billpayment.interfaces.ComplaintItemCallback;
import com.ralnotec.billpayment.model.ComplaintData;
import com.ralnotec.billpayment.presenter.ComplaintControllerPresenter;
import com.ralnotec.billpayment.view.ComplaintControllerView;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;

import org.parceler.Parcels;

/**
 * Controller to show complaint List
 */
public class ComplaintController extends BaseController
    implements ComplaintItemCallback, ComplaintControllerView {

  /**
   * Bundle keys shared by newInstance and extractData; if one side changes without the other, the
   * matching field is read back as null.
   */
  private static final String ARG_COMPLAINT_LIST = "arg_complaint_list";
  private static final String ARG_GET_ORDER_COMPLAINT_RESPONSE
      = "arg_get_order_complaint_response";
  private static final String ARG_TITLE = "title";
  private static final String ARG_SUB_TITLE = "subTitle";
  private RecyclerView recyclerView;
  private List<ComplaintData> complaintList;
  private ComplaintControllerPresenter presenter;
  private View noContentView;
  private NuTextView txtTitle;
  private NuTextView txtSubTitle;
  private ImageView imgNoContentIcon;
  private Button btnNoTransaction;
  private String title;
  private String subTitle;
  /**
   * Decoded from the bundle bytes in extractData; it stays null if those bytes fail to parse.
   */
  private GetOrderComplaintListResponse getOrderComplaintListResponse;

  public ComplaintController(Bundle bundle) {
    super(bundle);
  }

  /**
   * Restores state from the argument bundle: the list travels as a Parceler wrapper and the
   * response as protobuf bytes. A parse failure is only logged, and because the list, title and
   * subtitle are read first they are still set.
   */
  private void extractData() {
    complaintList = Parcels.unwrap(getArgs().getParcelable(ARG_COMPLAINT_LIST));
    title = getArgs().getString(ARG_TITLE);
    subTitle = getArgs().getString(ARG_SUB_TITLE);
    try {
      getOrderComplaintListResponse = GetOrderComplaintListResponse
          .parseFrom(getArgs().getByteArray(ARG_GET_ORDER_COMPLAINT_RESPONSE));
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(e);
    }
  }

  private void initComponent() {
    presenter = new ComplaintControllerPresenter(this);
  }

  /**
   * Looks up the list and the no-content views; the placeholder's explore button is hidden on this
   * screen whatever the list holds.
   */
  private void initView(View view) {
    recyclerView = (RecyclerView) view.findViewById(R.id.complaintsRecyclerView);
    // Without a layout manager the RecyclerView lays out no rows, so this must be set for the
    // adapter bound in setupUI to show anything.
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    noContentView = view.findViewById(R.id.no_content_view);
    txtTitle = (NuTextView) noContentView.findViewById(R.id.txt_no_transaction_yet);
    txtSubTitle = (NuTextView) noContentView.findViewById(R.id.txt_no_transaction_yet_subcategory);
    imgNoContentIcon = (ImageView) noContentView.findViewById(R.id.no_transaction_image);
    btnNoTransaction = (Button) noContentView.findViewById(R.id.btn_explore_transaction);
    ViewUtils.setGone(btnNoTransaction);
  }

  public static ComplaintController newInstance(List<ComplaintData> complaintList,
      GetOrderComplaintListResponse response, String title, String subTitle) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_COMPLAINT_LIST, Parcels.wrap(complaintList));
    // The response is stored in its protobuf byte form, which extractData decodes again with
    // parseFrom.
    bundle.putByteArray(ARG_GET_ORDER_COMPLAINT_RESPONSE, response.toByteArray());
    bundle.putString(ARG_TITLE, title);
    bundle.putString(ARG_SUB_TITLE, subTitle);
    return new ComplaintController(bundle);
  }


  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_complaint;
  }

  /**
   * Order matters: the presenter exists before any row can be clicked, extractData fills the
   * fields that setupUI reads, and initView must find the views before setupUI touches them.
   */
  @Override
  public void onControllerViewInitialized(View view) {
    initComponent();
    extractData();
    initView(view);
    setupUI();
  }

  private void setupUI() {
    // Null and empty lists both take the placeholder branch. A list with at least one item hides
    // the placeholder and binds ComplaintAdapter with this controller as the row click callback.
    if (!BasicUtils.isNullOrEmpty(complaintList)) {
      noContentView.setVisibility(View.GONE);
      ComplaintAdapter adapter = new ComplaintAdapter(complaintList, this);
      recyclerView.setAdapter(adapter);
    } else {
      noContentView.setVisibility(View.VISIBLE);
      Glide.with(getActivity())
          .load(R.drawable.nu_ic_no_bills_due)
          .into(imgNoContentIcon);
      ViewUtils.setText(txtTitle, title);
      ViewUtils.setText(txtSubTitle, subTitle);
    }
  }

  /**
   * Items with isComplaint set have their complaint details fetched by order id, and the result
   * arrives later in getComplaintResponse or showError. Other items push SelectComplaintController
   * for that order id on the parent's router.
   */
  @Override
  public void itemClickCallBack(ComplaintData complaintData) {
    if (complaintData.isComplaint) {
      presenter.getComplaintDetail(complaintData.orderId);
    } else {
      getParentController().getRouter().pushController(
          RouterTransaction.with(SelectComplaintController.newInstance(complaintData.orderId)));
    }
  }

  /**
   * Presenter success callback. It opens the detail screen with the raise-dispute flag false, so
   * that screen posts no ReloadData event and the pager is not told to reload.
   */
  @Override
  public void getComplaintResponse(GetComplaintResponse getComplaintResponse, String message) {
    getParentController().getRouter()
        .pushController(RouterTransaction
            .with(ComplaintOrderDetailController
                .newInstance(getComplaintResponse.getComplaintDetails(), false)));
  }

  @Override
  public void showError() {
    showToast(getString(R.string.nu_err_msg_generic));
  }

  /**
   * Releases the presenter before the base teardown; the null check covers destruction before
   * onControllerViewInitialized has run.
   */
  @Override
  protected void onDestroy() {
    if (presenter != null) {
      presenter.destroy();
    }
    super.onDestroy();
  }
}
