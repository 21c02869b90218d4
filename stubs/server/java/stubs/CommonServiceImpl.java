/*
 * Replacement of the common back end (com.bizdirect.commonservice CommonService), over the data
 * file common.json: places and auto-complete by prefix, orders with metadata and state, coupons per
 * category, wallet apply/unapply on carts. The carts themselves are created by the verticals'
 * replacements (createCart) and read back by them (getCart) for their cart-review answers; they add
 * orders (addOrder, setOrderState) and hand in their bookings lists (registerBookings).
 */
package stubs;

import com.bizdirect.commonservice.proto.messages.ApplyCouponRequest;
import com.bizdirect.commonservice.proto.messages.ApplyCouponResponse;
import com.bizdirect.commonservice.proto.messages.ApplyWalletResponse;
import com.bizdirect.commonservice.proto.messages.AutoCompleteRequest;
import com.bizdirect.commonservice.proto.messages.AutoCompleteResponse;
import com.bizdirect.commonservice.proto.messages.CartIdRequest;
import com.bizdirect.commonservice.proto.messages.CategoryData;
import com.bizdirect.commonservice.proto.messages.Coupon;
import com.bizdirect.commonservice.proto.messages.CouponListRequest;
import com.bizdirect.commonservice.proto.messages.CouponListResponse;
import com.bizdirect.commonservice.proto.messages.ItemAttribute;
import com.bizdirect.commonservice.proto.messages.ListBookingRequest;
import com.bizdirect.commonservice.proto.messages.LocationResponse;
import com.bizdirect.commonservice.proto.messages.OrderListRequest;
import com.bizdirect.commonservice.proto.messages.OrderListResponse;
import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateRequest;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.bizdirect.commonservice.proto.messages.OrderSummary;
import com.bizdirect.commonservice.proto.messages.PaymentData;
import com.bizdirect.commonservice.proto.messages.PlaceIdRequest;
import com.bizdirect.commonservice.proto.messages.RemoveCouponResponse;
import com.bizdirect.commonservice.proto.messages.UnApplyWalletResponse;
import com.bizdirect.commonservice.proto.services.CommonServiceGrpc;
import com.common.proto.messages.CartItem;
import com.common.proto.messages.CouponData;
import com.common.proto.messages.DeltaCharge;
import com.common.proto.messages.GetCartResponse;
import com.common.proto.messages.PriceDetails;
import com.common.proto.messages.WalletDetails;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;

import io.grpc.stub.StreamObserver;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class CommonServiceImpl extends CommonServiceGrpc.CommonServiceImplBase {

  private static final JsonObject DATA = load();
  private static final Map<String, Cart> CARTS = new HashMap<>();
  private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();
  private static final Map<Integer, Function<ListBookingRequest, Any>> BOOKINGS = new HashMap<>();
  private static final Map<Integer, BiFunction<String, Boolean, List<ItemAttribute>>> ORDER_ROWS = new ConcurrentHashMap<>();

  static {
    for (JsonElement order : DATA.getAsJsonArray("orders")) {
      ORDERS.put(order.getAsJsonObject().get("orderId").getAsString(), order.getAsJsonObject());
    }
  }

  /** A cart as the common back end keeps it: the vertical's price, the coupon and the wallet. */
  private static final class Cart {
    final String uid = UUID.randomUUID().toString();
    int categoryId;
    String title;
    double price;
    double tax;
    List<DeltaCharge> charges;
    String couponCode = "";
    String couponMessage = "";
    double discount;
    double wallet;

    double gross() {
      double sum = price + tax;
      for (DeltaCharge charge : charges) {
        sum += charge.getAmount();
      }
      return sum;
    }

    double due() {
      return Math.max(0, gross() - discount - wallet);
    }
  }

  private static JsonObject load() {
    try (InputStreamReader reader = new InputStreamReader(
        CommonServiceImpl.class.getResourceAsStream("/common.json"), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    } catch (Exception e) {
      throw new IllegalStateException("common.json unreadable", e);
    }
  }

  // ---- for the verticals' replacements ----

  /** Opens a cart of a category and answers its uid. */
  public static synchronized String createCart(int categoryId, String title, double price, double tax,
                                               List<DeltaCharge> charges) {
    Cart cart = new Cart();
    cart.categoryId = categoryId;
    cart.title = title;
    cart.price = price;
    cart.tax = tax;
    cart.charges = new ArrayList<>(charges);
    CARTS.put(cart.uid, cart);
    return cart.uid;
  }

  /** The cart as the apps read it, or null for an unknown uid. */
  public static synchronized GetCartResponse getCart(String cartUid) {
    Cart cart = CARTS.get(cartUid);
    if (cart == null) {
      return null;
    }
    return GetCartResponse.newBuilder()
        .setCartUid(cart.uid)
        .setCategoryId(cart.categoryId)
        .setModifiedCartAmount(cart.due())
        .setPriceDetails(PriceDetails.newBuilder().setPrice(cart.price).setTax(cart.tax).setDiscount(cart.discount))
        .setCouponData(CouponData.newBuilder().setCouponCode(cart.couponCode).setCouponMessage(cart.couponMessage))
        .setWalletDetails(WalletDetails.newBuilder().setWalletName(wallet().get("name").getAsString())
            .setWalletAppliedAmount(cart.wallet).setWalletBalance(wallet().get("balance").getAsDouble()))
        .addCartItems(CartItem.newBuilder().setTitle(cart.title).setAmount(cart.price).addAllAdditionalCharge(cart.charges))
        .build();
  }

  /** Records an order (key and value attribute rows) and answers its order id. */
  public static synchronized String addOrder(int categoryId, String title, double amount, String state,
                                             Map<String, String> attributes) {
    String orderId = "ORD-" + (ORDERS.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8);
    JsonObject order = new JsonObject();
    order.addProperty("orderId", orderId);
    order.addProperty("transactionId", "TXN-" + orderId.substring(4));
    order.addProperty("categoryId", categoryId);
    order.addProperty("title", title);
    order.addProperty("amount", amount);
    order.addProperty("state", state);
    order.addProperty("createdAt", System.currentTimeMillis());
    JsonArray rows = new JsonArray();
    for (Map.Entry<String, String> entry : attributes.entrySet()) {
      JsonObject row = new JsonObject();
      row.addProperty("key", entry.getKey());
      row.addProperty("value", entry.getValue());
      rows.add(row);
    }
    order.add("attributes", rows);
    JsonArray timeline = new JsonArray();
    order.add("timeline", timeline);
    ORDERS.put(orderId, order);
    setOrderState(orderId, state);
    return orderId;
  }

  /** Moves an order (by order or transaction id) to a state, adding it to the order's timeline. */
  public static synchronized void setOrderState(String id, String state) {
    JsonObject order = findOrder(id, 0);
    if (order != null) {
      order.addProperty("state", state);
      JsonObject step = new JsonObject();
      step.addProperty("state", state);
      step.addProperty("icon_id", "1");
      order.getAsJsonArray("timeline").add(step);
    }
  }

  /** Hands in the bookings list of a category: its answer is what listAllBookings returns. */
  public static synchronized void registerBookings(int categoryId, Function<ListBookingRequest, Any> bookings) {
    BOOKINGS.put(categoryId, bookings);
  }

  /** Hands in the metadata rows a category works out for its orders (order or transaction id,
   * cancellation asked); they are asked for outside this class's lock. */
  public static void registerOrderRows(int categoryId, BiFunction<String, Boolean, List<ItemAttribute>> rows) {
    ORDER_ROWS.put(categoryId, rows);
  }

  // ---- the service ----

  private static ResponseStatus status(ResponseCode code, String message) {
    return ResponseStatus.newBuilder().setResponseCode(code).setResponseMessage(message).build();
  }

  private static final ResponseStatus OK = status(ResponseCode.SUCCESS, "");

  private static JsonObject wallet() {
    return DATA.getAsJsonObject("wallet");
  }

  private static <T> void answer(StreamObserver<T> observer, T value) {
    observer.onNext(value);
    observer.onCompleted();
  }

  @Override
  public void autoComplete(AutoCompleteRequest request, StreamObserver<AutoCompleteResponse> observer) {
    String prefix = request.getInput().trim().toLowerCase(Locale.ROOT);
    AutoCompleteResponse.Builder response = AutoCompleteResponse.newBuilder().setStatus(OK);
    if (!prefix.isEmpty()) {
      for (JsonElement element : DATA.getAsJsonArray("places")) {
        JsonObject place = element.getAsJsonObject();
        if (place.get("name").getAsString().toLowerCase(Locale.ROOT).startsWith(prefix)) {
          response.putPlaceIdPrediction(place.get("placeId").getAsString(),
              place.get("name").getAsString() + ", " + place.get("address").getAsString());
        }
      }
    }
    answer(observer, response.build());
  }

  @Override
  public void getPlaceDetails(PlaceIdRequest request, StreamObserver<LocationResponse> observer) {
    for (JsonElement element : DATA.getAsJsonArray("places")) {
      JsonObject place = element.getAsJsonObject();
      if (place.get("placeId").getAsString().equals(request.getPlaceId())) {
        answer(observer, LocationResponse.newBuilder().setStatus(OK)
            .setLatitude(place.get("lat").getAsDouble()).setLongitude(place.get("lon").getAsDouble()).build());
        return;
      }
    }
    answer(observer, LocationResponse.newBuilder()
        .setStatus(status(ResponseCode.FAILED, "Unknown place")).build());
  }

  private static JsonObject findOrder(String id, int categoryId) {
    for (JsonObject order : ORDERS.values()) {
      boolean idMatches = order.get("orderId").getAsString().equals(id)
          || order.get("transactionId").getAsString().equals(id);
      if (idMatches && (categoryId == 0 || order.get("categoryId").getAsInt() == categoryId)) {
        return order;
      }
    }
    return null;
  }

  private static List<ItemAttribute> rows(JsonObject order, String name) {
    List<ItemAttribute> rows = new ArrayList<>();
    if (order.has(name)) {
      for (JsonElement element : order.getAsJsonArray(name)) {
        ItemAttribute.Builder row = ItemAttribute.newBuilder();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
          row.putAttribute(entry.getKey(), entry.getValue().getAsString());
        }
        rows.add(row.build());
      }
    }
    return rows;
  }

  @Override
  public void getOrderMetadata(OrderMetadataRequest request,
                                            StreamObserver<OrderMetadataResponse> observer) {
    BiFunction<String, Boolean, List<ItemAttribute>> rowsOfCategory = ORDER_ROWS.get(request.getCategoryId());
    List<ItemAttribute> categoryRows = rowsOfCategory == null ? new ArrayList<>() : rowsOfCategory.apply(
        request.getTransactionId(), "true".equals(request.getParamsOrDefault("cancellation_data", "false")));
    synchronized (CommonServiceImpl.class) {
      JsonObject order = findOrder(request.getTransactionId(), request.getCategoryId());
      if (order == null) {
        answer(observer, OrderMetadataResponse.newBuilder()
            .setStatus(status(ResponseCode.FAILED, "Order not found")).build());
        return;
      }
      List<ItemAttribute> attributes = rows(order, "attributes");
      if ("true".equals(request.getParamsOrDefault("cancellation_data", "false"))) {
        attributes.addAll(rows(order, "cancellation"));
      }
      attributes.addAll(categoryRows);
      answer(observer, OrderMetadataResponse.newBuilder().setStatus(OK)
          .setOrderId(order.get("orderId").getAsString())
          .setTransactionId(order.get("transactionId").getAsString())
          .setCategoryId(order.get("categoryId").getAsInt())
          .setTitle(order.get("title").getAsString())
          .setAmount(order.get("amount").getAsDouble())
          .setCategoryData(CategoryData.newBuilder().addAllCategoryAttributes(attributes))
          .setPaymentData(PaymentData.newBuilder().addAllPaymentAttributes(rows(order, "payment")))
          .build());
    }
  }

  @Override
  public void getOrderState(OrderStateRequest request, StreamObserver<OrderStateResponse> observer) {
    synchronized (CommonServiceImpl.class) {
      JsonObject order = findOrder(request.getTransactionId(), request.getCategoryId());
      if (order == null) {
        answer(observer, OrderStateResponse.newBuilder()
            .setStatus(status(ResponseCode.FAILED, "Order not found")).build());
        return;
      }
      answer(observer, OrderStateResponse.newBuilder().setStatus(OK)
          .setOrderState(order.get("state").getAsString())
          .addAllStateAttributes(rows(order, "timeline")).build());
    }
  }

  @Override
  public void listOrders(OrderListRequest request, StreamObserver<OrderListResponse> observer) {
    synchronized (CommonServiceImpl.class) {
      List<JsonObject> orders = new ArrayList<>();
      for (JsonObject order : ORDERS.values()) {
        if (order.get("categoryId").getAsInt() == request.getCategoryId()) {
          orders.add(order);
        }
      }
      // newest first
      orders.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
      int limit = request.getLimit() > 0 ? request.getLimit() : orders.size();
      OrderListResponse.Builder response = OrderListResponse.newBuilder().setStatus(OK);
      for (int i = request.getOffset(); i < orders.size() && i < request.getOffset() + limit; i++) {
        JsonObject order = orders.get(i);
        response.addOrders(OrderSummary.newBuilder()
            .setOrderId(order.get("orderId").getAsString())
            .setTransactionId(order.get("transactionId").getAsString())
            .setCategoryId(order.get("categoryId").getAsInt())
            .setTitle(order.get("title").getAsString())
            .setAmount(order.get("amount").getAsDouble())
            .setOrderState(order.get("state").getAsString())
            .setCreatedAt(order.get("createdAt").getAsLong())
            .setLegacy(order.has("legacy") && order.get("legacy").getAsBoolean()));
      }
      answer(observer, response.build());
    }
  }

  @Override
  public void listAllBookings(ListBookingRequest request, StreamObserver<Any> observer) {
    Function<ListBookingRequest, Any> bookings;
    synchronized (CommonServiceImpl.class) {
      bookings = BOOKINGS.get(request.getCategoryId());
    }
    answer(observer, bookings == null ? Any.getDefaultInstance() : bookings.apply(request));
  }

  private static List<Coupon> coupons(int categoryId) {
    List<Coupon> coupons = new ArrayList<>();
    for (JsonElement element : DATA.getAsJsonArray("coupons")) {
      JsonObject coupon = element.getAsJsonObject();
      if (coupon.get("categoryId").getAsInt() == categoryId) {
        coupons.add(Coupon.newBuilder()
            .setCouponCode(coupon.get("code").getAsString())
            .setTitle(coupon.get("title").getAsString())
            .setDescription(coupon.get("description").getAsString())
            .setCategoryId(categoryId).build());
      }
    }
    return coupons;
  }

  @Override
  public void getCoupons(CouponListRequest request, StreamObserver<CouponListResponse> observer) {
    synchronized (CommonServiceImpl.class) {
      CouponListResponse.Builder response = CouponListResponse.newBuilder();
      int categoryId = request.getCategoryId();
      if (!request.getCartId().isEmpty()) {
        Cart cart = CARTS.get(request.getCartId());
        if (cart == null) {
          answer(observer, response.setStatus(status(ResponseCode.FAILED, "Cart not found")).build());
          return;
        }
        categoryId = cart.categoryId;
        response.setAppliedCouponCode(cart.couponCode);
      }
      answer(observer, response.setStatus(OK).addAllCoupons(coupons(categoryId)).build());
    }
  }

  @Override
  public void applyCoupon(ApplyCouponRequest request, StreamObserver<ApplyCouponResponse> observer) {
    synchronized (CommonServiceImpl.class) {
      Cart cart = CARTS.get(request.getCartId());
      JsonObject coupon = null;
      for (JsonElement element : DATA.getAsJsonArray("coupons")) {
        if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(request.getCouponCode().trim())) {
          coupon = element.getAsJsonObject();
        }
      }
      String failure = null;
      if (cart == null) {
        failure = "Cart not found";
      } else if (coupon == null || coupon.get("categoryId").getAsInt() != cart.categoryId) {
        failure = "This coupon is not valid for this order";
      } else if (coupon.has("min") && cart.price < coupon.get("min").getAsDouble()) {
        failure = "This coupon needs an order of at least " + coupon.get("min").getAsString();
      }
      if (failure != null) {
        answer(observer, ApplyCouponResponse.newBuilder().setStatus(status(ResponseCode.FAILED, failure)).build());
        return;
      }
      double discount = coupon.has("flat") ? coupon.get("flat").getAsDouble()
          : cart.price * coupon.get("percent").getAsDouble() / 100;
      if (coupon.has("max")) {
        discount = Math.min(discount, coupon.get("max").getAsDouble());
      }
      cart.discount = Math.min(discount, cart.gross());
      cart.couponCode = coupon.get("code").getAsString();
      cart.couponMessage = String.format(Locale.ROOT, "You save %.2f", cart.discount);
      // the wallet covers at most what is left to pay
      cart.wallet = Math.min(cart.wallet, cart.gross() - cart.discount);
      answer(observer, ApplyCouponResponse.newBuilder().setStatus(OK)
          .setCouponCode(cart.couponCode).setDiscountMessage(cart.couponMessage).build());
    }
  }

  @Override
  public void removeCoupon(CartIdRequest request, StreamObserver<RemoveCouponResponse> observer) {
    synchronized (CommonServiceImpl.class) {
      Cart cart = CARTS.get(request.getCartId());
      if (cart == null) {
        answer(observer, RemoveCouponResponse.newBuilder().setStatus(status(ResponseCode.FAILED, "Cart not found")).build());
        return;
      }
      cart.discount = 0;
      cart.couponCode = "";
      cart.couponMessage = "";
      answer(observer, RemoveCouponResponse.newBuilder().setStatus(OK).build());
    }
  }

  @Override
  public void applyWallet(CartIdRequest request, StreamObserver<ApplyWalletResponse> observer) {
    synchronized (CommonServiceImpl.class) {
      Cart cart = CARTS.get(request.getCartId());
      if (cart == null) {
        answer(observer, ApplyWalletResponse.newBuilder().setStatus(status(ResponseCode.FAILED, "Cart not found")).build());
        return;
      }
      cart.wallet = Math.min(wallet().get("balance").getAsDouble(), cart.gross() - cart.discount);
      answer(observer, ApplyWalletResponse.newBuilder().setStatus(OK).setWalletAppliedAmount(cart.wallet).build());
    }
  }

  @Override
  public void unApplyWallet(CartIdRequest request, StreamObserver<UnApplyWalletResponse> observer) {
    synchronized (CommonServiceImpl.class) {
      Cart cart = CARTS.get(request.getCartId());
      if (cart == null) {
        answer(observer, UnApplyWalletResponse.newBuilder().setStatus(status(ResponseCode.FAILED, "Cart not found")).build());
        return;
      }
      cart.wallet = 0;
      answer(observer, UnApplyWalletResponse.newBuilder().setStatus(OK).build());
    }
  }
}
