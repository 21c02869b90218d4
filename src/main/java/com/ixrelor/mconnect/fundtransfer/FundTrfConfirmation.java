/*
 * Shows a transfer's details for the user to confirm and sends them as one request. onCreate
 * builds the rows and wires both buttons, process_submit turns the intent's extras into request
 * fields, and responsehandler ends the screen with an alert. On success RESULT_OK is set before
 * that alert.
 */
package com.ixrelor.mconnect.fundtransfer;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelor.mconnect.ApplicationReference;
import com.ixrelor.mconnect.R;
import com.ixrelor.mconnect.common.CommonActivity;

import java.util.HashMap;

import org.json.simple.JSONObject;

/**
 * Confirmation of a transfer: lists ApplicationReference.confirmArray under the intent's TITLE and,
 * on Confirm, sends the intent's extras to the adapter as the request of its TYPE (e.g. BGR, buy a
 * gift or reloadable card). Answers RESULT_OK once done, RESULT_CANCELED when left.
 */
public class FundTrfConfirmation extends CommonActivity {

    /**
     * The request type from the intent. It is handed to submitForm as the second argument on
     * Confirm.
     */
    public String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fund_trf_confirmation);
        commonContext = this;
        // String.valueOf turns a missing TYPE into the text "null", so type is never a null
        // reference.
        type = String.valueOf(getIntent().getStringExtra("TYPE"));
        ((TextView) findViewById(R.id.mc_confirm_title)).setText(getIntent().getStringExtra("TITLE"));
        LinearLayout rows = findViewById(R.id.mc_confirm_rows);
        // Each map becomes two stacked views: its KEY as a label in font1, then its DESC in font2.
        // The 16 px bottom padding of the DESC view is what separates one row from the next.
        for (HashMap<String, String> row : ApplicationReference.confirmArray) {
            TextView key = new TextView(this);
            key.setText(row.get("KEY"));
            key.setTypeface(ApplicationReference.font1);
            TextView desc = new TextView(this);
            desc.setText(row.get("DESC"));
            desc.setTypeface(ApplicationReference.font2);
            desc.setPadding(0, 0, 0, 16);
            rows.addView(key);
            rows.addView(desc);
        }
        // Every Confirm sends the method name getCustData together with the type read in onCreate.
        findViewById(R.id.mc_confirm).setOnClickListener(view -> submitForm("getCustData", type));
        // Leaving by Cancel reports RESULT_CANCELED to the caller before the screen closes.
        findViewById(R.id.mc_confirm_cancel).setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public JSONObject process_submit(String callfrom, JSONObject requestBean) {
        requestBean.put("METHOD_NAME", callfrom);
        Bundle extras = getIntent().getExtras();
        // Copies every extra except TITLE and TYPE, which only steer this screen. Each value is
        // stringified, so a number extra 500 goes as "500" and a null extra as "null".
        for (String key : extras.keySet()) {
            if (!key.equals("TITLE") && !key.equals("TYPE")) {
                requestBean.put(key, String.valueOf(extras.get(key)));
            }
        }
        return requestBean;
    }

    @Override
    public void responsehandler(String callfrom, JSONObject rd) {
        // On failure a lost session needs a fresh login, so the app is relaunched; any other error
        // is shown and the screen stays.
        if (isError()) {
            if (!ApplicationReference.sessionAval) {
                showAlertBoxRelaunchApp("Session Expired! Please LOGIN again");
            } else {
                showAlertBox(getErrorMessage());
            }
        } else {
            // The result is set before the alert so the caller gets RESULT_OK once the screen
            // closes.
            setResult(RESULT_OK);
            // A response without REF_NO shows "null" as the reference.
            showAlertBoxClose(getString(R.string.mc_purchase_done, String.valueOf(rd.get("REF_NO"))));
        }
    }
}
