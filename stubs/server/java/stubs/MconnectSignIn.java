/*
 * Stand-in for the host's sign-in service of the mobile-banking screens (com.ixrelor.mconnect),
 * which this program doesn't hold: signing in a customer of mconnect-adapter.json leaves in
 * ApplicationReference what sign-in leaves there (signed in with a session, the customer's id, PIN
 * salt and key, profile and operative accounts). The run command applies it before it starts a
 * com.ixrelor.mconnect class; the tests sign in with it too.
 */
package stubs;

import com.ixrelor.mconnect.ApplicationReference;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class MconnectSignIn {
  private MconnectSignIn() {
  }

  /** Signs the customer in (such as "C1001"); a customer that the data doesn't hold is refused. */
  public static void signIn(String customerId) throws IOException {
    JSONObject data;
    try (InputStreamReader in = new InputStreamReader(
        MconnectSignIn.class.getResourceAsStream("/mconnect-adapter.json"), StandardCharsets.UTF_8)) {
      data = (JSONObject) new JSONParser().parse(in);
    } catch (ParseException e) {
      throw new IOException(e);
    }
    JSONObject customer = (JSONObject) ((JSONObject) data.get("customers")).get(customerId);
    if (customer == null) {
      throw new IllegalArgumentException("no customer " + customerId + " in mconnect-adapter.json");
    }
    ApplicationReference.loggedIn = true;
    ApplicationReference.sessionAval = true;
    ApplicationReference.customerId = customerId;
    ApplicationReference.custId = customerId;
    ApplicationReference.pinSalt = (String) customer.get("pinSalt");
    ApplicationReference.pinKey = (String) customer.get("pinKey");
    ApplicationReference.customerDetails = (JSONObject) customer.get("profile");
    JSONObject operative = new JSONObject();
    operative.put("FRMAC", (JSONArray) customer.get("accounts"));
    ApplicationReference.operAcntJson = operative;
  }
}
