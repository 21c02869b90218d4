/*
 * A read-only card model over one RecentBillers message. Each getter reads the matching message
 * field at call time, so the item stores nothing besides the message.
 */
package com.ralnotec.billpayment.model;

import com.gonuclei.billpayments.v1.messages.BillPaymentCta;
import com.gonuclei.billpayments.v1.messages.RecentBillers;

import java.util.List;

/** A recent biller as its card shows it. */
public class RecentBillerItem {
    private final RecentBillers recentBillers;

    /**
     * The message must not be null, because every getter dereferences it.
     */
    public RecentBillerItem(RecentBillers recentBillers) {
        this.recentBillers = recentBillers;
    }

    public String getOrderId() {
        return recentBillers.getOrderId();
    }

    public int getCategoryId() {
        return recentBillers.getCategoryId();
    }

    public int getBillerId() {
        return recentBillers.getBillerId();
    }

    public String getBillId() {
        return recentBillers.getBillId();
    }

    /**
     * Reads the message's partial-payment flag as it is.
     */
    public boolean isPartialPayment() {
        return recentBillers.getIsPartialPayment();
    }

    public double getBillAmount() {
        return recentBillers.getBillAmount();
    }

    public String getSubCategoryName() {
        return recentBillers.getSubCategoryName();
    }

    public String getAccountId() {
        return recentBillers.getAccountId();
    }

    public String getBillerName() {
        return recentBillers.getBillerName();
    }

    public String getBillerLogo() {
        return recentBillers.getBillerLogo();
    }

    public String getBbpsLogo() {
        return recentBillers.getBbpsLogo();
    }

    /**
     * Reads the message's marked-as-paid flag.
     */
    public boolean isMarkedAsPaid() {
        return recentBillers.getIsMarkedAsPaid();
    }

    /**
     * Returns the message's list of payment call-to-action entries for the card.
     */
    public List<BillPaymentCta> getBillPaymentCtas() {
        return recentBillers.getBillPaymentCtasList();
    }
}
