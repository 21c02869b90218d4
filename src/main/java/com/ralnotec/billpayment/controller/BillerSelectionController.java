/*
 * Lets the user pick a biller for one bill category, fill in that biller's authenticator fields,
 * and then either open a bill-fetch screen or create a cart that opens the cart review screen. On
 * view init it parses the category and an optional suggested biller from protobuf bytes in the
 * args, shows a progress dialog and asks the presenter for billers. The presenter answers through
 * the view callbacks, which fill billerDetailsList and may preselect the suggested biller.
 * Choosing a biller builds one field view per authenticator, kept in authenticatorViews in the
 * biller's authenticator order, and validation relies on that order by index. Recent billers,
 * mark-as-paid dialogs and an Rx double-press back rule share the same presenter and progress
 * dialog.
 */
package com.ralnotec.billpayment.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bumptech.glide.Glide;
import com.gonuclei.billpayments.v1.messages.Authenticators;
import com.gonuclei.billpayments.v1.messages.BillFetchRequest;
import com.gonuclei.billpayments.v1.messages.BillerDetails;
import com.gonuclei.billpayments.v1.messages.BillerDetailsResponse;
import com.gonuclei.billpayments.v1.messages.CartCreationRequest;
import com.gonuclei.billpayments.v1.messages.CartCreationResponse;
import com.gonuclei.billpayments.v1.messages.CartIdRequest;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.CategoryDetails;
import com.gonuclei.billpayments.v1.messages.Country;
import com.gonuclei.billpayments.v1.messages.DataType;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.gonuclei.billpayments.v1.messages.GetBillersForRegionResponse;
import com.gonuclei.billpayments.v1.messages.MultiValueObject;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidResponse;
import com.gonuclei.billpayments.v1.messages.RequestAuthenticators;
import com.gonuclei.billpayments.v1.messages.State;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.linearlistview.LinearListView;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.activity.BillPaymentCartReviewActivity;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;
import com.ralnotec.billpayment.base.AuthenticatorLayout;
import com.ralnotec.billpayment.base.BillDetailItemLayout;
import com.ralnotec.billpayment.interfaces.DeleteOrMarkAsPaidDialogCallBack;
import com.ralnotec.billpayment.interfaces.RecentBillerCallBack;
import com.ralnotec.billpayment.interfaces.SelectAuthenticatorDataCallBack;
import com.ralnotec.billpayment.interfaces.SelectBillerCallBack;
import com.ralnotec.billpayment.model.RecentBillerItem;
import com.ralnotec.billpayment.model.RecentBillersList;
import com.ralnotec.billpayment.presenter.BillerSelectionPresenter;
import com.ralnotec.billpayment.utils.BPUtils;
import com.ralnotec.billpayment.view.BillerSelectionView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Timed;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Conductor screen that is also the callback target for the biller picker, the list-authenticator
 * picker, the sample-bill button, the recent-biller cards and the delete or mark-paid dialogs, and
 * the view the presenter reports to.
 */
public class BillerSelectionController extends BaseController
        implements AuthenticatorLayout.SampleBillDialogCallBack,
                    DeleteOrMarkAsPaidDialogCallBack,
                    RecentBillerCallBack,
                    SelectAuthenticatorDataCallBack,
                    SelectBillerCallBack,
                    BillerSelectionView {
    private static final String TAG = BillerSelectionController.class.getSimpleName();

    /**
     * Bundle keys; the two protobuf messages are stored as serialized byte arrays and parsed back
     * in getDataFromBundle.
     */
    private static final String KEY_SUGGESTED_BILLER_DETAILS_RESPONSE = "billerDetailsResponse";
    private static final String KEY_CATEGORY_DETAILS = "categoryDetails";
    private static final String KEY_IS_EXTERNAL_ROUTE = "externalRoute";

    /**
     * Starts empty and is replaced by the list from a successful billers response; it is what the
     * biller picker is opened with.
     */
    private List<BillerDetails> billerDetailsList;
    private BillerDetails selectedBiller;
    private BillerDetailsResponse billerDetailsResponse;
    /**
     * Index of the list-type authenticator last tapped, so onSelectedAuthenticatorItem knows which
     * field view receives the picked value.
     */
    private int clickItemPosition;
    /**
     * Field views in the same order as selectedBiller's authenticators, so index i here belongs to
     * authenticator i.
     */
    private List<View> authenticatorViews;
    private CategoryDetails categoryDetails;
    /**
     * Rebuilt by each hasAllFieldsValidated call and sent with the bill-fetch or cart-creation
     * request.
     */
    private List<RequestAuthenticators> requestAuthenticatorsList;
    private ProgressDialog progressDialog;
    private NuTextView tvHeader;
    private NuTextView tvRecentHeader;
    private Button btnProceedToFetchBill;
    private ImageView imgBillerLogo;
    private LinearLayout llAuthenticatorFields;
    private BillDetailItemLayout billerLayout;
    private View infoTextView;
    private BillerSelectionPresenter billerSelectionPresenter;
    private String bbpsLogoUrl;
    private LinearLayout recentBillerLayout;
    private LinearListView linearListView;
    /**
     * Each intercepted back press emits here; registerBackButtonClick turns these emissions into
     * the double-press exit rule.
     */
    private PublishSubject<Boolean> backButtonClickSource = PublishSubject.create();
    private Disposable backButtonClickDisposable;
    /**
     * True while the "press again to exit" toast may be shown; cleared after it shows and set
     * again once a press comes later than EXIT_TIMEOUT.
     */
    private boolean clickCounter = true;
    /**
     * Milliseconds allowed between two debounced back presses for the second one to close the
     * screen.
     */
    private static final long EXIT_TIMEOUT = 2000;
    private boolean isExternalRoute;

    /**
     * With isExternalRoute set, back finishes the host activity instead of popping this screen.
     */
    public static BillerSelectionController newInstance(@NonNull CategoryDetails categoryDetails,
                                                        boolean isExternalRoute) {
        Bundle args = new Bundle();
        args.putByteArray(KEY_CATEGORY_DETAILS, categoryDetails.toByteArray());
        args.putBoolean(KEY_IS_EXTERNAL_ROUTE, isExternalRoute);
        return new BillerSelectionController(args);
    }

    /**
     * Leaves the external-route flag unset, so it reads as false; the suggested response is stored
     * only when non-null and is preselected once the billers arrive.
     */
    public static BillerSelectionController newInstance(@NonNull CategoryDetails categoryDetails,
                                                        @Nullable BillerDetailsResponse billerDetailsResponse) {
        Bundle args = new Bundle();
        args.putByteArray(KEY_CATEGORY_DETAILS, categoryDetails.toByteArray());
        if (null != billerDetailsResponse) {
            args.putByteArray(KEY_SUGGESTED_BILLER_DETAILS_RESPONSE, billerDetailsResponse.toByteArray());
        }
        return new BillerSelectionController(args);
    }

    /**
     * Conductor recreates controllers through a no-arg or Bundle constructor, so both stay public.
     */
    public BillerSelectionController() {
    }

    public BillerSelectionController(@Nullable Bundle args) {
        super(args);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.controller_biller_selection;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Order matters: initView must run first because getDataFromBundle sets the recent list
        // adapter, and populateDataOnUI needs the category and presenter that initComponent
        // creates.
        initView(view);
        initComponent();
        populateDataOnUI();
        setClickListeners();
        // RETAIN_DETACH keeps the built view, including the authenticator fields, while the screen
        // is detached, for example under a pushed picker.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public void onAttach(@NonNull View view) {
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_title_Bill_details));
        // Registered on attach, and again on activity resume if no subscription is active, so the
        // double back rule is active whenever the screen is shown.
        registerBackButtonClick();
        super.onAttach(view);
    }

    private void initView(View view) {
        tvHeader = view.findViewById(R.id.tv_header);
        llAuthenticatorFields = view.findViewById(R.id.ll_authenticatorFields);
        btnProceedToFetchBill = view.findViewById(R.id.btn_proceedToFetchBill);
        billerLayout = view.findViewById(R.id.item_biller);
        imgBillerLogo = view.findViewById(R.id.imgBiller);
        infoTextView = view.findViewById(R.id.info_text);
        recentBillerLayout = view.findViewById(R.id.recent_billers);
        tvRecentHeader = view.findViewById(R.id.tv_recent_header);
        linearListView = view.findViewById(R.id.llv_list);
    }

    private void initComponent() {
        // One non-cancelable dialog is shared by every request on this screen; each response or
        // error callback dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(NucleiApplication.getInstanceContext().getString(R.string.nu_processing_request));
        billerSelectionPresenter = new BillerSelectionPresenter(this, lifecycle);
        billerDetailsList = new ArrayList<>();
        authenticatorViews = new ArrayList<>();
        getDataFromBundle();
    }

    /**
     * On a parse failure it logs the error and shows a toast; anything not parsed before the
     * failure keeps its earlier value.
     */
    private void getDataFromBundle() {
        try {
            // When the key is absent the flag stays false.
            if (getArgs().containsKey(KEY_IS_EXTERNAL_ROUTE)) {
                isExternalRoute = getArgs().getBoolean(KEY_IS_EXTERNAL_ROUTE);
            }
            categoryDetails = CategoryDetails.parseFrom(getArgs().getByteArray(KEY_CATEGORY_DETAILS));
            // Recent billers are filtered to this category's id, and the adapter is capped at the
            // shared maximum count.
            RecentBillerAdapter recentBillerAdapter = new RecentBillerAdapter(
                    RecentBillersList.getFilteredRecentBillerList(categoryDetails.getCategoryId()), getRouter(), lifecycle, this);
            recentBillerAdapter.setMaxCount(RecentBillersList.getMaxCount());
            linearListView.setAdapter(recentBillerAdapter);

            if (getArgs().containsKey(KEY_SUGGESTED_BILLER_DETAILS_RESPONSE)) {
                billerDetailsResponse = BillerDetailsResponse.parseFrom(getArgs().getByteArray(KEY_SUGGESTED_BILLER_DETAILS_RESPONSE));
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.log(TAG, e);
            showToast(CommonUtil.getErrorMessageForUser(e));
        }
    }

    /**
     * The dialog shown here stays up until processBillersForRegionResponse or
     * handleBillerForRegionResponseError dismisses it.
     */
    private void populateDataOnUI() {
        tvHeader.setText(categoryDetails.getDisplayName());
        populateBillerLayout();
        showProgressDialog();
        tvRecentHeader.setText(RecentBillersList.getRecentBillersListHeader());
        // The whole recent section is hidden when this category has no recent billers.
        if (RecentBillersList.getFilteredRecentBillerList(categoryDetails.getCategoryId()).isEmpty()) {
            recentBillerLayout.setVisibility(View.GONE);
        }
        // Passes default Country and State messages, so no region field is set in the request.
        billerSelectionPresenter.fetchBillerDetailsForRegion(categoryDetails, Country.getDefaultInstance(), State.getDefaultInstance());
    }

    private void populateBillerLayout() {
        billerLayout.setHint(NucleiApplication.getInstanceContext().getString(R.string.nu_select_biller));
    }

    private void setClickListeners() {
        // Both click subscriptions are kept in lifecycle together with the presenter's work.
        lifecycle.add(RxViewUtil.click(billerLayout)
                .subscribe(this::onBillerLayoutClick));

        lifecycle
                .add(
                        RxViewUtil.click(btnProceedToFetchBill).subscribe(this::onFetchBillButtonClick));
    }

    private void onFetchBillButtonClick(Object o) throws Exception {
        onProceedButtonclick();
    }

    /**
     * Called by the biller picker; old fields are removed first so views from a previous biller do
     * not linger and indexes restart at zero.
     */
    @Override
    public void onSelectedBiller(BillerDetails billerDetails) {
        AndroidUtilities.hideKeyboard(getActivity());
        clearAuthenticators();
        selectedBiller = billerDetails;
        billerLayout.setValue(selectedBiller.getBillerName());
        if (this.selectedBiller.getAuthenticatorsCount() > 0) { //Adds input fields for the biller's authenticators
            populateAuthenticators();
        }
        // The logo view is shown only when the biller has a non-empty logo URL, loaded with Glide;
        // otherwise it is hidden.
        if (!billerDetails.getBbpsLogo().isEmpty()) {
            imgBillerLogo.setVisibility(View.VISIBLE);
            bbpsLogoUrl = billerDetails.getBillerLogo();
            Glide.with(getActivity()).load(billerDetails.getBbpsLogo())
                    .into(imgBillerLogo);
        } else {
            bbpsLogoUrl = "";
            imgBillerLogo.setVisibility(View.GONE);
        }
    }

    private void onBillerLayoutClick(Object o) throws Exception {
        openBillerController();
    }

    private void openBillerController() {
        // setFocusable(true) is applied by a successful billers response, and the picker opens
        // only while the field is focusable.
        if (billerLayout.isFocusable()) {
            Controller controller = SelectBillerController.newInstance(billerDetailsList, this);
            showController(getRouter(), controller);
        }
    }

    /**
     * LIST authenticators get a dropdown-style field and every other data type gets a text field,
     * each appended in order, so view i matches authenticator i.
     */
    private void populateAuthenticators() {
        for (int i = 0; i < selectedBiller.getAuthenticatorsCount(); i++) {
            Authenticators authenticators = selectedBiller.getAuthenticators(i);
            if (authenticators.getDataType().equals(DataType.LIST)) {
                createBillDetailItemLayout(i, authenticators);
            } else {
                createAuthenticatorTextLayout(i, authenticators);
            }
        }
    }

    private void createAuthenticatorTextLayout(final int position, final Authenticators authenticators) {
        AuthenticatorLayout authenticatorLayout = new AuthenticatorLayout(getActivity());
        authenticatorLayout.bindData(authenticators);
        authenticatorLayout.setListener(this);
        // The sample-bill button appears only on the first authenticator, and only when that one
        // is a text field and the biller has a sample bill URL.
        if (!selectedBiller.getSampleBillUrl().isEmpty() && position == 0) {
            authenticatorLayout.showSampleBillBtn();
        }
        llAuthenticatorFields.addView(authenticatorLayout);
        authenticatorViews.add(authenticatorLayout);
    }

    @Override
    public void onSampleBillBtnClick() {
        AndroidUtilities.hideKeyboard(getActivity());
        Controller controller = SampleBillDialogController.newInstance(selectedBiller.getSampleBillUrl());
        showPopupDialogController(getRouter(), controller);
    }

    private void createBillDetailItemLayout(final int position, final Authenticators authenticators) {
        final BillDetailItemLayout billDetailItemLayout = new BillDetailItemLayout(getActivity());
        billDetailItemLayout.setHint(authenticators.getFieldName());
        billDetailItemLayout.setErrorMessage(authenticators.getErrorMessage());
        // The lambda captures the authenticator's index, which becomes clickItemPosition when the
        // field is tapped.
        billDetailItemLayout.setOnClickListener(view -> onAuthenticatorFieldClick(position, authenticators, view));
        llAuthenticatorFields.addView(billDetailItemLayout);
        authenticatorViews.add(billDetailItemLayout);
    }

    private void onAuthenticatorFieldClick(int position, Authenticators authenticators, View view) {
        this.clickItemPosition = position;
        openListAuthenticatorController(authenticators);
    }

    private void openListAuthenticatorController(Authenticators authenticators) {
        Controller controller = SelectAuthenticatorDataController.newInstance(authenticators, this);
        showController(getRouter(), controller);
    }

    @Override
    public void onSelectedAuthenticatorItem(MultiValueObject selectedItem) {
        // The cast holds because clickItemPosition is set only by taps on LIST fields, and those
        // views are BillDetailItemLayout.
        BillDetailItemLayout layout = (BillDetailItemLayout) authenticatorViews.get(clickItemPosition);
        layout.setValue(selectedItem.getName());
    }

    /**
     * Needs a network connection; with no authenticator views (no biller chosen, or a biller with
     * none) nothing happens.
     */
    private void onProceedButtonclick() {
        if (NetworkConnectivityUtils.isNetworkAvailable(getApplicationContext())) {
            if (authenticatorViews != null && !authenticatorViews.isEmpty()) {
                AndroidUtilities.hideKeyboard(getActivity());
                if (hasAllFieldsValidated()) {
                    // Billers needing a bill fetch go to FetchBillController with the collected
                    // authenticators; others get a cart created directly, answered through
                    // handleCartIdForPrepaidSuccessResponse or
                    // handleCartIdForPrepaidFailureResponse.
                    if (selectedBiller.getBillFetchRequired()) {
                        BillFetchRequest billFetchRequest = BillFetchRequest.newBuilder()
                                .setBillerId(selectedBiller.getBillerId())
                                .addAllAuthenticators(requestAuthenticatorsList)
                                .build();
                        Controller controller = FetchBillController.newInstance(billFetchRequest, selectedBiller);
                        showController(getRouter(), controller);
                    } else {
                        CartCreationRequest cartIdRequest = CartCreationRequest.newBuilder()
                                .setBillerId(selectedBiller.getBillerId())
                                .addAllAuthenticators(requestAuthenticatorsList)
                                .build();
                        authenticatorViews.get(authenticatorViews.size() - 1);
                        showProgressDialog();
                        billerSelectionPresenter.createCartForPrepaid(cartIdRequest);
                    }
                }
            }
        } else {
            showToast(R.string.nu_no_internet_connection_msg);
        }
    }

    /*Requests a cartId for the recent biller; the cart review screen opens once it arrives*/
    @Override
    public void onRecentBillerCardClick(RecentBillerItem recentBillerItem) {
        CartIdRequest cartIdRequest = CartIdRequest.newBuilder()
                .setCategoryId(recentBillerItem.getCategoryId())
                .setBillerId(recentBillerItem.getBillerId())
                .setBillId(recentBillerItem.getBillId())
                .setIsPartialPayment(recentBillerItem.isPartialPayment())
                .setBillAmount(recentBillerItem.getBillAmount())
                .build();
        // Dismissed by handleCartIdSuccessResponse, handleCartIdFailureResponse or
        // handleCartIDError.
        showProgressDialog();
        billerSelectionPresenter.getCartId(cartIdRequest);
    }

    /*Handles data inputted in all authenticator fields*/
    private boolean hasAllFieldsValidated() {
        // Fresh list per attempt, so values from a failed attempt are not sent. Checking stops at
        // the first invalid field: with three authenticators where the second fails, the first is
        // added, the second shows its error, the third is not checked and false is returned.
        requestAuthenticatorsList = new ArrayList<>();
        for (int i = 0; i < selectedBiller.getAuthenticatorsList().size(); i++) {
            String regex = selectedBiller.getAuthenticators(i).getValidationRegex();
            if (selectedBiller.getAuthenticators(i).getDataType().equals(DataType.LIST)) {
                // The map is keyed by the text a dropdown field shows, and the mapped value is
                // what gets sent for that authenticator.
                HashMap<String, String> map = BPUtils.
                        convertMultiValueObjectToHashMap(selectedBiller.getAuthenticators(i).getMultiValuedDataList());
                if (!handleDropdownAuthenticatorData(i, regex, map)) {
                    return false;
                }
            } else {
                if (!handleAuthenticatorTextData(i, regex)) {
                    return false;
                }
            }
        }
        return true;
    }

    /*Validates Authenticator data entered in an AuthenticatorLayout*/
    private boolean handleAuthenticatorTextData(int pos, String regex) {
        String data = ((AuthenticatorLayout) authenticatorViews.get(pos)).getAuthenticatorEdtData();
        // String.matches needs the whole input to match the biller's regex, not just a part of it.
        if (data.matches(regex)) {
            RequestAuthenticators requestAuth = RequestAuthenticators.newBuilder()
                    .setAuthenticatorId(selectedBiller.getAuthenticators(pos).getAuthenticatorId())
                    .setAuthenticatorValue(data)
                    .build();
            requestAuthenticatorsList.add(requestAuth);
            ((AuthenticatorLayout) authenticatorViews.get(pos)).hideValidationErrorMessage();
        } else {
            ((AuthenticatorLayout) authenticatorViews.get(pos)).showValidationErrorMessage();
            return false;
        }
        return true;
    }

    /*Validates Authenticator data selected in a dropdown*/
    private boolean handleDropdownAuthenticatorData(int pos, String regex, HashMap<String, String> map) {
        // The shown text must be one of the authenticator's known options; the value sent is the
        // one mapped to that text.
        String data = ((BillDetailItemLayout) authenticatorViews.get(pos)).getAuthenticatorEdtData();
        if (map.containsKey(data)) {
            RequestAuthenticators requestAuth = RequestAuthenticators.newBuilder()
                    .setAuthenticatorId(selectedBiller.getAuthenticators(pos).getAuthenticatorId())
                    //set multvalued data object
                    .setAuthenticatorValue(map.get(data))
                    .build();
            requestAuthenticatorsList.add(requestAuth);
            ((BillDetailItemLayout) authenticatorViews.get(pos)).hideValidationErrorMessage();
        } else {
            ((BillDetailItemLayout) authenticatorViews.get(pos)).showValidationErrorMessage();
            return false;
        }
        return true;
    }

    /**
     * Returning true marks the press as handled, so the router does not pop this screen.
     */
    @Override
    public boolean handleBack() {
        if (isExternalRoute) {
            getActivity().finish();
            return true;
        }
        // With nothing in the biller field, back pops normally; otherwise the press feeds the
        // double-press rule.
        if (billerLayout.getAuthenticatorEdtData().isEmpty()) {
            return super.handleBack();
        } else {
            backButtonClickSource.onNext(true);
            // Re-registers in case the earlier subscription was disposed; the guard in
            // registerBackButtonClick makes this a no-op while one is live.
            registerBackButtonClick();
            return true;
        }
    }

    private void registerBackButtonClick() {
        // Keeps a single live subscription, so onAttach, onActivityResumed and handleBack can all
        // call this without stacking duplicate pipelines.
        if (backButtonClickDisposable != null && !backButtonClickDisposable.isDisposed()) {
            return;
        }
        // Debounce turns a burst of presses into one emission 500 ms after the last. The side
        // effect may show the warning toast, timeInterval measures the gap since the previous
        // debounced emission, and skip(1) drops the first, which only warns. The filter passes
        // gaps under EXIT_TIMEOUT. Example: presses at 0 s and 1.5 s emit at 0.5 s and 2.0 s; the
        // first shows the toast and is skipped, the second has a 1500 ms gap and pops the screen.
        lifecycle
                .add(
                        backButtonClickDisposable = backButtonClickSource
                                .debounce(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(this::onBackButtonDebounced)
                                .timeInterval(TimeUnit.MILLISECONDS)
                                .skip(1)
                                .filter(this::isWithinExitTimeout)
                                .subscribe(this::popControllerOnDoubleBack));
    }

    private void onBackButtonDebounced(Boolean o) throws Exception {
        backClickFunctionality();
    }

    private void backClickFunctionality() {
        // Shows the toast once, then stays quiet until isWithinExitTimeout sees a gap of at least
        // EXIT_TIMEOUT and sets the flag again.
        if (clickCounter) {
            clickCounter = false;
            showToast(R.string.nu_bill_details_exit_confirmation);
            Logger.log(TAG, "Press again to exit");
        }
    }

    private boolean isWithinExitTimeout(Timed<Boolean> timed) throws Exception {
        // A slow second press (gap of 2000 ms or more) re-arms the toast for the next press
        // instead of closing the screen.
        clickCounter = timed.time() >= EXIT_TIMEOUT;
        return timed.time() < EXIT_TIMEOUT;
    }

    private void popControllerOnDoubleBack(Timed<Boolean> timed) throws Exception {
        // Pops only this controller from the router.
        getRouter().popController(this);
    }

    @Override
    public void processBillersForRegionResponse(GetBillersForRegionResponse billersForRegionResponse) {
        dismissProgressDialog();
        if (billersForRegionResponse.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
            billerLayout.setFocusable(true);
            clearAuthenticators();
            try {
                billerDetailsList = billersForRegionResponse.getBillerDetailsList();
                populateInfoText(billersForRegionResponse.getInfoText());
                //Suggested biller case
                if (billerDetailsResponse != null) {
                    onSelectedBiller(billerDetailsResponse.getBillerDetails());
                    populateInfoText(billerDetailsResponse.getInfoText());
                }
            } catch (Exception e) {
                Logger.log(TAG, e);
                billerDetailsList = new ArrayList<>();
            }
        } else {
            showSomethingWentWrong();
        }
    }

    @Override
    public void handleBillerForRegionResponseError(Throwable error) {
        showToast(CommonUtil.getErrorMessageForUser(error));
        dismissProgressDialog();
    }

    /**
     * Removes each tracked view from the container and empties the list, so authenticator indexes
     * start again at zero.
     */
    private void clearAuthenticators() {
        for (View view : authenticatorViews) {
            llAuthenticatorFields.removeView(view);
        }
        authenticatorViews.clear();
    }

    private void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    public void setToolbarTitle(String title) {
        for (Controller parentController = getParentController(); parentController != null;
             parentController = parentController.getParentController()) {
        }

        getActionBar().setTitle(title);
    }

    /**
     * An empty string hides the info view, so a later empty text also clears earlier text.
     */
    private void populateInfoText(String infoText) {
        NuTextView textView = infoTextView.findViewById(R.id.txtSoftAlert);
        textView.setText(infoText);
        if (!infoText.isEmpty()) {
            infoTextView.setVisibility(View.VISIBLE);
        } else {
            infoTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void handleCartIdSuccessResponse(CartIdResponse cartIdResponse) {
        dismissProgressDialog();
        // Opens cart review for the cart id from a recent-biller request.
        BillPaymentCartReviewActivity.start(getActivity(), cartIdResponse.getCartId());
    }

    @Override
    public void showErrorMsgCreateCart(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }

    @Override
    public void handleCartIDError(Throwable error) {
        dismissProgressDialog();
        showToast(CommonUtil.getErrorMessageForUser(error));
    }

    @Override
    public void handleCartIdFailureResponse(CartIdResponse cartIdResponse) {
        dismissProgressDialog();
        showSomethingWentWrong();
    }

    @Override
    public void handleCartIdForPrepaidSuccessResponse(CartCreationResponse cartCreationResponse) {
        dismissProgressDialog();
        // An empty cart id counts as a failure: the response is logged and a generic error toast
        // is shown.
        if (!cartCreationResponse.getCartId().isEmpty()) {
            BillPaymentCartReviewActivity.start(getActivity(), cartCreationResponse.getCartId());
        } else {
            Logger.log(cartCreationResponse);
            showErrorMsgCreateCart(getString(R.string.nu_err_msg_generic));
        }
    }

    @Override
    public void handleCartIdForPrepaidFailureResponse(CartCreationResponse cartCreationResponse) {
        dismissProgressDialog();
        showSomethingWentWrong();
    }

    private void showSomethingWentWrong() {
        showToast(NucleiApplication.getInstanceContext().getString(R.string.nu_something_went_wrong));
    }

    /*Updates Recent Billers list adapter */
    @Override
    public void onDeleteOrMarkAsPaidDialogCallBack(int position, RecentBillerAdapter recentBillerAdapter, boolean delete, boolean markAsPaid) {
        // Either flag set sends the delete or mark-paid request to the presenter, answered in
        // updateRecentBillerAdapter or handleRemoveOrMarkAsPaidResponseError; with both false, a
        // confirmation dialog is opened instead.
        if (delete || (!delete && markAsPaid)) {
            showProgressDialog();
            //Delete the bill from recent biller list or mark bill as paid
            billerSelectionPresenter.deleteOrMarkAsPaidRecentBiller(recentBillerAdapter.getItem(position), delete, markAsPaid, position, recentBillerAdapter);
        } else {
            updateRecentBillersStatus(position, recentBillerAdapter, delete, markAsPaid);
        }
    }

    private void openConfirmMarkPaidDialog(int position, RecentBillerAdapter recentBillerAdapter) {
        // Label is "subCategory-accountId", or just the account id when the subcategory name is
        // empty; for subcategory "Postpaid" and account "123" it is "Postpaid-123".
        String subCatName = recentBillerAdapter.getItem(position).getSubCategoryName().isEmpty() ?
                recentBillerAdapter.getItem(position).getAccountId()
                :
                recentBillerAdapter.getItem(position).getSubCategoryName()
                        + "-"
                        + recentBillerAdapter.getItem(position).getAccountId();
        Controller controller = ConfirmMarkAsPaidDialogController.newInstance(this, NucleiApplication.getInstanceContext().getString(R.string.nu_confirm_mark_as_paid_title),
                NucleiApplication.getInstanceContext().getString(R.string.nu_confirm_mark_as_paid_msg_pre) + " " + subCatName + " " + NucleiApplication.getInstanceContext().getString(R.string.nu_confirm_mark_as_paid_msg_post),
                position, recentBillerAdapter);
        // If a target controller is set, the router is popped to its root before the dialog is
        // pushed.
        if (getTargetController() != null)
            getRouter().popToRoot();
        showPopupDialogController(getRouter(), controller);
    }

    /*  handles visibility and adapter updation on various scenarios (Delete and Mark as Paid) */
    private void updateRecentBillersStatus(int position, RecentBillerAdapter recentBillerAdapter, boolean delete, boolean markAsPaid) {
        // Both flags false opens the mark-paid confirmation and keeps the item; any other case
        // removes it from the adapter.
        if (!delete && !markAsPaid) {
            openConfirmMarkPaidDialog(position, recentBillerAdapter);
        } else {
            recentBillerAdapter.removeFromList(position);
        }
        recentBillerAdapter.notifyDataSetChanged();
        // The recent header is hidden once the adapter has no items left.
        if (recentBillerAdapter.getCount() == 0) {
            tvRecentHeader.setVisibility(View.GONE);
        }
    }

    public void showPopupDialogController(Router router, Controller controller) {
        RouterTransaction routerTransaction = RouterTransaction.with(controller);
        // FadeChangeHandler(false) does not remove the screen below on push, so it stays visible
        // behind the dialog.
        routerTransaction.popChangeHandler(new FadeChangeHandler(false));
        routerTransaction.pushChangeHandler(new FadeChangeHandler(false));
        router.pushController(routerTransaction);
    }

    /**
     * Uses the router's default change handlers.
     */
    private void showController(Router router, Controller controller) {
        RouterTransaction routerTransaction = RouterTransaction.with(controller);
        router.pushController(routerTransaction);
    }

    @Override
    public void handleRemoveOrMarkAsPaidResponseError(Throwable throwable) {
        dismissProgressDialog();
        showToast(CommonUtil.getErrorMessageForUser(throwable));
    }

    @Override
    public void updateRecentBillerAdapter(RemoveOrMarkPaidResponse removeOrMarkPaidResponse,
                                          int position, RecentBillerAdapter recentBillerAdapter, boolean delete, boolean markAsPaid) {
        dismissProgressDialog();
        // The adapter changes only on a SUCCESS response code; any other code shows a generic
        // error toast.
        if (removeOrMarkPaidResponse.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
            updateRecentBillersStatus(position, recentBillerAdapter, delete, markAsPaid);
        } else {
            showSomethingWentWrong();
        }
    }

    @Override
    public ActionBar getActionBar() {
        // Returns null when the router has no host activity; the host is expected to implement
        // ActionBarProvider.
        ActionBarProvider activity = (ActionBarProvider) getRouter().getActivity();
        return activity != null ? activity.getSupportActionBar() : null;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Re-arms the back rule after resume; the guard prevents a duplicate subscription.
        registerBackButtonClick();
    }

    @Override
    public void showFullScreenError(ErrorResponse errorResponse) {
        dismissProgressDialog();
        Controller controller = InScreenErrorController.newInstance(errorResponse);
        // Shows the error as a pushed full-screen controller instead of a toast.
        pushController(getRouter(), controller);
    }
}
