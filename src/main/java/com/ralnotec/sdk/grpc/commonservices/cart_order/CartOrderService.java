/*
 * Calls the common service's order, booking, coupon and wallet methods through blocking stubs,
 * each wrapped by RpcCallUtil so the request runs on the I/O threads and its answer or error
 * reaches the main thread. Each method builds a fresh stub from the control room's shared channel
 * at call time, and the cart-only methods share one CartIdRequest builder.
 */
package com.ralnotec.sdk.grpc.commonservices.cart_order;

import com.bizdirect.commonservice.proto.messages.ApplyCouponRequest;
import com.bizdirect.commonservice.proto.messages.ApplyCouponResponse;
import com.bizdirect.commonservice.proto.messages.ApplyWalletResponse;
import com.bizdirect.commonservice.proto.messages.CartIdRequest;
import com.bizdirect.commonservice.proto.messages.CouponListRequest;
import com.bizdirect.commonservice.proto.messages.CouponListResponse;
import com.bizdirect.commonservice.proto.messages.ListBookingRequest;
import com.bizdirect.commonservice.proto.messages.OrderListRequest;
import com.bizdirect.commonservice.proto.messages.OrderListResponse;
import com.bizdirect.commonservice.proto.messages.RemoveCouponResponse;
import com.bizdirect.commonservice.proto.messages.UnApplyWalletResponse;
import com.bizdirect.commonservice.proto.services.CommonServiceGrpc;
import com.google.protobuf.Any;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import io.reactivex.Observable;

/** The common service's orders, bookings, coupons and wallet, on the app's one channel. */
public class CartOrderService implements ICartOrderService {
    private final IGrpcControlRoom grpcControlRoom;

    public CartOrderService(IGrpcControlRoom grpcControlRoom) {
        this.grpcControlRoom = grpcControlRoom;
    }

    /**
     * Called inside each call's lambda, so the channel is fetched, and on first use built, on the
     * I/O thread at subscription rather than when the Observable is made.
     */
    private CommonServiceGrpc.CommonServiceBlockingStub stub() {
        return CommonServiceGrpc.newBlockingStub(grpcControlRoom.getChannel());
    }

    /**
     * Protobuf setters reject null, so a null cartId throws here; because this runs inside the
     * call, the error reaches the subscriber's onError instead of the caller.
     */
    private static CartIdRequest cart(String cartId) {
        return CartIdRequest.newBuilder().setCartId(cartId).build();
    }

    @Override
    public Observable<Any> ListAllBookings(ListBookingRequest request) {
        // Nothing is sent until subscription, and each new subscription sends the request again.
        return RpcCallUtil.getObservableIOToMain(() -> stub().listAllBookings(request));
    }

    @Override
    public Observable<OrderListResponse> getOrders(OrderListRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> stub().listOrders(request));
    }

    @Override
    public Observable<CouponListResponse> getCoupons(CouponListRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> stub().getCoupons(request));
    }

    @Override
    public Observable<ApplyCouponResponse> applyCoupon(String cartId, String couponCode) {
        // Same as cart(), but the request also carries the coupon code; a null code fails the same
        // way, through onError.
        return RpcCallUtil.getObservableIOToMain(() -> stub().applyCoupon(
                ApplyCouponRequest.newBuilder().setCartId(cartId).setCouponCode(couponCode).build()));
    }

    @Override
    public Observable<RemoveCouponResponse> removeCoupon(String cartId) {
        return RpcCallUtil.getObservableIOToMain(() -> stub().removeCoupon(cart(cartId)));
    }

    @Override
    public Observable<ApplyWalletResponse> applyWallet(String cartId) {
        return RpcCallUtil.getObservableIOToMain(() -> stub().applyWallet(cart(cartId)));
    }

    @Override
    public Observable<UnApplyWalletResponse> unApplyWallet(String cartId) {
        return RpcCallUtil.getObservableIOToMain(() -> stub().unApplyWallet(cart(cartId)));
    }
}
