/*
 * Wraps a HotelListItemFilterData proto message in a mutable holder, so the message can be read
 * through a getter and replaced through a setter.
 */
package com.ralnotec.hotels.model;

import com.gonuclei.hotels.proto.v1.message.HotelListItemFilterData;

public class HotelListItemFilterModel {

    public HotelListItemFilterData hotelListItemFilterData;

    public HotelListItemFilterData getHotelListItemFilterData() {
        return hotelListItemFilterData;
    }

    public void setHotelListItemFilterData(HotelListItemFilterData hotelListItemFilterData) {
        this.hotelListItemFilterData = hotelListItemFilterData;
    }

}
