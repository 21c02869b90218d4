package com.ralnotec.flights.cancellation.model;

/** One refund line: its title and its price as shown. */
public class RefundDataModel {

    private String title;
    private String price;

    public RefundDataModel(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
