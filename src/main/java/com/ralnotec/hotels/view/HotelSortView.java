package com.ralnotec.hotels.view;

import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;

import java.util.List;

/**
 * The listing's sort options.
 */
public interface HotelSortView extends BaseMvpLceHotelView<List<HotelSortingOption>> {
}
