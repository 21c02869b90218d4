package com.renvalio.compare.utils

import android.util.Base64
import java.security.MessageDigest

object RenvalioUtils {
    fun currentTime() = System.currentTimeMillis()

    fun getCurrentTime() = currentTime()

    /** Passwords leave the device only as their SHA-256 digest, Base64 encoded. */
    fun encryptPassword(password: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(password.toByteArray()), Base64.NO_WRAP)
}
