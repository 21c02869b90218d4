package com.ralnotec.flights.cancellation.model;

import com.ralnotec.flight.v1.CancelReasonsAndRefundResponse;
import com.ralnotec.flight.v1.CancellationDetails;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

/**
 * Where the refund of a cancellation goes: the part back to the main payment method, and the
 * part back to the wallet when there is one.
 */
public class CancelConfirmationModel {
    private final CancelReasonsAndRefundResponse response;

    public CancelConfirmationModel(CancelReasonsAndRefundResponse response) {
        this.response = response;
    }

    private String currencySymbol() {
        for (CancellationDetails details : response.getOnwardCancellationDetailsList()) {
            if (details.getCancellationChargesCount() > 0) {
                return details.getCancellationCharges(0).getCurrencySymbol();
            }
        }
        for (CancellationDetails details : response.getReturnCancellationDetailsList()) {
            if (details.getCancellationChargesCount() > 0) {
                return details.getCancellationCharges(0).getCurrencySymbol();
            }
        }
        return "";
    }

    public boolean shouldShowWallet() {
        return response.getWalletRefund() > 0;
    }

    public String getWalletName() {
        return response.getWalletName();
    }

    /** The refund to the wallet, as an amount. */
    public String getWalletPayMethod() {
        return currencySymbol() + CommonUtil.getIndFormattedAmount(response.getWalletRefund());
    }

    /** The refund to the main payment method, as an amount. */
    public String getMainPaymentMethod() {
        return currencySymbol() + CommonUtil.getIndFormattedAmount(response.getMainPaymentRefund());
    }
}
