package com.ralnotec.hotels.view;

import com.gonuclei.hotels.proto.v1.message.HotelFilterData;

import java.util.List;

/**
 * The listing's filters.
 */
public interface HotelFilterView extends BaseMvpLceHotelView<List<HotelFilterData>> {
}
