/*
 * Registration job that, only while the network is connected, marks the device registered if it
 * isn't yet, then syncs and schedules through Sdk; with no connection it asks WorkManager to retry
 * later.
 */
package com.cv.sdk.job.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import xxxxx.NetworkMonitor
import xxxxx.Sdk
import xxxxx.Storage

class RegistrationWorker(private val context: Context, params: WorkerParameters) :
    Worker(
        context,
        params
    ){

    override fun doWork(): Result {

        var result: Result

        val storage = Storage.get(context)
        val networkMonitor = NetworkMonitor.get(context)

        val networkState = networkMonitor.state()

        if(networkState.isConnected){

            if(!storage.isRegistered()){
                storage.prefs.putBoolean("key14", true)
                // Set only on first registration; MonitoringWorker falls back to this time when no
                // sync time is stored.
                storage.prefs.putLong("key17", System.currentTimeMillis())
            }
            Sdk.get(context).sync()
            Sdk.get(context).schedule()
        }

        result = if(networkState.isConnected){
            Result.success()
        }else{
            Result.retry()
        }

        return result
    }
}
