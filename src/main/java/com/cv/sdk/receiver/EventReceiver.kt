package com.cv.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.concurrent.thread
import xxxxx.Sdk

/**
 * This receiver is used to receive triggers from the device when some state changes or some broadcasts are published.
 * */
open class EventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Work runs on a new thread so onReceive returns at once; a null context makes the thread
        // a no-op.
        thread(start = true, name = "thread-event-receiver") {
            if (context != null) {
                val sdk = Sdk.get(context)
                sdk.flush()
            }
        }
    }
}
