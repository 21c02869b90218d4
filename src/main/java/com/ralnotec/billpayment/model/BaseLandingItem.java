package com.ralnotec.billpayment.model;

/** An item of the landing list; its view type picks the row (2 sub-categories, 3 recent, 4 suggested). */
public interface BaseLandingItem {

    int getLandingViewType();
}
