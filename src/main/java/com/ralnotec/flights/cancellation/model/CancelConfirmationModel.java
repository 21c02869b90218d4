package com.ralnotec.flights.cancellation.model;

import com.ralnotec.flight.v1.CancelReasonsAndRefundResponse;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

/**
 * The refund summary of a cancellation: what goes back to the main payment method and what to
 * the wallet (nu_fc_cnl_cnf_refund_details binds it).
 */
public class CancelConfirmationModel {

    private final CancelReasonsAndRefundResponse response;

    public CancelConfirmationModel(CancelReasonsAndRefundResponse response) {
        this.response = response;
    }

    public String getMainPaymentMethod() {
        return CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(response.getMainPaymentRefund());
    }

    public String getWalletName() {
        return response.getWalletName();
    }

    public String getWalletPayMethod() {
        return CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(response.getWalletRefund());
    }

    /** The wallet line shows only when part of the refund goes to the wallet. */
    public boolean shouldShowWallet() {
        return response.getWalletRefund() > 0;
    }
}
