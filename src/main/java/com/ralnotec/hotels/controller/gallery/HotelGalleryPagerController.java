/*
 * Hosts a hotel's photo gallery as two tabs, hotel photos and user photos, each a
 * HotelGalleryController fed its own photo list from this controller's args. It fills the toolbar
 * with the hotel name and location and shows an optional room-price button that calls selectRoom
 * on the HotelSummaryController given to getInstance. When a child reports a thumbnail tap, it
 * pushes HotelGalleryPreviewController for that list and position. Args are read in onCreateView,
 * before the views are set up in onControllerViewInitialized.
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
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelGalleryPageBinding;
import com.ralnotec.hotels.adapter.HotelSummaryRouterAdapter;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.HotelSummaryToolbarDetail;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import io.reactivex.disposables.CompositeDisposable;

import org.parceler.Parcels;

public class HotelGalleryPagerController
        extends BaseHotelController<NuControllerHotelGalleryPageBinding>
				implements HotelGalleryController.IHotelGalleryControllerCallback {
	/**
	 * This and the next field are set only by getInstance and are not stored in the args, so an
	 * instance made with the bare constructor has them null; onDestroy releases the summary
	 * controller.
	 */
	private HotelSummaryController mHotelSummaryController;
	private HotelSummaryRequestModel mHotelSummaryRequestModel;
	public static final String ARG_PHOTOS = "arg_photos_list";
	public static final String ARG_USER_PHOTOS = "arg_user_photos";
	public static final String ARG_HOTEL_PHOTOS = "arg_hotel_photos";
	public static final String ARG_TOOLBAR_DETAILS = "arg_toolbar_details";
	public static final String ARG_ROOM_PRICE = "arg_room_price";
	/**
	 * Tags given to the two child galleries and matched again in onClickGalleryThumbnail.
	 */
	private static final String HOTEL_PHOTO_SOURCE = "hotel_photo";
	private static final String USER_PHOTO_SOURCE = "user_photo";
	/**
	 * Left wrapped: they are passed on unchanged to the child galleries and to the preview
	 * controller.
	 */
	private Parcelable mHotelParcelable;
	private Parcelable mUserParcelable;
	private HotelSummaryToolbarDetail mHotelSummaryToolbarDetail;
	private String mHotelRoomPrice;
	private final CompositeDisposable disposable;

	public HotelGalleryPagerController(Bundle args) {
		super(args);
		setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
		disposable = new CompositeDisposable();
	}

	@Override
	public int getControllerLayoutResId() {
		return R.layout.nu_controller_hotel_gallery_page;
	}

	@Override
	public int getBindingVariable() {
		return 0;
	}

	@Override
	public void onControllerViewInitialized(View view) {
		initView();
		initListener();
		updateToolBarDetails();
	}

	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
	                         @NonNull ViewGroup container) {
		fetchBundleData();
		return super.onCreateView(inflater, container);
	}

	@Override
	public void onDestroyView(@NonNull View view) {
		// On a configuration change the pager keeps its adapter and child controllers; otherwise
		// the adapter is removed with the view.
		if (!getActivity().isChangingConfigurations()) {
			getViewDataBinding().viewPager.setAdapter(null);
		}

		// Unlinks the tab layout from the pager in every case before the view goes.
		getViewDataBinding().tabLayout.setupWithViewPager(null);
		disposable.clear();
		super.onDestroyView(view);
	}

	@Override
	protected void onDestroy() {
		mHotelSummaryController = null;
		super.onDestroy();
	}

	private void addTabs(ViewPager viewPager) {
		// Tab order is fixed: hotel photos first, then user photos, each child getting its list
		// under ARG_PHOTOS, the key HotelGalleryController reads.
		HotelSummaryRouterAdapter adapter = new HotelSummaryRouterAdapter(this);
		String photoTitle = getResources().getString(R.string.hotel_photos);
		Bundle photoBundle = new Bundle();
		photoBundle.putParcelable(ARG_PHOTOS, mHotelParcelable);
		adapter.addController(HotelGalleryController.getInstance(photoBundle, HOTEL_PHOTO_SOURCE), photoTitle);
		String userPhotoTitle = getResources().getString(R.string.user_photos);
		Bundle userPhotoBundle = new Bundle();
		userPhotoBundle.putParcelable(ARG_PHOTOS, mUserParcelable);
		adapter.addController(HotelGalleryController.getInstance(userPhotoBundle, USER_PHOTO_SOURCE), userPhotoTitle);
		viewPager.setAdapter(adapter);
	}

	public static HotelGalleryPagerController getInstance(Bundle bundle, HotelSummaryController hotelSummaryController,
	                                                      HotelSummaryRequestModel hotelSummaryRequestModel) {
		HotelGalleryPagerController hotelGalleryPagerController = new HotelGalleryPagerController(bundle);
		hotelGalleryPagerController.mHotelSummaryController = hotelSummaryController;
		hotelGalleryPagerController.mHotelSummaryRequestModel = hotelSummaryRequestModel;
		return hotelGalleryPagerController;
	}

	private void fetchBundleData() {
		Bundle bundle = getArgs();

		if (bundle == null) {
			return;
		}

		mHotelParcelable = bundle.getParcelable(ARG_HOTEL_PHOTOS);
		mUserParcelable = bundle.getParcelable(ARG_USER_PHOTOS);
		// Unwrapped now because updateToolBarDetails reads the name and location from it directly.
		mHotelSummaryToolbarDetail = Parcels.unwrap(bundle.getParcelable(ARG_TOOLBAR_DETAILS));
		mHotelRoomPrice = bundle.getString(ARG_ROOM_PRICE);
	}

	private void updateToolBarDetails() {
		getViewDataBinding().toolbar.hotelNameText.setText(mHotelSummaryToolbarDetail.getHotelName());
		getViewDataBinding().toolbar.hotelLocationText.setText(mHotelSummaryToolbarDetail.getHotelLocation());
	}

	private void initListener() {
		getViewDataBinding().toolbar.toolbar.setNavigationOnClickListener(this::onNavigateBackTapped);
	}

	private void onNavigateBackTapped(View view) {
		// The toolbar's navigation icon leaves back handling to the router.
		getRouter().handleBack();
	}

	private void initView() {
		ViewPager viewPager = getViewDataBinding().viewPager;
		addTabs(viewPager);
		getViewDataBinding().tabLayout.setupWithViewPager(viewPager);

		// Example: a price of "1500" is non-empty and above zero, so the subtitle shows the prefix
		// and the formatted amount, and the title is set to R.string.select_room; an empty or "0"
		// price leaves both texts as laid out and paints the container in the disabled colour.
		if (!TextUtils.isEmpty(mHotelRoomPrice) && Float.valueOf(mHotelRoomPrice) > 0) {
			String text = getResources().getString(R.string.room_price_prefix) + " " + CommonUtil.
					getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(mHotelRoomPrice));
			getViewDataBinding().subtitleText.setText(text);
			getViewDataBinding().titleText.setText(R.string.select_room);
		} else {
			getViewDataBinding().container.setBackgroundColor(getResources().getColor(R.color.select_room_disabled));
		}
		// When opened from booking details, the select-room container is hidden whatever the
		// price.
		if(mHotelSummaryRequestModel.isFromBookingDetails()) {
            getViewDataBinding().container.setVisibility(View.GONE);
        }else {
            getViewDataBinding().container.setVisibility(View.VISIBLE);
        }
		// Taps on the container go through onClickSelectRoom to the summary controller; the
		// subscription is cleared in onDestroyView.
		disposable.add(RxViewUtil.click(getViewDataBinding().container)
				.subscribe(this::onSelectRoomTapped,
						throwable -> Logger.logException("", throwable)));
	}

	private void onSelectRoomTapped(Object event) throws Exception {
		onClickSelectRoom();
	}


	private void onClickSelectRoom() {
		mHotelSummaryController.selectRoom();
	}

	@Override
	public void onClickGalleryThumbnail(String photoSource, int position) {
		// The tag each child was created with chooses the photo list; a tag matching neither
		// constant does nothing.
		switch (photoSource) {
			case HOTEL_PHOTO_SOURCE:
				showGalleryPreviewController(mHotelParcelable, photoSource, position);
				break;
			case USER_PHOTO_SOURCE:
				showGalleryPreviewController(mUserParcelable, photoSource, position);
				break;
		}
	}

	private void showGalleryPreviewController(Parcelable parcelable, String photoSource, int position) {
		// The preview is given the chosen list, tag and position, plus this controller's price,
		// summary controller and request model, and is pushed on the same router.
		HotelGalleryPreviewController hotelGalleryPreviewController =
				HotelGalleryPreviewController.getInstance(parcelable, photoSource, position, mHotelRoomPrice, mHotelSummaryController, mHotelSummaryRequestModel);
		getRouter().pushController(RouterTransaction.with(hotelGalleryPreviewController));
	}
}
