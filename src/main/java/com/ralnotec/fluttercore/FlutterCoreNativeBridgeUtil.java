/*
 * Dispatches method calls that arrive from Dart on the core channel, which FlutterCoreApplication
 * registers with onMethodCall as its handler. Each recognised name either returns a value from
 * FlutterCoreMethodHandler or the SDK, or performs an action and replies success with null.
 * MethodName holds the wire strings used in both directions of the channel.
 */
package com.ralnotec.fluttercore;

import com.ralnotec.fluttercore.activity.ModuleActivityContextStack;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class FlutterCoreNativeBridgeUtil {

    /**
     * This must equal the channel name opened on the Dart side; FlutterCoreApplication reads it
     * when it creates the channel.
     */
    public static String CORE_CHANNEL_NAME = "nuclei/core";

    public static void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String methodName = call.method;
        // A name not listed below matches no case, so result is never answered for it.
        switch (methodName) {
            case MethodName.GET_HOSTNAME_METHOD:
                result.success(FlutterCoreMethodHandler.getHostName());
                break;
            case MethodName.GET_REQUEST_HEADER_METHOD:
                result.success(FlutterCoreMethodHandler.getRequestHeaderMap());
                break;
            case MethodName.OPEN_DEEP_LINK:
                // The argument is turned into text with toString, so a null argument throws here
                // before success is sent.
                DeepLinkHandler.openDeeplink(call.arguments.toString());
                result.success(null);
                break;
            case MethodName.TRACK_NUCLEI_EVENT:
                // The cast checks only that the argument is a Map; its keys and values are assumed
                // to be strings.
                FlutterCoreMethodHandler.trackNucleiEvent((Map<String, String>) call.arguments);
                result.success(null);
                break;
            case MethodName.GET_AUTH_HEADERS:
                // Returns the same map as GET_REQUEST_HEADER_METHOD, including the empty map when
                // no user details are stored.
                result.success(FlutterCoreMethodHandler.getRequestHeaderMap());
                break;
            case MethodName.GET_CERTIFICATE_BYTES:
                result.success(NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().getPartnerCertificateBytes());
                break;
            case MethodName.TRACK_NUCLEI_ADVANCED_EVENT:
                FlutterCoreMethodHandler.trackNucleiAdvancedEvent((Map<String, String>) call.arguments);
                result.success(null);
                break;
            case MethodName.LOGOUT:
                NucleiApplication.getInstance().logout();
                result.success(null);
                break;
            case MethodName.IS_TEST_INTERNAL:
                result.success(FlutterCoreMethodHandler.isTestInternal());
                break;
            case MethodName.GET_PARTNER_MENU_OPTIONS:
                result.success(FlutterCoreMethodHandler.getPartnerMenuOptions());
                break;
            case MethodName.PARTNER_MENU_OPTION_CLICKED:
                // Converts the clicked label to a 1-based position. With options Home and Profile,
                // Profile gives index 1 plus 1, so 2. An unknown label gives 0, which makes
                // onPartnerMenuOptionClicked throw before success is sent.
                int clickedPos = FlutterCoreMethodHandler.getPartnerMenuOptions().indexOf((String) call.arguments) + 1;
                FlutterCoreMethodHandler.onPartnerMenuOptionClicked(clickedPos);
                result.success(null);
                break;
            case MethodName.CLOSE_FLUTTER_VIEW:
                // Finishes only the top module activity, whereas the partner menu path finishes
                // all of them.
                ModuleActivityContextStack.getInstance().finishAndPop();
                result.success(null);
                break;
            case MethodName.OPEN_CUSTOMER_SUPPORT:
                // The argument is appended as the category_id query value of the help deep link.
                DeepLinkHandler.openDeeplink("gonuclei://gonuclei/common/help/category?category_id=" + call.arguments);
                result.success(null);
                break;
            case MethodName.GET_THEME_DATA_METHOD:
                result.success(FlutterCoreMethodHandler.getThemeData());
                break;
        }
    }

    public interface MethodName {

        /**
         * UPDATE_THEME and UPDATE_REQUEST_HEADER_TOKEN are sent from native to Dart by the
         * FlutterCoreApplication callbacks and have no case in onMethodCall.
         */
        String UPDATE_THEME = "updateTheme";
        String IS_TEST_INTERNAL = "isTestInternal";
        String CLOSE_FLUTTER_VIEW = "closeFlutterView";
        String UPDATE_REQUEST_HEADER_TOKEN = "updateRequestHeaderToken";

        String OPEN_DEEP_LINK = "openDeepLink";
        String TRACK_NUCLEI_ADVANCED_EVENT = "trackNucleiAdvancedEvent";
        String TRACK_NUCLEI_EVENT = "trackNucleiEvent";
        String GET_HOSTNAME_METHOD = "getHostName";
        String GET_REQUEST_HEADER_METHOD = "getRequestHeaders";
        String GET_AUTH_HEADERS = "getAuthHeaders";
        String GET_CERTIFICATE_BYTES = "getCertificateBytes";
        String LOGOUT = "logout";
        String GET_PARTNER_MENU_OPTIONS = "getPartnerMenuOptions";
        String PARTNER_MENU_OPTION_CLICKED = "partnerMenuOptionClicked";
        String OPEN_CUSTOMER_SUPPORT = "openCustomerSupport";
        String GET_THEME_DATA_METHOD = "getThemeData";
    }
}
