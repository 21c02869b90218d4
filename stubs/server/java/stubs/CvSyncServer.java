/*
 * Replacement for the trust-score SDK's server (com.cv.sdk / xxxxx): serves its configuration
 * (data file cv-sdk-config.json) at GET /v1/config and takes uploads at each data point's sync end
 * point. An upload is accepted and kept, or answered with a final error (401 no API key, 400 not a
 * batch of items, 404 no such end point) or a retryable one (429 when the same API key sent to the
 * same end point less than MIN_INTERVAL_MS ago).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CvSyncServer {
  static final long MIN_INTERVAL_MS = 10_000;

  private static HttpServer server;
  private static String config;
  private static final Set<String> endPoints = new HashSet<>();
  private static final Map<String, Long> lastAccepted = new HashMap<>();
  private static final Map<String, List<JSONObject>> received = new HashMap<>();
  private static final List<String> requests = new ArrayList<>();

  private CvSyncServer() {
  }

  /** Starts the server once per JVM, on a free port, and answers that port. */
  public static synchronized int port() throws IOException {
    if (server == null) {
      try (InputStream in = CvSyncServer.class.getResourceAsStream("/cv-sdk-config.json")) {
        config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        JSONArray points = new JSONObject(config).getJSONArray("dataPoints");
        for (int i = 0; i < points.length(); i++) {
          endPoints.add(points.getJSONObject(i).getString("syncEndPoint"));
        }
      } catch (JSONException e) {
        throw new IOException(e);
      }
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", CvSyncServer::handle);
      server.start();
    }
    return server.getAddress().getPort();
  }

  /** The items accepted at an end point so far. */
  public static synchronized List<JSONObject> received(String endPoint) {
    return new ArrayList<>(received.getOrDefault(endPoint, new ArrayList<>()));
  }

  /** Each request so far and its answer: "METHOD PATH -> CODE". */
  public static synchronized List<String> requests() {
    return new ArrayList<>(requests);
  }

  private static void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String apiKey = exchange.getRequestHeaders().getFirst("X-Api-Key");
    byte[] body = exchange.getRequestBody().readAllBytes();
    if (path.equals("/v1/config") && exchange.getRequestMethod().equals("GET")) {
      answer(exchange, 200, config);
    } else if (!endPoints.contains(path) || !exchange.getRequestMethod().equals("POST")) {
      answer(exchange, 404, "no sync end point " + path);
    } else if (apiKey == null || apiKey.isEmpty()) {
      answer(exchange, 401, "API key missing");
    } else {
      upload(exchange, path, apiKey, new String(body, StandardCharsets.UTF_8));
    }
  }

  private static synchronized void upload(HttpExchange exchange, String path, String apiKey, String body)
      throws IOException {
    JSONArray items;
    try {
      items = new JSONObject(body).getJSONArray("items");
    } catch (JSONException e) {
      answer(exchange, 400, "not a batch of items: " + e.getMessage());
      return;
    }
    long now = System.currentTimeMillis();
    String sender = apiKey + " " + path;
    Long last = lastAccepted.get(sender);
    if (last != null && now - last < MIN_INTERVAL_MS) {
      exchange.getResponseHeaders().set("Retry-After", String.valueOf((MIN_INTERVAL_MS - (now - last)) / 1000 + 1));
      answer(exchange, 429, "too many uploads");
      return;
    }
    lastAccepted.put(sender, now);
    List<JSONObject> kept = received.computeIfAbsent(path, p -> new ArrayList<>());
    for (int i = 0; i < items.length(); i++) {
      kept.add(items.optJSONObject(i));
    }
    answer(exchange, 200, "{\"accepted\":" + items.length() + "}");
  }

  private static void answer(HttpExchange exchange, int code, String text) throws IOException {
    synchronized (CvSyncServer.class) {
      requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + code);
    }
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
