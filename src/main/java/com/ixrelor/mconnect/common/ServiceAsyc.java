/*
 * While airplane mode is off at creation, a timer runs every two minutes and asks a Worklight
 * adapter for the PB account list until ApplicationReference holds one. Each request builds a JSON
 * payload from device and session values in ApplicationReference, AES-encrypts it with the shared
 * key and passes it to the request's send, with this service as listener. onSuccess picks up
 * session and route cookies for some method names, decrypts the DATA field with the same key, and
 * stores the result only if its RESP_FOR_REQ_ID matches the last generated requestId. Timer ticks
 * are posted to the handler, so requests start on the thread that built the service.
 */
package com.ixrelor.mconnect.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ixrelor.mconnect.ApplicationReference;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResourceRequest;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ServiceAsyc extends Service implements WLResponseListener {

    /**
     * Replaced with a fresh object by every sendRequest call, so it holds only the payload of the
     * most recent request.
     */
    public JSONObject requestParams = new JSONObject();
    /**
     * Written by generateRequestId during sendRequest and compared in onSuccess, so only a
     * response to the latest request is accepted.
     */
    public String requestId = "";
    /**
     * Created with the service, so it is bound to the looper of the thread that constructed it;
     * RunService posts to it and onDestroy clears it.
     */
    public Handler handler = new Handler();
    public Timer timer = null;
    /**
     * Shared by all requests: onSuccess reads the name from the most recent send to decide which
     * cookies to capture.
     */
    public String methodName = "";

    public ServiceAsyc() {
    }

    @Override
    public void onCreate() {
        // Polling is set up only here, so a service created during airplane mode never polls
        // during its lifetime.
        if (!isAirplaneModeOn(this)) {
            if (this.timer != null) {
                this.timer.cancel();
            } else {
                this.timer = new Timer();
            }
            // poll every two minutes
            this.timer.scheduleAtFixedRate(new RunService(), 0, 1000 * 120);
        }
    }

    /**
     * Encrypts the platform-default bytes of sdata with sKey as a raw AES key, using the
     * transformation name that HtsValue decodes, and returns the ciphertext as Base64 text. Any
     * failure, for example a key that is not 16, 24 or 32 bytes long, returns null instead of
     * throwing.
     */
    public String encryptAes(String sdata, byte[] sKey) {
        try {
            Cipher cipher = Cipher.getInstance(new HtsValue().decodeHex("4145532f4543422f504b43533550616464696e67"));
            SecretKeySpec secretKey = new SecretKeySpec(sKey, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] cipherData = cipher.doFinal(sdata.getBytes());
            return new String(Base64.encodeBase64(cipherData));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses encryptAes: it Base64-decodes sData, decrypts it with sKey and builds a String from
     * the bytes in the platform charset. A wrong key, bad padding or any other error returns null.
     */
    public static String decryptAes(byte[] sKey, String sData) {
        try {
            Cipher cipher = Cipher.getInstance(new HtsValue().decodeHex("4145532f4543422f504b43533550414444494e47"));
            SecretKeySpec secretKey = new SecretKeySpec(sKey, "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodeData = Base64.decodeBase64(sData.getBytes());
            return new String(cipher.doFinal(decodeData));

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each of the len characters is drawn on its own from a 62-character alphabet (10 digits and
     * 26 letters in each case). For len 6 that gives 62^6 possible strings. A len of 0 or less
     * returns the empty string.
     */
    public static String generateRandomString(int len) {
        String alphabet = new String("0123456789qwertyuiopasdGHJKLZXCVBNMfghjklzxcvbnmQWERTYUIOPASDF");
        int n = alphabet.length();

        String result = "";
        SecureRandom r = new SecureRandom();

        for (int i = 0; i < len; i++)
            result = result + alphabet.charAt(r.nextInt(n));

        return result;
    }

    /**
     * Returns 12 digits (two-digit year through seconds) in the device time zone. The fixed en-US
     * locale keeps the digits ASCII whatever the device locale is.
     */
    public String getTimestamp() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyMMddHHmmss", new Locale("en", "US"));
        return sdf2.format(cal.getTime());
    }

    /**
     * Builds 14 timestamp digits plus 6 random characters, 20 characters in all. It also stores
     * the value in requestId as a side effect, and onSuccess relies on that.
     */
    public String generateRequestId() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss", new Locale("en", "US"));
        requestId = sdf2.format(cal.getTime()) + generateRandomString(6);
        return requestId;
    }

    /**
     * From API 17 on, the flag lives in Settings.Global; older releases keep it in
     * Settings.System. A missing setting defaults to 0 and counts as off.
     */
    public static boolean isAirplaneModeOn(Context context) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return android.provider.Settings.System.getInt(context.getContentResolver(),
                    android.provider.Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return android.provider.Settings.Global.getInt(context.getContentResolver(),
                    android.provider.Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    public void sendRequest(String m_name) {
        // Set before sending so that onSuccess can read which call the response belongs to.
        methodName = m_name;
        // A fresh object, so keys from an earlier call cannot leak into this payload.
        requestParams = new JSONObject();
        URI uri = null;
        try {
            uri = new URI("/adapters/AuthAdapter1/getCustData");
            // POST with a 45000 ms (45 s) timeout.
            WLResourceRequest request = new WLResourceRequest(uri, "POST", 45000);
            requestParams.put("EXECUTOR_TOKEN", "");
            requestParams.put("PACKAGE_TOKEN", "");
            requestParams.put("SYNC_TOKEN", "");
            requestParams.put("USER_ID", ApplicationReference.custId);
            requestParams.put("IMEI_NUMBER", ApplicationReference.imeiNo);
            requestParams.put("MOBILE_NUMBER", ApplicationReference.mobileNumber);
            requestParams.put("MOBILE_PIN", ApplicationReference.mpin);
            requestParams.put("FRM_OS", ApplicationReference.osType);
            requestParams.put("BUILD_VERSION", ApplicationReference.buildVersion);
            requestParams.put("INIT_DEPLOYMENT_ENTITY", "1");
            requestParams.put("INIT_ACCESS_TYPE", "E");
            requestParams.put("INIT_ADMIN_TYPE", "C");
            requestParams.put("CHANNEL_CODE", "NATIVE");
            requestParams.put("JSESSIONID", ApplicationReference.jsessionId);
            requestParams.put("UNO", ApplicationReference.uno);
            requestParams.put("PUSH_ID", ApplicationReference.pushId);
            requestParams.put("tss", getTimestamp());
            // Calling generateRequestId here updates the requestId field that onSuccess matches
            // against RESP_FOR_REQ_ID.
            requestParams.put("REQ_ID", generateRequestId());
            requestParams.put("OS_VERSION", ApplicationReference.osVersion);

            requestParams.put("SN", com.ixrelor.mconnect.utils.Utils.getDeviceSerial(this));

            requestParams.put("METHOD_NAME", m_name);
            requestParams.put("CUST_ID", ApplicationReference.custId);
            // The key is the platform-charset bytes of ApplicationReference's key string.
            // onSuccess derives it the same way, so both sides must keep matching.
            byte[] bytesKey = ApplicationReference.getEncryptionKey().getBytes();
            // The whole inner payload is encrypted as its JSON text. If encryption fails, data is
            // null and the DATA entry carries null.
            String data = encryptAes(String.valueOf(requestParams), bytesKey);
            // Only DATA is encrypted. DATANUM and JSESSIONID travel next to it unencrypted.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("DATANUM", ApplicationReference.imeiNo);
            jsonObj.put("DATA", data);
            jsonObj.put("JSESSIONID", ApplicationReference.jsessionId);

            // Cookie choice: with routeIdEnabled, useSessionCookie true sends only JSESSIONID, and
            // false sends JSESSIONID plus ROUTEID when routeId is non-empty and no cookie when it
            // is empty. Without routeIdEnabled, only useSessionCookie true adds a JSESSIONID
            // cookie.
            if (ApplicationReference.routeIdEnabled == true) {
                if (ApplicationReference.useSessionCookie == true) {
                    request.setHeader(new BasicHeader("Cookie", "JSESSIONID=" + ApplicationReference.jsessionId));
                } else {
                    if (!ApplicationReference.routeId.equalsIgnoreCase("") && ApplicationReference.useSessionCookie == false) {
                        request.setHeader(new BasicHeader("Cookie", "JSESSIONID=" + ApplicationReference.jsessionId + ";ROUTEID=" + ApplicationReference.routeId));
                    }

                }
            } else {
                if (ApplicationReference.useSessionCookie == true) {
                    request.setHeader(new BasicHeader("Cookie", "JSESSIONID=" + ApplicationReference.jsessionId));
                }
            }

            // Copies the outer object into a string map; each value is cast to String.
            HashMap<String, String> headers = new HashMap<String, String>();
            for (String key : (Set<String>) jsonObj.keySet()) {
                headers.put(key, (String) jsonObj.get(key));
            }

            // Returns without a result. The outcome arrives later through onSuccess or onFailure
            // on this service.
            request.send(headers, this);

        } catch (URISyntaxException e) {
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. A recreated service
     * runs onCreate again and schedules the timer anew.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks. Clearing the handler drops any getPBaclist runnables
        // already posted but not yet run.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSuccess(WLResponse response) {
        String responseStr = response.getResponseText();
        JSONObject originalContentMap;
        JSONParser parser = new JSONParser();
        try {

            // For INIT with routing enabled, every Set-Cookie header is scanned. The part before
            // the first ';' is split on '=', so "ROUTEID=abc; Path=/" yields abc. A later match
            // overwrites an earlier one, and empty values are ignored.
            if (ApplicationReference.routeIdEnabled == true && methodName.equalsIgnoreCase("INIT")) {
                try {
                    Header[] headers = response.getHeaders("Set-Cookie");
                    for (int i = 0; i < headers.length; i++) {
                        String cook = String.valueOf(headers[i]);
                        String[] splArr = cook.split(";");
                        if (splArr[0].contains("ROUTEID")) {
                            String[] splArr2 = splArr[0].split("=");
                            if (splArr2.length > 1) {
                                if (splArr2[1] != null && !splArr2[1].trim().equalsIgnoreCase("")) {
                                    ApplicationReference.routeId = splArr2[1];
                                }
                            }

                        }
                    }

                } catch (Exception e) {
                }
            }
            // Only the first Set-Cookie header is read, and its value is stored as jsessionId
            // without checking the cookie name. For example, "JSESSIONID=xyz; Path=/" yields xyz.
            // Errors are swallowed so the body is still processed.
            if (methodName.equalsIgnoreCase("INIT") || methodName.equalsIgnoreCase("checkIMEI") || methodName.equalsIgnoreCase("validateUser")) {

                try {
                    Header[] headers = response.getHeaders("Set-Cookie");
                    if (headers.length > 0) {
                        String cook = String.valueOf(headers[0]);
                        String[] splArr = cook.split(";");
                        String[] splArr2 = splArr[0].split("=");
                        if (splArr2.length > 1) {
                            if (splArr2[1] != null && !splArr2[1].trim().equalsIgnoreCase("")) {
                                ApplicationReference.jsessionId = splArr2[1];
                            }
                        }
                    }


                } catch (Exception e) {
                }

            }

            // Any parse, cast or decrypt failure from here on jumps to the empty catch, leaving
            // the stored list unchanged so the next tick tries again.
            originalContentMap = (JSONObject) parser.parse(responseStr);
            // A response with no DATA or an empty DATA is ignored.
            if (originalContentMap.containsKey("DATA") && !String.valueOf(originalContentMap.get("DATA")).equalsIgnoreCase("")) {

                String data = decryptAes(ApplicationReference.getEncryptionKey().getBytes(), String.valueOf(originalContentMap.get("DATA")));
                // The outer responseHeaders object is saved before originalContentMap is replaced
                // by the decrypted JSON, then attached to it.
                JSONObject responseHeader = (JSONObject) originalContentMap.get("responseHeaders");
                originalContentMap = (JSONObject) parser.parse(data);
                originalContentMap.put("responseHeaders", responseHeader);


                // Drops stale replies: if a newer sendRequest has replaced requestId, an older
                // response fails this case-insensitive match.
                if (originalContentMap.containsKey("RESP_FOR_REQ_ID") && String.valueOf(originalContentMap.get("RESP_FOR_REQ_ID")).equalsIgnoreCase(requestId)) {

                    // Only a responseCode of S stores the map. Once the list is non-null,
                    // getPBaclist stops sending requests.
                    if (originalContentMap.containsKey("responseCode") && String.valueOf(originalContentMap.get("responseCode")).equalsIgnoreCase("S")) {
                        ApplicationReference.setPbAcList(originalContentMap);

                    }
                }


            }

        } catch (Exception e) {

        }

    }

    /**
     * Nothing is done on failure; the next tick retries, because the list is still null.
     */
    @Override
    public void onFailure(WLFailResponse wlFailResponse) {

    }

    /**
     * Runs on the Timer's own thread and only hands work to the service handler.
     */
    public class RunService extends TimerTask {

        /**
         * Sends only while no list is stored, so after one successful response the ticks continue
         * but do nothing.
         */
        private void getPBaclist() {
            if (ApplicationReference.getPbAcList() == null) {
                sendRequest("getPBaclist");
            }

        }

        public void run() {
            // Posting moves sendRequest off the timer thread onto the handler's thread.
            handler.post(new Runnable() {
                public void run() {
                    getPBaclist();
                }
            });
        }
    }


    /**
     * Gives other code the same handler, so its posts join the queue that onDestroy clears.
     */
    public static Handler getHandler(ServiceAsyc service1) {
        return service1.handler;
    }

}
