/*
 * Adapts the blocking gRPC bill payment stub to the Observable API of IBillPaymentApi. Each public
 * method passes RpcCallUtil.getObservableIOToMain a lambda that calls one private helper, and each
 * helper makes a single blocking call on the stub; the public method itself never calls the
 * helper. The stub is taken once from the stub provider at construction and shared by every call,
 * and RPCs without input send an empty protobuf message.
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
import com.gonuclei.billpayments.v1.services.BillPaymentServiceGrpc;
import com.google.protobuf.Empty;
import com.ralnotec.billpayment.grpc.stubs.IBillPaymentStubProvider;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import io.reactivex.Observable;

public class BillPaymentRPCsObservablesImpl implements IBillPaymentApi {

    /**
     * Taken once in the constructor; every RPC in this class goes through this single stub, so its
     * channel and any call options it carries apply to all of them.
     */
    private final BillPaymentServiceGrpc.BillPaymentServiceBlockingStub billPaymentServiceBlockingStub;
    private final RxSchedulersAbstractBase rxSchedulersBase;

    /**
     * Reads the scheduler from the application component, so NucleiApplication.getInstance() must
     * already return an instance whose component is set; the stub provider is asked for its
     * blocking stub just once, here.
     */
    public BillPaymentRPCsObservablesImpl(IBillPaymentStubProvider billPaymentStubProvider) {
        rxSchedulersBase = NucleiApplication.getInstance().getComponent().getRxSchedular();
        billPaymentServiceBlockingStub = billPaymentStubProvider.getBillPaymentBlockingStub();
    }

    /**
     * Every helper declares throws Throwable, which the lambda type taken by RpcCallUtil must
     * therefore allow; a gRPC blocking stub reports a failed call, such as a non-OK status, as
     * StatusRuntimeException. This call has no input, so an empty Empty message is sent.
     */
    private GetOrderComplaintListResponse loadOrderComplaintList() throws Throwable {
        return billPaymentServiceBlockingStub.getOrderComplaintList(Empty.newBuilder().build());
    }

    /**
     * Sends the payment request exactly as given; nothing here validates it or guards against
     * sending it twice.
     */
    private PayBillResponse sendPayBill(PayBillRequest payBillRequest) throws Throwable {
        return billPaymentServiceBlockingStub.payBill(payBillRequest);
    }

    private SaveCustomerProfileResponse sendSaveCustomerProfile(UserRegistrationForm userRegistrationForm) throws Throwable {
        return billPaymentServiceBlockingStub.saveCustomerProfile(userRegistrationForm);
    }

    private SubmitComplaintResponse sendSubmitComplaint(SubmitComplaintRequest submitComplaintRequest) throws Throwable {
        return billPaymentServiceBlockingStub.submitComplaint(submitComplaintRequest);
    }

    private RemoveOrMarkPaidResponse sendRemoveOrMarkPaid(RemoveOrMarkPaidRequest removeOrMarkPaidRequest) throws Throwable {
        return billPaymentServiceBlockingStub.removeOrMarkPaid(removeOrMarkPaidRequest);
    }

    /**
     * Backs cartCreationForPrepaid; the createCart RPC receives the request unchanged, with
     * nothing prepaid-specific added here.
     */
    private CartCreationResponse sendCartCreation(CartCreationRequest cartCreationRequest) throws Throwable {
        return billPaymentServiceBlockingStub.createCart(cartCreationRequest);
    }

    /**
     * Returns BillFetchDetails, the same type as sendRecentBillerDetails, but keyed by a bill
     * fetch request instead of a cart id.
     */
    private BillFetchDetails sendBillFetch(BillFetchRequest billFetchRequest) throws Throwable {
        return billPaymentServiceBlockingStub.fetchBill(billFetchRequest);
    }

    /**
     * Like loadUserRegistration and loadOrderComplaintList, takes no input and sends an empty
     * message.
     */
    private RecentBillerResponse loadRecentBiller() throws Throwable {
        return billPaymentServiceBlockingStub.fetchRecentBiller(Empty.newBuilder().build());
    }

    private UserRegistrationResponse loadUserRegistration() throws Throwable {
        return billPaymentServiceBlockingStub.fetchUserRegistration(Empty.newBuilder().build());
    }

    /**
     * Looks up bill details for a recent biller by cart id, through the
     * getBillDetailsForRecentBillers RPC.
     */
    private BillFetchDetails sendRecentBillerDetails(CartIdRequest cartIdRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getBillDetailsForRecentBillers(cartIdRequest);
    }

    /**
     * Category details are fetched with the request as given, and the stub's response is returned
     * directly.
     */
    private BillPaymentCategoryResponse sendBillPaymentCategory(BillPaymentCategoryRequest billPaymentCategoryRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getBillPaymentCategoryDetails(billPaymentCategoryRequest);
    }

    private BillerDetailsResponse sendBillerDetails(BillerDetailsRequest billerDetailsRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getBillerDetails(billerDetailsRequest);
    }

    /**
     * Billers for a region are fetched with the caller's region request; no filtering is done
     * here.
     */
    private GetBillersForRegionResponse sendBillersForRegion(GetBillersForRegionRequest getBillersForRegionRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getBillersForRegion(getBillersForRegionRequest);
    }

    /**
     * Takes the same CartIdRequest type as sendRecentBillerDetails but returns a cart id response
     * from getCartId.
     */
    private CartIdResponse sendCartId(CartIdRequest cartIdRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getCartId(cartIdRequest);
    }

    private CartReviewResponse sendCartReview(CartReviewRequest cartReviewRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getCartReview(cartReviewRequest);
    }

    /**
     * sendComplaintDetail and sendComplaintResponse make the identical getComplaint RPC with the
     * same request type, so getComplaintDetail and getComplaintResponse reach the server the same
     * way.
     */
    private GetComplaintResponse sendComplaintDetail(GetComplaintRequest getComplaintRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getComplaint(getComplaintRequest);
    }

    private GetComplaintResponse sendComplaintResponse(GetComplaintRequest getComplaintRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getComplaint(getComplaintRequest);
    }

    /**
     * Fetches last bill data for the given request; like every helper, it blocks the thread that
     * runs it until the server replies or the call fails.
     */
    private LastBillDataResponse sendLastBillData(LastBillDataRequest lastBillDataRequest) throws Throwable {
        return billPaymentServiceBlockingStub.getLastBillData(lastBillDataRequest);
    }

    /**
     * Each public method returns straight away with the Observable built by RpcCallUtil; when and
     * on which thread the blocking helper runs is decided inside that utility, not in this class.
     */
    @Override
    public Observable<CartCreationResponse> cartCreationForPrepaid(CartCreationRequest cartCreationRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendCartCreation(cartCreationRequest));
    }

    @Override
    public Observable<BillFetchDetails> fetchBill(BillFetchRequest billFetchRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendBillFetch(billFetchRequest));
    }

    /**
     * Takes no request because the helper supplies an empty message itself.
     */
    @Override
    public Observable<RecentBillerResponse> fetchRecentBiller() {
        return RpcCallUtil.getObservableIOToMain(() -> loadRecentBiller());
    }

    @Override
    public Observable<UserRegistrationResponse> fetchUserRegistration() {
        return RpcCallUtil.getObservableIOToMain(() -> loadUserRegistration());
    }

    @Override
    public Observable<BillFetchDetails> getBillDetailsForRecentBillers(CartIdRequest cartIdRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendRecentBillerDetails(cartIdRequest));
    }

    @Override
    public Observable<BillPaymentCategoryResponse> getBillPaymentCategoryDetails(BillPaymentCategoryRequest billPaymentCategoryRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendBillPaymentCategory(billPaymentCategoryRequest));
    }

    @Override
    public Observable<BillerDetailsResponse> getBillerDetails(BillerDetailsRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> sendBillerDetails(request));
    }

    @Override
    public Observable<GetBillersForRegionResponse> getBillersForRegion(GetBillersForRegionRequest getBillersForRegionRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendBillersForRegion(getBillersForRegionRequest));
    }

    @Override
    public Observable<CartIdResponse> getCartId(CartIdRequest cartIdRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendCartId(cartIdRequest));
    }

    @Override
    public Observable<CartReviewResponse> getCartReviewResponse(CartReviewRequest cartReviewRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendCartReview(cartReviewRequest));
    }

    /**
     * Both complaint lookups end in the same getComplaint RPC through their separate helpers.
     */
    @Override
    public Observable<GetComplaintResponse> getComplaintDetail(GetComplaintRequest getComplaintRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendComplaintDetail(getComplaintRequest));
    }

    @Override
    public Observable<GetComplaintResponse> getComplaintResponse(GetComplaintRequest getComplaintRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendComplaintResponse(getComplaintRequest));
    }

    @Override
    public Observable<LastBillDataResponse> getLastBillData(LastBillDataRequest lastBillDataRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendLastBillData(lastBillDataRequest));
    }

    @Override
    public Observable<GetOrderComplaintListResponse> getOrderComplaintList() {
        return RpcCallUtil.getObservableIOToMain(() -> loadOrderComplaintList());
    }

    /**
     * Whether subscribing twice to the returned Observable sends a second payment depends on how
     * RpcCallUtil runs the lambda; this class does nothing to prevent it.
     */
    @Override
    public Observable<PayBillResponse> payBill(PayBillRequest payBillRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendPayBill(payBillRequest));
    }

    @Override
    public Observable<SaveCustomerProfileResponse> saveCustomerProfile(UserRegistrationForm userRegistrationForm) {
        // The registration form is sent as the request message of saveCustomerProfile with no
        // change.
        return RpcCallUtil.getObservableIOToMain(() -> sendSaveCustomerProfile(userRegistrationForm));
    }

    @Override
    public Observable<SubmitComplaintResponse> submitComplaintRequest(SubmitComplaintRequest submitComplaintRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendSubmitComplaint(submitComplaintRequest));
    }

    /**
     * Exposed as updateBillStatus but sends the removeOrMarkPaid RPC, passing the request through
     * unchanged.
     */
    @Override
    public Observable<RemoveOrMarkPaidResponse> updateBillStatus(RemoveOrMarkPaidRequest removeOrMarkPaidRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> sendRemoveOrMarkPaid(removeOrMarkPaidRequest));
    }
}
