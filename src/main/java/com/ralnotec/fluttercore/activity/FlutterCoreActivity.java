/*
 * Base class for Flutter screens that reuse an engine owned by the application instead of creating
 * their own. provideFlutterEngine applies the SDK theme, subscribes the activity to the default
 * EventBus and pushes it onto the shared ModuleActivityContextStack before handing back the
 * application's engine. cleanUpFlutterEngine undoes the subscription and the stack entry. An
 * SdkExitEvent with its flag set finishes every activity still on that stack. Resuming and each
 * user interaction send an analytics heartbeat.
 */
package com.ralnotec.fluttercore.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.fluttercore.FlutterCoreApplication;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.eventbus.SdkExitEvent;
import com.ralnotec.sdk.utilities.Logger;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class FlutterCoreActivity extends FlutterActivity {
    public abstract String getTag();

    public abstract FlutterCoreApplication getFlutterApplication();

    /**
     * The isRegistered check matters because greenrobot EventBus throws when the same subscriber
     * is registered twice, and this method may run more than once for one activity.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @Nullable
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        setTheme(NucleiApplication.getInstance().getThemeId());
        registerEventBus();
        // Pairs with the remove in cleanUpFlutterEngine, so the stack holds only activities whose
        // engine is still attached.
        ModuleActivityContextStack.getInstance().push(this);
        return getFlutterApplication().getFlutterEngine();
    }

    @Override
    public void onResume() {
        super.onResume();
        NucleiAnalyticsTracker.sendNucleiHeartBeat();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        NucleiAnalyticsTracker.sendNucleiHeartBeat();
    }

    //Only detaches platform views, stops listening for SDK exit events and leaves the module
    //activity stack; the engine itself is left alive
    @Override
    public void cleanUpFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlatformViewsController().detachFromView();
        unregisterEventBus();
        ModuleActivityContextStack.getInstance().remove(this);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // The theme is set here as well as in provideFlutterEngine, before the superclass
        // configures the engine.
        setTheme(NucleiApplication.getInstance().getThemeId());
        super.configureFlutterEngine(flutterEngine);
    }

    @Subscribe
    public void handleSdkExitEvent(SdkExitEvent sdkExitEvent) {
        // Events with shouldExitSdk false are ignored. When it is true, every activity on the
        // shared stack is finished, including this one.
        if (sdkExitEvent.shouldExitSdk) {
            Logger.log(getTag(), "received sdk exit event");
            ModuleActivityContextStack.getInstance().finishAndPopAll();
        }
    }
}
