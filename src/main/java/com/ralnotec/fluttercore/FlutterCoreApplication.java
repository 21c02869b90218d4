/*
 * Creates, once per process, a Flutter engine running the default Dart entrypoint, plus a method
 * channel on it whose incoming calls go to FlutterCoreNativeBridgeUtil.onMethodCall. Both live in
 * static fields, so constructing any subclass instance sets them up and later instances reuse
 * them. The static callbacks push login and theme changes to Dart. They read coreMethodChannel
 * directly, so an instance must have been constructed before they are called.
 */
package com.ralnotec.fluttercore;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.user.UserManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public abstract class FlutterCoreApplication {
    private static final String TAG = "FlutterCoreApplication";
    public static final String FLUTTER_ENGINE_ID = "nuclei_flutter_engine";

    private static MethodChannel coreMethodChannel;
    private static FlutterEngine flutterEngine;

    public FlutterCoreApplication() {
        getCoreMethodChannel();
        getFlutterEngine();
    }

    public static void loginSuccessCallback() {
        coreMethodChannel.invokeMethod("updateRequestHeaderToken", "Bearer " + UserManager.getInstance().getAuthToken());
    }

    public static void updateThemeCallback() {
        coreMethodChannel.invokeMethod("updateTheme", FlutterCoreMethodHandler.getThemeData());
    }

    public MethodChannel getCoreMethodChannel() {
        if (coreMethodChannel == null) {
            // Calling getFlutterEngine here ensures the engine exists and is running before the
            // channel binds to its binary messenger.
            coreMethodChannel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), FlutterCoreNativeBridgeUtil.CORE_CHANNEL_NAME);
            coreMethodChannel.setMethodCallHandler(FlutterCoreNativeBridgeUtil::onMethodCall);
        }
        return coreMethodChannel;
    }

    public FlutterEngine getFlutterEngine() {
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(NucleiApplication.getInstanceContext());
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            // The engine is cached under FLUTTER_ENGINE_ID, so Flutter screens can attach to this
            // already-running engine by ID rather than starting a new one.
            FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_ID, flutterEngine);
        }
        return flutterEngine;
    }
}
