/*
 * Shows the rooms of one hotel from a serialized details response, lets the user pick a room
 * option, and starts a booking for it. getInstance packs the arguments, and onCreateView reads
 * them back. onControllerViewInitialized then injects the presenter, builds the room list, wires
 * clicks and fills the toolbar and partner strip. Confirming a room in the list stores it as
 * hotelRoomOption and shows its price. The select-room button turns the search and that option
 * into a BookingInitiateRequest, sends an analytics event and passes the request to the presenter.
 * A child Conductor router inside the amenity container shows a room's amenity list over the
 * screen until the area outside it is tapped.
 */
package com.ralnotec.hotels.controller.listing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.common.proto.messages.CartReviewResponse;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelRoomSelectionBinding;
import com.gonuclei.hotels.proto.v1.message.AgeOfChildren;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateRequest;
import com.gonuclei.hotels.proto.v1.message.GuestDetail;
import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsResponse;
import com.gonuclei.hotels.proto.v1.message.HotelRoomDetail;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.HotelCartReviewActivity;
import com.ralnotec.hotels.adapter.HotelRoomSelectionAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.summary.HotelAmenityListController;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.listener.IOnClickShowMore;
import com.ralnotec.hotels.model.ChildrenModel;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.presenter.HotelRoomSelectionPresenter;
import com.ralnotec.hotels.view.HotelRoomSelectionView;
import com.ralnotec.hotels.viewstate.HotelRoomSelectionViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.vitals.view.shimmer.ShimmerRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Serves as the room list's option callback and show-more callback (it is passed twice to the
 * adapter in initViews) and as the presenter's view, so the adapter and presenter call back into
 * the methods below.
 */
public class HotelRoomSelectionController extends BaseMvpLceHotelController implements IHotelRoomOptionSelectionCallback,
        IOnClickShowMore, HotelRoomSelectionView {

    /**
     * Public so the members injector can assign it; it stays null until
     * onControllerViewInitialized runs the component's inject.
     */
    public HotelRoomSelectionPresenter mHotelRoomSelectionPresenter;
    private ShimmerRecyclerView mRoomSelectionRV;

    private static final String TAG = "HotelRoomSelectionController";
    private static final String STANDARD_DATE_FORMAT = "EEE MMM dd hh:mm:ss z YYYY";

    /**
     * Bundle keys shared by getInstance, which writes them, and fetchBundleData, which reads them
     * back.
     */
    private static final String ARG_HOTEL_SEARCH = "arg_hotel_search";
    private static final String ARG_HOTEL_DETAIL_RES = "arg_hotel_room";
    private static final String ARG_HOTEL_NAME = "arg_hotel_name";

    /**
     * Holds the amenity-related subscriptions. The select-room click goes into the inherited
     * compositeDisposable instead, so onDestroyView here does not clear that one.
     */
    private final CompositeDisposable mDisposable;
    private HotelSearch mHotelSearch;

    /**
     * Child router attached to the amenity container in initViews. It hosts the amenity list and
     * is popped whenever the box is hidden.
     */
    private Router amenityRouter;
    private HotelRoomSelectionAdapter adapter;

    private HotelDetailsResponse mHotelDetailsResponse;
    private String hotelName;
    /**
     * Room option last confirmed through onChooseRoom. While it is null,
     * buildBookingInitiateRequest returns null and the select button only shows a toast.
     */
    private HotelRoom hotelRoomOption;

    /**
     * RETAIN_DETACH keeps the view when the controller is detached, so returning to this screen
     * reuses it instead of rebuilding it.
     */
    public HotelRoomSelectionController(Bundle args) {
        super(args);
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        // Its subscriptions are cleared when the view is destroyed and disposed in onDestroy.
        mDisposable = new CompositeDisposable();
    }

    /**
     * Data-binding adapter for the app:url attribute. A null or empty url leaves the ImageView
     * untouched; otherwise the image loads with a placeholder drawable.
     */
    @BindingAdapter("app:url")
    public static void bindUrlWithImageView(ImageView imageView, String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        ImageUtils.loadImageWithImagePlaceholder(imageView, url, R.drawable.p);
    }

    /**
     * Returns null when no room option has been chosen yet, which onClickSelectRoom turns into a
     * toast instead of a request.
     */
    private BookingInitiateRequest buildBookingInitiateRequest() {
        if (hotelRoomOption == null) {
            return null;
        }
        // Each date gets the default zone's offset at that date, DST included only when in effect.
        // Example: in UTC+5:30 with no DST it is 19,800,000 ms, so a local midnight, which is
        // 18:30 UTC the day before, becomes midnight UTC of the same calendar date.
        final int offset = TimeZone.getDefault().getOffset(mHotelSearch.getFromDate().getTime());
        final int toOffset = TimeZone.getDefault().getOffset(mHotelSearch.getToDate().getTime());
        // The calendars just copy the dates back out, so getTimeInMillis equals the original
        // getTime(); the shift in the request comes only from the two offsets.
        Calendar fromCalendar = Calendar.getInstance(TimeZone.getDefault());
        fromCalendar.setTime(mHotelSearch.getFromDate());

        Calendar toCalendar = Calendar.getInstance(TimeZone.getDefault());
        toCalendar.setTime(mHotelSearch.getToDate());
        // Policy texts stay empty unless there are at least two policies. With two or more, the
        // first two subtexts fill the first and second policy fields, and any later policies are
        // ignored. A failure while reading is logged, and any text already read is kept.
        String leastPolicyLevel = "";
        String leastPolicyLevelPrev = "";
        if (mHotelDetailsResponse.getSummaryData().getPoliciesList().size()>1) {
            try {
                leastPolicyLevel = mHotelDetailsResponse.getSummaryData().getPolicies(0).getSubtext();
                leastPolicyLevelPrev = mHotelDetailsResponse.getSummaryData().getPolicies(1).getSubtext();
            } catch(Exception ex){
                Logger.logException(ex);
            }
        }
        // Room count and coordinates come from the search, hotel and partner ids from the details
        // response, and the room id from the chosen option.
        BookingInitiateRequest.Builder builder = BookingInitiateRequest.newBuilder()
                .setFromDate(fromCalendar.getTimeInMillis() + offset)
                .setToDate(toCalendar.getTimeInMillis() + toOffset)
                .setFirstPolicyText(leastPolicyLevel).setSecondPolicyText(leastPolicyLevelPrev)
                .setHotelId(mHotelDetailsResponse.getHotelId())
                .setRoomCount(mHotelSearch.getRoomCount())
                .setPartnerId(mHotelDetailsResponse.getPartnerId())
                .setRoomId(hotelRoomOption.getRoomId())
                .setLat(mHotelSearch.getLat())
                .setLng(mHotelSearch.getLng());
        // Adds one GuestDetail per room-guest entry, in list order, with its adult count, child
        // count and one AgeOfChildren per stored age. Example: a room with 2 adults and children
        // aged 4 and 9 gives adultCount 2, childCount 2 and ages [4, 9]. The child count is taken
        // as stored, not counted from the age list.
        if (!BasicUtils.isNullOrEmpty(mHotelSearch.getRoomGuestModelList())) {
            for(RoomGuestModel roomGuestModel : mHotelSearch.getRoomGuestModelList()){
                List<AgeOfChildren> children = new ArrayList<>();
                for(Integer childAge : roomGuestModel.getChildrenModel().getAgeList()){
                    AgeOfChildren ageOfChildren = AgeOfChildren.newBuilder().setAge(childAge).build();
                    children.add(ageOfChildren);
                }
                GuestDetail root = GuestDetail.newBuilder().addAllChildrenAges(children).setAdultCount(roomGuestModel.getAdultModel().getCount())
                        .setChildCount(roomGuestModel.getChildrenModel().getChildCount()).build();
                builder.addGuestDetails(root).build();
            }
        }
        return builder.build();
    }

    /**
     * A tap outside the amenity box closes the box if it is shown; the boolean from
     * hideAmenityContainer is not used here.
     */
    private void onAmenityBoxOutsideClick(Object o) throws Exception{

        hideAmenityContainer();
    }

    /**
     * Reads back the three values getInstance stored. It runs at the start of onCreateView, before
     * the base class builds the view, so initViews and the toolbar setup can read them.
     */
    private void fetchBundleData() {
        mHotelSearch = Parcels.unwrap(getArgs().getParcelable(ARG_HOTEL_SEARCH));
        hotelName = getArgs().getString(ARG_HOTEL_NAME);
        try {
            mHotelDetailsResponse = HotelDetailsResponse.parseFrom(getArgs().getByteArray(ARG_HOTEL_DETAIL_RES));
        } catch (InvalidProtocolBufferException e) {
        }
    }

    /**
     * The toolbar's back arrow pops this controller off its router.
     */
    private void onNavigationClick( View v) {
        getRouter().handleBack();
    }

    /**
     * The details response travels as protobuf bytes and the search as a Parceler wrapper, so both
     * fit in a Bundle and the controller can be rebuilt from its args alone.
     */
    public static HotelRoomSelectionController getInstance(HotelSearch hotelSearchMetaData, String hotelName,
                                                           HotelDetailsResponse hotelDetailsResponse) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(ARG_HOTEL_DETAIL_RES, hotelDetailsResponse.toByteArray());
        bundle.putParcelable(ARG_HOTEL_SEARCH, Parcels.wrap(hotelSearchMetaData));
        bundle.putString(ARG_HOTEL_NAME, hotelName);
        return new HotelRoomSelectionController(bundle);
    }


    /**
     * Hides the box and pops the amenity router only if the box is visible. It returns true when
     * the box was already hidden and nothing was closed, and false when it closed the box.
     */
    private boolean hideAmenityContainer() {
        boolean isAmenityBoxVisible = ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityListBox.getVisibility() == View.VISIBLE;
        if (isAmenityBoxVisible) {
            hideAmenityListContainer();
        }
        return !isAmenityBoxVisible;

    }

      /**
       * Expects initViews to have attached amenityRouter, since it pops that router right after
       * hiding the box.
       */
      private void hideAmenityListContainer() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityListBox.setVisibility(View.GONE);
          amenityRouter.handleBack();
    }

    private void onSelectRoomClick(Object o) throws Exception{
        onClickSelectRoom();
    }

    /**
     * Outside taps are throttled to the first one per second, so a quick double tap is delivered
     * once, and each is handled on the main thread because it changes views. Errors are only
     * logged.
     */
    private void initAmenityListBoxOutsideListener() {
        mDisposable.add(RxView.clicks(((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityListBoxOutside)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> onAmenityBoxOutsideClick(obj),error ->Logger.log(TAG, error.getMessage())));

    }

    /**
     * The back arrow goes through onNavigationClick. The select-room button goes through
     * RxViewUtil.click into the inherited compositeDisposable, and its errors are logged.
     */
    private void initListener() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        compositeDisposable.add(RxViewUtil.click(((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).selectRoomButton)
                .subscribe(obj -> onSelectRoomClick(obj), e -> Logger.logException(TAG, e)));

    }

    /**
     * Attaches the amenity child router to the container inside this controller's view and starts
     * the outside-tap listener. It then fills the room list from the details response, using the
     * summary's image base url, so mHotelDetailsResponse must already be set by fetchBundleData.
     */
    private void initViews() {
        ChangeHandlerFrameLayout amenityContainer= ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityContainer;
        amenityRouter= Conductor.attachRouter(getRouter().getActivity(),amenityContainer, new Bundle());
        initAmenityListBoxOutsideListener();
        mRoomSelectionRV = ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView;
        mRoomSelectionRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new HotelRoomSelectionAdapter(this,
                mHotelDetailsResponse.getRoomsListList(), this,
                mHotelDetailsResponse.getSummaryData().getImgBaseUrl());
        mRoomSelectionRV.setAdapter(adapter);
    }

    private void loadShimmerAnimation() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView.setAnimLayoutReference(R.layout.f0);
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView.showShimmerAdapter();
    }

    /**
     * The checks run in order. With no chosen room, one toast is shown; with no network, another.
     * Only then does it show the progress bar, send the analytics event and pass the request to
     * the presenter. handleInitiateBookingResponse or onErrorInitiateBooking hides the progress
     * bar again.
     */
    private void onClickSelectRoom() {
        BookingInitiateRequest bookingInitiateRequest = buildBookingInitiateRequest();
        if (bookingInitiateRequest == null) {
            Toast.makeText(getActivity(), R.string.U, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.I, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressBar(null);
        sendSmartTrigger();
        mHotelRoomSelectionPresenter.initiateBooking(bookingInitiateRequest);
    }

    /**
     * Maps the room's amenities to view models on an io thread and shows them on the main thread.
     * Each image url is the base url with the amenity's path appended, e.g. base "img/" and path
     * "wifi.png" give "img/wifi.png". Order is kept. An empty amenity list still opens the box,
     * with an empty list.
     */
    private void populateAmenityAndShowList(HotelRoomDetail hotelRoomDetail, String imageBaseUrl) {
        Observable<List<HotelAmenity>> amenityList = Observable.fromCallable(()->{return hotelRoomDetail.getAmenitiesListList();});

            mDisposable.add(amenityList.flatMap((Function<List<HotelAmenity>, ObservableSource<HotelAmenityModel>>) hotelAmenities -> Observable.fromIterable(hotelAmenities)
                    .map(hotelAmenity -> {
                        HotelAmenityModel model = new HotelAmenityModel();
                        model.setAmenityTitle(hotelAmenity.getAmenityTitle());
                        model.setImageUrl(imageBaseUrl + hotelAmenity.getImageUrl());
                        return model;
                    })).toList().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((List<HotelAmenityModel> roomAmenityModels)-> {showAmenitiesContainer(roomAmenityModels);}
                            , error -> Logger.logException(TAG, error)));

    }

    /**
     * Analytics event for the book button. It carries the search location, the check-in date in
     * the YYYY_MM_DD pattern and the hotel name.
     */
    private void sendSmartTrigger() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("hotels");
        builder.setDesc1(mHotelSearch.getLocation());
        builder.setDesc2(CalendarUtils.dateToString(mHotelSearch.getFromDate(), DateTimeUtils.TimeFormats.YYYY_MM_DD.getFormat()));
        builder.setDesc3(hotelName);
        builder.setEventDesc("hotels_details_book_cta_clicked");
        NucleiAnalyticsTracker.track(builder,true);
    }

    /**
     * Fills the partner strip with the partner text and with a logo that Glide loads from the
     * partner image base url joined to the image extension field.
     */
    private void setPartnerData() {
        if (mHotelDetailsResponse == null) {
            return;
        }

        String hotelSource = mHotelDetailsResponse.getSummaryData().getPartnerText();
        TextView privacyText= (TextView) ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).partnerLayout.findViewById(R.id.i2);
        privacyText.setText(hotelSource);
        ImageView imageView = ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).partnerLayout.findViewById(R.id.j2);
        Glide.with(imageView.getContext())
                .load(String.format("%s%s", mHotelDetailsResponse.getSummaryData().getPartnerImgBaseUrl(),
                        mHotelDetailsResponse.getSummaryData().getPartnerImageExt()))
                .into(imageView);
    }

    /**
     * Shows the R.string.C text, a space and the chosen option's final price, plus the CTA label.
     * It is called from onChooseRoom only after hotelRoomOption has been set.
     */
    private void setRoomPrice() {
        if (mHotelDetailsResponse == null || mHotelDetailsResponse.getCtaData() == null) {
            return;
        }
       String price = getString(R.string.C) + " " + hotelRoomOption.getFinalPrice();
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).priceText.setText(price);
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).ctaLabelText.setText(mHotelDetailsResponse.getCtaData().getCtaLabel());
    }

    /**
     * setRoot replaces whatever the amenity router showed before, so each show-more opens a fresh
     * list instead of stacking on the last one.
     */
    private void showAmenitiesContainer(List<HotelAmenityModel> roomAmenityModels) {
        HotelAmenityListController amenityController =
                HotelAmenityListController.getInstance(roomAmenityModels);
        amenityRouter.setRoot(RouterTransaction.with(amenityController));
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityListBox.setVisibility(View.VISIBLE );

    }

    /**
     * Builds a one-off dialog with the policy's title and description; tapping the OK text view
     * dismisses it. It is inflated without a parent because the dialog supplies the container.
     */
    private void showPolicyInfolDialog(Policy policy) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.J0, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setView(dialogLayout);
        AlertDialog alertDialog = dialog.create();

        NuTextView title = (NuTextView) dialogLayout.findViewById(R.id.m1);
        NuTextView content = (NuTextView) dialogLayout.findViewById(R.id.h1);
        NuTextView okButton = (NuTextView) dialogLayout.findViewById(R.id.g);

        title.setText(policy.getTitle());
        content.setText(policy.getDescription());
        okButton.setOnClickListener(v->alertDialog.dismiss());

        alertDialog.show();
    }

    private void stopShimmerAnimation() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView.setAnimLayoutReference(R.layout.f0);
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView.hideShimmerAdapter();
    }

    /**
     * The toolbar shows the hotel name, the from and to date strings joined by " - ", and the room
     * and guest counts. For example, 2 rooms and 3 guests read "2 Room" and "3 Guest", with no
     * plural.
     */
    private void updateToolBarDetail() {
        if (mHotelSearch == null) {
            return;
        }
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.hotelNameText.setText(hotelName);
        String fromDateToToDate = String.format("%s - %s", mHotelSearch.getFromDateStr(),
                mHotelSearch.getToDateStr());
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.dateRangeText.setText(fromDateToToDate);
        String roomGuestStr = String.format("%s Room", mHotelSearch.getRoomCount());
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.roomCountText.setText(roomGuestStr);
        String totalGuestStr = String.format("%s Guest", mHotelSearch.getTotalGuest());
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.guestCountText.setText(totalGuestStr);
    }

    /**
     * Uses a fresh HotelRoomSelectionViewState; the two view-state callbacks below leave it
     * untouched.
     */
    @Override
    @NonNull
    public ViewState createViewState() {
        return new HotelRoomSelectionViewState();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    @Override
    public int getBindingVariable() {
        return BR.B;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.J;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.A;
    }

    /**
     * Hides the progress bar for any reply, and a null reply stops there. Only a SUCCESS response
     * code opens the cart review activity, with the response and the same partner logo url as the
     * partner strip; any other code leaves the user on this screen.
     */
    @Override
    public void handleInitiateBookingResponse(CartReviewResponse response) {
        hideProgressBar();
        if (response == null) {
            return;
        }
        if (response.getResponseStatus().getResponseCode() == ResponseCode.SUCCESS) {
            startActivity(HotelCartReviewActivity.getIntent(new WeakReference<Context>(getActivity()), response,
                    String.format("%s%s", mHotelDetailsResponse.getSummaryData().getPartnerImgBaseUrl(),
                            mHotelDetailsResponse.getSummaryData().getPartnerImageExt())));
        }
    }

    @Override
    public void hideProgressBar() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).progressBar.setVisibility(View.GONE);
    }

    /**
     * The adapter's shared checked-state map, keyed by room id joined to title, decides whether
     * this call is a selection. Only a checked option becomes hotelRoomOption and updates the
     * price. Example: room id 12 with title "Deluxe" is looked up as "12Deluxe".
     */
    @Override
    public void onChooseRoom(HotelRoom hotelRoomOption) {
        if (HotelRoomSelectionAdapter.isCheckedStatus.get(hotelRoomOption.getRoomId() + hotelRoomOption.getTitle())) {
            this.hotelRoomOption = hotelRoomOption;
            setRoomPrice();
        }
    }

    /**
     * Show-more on a room row opens that room's amenity list.
     */
    @Override
    public void onClickShowMore(HotelRoomDetail hotelRoomDetail, String imageBaseUrl) {
        populateAmenityAndShowList(hotelRoomDetail, imageBaseUrl);
    }

    /**
     * Order matters here. Injection comes first so the presenter is set. initViews must run before
     * initListener and the toolbar and partner setup, which all read the binding and the bundle
     * data.
     */
    @Override
    public void onControllerViewInitialized(View view) {
        HotelsApplication.getInstance().getComponent().inject(this);
        initViews();
        initListener();
        updateToolBarDetail();
        setPartnerData();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    /**
     * clear() keeps the container usable, so initAmenityListBoxOutsideListener can add to it again
     * when the view is rebuilt.
     */
    @Override
    protected void onDestroyView(@NonNull View view) {
        mDisposable.clear();
        super.onDestroyView(view);
    }

    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(mDisposable);
        super.onDestroy();
    }

    /**
     * A failed booking only hides the progress bar; the chosen room stays, so the user can tap
     * again.
     */
    @Override
    public void onErrorInitiateBooking() {
        hideProgressBar();
    }

    /**
     * Policy info from a room row opens the policy dialog.
     */
    @Override
    public void onRoomInfo(Policy policy) {
        showPolicyInfolDialog(policy);
    }

    @Override
    public void showProgressBar(String message) {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the details to the base class only; mHotelDetailsResponse still comes from the args.
     */
    public void setContent(HotelDetailsResponse hotelDetailsResponse) {
            super.setContent(hotelDetailsResponse);
    }

    /**
     * Returns the injected presenter as it is, so it is null if requested before
     * onControllerViewInitialized injects it.
     */
    @Override
    @NonNull
    public HotelRoomSelectionPresenter createPresenter() {
        return mHotelRoomSelectionPresenter;
    }


}
