/*
 * Declares the bill payment server operations as Rx Observables over protobuf request and response
 * messages, one method for each call. Callers get a stream instead of a value, which lets the
 * blocking work sit behind it. BillPaymentRPCsObservablesImpl fulfils the interface with a gRPC
 * blocking stub, and DaggerBillPaymentGraph hands out an instance through getBillPaymentsApi.
 */
package com.ralnotec.billpayment.grpc.rpc;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.billpayments.v1.messages.BillFetchDetails;
import com.gonuclei.billpayments.v1.messages.BillFetchRequest;
import com.gonuclei.billpayments.v1.messages.BillPaymentCategoryRequest;
import com.gonuclei.billpayments.v1.messages.BillPaymentCategoryResponse;
import com.gonuclei.billpayments.v1.messages.BillerDetailsRequest;
import com.gonuclei.billpayments.v1.messages.BillerDetailsResponse;
import com.gonuclei.billpayments.v1.messages.CartCreationRequest;
import com.gonuclei.billpayments.v1.messages.CartCreationResponse;
import com.gonuclei.billpayments.v1.messages.CartIdRequest;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.GetBillersForRegionRequest;
import com.gonuclei.billpayments.v1.messages.GetBillersForRegionResponse;
import com.gonuclei.billpayments.v1.messages.GetComplaintRequest;
import com.gonuclei.billpayments.v1.messages.GetComplaintResponse;
import com.gonuclei.billpayments.v1.messages.GetOrderComplaintListResponse;
import com.gonuclei.billpayments.v1.messages.LastBillDataRequest;
import com.gonuclei.billpayments.v1.messages.LastBillDataResponse;
import com.gonuclei.billpayments.v1.messages.PayBillRequest;
import com.gonuclei.billpayments.v1.messages.PayBillResponse;
import com.gonuclei.billpayments.v1.messages.RecentBillerResponse;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidRequest;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidResponse;
import com.gonuclei.billpayments.v1.messages.SaveCustomerProfileResponse;
import com.gonuclei.billpayments.v1.messages.SubmitComplaintRequest;
import com.gonuclei.billpayments.v1.messages.SubmitComplaintResponse;
import com.gonuclei.billpayments.v1.messages.UserRegistrationForm;
import com.gonuclei.billpayments.v1.messages.UserRegistrationResponse;

import io.reactivex.Observable;

/**
 * APIs implemented by this should return observable
 */
public interface IBillPaymentApi {

    /**
     * Despite the prepaid name, the shown implementation forwards any cart creation request to the
     * createCart RPC unchanged.
     */
    Observable<CartCreationResponse> cartCreationForPrepaid(CartCreationRequest cartCreationRequest);

    Observable<BillFetchDetails> fetchBill(BillFetchRequest billFetchDetailsRequest);

    /**
     * Takes no request; the implementation sends an empty message, as it does for
     * fetchUserRegistration and getOrderComplaintList.
     */
    Observable<RecentBillerResponse> fetchRecentBiller();

    Observable<UserRegistrationResponse> fetchUserRegistration();

    /**
     * Yields the same BillFetchDetails type as fetchBill, but the bill is found by cart id rather
     * than by a fetch request.
     */
    Observable<BillFetchDetails> getBillDetailsForRecentBillers(CartIdRequest cartIdRequest);

    Observable<BillPaymentCategoryResponse> getBillPaymentCategoryDetails(BillPaymentCategoryRequest billPaymentCategoryRequest);

    Observable<BillerDetailsResponse> getBillerDetails(BillerDetailsRequest billerDetailsRequest);

    Observable<GetBillersForRegionResponse> getBillersForRegion(GetBillersForRegionRequest getBillersForRegionRequest);

    /**
     * Shares the CartIdRequest input with getBillDetailsForRecentBillers but returns a
     * CartIdResponse.
     */
    Observable<CartIdResponse> getCartId(CartIdRequest cartIdRequest);

    Observable<CartReviewResponse> getCartReviewResponse(CartReviewRequest cartReviewRequest);

    /**
     * This and getComplaintResponse share request and response types, and in the implementation
     * both send the same getComplaint RPC.
     */
    Observable<GetComplaintResponse> getComplaintDetail(GetComplaintRequest getComplaintRequest);

    Observable<GetComplaintResponse> getComplaintResponse(GetComplaintRequest getComplaintRequest);

    Observable<LastBillDataResponse> getLastBillData(LastBillDataRequest lastBillDataRequest);

    Observable<GetOrderComplaintListResponse> getOrderComplaintList();

    /**
     * Returns the payment outcome as a stream; nothing in the interface guards against a payment
     * being requested twice.
     */
    Observable<PayBillResponse> payBill(PayBillRequest payBillRequest);

    Observable<SaveCustomerProfileResponse> saveCustomerProfile(UserRegistrationForm userRegistrationForm);

    Observable<SubmitComplaintResponse> submitComplaintRequest(SubmitComplaintRequest submitComplaintRequest);

    /**
     * Named for status updates; the implementation sends the removeOrMarkPaid RPC with the request
     * unchanged.
     */
    Observable<RemoveOrMarkPaidResponse> updateBillStatus(RemoveOrMarkPaidRequest removeOrMarkPaidRequest);

}
