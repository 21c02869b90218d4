/*
 * Hands out a blocking stub of the bill-payment gRPC service on request.
 */
package com.ralnotec.billpayment.grpc.stubs;

import com.gonuclei.billpayments.v1.services.BillPaymentServiceGrpc;

public interface IBillPaymentStubProvider {

    BillPaymentServiceGrpc.BillPaymentServiceBlockingStub getBillPaymentBlockingStub();
}
