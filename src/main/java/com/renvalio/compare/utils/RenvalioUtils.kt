package com.renvalio.compare.utils

import android.content.Context
import android.util.Base64
import com.ralnotec.sdk.NucleiApplication
import java.security.MessageDigest

object RenvalioUtils {
    /** The logged-in user's id, as the account screens stored it. */
    fun getUserId(): String? = NucleiApplication.getInstanceContext()
        .getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).getString("user_id", null)

    fun currentTime() = System.currentTimeMillis()

    fun getCurrentTime() = currentTime()

    /** Passwords leave the device only as their SHA-256 digest, Base64 encoded. */
    fun encryptPassword(password: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(password.toByteArray()), Base64.NO_WRAP)
}
