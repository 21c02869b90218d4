/*
 * Runs the bill-payment landing screen as a Conductor controller. Its presenter loads a category
 * response, which setContent stores back in the presenter and renders through the landing adapter.
 * Picking a category or a suggested biller pushes either the registration screen or biller
 * selection, chosen by the stored response's registration flag. Tapping a recent-biller card opens
 * order details or requests a cart id, and delete or mark-as-paid requests go through the
 * presenter before a reload. Server requests show the shared progress dialog, and the result
 * handlers here dismiss it. Setup must follow the order in onControllerViewInitialized, because
 * the listeners need the views and the dialog needs the activity.
 */
package com.ralnotec.billpayment.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.gonuclei.billpayments.v1.messages.BillPaymentCategoryResponse;
import com.gonuclei.billpayments.v1.messages.BillerDetailsResponse;
import com.gonuclei.billpayments.v1.messages.CartIdRequest;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.CategoryDetails;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidResponse;
import com.gonuclei.billpayments.v1.messages.SubCategoryData;
import com.gonuclei.billpayments.v1.messages.SuggestedBillers;
import com.gonuclei.billpayments.v1.messages.UserRegistrationResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.activity.BillPaymentCartReviewActivity;
import com.ralnotec.billpayment.adapter.BpLandingAdapter;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;
import com.ralnotec.billpayment.interfaces.BillerDetailsCallBack;
import com.ralnotec.billpayment.interfaces.DeleteOrMarkAsPaidDialogCallBack;
import com.ralnotec.billpayment.interfaces.RecentBillerCallBack;
import com.ralnotec.billpayment.interfaces.SuggestedBillerCallBack;
import com.ralnotec.billpayment.model.RecentBillerItem;
import com.ralnotec.billpayment.model.RecentBillersList;
import com.ralnotec.billpayment.presenter.BpLandingPresenter;
import com.ralnotec.billpayment.view.BpLandingView;
import com.ralnotec.billpayment.viewstate.BpLandingViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;
import com.ralnotec.sdk.base.views.NoContentView;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.dfp.views.DfpPosterView;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.CustomLinearLayoutManager;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Acts as both the MVP view for BpLandingPresenter and the receiver of adapter and dialog
 * callbacks, so presenter results and list interactions all arrive in this one controller.
 */
public class BpLandingController extends BaseMvpLceController<BillPaymentCategoryResponse, BpLandingView, BpLandingPresenter> implements
        BillerDetailsCallBack, DeleteOrMarkAsPaidDialogCallBack, RecentBillerCallBack, SuggestedBillerCallBack, BpLandingView {
    /**
     * Argument keys shared by newInstance, extractData, createPresenter and
     * onNewViewStateInstance; a mismatched key would silently read a default (0.0, null or false).
     */
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_SUB_CATEGORY_ID = "key_sub_category_id";
    private static final String KEY_SUB_CATEGORY_NAME = "key_sub_category_name";
    private static final String KEY_EXTERNAL_ROUTE = "key_external_route";
    private static final String TAG = "BpLandingController";
    private NoContentView noContentView;
    private View errorView;
    private LinearLayout linearLayout;
    private BpLandingAdapter landingAdapter;
    private Button findBillerButton;
    private RecyclerView recyclerView;
    private Button btnRetry;
    private ImageView imgError;
    private NuTextView txtErrorMsg;
    /**
     * One dialog reused for every pending request; it stays null until initComponent runs, which
     * is why showing and dismissing check for null.
     */
    private ProgressDialog progressDialog;

    private DfpPosterView billPaymentBanner;
    private String subCategoryId;
    private String subCategoryName;

    /**
     * Carries coupon menu taps into the throttled stream built in setClickListeners rather than
     * opening the coupons list directly.
     */
    private PublishSubject<Integer> couponMenuItemSubscriber = PublishSubject.create();
    /**
     * Stays true until the first onDetach, so onAttach skips a reload on the first attach, when
     * onNewViewStateInstance performs the initial load.
     */
    private boolean isFirst = true;

    public BpLandingController() {
    }

    /**
     * Only this constructor enables the options menu, and newInstance always goes through it.
     */
    public BpLandingController(Bundle bundle) {
        super(bundle);
        setHasOptionsMenu(true);
    }

    /**
     * Latitude and longitude go to the presenter, while the sub-category id and name are used only
     * on the external-route path, where the id must parse as an int.
     */
    public static BpLandingController newInstance(double latitude, double longitude, boolean isExternalRoute,
            String subCategoryId, String subCategoryName) {
        Bundle bundle = new Bundle();
        bundle.putDouble(KEY_LATITUDE, latitude);
        bundle.putDouble(KEY_LONGITUDE, longitude);
        bundle.putString(KEY_SUB_CATEGORY_ID, subCategoryId);
        bundle.putString(KEY_SUB_CATEGORY_NAME, subCategoryName);
        bundle.putBoolean(KEY_EXTERNAL_ROUTE, isExternalRoute);
        return new BpLandingController(bundle);
    }

    private void handleFindBillerClick(Object o) throws Exception {
        onFindBillerButtonClick();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * getString returns null for an absent key, and userRegistrationFormResponse needs the id to
     * be a numeric string.
     */
    private void extractData() {
        subCategoryId = getArgs().getString(KEY_SUB_CATEGORY_ID);
        subCategoryName = getArgs().getString(KEY_SUB_CATEGORY_NAME);
    }

    private void onRetryButtonClick(Object o) throws Exception {
        getPresenter().retry();
    }

    /**
     * Reads the full category list from the landing adapter's sub-category section; the
     * find-biller button, the More entry and the suggested-biller lookups all depend on it.
     */
    private SubCategoryData getCompleteSubCategoryData() {
        return landingAdapter.getSubCategoryViewHolder().getSubCategoriesAdapter().getCompleteData();
    }

    private AppCompatActivity getParentActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * Linear scan returning the first category whose id matches, or null when none does; for
     * example, id 7 with no matching entry yields null, and the caller then shows a toast.
     */
    private CategoryDetails getSuggestedBillerCategory(int categoryId) {
        for (CategoryDetails categoryDetails : getCompleteSubCategoryData().getCategoryDetailsList()) {
            if (categoryDetails.getCategoryId() == categoryId) {
                return categoryDetails;
            }
        }
        return null;
    }

    private void onCouponsMenuThrottled(Integer integer) throws Exception {
        openCouponsListController();
    }

    /**
     * Finishes the hosting activity instead of popping this controller, and returns true so the
     * router does nothing further; the banner's resources are released either way, even if the
     * activity was already finishing.
     */
    @Override
    public boolean handleBack() {
        if (!getActivity().isFinishing()) {
            getActivity().finish();
        }
        billPaymentBanner.clearResource();
        return true;
    }

    /**
     * Needs the activity, so it runs from onControllerViewInitialized; setCancelable(false) keeps
     * the user from dismissing the dialog while a request is pending.
     */
    private void initComponent() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
    }

    /**
     * Builds the landing adapter with the router and the shared disposable container; the retry
     * button, error image and message are looked up inside errorView, so the layout must nest them
     * there.
     */
    private void initView(View view) {
        billPaymentBanner = view.findViewById(R.id.billpayment_dfpPoster);
        linearLayout = (LinearLayout) view.findViewById(R.id.contentView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerContentView);
        findBillerButton = (Button) view.findViewById(R.id.btn_findBiller);
        errorView = view.findViewById(R.id.errorView);
        btnRetry = errorView.findViewById(R.id.btn_try_again);
        imgError = errorView.findViewById(R.id.iv_error);
        txtErrorMsg = errorView.findViewById(R.id.tv_error_desc);
        landingAdapter = new BpLandingAdapter(getRouter(), compositeDisposable);
        recyclerView.setNestedScrollingEnabled(true);

        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(landingAdapter);
        noContentView = (NoContentView) view.findViewById(R.id.noContentView);
        noContentView.setNoContentType(R.drawable.nu_drawable_no_search_result_found,
                NucleiApplication.getString(R.string.nu_no_content_for_bp_landing), "");
    }

    private void onFindBillerButtonClick() {
        showController(getRouter(), SubCategoryController.newInstance(getCompleteSubCategoryData()));
    }

    /**
     * Builds the prompt label from the recent bill: with sub-category "Electricity" and account
     * "12345" the label is "Electricity-12345", and with an empty sub-category it is just "12345".
     */
    private void openConfirmMarkPaidDialog(int position, RecentBillerAdapter adapter) {
        String recentBillDisplayName;
        if (adapter.getItem(position).getSubCategoryName().isEmpty()) {
            recentBillDisplayName = adapter.getItem(position).getAccountId();
        } else {
            recentBillDisplayName = adapter.getItem(position).getSubCategoryName() + "-"
                    + adapter.getItem(position).getAccountId();
        }
        // The message is the pre text, a space, the label, a space and the post text; the
        // controller tagged landing_controller, the position and the adapter are handed to the
        // dialog.
        Controller popupDialogController = ConfirmMarkAsPaidDialogController.newInstance(getRouter().getControllerWithTag("landing_controller"),
                NucleiApplication.getInstanceContext().getString(R.string.nu_confirm_mark_as_paid_title),
                NucleiApplication.getInstanceContext().getString(R.string.nu_confirm_mark_as_paid_msg_pre) + " "
                        + recentBillDisplayName + " " + NucleiApplication.getInstanceContext()
                        .getString(R.string.nu_confirm_mark_as_paid_msg_post),
                position, adapter);
        if (getTargetController() != null) {
            getRouter().popToRoot();
        }
        showPopupDialogController(getRouter(), popupDialogController);
    }

    /**
     * Keeps the banner's pause and resume in step with the hosting activity.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        super.onActivityPaused(activity);
        billPaymentBanner.onPause();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        billPaymentBanner.onResume();
    }


    /**
     * Reloads through the presenter on every attach after the first detach, such as when returning
     * from a pushed screen, then sets the bill-payment title.
     */
    @Override
    public void onAttach(@NonNull View view) {
        if (!isFirst) {
            getPresenter().reloadData();
        }
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_title_bill_payment));
        super.onAttach(view);
    }

    /**
     * Order matters: arguments are read first, views must exist before setClickListeners
     * subscribes to them, and the dialog is created before any request can ask to show it.
     */
    @Override
    public void onControllerViewInitialized(View view) {
        extractData();
        initView(view);
        initComponent();
        setClickListeners();
    }

    /**
     * Shows the coupons list as a dialog fragment on the activity's support fragment manager; the
     * header is the coupons header string formatted with the bill-payment label.
     */
    private void openCouponsListController() {
        CouponsDialogFragment couponsDialogFragment = CouponsDialogFragment.newInstanceForList(
                2,
                String.format(getString(R.string.nu_coupons_header), getString(R.string.nu_bill_payment_label)));
        couponsDialogFragment.show(getParentActivity().getSupportFragmentManager(), CouponsDialogFragment.class.getSimpleName());
    }

    /**
     * Hides the coupons item unless the SDK reports coupons as enabled.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.bp_main_menu, menu);
        MenuItem couponsMenuItem = menu.findItem(R.id.menuBPCoupons);
        couponsMenuItem.setVisible(SDKManager.getInstance().getIsCouponsEnabled());

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDeleteOrMarkAsPaidDialogCallBack(int position, RecentBillerAdapter adapter, boolean isDelete, boolean isMarkAsPaid) {
        // Delete or mark-as-paid goes to the server; otherwise the list is updated locally
        if (!isDelete && (isDelete || !isMarkAsPaid)) {
            // Reached only when both flags are false, since the condition reduces to !isDelete &&
            // !isMarkAsPaid; updateRecentBillersStatus then opens the confirm dialog rather than
            // changing the list.
            updateRecentBillersStatus(position, adapter, isDelete, isMarkAsPaid);
        } else {
            showProgressDialog(NucleiApplication.getInstanceContext().getString(R.string.nu_processing_request));
            // With either flag set the request goes to the server behind the progress dialog;
            // updateRecentBillerAdapter and handleRemoveOrMarkAsPaidResponseError are the handlers
            // here that dismiss it after such a request.
            getPresenter().deleteOrMarkAsPaidRecentBiller(adapter.getItem(position), isDelete, isMarkAsPaid, position, adapter);
        }
    }

    /**
     * Records that the view has been detached once, which turns on reloading in onAttach.
     */
    @Override
    public void onDetach(@NonNull View view) {
        isFirst = false;
        super.onDetach(view);
    }

    /**
     * After base error handling, shows the generic image and message when a connection exists;
     * with no connection it routes to onNetworkError with a locally created Throwable, so offline
     * failures end in the no-internet layout.
     */
    @Override
    public void onError(Throwable e) {
        Logger.logException(e);
        super.onError(e);
        if (AndroidUtilities.hasNetworkConnectivity()) {
            imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
            txtErrorMsg.setText(R.string.nu_err_msg_generic);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
    }

    /**
     * Shows errorView and hides the inherited contentView, switching the screen to the no-internet
     * state.
     */
    @Override
    public void onNetworkError(Throwable e) {
        Logger.logException(e);
        super.onNetworkError(e);
        errorView.setVisibility(View.VISIBLE);
        imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
        txtErrorMsg.setText(R.string.nu_no_internet_connection_msg);
        contentView.setVisibility(View.GONE);
    }

    /**
     * Runs when no saved view state exists: a normal launch loads the landing data, while an
     * external route (argument true) fetches user registration info instead.
     */
    @Override
    public void onNewViewStateInstance() {
        if (!getArgs().getBoolean(KEY_EXTERNAL_ROUTE, false)) {
            getPresenter().loadData();
        } else {
            getPresenter().fetchUserRegisterInfo();
        }
    }

    /**
     * Each handled item returns true to consume the click, and unknown ids fall through to the
     * base class; coupon taps are only pushed into couponMenuItemSubscriber, so rapid taps open
     * the list once.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menuNotification) {
            showToast("To be implemented: go to Notifications");
            return true;
        } else if (item.getItemId() == R.id.menuBPHome) {
            getActivity().finish();
            return true;
        } else if (item.getItemId() == R.id.menuBPCoupons) {
            couponMenuItemSubscriber.onNext(item.getItemId());
            return true;
        } else if (item.getItemId() == R.id.menuBPOrderHistory) {
            TransactionHistoryActivity.start(getActivity(),
                    2,
                    "bill_payment",
                    true);
            return true;
        } else if (item.getItemId() == R.id.menuBPRaiseDispute) {
            // Raise-dispute pushes the complaints pager without the fade handlers that
            // showController adds.
            getRouter().pushController(RouterTransaction.with(ComplaintsPagerController.newInstance()));
            return true;
        } else if (item.getItemId() == R.id.menuHelp) {
            DeepLinkHandler.openDeeplink("gonuclei://gonuclei/common/help/category?category_id=2");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A card with an order id opens that order's details; otherwise a cart is requested from the
     * item's category, biller, bill, partial-payment flag and amount, with the progress dialog
     * shown until a cart-id handler dismisses it.
     */
    @Override
    public void onRecentBillerCardClick(RecentBillerItem item) {
        if (!item.getOrderId().isEmpty()) {
            OrderDetailsActivity.start(getActivity(), 2, item.getOrderId(),
                    5001);
        } else {
            CartIdRequest billerRequest = CartIdRequest.newBuilder()
                    .setCategoryId(item.getCategoryId())
                    .setBillerId(item.getBillerId())
                    .setBillId(item.getBillId())
                    .setIsPartialPayment(item.isPartialPayment())
                    .setBillAmount(item.getBillAmount())
                    .build();
            showProgressDialog(NucleiApplication.getInstanceContext().getString(R.string.nu_processing_request));
            getPresenter().getCartId(billerRequest);
        }
    }

    /**
     * Both reload outcomes clear the progress dialog; failure shows a toast, and success rebuilds
     * the list from the presenter's adapter data.
     */
    @Override
    public void onReloadLandingResponseFailed() {
        dismissProgressDialog();
        NucleiApplication.getInstance().showToast(R.string.nu_something_went_wrong);
    }

    @Override
    public void onReloadLandingResponseSuccess() {
        dismissProgressDialog();
        populateDataInRecyclerView();
    }

    /**
     * Checks in order: a category labelled More (case-insensitive) opens the full sub-category
     * list, and a deep link is opened as given. Otherwise, when online, the stored response's
     * registration flag picks registration or biller selection, and when offline the no-internet
     * layout is shown.
     */
    @Override
    public void onSelectingCategory(CategoryDetails categoryDetails) {
        if (categoryDetails.getDisplayName().equalsIgnoreCase(
                NucleiApplication.getInstanceContext().getString(R.string.nu_label_more))) {
            showController(getRouter(), SubCategoryController.newInstance(getCompleteSubCategoryData()));
        } else if (!TextUtils.isEmpty(categoryDetails.getDeepLink())) {
            DeepLinkHandler.openDeeplink(categoryDetails.getDeepLink());
        } else if (NetworkConnectivityUtils.isNetworkAvailable(getApplicationContext())) {
            if (!getLandingResponse().getIsUserRegisteredMap()) {
                if (!getRouter().hasRootController()) {
                    getRouter().popToRoot();
                }
                showController(getRouter(),
                        BillerRegistrationPageController.newInstance(getRouter().getControllerWithTag("landing_controller"),
                                getLandingResponse().getUserRegistrationForm(), categoryDetails));
            } else {
                showController(getRouter(), BillerSelectionController.newInstance(categoryDetails, false));
            }
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
    }

    /**
     * The category is looked up by the suggested biller's category id only to confirm it exists
     * before fetching details; paySuggestedBill looks it up again using the sub-category id from
     * the details response.
     */
    @Override
    public void onSuggestedBillerCardClick(SuggestedBillers billers) {
        CategoryDetails categoryDetails = getSuggestedBillerCategory(billers.getCategoryId());
        if (categoryDetails != null) {
            getPresenter().getSuggestedBillerDetails(billers);
        } else {
            showSomethingWentWrong();
        }
    }

    /**
     * A non-success response code shows a toast. On success, a registered user goes straight to
     * biller selection with the details, and others go to the registration page carrying the same
     * category and details.
     */
    @Override
    public void paySuggestedBill(BillerDetailsResponse billerDetailsResponse) {
        if (billerDetailsResponse.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
            if (getLandingResponse().getIsUserRegisteredMap()) {
                showController(getRouter(), BillerSelectionController
                        .newInstance(getSuggestedBillerCategory(billerDetailsResponse.getBillerDetails().getSubCategoryId()),
                                billerDetailsResponse));
            } else {
                showController(getRouter(), BillerRegistrationPageController.newInstance(getRouter().getControllerWithTag("landing_controller"),
                                getLandingResponse().getUserRegistrationForm(), getSuggestedBillerCategory(billerDetailsResponse.getBillerDetails().getSubCategoryId()),
                        billerDetailsResponse));
            }
        } else {
            showSomethingWentWrong();
        }

    }

    /**
     * Casts generic content to the typed overload; any other type throws ClassCastException.
     */
    @Override
    public void setContent(Object data) {
        setContent((BillPaymentCategoryResponse) data);
    }

    /**
     * Stores the response in the presenter before populateDataInRecyclerView asks it for adapter
     * data, and getLandingResponse later returns this same response for the registration checks.
     */
    @Override
    public void setContent(BillPaymentCategoryResponse data) {
        super.setContent(data);
        dismissProgressDialog();
        getPresenter().setLandingResponse(data);
        populateDataInRecyclerView();
    }

    private void populateDataInRecyclerView() {
        landingAdapter.updateData(getPresenter().getAdapterData());
    }

    /**
     * Every subscription goes into compositeDisposable, so each one shares that container's
     * lifetime.
     */
    private void setClickListeners() {
        compositeDisposable.add(RxViewUtil.click(findBillerButton).subscribe(o -> handleFindBillerClick(o)));
        compositeDisposable.add(RxViewUtil.click(btnRetry).subscribe(o -> onRetryButtonClick(o)));
        // throttleFirst passes the first tap and drops the rest for one second: taps at 0 ms, 400
        // ms and 1200 ms open the list at 0 ms and 1200 ms.
        compositeDisposable.add(couponMenuItemSubscriber.throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(integer -> onCouponsMenuThrottled(integer), e -> Logger.logException(TAG, e.toString())));
    }

    /**
     * Pushes with fade transitions both ways; every router push in this class uses it except the
     * popup dialog, dispute and error screens.
     */
    private void showController(Router router, Controller nextController) {
        RouterTransaction routerTransaction = RouterTransaction.with(nextController);
        routerTransaction.pushChangeHandler(new FadeChangeHandler());
        routerTransaction.popChangeHandler(new FadeChangeHandler());
        router.pushController(routerTransaction);
    }

    /**
     * Reuses the single dialog and replaces its message; it does nothing before initComponent.
     */
    private void showProgressDialog(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    private void showSomethingWentWrong() {
        showToast(NucleiApplication.getInstanceContext().getString(R.string.nu_something_went_wrong));
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new BpLandingViewState();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }

    @NonNull
    @Override
    public BpLandingPresenter createPresenter() {
        // Coordinates come from the arguments, and getDouble gives 0.0 when a key is missing.
        return new BpLandingPresenter(getArgs().getDouble(KEY_LATITUDE), getArgs().getDouble(KEY_LONGITUDE));
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.controller_landing_bill_payment;
    }

    /**
     * Sets the title on the action bar supplied by the hosting activity.
     */
    public void setToolbarTitle(String title) {
        // Walks up to the topmost parent controller
        Controller parentController = getParentController();
        while (parentController != null) {
            parentController = parentController.getParentController();
        }
        getActionBar().setTitle(title);
    }

    /**
     * Casts the router's activity to ActionBarProvider, so the host activity must implement it;
     * returns null only when the router has no activity.
     */
    @Override
    public ActionBar getActionBar() {
        ActionBarProvider actionBarProvider = (ActionBarProvider) getRouter().getActivity();
        if (actionBarProvider != null) {
            return actionBarProvider.getSupportActionBar();
        }
        return null;
    }

    /**
     * FadeChangeHandler(false) leaves the previous view in place on push, so the landing screen
     * stays visible behind the dialog.
     */
    public void showPopupDialogController(Router router, Controller controller) {
        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.popChangeHandler(new FadeChangeHandler(false));
        transaction.pushChangeHandler(new FadeChangeHandler(false));
        router.pushController(transaction);
    }

    /**
     * Dismisses the dialog, then applies the delete or mark-paid locally only on a SUCCESS
     * response code; any other code shows a toast and leaves the list untouched.
     */
    @Override
    public void updateRecentBillerAdapter(RemoveOrMarkPaidResponse removeOrMarkPaidResponse, int adapterPosition, RecentBillerAdapter adapter, boolean isDelete, boolean isMarkPaid) {
        dismissProgressDialog();
        if (removeOrMarkPaidResponse.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
            updateRecentBillersStatus(adapterPosition, adapter, isDelete, isMarkPaid);
        } else {
            showSomethingWentWrong();
        }
    }

    /**
     * Builds the category from the sub-category name and id in the arguments; Integer.parseInt
     * turns "12" into 12 but throws on null or non-numeric text. Registered users go to biller
     * selection, and others go to the registration form from this response.
     */
    @Override
    public void userRegistrationFormResponse(UserRegistrationResponse registrationResponse) {
        if (registrationResponse.getIsUserRegisteredMap()) {
            showController(getRouter(),
                    BillerSelectionController
                            .newInstance(CategoryDetails.newBuilder()
                                            .setDisplayName(subCategoryName)
                                            .setCategoryId(Integer.parseInt(subCategoryId))
                                            .build(),
                                    true));
        } else {
            showController(getRouter(), BillerRegistrationPageController.newInstance(getRouter().getControllerWithTag("landing_controller"),
                    registrationResponse.getUserRegistrationForm(), CategoryDetails.newBuilder()
                            .setDisplayName(subCategoryName)
                            .setCategoryId(Integer.parseInt(subCategoryId))
                            .build()));
        }
    }

    /**
     * With either flag set, the row is removed at the same index from the adapter and from
     * RecentBillersList, keeping both aligned, and then a reload starts behind the progress
     * dialog. With neither flag set, it only opens the confirm dialog. Both adapters are refreshed
     * in every case.
     */
    private void updateRecentBillersStatus(int adapterPosition, RecentBillerAdapter adapter, boolean isDelete, boolean isMarkPaid) {
        if (isDelete || isMarkPaid) {
            adapter.removeFromList(adapterPosition);
            RecentBillersList.removeRecentBiller(adapterPosition);
            showProgressDialog(NucleiApplication.getInstanceContext().getString(R.string.nu_processing_request));
            getPresenter().reloadData();
        } else {
            openConfirmMarkPaidDialog(adapterPosition, adapter);
        }
        adapter.notifyDataSetChanged();
        landingAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the response stored by setContent; callers read its registration flag and
     * registration form.
     */
    public BillPaymentCategoryResponse getLandingResponse() {
        return getPresenter().getLandingResponse();
    }

    /**
     * Each result handler dismisses the progress dialog first, so a failed request does not leave
     * it showing.
     */
    @Override
    public void handleCartIdFailureResponse(CartIdResponse cartIdResponse) {
        dismissProgressDialog();
        showSomethingWentWrong();
    }

    /**
     * An empty cart id is treated as failure and shows the generic error instead of opening the
     * cart review.
     */
    @Override
    public void handleCartIdSuccessResponse(CartIdResponse cartIdResponse) {
        dismissProgressDialog();
        if (!cartIdResponse.getCartId().isEmpty()) {
            BillPaymentCartReviewActivity.start(getActivity(), cartIdResponse.getCartId());
        } else {
            showToast(R.string.nu_err_msg_generic);
        }
    }

    /**
     * Errors are turned into a user-facing message by CommonUtil before being shown as a toast.
     */
    @Override
    public void handleCartIDError(Throwable tr) {
        dismissProgressDialog();
        showToast(CommonUtil.getErrorMessageForUser(tr));
    }

    @Override
    public void handleRemoveOrMarkAsPaidResponseError(Throwable tr) {
        dismissProgressDialog();
        showToast(CommonUtil.getErrorMessageForUser(tr));
    }

    @Override
    public void handleSuggestedBillerDetailsError(Throwable tr) {
        dismissProgressDialog();
        showToast(CommonUtil.getErrorMessageForUser(tr));
    }

    /**
     * Clears the dialog, then pushes a full-screen error built from the server's ErrorResponse.
     */
    @Override
    public void showFullScreenError(ErrorResponse errorResponse) {
        dismissProgressDialog();
        pushController(getRouter(), InScreenErrorController.newInstance(errorResponse));
    }
}
