package com.ralnotec.hotels.view;

import com.gonuclei.hotels.proto.v1.message.HotelDetailsResponse;
import com.ralnotec.hotels.model.UserHotelGalleryListModel;

/**
 * A hotel's summary, and its gallery opened at a picture.
 */
public interface HotelSummaryView extends BaseMvpLceHotelView<HotelDetailsResponse> {

    void showHotelGallery(UserHotelGalleryListModel userHotelGalleryListModel, int index);
}
