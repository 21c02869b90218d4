/*
 * Replacement flights back end, order review service: a booking's cart (from the common back
 * end, with its coupon and wallet) and itinerary; confirming it gives the order that the payment
 * hand-off takes.
 */
package stubs.flights;

import com.ralnotec.flight.v1.ConfirmBookingResponse;
import com.ralnotec.flight.v1.CtaErrorAction;
import com.ralnotec.flight.v1.ErrorHandlingDetails;
import com.ralnotec.flight.v1.FlightOrderReviewServiceGrpc;
import com.ralnotec.flight.v1.FlightsReviewOrderRequest;

import com.common.proto.messages.CartReviewResponse;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.ralnotec.flight.v1.FlightsOrderReviewResponse;

import io.grpc.stub.StreamObserver;


import stubs.CommonServiceImpl;

public final class FlightOrderReviewServer extends FlightOrderReviewServiceGrpc.FlightOrderReviewServiceImplBase {
  private final FlightsData data = FlightsData.get();

  static String title(FlightDetailsServer.Itinerary itinerary) {
    FlightsData.Schedule s = itinerary.onward.schedule;
    return s.src + " - " + s.des + (itinerary.back == null ? "" : " - " + s.src);
  }

  /** The cart of a booking with the booking's review data, or the reason it has none. */
  static CartReviewResponse review(FlightsData data, FlightBookings.Booking b, String refused) {
    if (refused != null) {
      return CartReviewResponse.newBuilder().setResponseStatus(FlightLandingServer.failed(refused))
          .setCategoryData(any(FlightsOrderReviewResponse.newBuilder().setStatus(FlightLandingServer.failed(refused))
              .setErrorHandlingDetails(ErrorHandlingDetails.newBuilder().setTitle(refused)
                  .setErrorAction(CtaErrorAction.INLINE)).build().toByteArray(), "FlightsOrderReviewResponse"))
          .build();
    }
    return CartReviewResponse.newBuilder().setResponseStatus(FlightLandingServer.success())
        .setCartData(any(CommonServiceImpl.getCart(b.cartId).toByteArray(), "common.proto.messages.GetCartResponse"))
        .setCategoryData(any(FlightsOrderReviewResponse.newBuilder().setStatus(FlightLandingServer.success())
            .setBookingId(String.valueOf(b.id)).setFlightDetails(b.itinerary.details(data, false)).build().toByteArray(),
            "FlightsOrderReviewResponse"))
        .build();
  }

  static Any any(byte[] value, String type) {
    return Any.newBuilder().setTypeUrl("type.googleapis.com/" + (type.contains(".") ? type : "ralnotec.flight.v1." + type))
        .setValue(ByteString.copyFrom(value)).build();
  }

  @Override
  public void reviewCartDetails(FlightsReviewOrderRequest request, StreamObserver<CartReviewResponse> observer) {
    synchronized (FlightBookings.class) {
      FlightBookings.Booking b = FlightBookings.get(request.getBookingId());
      boolean known = b != null && b.cartId.equals(request.getCartId());
      FlightLandingServer.reply(observer, review(data, b, known ? null : "No such booking"));
    }
  }

  @Override
  public void confirmBooking(FlightsReviewOrderRequest request, StreamObserver<ConfirmBookingResponse> observer) {
    synchronized (FlightBookings.class) {
      FlightBookings.Booking b = FlightBookings.get(request.getBookingId());
      if (b == null || !b.cartId.equals(request.getCartId()) || b.departed()) {
        FlightLandingServer.reply(observer, ConfirmBookingResponse.newBuilder()
            .setStatus(FlightLandingServer.failed("no such cart"))
            .setErrorHandlingDetails(ErrorHandlingDetails.newBuilder().setTitle("This booking can't be confirmed")
                .setErrorAction(CtaErrorAction.INLINE)).build());
        return;
      }
      double due = CommonServiceImpl.getCart(b.cartId).getModifiedCartAmount();
      FlightBookings.confirm(b, due, "PAYMENT_PENDING");
      FlightLandingServer.reply(observer, ConfirmBookingResponse.newBuilder().setStatus(FlightLandingServer.success())
          .setOrderId(b.orderId).setCode("PAYMENT_PENDING").setMessage("Pay to complete the booking")
          .putPayLoad("order_id", b.orderId).putPayLoad("amount", String.valueOf(due))
          .putPayLoad("email", b.email).putPayLoad("mobile", b.mobile).build());
    }
  }
}
