/*
 * Replacement for the shopping offers module's backend (com.renvalio.compare): JSON over HTTP on
 * 127.0.0.1, over the accounts, bank customers and shopping trips of renvalio.json. OTPs are "sent" by printing
 * them; lastOtp gives a test the one a user would receive.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class RenvalioServer {
  private static HttpServer server;
  private static final Gson GSON = new Gson();
  private static final SecureRandom RANDOM = new SecureRandom();

  private static JsonObject data;
  /** Accounts by user id; a pending sign-up has no password yet. */
  private static final Map<String, JsonObject> users = new HashMap<>();
  private static final Map<String, String> otps = new HashMap<>();
  private static int nextUserId = 100;

  private RenvalioServer() {
  }

  public static synchronized int port() throws IOException {
    if (server == null) {
      data = GSON.fromJson(new InputStreamReader(
          RenvalioServer.class.getResourceAsStream("/renvalio.json"), StandardCharsets.UTF_8), JsonObject.class);
      for (JsonElement e : data.getAsJsonArray("users")) {
        JsonObject user = e.getAsJsonObject();
        user.addProperty("password", hash(user.get("password").getAsString()));
        users.put(user.get("userId").getAsString(), user);
      }
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      route("/user/otp", RenvalioServer::requestOtp);
      route("/user/otp/verify", RenvalioServer::verifyOtp);
      route("/user/otp/resend", RenvalioServer::resendOtp);
      route("/user/create", RenvalioServer::createAccount);
      route("/user/login", RenvalioServer::login);
      route("/user/password/otp", RenvalioServer::forgotPasswordOtp);
      route("/user/password/reset", RenvalioServer::resetPassword);
      route("/rewards/trips", RenvalioServer::shoppingTrips);
      server.start();
    }
    return server.getAddress().getPort();
  }

  /** The OTP last sent to the user, as the user's phone would show it. */
  public static synchronized String lastOtp(String userId) {
    return otps.get(userId);
  }

  private static void route(String path, Function<JsonObject, JsonElement> handler) {
    server.createContext(path, exchange -> {
      JsonElement answer;
      synchronized (RenvalioServer.class) {
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        answer = exchange.getRequestURI().getPath().equals(path) ? handler.apply(body == null ? new JsonObject() : body) : null;
      }
      reply(exchange, answer);
    });
  }

  private static void reply(HttpExchange exchange, JsonElement answer) throws IOException {
    byte[] bytes = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  // ---- accounts and OTPs

  private static JsonElement requestOtp(JsonObject body) {
    String mobile = text(body, "mobileNumber");
    String bankId = text(body, "bankId");
    JsonObject answer = new JsonObject();
    JsonObject account = find("mobile", mobile);
    if (account == null && !"0".equals(bankId)) {
      account = find("bankId", bankId);
    }
    if (account != null) {
      answer.addProperty("isRegistered", true);
      answer.addProperty("isNew", false);
      answer.addProperty("isLinked", !"0".equals(text(account, "bankId")));
      answer.addProperty("registeredMobile", text(account, "mobile"));
      answer.addProperty("userId", text(account, "userId"));
      return answer;
    }
    JsonObject customer = customer(bankId);
    boolean otherCustomersNumber = false;
    for (JsonElement e : data.getAsJsonArray("customers")) {
      JsonObject c = e.getAsJsonObject();
      otherCustomersNumber |= mobile.equals(text(c, "mobile")) && !text(c, "bankId").equals(bankId);
    }
    // The bank knows this customer under another number: linked, and the number is confirmed by OTP.
    boolean linked = customer != null && !mobile.equals(text(customer, "mobile"));
    boolean isNew = !otherCustomersNumber && !linked;
    answer.addProperty("isRegistered", false);
    answer.addProperty("isNew", isNew);
    answer.addProperty("isLinked", linked);
    if (isNew || linked) {
      JsonObject pending = new JsonObject();
      String userId = "U" + nextUserId++;
      pending.addProperty("userId", userId);
      pending.addProperty("mobile", mobile);
      pending.addProperty("bankId", bankId);
      users.put(userId, pending);
      answer.addProperty("userId", userId);
      if (linked) {
        sendOtp(userId);
      }
    }
    return answer;
  }

  private static JsonElement verifyOtp(JsonObject body) {
    String otp = otps.get(text(body, "userId"));
    return result(otp != null && otp.equals(text(body, "otp")));
  }

  private static JsonElement resendOtp(JsonObject body) {
    String userId = text(body, "userId");
    if (!users.containsKey(userId)) {
      return result(false);
    }
    sendOtp(userId);
    return result(true);
  }

  private static JsonElement createAccount(JsonObject body) {
    String mobile = text(body, "linerMobileNo");
    JsonObject account = users.get(text(body, "userID"));
    JsonObject sameNumber = find("mobile", mobile);
    if (sameNumber != null || account == null || !mobile.equals(text(account, "mobile"))) {
      return null;
    }
    account.addProperty("firstName", text(body, "firstName"));
    account.addProperty("lastName", text(body, "lastName"));
    account.addProperty("email", text(body, "email"));
    account.addProperty("password", text(body, "passWord"));
    return user(account);
  }

  private static JsonElement login(JsonObject body) {
    JsonArray answer = new JsonArray();
    JsonObject account = find("mobile", text(body, "mobileNumber"));
    if (account != null && text(account, "password").equals(text(body, "password"))) {
      answer.add(user(account));
    }
    return answer;
  }

  private static JsonElement forgotPasswordOtp(JsonObject body) {
    JsonArray answer = new JsonArray();
    JsonObject account = find("mobile", text(body, "mobileNumber"));
    if (account != null) {
      sendOtp(text(account, "userId"));
      answer.add(user(account));
    }
    return answer;
  }

  private static JsonElement resetPassword(JsonObject body) {
    String userId = text(body, "userId");
    String otp = otps.get(userId);
    if (otp == null || !otp.equals(text(body, "pin"))) {
      return result(false);
    }
    users.get(userId).addProperty("password", text(body, "password"));
    otps.remove(userId);
    return result(true);
  }

  // ---- rewards

  /** The user's shopping trips; no answer for a user the backend doesn't know. */
  private static JsonElement shoppingTrips(JsonObject body) {
    String userId = text(body, "userId");
    return userId == null ? null : data.getAsJsonObject("trips").get(userId);
  }

  // ---- helpers

  private static void sendOtp(String userId) {
    String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
    otps.put(userId, otp);
    System.out.println("OTP for " + text(users.get(userId), "mobile") + ": " + otp);
  }

  /** An account (one with a password) whose field has the value. */
  private static JsonObject find(String field, String value) {
    for (JsonObject user : users.values()) {
      if (user.has("password") && value != null && value.equals(text(user, field))) {
        return user;
      }
    }
    return null;
  }

  private static JsonObject customer(String bankId) {
    for (JsonElement e : data.getAsJsonArray("customers")) {
      if (text(e.getAsJsonObject(), "bankId").equals(bankId)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  private static JsonObject user(JsonObject account) {
    JsonObject user = new JsonObject();
    for (String field : new String[] {"userId", "firstName", "lastName", "email"}) {
      user.addProperty(field, text(account, field));
    }
    return user;
  }

  private static JsonObject result(boolean success) {
    JsonObject answer = new JsonObject();
    answer.addProperty("status", success ? "SUCCESS" : "FAILURE");
    return answer;
  }

  private static String text(JsonObject object, String field) {
    JsonElement value = object.get(field);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  static String hash(String password) {
    try {
      return Base64.getEncoder().encodeToString(
          MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
