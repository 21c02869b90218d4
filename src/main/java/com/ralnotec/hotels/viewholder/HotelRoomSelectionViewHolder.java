/*
 * Binds one room detail card: title, type, gallery, up to four amenities with a "+N More" label,
 * and a nested list of room options. The constructor wires three nested RecyclerViews to adapters
 * it builds once and subscribes to taps on the more label. A tap passes the last bound
 * HotelRoomDetail and the image base URL to IOnClickShowMore. bindView stores that detail, which
 * the more tap and getDataForRoom read. On its first call it also subscribes to the gallery
 * adapter's more-click stream, and that subscription goes into the same CompositeDisposable.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.gonuclei.hotels.proto.v1.message.HotelGalleryImageData;
import com.gonuclei.hotels.proto.v1.message.HotelRoomDetail;
import com.gonuclei.hotels.proto.v1.message.HotelRoomOption;
import com.ralnotec.hotels.adapter.HotelRoomOptionAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryAmenityAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryGalleryAdapter;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.listener.IOnClickShowMore;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotelRoomSelectionViewHolder extends RecyclerView.ViewHolder {
    private NuTextView mRoomTitle;
    private NuTextView mRoomType;
    private NuTextView mTvhotelSummaryMore;
    private RecyclerView mGallaryRV, mAmenitiesRV, mRoomOptionsRV;
    private IHotelRoomOptionSelectionCallback listener;
    private HotelSummaryGalleryAdapter gallaryAdapter;
    private HotelSummaryAmenityAdapter amenitiesAdapter;
    private HotelRoomOptionAdapter roomOptionAdapter;
    /**
     * The position from the latest bindView call.
     */
    private int mPosition = 0;
    /**
     * Holds the more-label click subscription and the gallery more-click subscription.
     */
    private CompositeDisposable disposable;
    private static final String TAG = HotelRoomSelectionViewHolder.class.getName();
    private IOnClickShowMore mIOnClickShowMore;
    private View amenitiesLayout;
    private String mImageBaseUrl;
    private Router amenityRouter;
    /**
     * Null until the first bindView. The more-label tap and getDataForRoom both read it.
     */
    private HotelRoomDetail hotelRoomDetail;
    /**
     * Set the first time the gallery stream is subscribed, so later binds of a recycled holder do
     * not subscribe again.
     */
    private boolean galleryClickSubscribed;

    public HotelRoomSelectionViewHolder(final View itemView,
                                        IHotelRoomOptionSelectionCallback listener,
                                        IOnClickShowMore iOnClickShowMore, String imageBaseUrl) {
        super(itemView);
        mIOnClickShowMore = iOnClickShowMore;
        disposable = new CompositeDisposable();
        this.listener = listener;
        amenitiesLayout = itemView.findViewById(R.id.layout_amenities);
        mGallaryRV = itemView.findViewById(R.id.rv_gallery);
        mAmenitiesRV = itemView.findViewById(R.id.rv_amenities);
        mRoomOptionsRV = itemView.findViewById(R.id.rv_room_options);
        mRoomTitle = itemView.findViewById(R.id.tv_room_title);
        mRoomType = itemView.findViewById(R.id.tv_room_type);
        mTvhotelSummaryMore = itemView.findViewById(R.id.tv_hotel_summary_more);
        mAmenitiesRV = itemView.findViewById(R.id.rv_room_amenities);
        mRoomOptionsRV = itemView.findViewById(R.id.rv_room_options);
        mRoomOptionsRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        mGallaryRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGallaryRV.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        gallaryAdapter = new HotelSummaryGalleryAdapter(new WeakReference<>(itemView.getContext()));
        amenitiesAdapter = new HotelSummaryAmenityAdapter(new WeakReference<>(itemView.getContext()));
        // The selection callback is fixed for the life of the holder. It reaches the room option
        // adapter here and is never passed again.
        roomOptionAdapter = new HotelRoomOptionAdapter(this.listener);
        mImageBaseUrl = imageBaseUrl;
        mGallaryRV.setHasFixedSize(false);
        mGallaryRV.setAdapter(gallaryAdapter);
        mAmenitiesRV.setHasFixedSize(true);
        mAmenitiesRV.setAdapter(amenitiesAdapter);
        mRoomOptionsRV.setHasFixedSize(false);
        mRoomOptionsRV.setAdapter(roomOptionAdapter);
        // The subscription is made once per holder, not per bind. Because the handler reads
        // hotelRoomDetail at tap time, it reports whichever room was bound last. Errors are
        // logged, not thrown.
        disposable.add(RxViewUtil.click(mTvhotelSummaryMore)
                .subscribe(this::onMoreAmenityClicked, e -> {
                    Logger.logException(TAG, e);
                }));
        // The gallery list starts hidden, and updateHotelGallery changes only its adapter data,
        // not its visibility.
        mGallaryRV.setVisibility(View.GONE);
    }

    /**
     * Matches the Consumer signature for the click stream and ignores the emitted value.
     */
    private void onMoreAmenityClicked(Object o) throws Exception {
        onClickMoreAmenity();
    }

    private void onClickMoreAmenity() {
        mIOnClickShowMore.onClickShowMore(hotelRoomDetail, mImageBaseUrl);
    }

    private void subscribeToClickMoreGalleryPic() {
        if (galleryClickSubscribed) {
            return;
        }
        galleryClickSubscribed = true;
        disposable.add(gallaryAdapter.getClickMoreClickSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClickMoreGalleryPic, e -> {
                    Logger.logException(TAG, e);
                }));
    }

    private void updateHotelGallery(@NonNull List<HotelGalleryImageData> hotelGalleryImageData) {

        // For an empty list the method returns early, and the adapter keeps whatever a previous
        // bind gave it.
        if (hotelGalleryImageData == null || hotelGalleryImageData.size() <= 0) {
            return;
        }

        // The full count is taken before trimming, so the adapter still gets the total.
        int size = hotelGalleryImageData.size();
        // With 7 images, subList(1, 5) keeps indexes 1 to 4, so the adapter gets four images and a
        // size of 7. With four or fewer images the whole list is passed.
        if (hotelGalleryImageData.size() > 4) {
            hotelGalleryImageData = hotelGalleryImageData.subList(1, 5);
        }
        gallaryAdapter.updateHotelGallery(hotelGalleryImageData, size);
    }

    public void bindView(HotelRoomDetail hotelRoomDetail, int position) {
        // Stored only.
        mPosition = position;
        mRoomTitle.setText(hotelRoomDetail.getTitle());
        mRoomType.setText(hotelRoomDetail.getType());
        if (hotelRoomDetail.getGalleryImagesList() != null)
            updateHotelGallery(hotelRoomDetail.getGalleryImagesList());
        // Stored before the amenities and options are set up, so every later reader sees this
        // bind's room.
        this.hotelRoomDetail = hotelRoomDetail;
        int amenitiesCount = hotelRoomDetail.getAmenitiesListList().size();
        // With no amenities the whole amenities section is hidden.
        if (amenitiesCount == 0) {
            amenitiesLayout.setVisibility(View.GONE);
        } else {
            amenitiesLayout.setVisibility(View.VISIBLE);
        }

        // At most the first four amenities are shown, e.g. 6 gives four icons and "+2 More". The
        // more text is cleared first and only filled when there are over four.
        mTvhotelSummaryMore.setText("");
        // With exactly 4 amenities this branch runs, the extra count is zero, and the label stays
        // empty.
        if (amenitiesCount >= 4) {
            List<HotelAmenity> refinedAmenitiesList = hotelRoomDetail.getAmenitiesListList().subList(0, 4);
            int moreAmenitiesCount = amenitiesCount - 4;
            if (moreAmenitiesCount > 0) {
                String moreAmenitiesString = String.format("+%s More", moreAmenitiesCount);
                mTvhotelSummaryMore.setText(moreAmenitiesString);
            }
            amenitiesAdapter.updateBaseUrl(mImageBaseUrl);
            amenitiesAdapter.updateData(refinedAmenitiesList);
        } else {
            amenitiesAdapter.updateBaseUrl(mImageBaseUrl);
            amenitiesAdapter.updateData(hotelRoomDetail.getAmenitiesListList());
        }
        // The room option adapter is given this holder along with the options.
        roomOptionAdapter.updateData(this, hotelRoomDetail.getRoomOptionsList());

        // Runs at the end of every bind, but the flag means it subscribes only the first time.
        subscribeToClickMoreGalleryPic();
    }

    /**
     * Returns the options of the last bound room and must not be called before bindView.
     */
    public List<HotelRoomOption> getDataForRoom() {
        return hotelRoomDetail.getRoomOptionsList();
    }

    private void onClickMoreGalleryPic(int data) {
    }
}
