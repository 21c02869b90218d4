/*
 * Replacement for the back ends' file hosts, over HTTP on 127.0.0.1: GET /DIR/NAME answers the file
 * stubs/server/data/DIR/NAME (a bus or flight e-ticket, an add-on's document, a logo or icon), or 404
 * where there is none. The replacements build their file addresses with url(..); the Dart side of
 * the bus screens hands such an address to the native download and share.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public final class FileServer {
  private static HttpServer server;

  private FileServer() {
  }

  /** Starts the server once per JVM, on a free port, and answers the port. */
  public static synchronized int port() throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", FileServer::handle);
      server.start();
    }
    return server.getAddress().getPort();
  }

  /** The address of a file, given by its path under stubs/server/data (such as "bus/ORD-BUS-4001.pdf"). */
  public static String url(String path) {
    try {
      return "http://127.0.0.1:" + port() + "/" + path;
    } catch (IOException e) {
      throw new IllegalStateException("file server did not start", e);
    }
  }

  /** The address of a bus booking's e-ticket. */
  public static String eTicketUrl(String orderId) {
    return url("bus/" + orderId + ".pdf");
  }

  private static void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    try (InputStream file = path.contains("..") ? null : FileServer.class.getResourceAsStream(path)) {
      if (file == null) {
        exchange.sendResponseHeaders(404, -1);
      } else {
        byte[] body = file.readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".pdf") ? "application/pdf"
            : path.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
    }
    exchange.close();
  }
}
