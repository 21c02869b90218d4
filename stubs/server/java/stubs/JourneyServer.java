/*
 * Replacement for the server of the host app's web journeys (com.renvatra.bob): serves each
 * journey's page, whose link ends at the completion URL that the journey's web-view client
 * watches, and takes the ITR returns the app submits (RestApiService.submitItrReturn). It also
 * serves the host's help centre: a page per category that the modules' help links name.
 * One server for both settings pl_base_url and itr_base_url.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class JourneyServer {
  /** Where payment and bank-statement journeys end: the prefix their clients watch. */
  private static final String PUBLIC_END = "https://www.google.com/";

  private static HttpServer server;
  private static String base;
  private static final AtomicInteger counter = new AtomicInteger();
  private static final Set<String> openAcks = ConcurrentHashMap.newKeySet();
  private static final List<String> submittedReturns = new CopyOnWriteArrayList<>();
  /** The help centre's categories, by the ids the modules send. */
  private static final Map<String, String> HELP_CATEGORIES = Map.of(
      "2", "Bill payment", "7", "Flights", "17", "Hotels", "18", "Bus", "27", "Gift cards");

  private JourneyServer() {
  }

  /** Starts the server once per JVM, on a free port, and answers its base URL (ending in '/'). */
  public static synchronized String baseUrl() throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", JourneyServer::handle);
      server.start();
      base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
    return base;
  }

  /** The ITR return URLs taken so far. */
  public static List<String> submittedReturns() {
    return submittedReturns;
  }

  private static void handle(HttpExchange exchange) throws IOException {
    int ref = counter.incrementAndGet();
    switch (exchange.getRequestURI().getPath()) {
      case "/pl/payment":
      case "/mudra/payment":
        page(exchange, "Pay the loan's fee", PUBLIC_END + "?payment=paid&ref=" + ref);
        break;
      case "/pl/esign":
        page(exchange, "Sign the loan agreement", base + "pl/application-setup/e-contract?signed=" + ref);
        break;
      case "/mudra/esign":
        page(exchange, "Sign the Mudra loan agreement", base + "mudra/application-setup/e-contract?signed=" + ref);
        break;
      case "/itr/fetch":
      case "/mudra/itr/fetch":
        openAcks.add(String.valueOf(ref));
        page(exchange, "Fetch your ITR return", base + "itr/itr-return?ack=" + ref);
        break;
      case "/mudra/bank-statements":
        page(exchange, "Share your bank statements", PUBLIC_END + "?statements=shared&ref=" + ref);
        break;
      case "/itr/submit-return":
        submitReturn(exchange);
        break;
      case "/help/category":
        help(exchange);
        break;
      default:
        answer(exchange, 404, "text/plain", "no such page");
    }
  }

  /** Takes a return URL that carries an acknowledgement this server gave out and not yet taken. */
  private static void submitReturn(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    String url = body.startsWith("url=") ? URLDecoder.decode(body.substring(4), StandardCharsets.UTF_8) : "";
    String query = url.isEmpty() ? null : URI.create(url).getQuery();
    String ack = query != null && query.startsWith("ack=") ? query.substring(4) : "";
    if ("POST".equals(exchange.getRequestMethod()) && openAcks.remove(ack)) {
      submittedReturns.add(url);
      answer(exchange, 200, "text/plain", "return " + ack + " taken");
    } else {
      answer(exchange, 400, "text/plain", "no open ITR acknowledgement in " + url);
    }
  }

  /** The help page of the category in the query's category_id. */
  private static void help(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    String name = query != null && query.startsWith("category_id=") ? HELP_CATEGORIES.get(query.substring(12)) : null;
    if (name == null) {
      answer(exchange, 404, "text/plain", "no help category in " + query);
    } else {
      answer(exchange, 200, "text/html", "<html><body><h1>Help: " + name + "</h1><p>Questions about your "
          + name.toLowerCase() + " orders, payments and refunds.</p></body></html>");
    }
  }

  private static void page(HttpExchange exchange, String title, String next) throws IOException {
    answer(exchange, 200, "text/html", "<html><body><h1>" + title + "</h1><a id=\"next\" href=\"" + next
        + "\">Continue</a></body></html>");
  }

  private static void answer(HttpExchange exchange, int code, String type, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
