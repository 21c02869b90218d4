package com.ralnotec.hotels.listener;

import com.gonuclei.hotels.proto.v1.message.HotelSliderFilterData;

/**
 * Told of a slider filter's new range, keyed by the filter's id.
 */
public interface IHotelFilterSelectionListener {

    void updateSliderData(String id, HotelSliderFilterData hotelSliderFilterData);
}
