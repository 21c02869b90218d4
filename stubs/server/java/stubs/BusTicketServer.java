/*
 * Replacement for the bus back end's e-ticket files, over HTTP on 127.0.0.1: GET /eticket/ID.pdf
 * answers the booking's e-ticket (stubs/server/data/bus/ID.pdf), or 404 for an unknown booking.
 * The Dart side of the bus screens hands such an address to the native download and share.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public final class BusTicketServer {
  private static HttpServer server;

  private BusTicketServer() {
  }

  /** Starts the server once per JVM, on a free port, and answers the port. */
  public static synchronized int port() throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/eticket/", BusTicketServer::handle);
      server.start();
    }
    return server.getAddress().getPort();
  }

  /** The address of a booking's e-ticket. */
  public static String eTicketUrl(String orderId) throws IOException {
    return "http://127.0.0.1:" + port() + "/eticket/" + orderId + ".pdf";
  }

  private static void handle(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring("/eticket/".length());
    try (InputStream ticket = name.contains("/") ? null : BusTicketServer.class.getResourceAsStream("/bus/" + name)) {
      if (ticket == null) {
        exchange.sendResponseHeaders(404, -1);
      } else {
        byte[] body = ticket.readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
    }
    exchange.close();
  }
}
