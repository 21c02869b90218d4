package com.ixrelor.mconnect.common;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixrelor.mconnect.ApplicationReference;
import com.ixrelor.mconnect.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResourceRequest;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.math.BigDecimal;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Base of the mobile-banking screens: requests to the MobileFirst adapters and the alerts that
 * show their answers. A screen names the adapter procedure and its own name for the call; it fills
 * the request (process_submit or buildRequest) and reads the answer (responsehandler or
 * handleResponse) on the UI thread. An answer is an error unless its responseCode is S; an error
 * with responseCode F is fatal (the screen cannot go on), others can be retried.
 */
public class CommonActivity extends AppCompatActivity {

    public static final String ADAPTER = "/adapters/AuthAdapter1/";
    public static final int TIMEOUT = 45000;

    /** The screen in front, for the common helpers. */
    public static Activity commonContext;
    public static Activity activeActivity;

    /** The last answer of an adapter. */
    public JSONObject response = new JSONObject();

    // ---- requests -------------------------------------------------------------------------

    /** Sends procedure's request as filled by process_submit; the answer goes to responsehandler. */
    public void submitForm(String procedure, String callfrom) {
        send(procedure, process_submit(callfrom, sessionRequest()), answer -> responsehandler(callfrom, answer));
    }

    /** Sends procedure's request as filled by buildRequest; the answer goes to handleResponse. */
    public void callService(String procedure, String fromWhere) {
        send(procedure, buildRequest(fromWhere, sessionRequest()), answer -> handleResponse(fromWhere, answer));
    }

    public JSONObject process_submit(String callfrom, JSONObject requestBean) {
        return requestBean;
    }

    public void responsehandler(String callfrom, JSONObject rd) {
    }

    public JSONObject buildRequest(String fromWhere, JSONObject request) {
        return request;
    }

    public void handleResponse(String fromWhere, JSONObject feedback) {
    }

    /** What every request carries: who asks, from which device and session. */
    private JSONObject sessionRequest() {
        JSONObject request = new JSONObject();
        request.put("CUST_ID", ApplicationReference.customerId);
        request.put("USER_ID", ApplicationReference.custId);
        request.put("MOBILE_NUMBER", ApplicationReference.mobileNumber);
        request.put("JSESSIONID", ApplicationReference.jsessionId);
        request.put("CHANNEL_CODE", "NATIVE");
        return request;
    }

    private interface Answer {
        void handle(JSONObject answer);
    }

    private void send(String procedure, JSONObject request, Answer answer) {
        Map<String, String> form = new HashMap<>();
        for (Object key : request.keySet()) {
            form.put(String.valueOf(key), String.valueOf(request.get(key)));
        }
        new WLResourceRequest(URI.create(ADAPTER + procedure), "POST", TIMEOUT).send(form, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject parsed;
                try {
                    parsed = (JSONObject) new JSONParser().parse(wlResponse.getResponseText());
                } catch (ParseException | ClassCastException e) {
                    parsed = failure("The server's answer could not be read");
                }
                deliver(parsed, answer);
            }

            @Override
            public void onFailure(WLFailResponse failResponse) {
                deliver(failure(failResponse.getErrorMsg()), answer);
            }
        });
    }

    private void deliver(JSONObject parsed, Answer answer) {
        runOnUiThread(() -> {
            response = parsed;
            answer.handle(parsed);
        });
    }

    private static JSONObject failure(String message) {
        JSONObject failed = new JSONObject();
        failed.put("responseCode", "E");
        failed.put("errorMessage", message == null || message.isEmpty() ? "The service is not available" : message);
        return failed;
    }

    public boolean isError() {
        return !"S".equalsIgnoreCase(String.valueOf(response.get("responseCode")));
    }

    public boolean hasError() {
        return isError();
    }

    public boolean isFatalError() {
        return "F".equalsIgnoreCase(String.valueOf(response.get("responseCode")));
    }

    public String getErrorMessage() {
        Object message = response.get("errorMessage");
        return message == null ? "The request could not be completed" : message.toString();
    }

    // ---- session --------------------------------------------------------------------------

    public boolean checkAppSession() {
        return ApplicationReference.sessionAval;
    }

    public boolean isSessionValid() {
        return ApplicationReference.loggedIn;
    }

    // ---- alerts ---------------------------------------------------------------------------

    private void alert(String message, Runnable onOk) {
        runOnUiThread(() -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (d, which) -> {
                        if (onOk != null) {
                            onOk.run();
                        }
                    })
                    .create();
            dialog.show();
            applyDialogStyle(dialog, true, false);
        });
    }

    public void showAlertBox(String message) {
        alert(message, null);
    }

    public void showErrorAlert(String message) {
        alert(message, null);
    }

    /** The alert closes the screen. */
    public void showAlertBoxClose(String message) {
        alert(message, this::finish);
    }

    public void showSuccessAlert(String message) {
        alert(message, this::finish);
    }

    /** The session is over: the alert starts the program anew, at sign-in. */
    public void showAlertBoxRelaunchApp(String message) {
        alert(message, () -> {
            Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (start != null) {
                start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(start);
            }
            finish();
        });
    }

    public void showSessionExpired(String message) {
        showAlertBoxRelaunchApp(message);
    }

    /** The screens' typefaces and colour on a shown dialog's message and chosen buttons. */
    public void applyDialogStyle(AlertDialog dialog, boolean positive, boolean negative) {
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setTypeface(ApplicationReference.regularTypeface);
        }
        styleButton(positive ? dialog.getButton(AlertDialog.BUTTON_POSITIVE) : null);
        styleButton(negative ? dialog.getButton(AlertDialog.BUTTON_NEGATIVE) : null);
    }

    private void styleButton(Button button) {
        if (button != null) {
            button.setTextColor(getResources().getColor(R.color.colorPrimary));
            button.setTypeface(ApplicationReference.buttonTypeface);
        }
    }

    public int getDialogWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels * 9 / 10;
    }

    public int getDialogHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels * 7 / 10;
    }

    // ---- form helpers ---------------------------------------------------------------------

    /** The choice in the view with that id must not be empty; otherwise the message is shown. */
    public boolean validateSpinner(int id, String message) {
        TextView field = findViewById(id);
        if (field == null || field.getText().toString().trim().isEmpty()) {
            showAlertBox(message);
            return false;
        }
        return true;
    }

    /** True when the balance (shown text such as "Rs. 25,000.50") covers the amount. */
    public boolean validAmount(String balance, String amount) {
        try {
            BigDecimal available = new BigDecimal(balance.replaceAll("^[^0-9]*", "").replace(",", "").trim());
            return available.compareTo(new BigDecimal(amount.replace(",", "").trim())) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** An amount for display: "1234.5" as "1,234.50"; text that is no number stays as it is. */
    public String format(String amount) {
        try {
            DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return format.format(new BigDecimal(amount.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** With accessibility on, a long press opens a chooser's list. */
    public boolean commonLongClickEvent(View view) {
        if (view instanceof MaterialBetterSpinner) {
            ((MaterialBetterSpinner) view).showDropDown();
            return true;
        }
        return false;
    }

    /** Chooses the first account of the chooser's list; false when the list is empty. */
    public boolean loadDefaultFromAc(MaterialBetterSpinner spinner) {
        ListAdapter adapter = spinner.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        spinner.setText(String.valueOf(adapter.getItem(0)), false);
        return true;
    }
}
