/*
 * Shows a full-screen, swipeable photo gallery for a hotel, with a caption, an "n/total" counter,
 * a title, a room price and a select-room button. getInstance packs the photo list, source key,
 * start position and price into the argument bundle. onCreateView unpacks them into fields, and
 * onControllerViewInitialized then builds the pager, labels and listeners from those fields. The
 * summary controller and request model are set only by getInstance, kept in fields rather than the
 * bundle. The select-room tap is forwarded to that summary controller.
 */
package com.ralnotec.hotels.controller.gallery;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelGalleryPreviewBinding;
import com.ralnotec.hotels.adapter.HotelGalleryPreviewAdapter;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;

import org.parceler.Parcels;

public class HotelGalleryPreviewController extends BaseHotelController<NuControllerHotelGalleryPreviewBinding> {

    /**
     * Bundle keys written by getInstance and read back by fetchBundleData; both sides must use the
     * same constants.
     */
    private static final String ARG_GALLERY_LIST = "arg_gallery_list";
    private static final String ARG_PHOTO_SOURCE = "arg_photo_source";
    private static final String ARG_PHOTO_POSITION = "arg_photo_position";
    private static final String ARG_ROOM_PRICE = "arg_room_price";

    private List<HotelGalleryModel> hotelGalleryModelList;
    private String photoSource;
    private HotelSummaryController mHotelSummaryController;
    private HotelSummaryRequestModel mHotelSummaryRequestModel;
    private String hotelRoomPrice;
    /**
     * Zero-based index of the photo shown first. A bundle without the key gives 0.
     */
    private int displayPosition;

    /**
     * Holds the select-room click subscription for the current view. It is disposed in
     * onDestroyView and replaced in onControllerViewInitialized.
     */
    private CompositeDisposable disposable;

    public HotelGalleryPreviewController(final Bundle args) {
        super(args);
        // Conductor keeps the inflated view while the controller is detached instead of dropping
        // it.
        this.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new CompositeDisposable();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_gallery_preview;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onControllerViewInitialized(final View controllerView) {
        // A disposed CompositeDisposable immediately disposes anything later added to it. A fresh
        // one is needed so the new click subscription stays alive after an earlier onDestroyView.
        disposable.dispose();
        disposable = new CompositeDisposable();
        initView();
        initListener();
    }

    /**
     * Sets Caption and photos Count in The Controller
     *
     * @param position Position of the displayed photo
     */
    private void displayCaptionAndPhotosCount(final int position) {
        // Builds a one-based counter against the list size. For example, position 2 in a list of 5
        // shows "3/5". A null entry returns early and leaves the previous caption and count on
        // screen.
        final int size = hotelGalleryModelList.size();
        final HotelGalleryModel hotelGalleryModel = hotelGalleryModelList.get(position);
        if (hotelGalleryModel == null) {
            return;
        }
        getViewDataBinding().captionText.setText(hotelGalleryModel.getCaption());
        final String positionsText = String.format("%s/%s", position + 1, size);
        getViewDataBinding().photoCountText.setText(positionsText);
    }

    /**
     * Navigates back
     *
     * @param view The navigation arrow button
     */
    private void navigateBack(final View view) {
        // Lets the router pop this controller as a normal back press would.
        getRouter().handleBack();
    }

    /**
     * Initializes the View Pager adapter to display images in the ViewPager
     */
    private void initView() {
        final HotelGalleryPreviewAdapter photoAdapter = new HotelGalleryPreviewAdapter(this.hotelGalleryModelList, new WeakReference<>(getActivity()));
        getViewDataBinding().galleryViewPager.setAdapter(photoAdapter);
        // initView runs before initListener adds the page listener, so the starting caption and
        // count are set directly here rather than through onPageSelected.
        getViewDataBinding().galleryViewPager.setCurrentItem(displayPosition);
        displayCaptionAndPhotosCount(displayPosition);

        // Any source other than the two known keys leaves the toolbar title empty.
        String title = "";
        switch (photoSource) {
            case "hotel_photo":
                title = getResources().getString(R.string.hotel_photos_title);
                break;
            case "user_photo":
                title = getResources().getString(R.string.user_photos_title);
                break;
        }
        getViewDataBinding().toolbarLayout.toolbarTitle.setText(title);
        // The price label is filled only for a non-empty string that parses above zero. For
        // example, "1500" shows the label plus the formatted amount, while "0" or "" only sets the
        // no-price background.
        if(!TextUtils.isEmpty(hotelRoomPrice) && Float.valueOf(hotelRoomPrice) > 0f) {
            String priceText = getResources().getString(R.string.room_price_label)+" "+CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(hotelRoomPrice));
            getViewDataBinding().priceView.setText(priceText);
        }else {
            getViewDataBinding().priceView.setBackgroundColor(getResources().getColor(R.color.no_price_background));
        }

        // When opened from booking details the select-room action is hidden; otherwise it is
        // shown.
        if(mHotelSummaryRequestModel.isFromBookingDetails()){
            getViewDataBinding().selectRoomButton.setVisibility(View.GONE);
        }else {
            getViewDataBinding().selectRoomButton.setVisibility(View.VISIBLE);
        }
        // Click events go to onSelectRoomClicked. Stream errors are logged with an empty message.
        disposable.add(RxViewUtil.click(getViewDataBinding().selectRoomButton).subscribe(this::onSelectRoomClicked,throwable -> Logger.logException("", throwable)));

    }

    /**
     * Matches the Consumer signature that subscribe expects and discards the click event.
     */
    private void onSelectRoomClicked(Object o) throws Exception {
        onClickSelectRoom();
    }

    private void onClickSelectRoom() {
        // This uses the summary controller that getInstance gave this instance.
        mHotelSummaryController.selectRoom();
    }

    /**
     * Creates a new controller with the given gallery arguments and stores the summary controller and request model
     * for later use.
     */
    public static HotelGalleryPreviewController getInstance(final Parcelable galleryPhoto, final String photoSource, final int position,final String hotelRoomPrice, HotelSummaryController mHotelSummaryController, HotelSummaryRequestModel mHotelSummaryRequestModel) {
        Bundle bundle = new Bundle();
        // fetchBundleData unwraps this with Parcels, so callers must pass a Parcels-wrapped list
        // of HotelGalleryModel.
        bundle.putParcelable(ARG_GALLERY_LIST, galleryPhoto);
        bundle.putString(ARG_PHOTO_SOURCE, photoSource);
        bundle.putInt(ARG_PHOTO_POSITION, position);
        bundle.putString(ARG_ROOM_PRICE, hotelRoomPrice);
        final HotelGalleryPreviewController hotelGalleryPreviewController = new HotelGalleryPreviewController(bundle);
        // These two are held by the new instance rather than in the bundle.
        hotelGalleryPreviewController.mHotelSummaryController = mHotelSummaryController;
        hotelGalleryPreviewController.mHotelSummaryRequestModel = mHotelSummaryRequestModel;

        return hotelGalleryPreviewController;
    }

    /**
     * Initializes the different listeners from the UI elements of this controller.
     */
    private void initListener() {
        // The toolbar's navigation icon triggers the same back handling as the system back press.
        getViewDataBinding().toolbarLayout.toolbar.setNavigationOnClickListener(this::navigateBack);

        /*
         * When Page is selected then sets the caption and total photos count.
         */
        getViewDataBinding().galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {

                // Keeps the caption and counter in step with each newly selected page.
                displayCaptionAndPhotosCount(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * Fetches and initializes all the fields with arguments that are passed during object initialization
     */
    private void fetchBundleData() {
        final Bundle bundle = getArgs();
        // Without arguments the fields keep their defaults: null list, source and price, and
        // position 0.
        if (bundle == null) {
            return;
        }
        hotelGalleryModelList = Parcels.unwrap(bundle.getParcelable(ARG_GALLERY_LIST));
        photoSource = bundle.getString(ARG_PHOTO_SOURCE);
        displayPosition = bundle.getInt(ARG_PHOTO_POSITION);
        hotelRoomPrice = bundle.getString(ARG_ROOM_PRICE);
    }

    @Override
    public void onDestroyView(@NonNull final View view) {
        // Drops the click subscription before the base class tears down the view it observes.
        disposable.dispose();
        super.onDestroyView(view);
    }

    @Override
    protected void onDestroy() {
        // Releases the summary controller reference once this controller is destroyed.
        mHotelSummaryController = null;
        super.onDestroy();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container) {
        // Arguments are read before delegating to the base view creation, so the fields used by
        // initView are filled whenever a view is created.
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }
}
