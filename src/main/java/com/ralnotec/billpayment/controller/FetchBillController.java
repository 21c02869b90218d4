/*
 * Drives the bill amount screen. It reads either a bill-fetch request with its biller or a recent
 * biller from the arguments and asks FetchBillPresenter for the bill. It then answers the
 * presenter's callbacks by filling the form, showing an error view, popup or toast, or moving to
 * the next screen. A valid amount leads to a cart-id request, and the returned id opens the cart
 * review activity. A "no bill due" reply triggers a last-bill-data lookup that replaces this
 * screen with NoBillsDueController. selectedBiller, recentBiller and billFetchDetails carry state
 * between these steps, and initView must bind the views, dialog and presenter before initComponent
 * or any callback runs.
 */
package com.ralnotec.billpayment.controller;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bumptech.glide.Glide;
import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.billpayments.v1.messages.BillFetchDetails;
import com.gonuclei.billpayments.v1.messages.BillFetchRequest;
import com.gonuclei.billpayments.v1.messages.BillerDetails;
import com.gonuclei.billpayments.v1.messages.CartIdRequest;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.gonuclei.billpayments.v1.messages.LastBillDataResponse;
import com.gonuclei.billpayments.v1.messages.RecentBillers;
import com.google.protobuf.InvalidProtocolBufferException;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.activity.BillPaymentCartReviewActivity;
import com.ralnotec.billpayment.adapter.FetchBillParametersAdapter;
import com.ralnotec.billpayment.presenter.FetchBillPresenter;
import com.ralnotec.billpayment.view.BpFetchBillView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class FetchBillController extends BaseController implements BpFetchBillView {
    private static final String TAG = "FetchBillController";
    /**
     * Argument keys. The first newInstance stores the request and biller together, the second
     * stores only the recent biller, and initComponent chooses its path by which key is present.
     */
    private static final String KEY_BILL_FETCH_REQUEST = "billFetchRequest";
    private static final String KEY_SELECTED_BILLER = "billerDetails";
    private static final String KEY_RECENT_BILLER = "recentBillers";
    private ImageView imgErrorView;
    private FetchBillPresenter fetchBillPresenter;
    private TextView billTitle;
    private TextView currencySymbol;
    private EditText txtBillAmount;
    private LinearListView parametersList;
    private BillFetchRequest billFetchRequest;
    private BillFetchDetails billFetchDetails;
    private RecentBillers recentBiller;
    /**
     * Underline below the amount field: red while the validation error shows, light gray once it
     * clears, and made invisible when the amount cannot be edited.
     */
    private View viewNotFocus;
    private Button btnProceedToReviewOrder;
    private TextView amountError;
    private View infoTextView;
    private View errorView;
    private Button btnErrorTry;
    private ProgressDialog progressDialog;
    private RelativeLayout relativeLayoutView;
    private TextView txtErrorMsg;
    private ImageView imgBbpsLogo;
    private TextView tvHeader;
    /**
     * Static, so every instance of this controller shares one value. initComponent sets it on both
     * paths, and onProceedBtnClick, populateDataOnUI, showErrorPopup and the recent-bill callbacks
     * read it.
     */
    private static BillerDetails selectedBiller;
    private View viewUnableToFetchBill;
    private View emptyView;

    @SuppressWarnings("unused")
    public FetchBillController() {
    }

    /**
     * Subscriber for the proceed button's click stream; the emitted item is ignored.
     */
    private void onProceedButtonClicked(Object o) throws Exception {
        onProceedBtnClick();
    }

    private void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Retry reruns initComponent, which checks the network again, re-reads the arguments and
     * repeats the request.
     */
    private void onRetryClicked(Object o) throws Exception {
        initComponent();

    }

    /**
     * When offline, only the no-internet error view is shown and nothing is parsed or requested.
     * The two key checks are independent, but each newInstance fills only one set of keys, so a
     * single path runs. A protobuf parse failure is logged and reported through the error popup.
     */
    private void initComponent() {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            errorView.setVisibility(View.GONE);
            try {
                if (getArgs().containsKey(KEY_SELECTED_BILLER)) {
                    selectedBiller = BillerDetails.parseFrom((getArgs().getByteArray(KEY_SELECTED_BILLER)));
                    billFetchRequest = BillFetchRequest.parseFrom(
                            getArgs().getByteArray(KEY_BILL_FETCH_REQUEST));
                    showProgressDialog();
                    fetchBillPresenter.fetchBill(billFetchRequest);
                }
                if (getArgs().containsKey(KEY_RECENT_BILLER)) {
                    // A recent biller carries no full BillerDetails. One is rebuilt from its
                    // fields so later code that reads selectedBiller (logo, partial-payment flag,
                    // error popup) works the same on both paths. Only category (also used as the
                    // sub-category), biller id, partial flag and logo are copied.
                    recentBiller = RecentBillers.parseFrom(getArgs().getByteArray(KEY_RECENT_BILLER));
                    BillerDetails.Builder billerBuilder = BillerDetails.newBuilder();
                    billerBuilder.setCategoryId(recentBiller.getCategoryId());
                    billerBuilder.setSubCategoryId(recentBiller.getCategoryId());
                    billerBuilder.setBillerId(recentBiller.getBillerId());
                    billerBuilder.setIsPartialPayment(recentBiller.getIsPartialPayment());
                    billerBuilder.setBbpsLogo(recentBiller.getBbpsLogo());
                    selectedBiller = billerBuilder.build();
                    showProgressDialog();
                    // A non-partial recent biller has a fixed amount, so the form is skipped: the
                    // root view is hidden and a cart id is requested at once with the stored bill
                    // id and amount. The hidden root is what showRetryIfScreenHidden later checks.
                    // Partial billers instead fetch fresh details so the amount can be edited.
                    if (!recentBiller.getIsPartialPayment()) {
                        getControllerView().setVisibility(View.GONE);
                        CartIdRequest.Builder cartIdRequestBuilder = CartIdRequest.newBuilder();
                        cartIdRequestBuilder.setCategoryId(recentBiller.getCategoryId());
                        cartIdRequestBuilder.setBillerId(recentBiller.getBillerId());
                        cartIdRequestBuilder.setBillId(recentBiller.getBillId());
                        cartIdRequestBuilder.setIsPartialPayment(recentBiller.getIsPartialPayment());
                        cartIdRequestBuilder.setBillAmount(recentBiller.getBillAmount());
                        CartIdRequest cartIdRequest = cartIdRequestBuilder.build();
                        fetchBillPresenter.getCartId(cartIdRequest);
                    } else {
                        fetchBillPresenter.getBillDetailsForRecentBillers(recentBiller);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                Logger.log(TAG, e);
                showErrorPopup(NucleiApplication.getInstanceContext().getString(R.string.nu_something_went_wrong),
                        NucleiApplication.getInstanceContext().getString(R.string.nu_unable_to_process_request));
            }
        } else {
            onNoInternetConnection(new Throwable(getResources().getString(R.string.nu_no_internet_connection_msg)));
        }
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot dismiss it while a request runs; the presenter
        // callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(NucleiApplication.getInstanceContext().getString(R.string.nu_processing_request));
    }

    /**
     * to initialize the common views
     */
    private void initView(View view) {
        initProgressDialog();
        // The presenter receives the same lifecycle container that setClickListeners adds its
        // click subscriptions to.
        fetchBillPresenter = new FetchBillPresenter(this, lifecycle);
        relativeLayoutView = view.findViewById(R.id.relativeView);
        errorView = view.findViewById(R.id.fetch_bill_error_view);
        billTitle = view.findViewById(R.id.bill_title);
        currencySymbol = view.findViewById(R.id.currency_symbol);
        txtBillAmount = view.findViewById(R.id.txt_bill_amount);
        tvHeader = view.findViewById(R.id.tv_recent_header);
        parametersList = view.findViewById(R.id.llv_list);
        parametersList.setBackground(getResources().getDrawable(R.color.nu_white));
        parametersList.setDividerDrawable(getResources().getDrawable(R.drawable.list_divider));
        parametersList.setDividerThickness(1);
        // 2 = dividers between items only
        parametersList.setShowDividers(2);
        btnProceedToReviewOrder = view.findViewById(R.id.btnProceedToReviewOrder);
        viewNotFocus = view.findViewById(R.id.viewNotFocus);
        infoTextView = view.findViewById(R.id.info_text);
        amountError = view.findViewById(R.id.amountError);
        viewUnableToFetchBill = view.findViewById(R.id.view_unable_to_fetch_bill);
        emptyView = view.findViewById(R.id.empty_view);
        // The retry button, error icon and error text are looked up inside errorView, not in the
        // root view.
        btnErrorTry = errorView.findViewById(R.id.btn_try_again);
        imgBbpsLogo = view.findViewById(R.id.imgBiller);
        imgErrorView = errorView.findViewById(R.id.iv_error);
        txtErrorMsg = errorView.findViewById(R.id.tv_error_desc);
    }

    /**
     * Both objects are stored as protobuf bytes in the Bundle and parsed back in initComponent.
     */
    public static FetchBillController newInstance(BillFetchRequest billFetchRequest, BillerDetails billerDetails) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(KEY_BILL_FETCH_REQUEST, billFetchRequest.toByteArray());
        bundle.putByteArray(KEY_SELECTED_BILLER, billerDetails.toByteArray());
        return new FetchBillController(bundle);
    }

    public static FetchBillController newInstance(RecentBillers recentClickedBiller) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(KEY_RECENT_BILLER, recentClickedBiller.toByteArray());
        return new FetchBillController(bundle);
    }

    /**
     * Text that is empty or not a number becomes 0 and fails the check. For example, "250.5" sends
     * a cart request for 250.5, while "" throws NumberFormatException, becomes 0 and shows the
     * validation error. The bill id comes from billFetchDetails, so this relies on a success
     * callback having stored it. The category is the biller's sub-category, which on the
     * recent-biller path equals its category id.
     */
    private void onProceedBtnClick() {
        AndroidUtilities.hideKeyboard(getActivity());
        double amountInDouble;
        try {
            amountInDouble = Double.parseDouble(txtBillAmount.getText().toString());
        } catch (NumberFormatException e) {
            amountInDouble = 0;
            Logger.log(TAG, e);
        }
        if (amountInDouble > 0) {
            CartIdRequest.Builder cartIdRequestBuilder = CartIdRequest.newBuilder();
            cartIdRequestBuilder.setCategoryId(selectedBiller.getSubCategoryId());
            cartIdRequestBuilder.setBillerId(selectedBiller.getBillerId());
            cartIdRequestBuilder.setBillId(billFetchDetails.getBillId());
            cartIdRequestBuilder.setIsPartialPayment(selectedBiller.getIsPartialPayment());
            cartIdRequestBuilder.setBillAmount(amountInDouble);
            CartIdRequest cartIdRequest = cartIdRequestBuilder.build();
            showProgressDialog();
            fetchBillPresenter.getCartId(cartIdRequest);
            hideValidationErrorMessage();
        } else {
            //show text view of amount and RED out the gray line
            showValidationErrorMessage();
        }
    }

    /**
     * after fetch bills api successfull we will get the bill details and show it on screen
     */
    private void populateDataOnUI() {
        emptyView.setVisibility(View.GONE);
        String billCategory = billFetchDetails.getBillCategoryTitle();
        // Upper-cases only the first character, so "electricity" becomes "Electricity". The empty
        // check keeps substring from throwing on an empty title.
        if (!billCategory.isEmpty())
            billCategory = billFetchDetails.getBillCategoryTitle().substring(0, 1).toUpperCase() + billFetchDetails.getBillCategoryTitle().substring(1);
        billTitle.setText(String.format("%s %s", billCategory, getString(R.string.nu_bill_amount)));
        currencySymbol.setText(billFetchDetails.getCurrencySymbol());
        txtBillAmount.setText(String.valueOf(billFetchDetails.getAmount()));
        tvHeader.setText(R.string.nu_txt_bill_details);
        if (!selectedBiller.getBbpsLogo().isEmpty()) {
            imgBbpsLogo.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(selectedBiller.getBbpsLogo()).into(imgBbpsLogo);
        } else {
            imgBbpsLogo.setVisibility(View.GONE);
        }
        // For non-partial billers, TYPE_NULL stops the keyboard from editing the fetched amount,
        // and the underline is hidden.
        if (!selectedBiller.getIsPartialPayment()) {
            txtBillAmount.setInputType(InputType.TYPE_NULL);
            viewNotFocus.setVisibility(View.INVISIBLE);
        }
        String helpText = billFetchDetails.getHelpText();
        populateInfoText(helpText);
        // The bill's key/value details map is shown through the adapter as the parameter rows.
        FetchBillParametersAdapter adapter = new FetchBillParametersAdapter(billFetchDetails.getBillDetailsMap());
        parametersList.setAdapter(adapter);
    }

    /**
     * The info box is shown only when the help text is non-empty; the text is set in either case.
     */
    private void populateInfoText(String helpText) {

        TextView txtInfo = infoTextView.findViewById(R.id.txtSoftAlert);
        txtInfo.setText(helpText);
        if (!helpText.isEmpty()) {
            infoTextView.setVisibility(View.VISIBLE);
        } else {
            infoTextView.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        // Both subscriptions are added to lifecycle, the same container handed to the presenter.
        lifecycle.add(RxViewUtil.click(btnProceedToReviewOrder)
                .subscribe(
                        this::onProceedButtonClicked
                ));

        lifecycle.add(RxViewUtil.click(btnErrorTry)
                .subscribe(this::onRetryClicked));

    }

    /**
     * Fade transitions on both push and pop; this is used to swap in NoBillsDueController.
     */
    private void showController(Router router, Controller controller) {
        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new FadeChangeHandler());
        transaction.popChangeHandler(new FadeChangeHandler());
        router.pushController(transaction);
    }

    /**
     * The root is made visible first because the non-partial recent path may have hidden it. The
     * form and empty view are then replaced by the unable-to-fetch panel. Image, primary and
     * secondary text are each applied only when non-empty; otherwise the layout's own content
     * stays.
     */
    private void showErrorFetchBillPage(ErrorResponse errorResponse) {
        getControllerView().setVisibility(View.VISIBLE);
        relativeLayoutView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        viewUnableToFetchBill.setVisibility(View.VISIBLE);
        if (!errorResponse.getImageUrl().isEmpty()) {
            ImageView imageViewErrorFetchBill = viewUnableToFetchBill.findViewById(R.id.img_error_fetch_bill);
            Glide.with(NucleiApplication.getInstanceContext()).load(errorResponse.getImageUrl()).into(imageViewErrorFetchBill);
        }

        if (!errorResponse.getPrimaryText().isEmpty()) {
            TextView primaryText = viewUnableToFetchBill.findViewById(R.id.tv_primary_error_fetch_bill);
            primaryText.setText(errorResponse.getPrimaryText());
        }

        if (!errorResponse.getSecondaryText().isEmpty()) {
            TextView secondaryText = viewUnableToFetchBill.findViewById(R.id.tv_secondary_error_fetch_bill);
            secondaryText.setText(errorResponse.getSecondaryText());
        }
    }

    /**
     * For non-partial billers this screen is popped before the dialog is pushed, so the dialog
     * sits over the previous screen.
     */
    private void showErrorPopup(String title, String bodyText) {
        dismissProgressDialog();
        if (!selectedBiller.getIsPartialPayment())
            getRouter().popController(this);
        DialogController newController = DialogController.newInstance(title, bodyText);
        showPopupDialogController(getRouter(), newController);
    }

    private void showSomethingWentWrong() {
        showToast(NucleiApplication.getInstanceContext().getString(R.string.nu_something_went_wrong));
    }

    /**
     * A text of exactly "0", or one starting with ".", is cleared. Calling setText inside
     * onTextChanged re-enters the watcher with empty text, which matches neither clearing branch,
     * so it does not loop. Any other non-empty input hides the amount error.
     */
    private void txtAmountTextWatcherListener() {
        txtBillAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches needs the whole text to match, so this fires for "0" but leaves
                // "05" as is.
                if (txtBillAmount.getText().toString().matches("^0")) {
                    txtBillAmount.setText("");
                } else if (!txtBillAmount.getText().toString().isEmpty() && txtBillAmount.getText().toString().charAt(0) == '.') {
                    txtBillAmount.setText("");
                } else {
                    if (s.length() > 0) {
                        amountError.setVisibility(View.INVISIBLE);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public ActionBar getActionBar() {

        // The cast expects the host activity to implement ActionBarProvider; null is returned only
        // when the router has no activity.
        ActionBarProvider actionBarProvider = (ActionBarProvider) getRouter().getActivity();
        if (actionBarProvider != null) {
            return actionBarProvider.getSupportActionBar();
        }
        return null;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.controller_fetch_bill;
    }

    @Override
    public void handleBillNotFoundResponse(ErrorResponse errorResponse) {
        // Shows the unable-to-fetch panel with the server's texts rather than the retry view.
        dismissProgressDialog();
        showErrorFetchBillPage(errorResponse);
    }

    @Override
    public void handleBillReviewError() {
        dismissProgressDialog();
        // Uses the retry error view with the something-went-wrong icon and text when online. When
        // offline, onNoInternetConnection sets the no-internet icon and message instead.
        errorView.setVisibility(View.VISIBLE);
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            imgErrorView.setImageResource(R.drawable.nu_something_went_wrong_icon);
            txtErrorMsg.setText(getResources().getString(R.string.nu_something_went_wrong));
            btnErrorTry.setText(getResources().getString(R.string.nu_retry));
        } else {
            onNoInternetConnection(new Throwable(getResources().getString(R.string.nu_no_internet_connection_msg)));
        }
    }

    @Override
    public void handleBillReviewFailedResponse(CartReviewResponse cartReviewResponse) {
        dismissProgressDialog();
        // The popup has an empty title; its body is the server's response message.
        showErrorPopup("", cartReviewResponse.getResponseStatus().getResponseMessage());
    }

    @Override
    public void handleBillReviewSuccessResponse(CartReviewResponse cartReviewResponse) {
        dismissProgressDialog();
    }


    @Override
    public void handleCartIDError(Throwable throwable) {
        dismissProgressDialog();
        showRetryIfScreenHidden();
        showToast(CommonUtil.getErrorMessageForUser(throwable));
    }

    @Override
    public void handleCartIdFailureResponse(CartIdResponse cartIdResponse) {
        dismissProgressDialog();
        showRetryIfScreenHidden();
        showSomethingWentWrong();
    }

    /**
     * A GONE root means the direct cart-id path for a non-partial recent biller was taken and
     * nothing is on screen. That case reveals the root with the error view and retry button in
     * place of the form. When the root is already visible, nothing changes here.
     */
    private void showRetryIfScreenHidden() {
        if (getControllerView().getVisibility() == View.GONE) {
            getControllerView().setVisibility(View.VISIBLE);
            relativeLayoutView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            txtErrorMsg.setText(getResources().getString(R.string.nu_something_went_wrong));
            btnErrorTry.setText(getResources().getString(R.string.nu_retry));
        }
    }

    @Override
    public void handleCartIdSuccessResponse(CartIdResponse cartIdResponse) {
        dismissProgressDialog();
        // An empty cart id counts as failure and shows the generic toast instead of opening the
        // review activity.
        if (!cartIdResponse.getCartId().isEmpty()) {
            BillPaymentCartReviewActivity.start(getActivity(), cartIdResponse.getCartId());
        } else {
            showToast(R.string.nu_err_msg_generic);
        }
    }

    @Override
    public void handleFetchBillError(Throwable throwable) {
        dismissProgressDialog();
        // Shows the retry error view. Its text is set only when online; offline, the no-internet
        // message is shown instead.
        errorView.setVisibility(View.VISIBLE);
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            txtErrorMsg.setText(getResources().getString(R.string.nu_something_went_wrong));
            btnErrorTry.setText(getResources().getString(R.string.nu_retry));
        } else {
            onNoInternetConnection(new Throwable(getResources().getString(R.string.nu_no_internet_connection_msg)));
        }
    }

    @Override
    public void handleFetchBillFailedResponse(BillFetchDetails billFetchDetails) {
        dismissProgressDialog();
        // Leaves this screen, then shows the toast over the previous one.
        getRouter().popCurrentController();
        showSomethingWentWrong();
    }

    @Override
    public void handleFetchBillNoBillDueResponse(BillFetchDetails billFetchDetails) {
        // The dialog is shown again rather than dismissed, because a second request for the last
        // bill data by biller id follows. Its result arrives in handleLastBillSuccessResponse or
        // handleLastBillError.
        showProgressDialog();
        fetchBillPresenter.getLastBillData(selectedBiller.getBillerId());
    }

    @Override
    public void handleFetchBillSuccessResponse(BillFetchDetails billFetchDetails) {
        dismissProgressDialog();
        relativeLayoutView.setVisibility(View.VISIBLE);
        // Stored before populateDataOnUI, which reads it, and before onProceedBtnClick can use its
        // bill id.
        this.billFetchDetails = billFetchDetails;
        populateDataOnUI();
        // When the response carries an order uid, this screen is popped and the order details
        // screen opens for that uid instead.
        if (!billFetchDetails.getOrderUid().isEmpty()) {
            getRouter().popCurrentController();
            OrderDetailsActivity.start(getActivity(), 2, billFetchDetails.getOrderUid(), 5001);
        }
    }

    @Override
    public void handleFetchRecentBillError() {
        dismissProgressDialog();
        showErrorPopup(NucleiApplication.getInstanceContext().getString(R.string.nu_network_error),
                NucleiApplication.getInstanceContext().getString(R.string.nu_unable_to_process_request));
    }

    @Override
    public void handleFetchRecentBillFailedResponse(BillFetchDetails billFetchDetails) {
        dismissProgressDialog();
        getRouter().popCurrentController();
        showSomethingWentWrong();
    }

    @Override
    public void handleFetchRecentBillNoBillDueResponse(BillFetchDetails billFetchDetails) {
        showProgressDialog();
        // Same as the non-recent case, but the biller id is taken from recentBiller.
        fetchBillPresenter.getLastBillData(recentBiller.getBillerId());
    }

    @Override
    public void handleFetchRecentBillSuccessResponse(BillFetchDetails billFetchDetails) {
        relativeLayoutView.setVisibility(View.VISIBLE);
        dismissProgressDialog();
        this.billFetchDetails = billFetchDetails;
        // Partial billers get the editable form. Otherwise the fetched bill id and amount go
        // straight into a cart-id request, with the dialog shown again for it.
        if (recentBiller.getIsPartialPayment()) {
            populateDataOnUI();
        } else {
            CartIdRequest.Builder cartIdRequestBuilder = CartIdRequest.newBuilder();
            cartIdRequestBuilder.setCategoryId(selectedBiller.getSubCategoryId());
            cartIdRequestBuilder.setBillerId(selectedBiller.getBillerId());
            cartIdRequestBuilder.setBillId(billFetchDetails.getBillId());
            cartIdRequestBuilder.setIsPartialPayment(selectedBiller.getIsPartialPayment());
            cartIdRequestBuilder.setBillAmount(billFetchDetails.getAmount());
            CartIdRequest cartIdRequest = cartIdRequestBuilder.build();
            showProgressDialog();
            fetchBillPresenter.getCartId(cartIdRequest);
        }
    }

    @Override
    public void handleLastBillError() {
        dismissProgressDialog();
        showErrorPopup(NucleiApplication.getInstanceContext().getString(R.string.nu_network_error),
                NucleiApplication.getInstanceContext().getString(R.string.nu_unable_to_process_request));
    }

    @Override
    public void handleLastBillSuccessResponse(LastBillDataResponse lastBillDataResponse) {
        dismissProgressDialog();
        // This screen is popped before NoBillsDueController is pushed with the last-bill data, so
        // back navigation skips it.
        getRouter().popCurrentController();
        showController(getRouter(), NoBillsDueController.newInstance(lastBillDataResponse));
    }

    public void hideValidationErrorMessage() {
        // Reverses showValidationErrorMessage: the error text is hidden and the underline returns
        // to light gray.
        ViewUtils.setVisibility(amountError, View.INVISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.gray_light));
    }

    public FetchBillController(@Nullable Bundle args) {
        super(args);
    }

    @Override
    public void onAttach(@NonNull View view) {
        // The title is set before super.onAttach through getActionBar.
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_title_Bill_amount));
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Order matters: initView binds views and creates the dialog and presenter that
        // initComponent uses at once. The watcher and click listeners are attached after the first
        // request starts.
        initView(view);
        initComponent();
        txtAmountTextWatcherListener();
        setClickListeners();
    }

    @Override
    public void onDetach(@NonNull View view) {
        super.onDetach(view);
    }

    //error view for internet is shown here
    @Override
    public void onNoInternetConnection(Throwable throwable) {
        // Shows the error view with the no-internet icon and message; retry then reruns
        // initComponent, which checks the network again.
        errorView.setVisibility(View.VISIBLE);
        imgErrorView.setImageResource(R.drawable.nu_no_internet_icon_core);
        txtErrorMsg.setText(getResources().getString(R.string.nu_no_internet_connection_msg));
    }

    public void setToolbarTitle(String title) {
        Controller parentController = getParentController();
        while (parentController != null) {
            parentController = parentController.getParentController();
        }
        // Fails if getActionBar returns null.
        getActionBar().setTitle(title);
    }

    @Override
    public void showFullScreenError(ErrorResponse errorResponse) {
        // Pushes a full-screen error controller built from the response onto this router.
        dismissProgressDialog();
        pushController(getRouter(), InScreenErrorController.newInstance(errorResponse));
    }

    /**
     * Passing false to FadeChangeHandler keeps this screen's view in place under the pushed
     * dialog.
     */
    public void showPopupDialogController(Router router, Controller controller) {
        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.popChangeHandler(new FadeChangeHandler(false));
        transaction.pushChangeHandler(new FadeChangeHandler(false));
        router.pushController(transaction);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    public void showValidationErrorMessage() {
        // Shakes the error text once, shows it and turns the underline red;
        // hideValidationErrorMessage undoes this.
        ViewUtils.jiggleView(NucleiApplication.getInstanceContext(), amountError, 1);
        ViewUtils.setVisibility(amountError, View.VISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_text_color_red));
    }
}
