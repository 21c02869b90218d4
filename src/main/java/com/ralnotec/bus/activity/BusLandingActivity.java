/*
 * Hosts the bus module's Flutter screens. It links FlutterCoreActivity to the BusApplication
 * singleton, which must be initialized first, and uses its simple class name as its tag.
 */
package com.ralnotec.bus.activity;

import com.ralnotec.bus.BusApplication;
import com.ralnotec.fluttercore.FlutterCoreApplication;
import com.ralnotec.fluttercore.activity.FlutterCoreActivity;

public class BusLandingActivity extends FlutterCoreActivity {

    public static final int COUPON_REQUEST_CODE = 101;

    @Override
    public FlutterCoreApplication getFlutterApplication() {
        return BusApplication.getInstance();
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }
}
