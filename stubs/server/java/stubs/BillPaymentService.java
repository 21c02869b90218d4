/*
 * Replacement bill-payment back end (src/main/proto/billpayments) over billpayment.json: the
 * categories with their icons (files of billpayment/, which billers show as logos of their kind),
 * billers with their authenticator fields, the bills the billers hold, and the user's paid orders.
 * One user's state is kept in memory for the JVM's life: registration, recent billers (a bill
 * fetched joins them; delete or mark-as-paid drops them), carts (opened in the common back end),
 * orders and complaints.
 */
package stubs;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.billpayments.v1.messages.AmountInfo;
import com.gonuclei.billpayments.v1.messages.Authenticators;
import com.gonuclei.billpayments.v1.messages.BillData;
import com.gonuclei.billpayments.v1.messages.BillFetchDetails;
import com.gonuclei.billpayments.v1.messages.BillFetchRequest;
import com.gonuclei.billpayments.v1.messages.BillPaymentCategoryRequest;
import com.gonuclei.billpayments.v1.messages.BillPaymentCategoryResponse;
import com.gonuclei.billpayments.v1.messages.BillPaymentCta;
import com.gonuclei.billpayments.v1.messages.BillerDetails;
import com.gonuclei.billpayments.v1.messages.BillerDetailsRequest;
import com.gonuclei.billpayments.v1.messages.BillerDetailsResponse;
import com.gonuclei.billpayments.v1.messages.CartCreationRequest;
import com.gonuclei.billpayments.v1.messages.CartCreationResponse;
import com.gonuclei.billpayments.v1.messages.CartIdRequest;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.CartReviewCategoryData;
import com.gonuclei.billpayments.v1.messages.CategoryDetails;
import com.gonuclei.billpayments.v1.messages.ComplaintDetails;
import com.gonuclei.billpayments.v1.messages.ComplaintList;
import com.gonuclei.billpayments.v1.messages.ComplaintOption;
import com.gonuclei.billpayments.v1.messages.CtaActionType;
import com.gonuclei.billpayments.v1.messages.DataType;
import com.gonuclei.billpayments.v1.messages.DetailedAmtInfo;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.gonuclei.billpayments.v1.messages.ErrorResponseType;
import com.gonuclei.billpayments.v1.messages.GetBillersForRegionRequest;
import com.gonuclei.billpayments.v1.messages.GetBillersForRegionResponse;
import com.gonuclei.billpayments.v1.messages.GetComplaintRequest;
import com.gonuclei.billpayments.v1.messages.GetComplaintResponse;
import com.gonuclei.billpayments.v1.messages.GetOrderComplaintListResponse;
import com.gonuclei.billpayments.v1.messages.ItemAttribute;
import com.gonuclei.billpayments.v1.messages.LastBillData;
import com.gonuclei.billpayments.v1.messages.LastBillDataRequest;
import com.gonuclei.billpayments.v1.messages.LastBillDataResponse;
import com.gonuclei.billpayments.v1.messages.MultiValueObject;
import com.gonuclei.billpayments.v1.messages.PayBillRequest;
import com.gonuclei.billpayments.v1.messages.PayBillResponse;
import com.gonuclei.billpayments.v1.messages.RaiseComplaintList;
import com.gonuclei.billpayments.v1.messages.RecentBillerData;
import com.gonuclei.billpayments.v1.messages.RecentBillerResponse;
import com.gonuclei.billpayments.v1.messages.RecentBillers;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidRequest;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidResponse;
import com.gonuclei.billpayments.v1.messages.RequestAuthenticators;
import com.gonuclei.billpayments.v1.messages.SaveCustomerProfileResponse;
import com.gonuclei.billpayments.v1.messages.SubCategoryData;
import com.gonuclei.billpayments.v1.messages.SubmitComplaintRequest;
import com.gonuclei.billpayments.v1.messages.SubmitComplaintResponse;
import com.gonuclei.billpayments.v1.messages.SuggestedBillerData;
import com.gonuclei.billpayments.v1.messages.SuggestedBillers;
import com.gonuclei.billpayments.v1.messages.UserRegistrationForm;
import com.gonuclei.billpayments.v1.messages.UserRegistrationItem;
import com.gonuclei.billpayments.v1.messages.UserRegistrationResponse;
import com.gonuclei.billpayments.v1.services.BillPaymentServiceGrpc;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;
import com.google.protobuf.Empty;

import io.grpc.stub.StreamObserver;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * fetchBill and createCart check the authenticator values against the biller's rules and join them
 * into a key: the biller id, then the values separated by |. That key finds the bill, and a bill's
 * id is BILL-, the biller id and the key with each | turned to -. Carts are opened in
 * CommonServiceImpl and also kept here by cart id, and getCartReview and payBill need both
 * records. payBill records its pending order in CommonServiceImpl, so complaints reach only the
 * orders taken from the data file.
 */
public final class BillPaymentService extends BillPaymentServiceGrpc.BillPaymentServiceImplBase {
  private static final int CATEGORY_ID = 2;
  private static final JsonObject DATA = load();

  // one user's state
  private static boolean registered;
  private static final Map<String, String> profile = new LinkedHashMap<>();
  private static final List<String> recentBills = new ArrayList<>();
  private static final Map<String, String> paidBills = new HashMap<>();
  private static final Map<Integer, JsonObject> lastNoBillDue = new HashMap<>();
  private static final Map<String, JsonObject> carts = new HashMap<>();
  private static final List<JsonObject> orders = new ArrayList<>();
  private static final Map<String, JsonObject> complaints = new LinkedHashMap<>();

  static {
    reset();
  }

  private static JsonObject load() {
    try (InputStreamReader reader = new InputStreamReader(
        BillPaymentService.class.getResourceAsStream("/billpayment.json"), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    } catch (Exception e) {
      throw new IllegalStateException("billpayment.json unreadable", e);
    }
  }

  /** Back to the data file's state: an unregistered user with its recent bills and paid orders. */
  public static synchronized void reset() {
    registered = false;
    profile.clear();
    recentBills.clear();
    paidBills.clear();
    lastNoBillDue.clear();
    carts.clear();
    orders.clear();
    complaints.clear();
    for (JsonElement bill : DATA.getAsJsonArray("recentBills")) {
      recentBills.add(bill.getAsString());
    }
    for (JsonElement order : DATA.getAsJsonArray("paidOrders")) {
      orders.add(order.getAsJsonObject().deepCopy());
    }
  }

  public static synchronized void setRegistered(boolean isRegistered) {
    registered = isRegistered;
  }

  // ---- data ----

  private static ResponseStatus status(ResponseCode code, String message) {
    return ResponseStatus.newBuilder().setResponseCode(code).setResponseMessage(message).build();
  }

  private static final ResponseStatus OK = status(ResponseCode.SUCCESS, "");

  private static ResponseStatus failed(String message) {
    return status(ResponseCode.FAILED, message);
  }

  private static <T> void answer(StreamObserver<T> observer, T value) {
    observer.onNext(value);
    observer.onCompleted();
  }

  private static JsonObject biller(int billerId) {
    for (JsonElement element : DATA.getAsJsonArray("billers")) {
      if (element.getAsJsonObject().get("id").getAsInt() == billerId) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  private static String billKey(int billerId, String key) {
    return billerId + ":" + key;
  }

  /** A bill by its key ("biller:authenticator values"). */
  private static JsonObject bill(String billKey) {
    for (JsonElement element : DATA.getAsJsonArray("bills")) {
      JsonObject bill = element.getAsJsonObject();
      if (billKey(bill.get("biller").getAsInt(), bill.get("key").getAsString()).equals(billKey)) {
        return bill;
      }
    }
    return null;
  }

  private static String billId(JsonObject bill) {
    return "BILL-" + bill.get("biller").getAsInt() + "-" + bill.get("key").getAsString().replace('|', '-');
  }

  private static JsonObject billById(String billId) {
    for (JsonElement element : DATA.getAsJsonArray("bills")) {
      if (billId(element.getAsJsonObject()).equals(billId)) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  private static boolean isDue(JsonObject bill) {
    return !bill.has("noBillDue") && !paidBills.containsKey(billId(bill));
  }

  private static String text(JsonObject object, String name) {
    return object.has(name) ? object.get(name).getAsString() : "";
  }

  private static String amountText(double amount) {
    return String.format(Locale.US, "%.2f", amount);
  }

  /** The address of a category's icon, served by the file server from billpayment/. */
  private static String icon(JsonObject category) {
    return FileServer.url("billpayment/" + category.get("icon").getAsString());
  }

  /** A biller's logo: the icon of its kind, its category. */
  private static String logo(JsonObject biller) {
    return icon(category(biller.get("category").getAsInt()));
  }

  private static DataType dataType(String name) {
    return DataType.valueOf(name);
  }

  private static BillerDetails billerDetails(JsonObject biller) {
    BillerDetails.Builder builder = BillerDetails.newBuilder()
        .setBillerId(biller.get("id").getAsInt())
        .setBillerName(biller.get("name").getAsString())
        .setBillerLogo(logo(biller))
        .setBbpsLogo(text(biller, "bbpsLogo"))
        .setSampleBillUrl(text(biller, "sampleBillUrl"))
        .setBillFetchRequired(biller.get("fetch").getAsBoolean())
        .setIsPartialPayment(biller.get("partial").getAsBoolean())
        .setCategoryId(CATEGORY_ID)
        .setSubCategoryId(biller.get("category").getAsInt());
    for (JsonElement element : biller.getAsJsonArray("authenticators")) {
      JsonObject auth = element.getAsJsonObject();
      Authenticators.Builder authenticator = Authenticators.newBuilder()
          .setAuthenticatorId(auth.get("id").getAsString())
          .setFieldName(auth.get("name").getAsString())
          .setDataType(dataType(auth.get("type").getAsString()))
          .setValidationRegex(auth.get("regex").getAsString())
          .setErrorMessage(auth.get("error").getAsString());
      if (auth.has("values")) {
        for (JsonElement value : auth.getAsJsonArray("values")) {
          authenticator.addMultiValuedData(MultiValueObject.newBuilder()
              .setName(value.getAsJsonObject().get("name").getAsString())
              .setValue(value.getAsJsonObject().get("value").getAsString()));
        }
      }
      builder.addAuthenticators(authenticator);
    }
    return builder.build();
  }

  /**
   * The bill key from the authenticators sent, in the biller's order; null (with the first field's
   * error message in {@code error}) when a value is missing or breaks its field's rule.
   */
  private static String keyOf(JsonObject biller, List<RequestAuthenticators> sent, StringBuilder error) {
    List<String> values = new ArrayList<>();
    for (JsonElement element : biller.getAsJsonArray("authenticators")) {
      JsonObject auth = element.getAsJsonObject();
      String value = null;
      for (RequestAuthenticators requestAuthenticator : sent) {
        if (requestAuthenticator.getAuthenticatorId().equals(auth.get("id").getAsString())) {
          value = requestAuthenticator.getAuthenticatorValue();
        }
      }
      boolean valid = value != null && value.matches(auth.get("regex").getAsString());
      if (valid && auth.has("values")) {
        valid = false;
        for (JsonElement option : auth.getAsJsonArray("values")) {
          valid |= option.getAsJsonObject().get("value").getAsString().equals(value);
        }
      }
      if (!valid) {
        error.append(auth.get("error").getAsString());
        return null;
      }
      values.add(value);
    }
    return String.join("|", values);
  }

  private static UserRegistrationForm registrationForm() {
    UserRegistrationForm.Builder form = UserRegistrationForm.newBuilder();
    for (JsonElement element : DATA.getAsJsonArray("registrationForm")) {
      JsonObject item = element.getAsJsonObject();
      form.addUserRegistrationItems(UserRegistrationItem.newBuilder()
          .setAttributeName(item.get("name").getAsString())
          .setAttributeHintText(item.get("hint").getAsString())
          .setDataType(dataType(item.get("type").getAsString()))
          .setValidationRegex(item.get("regex").getAsString())
          .setErrorMessage(item.get("error").getAsString())
          .setData(profile.getOrDefault(item.get("name").getAsString(), "")));
    }
    return form.build();
  }

  private static RecentBillerData recentBillerData() {
    RecentBillerData.Builder data = RecentBillerData.newBuilder()
        .setRecentBillersListHeader(DATA.get("recentBillersHeader").getAsString())
        .setMaxCount(DATA.get("recentMaxCount").getAsInt());
    for (String key : recentBills) {
      JsonObject bill = bill(key);
      JsonObject biller = biller(bill.get("biller").getAsInt());
      JsonObject category = category(biller.get("category").getAsInt());
      data.addRecentBillers(RecentBillers.newBuilder()
          .setCategoryId(biller.get("category").getAsInt())
          .setBillerId(biller.get("id").getAsInt())
          .setBillId(billId(bill))
          .setIsPartialPayment(biller.get("partial").getAsBoolean())
          .setBillAmount(isDue(bill) ? bill.get("amount").getAsDouble() : 0)
          .setBillerName(biller.get("name").getAsString())
          .setBillerLogo(logo(biller))
          .setBbpsLogo(text(biller, "bbpsLogo"))
          .setSubCategoryName(category.get("name").getAsString())
          .setAccountId(bill.get("key").getAsString())
          .setIsMarkedAsPaid(paidBills.containsKey(billId(bill)))
          .addBillPaymentCtas(BillPaymentCta.newBuilder().setCtaActionType(CtaActionType.MARK_AS_PAID))
          .addBillPaymentCtas(BillPaymentCta.newBuilder().setCtaActionType(CtaActionType.REMOVE_BILLER)));
    }
    return data.build();
  }

  private static JsonObject category(int id) {
    for (JsonElement element : DATA.getAsJsonArray("categories")) {
      if (element.getAsJsonObject().get("id").getAsInt() == id) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  private static BillFetchDetails billDetails(JsonObject biller, JsonObject bill) {
    if (bill == null) {
      return BillFetchDetails.newBuilder().setResponseStatus(OK)
          .setErrorResponse(ErrorResponse.newBuilder().setErrorResponseType(ErrorResponseType.ERROR_IN_BILL_FETCH)
              .setPrimaryText("Bill not found")
              .setSecondaryText(biller.get("name").getAsString() + " has no bill for these details"))
          .build();
    }
    if (!isDue(bill)) {
      lastNoBillDue.put(biller.get("id").getAsInt(), bill);
      return BillFetchDetails.newBuilder().setResponseStatus(OK).setBillId(billId(bill))
          .setErrorResponse(ErrorResponse.newBuilder().setErrorResponseType(ErrorResponseType.NO_BILL_DUE)
              .setPrimaryText("No bill due"))
          .build();
    }
    Map<String, String> details = new LinkedHashMap<>();
    details.put("Customer name", bill.get("customer").getAsString());
    details.put("Bill number", bill.get("billNumber").getAsString());
    details.put("Due date", bill.get("dueDate").getAsString());
    return BillFetchDetails.newBuilder().setResponseStatus(OK)
        .setBillId(billId(bill))
        .setAmount(bill.get("amount").getAsDouble())
        .setCurrencySymbol("₹")
        .setBillCategoryTitle(category(biller.get("category").getAsInt()).get("name").getAsString())
        .setHelpText(DATA.get("infoText").getAsString())
        .putAllBillDetails(details)
        .build();
  }

  private static void addRecent(String billKey) {
    recentBills.remove(billKey);
    recentBills.add(0, billKey);
  }

  /** Opens a cart in the common back end for a bill (or a prepaid recharge) of an amount. */
  private static String openCart(JsonObject biller, String account, String billId, double amount) {
    String cartId = CommonServiceImpl.createCart(CATEGORY_ID, biller.get("name").getAsString(), amount, 0,
        Collections.emptyList());
    JsonObject cart = new JsonObject();
    cart.addProperty("biller", biller.get("id").getAsInt());
    cart.addProperty("account", account);
    cart.addProperty("billId", billId);
    cart.addProperty("amount", amount);
    carts.put(cartId, cart);
    return cartId;
  }

  private static ItemAttribute row(String key, String value, String size) {
    return ItemAttribute.newBuilder()
        .putKey("text", key).putKey("font_size", size)
        .putValue("text", value).putValue("font_size", size).putValue("font_color", "#212121")
        .build();
  }

  // ---- the service ----

  @Override
  public synchronized void getBillPaymentCategoryDetails(BillPaymentCategoryRequest request,
                                                         StreamObserver<BillPaymentCategoryResponse> observer) {
    SubCategoryData.Builder subCategories = SubCategoryData.newBuilder()
        .setCategoryHeader(DATA.get("categoryHeader").getAsString());
    for (JsonElement element : DATA.getAsJsonArray("categories")) {
      JsonObject category = element.getAsJsonObject();
      subCategories.addCategoryDetails(CategoryDetails.newBuilder()
          .setCategoryId(category.get("id").getAsInt())
          .setDisplayName(category.get("name").getAsString())
          .setIcon(icon(category))
          .setDeepLink(text(category, "deepLink")));
    }
    SuggestedBillerData.Builder suggested = SuggestedBillerData.newBuilder()
        .setSuggestedBillerHeader(DATA.get("suggestedHeader").getAsString());
    for (JsonElement id : DATA.getAsJsonArray("suggested")) {
      JsonObject biller = biller(id.getAsInt());
      suggested.addSuggestedBillers(SuggestedBillers.newBuilder()
          .setCategoryId(biller.get("category").getAsInt())
          .setBillerId(biller.get("id").getAsInt())
          .setBillerName(biller.get("name").getAsString())
          .setBillerLogo(logo(biller)));
    }
    suggested.setMaxCount(suggested.getSuggestedBillersCount());
    answer(observer, BillPaymentCategoryResponse.newBuilder().setResponseStatus(OK)
        .setSubCategoryData(subCategories)
        .setRecentBillerData(recentBillerData())
        .setSuggestedData(suggested)
        .setIsUserRegisteredMap(registered)
        .setUserRegistrationForm(registrationForm())
        .build());
  }

  @Override
  public synchronized void fetchUserRegistration(Empty request, StreamObserver<UserRegistrationResponse> observer) {
    answer(observer, UserRegistrationResponse.newBuilder().setResponseStatus(OK)
        .setIsUserRegisteredMap(registered).setUserRegistrationForm(registrationForm()).build());
  }

  /** Each field of the form must be sent and match its rule; then the user is registered. */
  @Override
  public synchronized void saveCustomerProfile(UserRegistrationForm request,
                                               StreamObserver<SaveCustomerProfileResponse> observer) {
    Map<String, String> sent = new HashMap<>();
    for (UserRegistrationItem item : request.getUserRegistrationItemsList()) {
      sent.put(item.getAttributeName(), item.getData());
    }
    for (JsonElement element : DATA.getAsJsonArray("registrationForm")) {
      JsonObject item = element.getAsJsonObject();
      String value = sent.get(item.get("name").getAsString());
      if (value == null || !value.matches(item.get("regex").getAsString())) {
        answer(observer, SaveCustomerProfileResponse.newBuilder()
            .setResponseStatus(failed(item.get("error").getAsString())).build());
        return;
      }
    }
    profile.putAll(sent);
    registered = true;
    answer(observer, SaveCustomerProfileResponse.newBuilder().setResponseStatus(OK).build());
  }

  @Override
  public synchronized void getBillerDetails(BillerDetailsRequest request, StreamObserver<BillerDetailsResponse> observer) {
    JsonObject biller = biller(request.getBillerId());
    if (biller == null) {
      answer(observer, BillerDetailsResponse.newBuilder().setResponseStatus(failed("No such biller")).build());
      return;
    }
    answer(observer, BillerDetailsResponse.newBuilder().setResponseStatus(OK)
        .setBillerDetails(billerDetails(biller)).setInfoText(DATA.get("infoText").getAsString()).build());
  }

  @Override
  public synchronized void getBillersForRegion(GetBillersForRegionRequest request,
                                               StreamObserver<GetBillersForRegionResponse> observer) {
    GetBillersForRegionResponse.Builder response = GetBillersForRegionResponse.newBuilder().setResponseStatus(OK)
        .setInfoText(DATA.get("infoText").getAsString());
    for (JsonElement element : DATA.getAsJsonArray("billers")) {
      if (element.getAsJsonObject().get("category").getAsInt() == request.getCategoryId()) {
        response.addBillerDetails(billerDetails(element.getAsJsonObject()));
      }
    }
    answer(observer, response.build());
  }

  /** A bill due, no bill due, or not found; a value breaking its field's rule fails the call. */
  @Override
  public synchronized void fetchBill(BillFetchRequest request, StreamObserver<BillFetchDetails> observer) {
    JsonObject biller = biller(request.getBillerId());
    StringBuilder error = new StringBuilder();
    String key = biller == null ? null : keyOf(biller, request.getAuthenticatorsList(), error);
    if (key == null) {
      answer(observer, BillFetchDetails.newBuilder()
          .setResponseStatus(failed(biller == null ? "No such biller" : error.toString())).build());
      return;
    }
    JsonObject bill = bill(billKey(biller.get("id").getAsInt(), key));
    if (bill != null) {
      addRecent(billKey(biller.get("id").getAsInt(), key));
    }
    answer(observer, billDetails(biller, bill));
  }

  @Override
  public synchronized void getBillDetailsForRecentBillers(CartIdRequest request, StreamObserver<BillFetchDetails> observer) {
    JsonObject bill = billById(request.getBillId());
    JsonObject biller = biller(request.getBillerId());
    if (bill == null || biller == null) {
      answer(observer, BillFetchDetails.newBuilder().setResponseStatus(failed("No such bill")).build());
      return;
    }
    answer(observer, billDetails(biller, bill));
  }

  /**
   * The last bill of the biller whose fetch found no bill due (the client sends the biller id),
   * under a header that says so: the client shows this header and drops the fetch's primary text.
   */
  @Override
  public synchronized void getLastBillData(LastBillDataRequest request, StreamObserver<LastBillDataResponse> observer) {
    LastBillData.Builder data = LastBillData.newBuilder().setHeaderText("No bill due. Your last bill:");
    JsonObject bill = lastNoBillDue.get(request.getPosition());
    if (bill != null && bill.has("lastAmount")) {
      data.putLastBillData("Bill number", bill.get("billNumber").getAsString());
      data.putLastBillData("Amount paid", amountText(bill.get("lastAmount").getAsDouble()));
      data.putLastBillData("Paid on", bill.get("lastPaid").getAsString());
    }
    answer(observer, LastBillDataResponse.newBuilder().setResponseStatus(OK).setLastBillData(data).build());
  }

  /** A cart for a prepaid recharge: the amount is the "amount" field. */
  @Override
  public synchronized void createCart(CartCreationRequest request, StreamObserver<CartCreationResponse> observer) {
    JsonObject biller = biller(request.getBillerId());
    StringBuilder error = new StringBuilder();
    String key = biller == null ? null : keyOf(biller, request.getAuthenticatorsList(), error);
    if (key == null || biller.get("fetch").getAsBoolean()) {
      answer(observer, CartCreationResponse.newBuilder().setResponseStatus(
          failed(key == null ? (biller == null ? "No such biller" : error.toString()) : "Fetch the bill first")).build());
      return;
    }
    double amount = 0;
    String account = key;
    for (RequestAuthenticators authenticator : request.getAuthenticatorsList()) {
      if (authenticator.getAuthenticatorId().equals("amount")) {
        amount = Double.parseDouble(authenticator.getAuthenticatorValue());
      } else {
        account = authenticator.getAuthenticatorValue();
      }
    }
    answer(observer, CartCreationResponse.newBuilder().setResponseStatus(OK)
        .setCartId(openCart(biller, account, "", amount)).build());
  }

  /**
   * A cart for a bill: its amount is the bill's, or for a partial-payment biller the amount sent
   * (above zero, at most the bill's). A bill not due answers NO_BILL_DUE.
   */
  @Override
  public synchronized void getCartId(CartIdRequest request, StreamObserver<CartIdResponse> observer) {
    JsonObject bill = billById(request.getBillId());
    JsonObject biller = biller(request.getBillerId());
    if (bill == null || biller == null || bill.get("biller").getAsInt() != request.getBillerId()) {
      answer(observer, CartIdResponse.newBuilder().setResponseStatus(failed("No such bill")).build());
      return;
    }
    if (!isDue(bill)) {
      answer(observer, CartIdResponse.newBuilder().setResponseStatus(OK)
          .setErrorResponse(ErrorResponse.newBuilder().setErrorResponseType(ErrorResponseType.NO_BILL_DUE)
              .setPrimaryText("No bill due").setSecondaryText("This bill is already paid"))
          .build());
      return;
    }
    double due = bill.get("amount").getAsDouble();
    double amount = due;
    if (biller.get("partial").getAsBoolean()) {
      amount = request.getBillAmount();
      if (amount <= 0 || amount > due) {
        answer(observer, CartIdResponse.newBuilder()
            .setResponseStatus(failed("Enter an amount up to " + amountText(due))).build());
        return;
      }
    }
    answer(observer, CartIdResponse.newBuilder().setResponseStatus(OK)
        .setCartId(openCart(biller, bill.get("key").getAsString(), billId(bill), amount)).build());
  }

  @Override
  public synchronized void getCartReview(CartReviewRequest request, StreamObserver<CartReviewResponse> observer) {
    JsonObject cart = carts.get(request.getCartId());
    GetCartResponse cartData = CommonServiceImpl.getCart(request.getCartId());
    if (cart == null || cartData == null) {
      answer(observer, CartReviewResponse.newBuilder().setResponseStatus(failed("No such cart")).build());
      return;
    }
    JsonObject biller = biller(cart.get("biller").getAsInt());
    BillData.Builder billData = BillData.newBuilder()
        .addAttributes(row("Biller", biller.get("name").getAsString(), "14"))
        .addAttributes(row("Account", cart.get("account").getAsString(), "14"));
    if (!cart.get("billId").getAsString().isEmpty()) {
      billData.addAttributes(row("Bill", cart.get("billId").getAsString(), "14"));
    }
    CartReviewCategoryData categoryData = CartReviewCategoryData.newBuilder()
        .setPrimaryCtaText("Pay ₹" + amountText(cartData.getModifiedCartAmount()))
        .setZeroAmountCtaText("Confirm")
        .setBillData(billData)
        .setAmountInfo(AmountInfo.newBuilder()
            .addAttributes(row("Bill amount", "₹" + amountText(cart.get("amount").getAsDouble()), "16"))
            .setDetailedAmtInfo(DetailedAmtInfo.newBuilder().setInfoText("No convenience fee is charged on bill payments.")))
        .build();
    answer(observer, CartReviewResponse.newBuilder().setResponseStatus(OK)
        .setCartData(Any.newBuilder().setValue(cartData.toByteString()))
        .setCategoryData(Any.newBuilder().setValue(categoryData.toByteString()))
        .build());
  }

  /** Records the cart's order, awaiting payment, and answers what the payment hand-off needs. */
  @Override
  public synchronized void payBill(PayBillRequest request, StreamObserver<PayBillResponse> observer) {
    JsonObject cart = carts.get(request.getCartId());
    GetCartResponse cartData = CommonServiceImpl.getCart(request.getCartId());
    if (cart == null || cartData == null) {
      answer(observer, PayBillResponse.newBuilder().setResponseStatus(failed("No such cart")).build());
      return;
    }
    JsonObject biller = biller(cart.get("biller").getAsInt());
    Map<String, String> attributes = new LinkedHashMap<>();
    attributes.put("Biller", biller.get("name").getAsString());
    attributes.put("Account", cart.get("account").getAsString());
    String orderId = CommonServiceImpl.addOrder(CATEGORY_ID, biller.get("name").getAsString(),
        cartData.getModifiedCartAmount(), "PAYMENT_PENDING", attributes);
    Map<String, String> payLoad = new LinkedHashMap<>();
    payLoad.put("order_id", orderId);
    payLoad.put("amount", amountText(cartData.getModifiedCartAmount()));
    payLoad.put("cart_id", request.getCartId());
    answer(observer, PayBillResponse.newBuilder().setResponseStatus(OK)
        .setOrderId(orderId).putAllPayLoad(payLoad).setCode("PAYMENT_PENDING").setMessage("Awaiting payment").build());
  }

  /** Deletes a recent biller or marks its bill paid; either way it leaves the recent billers. */
  @Override
  public synchronized void removeOrMarkPaid(RemoveOrMarkPaidRequest request, StreamObserver<RemoveOrMarkPaidResponse> observer) {
    JsonObject bill = billById(request.getBillId());
    String key = bill == null ? null : billKey(bill.get("biller").getAsInt(), bill.get("key").getAsString());
    if (key == null || bill.get("biller").getAsInt() != request.getBillerId() || !recentBills.contains(key)
        || request.getDeleteBiller() == request.getMarkAsPaid()) {
      answer(observer, RemoveOrMarkPaidResponse.newBuilder()
          .setResponseStatus(failed(key == null || !recentBills.contains(key) ? "No such recent biller" : "Delete or mark as paid, one of them"))
          .build());
      return;
    }
    if (request.getMarkAsPaid()) {
      paidBills.put(request.getBillId(), "marked");
    }
    recentBills.remove(key);
    answer(observer, RemoveOrMarkPaidResponse.newBuilder().setResponseStatus(OK).build());
  }

  @Override
  public synchronized void fetchRecentBiller(Empty request, StreamObserver<RecentBillerResponse> observer) {
    answer(observer, RecentBillerResponse.newBuilder().setResponseStatus(OK).setRecentBillerData(recentBillerData()).build());
  }

  // ---- complaints on paid orders ----

  private static JsonObject order(String orderId) {
    for (JsonObject order : orders) {
      if (order.get("orderId").getAsString().equals(orderId)) {
        return order;
      }
    }
    return null;
  }

  private static List<ComplaintOption> complaintOptions() {
    List<ComplaintOption> options = new ArrayList<>();
    JsonArray texts = DATA.getAsJsonArray("complaintOptions");
    for (int i = 0; i < texts.size(); i++) {
      options.add(ComplaintOption.newBuilder().setId(i + 1).setDescription(texts.get(i).getAsString()).build());
    }
    return options;
  }

  private static ComplaintDetails complaintDetails(JsonObject complaint) {
    JsonObject order = order(complaint.get("orderId").getAsString());
    JsonObject biller = biller(order.get("biller").getAsInt());
    Map<String, String> details = new LinkedHashMap<>();
    details.put("Complaint id", complaint.get("id").getAsString());
    details.put("Biller", biller.get("name").getAsString());
    details.put("Account", order.get("key").getAsString());
    details.put("Order id", order.get("orderId").getAsString());
    Map<String, String> summary = new LinkedHashMap<>();
    summary.put("Complaint", complaint.get("option").getAsString());
    summary.put("Description", complaint.get("description").getAsString());
    summary.put("Raised on", complaint.get("date").getAsString());
    return ComplaintDetails.newBuilder().setComplaintStatus(complaint.get("status").getAsString())
        .putAllDetails(details).putAllSummary(summary).setBbpsLogo(text(biller, "bbpsLogo")).build();
  }

  @Override
  public synchronized void getOrderComplaintList(Empty request, StreamObserver<GetOrderComplaintListResponse> observer) {
    GetOrderComplaintListResponse.Builder response = GetOrderComplaintListResponse.newBuilder().setResponseStatus(OK);
    for (JsonObject order : orders) {
      JsonObject biller = biller(order.get("biller").getAsInt());
      JsonObject complaint = complaints.get(order.get("orderId").getAsString());
      if (complaint == null) {
        response.addRaiseComplaintList(RaiseComplaintList.newBuilder()
            .setAccountId(order.get("key").getAsString())
            .setOrderStatus(order.get("status").getAsString())
            .setDate(order.get("date").getAsString())
            .setBillerLogo(logo(biller))
            .setBillerName(biller.get("name").getAsString())
            .setAmount(order.get("amount").getAsString())
            .setOrderId(order.get("orderId").getAsString())
            .setBillerSubcategory(category(biller.get("category").getAsInt()).get("name").getAsString()));
      } else {
        response.addComplaintList(ComplaintList.newBuilder()
            .setComplaintId(complaint.get("id").getAsString())
            .setComplaintStatus(complaint.get("status").getAsString())
            .setComplaintDate(complaint.get("date").getAsString())
            .setBillerLogo(logo(biller))
            .setBillerName(biller.get("name").getAsString())
            .setAmount(order.get("amount").getAsString())
            .setOrderId(order.get("orderId").getAsString()));
      }
    }
    answer(observer, response.build());
  }

  /** An order's complaint when one is raised, and the options to raise one. */
  @Override
  public synchronized void getComplaint(GetComplaintRequest request, StreamObserver<GetComplaintResponse> observer) {
    JsonObject order = order(request.getOrderId());
    if (order == null) {
      answer(observer, GetComplaintResponse.newBuilder().setResponseStatus(failed("No such order")).build());
      return;
    }
    GetComplaintResponse.Builder response = GetComplaintResponse.newBuilder().setResponseStatus(OK)
        .addAllComplaintOption(complaintOptions())
        .setBbpsLogo(text(biller(order.get("biller").getAsInt()), "bbpsLogo"));
    JsonObject complaint = complaints.get(request.getOrderId());
    if (complaint != null) {
      response.setComplaintDetails(complaintDetails(complaint));
    }
    answer(observer, response.build());
  }

  /** One complaint per order, with one of the options and a description. */
  @Override
  public synchronized void submitComplaint(SubmitComplaintRequest request, StreamObserver<SubmitComplaintResponse> observer) {
    JsonObject order = order(request.getOrderId());
    List<ComplaintOption> options = complaintOptions();
    String error = order == null ? "No such order"
        : complaints.containsKey(request.getOrderId()) ? "A complaint is already raised on this order"
        : request.getComplaintOptionId() < 1 || request.getComplaintOptionId() > options.size() ? "Pick a complaint"
        : request.getDescription().trim().isEmpty() ? "Describe the complaint" : null;
    if (error != null) {
      answer(observer, SubmitComplaintResponse.newBuilder().setResponseStatus(failed(error)).build());
      return;
    }
    JsonObject complaint = new JsonObject();
    complaint.addProperty("id", "CMP-" + (1000 + complaints.size() + 1));
    complaint.addProperty("orderId", request.getOrderId());
    complaint.addProperty("option", options.get(request.getComplaintOptionId() - 1).getDescription());
    complaint.addProperty("description", request.getDescription().trim());
    complaint.addProperty("status", "OPEN");
    complaint.addProperty("date", java.time.LocalDate.now().toString());
    complaints.put(request.getOrderId(), complaint);
    answer(observer, SubmitComplaintResponse.newBuilder().setResponseStatus(OK)
        .setComplaintDetails(complaintDetails(complaint)).build());
  }
}
