/*
 * Periodic job that triggers an Sdk sync when more than 45 minutes have passed since the last one,
 * stamps the new sync time, and records a tracking event.
 */
package com.cv.sdk.job.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import xxxxx.Sdk
import xxxxx.Storage
import xxxxx.TrackingEvent

class MonitoringWorker(private val context: Context, params: WorkerParameters) : Worker(context, params){

    override fun doWork(): Result {
        val storage = Storage.get(context)

        val now = System.currentTimeMillis()

        // key17 holds the registration time, key18 the time of the last sync
        val registeredAt = storage.prefs.getLong("key17")
        // Until a sync time is stored, the registration time counts as the last sync.
        val nextSync = storage.prefs.getLong("key18", registeredAt)

        // 45 minutes is 2,700,000 ms, so a last sync 50 minutes ago gives 3,000,000 and the sync
        // runs.
        if(now - nextSync > 45 * 60 * 1000L){
            Sdk.get(context).sync()
            storage.prefs.putLong("key18", System.currentTimeMillis())
        }

        storage.track(TrackingEvent(0L, 0L, "Work Manager", "Scheduled Monitoring Task", 3))

        return Result.success()
    }
}
