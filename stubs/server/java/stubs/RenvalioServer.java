/*
 * Replacement for the shopping offers module's backend (com.renvalio.compare): JSON over HTTP on
 * 127.0.0.1, over the accounts, bank customers, shopping trips, reward balances, gift cards and
 * bought cards, categories, best sellers and offers of renvalio.json. A payment counts only with the gateway's signature of the order and
 * payment ids (HMAC-SHA256 under paymentSecret); no payment is made here. OTPs are "sent" by printing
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
  private static final Map<String, JsonObject> orders = new HashMap<>();
  private static int nextOrderId = 1;
  private static long nextCouponId = 9100;
  private static final int PAGE_SIZE = 10;
  /** Likes (1) and dislikes (0) by user and offer. */
  private static final Map<String, Integer> likes = new HashMap<>();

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
      route("/rewards/balance", RenvalioServer::rewardBalance);
      route("/giftcard/list", RenvalioServer::giftCards);
      route("/giftcard/order", RenvalioServer::createOrder);
      route("/giftcard/payment", RenvalioServer::payment);
      route("/giftcard/send", RenvalioServer::sendGiftCard);
      route("/giftcard/history", RenvalioServer::giftCardHistory);
      route("/giftcard/history/detail", RenvalioServer::giftCardHistoryDetail);
      route("/categories/sub", RenvalioServer::subCategories);
      route("/bestsellers", RenvalioServer::bestSellers);
      route("/offers", RenvalioServer::offers);
      route("/offers/detail", RenvalioServer::offerDetail);
      route("/offers/like", RenvalioServer::likeOffer);
      route("/product/info", RenvalioServer::productInfo);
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

  private static JsonElement rewardBalance(JsonObject body) {
    JsonObject answer = new JsonObject();
    answer.addProperty("balance", balance(text(body, "userId")));
    return answer;
  }

  // ---- gift cards

  private static JsonElement giftCards(JsonObject body) {
    JsonArray answer = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("giftCards")) {
      if (e.getAsJsonObject().get("categoryId").getAsString().equals(text(body, "categoryId"))) {
        answer.add(e);
      }
    }
    return answer;
  }

  /** An order for what is left to pay through the gateway, for an amount the card is sold at. */
  private static JsonElement createOrder(JsonObject body) {
    JsonObject card = giftCard(body.get("giftCardId").getAsLong());
    long amount = body.get("amount").getAsLong();
    double payable = body.get("payableAmount").getAsDouble();
    JsonObject answer = new JsonObject();
    if (card == null || amount < card.get("minPrice").getAsInt() || amount > card.get("maxPrice").getAsInt() || payable < 1) {
      answer.addProperty("orderId", "");
      answer.addProperty("status", "Failed");
      answer.addProperty("message", "Invalid amount");
      return answer;
    }
    String orderId = "order_" + nextOrderId++;
    JsonObject order = body.deepCopy();
    order.addProperty("paid", false);
    orders.put(orderId, order);
    answer.addProperty("orderId", orderId);
    answer.addProperty("status", "Success");
    return answer;
  }

  private static JsonElement payment(JsonObject body) {
    JsonObject order = orders.get(text(body, "orderId"));
    String signed = signature(text(body, "razorpayOrderId") + "|" + text(body, "razorpayPaymentId"));
    JsonObject answer = new JsonObject();
    if (order == null || !signed.equals(text(body, "razorpaySignature"))) {
      answer.addProperty("status", "failed");
      answer.addProperty("message", "The payment could not be verified");
      return answer;
    }
    order.addProperty("paid", true);
    answer.addProperty("status", "captured");
    answer.addProperty("message", "Payment received");
    return answer;
  }

  /** Sends the card once its order is paid, or when the user's rewards cover what is left. */
  private static JsonElement sendGiftCard(JsonObject body) {
    JsonObject custom = body.getAsJsonObject("custom");
    String userId = text(body, "userid");
    String orderId = text(custom, "orderId");
    double rewards = custom.has("rewardAmount") ? custom.get("rewardAmount").getAsDouble() : 0;
    JsonObject answer = new JsonObject();
    boolean paid = orderId != null && !orderId.isEmpty()
        ? orders.containsKey(orderId) && orders.get(orderId).get("paid").getAsBoolean()
        : rewards > 0;
    if (!paid || rewards > balance(userId)) {
      answer.addProperty("status", "Failed");
      answer.addProperty("message", paid ? "Not enough reward points" : "Payment not received");
      return answer;
    }
    data.getAsJsonObject("rewardBalances").addProperty(userId, balance(userId) - rewards);
    JsonObject card = new JsonObject();
    card.addProperty("couponId", nextCouponId++);
    card.addProperty("appName", giftCardName(text(custom, "pid")));
    card.addProperty("amount", "₹" + custom.get("sender_1_amount").getAsLong());
    card.addProperty("cardStatus", "Active");
    card.addProperty("points", 0);
    card.addProperty("transactionDate", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
    card.addProperty("pin", String.format("%04d", RANDOM.nextInt(10_000)));
    JsonObject history = data.getAsJsonObject("giftCardHistory");
    if (!history.has(userId)) {
      history.add(userId, new JsonArray());
    }
    history.getAsJsonArray(userId).add(card);
    answer.addProperty("status", "Success");
    answer.addProperty("message", "Gift card sent to " + text(custom, "sender_0_email"));
    return answer;
  }

  private static JsonElement giftCardHistory(JsonObject body) {
    JsonElement cards = data.getAsJsonObject("giftCardHistory").get(text(body, "userId"));
    return cards == null ? new JsonArray() : cards;
  }

  private static JsonElement giftCardHistoryDetail(JsonObject body) {
    JsonArray answer = new JsonArray();
    for (JsonElement e : giftCardHistory(body).getAsJsonArray()) {
      if (text(e.getAsJsonObject(), "couponId").equals(text(body, "couponId"))) {
        answer.add(e);
      }
    }
    return answer;
  }

  // ---- categories, best sellers, offers

  private static JsonElement subCategories(JsonObject body) {
    JsonArray answer = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("categories")) {
      if (text(e.getAsJsonObject(), "parentId").equals(text(body, "parentId"))) {
        answer.add(e);
      }
    }
    return answer;
  }

  /**
   * A page of PAGE_SIZE best sellers of a category (or whose name has the keyword), only of the
   * given brands if any, ordered by price if asked; with the brands the listing offers.
   */
  private static JsonElement bestSellers(JsonObject body) {
    String categoryId = text(body, "categoryId");
    String keyword = text(body, "keyword");
    String brands = text(body, "brands");
    java.util.List<JsonObject> found = new java.util.ArrayList<>();
    java.util.Set<String> brandNames = new java.util.TreeSet<>();
    for (JsonElement e : data.getAsJsonArray("bestSellers")) {
      JsonObject item = e.getAsJsonObject();
      boolean inListing = keyword != null
          ? text(item, "productName").toLowerCase().contains(keyword.toLowerCase())
          : item.getAsJsonArray("categoryIds").contains(new com.google.gson.JsonPrimitive(Long.parseLong(categoryId)));
      if (inListing) {
        brandNames.add(text(item, "brand"));
        if (brands == null || brands.isEmpty() || java.util.Arrays.asList(brands.split(",")).contains(text(item, "brand"))) {
          found.add(item);
        }
      }
    }
    String order = text(body, "priceOrder");
    if (order != null) {
      found.sort(java.util.Comparator.comparingDouble(i -> ("desc".equals(order) ? -1 : 1) * i.get("price").getAsDouble()));
    }
    int page = Integer.parseInt(text(body, "page"));
    int from = Math.min((page - 1) * PAGE_SIZE, found.size());
    int to = Math.min(from + PAGE_SIZE, found.size());
    JsonObject answer = new JsonObject();
    JsonArray items = new JsonArray();
    found.subList(from, to).forEach(items::add);
    answer.add("items", items);
    answer.addProperty("hasMore", to < found.size());
    answer.add("brands", GSON.toJsonTree(brandNames));
    return answer;
  }

  private static JsonElement offers(JsonObject body) {
    JsonArray answer = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("offers")) {
      JsonObject offer = e.getAsJsonObject();
      if (body.has("storeId") ? text(offer, "storeId").equals(text(body, "storeId"))
          : text(offer, "categoryId").equals(text(body, "categoryId"))) {
        answer.add(offer);
      }
    }
    return answer;
  }

  /** The offer with the user's like or dislike of it. */
  private static JsonElement offerDetail(JsonObject body) {
    for (JsonElement e : data.getAsJsonArray("offers")) {
      if (text(e.getAsJsonObject(), "offerId").equals(text(body, "couponId"))) {
        JsonObject offer = e.getAsJsonObject().deepCopy();
        Integer like = likes.get(text(body, "userId") + "/" + text(body, "couponId"));
        if (like != null) {
          offer.addProperty("likeStatus", like.toString());
        }
        return offer;
      }
    }
    return null;
  }

  private static JsonElement likeOffer(JsonObject body) {
    int status = body.get("likeStatus").getAsInt();
    likes.put(text(body, "userId") + "/" + text(body, "offerId"), status);
    JsonObject answer = new JsonObject();
    answer.addProperty("likeStatus", status);
    return answer;
  }

  /** A visit to a store starts a shopping trip of the user, whose reward is pending. */
  private static JsonElement productInfo(JsonObject body) {
    String userId = text(body, "userId");
    JsonObject trips = data.getAsJsonObject("trips");
    if (userId != null) {
      if (!trips.has(userId)) {
        trips.add(userId, new JsonArray());
      }
      JsonObject trip = new JsonObject();
      trip.addProperty("tripId", text(body, "tripId"));
      trip.addProperty("storeName", text(body, "storeName"));
      trip.addProperty("tripDate", java.time.LocalDate.now().toString());
      trip.addProperty("rewardPoints", 0);
      trip.addProperty("status", "Pending");
      trips.getAsJsonArray(userId).add(trip);
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("status", "SUCCESS");
    return answer;
  }

  // ---- helpers

  private static double balance(String userId) {
    JsonElement value = userId == null ? null : data.getAsJsonObject("rewardBalances").get(userId);
    return value == null ? 0 : value.getAsDouble();
  }

  private static JsonObject giftCard(long id) {
    for (JsonElement e : data.getAsJsonArray("giftCards")) {
      if (e.getAsJsonObject().get("id").getAsLong() == id) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  private static String giftCardName(String sku) {
    for (JsonElement e : data.getAsJsonArray("giftCards")) {
      if (text(e.getAsJsonObject(), "sku").equals(sku)) {
        return text(e.getAsJsonObject(), "productName");
      }
    }
    return null;
  }

  /** The gateway's signature: HMAC-SHA256 under the payment secret, hex. */
  private static String signature(String payload) {
    try {
      javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
      mac.init(new javax.crypto.spec.SecretKeySpec(
          data.get("paymentSecret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
      StringBuilder hex = new StringBuilder();
      for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (java.security.GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }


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
    for (String field : new String[] {"userId", "firstName", "lastName", "email", "bankId"}) {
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
