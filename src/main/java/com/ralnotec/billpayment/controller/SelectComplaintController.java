/*
 * Shows the complaint options for one order, lets the user pick one and type a description, and
 * submits both through the presenter. The order id travels in the arguments bundle from
 * newInstance to extractData, and reaches the presenter when a fresh view state starts loading.
 * The loaded response comes back through setContent, which fills the list, preselects the first
 * option and shows the logo. The adapter reports taps through onSelectComplaint, which keeps the
 * chosen position for the submit call, and a successful submit replaces this screen with the
 * complaint detail screen.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.gonuclei.billpayments.v1.messages.ComplaintOption;
import com.gonuclei.billpayments.v1.messages.GetComplaintResponse;
import com.gonuclei.billpayments.v1.messages.SubmitComplaintResponse;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.adapter.SelectComplaintAdapter;
import com.ralnotec.billpayment.interfaces.SelectComplaintDetailCallBack;
import com.ralnotec.billpayment.presenter.SelectComplaintPresenter;
import com.ralnotec.billpayment.view.SelectComplaintView;
import com.ralnotec.billpayment.viewstate.SelectComplaintViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class SelectComplaintController extends
                                      BaseMvpLceController<SelectComplaintView, SelectComplaintViewState, SelectComplaintPresenter> implements
                                                                                                                                    SelectComplaintDetailCallBack,
                                                                                                                                    SelectComplaintView {

    /**
     * Bundle key written by newInstance and read by extractData; both must use it for the order id
     * to arrive.
     */
    private static final String ARG_ORDER_ID = "arg_order_id";

    private RecyclerView    recyclerView;
    private EditText       descriptionEditText;
    private Button          submitButton;
    private String          orderId;
    private FrameLayout     progressBarHolder;
    private NuTextView      txtError;
    private NuTextView      txtHeaderText;
    /**
     * Position of the chosen option: setContent sets it to 0, each adapter tap changes it, and it
     * is sent with the description on submit.
     */
    private int             lastCheckedPosition;
    private ImageView       imgBbpsLogo;

    public SelectComplaintController(final Bundle args) {
        super(args);
    }

    /**
     * Only clears the error state when text appears; emptying the field again does not bring the
     * error back, since that happens only through showError.
     */
    private void onDescriptionTextChanged(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
        if (textViewTextChangeEvent.text().length() > 0) {
            removeError();
        }
    }

    private void onSubmitClicked(final Object o) throws Exception {
        // The description is trimmed first, so input made only of spaces reaches the presenter as
        // an empty string.
        getPresenter().submitComplaintRequest(descriptionEditText.getText().toString().trim(), lastCheckedPosition);
    }

    private void descriptionTextWatcherListener() {
        // The subscription is added to compositeDisposable so it is disposed together with the
        // controller's other subscriptions.
        compositeDisposable.add(RxViewUtil.textChange(descriptionEditText)
                                                    .subscribe(textViewTextChangeEvent -> onDescriptionTextChanged(textViewTextChangeEvent)));
    }

    private void extractData() {
        orderId = getArgs().getString(ARG_ORDER_ID);
    }

    private void initView(final View view) {

        recyclerView = view.findViewById(R.id.recyclerView);
        descriptionEditText = view.findViewById(R.id.descriptionEditText);
        submitButton = view.findViewById(R.id.submit_btn);
        txtError = view.findViewById(R.id.txtErrorView);
        progressBarHolder = view.findViewById(R.id.progressBarHolder);
        txtHeaderText = view.findViewById(R.id.tv_select_complaint_header);
        imgBbpsLogo = view.findViewById(R.id.imgBbpsLogo);
        ViewUtils.setText(txtHeaderText, getString(R.string.nu_select_complaint_header));
    }

    public static SelectComplaintController newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ORDER_ID, orderId);
        return new SelectComplaintController(bundle);
    }

    private void onClickSubmitBtn() {
        compositeDisposable.add(RxViewUtil.click(submitButton).subscribe(o -> onSubmitClicked(o)));
        // Swallow clicks so the views behind the progress overlay stay inactive
        progressBarHolder.setOnClickListener(view -> {

        });
    }

    private void showBbpsLogo(String bbpsLogoUrl){
        // A null or empty URL hides the image with GONE, so it takes no space; otherwise the image
        // is made visible and Glide loads the URL into it.
        if(BasicUtils.isNullOrEmpty(bbpsLogoUrl)) {
            ViewUtils.setGone(imgBbpsLogo);
        } else {
            ViewUtils.setVisible(imgBbpsLogo);
            Glide.with(getActivity())
                    .load(bbpsLogoUrl)
                    .into(imgBbpsLogo);
        }
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new SelectComplaintViewState();
    }

    @Override
    public ActionBar getActionBar() {
        // The hosting activity is cast to ActionBarProvider; when there is no activity the result
        // is null.
        ActionBarProvider actionBarProvider = (ActionBarProvider) getRouter().getActivity();
        if (actionBarProvider != null) {
            return actionBarProvider.getSupportActionBar();
        }
        return null;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_select_complaint;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void hideProgressFullPage() {
        progressBarHolder.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull View view) {
        // The title is set before the base attach logic runs.
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_select_complaint_title));
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // The views are looked up before the listener setup, because onClickSubmitBtn and
        // descriptionTextWatcherListener use submitButton, progressBarHolder and
        // descriptionEditText.
        extractData();
        initView(view);
        onClickSubmitBtn();
        descriptionTextWatcherListener();
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only for a new view state; the order id must reach the presenter before loadData
        // asks for the complaint options.
        getPresenter().setOrderId(orderId);
        getPresenter().loadData();
    }

    @Override
    public void onSelectComplaint(ComplaintOption complaintOption, int lastCheckedPosition) {
        // Called by the adapter on each tap and once by setContent; the position stays here for
        // submit, and the option itself goes to the presenter.
        this.lastCheckedPosition = lastCheckedPosition;
        getPresenter().setComplaintOption(complaintOption);
    }

    @Override
    public void onViewStateInstanceRestored(boolean b) {

    }

    @Override
    public void openComplaintOrder(SubmitComplaintResponse response) {
        // The form is popped before the detail screen is pushed, so Back from the detail screen
        // does not lead back to the submitted form.
        getRouter().popCurrentController();
        showToast(NucleiApplication.getInstanceContext().getString(R.string.nu_complaint_submit_success_msg));
        getRouter().pushController(RouterTransaction.with(ComplaintOrderDetailController.newInstance(response.getComplaintDetails(), true)));
    }

    public void removeError(){
        // INVISIBLE keeps the error text's space, so the layout does not shift when the error
        // toggles on and off.
        txtError.setVisibility(View.INVISIBLE);
        descriptionEditText.setBackgroundResource(R.drawable.edit_text_rounded);
    }

    @Override
    public void setContent(Object data) {
        // Bridges the untyped base-class call to the typed overload below; an object of any other
        // type makes the cast throw ClassCastException.
        setContent((GetComplaintResponse) data);
    }

    public void setToolbarTitle(String title) {
        Controller parent = getParentController();
        while (parent != null) {
            parent = parent.getParentController();
        }
        getActionBar().setTitle(title);
    }

    @Override
    public void showError() {
        txtError.setVisibility(View.VISIBLE);
        // The error drawable on the field pairs with the visible error text; removeError reverts
        // both.
        descriptionEditText.setBackgroundResource(R.drawable.edit_text_rounded_error_view);
    }

    @Override
    public void showProgressFullPage() {
        progressBarHolder.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public SelectComplaintPresenter createPresenter() {
        return new SelectComplaintPresenter();
    }

    @NonNull
    @Override
    public SelectComplaintPresenter getPresenter() {
        return super.getPresenter();
    }

    @Override
    public SelectComplaintViewState getViewState() {
        return super.getViewState();
    }

    public void setContent(GetComplaintResponse data) {
        super.setContent(data);
        // The response is kept in the view state, and the same option list is given to both the
        // presenter and the adapter, so positions match between them.
        getViewState().setComplaintListResponse(data);
        getPresenter().setComplaintOptionList(data.getComplaintOptionList());
        SelectComplaintAdapter adapter = new SelectComplaintAdapter(data.getComplaintOptionList(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Preselects index 0, so a submit before any tap still sends an option and position 0;
        // this expects the response to hold at least one option.
        onSelectComplaint(data.getComplaintOptionList().get(0), 0);
        showBbpsLogo(data.getBbpsLogo());
    }
}
