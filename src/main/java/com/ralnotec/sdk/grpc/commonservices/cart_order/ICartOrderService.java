package com.ralnotec.sdk.grpc.commonservices.cart_order;

import com.bizdirect.commonservice.proto.messages.ApplyCouponResponse;
import com.bizdirect.commonservice.proto.messages.ApplyWalletResponse;
import com.bizdirect.commonservice.proto.messages.CouponListRequest;
import com.bizdirect.commonservice.proto.messages.CouponListResponse;
import com.bizdirect.commonservice.proto.messages.ListBookingRequest;
import com.bizdirect.commonservice.proto.messages.OrderListRequest;
import com.bizdirect.commonservice.proto.messages.OrderListResponse;
import com.bizdirect.commonservice.proto.messages.RemoveCouponResponse;
import com.bizdirect.commonservice.proto.messages.UnApplyWalletResponse;
import com.google.protobuf.Any;

import io.reactivex.Observable;

/**
 * The user's orders and bookings, and what is applied to a cart (coupon, wallet), from the common
 * service; answers arrive on the main thread.
 */
public interface ICartOrderService {
    /** A category's bookings: the value is the category's own bookings response. */
    Observable<Any> ListAllBookings(ListBookingRequest request);

    Observable<OrderListResponse> getOrders(OrderListRequest request);

    Observable<CouponListResponse> getCoupons(CouponListRequest request);

    Observable<ApplyCouponResponse> applyCoupon(String cartId, String couponCode);

    Observable<RemoveCouponResponse> removeCoupon(String cartId);

    Observable<ApplyWalletResponse> applyWallet(String cartId);

    Observable<UnApplyWalletResponse> unApplyWallet(String cartId);
}
