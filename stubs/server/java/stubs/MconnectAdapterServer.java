/*
 * Replacement for the mobile-banking MobileFirst adapters (AuthAdapter1) that the cards and
 * passbook screens call through the Worklight client stand-in: one HTTP server on 127.0.0.1 over
 * the customers, accounts, cards, charges and survey of mconnect-adapter.json (kept in memory, so
 * purchases and card registrations change what later requests see). A request is a form whose
 * METHOD_NAME names the procedure; the answer is JSON with responseCode S (done), E (error that
 * can be retried) or F (fatal) and errorMessage.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MconnectAdapterServer {
  private static HttpServer server;
  private static JSONObject data;
  private static int references;
  /** The form of the last request, as the server read it. */
  public static volatile Map<String, String> lastRequest;
  /** The answer to the last request, as the server sent it. */
  public static volatile String lastAnswer;

  private MconnectAdapterServer() {
  }

  /** Starts the server once per JVM, on a free port, and answers that port. */
  public static synchronized int port() throws IOException {
    if (server == null) {
      try (InputStreamReader in = new InputStreamReader(
          MconnectAdapterServer.class.getResourceAsStream("/mconnect-adapter.json"), StandardCharsets.UTF_8)) {
        data = (JSONObject) new JSONParser().parse(in);
      } catch (org.json.simple.parser.ParseException e) {
        throw new IOException(e);
      }
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/adapters/AuthAdapter1/", MconnectAdapterServer::handle);
      server.start();
    }
    return server.getAddress().getPort();
  }

  private static void handle(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    lastRequest = form;
    lastAnswer = answer(form).toJSONString();
    byte[] answer = lastAnswer.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, answer.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(answer);
    }
  }

  static synchronized JSONObject answer(Map<String, String> form) {
    String method = form.get("METHOD_NAME");
    if (method == null) {
      return error("F", "The request could not be read");
    }
    if (method.equals("getGiftCardCharges")) {
      return charges(form);
    }
    JSONObject customer = (JSONObject) ((JSONObject) data.get("customers")).get(form.get("CUST_ID"));
    if (customer == null) {
      return error("F", "Customer not found");
    }
    switch (method) {
      case "getAccountBalance": {
        JSONObject account = account(customer, form.get("ACC_NUM"));
        return account == null ? error("E", "Account not found") : ok("AvailBal", account.get("AvailBal"));
      }
      case "BGR":
        return buyCard(customer, form);
      case "validateVisaReg": {
        JSONArray registered = new JSONArray();
        for (Object item : (JSONArray) customer.get("cards")) {
          JSONObject card = (JSONObject) item;
          if ("Y".equals(card.get("RF"))) {
            JSONObject row = new JSONObject();
            row.put("CC", card.get("MCN"));
            row.put("SL", card.get("SL"));
            registered.add(row);
          }
        }
        JSONObject answer = ok("COUNT", String.valueOf(registered.size()));
        if (!registered.isEmpty()) {
          answer.put("CCLIST", registered);
        }
        return answer;
      }
      case "getVisaCards":
        return ok("VCL", customer.get("cards"));
      case "registerVisaCard":
      case "deregisterVisaCard":
        return visaCard(customer, form, method.equals("registerVisaCard"));
      case "getSurvey":
        return ok("QUESTIONS", data.get("survey"));
      case "submitSurvey":
        return submitSurvey(customer, form.get("ANSWERS"));
      default:
        return error("F", "Unknown procedure " + method);
    }
  }

  /** Charges of a card category (CARD_TYPE G/R) and kind (CARD_SUB_TYPE V/P): tax on issue and courier. */
  private static JSONObject charges(Map<String, String> form) {
    for (Object item : (JSONArray) data.get("cardCharges")) {
      JSONObject row = (JSONObject) item;
      if (row.get("cardType").equals(form.get("CARD_TYPE")) && row.get("cardSubType").equals(form.get("CARD_SUB_TYPE"))) {
        BigDecimal issue = new BigDecimal((String) row.get("issueCharge"));
        BigDecimal courier = new BigDecimal((String) row.get("courierCharge"));
        BigDecimal tax = issue.add(courier).multiply(new BigDecimal((String) data.get("taxPercent")))
            .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        JSONObject answer = ok("issueCharge", issue.toPlainString());
        answer.put("courierCharge", courier.toPlainString());
        answer.put("totalTax", tax.toPlainString());
        return answer;
      }
    }
    return error("E", "This card is not offered");
  }

  /** Buys the card: the net debit (FEES) leaves the account (FUND_AC_NUM); the card is kept. */
  private static JSONObject buyCard(JSONObject customer, Map<String, String> form) {
    JSONObject account = account(customer, form.get("FUND_AC_NUM"));
    if (account == null) {
      return error("E", "Account not found");
    }
    BigDecimal balance = new BigDecimal((String) account.get("AvailBal"));
    BigDecimal debit = new BigDecimal(form.get("FEES"));
    if (balance.compareTo(debit) < 0) {
      return error("E", "Insufficient balance in account " + form.get("FUND_AC_NUM"));
    }
    account.put("AvailBal", balance.subtract(debit).toPlainString());
    String reference = "GC" + (100001 + references++);
    JSONObject card = new JSONObject(form);
    card.put("REF_NO", reference);
    ((JSONArray) customer.computeIfAbsent("purchasedCards", key -> new JSONArray())).add(card);
    return ok("REF_NO", reference);
  }

  /** Registers a card (by CARD_NO) or deregisters one (by CARD_SL), once TRAN_PIN is the customer's MPIN. */
  private static JSONObject visaCard(JSONObject customer, Map<String, String> form, boolean register) {
    if (!pinMatches(customer, form.get("CUST_ID"), form.get("TRAN_PIN"))) {
      return error("E", "Invalid MPIN");
    }
    for (Object item : (JSONArray) customer.get("cards")) {
      JSONObject card = (JSONObject) item;
      if (register && card.get("CNO").equals(form.get("CARD_NO"))) {
        if ("Y".equals(card.get("RF"))) {
          return error("F", "This card is already registered");
        }
        card.put("RF", "Y");
        card.put("SL", String.valueOf(10 + references++));
        return ok("CARD_SL", card.get("SL"));
      }
      if (!register && "Y".equals(card.get("RF")) && String.valueOf(card.get("SL")).equals(form.get("CARD_SL"))) {
        card.put("RF", "N");
        card.remove("SL");
        return ok("CARD_SL", form.get("CARD_SL"));
      }
    }
    return error("F", "Card not found");
  }

  private static JSONObject submitSurvey(JSONObject customer, String answers) {
    try {
      JSONArray rows = (JSONArray) new JSONParser().parse(answers);
      for (Object row : rows) {
        if (String.valueOf(((JSONObject) row).get("QUESTION_ANSWER")).trim().isEmpty()) {
          return error("E", "Please answer every question");
        }
      }
      customer.put("surveyAnswers", rows);
      return ok("COUNT", String.valueOf(rows.size()));
    } catch (org.json.simple.parser.ParseException | NullPointerException e) {
      return error("F", "The answers could not be read");
    }
  }

  /** The client sends SHA-256(custId:pin:salt) in hex, AES-CBC encrypted (IV first) under SHA-256(pinKey). */
  private static boolean pinMatches(JSONObject customer, String custId, String tranPin) {
    try {
      byte[] sealed = Base64.decodeBase64(tranPin);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(sha256((String) customer.get("pinKey")), 16), "AES"),
          new IvParameterSpec(Arrays.copyOf(sealed, 16)));
      String sent = new String(cipher.doFinal(Arrays.copyOfRange(sealed, 16, sealed.length)), StandardCharsets.UTF_8);
      String expected = Hex.encodeHexString(sha256(custId + ":" + customer.get("mpin") + ":" + customer.get("pinSalt")));
      return MessageDigest.isEqual(sent.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) {
      return false;
    }
  }

  private static byte[] sha256(String text) throws java.security.NoSuchAlgorithmException {
    return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
  }

  private static JSONObject account(JSONObject customer, String number) {
    for (Object item : (JSONArray) customer.get("accounts")) {
      if (((JSONObject) item).get("AC_NO").equals(number)) {
        return (JSONObject) item;
      }
    }
    return null;
  }

  private static JSONObject ok(String key, Object value) {
    JSONObject answer = new JSONObject();
    answer.put("responseCode", "S");
    answer.put(key, value);
    return answer;
  }

  private static JSONObject error(String code, String message) {
    JSONObject answer = new JSONObject();
    answer.put("responseCode", code);
    answer.put("errorMessage", message);
    return answer;
  }
}
