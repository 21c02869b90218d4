package com.renvatra.bob

import android.app.Application
import androidx.work.Configuration
import com.ralnotec.fluttercore.FlutterCoreApplication
import com.ralnotec.sdk.NucleiApplication

/**
 * The host app's application: hands itself to the SDK at start, then gives the Flutter screens the
 * signed-in user's session and the theme.
 */
class BobApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        NucleiApplication.init(this)
        FlutterCoreApplication.loginSuccessCallback()
        FlutterCoreApplication.updateThemeCallback()
    }

    /** WorkManager (the trust-score SDK's workers) starts on its first use, with this configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
