/*
 * Background WorkManager job that uploads one data category, type and sub-type read from its input
 * and turns the upload outcome into a WorkManager result. Each run first records a tracking event.
 * When any of the three inputs is missing or empty, it instead subscribes to upload results,
 * passes each non-final retryable one back to Sdk.process, and reports success at once.
 */
package com.cv.sdk.job.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.CountDownLatch
import xxxxx.Sdk
import xxxxx.Storage
import xxxxx.TrackingEvent
import xxxxx.UploadResult
import xxxxx.Uploader

class DataProcessingWorker(private val context: Context, private val params: WorkerParameters) :
    Worker(
        context,
        params
    ){

    override fun doWork(): Result {

        val inputData = params.inputData

        val dataCategory = inputData.getString("data_category")
        val dataType = inputData.getString("data_type")
        val dataSubType = inputData.getString("data_sub_type")

        val result: Result

        val storage = Storage.get(context)
        storage.track(TrackingEvent(0L, 0L, "Work Manager", "Data Processing Task", 3))

        if(dataCategory.isNullOrEmpty() || dataType.isNullOrEmpty() || dataSubType.isNullOrEmpty()){
            Uploader.get(context).observe { result ->
                if(!result.resultInfo.isFinal() && result.resultInfo.retryable){
                    Sdk.get(context).process(result)
                }
            }
            result = Result.success()
            return result
        }

        // doWork runs off the main thread, so it blocks here until the upload callback counts the
        // latch down and hands over its result.
        val latch = CountDownLatch(1)

        var uploadResult: UploadResult? = null

        Uploader.get(context).upload(dataCategory, dataType, dataSubType) { r ->
            uploadResult = r
            latch.countDown()
        }

        latch.await()

        // A retryable failure is saved as the last error before WorkManager reschedules; anything
        // else, a null result included, ends as failure.
        result = if(uploadResult?.resultInfo?.success == true){
            Result.success()
        } else if(uploadResult?.resultInfo?.retryable == true){
            storage.setLastError(uploadResult?.resultInfo)
            Result.retry()
        } else {
            Result.failure()
        }

        return result
    }
}
