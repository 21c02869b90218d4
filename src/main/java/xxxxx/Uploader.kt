/*
 * Runs each upload on a single background thread, so uploads never overlap and run in the order
 * they were asked for. send finds the data point, loads its SyncLog for that end point or starts a
 * new one, gathers the scheduler logs newer than the log's lastDataCollectedTime, posts them as
 * JSON and writes the outcome back into the SyncLog before returning a ResultInfo. upload wraps
 * that result and gives it first to the caller's callback, then to the observers, all on the
 * executor thread. get keeps one instance per application context.
 */
package xxxxx

import android.content.Context
import com.cv.sdk.repositories.database.entity.SyncLog
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads a data point's new scheduler logs to its sync end point on the SDK's server, on its own
 * thread, and keeps the outcome in data_sync_log_table. Each result goes to the caller and to
 * every observer.
 */
class Uploader private constructor(val context: Context) {

    private val storage = Storage.get(context)
    /**
     * One thread means two sends never read and rewrite the same SyncLog at once.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Copy-on-write lets observe add observers from any thread while the executor thread walks the
     * list.
     */
    private val observers = CopyOnWriteArrayList<(UploadResult) -> Unit>()

    fun observe(observer: (UploadResult) -> Unit) {
        observers.add(observer)
    }

    fun upload(category: String, type: String, subType: String, callback: (UploadResult) -> Unit) {
        executor.execute {
            val result = UploadResult(category, type, subType, send(category, type, subType))
            callback(result)
            observers.forEach { it(result) }
        }
    }

    private fun send(category: String, type: String, subType: String): ResultInfo {
        val dao = storage.database.getDataSyncLogDao()
        // An unknown data point ends as a final failure: retryable is false, so isFinal is true,
        // and nothing is written to the database.
        val dataPoint = storage.database.getDataPointDao().get(category, type, subType)
            ?: return ResultInfo(false, false, 0, "unknown data point $category/$type/$subType", 0, 0)
        val log = dao.get(category, type, subType, dataPoint.syncEndPoint)
            ?: SyncLog(category, type, subType, dataPoint.syncEndPoint)
        val logs = dao.getSchedulerLogsAfter(log.lastDataCollectedTime)
        // With no new logs the result is a success, no request is made and the SyncLog is not
        // written.
        if (logs.isEmpty()) {
            return ResultInfo(true, false, 0, "nothing to upload", 0, dataPoint.maxRetryCount)
        }
        val items = JSONArray()
        logs.forEach {
            items.put(JSONObject().put("timeStamp", it.timeStamp).put("scheduler", it.scheduler).put("task", it.task))
        }
        val body = JSONObject().put("data_category", category).put("data_type", type)
            .put("data_sub_type", subType).put("items", items).toString().toByteArray()

        val start = System.currentTimeMillis()
        // Stays 0 when an IOException comes before a status arrives, and the retry rule below
        // counts 0 as retryable.
        var code = 0
        val response = try {
            val connection = URL(Sdk.serverUrl(context) + dataPoint.syncEndPoint).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("X-Api-Key", storage.prefs.preferences.getString(Storage.API_KEY, ""))
            connection.outputStream.use { it.write(body) }
            // Codes below 400 read the body, others the error body; a missing stream gives an
            // empty text.
            code = connection.responseCode
            (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
        } catch (e: IOException) {
            // The exception text becomes the response, kept as both syncResponse and
            // dataFailureReason.
            e.toString()
        }
        // Only 2xx succeeds; a 404 or a 3xx is neither success nor retryable, so it is final at
        // once, while 0, 429 and 5xx may be tried again.
        val success = code in 200..299
        val retryable = !success && (code == 0 || code == 429 || code >= 500)
        // Success resets the count and a failure adds one: a SyncLog at 2 goes to 3, and with
        // maxRetryCount 3 canRetry turns false and isFinal true.
        val tries = if (success) 0 else log.syncRetryCount + 1
        // lastDataCollectedTime moves to the last sent log's time only on success, so a failed
        // batch is sent again, with any newer logs, on the next upload.
        dao.insert(
            log.copy(
                isDataCollected = true,
                lastDataCollectedTime = if (success) logs.last().timeStamp else log.lastDataCollectedTime,
                isDataSynced = success,
                lastSyncTime = if (success) start else log.lastSyncTime,
                syncRetryCount = tries,
                dataFailureReason = if (success) "" else response,
                syncResponse = response,
                statusCode = code,
                requestLength = body.size.toLong(),
                syncStartTime = start,
                syncEndTime = System.currentTimeMillis(),
                isDataProcessed = true,
                canRetry = retryable && tries < dataPoint.maxRetryCount
            )
        )
        return ResultInfo(success, retryable, code, response, tries, dataPoint.maxRetryCount)
    }

    companion object {
        private var instance: Uploader? = null

        @Synchronized
        fun get(context: Context): Uploader {
            val app = context.applicationContext
            // A call with a different application context builds a new Uploader and replaces the
            // kept one; identity, not equality, decides.
            return instance?.takeIf { it.context === app } ?: Uploader(app).also { instance = it }
        }
    }
}
