package com.ralnotec.hotels.model;

/**
 * One line of an order's payment, charges or refund: its title and amount.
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
