package com.ralnotec.hotels.listener;

import com.gonuclei.hotels.proto.v1.message.HotelRoomDetail;

/**
 * Told of a tap on a room's "more", with the base url of its images.
 */
public interface IOnClickShowMore {

    void onClickShowMore(HotelRoomDetail hotelRoomDetail, String imageBaseUrl);
}
