package com.renvalio.compare

import android.content.Context
import com.ralnotec.sdk.NucleiApplication

/** The module's hold on the running program's context. */
object RenvalioApplication {
    fun instance(): Context = NucleiApplication.getInstanceContext()

    fun getContext(): Context = instance()

    fun getAppContext(): Context = instance()
}
