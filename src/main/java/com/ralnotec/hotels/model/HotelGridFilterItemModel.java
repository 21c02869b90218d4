/*
 * Wraps a HotelGridFilterItemData proto message in a mutable holder, so the message can be read
 * through a getter and replaced through a setter.
 */
package com.ralnotec.hotels.model;

import com.gonuclei.hotels.proto.v1.message.HotelGridFilterItemData;

public class HotelGridFilterItemModel {

    public HotelGridFilterItemData hotelGridFilterItemData;

    public HotelGridFilterItemData getHotelGridFilterItemData() {
        return hotelGridFilterItemData;
    }

    public void setHotelGridFilterItemData(HotelGridFilterItemData hotelGridFilterItemData) {
        this.hotelGridFilterItemData = hotelGridFilterItemData;
    }

}
