/*
 * Keeps one lazily created instance that opens a Flutter MethodChannel named "nuclei/gift_card" on
 * its engine's messenger. Each incoming call is logged, then handed to GiftCardFlutterBridge along
 * with the top activity from ModuleActivityContextStack.
 */
package com.ralnotec.giftcard;

import com.ralnotec.fluttercore.FlutterCoreApplication;
import com.ralnotec.fluttercore.activity.ModuleActivityContextStack;
import com.ralnotec.giftcard.activity.GiftCardActivity;
import com.ralnotec.giftcard.di.GiftCardGraph;
import com.ralnotec.giftcard.flutter_bridge.GiftCardFlutterBridge;
import com.ralnotec.sdk.utilities.Logger;

import io.flutter.plugin.common.MethodChannel;

public class GiftCardApplication extends FlutterCoreApplication {

    private static final String TAG = "GiftCardApplication";
    private static GiftCardApplication instance;
    private final GiftCardGraph component = GiftCardGraph.Initializer.initialize();

    private MethodChannel giftCardMethodChannel;

    /**
     * Returns null until initialize has run.
     */
    public static GiftCardApplication getInstance() {
        return instance;
    }


    public static void initialize() {
        // Later calls keep the first instance and its channel.
        if (instance == null) {
            instance = new GiftCardApplication();
            instance.initializeChannel();
        }
    }

    private void initializeChannel() {
        getGiftCardMethodChannel();
    }

    public MethodChannel getGiftCardMethodChannel() {
        // Built on first access, and the handler is installed once; later calls return the same
        // channel.
        if (giftCardMethodChannel == null) {
            giftCardMethodChannel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), "nuclei/gift_card");
            giftCardMethodChannel.setMethodCallHandler((call, result) -> {
                Logger.log(TAG, "call = " + call.method + " , arg = " + call.arguments);
                // The top activity must be a GiftCardActivity, or this cast throws
                // ClassCastException.
                GiftCardFlutterBridge.onMethodCall((GiftCardActivity) ModuleActivityContextStack.getInstance().getTopActivity(), call, result);
            });
        }
        return giftCardMethodChannel;
    }

}
