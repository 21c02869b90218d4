/*
 * Shows the details of one hotel booking in a Conductor controller and drives the actions a guest
 * can take on it. onCreateView reads the order id and booking type from the arguments, and
 * onNewViewStateInstance hands a BookingDetailRequest to the injected presenter. The result comes
 * back through setContent, which keeps the response in mBookingDetailResponse only when its status
 * is SUCCESS and then fills each section of the data-bound layout. Click streams, all held in one
 * CompositeDisposable, read that stored response to place a call, start navigation, open the hotel
 * summary, show the cancellation policy, cancel the booking, or open an amenity overlay hosted by
 * a child router.
 */
package com.ralnotec.hotels.controller.booking.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerBookingDetailsBinding;
import com.gonuclei.hotels.proto.v1.message.Amenities;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.BookingDetailRequest;
import com.gonuclei.hotels.proto.v1.message.BookingDetailResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.BookingCancelActivity;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.adapter.HotelBookingAmenityAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.summary.HotelAmenityListController;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.presenter.BookingDetailsPresenter;
import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.hotels.view.BookingDetailsView;
import com.ralnotec.hotels.viewstate.BookingDetailViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

public class HotelBookingDetailsController extends BaseMvpLceHotelController implements BookingDetailsView {

    private static final String TAG = "HotelBookingDetailsController";
    /**
     * Argument keys written by getInstance and read back by buildBookingDetailRequest and
     * fetchBundleData.
     */
    private static final String ARG_ORDER_ID = "arg_order_id";
    private static final String ARG_BOOKING_TYPE = "arg_booking_type";

    /**
     * Request code passed when starting the cancel screen; onActivityResult checks only the result
     * code, not this value.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Holds every click subscription and the amenity load. It is cleared before listeners are
     * added again in onControllerViewInitialized and disposed in onDestroy. After dispose,
     * anything added to it is disposed at once, which is how RxJava's CompositeDisposable behaves.
     */
    private CompositeDisposable disposable;

    /**
     * Filled by the injection call in onControllerViewInitialized. createPresenter returns this
     * field as it stands, so it yields null until that injection has run.
     */
    @Inject
    public BookingDetailsPresenter mPresenter;

    private Toolbar mToolBar;
    /**
     * Read from the arguments in fetchBundleData. Values 2 and 3 make initToolbar skip the options
     * menu.
     */
    private int mBookingType;
    /**
     * Child router attached to amenityRouterContainer in initView. It hosts the amenity list
     * controller that showAmenitiesContainer sets as root and hideAmenityListContainer pops.
     */
    private Router amenityRouter;
    /**
     * Cancel-booking menu item captured in onCreateOptionsMenu. It stays null when no menu is
     * inflated (booking types 2 and 3), which is why updateRoomDetails checks it before enabling
     * it.
     */
    private MenuItem mMenuItem;
    private RecyclerView mAmenityRecyclerView;
    private HotelBookingAmenityAdapter mHotelAmenityAdapter;
    /**
     * Last response whose status was SUCCESS. It is null until setContent accepts one, so the
     * handlers that read it return early on null, and the call button stays disabled until it is
     * set.
     */
    private BookingDetailResponse mBookingDetailResponse;

    public HotelBookingDetailsController(@Nullable Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view and its binding alive when the controller is detached, so
        // the bound listeners and filled fields survive a detach and reattach.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        disposable = new CompositeDisposable();
    }

    /**
     * The image URL is plain concatenation with no separator added: a base of "img/" and an image
     * of "wifi.png" give "img/wifi.png", so the base URL must carry its own trailing slash.
     */
    private HotelAmenityModel toAmenityModel(Amenities amenities) throws Exception {
        HotelAmenityModel model = new HotelAmenityModel();
        model.setAmenityTitle(amenities.getText());
        model.setImageUrl(mBookingDetailResponse.getImageBaseUrl() + amenities.getImage());
        return model;
    }

    /**
     * Returns the full amenity list from the stored response, not the first-four slice shown
     * inline. Because it is invoked through fromCallable, the read happens on the subscribing
     * scheduler.
     */
    private List getBookingAmenities() throws Exception {
        return mBookingDetailResponse.getAmenitiesList();
    }

    /**
     * Emits one HotelAmenityModel per element. Each element is cast to Amenities, so a list
     * holding any other type fails the stream.
     */
    private ObservableSource<HotelAmenityModel> mapAmenitiesToModels(List amenityList) throws Exception {
        return Observable.fromIterable(amenityList)
                .map(amenities -> toAmenityModel((Amenities) amenities));
    }

    /**
     * Builds the booking detail request for the order id passed in the arguments
     *
     * @return {@link BookingDetailRequest}
     */
    private BookingDetailRequest buildBookingDetailRequest() {
        // Without arguments, a null request is passed on to the presenter by
        // onNewViewStateInstance.
        if (getArgs() == null) {
            return null;
        }

        // Bundle.getString returns null when the key is absent; getInstance always writes this
        // key.
        final String orderId = getArgs().getString(ARG_ORDER_ID);

        final BookingDetailRequest.Builder builder = BookingDetailRequest
                .newBuilder();
        builder.setOrderId(orderId);

        return builder.build();
    }

    private void onAmenityBoxOutsideClick(Object object) throws Exception {
        hideAmenityContainer();
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a controller built without getInstance falls
     * into the default menu branch. This runs from onCreateView, before initToolbar reads the
     * value.
     */
    private void fetchBundleData() {
        mBookingType = getArgs().getInt(ARG_BOOKING_TYPE);
    }

    private void onShowAmenitiesClick(Object object) throws Exception {
        populateAmenityAndShowList();
    }

    /**
     * Builds a fresh search seeded from the booking, with the total guest count used as the adult
     * count. Returns null when no successful response is stored yet.
     */
    private HotelSearch getHotelSearch() {

        if (mBookingDetailResponse == null) {
            return null;
        }

        final HotelSearch hotelSearch = new HotelSearch();
        hotelSearch.setAdultCount(mBookingDetailResponse.getTotalNumberOfGuests());
        hotelSearch.setRoomCount(mBookingDetailResponse.getTotalNumberOfRooms());

        // Both timestamps are epoch milliseconds from the response.
        Date checkInDate = new Date(mBookingDetailResponse.getCheckinDate());
        Date checkOutDate = new Date(mBookingDetailResponse.getCheckoutDate());

        final Date today = CalendarUtils.getToday();
        final Date tomorrow = CalendarUtils.addDays(today, 1);

        // after() is strict, so a check-in equal to or earlier than the value
        // CalendarUtils.getToday returns moves the whole stay to today through tomorrow. For
        // example, a past two-night stay becomes a one-night search starting today, while a future
        // check-in keeps both of its original dates.
        if (!checkInDate.after(today)) {
            checkInDate = today;
            checkOutDate = tomorrow;
        }

        hotelSearch.setFromDate(checkInDate);
        hotelSearch.setToDate(checkOutDate);

        hotelSearch.setLng(mBookingDetailResponse.getLongitude());
        hotelSearch.setLat(mBookingDetailResponse.getLatitude());

        return hotelSearch;
    }

    /**
     * Packs the booking's hotel fields into a summary request flagged as coming from booking
     * details. Long.parseLong throws NumberFormatException when the hotel id is not a decimal
     * number.
     */
    private HotelSummaryRequestModel getHotelSummaryModel() {
        final HotelSummaryRequestModel model = new HotelSummaryRequestModel();
        model.setHotelSearchModel(getHotelSearch());
        model.setFromBookingDetails(true);
        model.setImageUrl(mBookingDetailResponse.getHotelImageUrl());
        model.setHotelName(mBookingDetailResponse.getHotelName());
        model.setHotelLocation(mBookingDetailResponse.getAddress());
        model.setRoomType(mBookingDetailResponse.getHotelTag());
        model.setHotelId(Long.parseLong(mBookingDetailResponse.getHotelId()));

        return model;
    }

    /**
     * Factory that packs the order id and booking type into the argument bundle read by
     * fetchBundleData and buildBookingDetailRequest.
     */
    public static HotelBookingDetailsController getInstance(@NonNull String orderId,
                                                            int bookingType) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_ORDER_ID, orderId);
        bundle.putString(ARG_ORDER_ID, orderId);
        bundle.putInt(ARG_BOOKING_TYPE, bookingType);
        return new HotelBookingDetailsController(bundle);
    }


    //region helper methods


    private boolean hideAmenityContainer() {
        // Returns false when it hid a visible overlay and true when there was nothing to hide. The
        // outside-click handler ignores this value.
        final boolean isHided;
        final boolean isVisible = ((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListContainer.getVisibility() == View.VISIBLE;

        if (isVisible) {
            hideAmenityListContainer();
        }

        isHided = !isVisible;

        return isHided;
    }

    /**
     * Hiding the container alone would leave the list controller on the child router, so
     * handleBack pops it as well.
     */
    private void hideAmenityListContainer() {
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListContainer.setVisibility(View.GONE);
        amenityRouter.handleBack();
    }

    //endregion

    //region init methods

    private void initAmenityListBoxOutsideListener() {
        // Tapping outside the amenity list box closes the overlay. Errors in this stream are only
        // logged, using the throwable's message.
        disposable.add(
                RxView.clicks(((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListOutside)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onAmenityBoxOutsideClick,
                                throwable -> Logger.log(HotelBookingDetailsController.TAG, throwable.getMessage())
                        )
        );
    }

    /**
     * Each click stream is added to the shared disposable, and any error is logged instead of
     * rethrown. The toolbar's navigation icon finishes the whole activity rather than popping a
     * controller.
     */
    private void initListener() {
        disposable.add(
                RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.amenityLayout.tvMoreAmenities)
                        .subscribe(
                                this::onShowAmenitiesClick,
                                throwable -> Logger.logException(TAG, throwable)
                        )
        );
        disposable.add(
                RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).btnCallHotel)
                        .subscribe(
                                this::onCallHotelClick,
                                throwable -> Logger.logException(TAG, throwable)
                        )
        );

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        disposable.add(
                RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).btnDirection)
                        .subscribe(
                                this::onDirectionClick,
                                throwable -> Logger.logException(TAG, throwable)
                        )
        );
        disposable.add(
                RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).btnViewHotelDetail)
                        .subscribe(
                                this::onViewHotelDetailClick,
                                throwable -> Logger.logException(TAG, throwable)
                        )
        );

        disposable.add(
                RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.ivCancellationInfo)
                        .subscribe(this::onInfoButtonClick, throwable -> Logger.logException(TAG, throwable))
        );

        disposable.add(
                RxView.clicks(((NuControllerBookingDetailsBinding) getViewDataBinding()).networkErrorView.btnTryAgain)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRetryClick, throwable -> Logger.logException(TAG, throwable))
        );

        initAmenityListBoxOutsideListener();
    }

    /**
     * The menu is inflated straight onto the toolbar and onCreateOptionsMenu is called by hand so
     * that mMenuItem gets captured. This depends on mBookingType already being set by
     * fetchBundleData.
     */
    private void initToolbar() {
        mToolBar = ((NuControllerBookingDetailsBinding) getViewDataBinding()).toolbarLayout.toolbar;

        // booking types 2 and 3 get no options menu
        if (mBookingType != 2
                && mBookingType != 3) {
            mToolBar.inflateMenu(R.menu.nu_booking_details);
            onCreateOptionsMenu(mToolBar.getMenu(), getActivity().getMenuInflater());
        }
    }

    private void initToolbarListener() {
        // Routes toolbar menu clicks to onMenuItemSelected, whose boolean result tells the toolbar
        // whether the click was handled.
        mToolBar.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
    }

    /**
     * Attaches the amenity router, sets up the amenity adapter, and disables the call button until
     * setContent accepts a successful response, since onClickCallHotelBtn reads the response
     * without a null check.
     */
    private void initView() {
        final ChangeHandlerFrameLayout amenityContainer = ((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityRouterContainer;
        // An empty Bundle is passed as saved state, so the child router starts with no restored
        // backstack.
        amenityRouter = Conductor.attachRouter(getRouter().getActivity(), amenityContainer, new Bundle());

        // amenity
        mAmenityRecyclerView = ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.amenityLayout.rvAmenities;
        // The adapter receives a weak reference to the activity.
        mHotelAmenityAdapter = new HotelBookingAmenityAdapter(new WeakReference<>(getActivity()));
        mAmenityRecyclerView.setAdapter(mHotelAmenityAdapter);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).btnCallHotel.setEnabled(false);
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }


    //endregion

    //region Listener methods

    private void onRetryClick(Object o) throws Exception {
        // Without a connection the tap does nothing. With one, the error view is hidden first and
        // the presenter re-runs its load.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((NuControllerBookingDetailsBinding) getViewDataBinding()).networkErrorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    private void onCallHotelClick(Object o) throws Exception {
        onClickCallHotelBtn();
    }

    /**
     * Opens the deeplink of the first call-to-action only. An empty list leaves the tap without
     * effect.
     */
    private void onClickCallHotelBtn() {
        if (mBookingDetailResponse.getCallToActionsList() != null
                && mBookingDetailResponse.getCallToActionsList().size() > 0) {
            final String deeplink = mBookingDetailResponse.getCallToActionsList().get(0).getDeeplink();
            DeepLinkHandler.openDeeplink(deeplink);
        }
    }

    private void onClickDirection() {
        if (mBookingDetailResponse == null) {
            return;
        }

        final double latitude = mBookingDetailResponse.getLatitude();
        final double longitude = mBookingDetailResponse.getLongitude();
        // %s formats each double with Double.toString, so a latitude of 12.97 and a longitude of
        // 77.59 give "google.navigation:q=12.97,77.59".
        final String destinationText = String.format("google.navigation:q=%s,%s", latitude,
                longitude);

        final Uri gmmIntentUri = Uri.parse(destinationText);
        final Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricts the intent to the maps app package named here instead of letting the system
        // choose a handler.
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    private void onClickViewHotelDetail() {
        if (mBookingDetailResponse == null) {
            return;
        }

        final HotelSummaryRequestModel model = getHotelSummaryModel();
        startActivity(HotelsSummaryActivity.getNewIntent(new WeakReference<>(getActivity()), model));
    }

    /**
     * Builds the summary shown on the cancel screen and starts it for a result. A successful
     * result finishes this screen through onActivityResult.
     */
    private void onTapCancelBooking() {

        if (mBookingDetailResponse == null) {
            return;
        }

        // Room info reads "<hotel tag> x <room count>", for example "Deluxe x 2".
        final String roomMeta = String.format("%s x %s",
                mBookingDetailResponse.getHotelTag(),
                mBookingDetailResponse.getTotalNumberOfRooms());

        final Date checkInDate = new Date(mBookingDetailResponse.getCheckinDate());
        final Date checkOutDate = new Date(mBookingDetailResponse.getCheckoutDate());

        final String checkInDateText = CalendarUtils.convertDateToString(checkInDate, "dd MMM");
        final String checkOutDateText = CalendarUtils.convertDateToString(checkOutDate, "dd MMM");

        // Each date renders as "dd MMM, <year>", and the two dates are joined with " - ".
        final String checkInDateTextFull = String.format("%s, %s", checkInDateText,
                HotelCalendarUtils.getYear(checkInDate));
        final String checkOutDateTextFull = String.format("%s, %s", checkOutDateText,
                HotelCalendarUtils.getYear(checkOutDate));
        final String stayDates = String.format("%s - %s", checkInDateTextFull, checkOutDateTextFull);

        final BookingData.Builder builder = BookingData.newBuilder();
        builder.setTitle(mBookingDetailResponse.getTitle());
        builder.setImageUrl(mBookingDetailResponse.getHotelImageUrl());
        builder.setRoomInfo(roomMeta);
        builder.setStayDates(stayDates);
        builder.setBookingId(mBookingDetailResponse.getBookingId());
        final BookingData bookingData = builder.build();

        startActivityForResult(BookingCancelActivity.getNewIntent(new WeakReference<>(getActivity()),
                bookingData,
                mBookingDetailResponse.getTransactionId(), mBookingDetailResponse.getCancellationPolicyData().getDescription(), false), REQUEST_CODE);
    }

    /**
     * Shows the cancellation policy text as the title and its description as the message, in a
     * dialog whose only button just dismisses it.
     */
    private void onTapInfoButton() {
        if (mBookingDetailResponse == null) {
            return;
        }

        final AlertDialog.Builder builder;

        // The custom dialog theme is applied only on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }

        builder.setTitle(mBookingDetailResponse.getCancellationPolicyData().getText());
        builder.setMessage(mBookingDetailResponse.getCancellationPolicyData().getDescription());

        builder.setNegativeButton(R.string.dismiss, (dialog, which) -> {
            dialog.dismiss();
        });

        builder.create().show();
    }

    private void onDirectionClick(Object o) throws Exception {
        onClickDirection();
    }

    /**
     * Maps the full amenity list to models on the io scheduler, collects them into one list and
     * shows the overlay on the main thread. It returns early when no successful response is
     * stored.
     */
    private void populateAmenityAndShowList() {
        if (mBookingDetailResponse == null) {
            return;
        }

        Observable<List> observable = Observable.fromCallable(() -> getBookingAmenities());
        disposable.add(observable.flatMap(amenityList -> mapAmenitiesToModels(amenityList))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAmenitiesContainer));
    }

    private void onViewHotelDetailClick(Object o) throws Exception {
        onClickViewHotelDetail();
    }

    /**
     * setRoot replaces any list controller already on the child router, so repeated taps never
     * stack copies.
     */
    private void showAmenitiesContainer(List<HotelAmenityModel> list) {
        HotelAmenityListController controller = HotelAmenityListController.getInstance(list);
        amenityRouter.setRoot(RouterTransaction.with(controller));
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListContainer.setVisibility(View.VISIBLE);
    }

    //endregion

    //region UI Update method

    private void updateBookingDetails(BookingDetailResponse getBookingDetailResponse) {

        // Fills the partner logo and name, then delegates to the hotel, room, amenity and
        // check-in/out section updaters, then sets the guest block.
        final ImageView agencyImageLogo = ((NuControllerBookingDetailsBinding) getViewDataBinding()).partnerLayout.partnerIcon;
        Glide.with(getActivity())
                .load(getBookingDetailResponse.getPartnerIconUrl())
                .into(agencyImageLogo);

        ((NuControllerBookingDetailsBinding) getViewDataBinding()).partnerLayout.partnerName.setText(getBookingDetailResponse.getPartnerText());

        updateHotelDetail(getBookingDetailResponse);
        updateRoomDetails(getBookingDetailResponse);
        updateHotelAmenity(getBookingDetailResponse.getAmenitiesList(), getBookingDetailResponse.getImageBaseUrl());
        updateCheckInOutDetails(getBookingDetailResponse);

        // The salutation's enum constant name is followed by ". " and then the first and last
        // names, for example "MR. <first> <last>".
        final String name = getBookingDetailResponse.getSalutation().name() + ". " + String.format("%s %s", getBookingDetailResponse.getFirstName(),
                getBookingDetailResponse.getLastName());
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).tvGuestName.setText(name);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).tvGuestEmail.setText(getBookingDetailResponse.getEmail());

        // The mobile row and its icon are hidden when the number is empty or is the literal text
        // "null" in any case.
        if (TextUtils.isEmpty(getBookingDetailResponse.getMobileNumber()) || getBookingDetailResponse.getMobileNumber().equalsIgnoreCase("null")) {
            ((NuControllerBookingDetailsBinding) getViewDataBinding()).tvGuestMobile.setVisibility(View.GONE);
            ((NuControllerBookingDetailsBinding) getViewDataBinding()).ivMobile.setVisibility(View.GONE);
        } else {
            ((NuControllerBookingDetailsBinding) getViewDataBinding()).tvGuestMobile.setText(getBookingDetailResponse.getMobileNumber());
        }
    }

    /**
     * Formats both dates the same way as the cancel screen and fills the check-in and check-out
     * times straight from the response.
     */
    private void updateCheckInOutDetails(BookingDetailResponse getBookingDetailResponse) {

        final Date checkInDate = new Date(getBookingDetailResponse.getCheckinDate());
        final Date checkOutDate = new Date(getBookingDetailResponse.getCheckoutDate());

        final String checkInDateText = CalendarUtils.convertDateToString(checkInDate, "dd MMM");
        final String checkOutDateText = CalendarUtils.convertDateToString(checkOutDate, "dd MMM");

        final String checkInDateTextFull = String.format("%s, %s", checkInDateText, HotelCalendarUtils.getYear(checkInDate));
        final String checkOutDateTextFull = String.format("%s, %s", checkOutDateText, HotelCalendarUtils.getYear(checkOutDate));

        ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.tvCheckInDate.setText(checkInDateTextFull);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.tvCheckOutDate.setText(checkOutDateTextFull);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.tvCheckInTime.setText(getBookingDetailResponse.getCheckinTime());
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.tvCheckOutTime.setText(getBookingDetailResponse.getCheckoutTime());

        // An interval of 0, as with check-in and check-out on the same day, is shown as one night.
        // An interval of 3 shows as "3N".
        long noticesBetween = HotelCalendarUtils.getDayInterval(checkInDate, checkOutDate);
        if (noticesBetween == 0) {
            noticesBetween = 1;
        }
        final String nightCount = String.format("%sN", noticesBetween);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.tvNightCount.setText(nightCount);
    }

    /**
     * Hides the whole amenity block when the adapter is missing or the list is null or empty.
     * Otherwise the inline list is capped at four entries.
     */
    private void updateHotelAmenity(List<Amenities> amenityList, final String imageBaseUrl) {

        if (mHotelAmenityAdapter == null || amenityList == null || amenityList.size() == 0) {
            ViewUtils.setGone(((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.amenityLayout.getRoot());
            return;
        }

        final int size = amenityList.size();

        // Seven amenities show the first four plus "+3 More". Exactly four are sliced with no
        // extra text set, and fewer than four are shown as they are. subList is a view backed by
        // the original list.
        if (size >= 4) {
            amenityList = amenityList.subList(0, 4);
            final int moreAmenity = size - 4;

            if (moreAmenity > 0) {
                final String moreAmenityText = String.format("+%s More", moreAmenity);
                ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.amenityLayout.tvMoreAmenities.setText(moreAmenityText);
            }
        }

        mHotelAmenityAdapter.updateBaseUrl(imageBaseUrl);
        mHotelAmenityAdapter.updateData(amenityList);
    }

    /**
     * Loads the hotel image with a placeholder and sets the booking id and hotel name before
     * splitting the address.
     */
    private void updateHotelDetail(BookingDetailResponse getBookingDetailResponse) {

        ImageUtils.loadImageWithImagePlaceholder(((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.ivHotelImage,
                getBookingDetailResponse.getHotelImageUrl(), R.drawable.hotel_placeholder);

        ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.tvBookingId.setText(getBookingDetailResponse.getBookingId());
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.tvHotelName.setText(getBookingDetailResponse.getHotelName());

        final String address = getBookingDetailResponse.getAddress();
        // The address is split on "$". For example, "12 Main Road$Indiranagar$Bengaluru" gives the
        // address line "12 Main Road" and the locality "Indiranagar,Bengaluru", while "12 Main
        // Road$Indiranagar" gives the locality "Indiranagar". With no "$", the locality keeps its
        // previous text and the whole string becomes the address.
        final String[] splitedString = address.split("\\$");

        if (splitedString.length > 2) {
            ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.tvHotelLocality.setText(String.format("%s,%s", splitedString[1], splitedString[2]));
        } else if (splitedString.length > 1) {
            ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.tvHotelLocality.setText(splitedString[1]);
        }


        ((NuControllerBookingDetailsBinding) getViewDataBinding()).tvHotelAddress.setText(splitedString[0]);
    }

    /**
     * Enables the cancel menu item from showCancel, then sets the room, guest and cancellation
     * fields.
     */
    private void updateRoomDetails(final BookingDetailResponse bookingDetailResponse) {

        final boolean isShowCancel = bookingDetailResponse.getShowCancel();
        if (mMenuItem != null) {
            mMenuItem.setEnabled(isShowCancel);
        }

        // Boolean.parseBoolean is true only for "true" in any case, so any other sub text hides
        // the info icon. The same sub text is also displayed in parentheses below.
        if (!Boolean.parseBoolean(bookingDetailResponse.getCancellationPolicyData().getSubText())) {
            ViewUtils.setGone(((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.ivCancellationInfo);
        }

        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.cancellationPolicyLayout.setVisibility((isShowCancel && !TextUtils.isEmpty(bookingDetailResponse.getCancellationPolicyData().getText())) ? View.VISIBLE : View.GONE);

        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.tvRoomType.setText(bookingDetailResponse.getHotelTag());
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.tvBedType.setText(bookingDetailResponse.getBedType());
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.tvGuestCount.setText(String.valueOf(bookingDetailResponse.getTotalNumberOfGuests()));
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.tvRoomCount.setText(String.valueOf(bookingDetailResponse.getTotalNumberOfRooms()));
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.tvCancellationPolicy.setText(bookingDetailResponse.getCancellationPolicyData().getText());

        final String fineDetailText = String.format("(%s)", bookingDetailResponse.getCancellationPolicyData().getSubText());

        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.tvRoomLabel.setText(R.string.room_label);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.tvGuestLabel.setText(R.string.guest_label);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailLayout.tvCancellationSubText.setText(fineDetailText);
    }

    //endregion

    //region Listener Handler methods

    private void onInfoButtonClick(Object o) throws Exception {
        onTapInfoButton();
    }

    /**
     * action_more is consumed without doing anything, help opens a fixed deeplink, and any other
     * item goes to the superclass handler.
     */
    private boolean onMenuItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_cancel_booking) {
            onTapCancelBooking();
            return true;
        } else if (item.getItemId() == R.id.action_more) {

            return true;
        } else if (item.getItemId() == R.id.action_help) {
            DeepLinkHandler.openDeeplink("gonuclei://gonuclei/common/help/category?category_id=17");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Any RESULT_OK, which the cancel screen can return, is passed on to the hosting activity, and
     * that activity is finished.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    //endregion

    //region MVP LCE methods


    @NonNull
    @Override
    public ViewState createViewState() {
        return new BookingDetailViewState();
    }

    /**
     * Mosby calls this when there is no view state to restore. The request must be set before
     * loadData runs, and an offline start reports a network error with a bare exception.
     */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().setBookingDetailRequest(buildBookingDetailRequest());

        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getPresenter().loadData();
        } else {
            onNetworkError(new Exception());
        }
    }

    @Override
    public int getNoContentViewId() {
        return R.id.network_error_view;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.network_error_view;
    }

    /**
     * The error type is set after super, which shows the shared error view used for both network
     * errors and no content.
     */
    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError " + e.toString());
        super.onNetworkError(e);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).networkErrorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }

    /**
     * Logs the error, then shows the shared error view explicitly with the server error type.
     */
    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError " + e.toString());

        super.onError(e);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).networkErrorView.setVisibility(View.VISIBLE);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).networkErrorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).networkErrorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
    }

    /**
     * Bridges the generic content callback to the typed overload; any other object type throws
     * ClassCastException.
     */
    @Override
    public void setContent(Object o) {
        setContent((BookingDetailResponse) o);
    }

    /**
     * A null response or a status other than SUCCESS is routed to onError. Only a successful
     * response is stored, enables the call button and fills the screen.
     */
    public void setContent(BookingDetailResponse bookingDetailResponse) {
        super.setContent(bookingDetailResponse);

        if (bookingDetailResponse == null) {
            onError(new Exception());
            return;
        }

        ((NuControllerBookingDetailsBinding) getViewDataBinding()).networkErrorView.setVisibility(View.GONE);

        if (bookingDetailResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            mBookingDetailResponse = bookingDetailResponse;
            ((NuControllerBookingDetailsBinding) getViewDataBinding()).btnCallHotel.setEnabled(true);
            updateBookingDetails(bookingDetailResponse);
        } else {
            onError(new Exception());
        }

    }

    @Override
    @NonNull
    public BookingDetailsPresenter createPresenter() {
        return mPresenter;
    }

    /**
     * Nothing is re-rendered here when a view state is restored.
     */
    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_booking_details;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        // Captures the cancel item so that updateRoomDetails can enable or disable it once the
        // response arrives.
        mMenuItem = menu.findItem(R.id.action_cancel_booking);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @NonNull
    @Override
    public BookingDetailsPresenter getPresenter() {
        return (BookingDetailsPresenter) super.getPresenter();
    }

    @Override
    public BookingDetailViewState getViewState() {
        return (BookingDetailViewState) super.getViewState();
    }

    /**
     * Injection runs first so that the presenter field is set. The disposable is cleared before
     * listeners are added so that a second view initialization does not double every click
     * subscription. initToolbar must precede initListener, which uses mToolBar.
     */
    @Override
    public void onControllerViewInitialized(View controllerView) {
        HotelsApplication.getInstance().getComponent().inject(this);
        initView();
        initToolbar();
        disposable.clear();
        initListener();
        initToolbarListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends every click stream and any amenity load still in flight.
        disposable.dispose();
    }

    /**
     * Progress is not shown by this controller, so both progress callbacks are empty.
     */
    @Override
    public void showProgressBar(String msg) {
    }

    @Override
    public void hideProgressBar() {
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The booking type is read before the base class builds the view, so initToolbar sees the
        // value from the arguments.
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    //endregion

}
