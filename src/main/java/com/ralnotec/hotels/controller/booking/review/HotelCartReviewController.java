/*
 * Runs the hotel cart review screen that comes before payment. When the view is created it unpacks
 * the cart-review response from its arguments, fills the traveller name, email and phone fields
 * from that response and from saved preferences, and wires the click, focus and salutation
 * listeners. Tapping the pay button validates the form, saves it to preferences and asks the
 * presenter to add or update the traveller profile. When that succeeds it requests a provisional
 * booking, and a successful provisional booking starts payment. Coupon, wallet and
 * traveller-picker controllers each live in their own child router. Every Rx subscription goes
 * into one CompositeDisposable, which is created in onCreateView and disposed in onDestroyView.
 */
package com.ralnotec.hotels.controller.booking.review;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bizdirect.commonservice.proto.messages.ApplyWalletResponse;
import com.bizdirect.commonservice.proto.messages.UnApplyWalletResponse;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.DeltaCharge;
import com.common.proto.messages.GetCartResponse;
import com.common.proto.messages.PriceDetails;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuBookingPriceDetailLayoutBinding;
import com.example.hotels.databinding.NuControllerHotelBookingPreviewBinding;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse;
import com.gonuclei.hotels.proto.v1.message.BookingReviewRequest;
import com.gonuclei.hotels.proto.v1.message.Customer;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.gonuclei.hotels.proto.v1.message.Salutation;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;
import com.gonuclei.hotels.proto.v1.message.TravellerProfileResponse;
import com.gonuclei.hotels.proto.v1.message.UserTravellerProfile;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.AdditionalChargesAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.presenter.HotelBookingPreviewPresenter;
import com.ralnotec.hotels.view.BookingPreviewView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewUtil;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.coupons.controller.NuCouponController;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;
import com.ralnotec.sdk.wallet.NuWalletController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves as the view for HotelBookingPreviewPresenter. It also receives the traveller picker's
 * close tap and the wallet controller's apply and unapply results, so it implements all three
 * interfaces.
 */
public class HotelCartReviewController
    extends BaseMvpHotelController<NuControllerHotelBookingPreviewBinding, BookingPreviewView,
    HotelBookingPreviewPresenter>
    implements TravellerSelectionController.ITravelerSelectionControllerCallback, BookingPreviewView,
    NuWalletController.Callback {

  /**
   * Log tag passed to Logger.logException for parse and subscription errors.
   */
  private static final String TAG = HotelCartReviewController.class.getName();
  /**
   * Bundle key for the protobuf bytes of the CartReviewResponse. getInstance writes them and
   * fetchBundleData parses them back.
   */
  private static final String ARG_BOOKING_RESPONSE = "arg_booking_response";
  /**
   * Bundle key for the image URL that Glide loads into the header image.
   */
  private static final String ARG_PARTNER_URL = "arg_partner_url";

  /**
   * Filled from the application component at the start of onControllerViewInitialized and handed
   * to the base class through createPresenter.
   */
  @Inject
  public HotelBookingPreviewPresenter hotelBookingPreviewPresenter;
  /**
   * Router inside the slide-up traveller box that hosts TravellerSelectionController. It is
   * attached in onControllerViewInitialized and attached again in bookingReview.
   */
  private Router travellerRouter;
  /**
   * Router on footerContainer that hosts the wallet controller. initListener must set it before
   * attachWalletController reads hasRootController.
   */
  private Router routerWalletView;
  /**
   * Created in onCreateView. All click and picker subscriptions are added here, including the one
   * for the price dialog's close button, and are released together in onDestroyView.
   */
  private CompositeDisposable disposable;
  /**
   * Router on the main container that hosts the coupon controller.
   */
  private Router routerCouponsView;
  /**
   * Hotel-specific data decoded from the category bytes of the cart review. It supplies the cart
   * id, the traveller profile and contact, the analytics descriptions, and the room type and
   * count.
   */
  private BookingInitiateResponse mBookingInitialResponse;
  /**
   * Latest cart review. It is first parsed from the arguments and later replaced by each non-null
   * bookingReview result.
   */
  private CartReviewResponse mCartReviewResponse;
  private String mPartnerUrl = "";

  /**
   * Salutation index: 0 is Mr, 1 is Ms and 2 is Mrs, matching getSalutation and updateSalutation.
   * It is set from the numeric tag of the checked radio button.
   */
  private int mSalutationValue = 0;
  /**
   * Display text of the checked salutation. It is sent as the customer salutation in the
   * provisional booking request, and initRadioGroupListener sets it to the Mr string at startup.
   */
  private String mSalutationTitle;
  private Animation slideDownAnimationFromBottom;
  private Animation slideUpAnimationFromBottom;
  /**
   * Kept so that bookingReview can pass the refreshed cart to it. It stays null while the wallet
   * is disabled.
   */
  private NuWalletController mWalletController;
  /**
   * Assigned only in bookingReview. The other methods parse their own local copy of the cart
   * bytes.
   */
  private GetCartResponse cartData;
  /**
   * Traveller used for the profile save and the provisional booking. It starts from the booking
   * response, is replaced by a picker selection, and is rebuilt from the form fields when the user
   * pays.
   */
  private TravellerProfile mTraveller;

  /**
   * Conductor restores controllers from their Bundle, so all state travels in args. Callers use
   * getInstance to build them.
   */
  public HotelCartReviewController(Bundle args) {
    super(args);
  }

  /**
   * The analytics event is sent before validation, so it is recorded even when a field error later
   * stops the save.
   */
  private void onPaySecurelyClicked(Object o) throws Exception {
    sendSmartTriggerOnPaySecurelyClick();
    saveTravellerOnCloud();
  }

  private void onCouponButtonClicked(Object o) throws Exception {
    startCoupon();
  }

  /**
   * Each radio button carries its salutation index as a tag. The index is parsed, the text is
   * copied, and the index is stored under "user_salutation" so the next opening can restore it. A
   * tag that is not numeric is logged and leaves both fields unchanged.
   */
  private void onSalutationChecked(RadioGroup group, int checkedId) {
    RadioButton rb = group.findViewById(checkedId);
    if (rb.isChecked()) {
      try {
        mSalutationValue = Integer.parseInt(String.valueOf(rb.getTag()));
        mSalutationTitle = rb.getText().toString();
        NucleiPreferences.getInstance().set("user_salutation",
            mSalutationValue);
      } catch (NumberFormatException e) {
        Logger.log(e);
      }
    }
  }

  private void onTravellerCloseClicked(Object o) throws Exception {
    hideTravellerSelectionController();
  }

  /**
   * An error on the picker stream closes the box the same way a close tap does, and is then
   * logged.
   */
  private void onTravellerSelectionError(Throwable throwable) throws Exception {
    hideTravellerSelectionController();
    Logger.logException("", throwable);
  }

  /**
   * The hasRootController check means the coupon controller is set only once per router, so later
   * calls keep the existing root. The cart uid comes from the GetCartResponse packed inside the
   * cart review.
   */
  private void attachCouponsController() {
    if (SDKManager.getInstance().getIsCouponsEnabled() && !routerCouponsView.hasRootController()) {
      GetCartResponse cartData = null;
      try {
        cartData = GetCartResponse.parseFrom(mCartReviewResponse.getCartData().getValue());
      } catch (InvalidProtocolBufferException e) {
        Logger.logException(TAG, e);
      }
      routerCouponsView.setRoot(RouterTransaction.with(
          NuCouponController.newInstance(cartData.getCartUid())));
    }
  }

  /**
   * Same once-only guard as the coupon router. The controller is also kept and registered with
   * this class, so wallet apply and unapply results arrive in onApplyWalletCashSuccess and
   * onUnApplyWalletCashSuccess.
   */
  private void attachWalletController() {
    if (SDKManager.getInstance().getIsWalletEnabled() && !routerWalletView.hasRootController()) {
      GetCartResponse cartData = null;
      try {
        cartData = GetCartResponse.parseFrom(mCartReviewResponse.getCartData().getValue());
      } catch (InvalidProtocolBufferException e) {
        Logger.logException(TAG, e);
      }
      mWalletController = NuWalletController.newInstance(cartData);
      mWalletController.setCallbackListener(this);
      routerWalletView.setRoot(RouterTransaction.with(mWalletController));
    }
  }

  /**
   * Built only after onAddOrUpdateTravellerProfile reports success. By then saveTravellerOnCloud
   * has rebuilt mTraveller from the form, so names, email and mobile match what was validated. The
   * salutation sent is the radio button's text, not the enum.
   */
  private ProvisionalBookingRequest buildProvisionalBookingRequest() {
    ProvisionalBookingRequest.Builder builder = ProvisionalBookingRequest.newBuilder();
    builder.setCartId(mBookingInitialResponse.getCartId());

    Customer.Builder customerBuilder = Customer.newBuilder();
    customerBuilder.setSalutation(mSalutationTitle);
    customerBuilder.setFirstName(mTraveller.getFirstName());
    customerBuilder.setLastName(mTraveller.getLastName());
    customerBuilder.setEmail(mTraveller.getEmail());
    customerBuilder.setMobile(mTraveller.getMobile());
    builder.setCustomer(customerBuilder.build());
    return builder.build();
  }

  /**
   * Merges the traveller profile (name, id, salutation) with the separate user contact (email,
   * mobile) into one TravellerProfile. When there is no booking response, mTraveller stays null.
   */
  private void createTravellerFromCartResponse() {
    if (mBookingInitialResponse != null) {
      TravellerProfile.Builder builder = TravellerProfile.newBuilder();
      builder.setFirstName(mBookingInitialResponse.getUserTravellerProfile().getFirstName());
      builder.setId(mBookingInitialResponse.getUserTravellerProfile().getId());
      builder.setSalutationValue(mBookingInitialResponse.getUserTravellerProfile().getSalutationValue());
      builder.setLastName(mBookingInitialResponse.getUserTravellerProfile().getLastName());
      builder.setEmail(mBookingInitialResponse.getUserContact().getEmail());
      builder.setMobile(mBookingInitialResponse.getUserContact().getMobile());
      mTraveller = builder.build();
    }
  }

  /**
   * Each open builds a new picker seeded with the current traveller and makes it the root of
   * travellerRouter, replacing any earlier one. It subscribes to the picker's selections, then
   * shows the box and slides the container up.
   */
  private void showTravellerSelection(Object o) throws Exception {
    TravellerSelectionController travellerSelectionController =
        TravellerSelectionController.getInstance(mTraveller);
    travellerSelectionController.setCallback(this);
    travellerRouter.setRoot(RouterTransaction.with(
        travellerSelectionController));
    subscribeToGetTravellerSelection(travellerSelectionController);

    getViewDataBinding().travellerSelectionBox.layout.setVisibility(View.VISIBLE);
    getViewDataBinding().travellerSelectionBox.routerContainer.startAnimation(slideUpAnimationFromBottom);
  }

  /**
   * Called from onCreateView before the view is built, so the fields are set by the time
   * onControllerViewInitialized reads them. A null bundle leaves every field at its default. A
   * parse failure is caught without logging and leaves the later fields in this block unset.
   */
  private void fetchBundleData() {

    Bundle args = getArgs();
    if (args == null) {
      return;
    }

    try {
      // The generic cart review wraps the hotel data as bytes in its category data, so two parses
      // are needed to reach BookingInitiateResponse.
      mCartReviewResponse = CartReviewResponse.parseFrom(args.getByteArray(ARG_BOOKING_RESPONSE));

      mBookingInitialResponse = BookingInitiateResponse.parseFrom(
          mCartReviewResponse.getCategoryData().getValue());
      mPartnerUrl = args.getString(ARG_PARTNER_URL);
      createTravellerFromCartResponse();
    } catch (InvalidProtocolBufferException e) {
    }
  }

  /**
   * The underline stays visible in both states. Only its color changes, between the theme's
   * focused color attribute and the fixed underline color.
   */
  private void onPhoneFocusChanged(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewUtils.setVisible(getViewDataBinding().contactCard.phoneUnderline);
      getViewDataBinding().contactCard.phoneUnderline.setBackgroundColor(
          AndroidUtilities.getColor(R.attr.focusedColor, getActivity()));
    } else {
      getViewDataBinding().contactCard.phoneUnderline.setBackgroundColor(
          getResources().getColor(R.color.underlineColor));
      ViewUtils.setVisible(getViewDataBinding().contactCard.phoneUnderline);
    }
  }

  /**
   * The response is stored as protobuf bytes, so fetchBundleData can rebuild it with parseFrom
   * when the controller is created or restored.
   */
  public static HotelCartReviewController getInstance(CartReviewResponse cartReviewResponse,
      String partnerUrl) {
    Bundle args = new Bundle();
    args.putByteArray(ARG_BOOKING_RESPONSE, cartReviewResponse.toByteArray());
    args.putString(ARG_PARTNER_URL, partnerUrl);
    return new HotelCartReviewController(args);
  }

  /**
   * Maps the stored index to the Salutation enum that TravellerProfile uses. For example, tag 2
   * from the Mrs button gives Salutation.Mrs, and any value outside 0 to 2 gives null.
   */
  private Salutation getSalutation(int salutationValue) {

    switch (salutationValue) {
      case 0:
        //"Mr"
        return Salutation.Mr;
      case 1:
        //"Ms"
        return Salutation.Ms;
      case 2:
        //"Mrs"
        return Salutation.Mrs;
      default:
        return null;
    }
  }

  /**
   * Used for back presses. If the picker box is visible, this starts hiding it and returns false.
   * If it is already hidden, it returns true.
   */
  private boolean hideTravellerBox() {
    boolean isShowing = getViewDataBinding().travellerSelectionBox.layout.getVisibility() == View.VISIBLE;
    if (isShowing) {
      hideTravellerSelectionController();
    }
    return !isShowing;
  }

  /**
   * The listener is set before the animation starts, so the box layout goes GONE only after the
   * slide-down ends and stays visible while the container animates. Setting it again replaces the
   * listener on the shared animation object.
   */
  private void hideTravellerSelectionController() {
    slideDownAnimationFromBottom.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        getViewDataBinding().travellerSelectionBox.layout.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    getViewDataBinding().travellerSelectionBox.routerContainer.startAnimation(slideDownAnimationFromBottom);
  }

  private void onEmailFocusChanged(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewUtils.setVisible(getViewDataBinding().contactCard.emailUnderline);
      getViewDataBinding().contactCard.emailUnderline.setBackgroundColor(
          AndroidUtilities.getColor(R.attr.focusedColor, getActivity()));
    } else {
      getViewDataBinding().contactCard.emailUnderline.setBackgroundColor(
          getResources().getColor(R.color.underlineColor));
      ViewUtils.setVisible(getViewDataBinding().contactCard.emailUnderline);
    }
  }

  /**
   * Binding variable id that the base class uses to expose this controller to the layout.
   */
  @Override
  public int getBindingVariable() {
    return BR.controller;
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_hotel_booking_preview;
  }

  /**
   * Returns the injected field, so it depends on the injection done in
   * onControllerViewInitialized.
   */
  @NonNull
  @Override
  public HotelBookingPreviewPresenter createPresenter() {
    return hotelBookingPreviewPresenter;
  }

  /**
   * The change-traveller button opens the picker through showTravellerSelection.
   */
  private void initChangeTravellerListener() {
    disposable.add(
        RxViewUtil.click(getViewDataBinding().bookingForCard.changeTravellerButton)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> showTravellerSelection(o),
                throwable -> Logger.logException(TAG, throwable)));
  }

  /**
   * All four text fields use the same underline pattern through their own focus handlers.
   */
  private void initFocusListener() {
    getViewDataBinding().contactCard.phoneField.setOnFocusChangeListener(
        (view, hasFocus) -> onPhoneFocusChanged(view, hasFocus));
    getViewDataBinding().contactCard.emailField.setOnFocusChangeListener(
        (view, hasFocus) -> onEmailFocusChanged(view, hasFocus));
    getViewDataBinding().bookingForCard.firstNameField.setOnFocusChangeListener(
        (v, hasFocus) -> onFirstNameFocusChanged(v, hasFocus));
    getViewDataBinding().bookingForCard.lastNameField.setOnFocusChangeListener(
        (v, hasFocus) -> onLastNameFocusChanged(v, hasFocus));
  }

  /**
   * Wires the click streams first, then attaches the coupon and wallet routers, then their child
   * controllers. The attach methods read routerCouponsView and routerWalletView, so the routers
   * must exist first. The icon opens the price breakdown, headerText acts as the pay button, and a
   * tap on footerContainer clears focus from all four fields.
   */
  private void initListener() {

    getViewDataBinding().toolbar.toolbarView.setNavigationOnClickListener(
        view -> onNavigationClicked(view));

    initChangeTravellerListener();
    initTravellerOutsideListener();

    disposable.add(
        RxViewUtil.click(getViewDataBinding().icon)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> onBookingDetailClicked(o),
                throwable -> Logger.logException(TAG, throwable)));
    disposable.add(
        RxViewUtil.click(getViewDataBinding().headerText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> onPaySecurelyClicked(o),
                throwable -> Logger.logException(TAG, throwable)));
    disposable.add(
        RxViewUtil.click(getViewDataBinding().paymentCard.couponButton)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> onCouponButtonClicked(o),
                throwable -> Logger.logException(TAG, throwable)));

    disposable.add(
        RxViewUtil.click(getViewDataBinding().footerContainer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> clearFieldFocus(o),
                throwable -> Logger.logException(TAG, throwable)));

    routerCouponsView = Conductor.attachRouter(getRouter().getActivity(), getViewDataBinding().container, new Bundle());
    routerWalletView = Conductor.attachRouter(getRouter().getActivity(), getViewDataBinding().footerContainer, new Bundle());

    // The attach methods check the same SDK flag again before touching their router.
    if (SDKManager.getInstance().getIsCouponsEnabled()) {
      attachCouponsController();
    }

    if (SDKManager.getInstance().getIsWalletEnabled()) {
      attachWalletController();
    }

    // The toolbar coupons button opens the coupon list dialog instead of pushing the coupon
    // controller.
    disposable.add(
        RxViewUtil.click(getViewDataBinding().toolbar.couponsButton)
            .subscribe(o -> onCouponsListClicked(o),
                throwable -> Logger.logException(TAG, throwable)));
  }

  /**
   * Mr is checked and the title set before the listener is attached, so this first check does not
   * run onSalutationChecked and does not overwrite the saved preference. The later
   * updateSalutation call in onControllerViewInitialized happens after the listener is in place,
   * so it does update the value, the title and the preference.
   */
  private void initRadioGroupListener() {
    getViewDataBinding().bookingForCard.mrRadio.setChecked(true);
    mSalutationTitle =
        getViewDataBinding().getRoot().getResources().getString(
            R.string.mr);
    getViewDataBinding().bookingForCard.salutationGroup.setOnCheckedChangeListener(
        (group, checkedId) -> onSalutationChecked(group, checkedId));
  }

  /**
   * throttleFirst lets only the first tap in any one-second window through, so quick repeated taps
   * start the slide-down once.
   */
  private void initTravellerOutsideListener() {

    disposable.add(
        RxView.clicks(getViewDataBinding().travellerSelectionBox.closeButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> onTravellerCloseClicked(o),
                throwable -> Logger.log(TAG, throwable.getMessage())));
  }

  /**
   * Hides the toolbar coupons button and the wallet footer when their SDK features are off.
   */
  private void initView() {

    getViewDataBinding().toolbar.couponsButton.setVisibility(
        SDKManager.getInstance().getIsCouponsEnabled()
            ? View.VISIBLE : View.GONE);
    getViewDataBinding().footerContainer.setVisibility(
        SDKManager.getInstance().getIsWalletEnabled()
            ? View.VISIBLE : View.GONE);
  }

  private void onFirstNameFocusChanged(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewUtils.setVisible(getViewDataBinding().bookingForCard.firstNameUnderline);
      getViewDataBinding().bookingForCard.firstNameUnderline.setBackgroundColor(
          AndroidUtilities.getColor(R.attr.focusedColor, getActivity()));
    } else {
      getViewDataBinding().bookingForCard.firstNameUnderline.setBackgroundColor(
          getResources().getColor(R.color.underlineColor));
      ViewUtils.setVisible(getViewDataBinding().bookingForCard.firstNameUnderline);
    }
  }

  /**
   * For email, first name and last name, a saved preference wins over the booking response, and
   * the response value is used only as the default. If the response value is empty, the field
   * shows the saved value or stays blank. Because the pay flow saves the typed values, later
   * openings show them instead of the response values. The phone field is not loaded here.
   */
  private void loadTravellerDetails() {
    if (TextUtils.isEmpty(mBookingInitialResponse.getUserContact().getEmail())) {
      getViewDataBinding().contactCard.emailField.setText(
          NucleiPreferences.getInstance().getString("user_email_id", ""));
    } else {
      getViewDataBinding().contactCard.emailField.setText(
          NucleiPreferences.getInstance()
              .getString("user_email_id", mBookingInitialResponse.getUserContact()
                  .getEmail()));
    }

    if (TextUtils.isEmpty(mBookingInitialResponse.getUserTravellerProfile().getFirstName())) {
      getViewDataBinding().bookingForCard.firstNameField.setText(
          NucleiPreferences.getInstance().getString("user_first_name", ""));
    } else {
      getViewDataBinding().bookingForCard.firstNameField.setText(
          NucleiPreferences.getInstance()
              .getString("user_first_name", mBookingInitialResponse
                  .getUserTravellerProfile().getFirstName()));
    }

    if (TextUtils.isEmpty(mBookingInitialResponse.getUserTravellerProfile().getLastName())) {
      getViewDataBinding().bookingForCard.lastNameField.setText(
          NucleiPreferences.getInstance().getString("user_last_name", ""));
    } else {
      getViewDataBinding().bookingForCard.lastNameField.setText(
          NucleiPreferences.getInstance().getString("user_last_name",
              mBookingInitialResponse.getUserTravellerProfile().getLastName()));
    }
  }

  private void onLastNameFocusChanged(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewUtils.setVisible(getViewDataBinding().bookingForCard.lastNameUnderline);
      getViewDataBinding().bookingForCard.lastNameUnderline.setBackgroundColor(
          AndroidUtilities.getColor(R.attr.focusedColor, getActivity()));
    } else {
      getViewDataBinding().bookingForCard.lastNameUnderline.setBackgroundColor(
          getResources().getColor(R.color.underlineColor));
      ViewUtils.setVisible(getViewDataBinding().bookingForCard.lastNameUnderline);
    }
  }

  /**
   * The selection replaces mTraveller, refills the form and then closes the picker box.
   */
  private void onSelectTraveller(TravellerProfile traveller) {
    mTraveller = traveller;
    updateTravellerDetails();
    hideTravellerSelectionController();
  }

  /**
   * Shows the coupon list as a dialog fragment on the host's support fragment manager, which
   * requires the activity to be an AppCompatActivity.
   */
  private void openCouponsListController() {
    CouponsDialogFragment couponsDialogFragment =
        CouponsDialogFragment.newInstanceForList(17,
            getViewDataBinding().getRoot().getResources()
                .getString(R.string.coupons));
    couponsDialogFragment.show(((AppCompatActivity) getActivity())
            .getSupportFragmentManager(),
        CouponsDialogFragment.class.getSimpleName());
  }

  /**
   * Clears focus from all four fields, which triggers their focus handlers and resets the
   * underline colors.
   */
  private void clearFieldFocus(Object o) throws Exception {
    getViewDataBinding().contactCard.emailField.clearFocus();
    getViewDataBinding().contactCard.phoneField.clearFocus();
    getViewDataBinding().bookingForCard.firstNameField.clearFocus();
    getViewDataBinding().bookingForCard.lastNameField.clearFocus();
  }

  private void onCouponsListClicked(Object o) throws Exception {
    openCouponsListController();
  }

  /**
   * Checks first name, last name, email and phone in that order. The first failing field gets an
   * error and focus, and the method stops there. Email and phone are trimmed and matched against
   * Patterns.EMAIL_ADDRESS and Patterns.PHONE, while the names are checked only for being empty.
   * Valid values are saved to preferences before the network check, so they persist even when the
   * device is offline.
   */
  private void saveTravellerOnCloud() {

    String firstName = getViewDataBinding().bookingForCard.firstNameField.getText().toString();
    if (TextUtils.isEmpty(firstName)) {
      setError(getViewDataBinding().bookingForCard.firstNameField, R.string.field_required);
      return;
    }
    String lastName = getViewDataBinding().bookingForCard.lastNameField.getText().toString();
    if (TextUtils.isEmpty(lastName)) {
      setError(getViewDataBinding().bookingForCard.lastNameField, R.string.field_required);
      return;
    }

    String email = getViewDataBinding().contactCard.emailField.getText().toString().trim();
    if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      setError(getViewDataBinding().contactCard.emailField, R.string.invalid_email);
      return;
    }

    String phone = getViewDataBinding().contactCard.phoneField.getText().toString().trim();
    if (TextUtils.isEmpty(phone) || !Patterns.PHONE.matcher(phone).matches()) {
      setError(getViewDataBinding().contactCard.phoneField, R.string.invalid_phone);
      return;
    }

    NucleiPreferences.getInstance().set("user_email_id", email);
    NucleiPreferences.getInstance().set("user_first_name", firstName);
    NucleiPreferences.getInstance().set("user_last_name", lastName);

    if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
      return;
    }

    // toBuilder keeps the id and other fields already on mTraveller and overwrites only the
    // form-backed values and the salutation enum. The presenter's result arrives in
    // onAddOrUpdateTravellerProfile.
    TravellerProfile.Builder builder = mTraveller.toBuilder();
    builder.setFirstName(firstName);
    builder.setLastName(lastName);
    builder.setEmail(email);
    builder.setMobile(phone);
    builder.setSalutation(getSalutation(mSalutationValue));
    mTraveller = builder.build();

    showProgressBar(null);
    presenter.addOrUpdateTravellerProfile(mTraveller);
  }

  /**
   * Analytics event with place, travel date and hotel name as its three descriptions, sent when
   * pay is tapped.
   */
  private void sendSmartTriggerOnPaySecurelyClick() {
    IAnalytics.Builder builder = new IAnalytics.Builder();
    builder.setEventCategory("hotels");
    builder.setDesc1(mBookingInitialResponse.getPlaceName());
    builder.setDesc2(mBookingInitialResponse.getTravelDate());
    builder.setDesc3(mBookingInitialResponse.getHotelName());
    builder.setEventDesc("hotels_booking_review_page_pay_securely_clicked");
    NucleiAnalyticsTracker.track(builder, true);
  }

  /**
   * Same descriptions under a different event name. It is sent when the provisional booking
   * response arrives, before the null check.
   */
  private void sendSmartTriggerOnPaymentCall() {
    IAnalytics.Builder builder = new IAnalytics.Builder();
    builder.setEventCategory("hotels");
    builder.setDesc1(mBookingInitialResponse.getPlaceName());
    builder.setDesc2(mBookingInitialResponse.getTravelDate());
    builder.setDesc3(mBookingInitialResponse.getHotelName());
    builder.setEventDesc("hotels_send_payment_call_to_bank");
    NucleiAnalyticsTracker.track(builder, true);
  }

  /**
   * Shows the message on the field and moves focus there, so the user lands on the first invalid
   * input.
   */
  private void setError(EditText field, @StringRes int resource) {
    field.setError(getResources().getString(resource));
    field.requestFocus();
  }

  /**
   * Builds the price breakdown dialog from a fresh parse of the cart and category bytes in
   * mCartReviewResponse, so it reflects the latest bookingReview result. The price details are
   * bound through data binding, and the formatted texts below are set on top of them.
   */
  private void showBookingDetailDialog() {
    LayoutInflater layoutInflaterAndroid =
        (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup viewGroup = ((ViewGroup) getViewDataBinding().getRoot()
        .findViewById(android.R.id.content));
    NuBookingPriceDetailLayoutBinding binding =
        DataBindingUtil.inflate(layoutInflaterAndroid, R.layout.nu_booking_price_detail_layout,
            viewGroup, false);
    GetCartResponse cartData = null;
    BookingInitiateResponse hotelData = null;
    try {
      cartData = GetCartResponse.parseFrom(mCartReviewResponse.getCartData().getValue());
      hotelData = BookingInitiateResponse.parseFrom(
          mCartReviewResponse.getCategoryData().getValue());
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(TAG, e);
    }
    PriceDetails details = cartData.getPriceDetails();
    binding.bindPriceDetails(cartData.getPriceDetails());

    if (hotelData != null && !TextUtils.isEmpty(hotelData.getCashMessage().trim())) {
      binding.cashMessageText.setText(
          CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
              Double.valueOf(hotelData.getCashMessage())));
    }

    // The coupon row is shown only when the cart has a non-empty coupon code.
    if (TextUtils.isEmpty(cartData.getCouponData().getCouponCode())) {
      binding.couponRow.setVisibility(View.GONE);
    } else {
      binding.couponRow.setVisibility(View.VISIBLE);
    }

    if (SDKManager.getInstance().getIsCouponsEnabled()) {
      ViewUtils.setVisible(getViewDataBinding().paymentCard.couponButton);
      ViewUtils.setVisible(binding.detailsContainer);
    }

    // When the wallet is enabled, this fills the wallet name and amount and the coupon text.
    // walletAmountText is set again below with a minus sign, so the later text is the one shown.
    if (SDKManager.getInstance().getIsWalletEnabled()) {
      ViewUtils.setVisible(binding.walletAmountText);
      ViewUtils.setVisible(binding.walletNameText);
      ViewUtils.setVisible(binding.detailsContainer);
      String walletMessage =
          getResources().getString(R.string.price_format, cartData.getWalletDetails().getWalletAppliedAmount());
      binding.walletAmountText.setText(walletMessage);
      binding.walletNameText.setText(cartData.getWalletDetails().getWalletName());
      String couponMessage
          = getResources().getString(R.string.coupon_applied, cartData.getCouponData().getCouponCode());
      binding.couponText.setText(couponMessage);
    }

    // Tax and discount come from the price details, with the discount prefixed by "-". The total
    // comes from the modified cart amount, which includes wallet and coupon changes.
    binding.taxText.setText(
        CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
            Double.valueOf(details.getTax())));
    binding.discountText.setText(
        "-" + CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
            Double.valueOf(details.getDiscount())));
    binding.totalText.setText(CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
        Double.valueOf(cartData.getModifiedCartAmount())));

    binding.roomTypeText.setText(mBookingInitialResponse.getRoomType());

    binding.walletAmountText.setText("-" +
        CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
            Double.valueOf(cartData.getWalletDetails().getWalletAppliedAmount())));

    // the night count sits between '(' and 'N' in the travel date text
    String travelDate = hotelData.getTravelDate();
    // For a travel date ending in "(2N)", indexOf('(') + 1 points at "2" and the substring stops
    // just before the "N" that follows, giving "2". With 1 room this shows "(1 Room(s) x 2 Nights(s))".
    String nights = travelDate.substring(travelDate.indexOf('(') + 1,
        travelDate.indexOf('N', travelDate.indexOf('(')));
    String roomsAndNights =
        String.format("(%s Room(s) x %s Nights(s))", mBookingInitialResponse.getTotalNumberOfRooms(),
            nights);
    binding.roomsNightsText.setText(roomsAndNights);

    // Additional charges are read only from the first cart item. The list is hidden when the cart
    // has no items or that item has no charges.
    if (cartData.getCartItemsList().size() > 0) {
      List<DeltaCharge> deltaCharges = cartData.getCartItemsList().get(0).getAdditionalChargeList();
      if (deltaCharges == null || deltaCharges.size() == 0) {
        binding.additionalChargesList.setVisibility(View.GONE);
      } else {
        AdditionalChargesAdapter additionalChargesAdapter = new AdditionalChargesAdapter();
        additionalChargesAdapter.update(deltaCharges);
        binding.additionalChargesList.setAdapter(additionalChargesAdapter);
        binding.additionalChargesList.setVisibility(View.VISIBLE);
      }
    } else {
      binding.additionalChargesList.setVisibility(View.GONE);
    }

    // The close-button subscription goes into the controller's disposable, so it is released with
    // the controller's view rather than with the dialog.
    AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
    alertDialogBuilderUserInput.setView(binding.getRoot());
    AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
    disposable.add(
        RxViewUtil.click(binding.closeButton)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> alertDialogAndroid.dismiss(),
                throwable -> Logger.logException(TAG, throwable))
    );

    alertDialogAndroid.show();
  }

  /**
   * Pushes a full-screen coupon controller onto the main router, keyed by the cart id from the
   * booking response.
   */
  private void startCoupon() {
    getRouter().pushController(RouterTransaction.with(
        NuCouponController.newInstance(mBookingInitialResponse.getCartId())));
  }

  /**
   * The picker publishes selections through a subject. Each selection fills the form, completion
   * hides the box, and an error hides the box and is logged.
   */
  private void subscribeToGetTravellerSelection(
      TravellerSelectionController travellerSelectionController) {
    disposable.add(travellerSelectionController.getTravellerListPublishSubject()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(traveller -> onSelectTraveller(traveller),
            throwable -> onTravellerSelectionError(throwable),
            () -> hideTravellerSelectionController()));
  }

  /**
   * Checks the radio button for the index. Any value outside 0 to 2 leaves the current check
   * unchanged. Once the listener is attached, a change here also runs onSalutationChecked.
   */
  private void updateSalutation(int salutationValue) {
    switch (salutationValue) {
      case 0:
        //"Mr"
        getViewDataBinding().bookingForCard.mrRadio.setChecked(true);
        break;
      case 1:
        //"Ms"
        getViewDataBinding().bookingForCard.msRadio.setChecked(true);
        break;
      case 2:
        //"Mrs"
        getViewDataBinding().bookingForCard.mrsRadio.setChecked(true);
        break;
    }
  }

  /**
   * Names are always overwritten. Email and phone are overwritten only when non-empty, so a
   * traveller without contact details keeps what the user typed.
   */
  private void updateTravellerDetails() {
    if (mTraveller == null) {
      return;
    }
    getViewDataBinding().bookingForCard.firstNameField.setText(mTraveller.getFirstName());
    getViewDataBinding().bookingForCard.lastNameField.setText(mTraveller.getLastName());
    if (!TextUtils.isEmpty(mTraveller.getEmail().trim())) {
      getViewDataBinding().contactCard.emailField.setText(mTraveller.getEmail().trim());
    }
    if (!TextUtils.isEmpty(mTraveller.getMobile())) {
      getViewDataBinding().contactCard.phoneField.setText(mTraveller.getMobile());
    }
    updateSalutation(mTraveller.getSalutationValue());
  }

  /**
   * The toolbar's back arrow closes the whole hosting activity.
   */
  private void onNavigationClicked(View view) {
    getActivity().finish();
  }

  private void onBookingDetailClicked(Object o) throws Exception {
    showBookingDetailDialog();
  }

  /**
   * Steps run in this order: injection, animations, traveller router, salutation from the response
   * profile, price subtitle, traveller fields, partner image, radio setup, saved salutation,
   * visibility flags, then listeners and focus handlers.
   */
  @Override
  public void onControllerViewInitialized(View view) {
    HotelsApplication.getInstance().getComponent().inject(this);
    slideDownAnimationFromBottom =
        AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down_from_bottom);
    slideUpAnimationFromBottom =
        AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_from_bottom);
    travellerRouter = Conductor.attachRouter(getActivity(),
        getViewDataBinding().travellerSelectionBox.routerContainer, new Bundle());
    // This local variable hides the mTraveller field and is used only to read the response's
    // salutation.
    UserTravellerProfile mTraveller = mBookingInitialResponse.getUserTravellerProfile();
    if (mTraveller != null) {
      updateSalutation(mTraveller.getSalutationValue());
    }

    GetCartResponse cartData = null;
    try {
      cartData = GetCartResponse.parseFrom(mCartReviewResponse.getCartData().getValue());
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(TAG, e);
    }
    // The initial subtitle uses the price from the price details. bookingReview later replaces it
    // with the modified cart amount.
    String amountWithRuppeeSymbol =
        CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
            cartData.getPriceDetails().getPrice());
    getViewDataBinding().subtitleText.setText(amountWithRuppeeSymbol);

    loadTravellerDetails();

    Glide.with(getActivity())
        .load(getPartnerUrl())
        .into(getViewDataBinding().image);
    initRadioGroupListener();
    updateSalutation(NucleiPreferences.getInstance().getInt(
        "user_salutation", 0));
    initView();
    initListener();
    initFocusListener();
  }

  /**
   * The disposable and the argument data must be ready before super builds the view and
   * onControllerViewInitialized runs.
   */
  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container) {

    disposable = new CompositeDisposable();
    fetchBundleData();
    return super.onCreateView(inflater, container);
  }

  /**
   * Disposes every subscription gathered in the disposable once the view is gone.
   */
  @Override
  public void onDestroyView(@NonNull View view) {
    super.onDestroyView(view);
    RxUtil.onLifeCycleUnsubscribe(disposable);
  }

  @Override
  public void onTapCloseTravellerSelection() {
    hideTravellerSelectionController();
  }

  public BookingInitiateResponse getBookingInitialResponse() {
    return mBookingInitialResponse;
  }

  /**
   * Receives the cart review requested after a wallet apply or unapply. A null result shows a
   * generic error and keeps the previous cart. Otherwise it stores the new review, reloads the
   * animations, attaches the traveller router again, and shows the modified cart amount in the
   * subtitle.
   */
  @Override
  public void bookingReview(CartReviewResponse cartReviewResponse) {
    if (null == cartReviewResponse) {
      Toast.makeText(getActivity(), com.ralnotec.sdk.R.string.nu_sdk_error_generic, Toast.LENGTH_SHORT).show();
      return;
    }
    mCartReviewResponse = cartReviewResponse;

    slideDownAnimationFromBottom =
        AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down_from_bottom);
    slideUpAnimationFromBottom =
        AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_from_bottom);
    travellerRouter = Conductor.attachRouter(getActivity(),
        getViewDataBinding().travellerSelectionBox.routerContainer, new Bundle());

    UserTravellerProfile mTraveller = mBookingInitialResponse.getUserTravellerProfile();
    updateSalutation(mSalutationValue);

    cartData = null;
    try {
      cartData = GetCartResponse.parseFrom(mCartReviewResponse.getCartData().getValue());
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(TAG, e);
    }
    String amountWithRuppeeSymbol =
        getResources().getString(R.string.price_format, cartData.getModifiedCartAmount());

    getViewDataBinding().subtitleText.setText(amountWithRuppeeSymbol);

    if(null!=mWalletController){
      // For example, a price of 1500 with 1500 of wallet applied shows pay_securely, while 500
      // applied shows pay_now. The values are compared with ==.
      if(cartData.getPriceDetails().getPrice()==cartData.getWalletDetails().getWalletAppliedAmount()){
        getViewDataBinding().headerText.setText(getResources().getString(R.string.pay_securely));
      }else{
        getViewDataBinding().headerText.setText(getResources().getString(R.string.pay_now));
      }
      // Passes the refreshed cart to the wallet controller so its display follows the new amounts.
      mWalletController.updateCartData(cartData);
    }
  }

  public String getPartnerUrl() {
    return mPartnerUrl;
  }

  /**
   * On SUCCESS it builds payment init data from the response's payment data map, the constant 17
   * and the order id, and hands it to the payment interface from the provider component. Any other
   * status shows the server's message.
   */
  @Override
  public void handleHotelProvisionalBookingResponse(ProvisionalBookingResponse response) {
    sendSmartTriggerOnPaymentCall();
    hideProgressBar();
    if (response == null) {
      Toast.makeText(getActivity(), com.ralnotec.sdk.R.string.nu_sdk_error_generic, Toast.LENGTH_SHORT).show();
      return;
    }
    if (response.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
      NucleiPaymentInitData initData =
          CartReviewUtil.getPaymentInitData(response.getPaymentDataMap(),17,
              response.getOrderId());
      NucleiApplication.getInstance()
          .getProviderComponent()
          .getPaymentProvider()
          .providePaymentInterface().startPayment(initData);
    } else {
      Toast.makeText(getActivity(), response.getStatus().getResponseMessage(), Toast.LENGTH_LONG)
          .show();
    }
  }

  @Override
  public void hideProgressBar() {
    getViewDataBinding().progressBar.setVisibility(View.GONE);
  }

  /**
   * Returns hideTravellerBox's result: false while the picker was open and is now closing, true
   * otherwise.
   */
  public boolean managedPressBack() {
    return hideTravellerBox();
  }

  /**
   * Second step of the pay flow. On SUCCESS it shows progress again and requests a provisional
   * booking built from mTraveller. Any other status only hides the progress bar.
   */
  @Override
  public void onAddOrUpdateTravellerProfile(TravellerProfileResponse response) {
    hideProgressBar();
    if (null == response) {
      Toast.makeText(getActivity(), com.ralnotec.sdk.R.string.nu_sdk_error_generic, Toast.LENGTH_SHORT).show();
      return;
    }
    if (response.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
      showProgressBar(null);
      presenter.hotelProvisionalBooking(buildProvisionalBookingRequest());
    }
  }

  /**
   * Both wallet callbacks request a new booking review for the same cart id, and the result
   * arrives in bookingReview, which refreshes the amounts.
   */
  @Override
  public void onApplyWalletCashSuccess(ApplyWalletResponse response) {
    HotelBookingPreviewPresenter presenter = getPresenter();
    BookingReviewRequest.Builder request =
        BookingReviewRequest.newBuilder();
    request.setCartId(mBookingInitialResponse.getCartId());
    presenter.bookingReview(request.build());
  }

  @Override
  public void onUnApplyWalletCashSuccess(UnApplyWalletResponse response) {
    HotelBookingPreviewPresenter presenter = getPresenter();
    BookingReviewRequest.Builder request =
        BookingReviewRequest.newBuilder();
    request.setCartId(mBookingInitialResponse.getCartId());
    presenter.bookingReview(request.build());
  }

  /**
   * The message argument is ignored, and only the progress bar becomes visible.
   */
  @Override
  public void showProgressBar(String message) {
    getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
  }
}
