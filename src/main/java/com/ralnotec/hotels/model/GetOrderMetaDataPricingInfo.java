package com.ralnotec.hotels.model;

/**
 * One price row of a hotel order: what it is and its amount.
 */
public class GetOrderMetaDataPricingInfo {

    public String title;
    public String totalPrice;

    public GetOrderMetaDataPricingInfo(String title, String totalPrice) {
        this.title = title;
        this.totalPrice = totalPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
