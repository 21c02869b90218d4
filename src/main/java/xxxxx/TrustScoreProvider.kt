/*
 * Registration flow behind TrustScoreHelper. register checks and stores the API key that Sdk.sync
 * later sends, and start enqueues a single RegistrationWorker job.
 */
package xxxxx

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cv.sdk.RegistrationParams
import com.cv.sdk.TrustScoreHelper
import com.cv.sdk.job.worker.RegistrationWorker

/** The SDK's TrustScoreHelper: register keeps the API key, start schedules the registration. */
class TrustScoreProvider private constructor(private val context: Context) : TrustScoreHelper() {

    override fun register(params: RegistrationParams) {
        val apiKey = params.apiKey
        // A null, empty or whitespace-only key is rejected with 400 before anything is stored.
        if (apiKey.isNullOrBlank()) {
            params.callback?.onResult(false, 400, "API key is missing")
            return
        }
        // apply writes to disk later, but the in-memory preferences already hold the key when the
        // callback runs.
        Storage.get(context).prefs.preferences.edit().putString(Storage.API_KEY, apiKey).apply()
        params.callback?.onResult(true, 200, "Registered")
    }

    /** Registration runs once the network is up (RegistrationWorker retries until then). */
    override fun start() {
        // KEEP means repeated start calls do not restart a registration that is already queued or
        // running.
        WorkManager.getInstance(context).enqueueUniqueWork("cv_registration", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(RegistrationWorker::class.java).build())
    }

    companion object {
        /**
         * Keeps the application context rather than the caller's, which might be an Activity.
         */
        fun create(context: Context): TrustScoreHelper = TrustScoreProvider(context.applicationContext)
    }
}
