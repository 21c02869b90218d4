/*
 * Drives the hotel detail screen: it unwraps a HotelSummaryRequestModel from the controller
 * arguments, builds a HotelDetailsRequest from it for the presenter, and renders a successful
 * HotelDetailsResponse into the gallery, amenity, policy, landmark, price and call-to-action
 * sections. Every click stream and background subscription is added to one CompositeDisposable,
 * which is released in onDestroy. Date and guest edits come back through the calendar activity
 * result or the room-guest controller's subject. Each edit mutates the shared search model inside
 * mHotelRequestModel, refreshes the booking row and fetches again. fetchBundleData runs in
 * onCreateView before the base class builds the view, so the request model is set before the
 * view-init code reads it.
 */
package com.ralnotec.hotels.controller.summary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;
import com.bumptech.glide.Glide;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelSummaryBinding;
import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsRequest;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsResponse;
import com.gonuclei.hotels.proto.v1.message.HotelGalleryImageData;
import com.gonuclei.hotels.proto.v1.message.HotelRoomData;
import com.gonuclei.hotels.proto.v1.message.HotelSummaryData;
import com.gonuclei.hotels.proto.v1.message.Policy;
import com.gonuclei.proto.message.ResponseCode;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelLandmarkAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryAmenityAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryGalleryAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryPolicyAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.gallery.HotelGalleryPagerController;
import com.ralnotec.hotels.controller.gallery.HotelGalleryPreviewController;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController;
import com.ralnotec.hotels.controller.policy.CancellationPolicyController;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.HotelSummaryToolbarDetail;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.model.UserHotelGalleryListModel;
import com.ralnotec.hotels.presenter.HotelSummaryPresenter;
import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.hotels.view.HotelSummaryView;
import com.ralnotec.hotels.viewstate.HotelSummaryViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;
import com.ralnotec.sdk.base.views.ErrorView;

/**
 * Displays Hotel summary details.
 * Response is of Content type {@link HotelDetailsResponse}
 * <p>
 * {@link HotelGalleryPreviewController} or {@link HotelGalleryPagerController} is shown when clicked on Hotel gallery.
 * {@link HotelRoomSelectionController} is shown when clicked on Select Room.
 * {@link HotelAmenityListController} is shown when clicked on Hotel Amenity More button.
 * <p>
 * If {@link HotelSummaryRequestModel#isFromBookingDetails()} is {@code true} then the Select Room
 * button and the booking edit controls are hidden and dates and guests cannot be changed,
 * otherwise they are visible.
 * <p>
 * If any error occurs during data load the error view is shown.
 */
public class HotelSummaryController
        extends BaseMvpLceHotelController
        implements HotelSummaryView {

    /**
     * Log tag passed to Logger in the error callbacks and subscription error handlers.
     */
    private static final String TAG = HotelSummaryController.class.getName();

    /**
     * Passed to startActivityForResult for the calendar picker; onActivityResult acts only on
     * results carrying this code.
     */
    private static final int CALENDAR_REQUEST_CODE = 101;
    /**
     * Bundle key shared by getInstance, which writes the wrapped request model, and
     * fetchBundleData, which reads it back, so both must use the same key.
     */
    private static final String ARG_HOTEL_SUMMARY = "arg_hotel_summary";

    /**
     * Injected in onControllerViewInitialized; read under the "pref_room_guest" key when no
     * room-guest list is held in memory.
     */
    @Inject
    public HotelCustomPreferences hotelCustomPreferences;
    /**
     * Injected in onControllerViewInitialized and returned as-is by createPresenter, so injection
     * must happen before the base class asks for the presenter.
     */
    @Inject
    public HotelSummaryPresenter mHotelSummaryPresenter;
    /**
     * Shows at most four amenities; created in initAdapter, so it is null until the view is
     * initialised, which updateHotelAmenity checks for.
     */
    private HotelSummaryAmenityAdapter mHotelSummaryAmenityAdapter;
    /**
     * Holds the thumbnails next to the main image; its click subject feeds onGalleryMoreIndexed.
     */
    private HotelSummaryGalleryAdapter mHotelSummaryGalleryAdapter;
    private HotelSummaryPolicyAdapter mHotelSummaryPolicyAdapter;
    private HotelLandmarkAdapter mHotelLandMarkAdapter;
    /**
     * Unwrapped from the arguments; its search model is mutated in place by calendar and
     * room-guest edits and then reused to build the next request.
     */
    private HotelSummaryRequestModel mHotelRequestModel;
    /**
     * Set only in the success branch of setContent; the gallery, amenity, directions,
     * cancellation-policy and select-room handlers read it, so they rely on a successful load.
     */
    private HotelDetailsResponse mHotelDetailResponse;
    /**
     * Room-guest list cache, null until filled from preferences in onClickRoomGuestView or
     * replaced by a submission in updateHotelSearch.
     */
    private List<RoomGuestModel> mRoomGuestModelList;
    /**
     * Exposed through getToolbarDetailPublishSubject; onDestroy completes it and sets the field to
     * null, so the getter returns null after destruction.
     */
    private PublishSubject<HotelSummaryToolbarDetail> toolbarDetailPublishSubject = PublishSubject.create();
    /**
     * Child router attached to the amenity container in initAdapter; it hosts the full amenity
     * list shown over the summary.
     */
    private Router amenityRouter;
    /**
     * Created once in the constructor rather than per view, so every subscription made during view
     * init and later taps accumulates here until onDestroy.
     */
    private CompositeDisposable disposable;
    /**
     * Constant state of the select-room button's original background, captured at view init so
     * setContent can rebuild that drawable after onError has painted the button a flat disabled
     * colour.
     */
    private Drawable.ConstantState mSelectRoomBackgroundState;

    /**
     * constructor for the class {@link com.ralnotec.hotels.controller.summary.HotelSummaryController}
     *
     * @param args - bundle data to be passed
     */
    public HotelSummaryController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view while the controller is detached, so the bindings and
        // adapters set up in onControllerViewInitialized survive being pushed behind another
        // controller.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        disposable = new CompositeDisposable();
    }

    /**
     * The click value is ignored; the room and guest rows both lead to the same room-guest picker.
     */
    private void onRoomGuestTapped(Object value) throws Exception {
        onClickRoomGuestView();
    }

    private void onCancellationPolicyTapped(Object value) throws Exception {
        onClickCancellationPolicy();
    }

    /**
     * Tapping the main image opens the gallery at index 0, which showHotelGallery treats as a
     * preview rather than the full pager.
     */
    private void onGalleryMoreTapped(Object value) throws Exception {
        onClickMoreGalleryPic(0);
    }

    private void onAmenityMoreTapped(Object value) throws Exception {
        onClickMoreAmenity();
    }

    /**
     * When offline the tap does nothing and the error view stays; when online the error view is
     * hidden before the presenter retries, so a new failure can show it again.
     */
    private void onRetryTapped(Object value) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    /**
     * Data-binding adapter for the "app:url" attribute; a null or empty URL returns early and
     * leaves whatever drawable the view already has.
     */
    @BindingAdapter("app:url")
    public static void bindUrlWithImageView(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageUtils.loadImageWithImagePlaceholder(imageView, imageUrl, R.drawable.nu_image_placeholder);
    }

    /**
     * Returns null when no request model was unwrapped, and fetchHotelSummary passes that null to
     * the presenter unchanged; rooms come from getHotelRoomList with the search model's list.
     */
    private HotelDetailsRequest buildHotelDetailRequest() {
        if (mHotelRequestModel == null) {
            return null;
        }

        // Dates are shifted by the local UTC offset before being sent
        int gmtDifferenceInMillis =
                TimeZone.getDefault().getOffset(mHotelRequestModel.getHotelSearchModel().getFromDate().getTime());

        Calendar checkIn = Calendar.getInstance(TimeZone.getDefault());
        checkIn.setTime(mHotelRequestModel.getHotelSearchModel().getFromDate());

        Calendar checkOut = Calendar.getInstance(TimeZone.getDefault());
        checkOut.setTime(mHotelRequestModel.getHotelSearchModel().getToDate());

        // Each date is sent as its epoch millis plus the local UTC offset on that date. For example, in a zone
        // at UTC+5:30 with no daylight saving the offset is 19,800,000 ms, so local midnight of a
        // day (18:30 UTC the day before) is sent as 00:00 UTC of that same date.
        return HotelDetailsRequest.newBuilder()
                .setCheckInDate((mHotelRequestModel.getHotelSearchModel().getFromDate().getTime() +
                        gmtDifferenceInMillis))
                .setHotelId(mHotelRequestModel.getHotelId())
                .setCheckOutDate((mHotelRequestModel.getHotelSearchModel().getToDate().getTime() +
                        TimeZone.getDefault().getOffset(mHotelRequestModel.getHotelSearchModel().getToDate().getTime())))
                .addAllRooms(getHotelRoomList(mHotelRequestModel.getHotelSearchModel().getRoomGuestModelList())).build();
    }

    /**
     * A tap on the dim overlay around the amenity list closes the list.
     */
    private void onAmenityOutsideTapped(Object value) throws Exception {
        hideAmenityContainer();
    }

    private HotelAmenityModel toAmenityModel(HotelAmenity hotelAmenity) throws Exception {
        HotelAmenityModel hotelAmenityModel = new HotelAmenityModel();
        hotelAmenityModel.setAmenityTitle(hotelAmenity.getAmenityTitle());
        hotelAmenityModel.setImageUrl(mHotelDetailResponse.getSummaryData().getImgBaseUrl() +
                hotelAmenity.getImageUrl());
        return hotelAmenityModel;
    }

    /**
     * The adapter reports thumbnail positions from 0, but thumbnails start at image 1 because the
     * main image is image 0; thumbnail 0 therefore opens image 1.
     */
    private void onGalleryMoreIndexed(Integer integer) throws Exception {
        onClickMoreGalleryPic(integer + 1);
    }

    /**
     * With no arguments mHotelRequestModel stays null; later code that dereferences it depends on
     * getInstance having been used.
     */
    private void fetchBundleData() {
        if (getArgs() == null) {
            return;
        }
        mHotelRequestModel = Parcels.unwrap(getArgs().getParcelable(ARG_HOTEL_SUMMARY));
    }

    /**
     * The request is handed to the presenter before the network check, so the presenter holds the
     * latest request even when loading is skipped.
     */
    private void fetchHotelSummary() {
        HotelDetailsRequest hotelDetailsRequest = buildHotelDetailRequest();

        mHotelSummaryPresenter.setHotelDetailsRequest(hotelDetailsRequest);
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            mHotelSummaryPresenter.loadData();
        } else {
            // Offline, a bare Exception is routed through onNetworkError so the no-internet error
            // type is shown without calling the presenter.
            onNetworkError(new Exception());
        }
    }

    /**
     * The toolbar back arrow finishes the whole host activity instead of popping this controller
     * from the router.
     */
    private void onNavigationClicked(View view) {
        getActivity().finish();
    }

    /**
     * A null list falls back to the stored preference list, and a null or empty result gives an
     * empty room list. For two rooms with 2 adults plus a child aged 5, and 1 adult, the output is
     * two entries: (2, [5]) and (1, []). A missing adult model counts as 0, and missing children
     * give no ages.
     */
    private List<HotelRoomData> getHotelRoomList(List<RoomGuestModel> roomGuestModelList) {
        if (roomGuestModelList == null) {
            Type token = new TypeToken<List<RoomGuestModel>>() {
            }.getType();
            roomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.getObject("pref_room_guest", token);
        }

        List<HotelRoomData> hotelRoomDataList = new ArrayList<>();
        if (roomGuestModelList == null || roomGuestModelList.size() == 0) {
            return hotelRoomDataList;
        }

        for (RoomGuestModel roomGuestModel : roomGuestModelList) {
            HotelRoomData hotelRoomData = HotelRoomData.newBuilder()
                    .setAdultCount((roomGuestModel.getAdultModel() == null ? 0 : roomGuestModel.getAdultModel()
                            .getCount()))
                    .addAllChildAge((roomGuestModel.getChildrenModel() == null ? new ArrayList<Integer>() : roomGuestModel
                            .getChildrenModel().getAgeList())).build();
            hotelRoomDataList.add(hotelRoomData);
        }
        return hotelRoomDataList;
    }

    /**
     * get HotelSummaryController instance
     *
     * @return hotel summary controller instance
     */
    public static HotelSummaryController getInstance(HotelSummaryRequestModel hotelSummaryRequestModel) {
        Bundle bundle = new Bundle();
        // The model is wrapped with Parceler so it can travel in the Bundle; fetchBundleData
        // unwraps it under the same key.
        bundle.putParcelable(ARG_HOTEL_SUMMARY, Parcels.wrap(hotelSummaryRequestModel));
        return new HotelSummaryController(bundle);
    }

    @Override
    public ViewState createViewState() {
        // A fresh view state is created for Mosby; a new instance leads to onNewViewStateInstance,
        // which starts the first fetch.
        return new HotelSummaryViewState();
    }

    @Override
    public int getBindingVariable() {
        // Binding variable id used by the base class when it binds data to the layout.
        return BR.hotelSummary;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_summary;
    }

    @Override
    public int getNetworkErrorViewId() {
        // View id the base class uses for its network-error view.
        return R.id.nu_error_view;
    }

    public PublishSubject<HotelSummaryToolbarDetail> getToolbarDetailPublishSubject() {
        return toolbarDetailPublishSubject;
    }

    @Override
    public void hideProgressBar() {
        // loadingView is inherited from the base LCE controller.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the calendar picker is handled. The returned intent must carry
        // the CalendarRequest under "CALENDAR_REQUEST"; a null tab date keeps the old date. The
        // booking row is then redrawn and the summary fetched again for the new dates.
        if (requestCode == CALENDAR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            HotelSearch hotelSearch = mHotelRequestModel.getHotelSearchModel();
            CalendarRequest calendarRequest = (CalendarRequest) data
                    .getSerializableExtra("CALENDAR_REQUEST");
            Date checkInDate = calendarRequest.tab1.date;
            Date checkOutDate = calendarRequest.tab2.date;
            if (checkInDate != null) {
                hotelSearch.setFromDate(checkInDate);
            }
            if (checkOutDate != null) {
                hotelSearch.setToDate(checkOutDate);
            }
            updateHotelUI(hotelSearch);
            fetchHotelSummary();
        }
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Injection must come first, because the steps after it read the presenter and preferences
        // fields.
        HotelsApplication.getInstance().getComponent().inject(this);
        // Adapters and the amenity router are created before initListener, since
        // subscribeToClickMoreGalleryPic needs the gallery adapter.
        initAdapter();
        initListener();
        // The original background is captured here, before any load result arrives, so it is the
        // drawable setContent restores after a failure.
        Drawable selectRoomBackground = ((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton.getBackground();
        mSelectRoomBackgroundState = selectRoomBackground == null ? null : selectRoomBackground.getConstantState();
        // The toolbar is filled from the request model right away, before any response arrives.
        updateToolBarDetails(mHotelRequestModel.getHotelName(), mHotelRequestModel.getHotelLocation());
        updateBookingDetails();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The arguments are unwrapped before the base class inflates and initialises the view, so
        // mHotelRequestModel is set for the view-init code.
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onDestroy() {
        // Completing the subject lets toolbar-detail subscribers finish before the reference is
        // dropped; the composite disposable is released after that.
        toolbarDetailPublishSubject.onComplete();
        toolbarDetailPublishSubject = null;

        RxUtil.onLifeCycleUnsubscribe(disposable);

        super.onDestroy();
    }


    @Override
    public void onDetach(@NonNull View view) {
        super.onDetach(view);
    }

    /**
     * After the base error handling, the select-room button is greyed and made unclickable;
     * setContent re-enables it and restores its background on the next successful load.
     */
    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError listing " + e.toString());
        super.onError(e);

        ((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton.setBackgroundColor(getResources()
                .getColor(R.color.nu_disabled_button));
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton.setClickable(false);
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
    }

    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError listing " + e.toString());
        super.onNetworkError(e);
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }

    @Override
    public void onNewViewStateInstance() {
        // Only a brand-new view state triggers a load; onViewStateInstanceRestored is empty, so a
        // restored state is not fetched again.
        fetchHotelSummary();
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    @NonNull
    @Override
    public HotelSummaryPresenter createPresenter() {
        // Returns the injected presenter instead of creating one, so this is null unless injection
        // has already run.
        return mHotelSummaryPresenter;
    }

    @NonNull
    @Override
    public HotelSummaryPresenter getPresenter() {
        return (HotelSummaryPresenter) super.getPresenter();
    }

    @Override
    public HotelSummaryViewState getViewState() {
        return (HotelSummaryViewState) super.getViewState();
    }

    /**
     * Renders a response. Only a non-null response whose status code is SUCCESS fills the screen;
     * anything else shows the server error with the response's message as its title.
     */
    public void setContent(HotelDetailsResponse hotelDetailResponse) {
        super.setContent(hotelDetailResponse);
        // The null check sits on the success path only; the else branch reads the status message
        // from the response.
        if (hotelDetailResponse != null && hotelDetailResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);


            ((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton.setClickable(true);
            // A new drawable is built from the saved constant state instead of reusing one
            // drawable instance on the button.
            if (mSelectRoomBackgroundState != null) {
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton.setBackground(mSelectRoomBackgroundState.newDrawable(getResources()));
            }
            // When opened from booking details, the select-room button and the date and guest edit
            // controls stay hidden even after a successful load.
            if (mHotelRequestModel.isFromBookingDetails()) {
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton.setVisibility(View.GONE);
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.editLayout.setVisibility(View.GONE);
            } else {
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton.setVisibility(View.VISIBLE);
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.editLayout.setVisibility(View.VISIBLE);
            }
            // Stored before the section updates below; the click handlers reached from those
            // sections read this field.
            mHotelDetailResponse = hotelDetailResponse;
            contentView.setVisibility(View.VISIBLE);
            updateHotelAmenity(hotelDetailResponse.getSummaryData().getAmenitiesListList(), mHotelDetailResponse.getSummaryData()
                    .getImgBaseUrl());
            updateHotelDetail(hotelDetailResponse.getSummaryData());
            List<HotelGalleryImageData> imageList = hotelDetailResponse.getSummaryData().getImagesByHotelList();
            // Only the hotel image list feeds the main image and thumbnails; user images are used
            // only when the gallery is opened.
            if (imageList != null) {
                updateHotelGallery(imageList);
            }
            updatePolicyDetails(hotelDetailResponse.getSummaryData().getPoliciesList());
            updatePolicyDetails(hotelDetailResponse.getSummaryData().getPoliciesList());
            updateDirectionDetails(hotelDetailResponse.getSummaryData()
                    .getAddress(), hotelDetailResponse.getSummaryData().getLandmarksList());

            // The price arrives as a string, so it must parse as a number. For "2500" the text
            // becomes the price prefix, a space and the currency-formatted amount. A price of 0 or
            // less hides the price and paints the button with the unavailable colour.
            float price = Float.valueOf(hotelDetailResponse.getCtaData().getPrice());
            getResources().getString(R.string.nu_no_internet);
            String priceText = "";
            if (price > 0) {
                priceText =
                        CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal((double) price);
                priceText = getString(R.string.nu_price_prefix).concat(" ").concat(priceText);
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).priceText.setVisibility(View.VISIBLE);
            } else {
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton.setBackgroundColor(getResources()
                        .getColor(R.color.nu_select_room_unavailable));
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).priceText.setVisibility(View.GONE);
            }
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).priceText.setText(priceText);
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).ctaLabelText.setText(hotelDetailResponse.getCtaData().getCtaLabel());
        } else {
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).errorView.setVisibility(View.VISIBLE);
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).errorView.setTitle(hotelDetailResponse.getStatus().getResponseMessage());
        }
    }

    public void selectRoom() {
        // Pushes room selection with the current search model, the hotel name and the last
        // successful response; it does the same as onClickSelectRoom.
        HotelRoomSelectionController nextController = HotelRoomSelectionController.getInstance(mHotelRequestModel.getHotelSearchModel(), mHotelRequestModel.getHotelName(), mHotelDetailResponse);
        getRouter().pushController(RouterTransaction.with(nextController));
    }

    @Override
    public void setContent(Object content) {
        // Bridges the base class's untyped content callback to the typed overload.
        setContent((HotelDetailsResponse) content);
    }

    @Override
    public void showHotelGallery(UserHotelGalleryListModel userHotelGalleryListModel, int index) {
        // A null model is ignored. Index 4 or more opens the paged gallery with both user and
        // hotel photos. Lower indices open the preview on hotel photos only at that index. Since
        // the main image is 0 and thumbnails map to 1 to 4, only the last thumbnail reaches the
        // pager.
        if (userHotelGalleryListModel == null) {
            return;
        }
        if (index >= 4) {
            showGalleryContainer(userHotelGalleryListModel.getUserHotelGalleryList(),
                    userHotelGalleryListModel.getHotelGalleryModelList());
        } else {
            showGalleryPreviewController(Parcels.wrap(userHotelGalleryListModel.getHotelGalleryModelList()),
                    "hotel_photo", index);
        }
    }

    @Override
    public void showProgressBar(String message) {
        loadingView.setVisibility(View.VISIBLE);
    }

    private List<HotelAmenity> fetchAmenityList() throws Exception {
        return mHotelDetailResponse.getSummaryData().getAmenitiesListList();
    }

    private void initAdapter() {
        ChangeHandlerFrameLayout containerView = ((NuControllerHotelSummaryBinding) getViewDataBinding()).amenityContainer;
        // The amenity router is attached with an empty Bundle as its saved state, and
        // showAmenitiesContainer later sets its root.
        amenityRouter = Conductor.attachRouter(getRouter().getActivity(), containerView, new Bundle());

        mHotelSummaryGalleryAdapter = new HotelSummaryGalleryAdapter(new WeakReference<>(getActivity()));
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).galleryLayout.galleryRecyclerView.setAdapter(mHotelSummaryGalleryAdapter);
        subscribeToClickMoreGalleryPic();

        mHotelSummaryAmenityAdapter = new HotelSummaryAmenityAdapter(new WeakReference<>(getActivity()));
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).amenityLayout.rvAmenities.setAdapter(mHotelSummaryAmenityAdapter);

        RecyclerView recyclerView = ((NuControllerHotelSummaryBinding) getViewDataBinding()).policyLayout.policyRecyclerView;
        // Nested scrolling is turned off on the policy and landmark lists, which sit inside the
        // screen's scrolling content.
        recyclerView.setNestedScrollingEnabled(false);
        mHotelSummaryPolicyAdapter = new HotelSummaryPolicyAdapter();
        recyclerView.setAdapter(mHotelSummaryPolicyAdapter);

        recyclerView = ((NuControllerHotelSummaryBinding) getViewDataBinding()).directionLayout.landmarkRecyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        mHotelLandMarkAdapter = new HotelLandmarkAdapter();
        recyclerView.setAdapter(mHotelLandMarkAdapter);
    }

    private void initAmenityListBoxOutsideListener() {

        // throttleFirst drops further overlay taps for one second after the first, so a quick
        // double tap does not try to close the list twice.
        disposable.add(RxView.clicks(((NuControllerHotelSummaryBinding) getViewDataBinding()).amenityOverlay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onAmenityOutsideTapped(value),
                        error -> Logger.log(TAG, error.getMessage())));
    }

    /**
     * Each click subscription goes into the shared composite. The check-in, check-out, night
     * count, room and guest rows are subscribed only when not opened from booking details, so
     * those rows ignore taps in that mode.
     */
    private void initListener() {
        disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).amenityLayout.tvMoreAmenities)
                .subscribe(value -> onAmenityMoreTapped(value),
                        error -> Logger.logException(TAG, error)));

        initAmenityListBoxOutsideListener();

        ((NuControllerHotelSummaryBinding) getViewDataBinding()).toolbarLayout.toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
        disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).selectRoomButton)
                .subscribe(value -> onSelectRoomTapped(value), error -> Logger.logException(TAG, error)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).directionLayout.directionButton)
                .subscribe(value -> onDirectionTapped(value), error -> Logger.logException(TAG, error)));

        if (!mHotelRequestModel.isFromBookingDetails()) {
            disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.checkInLayout)
                    .subscribe(value -> onCheckInTapped(value), error -> Logger.logException(TAG, error)));
            disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.checkOutLayout)
                    .subscribe(value -> onCheckOutTapped(value), error -> Logger.logException(TAG, error)));
            disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.nightCountText)
                    .subscribe(value -> onTripDurationTapped(value), error -> Logger.logException(TAG, error)));
            disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.roomLayout)
                    .subscribe(value -> onGuestsTapped(value), error -> Logger.logException(TAG, error)));
            disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.guestLayout)
                    .subscribe(value -> onRoomGuestTapped(value),
                            error -> Logger.logException(TAG, error)));
        }
        disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).policyLayout.cancellationPolicyText)
                .subscribe(value -> onCancellationPolicyTapped(value), error -> Logger.logException(TAG, error)));
        disposable.add(RxViewUtil.click(((NuControllerHotelSummaryBinding) getViewDataBinding()).galleryLayout.mainImage)
                .subscribe(value -> onGalleryMoreTapped(value), error -> Logger.logException(TAG, error)));

        // The retry button is wired last; its stream is observed on the main thread because the
        // handler changes view visibility.
        initRetryListener();
    }

    private void initRetryListener() {
        // Retry taps use RxView directly, without the RxViewUtil wrapper used by the other
        // buttons.
        disposable.add(RxView.clicks(((NuControllerHotelSummaryBinding) getViewDataBinding()).errorView.btnTryAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onRetryTapped(value), error -> Logger.logException(TAG, error)));
    }

    private void onDirectionTapped(Object value) throws Exception {
        onClickDirection();
    }

    private void onCheckInTapped(Object value) throws Exception {
        // The check-in row opens the calendar on page 0 with both current dates; it is ignored
        // when the request has no search model.
        if (mHotelRequestModel.getHotelSearchModel() != null) {
            showCalendarHotels(0,
                    mHotelRequestModel.getHotelSearchModel().getFromDate(),
                    mHotelRequestModel.getHotelSearchModel().getToDate());
        }
    }

    private void onCheckOutTapped(Object value) throws Exception {
        if (mHotelRequestModel.getHotelSearchModel() != null) {
            showCalendarHotels(1,
                    mHotelRequestModel.getHotelSearchModel().getFromDate(),
                    mHotelRequestModel.getHotelSearchModel().getToDate());
        }
    }

    private void onClickCancellationPolicy() {
        // The cancellation-policy screen gets the URL and description from the last successful
        // response.
        CancellationPolicyController nextController = CancellationPolicyController.
                getInstance(mHotelDetailResponse.getSummaryData().getCancelPolicyData().getUrl(),
                        mHotelDetailResponse.getSummaryData().getCancelPolicyData().getCancelDescription());
        getRouter().pushController(RouterTransaction.with(nextController));
    }

    private void onClickDirection() {
        double latitude = mHotelDetailResponse.getSummaryData().getLatitude();
        double longitude = mHotelDetailResponse.getSummaryData().getLongitude();
        // Builds a navigation URI from the hotel's coordinates. %s prints each double in its
        // default form, so 12.5 and 77.25 give "q=12.5,77.25". Setting the package on the intent
        // limits it to that one maps application.
        Uri location = Uri.parse(String.format("google.navigation:q=%s,%s", latitude, longitude));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    private void onClickMoreAmenity() {
        populateAmenityAndShowList();
    }

    private void showGalleryContainer(List<HotelGalleryModel> userHotelGalleryList,
                                      List<HotelGalleryModel> hotelGalleryModelList) {
        // The toolbar detail passed to the pager repeats this screen's hotel name and location,
        // taken from the request model rather than from the response.
        HotelSummaryToolbarDetail hotelSummaryToolbarDetail = new HotelSummaryToolbarDetail();
        hotelSummaryToolbarDetail.setHotelName(mHotelRequestModel.getHotelName());
        hotelSummaryToolbarDetail.setHotelLocation(mHotelRequestModel.getHotelLocation());
        Bundle bundle = new Bundle();
        Parcelable userHotelGalleryListParcel = Parcels.wrap(userHotelGalleryList);
        Parcelable hotelGalleryListParcel = Parcels.wrap(hotelGalleryModelList);
        Parcelable hotelSummaryToolBarDetailParcel = Parcels.wrap(hotelSummaryToolbarDetail);
        bundle.putParcelable("arg_user_photos", userHotelGalleryListParcel);
        bundle.putParcelable("arg_hotel_photos", hotelGalleryListParcel);
        bundle.putParcelable("arg_toolbar_details", hotelSummaryToolBarDetailParcel);
        // The price string is passed on unparsed, exactly as it came in the response's
        // call-to-action data.
        bundle.putString("arg_room_price", mHotelDetailResponse.getCtaData().getPrice());

        HotelGalleryPagerController nextController =
                HotelGalleryPagerController.getInstance(bundle, this, mHotelRequestModel);
        getRouter().pushController(RouterTransaction.with(nextController));
    }

    private void showCalendarHotels(int pageIndex, Date fromDate, Date toDate) {
        // The page index picks the calendar tab: 0 for check-in, 1 for check-out.
        CalendarRequest calendarRequest = HotelCalendarUtils.getRequestData(pageIndex, fromDate, toDate);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CALENDAR_REQUEST", calendarRequest);
        openCalendarPickerHotels(bundle);
    }

    private void openCalendarPickerHotels(Bundle bundle) {
        final Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtras(bundle);
        // The result returns through onActivityResult under CALENDAR_REQUEST_CODE, which applies
        // the picked dates.
        startActivityForResult(intent, CALENDAR_REQUEST_CODE);
    }

    private void showGalleryPreviewController(Parcelable hotelPhotos, String type, int index) {
        // The preview receives this controller and the shared request model along with the photos,
        // type label, start index and price.
        HotelGalleryPreviewController nextController =
                HotelGalleryPreviewController.getInstance(hotelPhotos, type, index,
                        mHotelDetailResponse.getCtaData().getPrice(), this, mHotelRequestModel);
        getRouter().pushController(RouterTransaction.with(nextController));
    }

    private void onClickMoreGalleryPic(int index) {
        // Nothing opens unless the response has at least one user image or hotel image; otherwise
        // the presenter is given the summary data and the requested index.
        if (mHotelDetailResponse.getSummaryData().getImagesByUserList().size() > 0 ||
                mHotelDetailResponse.getSummaryData().getImagesByHotelList().size() > 0) {
            mHotelSummaryPresenter.generateUserHotelGalleryModels(mHotelDetailResponse.getSummaryData(), index);
        }
    }

    private void onClickRoomGuestView() {
        // The in-memory list wins; if it is absent the stored preference list is tried. If both
        // are missing, the picker is built from the plain room, adult and child counts of the
        // search model.
        if (mRoomGuestModelList == null) {
            Type token = new TypeToken<List<RoomGuestModel>>() {
            }.getType();
            mRoomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.getObject("pref_room_guest", token);
        }

        RoomGuestController roomGuestController;
        if (mRoomGuestModelList == null) {
            roomGuestController = RoomGuestController.getInstance(mHotelRequestModel.
                            getHotelSearchModel().getRoomCount(),
                    mHotelRequestModel.getHotelSearchModel().getAdultCount(),
                    mHotelRequestModel.getHotelSearchModel().getChildCount());
        } else {
            roomGuestController = RoomGuestController.getInstance(mRoomGuestModelList);
        }

        // Caching is turned off on the picker; the chosen list returns through its submit subject
        // instead.
        roomGuestController.setShouldCacheData(false);
        // The subscription is made before the push, so a submission from the picker is not missed.
        // Each opening adds another subscription to the shared composite.
        subscribeToRoomGuestSubmitAction(roomGuestController);

        RouterTransaction transaction = RouterTransaction.with(roomGuestController);
        // Tagged with the picker's class name and shown with vertical slide transitions both when
        // pushed and when popped.
        transaction.tag(RoomGuestController.class.getName());
        transaction.pushChangeHandler(new VerticalChangeHandler());
        transaction.popChangeHandler(new VerticalChangeHandler());
        getRouter().pushController(transaction);
    }

    private void onClickSelectRoom() {
        HotelRoomSelectionController nextController =
                HotelRoomSelectionController.getInstance
                        (mHotelRequestModel.getHotelSearchModel(), mHotelRequestModel.getHotelName(),
                                mHotelDetailResponse);
        getRouter().pushController(RouterTransaction.with(nextController));
    }

    private void populateAmenityAndShowList() {

        // The amenity list is read from the last response inside fromCallable, so a missing
        // response surfaces as a stream error that is logged instead of a crash on the tap.
        Observable<HotelAmenityModel> amenityModelObservable =
                Observable.fromCallable(() -> fetchAmenityList())
                        .flatMap((Function<List<HotelAmenity>,
                                ObservableSource<HotelAmenityModel>>) hotelAmenitiesList ->
                                mapAmenities(hotelAmenitiesList));

        // Reading and mapping run on the io scheduler, and the collected list is delivered on the
        // main thread, where the view is changed.
        disposable.add(amenityModelObservable.toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> showAmenitiesContainer(value),
                        error -> Logger.logException(TAG, error)));
    }

    private void showAmenitiesContainer(List<HotelAmenityModel> hotelAmenityModelList) {
        HotelAmenityListController hotelAmenityListController =
                HotelAmenityListController
                        .getInstance(hotelAmenityModelList);
        // setRoot replaces whatever list was shown before, so repeated taps on "more" do not stack
        // amenity controllers.
        amenityRouter.setRoot(RouterTransaction.with(hotelAmenityListController));

        ((NuControllerHotelSummaryBinding) getViewDataBinding()).amenityListLayout.setVisibility(View.VISIBLE);
    }

    private boolean hideAmenityContainer() {
        // Returns true when the container was already hidden, meaning nothing was closed, and
        // false after hiding a visible list.
        boolean isVisible = ((NuControllerHotelSummaryBinding) getViewDataBinding()).amenityListLayout.getVisibility() ==
                View.VISIBLE ? true : false;

        if (isVisible) {
            hideAmenityListContainer();
        }

        return !isVisible;
    }

    private void hideAmenityListContainer() {
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).amenityListLayout.setVisibility(View.GONE);
        // Besides hiding the layout, the child router is given a back press so it handles the list
        // controller it holds.
        amenityRouter.handleBack();
    }

    private ObservableSource<HotelAmenityModel> mapAmenities(List<HotelAmenity>
                                                                     hotelAmenitiesList) throws Exception {
        // Each proto amenity is mapped to a model whose image URL is built from the response's
        // base URL in toAmenityModel.
        return Observable.fromIterable(hotelAmenitiesList).map(hotelAmenity -> toAmenityModel(hotelAmenity));
    }

    private void onGuestsTapped(Object value) throws Exception {
        onClickRoomGuestView();
    }

    private void onSelectRoomTapped(Object value) throws Exception {
        onClickSelectRoom();
    }

    private void onTripDurationTapped(Object value) throws Exception {
        // The night-count text opens the calendar on the check-out page, the same as the check-out
        // row.
        if (mHotelRequestModel.getHotelSearchModel() != null) {
            showCalendarHotels(1,
                    mHotelRequestModel.getHotelSearchModel().getFromDate(),
                    mHotelRequestModel.getHotelSearchModel().getToDate());
        }
    }

    private void subscribeToClickMoreGalleryPic() {
        // Thumbnail positions from the gallery adapter are observed on the main thread and then
        // shifted by one in onGalleryMoreIndexed.
        disposable.add(mHotelSummaryGalleryAdapter.getClickMoreClickSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> onGalleryMoreIndexed
                        (value), error -> Logger.logException(TAG, error)));
    }

    private void subscribeToRoomGuestSubmitAction(RoomGuestController roomGuestController) {
        // Each submitted room-guest list is handled on the main thread by updateHotelSearch, which
        // redraws the booking row and fetches again.
        disposable.add(roomGuestController.getRoomGuestSubmitSubject().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> updateHotelSearch(value),
                        error -> Logger.logException(TAG, error)));
    }

    private void updateAddress(String address) {
        // A '$'-separated location shows its second and third parts
        if (address.contains("$")) {
            // Worked cases: "City$Area$Town" shows "Area,Town" and "City$Area" shows "Area". A
            // lone "$" splits to an empty array, so the location text is left unchanged.
            String[] locationArray = address.split("\\$");
            int length = locationArray.length;
            if (length > 2) {
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).toolbarLayout.locationText.setText(String.format("%s,%s", locationArray[1],
                        locationArray[2]));
            } else if (length > 1) {
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).toolbarLayout.locationText.setText(locationArray[1]);
            }
        } else {
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).toolbarLayout.locationText.setText(address);
        }
    }

    private void updateBookingDetails() {
        // Before the arguments are unwrapped there is nothing to show, so the booking row keeps
        // its layout defaults.
        if (mHotelRequestModel == null) {
            return;
        }

        updateHotelUI(mHotelRequestModel.getHotelSearchModel());
    }

    private void updateDirectionDetails(String address, List<String> landmarksData) {
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).directionLayout.addressText.setText(address);
        // A null landmark list leaves the adapter's previous data in place, while the address text
        // is always replaced.
        if (landmarksData != null) {
            mHotelLandMarkAdapter.updateData(landmarksData);
        }
    }

    private void updateHotelAmenity(List<HotelAmenity> hotelAmenities, String imgBaseUrl) {
        // Returns early when the adapter has not been created yet or the list is null.
        if (mHotelSummaryAmenityAdapter == null || hotelAmenities == null) {
            return;
        }

        int size = hotelAmenities.size();
        // At most four amenities are shown. For 7 the list is cut to the first 4 and the label
        // reads "+3 More". For exactly 4 the count left is 0, so the label is not changed, and
        // fewer than 4 are all shown.
        if (size >= 4) {
            hotelAmenities = hotelAmenities.subList(0, 4);
            int sizeOfLeftItem = (size - 4);

            if (sizeOfLeftItem > 0) {
                String leftItemsText = String.format("+%s More", sizeOfLeftItem);
                ((NuControllerHotelSummaryBinding) getViewDataBinding()).amenityLayout.tvMoreAmenities.setText(leftItemsText);
            }
        }

        // The base URL is set on the adapter before the data, so the rows drawn from updateData
        // can build full image URLs.
        mHotelSummaryAmenityAdapter.updateBaseUrl(imgBaseUrl);
        mHotelSummaryAmenityAdapter.updateData(hotelAmenities);
    }

    private void updateHotelDetail(@NonNull HotelSummaryData hotelSummaryData) {
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.hotelNameText.setText(hotelSummaryData.getTitle());
        // An empty rating or the string "0" shows the N/A text; any other value, e.g. "4", shows
        // "4 Star Hotel".
        if (TextUtils.isEmpty(hotelSummaryData.getHotelStarRating()) || hotelSummaryData.getHotelStarRating().equals("0")) {
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.starRatingText.setText("Hotel Star Rating: N/A");
        } else {
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.starRatingText.setText(String.format("%s Star Hotel", hotelSummaryData.getHotelStarRating()));
        }

        ImageView imageView = ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.partnerImage;
        // The partner logo URL is the base URL followed directly by the image extension string,
        // with no separator added.
        String imageUrl = String.format("%s%s", hotelSummaryData.getPartnerImgBaseUrl(), hotelSummaryData
                .getPartnerImageExt());
        Glide.with(imageView.getContext()).load(imageUrl).into(imageView);

        ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.partnerText.setText(hotelSummaryData.getPartnerText());

        String tripAdvisorRating = mHotelRequestModel.getTripAdvisorRating();

        // The rating comes from the request model, not the response, and must parse as a number
        // when not empty. Empty or 0 shows the disabled icon on a transparent background with the
        // raw text. A value like "4.5" shows the active icon, the rating colour and "4.5/5".
        if (TextUtils.isEmpty(tripAdvisorRating) || Float.valueOf(tripAdvisorRating) == 0) {
            Drawable hotelDrawable = ContextCompat
                    .getDrawable(getActivity(), R.drawable.nu_ic_trip_advisor_disabled);
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.ratingImage.setImageDrawable(hotelDrawable);
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.ratingBackground.setBackgroundColor(Color.TRANSPARENT);
        } else {
            Drawable hotelDrawable = ContextCompat
                    .getDrawable(getActivity(), R.drawable.nu_ic_trip_advisor);
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.ratingImage.setImageDrawable(hotelDrawable);
            tripAdvisorRating = String.format("%s/5", tripAdvisorRating);
            ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.ratingBackground.setBackgroundColor(((NuControllerHotelSummaryBinding) getViewDataBinding()).getRoot()
                    .getResources().getColor(R.color.nu_trip_advisor_rating));
        }
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.ratingText.setText(tripAdvisorRating);
    }

    private void updateHotelGallery(@NonNull List<HotelGalleryImageData>
                                            hotelGalleryDataList) {
        // An empty list leaves the main image and thumbnails as they were.
        if (hotelGalleryDataList == null || hotelGalleryDataList.size() <= 0) {
            return;
        }

        String url = hotelGalleryDataList.get(0).getGalleryUrl();
        int size = hotelGalleryDataList.size();
        ImageUtils.loadImageWithImagePlaceholder(((NuControllerHotelSummaryBinding) getViewDataBinding()).galleryLayout.mainImage, url, R
                .drawable.nu_gallery_placeholder);
        // Thumbnails are filled only when there are more than four images. For 9 images, image 0
        // is the main image, images 1 to 4 go to the adapter, and the total of 9 is passed as
        // well. With 2 to 4 images, only the main image changes.
        if (hotelGalleryDataList.size() > 4) {
            hotelGalleryDataList = hotelGalleryDataList.subList(1, 5);
            mHotelSummaryGalleryAdapter.updateHotelGallery(hotelGalleryDataList, size);
        }
    }

    private void updateHotelSearch(List<RoomGuestModel> roomGuestModelList) {
        // The submitted list becomes both the in-memory cache and the search model's list, so the
        // next request and the next picker both start from it.
        mRoomGuestModelList = roomGuestModelList;
        mHotelRequestModel.getHotelSearchModel().setRoomGuestModelList(mRoomGuestModelList);

        int roomCount = roomGuestModelList.size();
        int childCount = 0;
        int adultCount = 0;
        // For rooms of (2 adults, 1 child) and (1 adult, 0 children) this gives 2 rooms, 3 adults
        // and 1 child. Every entry needs both an adult model and a children model.
        for (RoomGuestModel roomGuestModel : roomGuestModelList) {
            adultCount = adultCount + roomGuestModel.getAdultModel().getCount();
            childCount = childCount + roomGuestModel.getChildrenModel().getChildCount();
        }

        HotelSearch hotelSearch = mHotelRequestModel.getHotelSearchModel();
        hotelSearch.setRoomCount(roomCount);
        hotelSearch.setAdultCount(adultCount);
        hotelSearch.setChildCount(childCount);
        updateHotelUI(hotelSearch);
        // The booking row is redrawn from the updated counts first, then the summary is fetched
        // again for the new occupancy.
        fetchHotelSummary();
    }

    private void updateHotelUI(HotelSearch hotelSearch) {
        // A null search model leaves the booking row as it is; the distance line is also skipped
        // in that case.
        if (hotelSearch == null) {
            return;
        }

        // Each date reads as the model's date string, a comma, then the year, e.g. "12 Mar, 2024";
        // the night count shows as "3 N".
        String checkInDate = String.format("%s, %s", hotelSearch.getFromDateStr(), hotelSearch.getCheckInYear());
        String checkOutDate = String.format("%s, %s", hotelSearch.getToDateStr(), hotelSearch.getCheckOutYear());
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.checkInDateText.setText(checkInDate);
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.checkOutDateText.setText(checkOutDate);

        String nightStr = String.format("%s N", hotelSearch.getTripDayCount());
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.nightCountText.setText(nightStr);

        String roomCount = String.valueOf(hotelSearch.getRoomCount());
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.roomCountText.setText(roomCount);
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.roomLabelText.setText(R.string.nu_rooms);
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.guestLabelText.setText(R.string.nu_guests);

        // The guest figure is adults plus children, so 3 adults and 1 child shows 4.
        int guestCount = hotelSearch.getAdultCount() + hotelSearch.getChildCount();
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).bookingDetailsLayout.guestCountText.setText(String.valueOf(guestCount));

        ((NuControllerHotelSummaryBinding) getViewDataBinding()).hotelDetailLayout.distanceText.setText(String.format("%.1f km away", mHotelRequestModel.getDistance()));
    }

    private void updatePolicyDetails(List<Policy> policyList) {
        // A null list leaves the adapter's previous policies in place.
        if (policyList == null) {
            return;
        }

        mHotelSummaryPolicyAdapter.updateData(policyList);
    }

    private void updateToolBarDetails(String hotelName, String hotelLocation) {
        ((NuControllerHotelSummaryBinding) getViewDataBinding()).toolbarLayout.titleText.setText(hotelName);
        // The location goes through updateAddress, which picks parts of a '$'-separated value for
        // the toolbar.
        updateAddress(hotelLocation);
    }

}
