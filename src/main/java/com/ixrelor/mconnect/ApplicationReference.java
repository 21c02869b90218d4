package com.ixrelor.mconnect;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.simple.JSONObject;

/**
 * The mobile-banking session, kept for the whole program: the signed-in customer, the device, the
 * adapter session, the typefaces of the screens and the data the adapters answered. Sign-in fills
 * it; until then nobody is logged in.
 */
public final class ApplicationReference {

    public static Typeface font1, font2, font3;
    public static Typeface regularTypeface, buttonTypeface, titleTypeface;

    public static boolean loggedIn = false;
    public static boolean sessionAval = false;
    public static String customerId = "";
    public static String custId = "";
    public static String pinSalt = "";
    public static String pinKey = "";
    public static String encryptionKey = "";

    public static String imeiNo = "";
    public static String mobileNumber = "";
    public static String mpin = "";
    public static String osType = "ANDROID";
    public static String osVersion = android.os.Build.VERSION.RELEASE;
    public static String buildVersion = "";
    public static String jsessionId = "";
    public static String uno = "";
    public static String pushId = "";
    public static String routeId = "";
    public static boolean routeIdEnabled = false;
    public static boolean useSessionCookie = false;

    /** The customer's record (names, address, contacts, amtDtl limits) as sign-in answered it. */
    public static JSONObject customerDetails;
    /** The customer's operative accounts: FRMAC, rows with AC_NO and SCHEME_TYPE. */
    public static JSONObject operAcntJson;
    /** Rows (KEY, DESC) the confirmation screen lists. */
    public static final ArrayList<HashMap<String, String>> confirmArray = new ArrayList<>();

    private static JSONObject accountData;
    private static JSONObject pbAcList;

    private ApplicationReference() {
    }

    public static JSONObject getCustomerDetails() {
        return customerDetails;
    }

    public static JSONObject getOperAcntJson() {
        return operAcntJson;
    }

    public static JSONObject getAccountData() {
        return accountData;
    }

    public static void setAccountData(JSONObject data) {
        accountData = data;
    }

    /** The passbook account list, fetched in the background by ServiceAsyc. */
    public static JSONObject getPbAcList() {
        return pbAcList;
    }

    public static void setPbAcList(JSONObject list) {
        pbAcList = list;
    }

    public static String getEncryptionKey() {
        return encryptionKey;
    }
}
