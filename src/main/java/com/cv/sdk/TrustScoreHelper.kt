/*
 * Abstract entry point whose companion create method returns TrustScoreProvider's implementation;
 * RegistrationCallback reports a success flag, a numeric code and a message.
 */
package com.cv.sdk

import android.content.Context
import xxxxx.TrustScoreProvider

abstract class TrustScoreHelper {
    interface RegistrationCallback {
        fun onResult(success: Boolean, code: Int, message: String)
    }

    companion object Factory {
        fun create(context: Context): TrustScoreHelper {
            return TrustScoreProvider.create(context)
        }
    }

    abstract fun register(params: RegistrationParams)

    abstract fun start()

}
