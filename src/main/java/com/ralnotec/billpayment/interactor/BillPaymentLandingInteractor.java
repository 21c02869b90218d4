package com.ralnotec.billpayment.interactor;

/**
 * The landing screen's interactor in the graph; the landing presenter talks to the API itself.
 */
public class BillPaymentLandingInteractor {
}
