/*
 * Holds the per-application Room database and the SDK's preferences, both created on the first
 * get. track prints an event to logcat and also stores it as a scheduler log, using the current
 * time when the event carries none. setLastError writes a code-and-message string, or clears it
 * for null. Prefs wraps SharedPreferences with apply writes, which return before the data reaches
 * disk.
 */
package xxxxx

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.cv.sdk.repositories.database.SdkDatabase
import com.cv.sdk.repositories.database.entity.SchedulerLogs

/** The SDK's settings (SharedPreferences "trust_score_sdk") and its Room database, one per application. */
class Storage private constructor(val context: Context) {

    val database: SdkDatabase = SdkDatabase.create(context)

    val prefs = Prefs(context.getSharedPreferences("trust_score_sdk", Context.MODE_PRIVATE))

    fun isRegistered(): Boolean = prefs.preferences.getBoolean("key14", false)

    /** Logs the event and keeps it in scheduler_logs_table, from where it is uploaded. */
    fun track(event: TrackingEvent) {
        Log.println(event.priority, event.scheduler, event.task)
        // A timestamp of zero or less is replaced by the current time in milliseconds.
        val time = if (event.timeStamp > 0) event.timeStamp else System.currentTimeMillis()
        database.getDataSyncLogDao().insertSchedulerLog(SchedulerLogs(event.id, time, event.scheduler, event.task))
    }

    fun setLastError(resultInfo: ResultInfo?) {
        // putString with null removes the key, so a null result clears the last error.
        prefs.preferences.edit().putString(LAST_ERROR, resultInfo?.let { "${it.code} ${it.message}" }).apply()
    }

    class Prefs(val preferences: SharedPreferences) {
        fun getLong(key: String): Long = getLong(key, 0L)

        fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

        fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

        fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        const val API_KEY = "api_key"
        const val LAST_ERROR = "last_error"

        private var instance: Storage? = null

        @Synchronized
        fun get(context: Context): Storage {
            val app = context.applicationContext
            // Reused only for the identical application context; any other context builds a new
            // Storage and database.
            return instance?.takeIf { it.context === app } ?: Storage(app).also { instance = it }
        }
    }
}
