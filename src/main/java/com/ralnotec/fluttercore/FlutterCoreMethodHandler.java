/*
 * Supplies the native values and actions that the Dart side requests over the core channel: the
 * gRPC host, request headers, theme colors, partner menu entries and analytics tracking. Every
 * method is static and keeps no state of its own. Each reads NucleiApplication, UserManager,
 * SDKManager or preferences at call time, so results reflect the current login and theme.
 * FlutterCoreNativeBridgeUtil calls these methods by name and returns their results to Dart.
 * FlutterCoreApplication sends the getThemeData map when the theme changes.
 */
package com.ralnotec.fluttercore;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.fluttercore.activity.ModuleActivityContextStack;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.user.UserDetails;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterCoreMethodHandler {

    public static String getHostName() {
        // The replace call removes every slash, not just a trailing one; for example, host:443/
        // becomes host:443.
        return NucleiApplication.getInstance().getGrpcServerHost().replace("/", "");
    }

    /**
     * Copies only the keys present in the map into the matching builder setters. Absent keys leave
     * the builder's defaults, and unrecognised keys are ignored. A key that is present with a null
     * value passes null through. The result is never null.
     */
    private static IAnalytics.Builder getIAnalyticsBuilder(Map<String, String> trackingData) {
        IAnalytics.Builder analyticsBuilder = new IAnalytics.Builder();
        if (trackingData.containsKey("event_category")) {
            analyticsBuilder.setEventCategory(trackingData.get("event_category"));
        }
        if (trackingData.containsKey("event_desc")) {
            analyticsBuilder.setEventDesc(trackingData.get("event_desc"));
        }
        if (trackingData.containsKey("screen")) {
            analyticsBuilder.setScreen(trackingData.get("screen"));
        }
        if (trackingData.containsKey("content")) {
            analyticsBuilder.setContent(trackingData.get("content"));
        }
        if (trackingData.containsKey("experiment_no")) {
            analyticsBuilder.setExperimentNo(trackingData.get("experiment_no"));
        }
        if (trackingData.containsKey("test_event")) {
            analyticsBuilder.setIsTestEvent(trackingData.get("test_event"));
        }
        if (trackingData.containsKey("desc_1")) {
            analyticsBuilder.setDesc1(trackingData.get("desc_1"));
        }
        if (trackingData.containsKey("desc_2")) {
            analyticsBuilder.setDesc2(trackingData.get("desc_2"));
        }
        if (trackingData.containsKey("desc_3")) {
            analyticsBuilder.setDesc3(trackingData.get("desc_3"));
        }
        if (trackingData.containsKey("desc_4")) {
            analyticsBuilder.setDesc4(trackingData.get("desc_4"));
        }
        if (trackingData.containsKey("desc_5")) {
            analyticsBuilder.setDesc5(trackingData.get("desc_5"));
        }
        if (trackingData.containsKey("desc_6")) {
            analyticsBuilder.setDesc6(trackingData.get("desc_6"));
        }
        if (trackingData.containsKey("desc_7")) {
            analyticsBuilder.setDesc7(trackingData.get("desc_7"));
        }
        if (trackingData.containsKey("desc_8")) {
            analyticsBuilder.setDesc8(trackingData.get("desc_8"));
        }
        if (trackingData.containsKey("desc_9")) {
            analyticsBuilder.setDesc9(trackingData.get("desc_9"));
        }
        if (trackingData.containsKey("desc_10")) {
            analyticsBuilder.setDesc10(trackingData.get("desc_10"));
        }
        if (trackingData.containsKey("desc_11")) {
            analyticsBuilder.setDesc11(trackingData.get("desc_11"));
        }
        if (trackingData.containsKey("desc_12")) {
            analyticsBuilder.setDesc12(trackingData.get("desc_12"));
        }
        if (trackingData.containsKey("desc_13")) {
            analyticsBuilder.setDesc13(trackingData.get("desc_13"));
        }
        if (trackingData.containsKey("desc_14")) {
            analyticsBuilder.setDesc14(trackingData.get("desc_14"));
        }
        if (trackingData.containsKey("desc_15")) {
            analyticsBuilder.setDesc15(trackingData.get("desc_15"));
        }
        return analyticsBuilder;
    }

    public static List<String> getPartnerMenuOptions() {
        // A label's index in this list plus one is the menu position that
        // onPartnerMenuOptionClicked expects.
        return NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().getPartnerMenuList();
    }

    /**
     * Builds the headers the Dart client sends with its requests, starting with the bearer token
     * and device details.
     */
    public static Map<String, String> getRequestHeaderMap() {
        Map<String, String> params = new HashMap<>();

        params.put("Authorization", "Bearer " + UserManager.getInstance().getAuthToken());
        params.put("X-DEVICE-ID", AndroidUtilities.getDeviceId());
        params.put("X-DEVICE-TYPE", "1");
        params.put("X-MOBILE-VERSION", AndroidUtilities.getDeviceName());
        params.put("X-OS-VERSION", String.valueOf(Build.VERSION.SDK_INT));
        params.put("X-APP-VERSION", "2.0.6");
        params.put("X-PARTNER-APP-VERSION", AndroidUtilities.getAppVersionName(NucleiApplication.getInstanceContext()));
        params.put("X-APP-VERSION-CODE", "1");
        params.put("X_DENSITY", AndroidUtilities.getDensityName(NucleiApplication.getInstanceContext()));
        params.put("LOCALE", NucleiApplication.getInstanceContext().getResources().getConfiguration().locale.getLanguage());

        // The push token header is added only when a non-empty value is stored under fcm-token.
        String fcmToken = NucleiPreferences.getInstance().getString("fcm-token", "");
        if (!BasicUtils.isNullOrEmpty(fcmToken)) {
            params.put("fcm-token", fcmToken);
        }

        params.put("device_type", "1");
        params.put("app_version", "2.0.6");
        params.put("isDebug", String.valueOf(NucleiApplication.getInstance().isDebuggable));

        params.put("showPoweredBy", String.valueOf(SDKManager.getInstance().shouldShowPoweredBy()));
        params.put("isWalletEnabled", String.valueOf(SDKManager.getInstance().getIsWalletEnabled()));
        params.put("isCouponsEnabled", String.valueOf(SDKManager.getInstance().getIsCouponsEnabled()));

        // Without stored user details, every header built above is discarded and an empty map is
        // returned. Callers therefore get either the full set or nothing.
        if (UserManager.getInstance().hasUserDetails()) {
            UserDetails userDetails = UserManager.getInstance().getUserDetails();
            params.put("user_id", String.valueOf(userDetails.userId));
            params.put("user_uid", String.valueOf(userDetails.userUid));
            params.put("mobile", String.valueOf(userDetails.mobileNumber));
            params.put("email", String.valueOf(userDetails.emailId));
            params.put("country_code", String.valueOf(userDetails.countryCode));
            params.put("partner_id", String.valueOf(userDetails.partnerId));
            params.put("last_auth_date", String.valueOf(userDetails.lastAuthData));
            params.put("cif", String.valueOf(userDetails.cif));
            params.put("analytics_id", String.valueOf(userDetails.analyticsId));

            // The partner_key header is added only when the key is non-empty.
            String partnerKey = SDKManager.getInstance().getPartnerKey();
            if (!TextUtils.isEmpty(partnerKey)) {
                params.put("partner_key", partnerKey);
            }

        } else {
            return new HashMap<>();
        }

        return params;
    }

    public static Map<String, String> getThemeData() {
        // Attributes are resolved against the app's configured theme ID rather than the bare
        // application context's theme.
        ContextThemeWrapper context = new ContextThemeWrapper(NucleiApplication.getInstanceContext(), NucleiApplication.getInstance().getThemeId());
        Resources.Theme theme = context.getTheme();
        // The first 16 attributes are colors; the last four are radius, font, and the isNeu/isMat flags
        TypedArray typedArray = theme.obtainStyledAttributes(new int[]{R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.colorAccent,
                R.attr.colorAccent50, R.attr.colorAccent85, R.attr.colorToolbarBg, R.attr.colorToolbarInfo,
                R.attr.colorContainer, R.attr.tabTextColor, R.attr.tabIndicatorColor, R.attr.menuBackGroundColor,
                R.attr.menuTextColor, R.attr.buttonTextColor, R.attr.buttonShadowColor, R.attr.appBackgroundColor,
                R.attr.loaderColor, R.attr.buttonCornerRadius, R.attr.fontFamilyLabel, R.attr.isNeu, R.attr.isMat});
        // Colors become lowercase hex ARGB with leading zeros dropped. For example, 0xFF6200EE
        // gives ff6200ee, while an attribute missing from the theme falls back to 0 and gives "0".
        String[] stringValues = new String[20];
        for (int i = 0; i < 16; i++) {
            stringValues[i] = Integer.toHexString(typedArray.getColor(i, 0));
        }
        // The radius is kept as float text, so an unset value becomes "0.0" rather than "0".
        stringValues[16] = String.valueOf(typedArray.getFloat(16, 0));
        // This is null when the theme does not define the font attribute.
        stringValues[17] = typedArray.getString(17);
        stringValues[18] = String.valueOf(typedArray.getBoolean(18, false));
        stringValues[19] = String.valueOf(typedArray.getBoolean(19, false));

        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("primaryColor", stringValues[0]);
        valueMap.put("primaryColorDark", stringValues[1]);
        valueMap.put("accentColor", stringValues[2]);
        valueMap.put("buttonDisabledColor", stringValues[3]);
        valueMap.put("buttonEnabledColor", stringValues[4]);
        valueMap.put("appBarBackgroundColor", stringValues[5]);
        valueMap.put("appBarElementsColor", stringValues[6]);
        valueMap.put("containerBackgroundColor", stringValues[7]);
        valueMap.put("tabBarTextColor", stringValues[8]);
        valueMap.put("tabUnderlineColor", stringValues[9]);
        valueMap.put("threeDotMenuBackgroundColor", stringValues[10]);
        valueMap.put("threeDotMenuTextColor", stringValues[11]);
        // A "0" means the color is unset or fully transparent black, and in that case the key is
        // left out of the map.
        if (!stringValues[12].equalsIgnoreCase("0")) {
            valueMap.put("buttonTextColor", stringValues[12]);
        }
        if (!stringValues[13].equalsIgnoreCase("0")) {
            valueMap.put("buttonShadowColor", stringValues[13]);
        }
        // The value is parsed as a number because an unset radius reads "0.0", which the string
        // checks used for colors would not catch.
        if (Double.parseDouble(stringValues[16]) != 0) {
            valueMap.put("buttonCornerRadius", stringValues[16]);
        }
        // When unset, the loader color falls back to the primary color; for example, a loader
        // value of 0 with primary ff6200ee gives loaderColor ff6200ee.
        if (stringValues[15].equals("0")) {
            valueMap.put("loaderColor", stringValues[0]);
        } else {
            valueMap.put("loaderColor", stringValues[15]);
        }
        // A set app background color also gates fontFamily, isNeu and isMat, so a theme without it
        // sends none of these four keys.
        if (!stringValues[14].equalsIgnoreCase("0")) {
            valueMap.put("appBackgroundColor", stringValues[14]);
            valueMap.put("fontFamily", stringValues[17]);
            valueMap.put("isNeu", stringValues[18]);
            valueMap.put("isMat", stringValues[19]);
        }
        return valueMap;
    }

    public static boolean isTestInternal() {
        return NucleiApplication.getInstance().isTestInternal();
    }

    /**
     * Positions are 1-based, and 0 or less throws. FlutterCoreNativeBridgeUtil produces 0 for an
     * unknown label, because indexOf returns -1.
     */
    public static void onPartnerMenuOptionClicked(int partnerMenuPosition) {
        if (partnerMenuPosition > 0) {
            // All module activities are finished before the menu provider handles the selection.
            ModuleActivityContextStack.getInstance().finishAndPopAll();
            NucleiApplication.getInstance().getProviderComponent().getMenuProvider().onOptionsItemSelected(partnerMenuPosition);
        } else {
            throw new RuntimeException("Invalid PartnerMenu Option clicked ! . Position must be greater than 0");
        }
    }

    public static void trackNucleiAdvancedEvent(Map<String, String> trackingData) {
        // A null map is ignored and nothing is tracked.
        if (trackingData != null) {
            IAnalytics.Builder analyticsBuilder = getIAnalyticsBuilder(trackingData);
            if (analyticsBuilder != null) {
                // The second argument is true only when the flag key checked on this line holds
                // true in any letter case. A missing key short-circuits before get is called.
                NucleiAnalyticsTracker.trackAdvanced(analyticsBuilder, trackingData.containsKey("trackWithCleverTap") && trackingData.get("trackWithCleverTap").equalsIgnoreCase("true"));
            }
        }
    }

    public static void trackNucleiEvent(Map<String, String> trackingData) {
        if (trackingData != null) {
            IAnalytics.Builder analyticsBuilder = getIAnalyticsBuilder(trackingData);
            if (analyticsBuilder != null) {
                // Uses the same key mapping and flag rule as trackNucleiAdvancedEvent, but sends
                // through the basic track call.
                NucleiAnalyticsTracker.track(analyticsBuilder, trackingData.containsKey("trackWithCleverTap") && trackingData.get("trackWithCleverTap").equalsIgnoreCase("true"));
            }
        }
    }
}
