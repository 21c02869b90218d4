/*
 * Replacement flights back end, order review service: confirming a booking's cart gives the
 * order that the payment hand-off takes.
 */
package stubs.flights;

import com.ralnotec.flight.v1.ConfirmBookingResponse;
import com.ralnotec.flight.v1.CtaErrorAction;
import com.ralnotec.flight.v1.ErrorHandlingDetails;
import com.ralnotec.flight.v1.FlightOrderReviewServiceGrpc;
import com.ralnotec.flight.v1.FlightsReviewOrderRequest;

import io.grpc.stub.StreamObserver;

public final class FlightOrderReviewServer extends FlightOrderReviewServiceGrpc.FlightOrderReviewServiceImplBase {
  private final FlightsData data = FlightsData.get();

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
      b.confirmed = true;
      FlightLandingServer.reply(observer, ConfirmBookingResponse.newBuilder().setStatus(FlightLandingServer.success())
          .setOrderId("ORDER" + b.id).setCode("PAYMENT_PENDING").setMessage("Pay to complete the booking")
          .putPayLoad("order_id", "ORDER" + b.id)
          .putPayLoad("amount", String.valueOf(Math.round(b.itinerary.fare(data).getTotal())))
          .putPayLoad("email", b.email).putPayLoad("mobile", b.mobile).build());
    }
  }
}
