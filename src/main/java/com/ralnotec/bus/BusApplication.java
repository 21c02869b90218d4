/*
 * Holds the bus module's singleton application. initialize creates the one instance, which builds
 * its BusGraph dependency graph and opens the "nuclei/bus" method channel on the Flutter engine
 * inherited from FlutterCoreApplication. Each call that arrives from Dart on that channel is
 * logged and passed to BusFlutterBridge with the top activity. getInstance returns null until
 * initialize has run.
 */
package com.ralnotec.bus;

import com.ralnotec.bus.activity.BusLandingActivity;
import com.ralnotec.bus.di.component.BusGraph;
import com.ralnotec.bus.flutter_bridge.BusFlutterBridge;
import com.ralnotec.fluttercore.FlutterCoreApplication;
import com.ralnotec.fluttercore.activity.ModuleActivityContextStack;
import com.ralnotec.sdk.utilities.Logger;

import io.flutter.plugin.common.MethodChannel;

public class BusApplication extends FlutterCoreApplication {


    private final static String TAG = BusApplication.class.getSimpleName();

    private final BusGraph component;
    private MethodChannel busMethodChannel;

    private static BusApplication instance;

    /**
     * Private, so the only way to create the instance is initialize.
     */
    private BusApplication() {
        super();
        component = BusGraph.Initializer.initialize();
    }

    public static BusApplication getInstance() {
        return instance;
    }

    public static void initialize() {
        // Repeat calls do nothing once the instance exists, so the graph and channel are built
        // only once.
        if (instance == null) {
            instance = new BusApplication();
            instance.initializeChannel();
        }
    }

    private void initializeChannel() {
        getBusMethodChannel();
    }


    public MethodChannel getBusMethodChannel() {
        if (busMethodChannel == null) {
            // The channel is created on first use and cached; the name must match the one the Dart
            // side listens on.
            busMethodChannel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), "nuclei/bus");
            busMethodChannel.setMethodCallHandler((methodCall, result) -> {
                Logger.log(TAG, "call = " + methodCall.method + " , args = " + methodCall.arguments);
                // The top activity is cast to BusLandingActivity, so a call arriving while another
                // activity type is on top throws ClassCastException.
                BusFlutterBridge.onMethodCall((BusLandingActivity)ModuleActivityContextStack.getInstance().getTopActivity(), methodCall, result);
            });
        }
        return busMethodChannel;
    }

    public BusGraph getComponent() {
        return component;
    }
}
