/*
 * Replacement gRPC back end: one server on 127.0.0.1 carrying each part's replacement services,
 * as the program's one gRPC channel (the SDK's control room) reaches them all at one address.
 */
package stubs;

import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class GrpcServer {
  private static Server server;

  private GrpcServer() {
  }

  /** Starts the server once per JVM, on a free port, and answers that port. */
  public static synchronized int port() throws IOException {
    if (server == null) {
      server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
          // each part's replacement services
          .addService(new stubs.flights.FlightLandingServer())
          .addService(new stubs.flights.FlightListingServer())
          .addService(new stubs.flights.FlightDetailsServer())
          .addService(new stubs.flights.FlightTravellersServer())
          .addService(new stubs.flights.FlightOrderReviewServer())
          .addService(new stubs.flights.FlightTicketServer())
          .addService(new BillPaymentService())
          .addService(new CommonServiceImpl())
          .addService(new TravellerProfileServiceImpl())
          .addService(new stubs.hotels.HotelsSearchServices.Landing())
          .addService(new stubs.hotels.HotelsSearchServices.Listing())
          .addService(new stubs.hotels.HotelsSearchServices.Details())
          .addService(new stubs.hotels.HotelsBookingServices.Bookings())
          .addService(new stubs.hotels.HotelsBookingServices.Cancellation())
          .addService(new stubs.hotels.HotelsBookingServices.Users())
          .build()
          .start();
    }
    return server.getPort();
  }
}
