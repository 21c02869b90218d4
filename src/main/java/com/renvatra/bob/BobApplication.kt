package com.renvatra.bob

import android.app.Application
import com.ralnotec.sdk.NucleiApplication

/** The host app's application: hands itself to the SDK at start. */
class BobApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        NucleiApplication.init(this)
    }
}
