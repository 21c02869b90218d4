/*
 * Builds a dynamic biller registration form and sends the filled-in values to the server. The form
 * items and category arrive as serialized protos in the args. onControllerViewInitialized creates
 * one row per item: a mobile-number row with contact-picker icons for NUMERIC items, and a text
 * row otherwise. The views list is kept index-aligned with the item list, so validation, the
 * contact result and keyboard "next" handling all find a row by its item index. On Proceed, each
 * row is checked against its item's regex and a new form is built from the entered data. The
 * presenter then saves it, and a success response pops to root and opens
 * BillerSelectionController.
 */
package com.ralnotec.billpayment.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.gonuclei.billpayments.v1.messages.BillerDetailsResponse;
import com.gonuclei.billpayments.v1.messages.CategoryDetails;
import com.gonuclei.billpayments.v1.messages.DataType;
import com.gonuclei.billpayments.v1.messages.SaveCustomerProfileResponse;
import com.gonuclei.billpayments.v1.messages.UserRegistrationForm;
import com.gonuclei.billpayments.v1.messages.UserRegistrationItem;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.base.MobileNumberViewLayout;
import com.ralnotec.billpayment.base.NucleiEditTextLayout;
import com.ralnotec.billpayment.model.ContactData;
import com.ralnotec.billpayment.presenter.BillerRegistrationPagePresenter;
import com.ralnotec.billpayment.utils.BPUtils;
import com.ralnotec.billpayment.utils.PhoneNumberDetect;
import com.ralnotec.billpayment.view.BpRegistrationView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BillerRegistrationPageController extends BaseController implements BpRegistrationView {
    /**
     * These three keys hold protobuf byte arrays in the args bundle; the biller details key is
     * present only when a non-null response was passed to newInstance.
     */
    private static final String KEY_CATEGORY_DETAILS = "categoryDetails";
    private static final String KEY_USER_REGISTRATION_FORM = "userRegistrationForm";
    private static final String KEY_SUGGESTED_BILLER_DETAILS_RESPONSE = "billerDetailsResponse";
    /**
     * Static hand-off slot: newInstance stores the target controller here, and the Bundle
     * constructor reads it and then clears it. If the constructor runs without a preceding
     * newInstance, for example on re-creation from args, the target it sets is null.
     */
    private static Controller controllerWithTag;
    /**
     * Row views, where index i is the row for registrationItemList index i; both lists are filled
     * in the same loop order by populateDataOnUI.
     */
    private List<View> views;
    private List<UserRegistrationItem> registrationItemList;
    /**
     * Recreated at the start of each validation pass and holds copies of the items with their
     * entered data, in form order.
     */
    private List<UserRegistrationItem> inputDataRegistrationItemList;
    private CategoryDetails categoryDetails;
    public BillerDetailsResponse billerDetailsResponse;
    private Button btnProceedToRegisterWithBiller;
    private static final String TAG = "BillerRegistrationPageController";
    private static final int REQUEST_DATA_PICK_CONTACT = 100;
    private BillerRegistrationPagePresenter billerRegistrationPagePresenter;
    private ProgressDialog progressDialog;
    private LinearLayout linearLayout;
    /**
     * Index of the row whose contact icon was tapped, read when the contact result arrives. Only
     * mobile-number rows set it, so the later cast to MobileNumberViewLayout matches.
     */
    private int clickItemPosition;

    public BillerRegistrationPageController(@Nullable Bundle args) {
        super(args);
        // The target must be taken before the slot is cleared; reversing these two lines would
        // always set a null target.
        setTargetController(controllerWithTag);
        controllerWithTag = null;
    }

    public BillerRegistrationPageController() {

    }

    private void pickContactFromGreyIcon(int position, View view) {
        clickItemPosition = position;
        startActivityForResult(AndroidUtilities.getContactIntent(), REQUEST_DATA_PICK_CONTACT);
    }

    private void pickContactFromPrimaryIcon(int position, View view) {
        clickItemPosition = position;
        startActivityForResult(AndroidUtilities.getContactIntent(), REQUEST_DATA_PICK_CONTACT);
    }

    /**
     * position is the item's index, which equals this row's index in views because the row is
     * appended to views right after it is added to the layout.
     */
    private void createMobileNumberLayout(final UserRegistrationItem savedRegistrationItem, int position) {
        final MobileNumberViewLayout mobileNumberViewLayout = new MobileNumberViewLayout(getActivity());
        mobileNumberViewLayout.bindData(savedRegistrationItem);
        mobileNumberViewLayout.imgOpenContactGrey.setOnClickListener(view -> pickContactFromGreyIcon(position, view));

        mobileNumberViewLayout.imgOpenContactPrimary.setOnClickListener(view -> pickContactFromPrimaryIcon(position, view));
        linearLayout.addView(mobileNumberViewLayout);
        views.add(mobileNumberViewLayout);
    }

    private void createNucleiEditTextLayout(final UserRegistrationItem savedRegistrationItem) {
        final NucleiEditTextLayout nucleiEditTextLayout = new NucleiEditTextLayout(getActivity());
        // Only text rows get the IME listener; mobile-number rows are not wired for "next"
        // handling here.
        setEditorActionListener(nucleiEditTextLayout);
        nucleiEditTextLayout.bindData(savedRegistrationItem);
        linearLayout.addView(nucleiEditTextLayout);
        views.add(nucleiEditTextLayout);
    }

    private void dismissProgressDialog() {
        // progressDialog is created in initComponent, so this depends on the view having been
        // initialized.
        progressDialog.dismiss();
    }

    private void onContactDataReceived(ContactData contactData) {
        fetchContactData(contactData);
    }

    private void fetchContactData(final ContactData contactData) {
        final String contactName = contactData.name;
        final String contactNumber = contactData.number;
        // The raw contact number is normalized using the country of the device's current locale,
        // and the resulting mobile number is written into the row that launched the picker.
        final PhoneNumberDetect phoneNumberDetect = new PhoneNumberDetect(contactNumber, getActivity().getResources().getConfiguration().locale.getCountry());
        final String mobileNumber = phoneNumberDetect.getMobileNumber();
        MobileNumberViewLayout mobileNumberViewLayout = (MobileNumberViewLayout) views.get(clickItemPosition);
        mobileNumberViewLayout.setMobileNumber(mobileNumber);
        Logger.log(TAG, contactName);
        Logger.log(TAG, contactNumber);
    }

    private void onProceedClicked(Object o) {
        onClickBtnProceed();
    }

    /**
     * String.matches needs the whole input to fit the regex. For example, a regex for exactly ten
     * digits rejects "98765". On a match, a copy of the original item carrying the entered data is
     * appended to inputDataRegistrationItemList and the error is hidden. Otherwise the row shows
     * its error and false is returned.
     */
    private boolean handleMobileData(int i, String regex) {
        String data = ((MobileNumberViewLayout) views.get(i)).getData();
        if (data.matches(regex)) {
            UserRegistrationItem.Builder builder = UserRegistrationItem.newBuilder(registrationItemList.get(i));
            builder.setData(data);
            UserRegistrationItem registrationItem = builder.build();
            inputDataRegistrationItemList.add(registrationItem);
            ((MobileNumberViewLayout) views.get(i)).hideError();
        } else {
            ((MobileNumberViewLayout) views.get(i)).showError();
            return false;
        }
        return true;
    }

    /**
     * Same check as handleMobileData, but for text rows; the cast holds because non-NUMERIC items
     * always get a NucleiEditTextLayout.
     */
    private boolean handleTextData(int i, String regex) {
        String data = ((NucleiEditTextLayout) views.get(i)).getData();
        if (data.matches(regex)) {
            UserRegistrationItem.Builder builder = UserRegistrationItem.newBuilder(registrationItemList.get(i));
            builder.setData(data);
            UserRegistrationItem registrationItem = builder.build();
            inputDataRegistrationItemList.add(registrationItem);
            ((NucleiEditTextLayout) views.get(i)).hideError();
        } else {
            ((NucleiEditTextLayout) views.get(i)).showError();
            return false;
        }
        return true;
    }


    /**
     * Validation stops at the first failing field, so later rows keep their previous error state
     * and the list then holds only the fields before the failure. It branches on DataType.NUMERIC
     * exactly as populateDataOnUI does, which keeps the casts in the handlers correct.
     */
    private boolean hasAllFieldsValidated() {
        inputDataRegistrationItemList = new ArrayList<>();

        for (int i = 0; i < registrationItemList.size(); i++) {
            String regex = registrationItemList.get(i).getValidationRegex();
            registrationItemList.get(i).getErrorMessage();

            if (registrationItemList.get(i).getDataType().equals(DataType.NUMERIC)) {
                if (!handleMobileData(i, regex)) {
                    return false;
                }
            } else if (!handleTextData(i, regex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only for IME_ACTION_NEXT, which consumes the key so focus moves by
     * onNextActionKeyBoardPressed; other actions fall through to default handling.
     */
    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean result = false;
        if (i == EditorInfo.IME_ACTION_NEXT) {
            onNextActionKeyBoardPressed();
            result = true;
        }
        return result;
    }

    private void initComponent() {
        // The dialog is not cancelable, so it stays up until one of the two presenter callbacks
        // dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(NucleiApplication.getInstanceContext().getString(R.string.nu_processing_request));
        // The presenter shares this controller's lifecycle container, which also holds the click
        // and contact subscriptions.
        billerRegistrationPagePresenter = new BillerRegistrationPagePresenter(this, lifecycle);
        views = new ArrayList<>();
        try {
            // The item list is copied into a new ArrayList so later code gets its own list object.
            registrationItemList = new ArrayList<>(UserRegistrationForm.parseFrom(getArgs().getByteArray(KEY_USER_REGISTRATION_FORM)).getUserRegistrationItemsList());
            categoryDetails = CategoryDetails.parseFrom(getArgs().getByteArray(KEY_CATEGORY_DETAILS));
            // Suggested biller details are optional; without the key, billerDetailsResponse stays
            // null and is passed as null to BillerSelectionController on success.
            if (getArgs().containsKey(KEY_SUGGESTED_BILLER_DETAILS_RESPONSE)) {
                billerDetailsResponse = BillerDetailsResponse.parseFrom(getArgs().getByteArray(KEY_SUGGESTED_BILLER_DETAILS_RESPONSE));
            }
        } catch (InvalidProtocolBufferException e) {
            // A malformed argument removes this controller from the router and logs the error.
            getRouter().popController(this);
            Logger.log(TAG, e);
        }
    }


    @Override
    public ActionBar getActionBar() {
        // The router's activity is cast to ActionBarProvider; when there is no activity, null is
        // returned.
        ActionBarProvider actionBarProvider = (ActionBarProvider) getRouter().getActivity();
        if (actionBarProvider != null) {
            return actionBarProvider.getSupportActionBar();
        }

        return null;
    }

    private void initView(View view) {
        linearLayout = view.findViewById(R.id.ll_registrationFields);
        btnProceedToRegisterWithBiller = view.findViewById(R.id.btn_proceedToRegisterWithBiller);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.layout_biller_registration;
    }

    /**
     * Use this variant when there are no suggested biller details; calling it also sets the target
     * controller for the instance it creates.
     */
    public static BillerRegistrationPageController newInstance(Controller controller, UserRegistrationForm userRegistrationForm, CategoryDetails categoryDetails) {
        controllerWithTag = controller;
        Bundle args = new Bundle();
        args.putByteArray(KEY_USER_REGISTRATION_FORM, userRegistrationForm.toByteArray());
        args.putByteArray(KEY_CATEGORY_DETAILS, categoryDetails.toByteArray());
        return new BillerRegistrationPageController(args);
    }

    public static BillerRegistrationPageController newInstance(Controller controller, UserRegistrationForm userRegistrationForm, CategoryDetails categoryDetails, BillerDetailsResponse billerDetailsResponse) {
        controllerWithTag = controller;
        Bundle args = new Bundle();
        args.putByteArray(KEY_USER_REGISTRATION_FORM, userRegistrationForm.toByteArray());
        args.putByteArray(KEY_CATEGORY_DETAILS, categoryDetails.toByteArray());
        // A null response leaves the key out of the bundle, so initComponent skips parsing it.
        if (billerDetailsResponse != null) {
            args.putByteArray(KEY_SUGGESTED_BILLER_DETAILS_RESPONSE, billerDetailsResponse.toByteArray());
        }
        return new BillerRegistrationPageController(args);
    }

    private void onClickBtnProceed() {
        // The keyboard is hidden first, and the request is only sent once every field passes. The
        // progress dialog is shown before the save call and dismissed in either response callback.
        AndroidUtilities.hideKeyboard(getActivity());
        if (hasAllFieldsValidated()) {
            UserRegistrationForm.Builder userRegistrationFormBuilder = UserRegistrationForm.newBuilder();
            userRegistrationFormBuilder.addAllUserRegistrationItems(inputDataRegistrationItemList);
            UserRegistrationForm userRegistrationForm = userRegistrationFormBuilder.build();
            showProgressDialog();
            billerRegistrationPagePresenter.saveCustomerProfileToServer(userRegistrationForm);
        }
    }

    /**
     * Only the first focused row is handled. On the last row, or if the following row is neither
     * layout type, focus is just cleared.
     */
    private void onNextActionKeyBoardPressed() {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).hasFocus()) {
                views.get(i).clearFocus();
                if (i + 1 == views.size()) {
                    break;
                }
                // The next row's inner EditText gets the focus, reached through its
                // TextInputLayout for both row types.
                if (views.get(i + 1) instanceof NucleiEditTextLayout) {
                    requestFocus(((NucleiEditTextLayout) views.get(i + 1)).getTextInputLayout().getEditText());
                    return;
                } else if (views.get(i + 1) instanceof MobileNumberViewLayout) {
                    requestFocus(((MobileNumberViewLayout) views.get(i + 1)).getTextInputLayout().getEditText());
                    return;
                }
                break;
            }
        }
    }

    /**
     * Rows are created in item order, and NUMERIC items also receive their index so their contact
     * icons can report which row to fill.
     */
    private void populateDataOnUI() {
        for (int i = 0; i < registrationItemList.size(); i++) {
            if (registrationItemList.get(i).getDataType().equals(DataType.NUMERIC)) {
                createMobileNumberLayout(registrationItemList.get(i), i);
            } else {
                createNucleiEditTextLayout(registrationItemList.get(i));
            }
        }
    }

    private void requestFocus(View view) {
        view.requestFocus();
    }

    private void setClickListeners() {
        // The click subscription is added to lifecycle so it is disposed along with the
        // controller's other subscriptions.
        lifecycle.add(RxViewUtil.click(btnProceedToRegisterWithBiller).subscribe(o -> onProceedClicked(o)));
    }

    private void setEditorActionListener(final NucleiEditTextLayout nucleiEditTextLayout) {
        nucleiEditTextLayout.getEditText().setOnEditorActionListener((textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent));
    }

    private void showController(Router router, Controller controller) {
        router.pushController(RouterTransaction.with(controller));
    }

    @Override
    public void handleSaveCustomerProfileResponseError() {
        dismissProgressDialog();
        showSomethingWentWrong();
    }

    private void showSomethingWentWrong() {
        showToast(NucleiApplication.getInstanceContext().getString(R.string.nu_err_msg_generic));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful contact-picker results are handled. The number is read on the io
        // scheduler and delivered on the main thread, because fetchContactData updates a view.
        // Extraction errors are logged.
        if (requestCode == REQUEST_DATA_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri dataUri = data.getData();
            if (dataUri != null) {
                lifecycle.add(BPUtils.getObservableExtractNumberFromContacts(dataUri, getActivity())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contactData -> onContactDataReceived(contactData), Logger::logException));
            } else {
                Logger.log(TAG, "Not able to get Data from Contacts");
            }
        }
    }


    @Override
    public void onAttach(@NonNull View view) {
        // The title is set before super.onAttach, using the activity's action bar from
        // getActionBar.
        setToolbarTitle(NucleiApplication.getInstanceContext().getString(R.string.nu_title_Register));
        super.onAttach(view);
    }

    public void setToolbarTitle(String title) {
        Controller host = getParentController();
        while (host != null) {
            host = host.getParentController();
        }
        getActionBar().setTitle(title);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // The order matters: initView finds the container and button, and initComponent builds the
        // lists and presenter. populateDataOnUI then needs both, and setClickListeners needs the
        // button.
        initView(view);
        initComponent();
        populateDataOnUI();
        setClickListeners();
    }

    @Override
    public void processSaveCustomerProfileResponse(SaveCustomerProfileResponse saveCustomerProfileResponse) {
        dismissProgressDialog();
        // On SUCCESS, the stack is popped to the root before BillerSelectionController is pushed,
        // so this form is not left on the back stack. Any other code shows the generic error
        // toast.
        if (saveCustomerProfileResponse.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
            getRouter().popToRoot();
            showController(getRouter(), BillerSelectionController.newInstance(categoryDetails, billerDetailsResponse));
        } else {
            showSomethingWentWrong();
        }
    }

    public void showPopupDialogController(Router router, Controller controller) {
        RouterTransaction routerTransaction = RouterTransaction.with(controller);
        // Fade handlers are used for both push and pop; the false argument keeps the underlying
        // view in place while the popup controller is shown.
        routerTransaction.popChangeHandler(new FadeChangeHandler(false));
        routerTransaction.pushChangeHandler(new FadeChangeHandler(false));
        router.pushController(routerTransaction);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }
}
