package com.ralnotec.sdk.base.cartreviewgrpc;

/** What the cart review's bottom bar shows: the amount to pay, its info icon and the button text. */
public class CartReviewBottomBarData {
    /** A tap on the amount opens the vertical's detailed view. */
    public boolean enableDetailedView;
    public AmountInfo amountInfo = new AmountInfo();
    public String ctaText;

    public static class AmountInfo {
        public String amount;
        public boolean showIcon;
    }
}
