package com.renvalio.compare.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import com.bumptech.glide.request.RequestOptions
import com.ralnotec.sdk.NucleiApplication
import com.renvalio.compare.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object RenvalioUtils {
    /** The screen name that analytics events carry. */
    val screeName = "renvalio_compare"

    val glideRequestCarsOptions: RequestOptions
        get() = placeholderOptions()

    fun getScreenName() = screeName

    fun getClientId(): String? = getUserId()

    fun glideOptions() = placeholderOptions()

    fun placeholderOptions() = RequestOptions()
        .placeholder(R.drawable.ic_giftcard_placeholder)
        .error(R.drawable.ic_giftcard_placeholder)

    /** Money to two decimals, halves rounded up. */
    fun roundAmount(amount: Double) = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toDouble()

    fun isValidCoupon(code: String) = code.isNotBlank() && code != "null"

    fun isNetworkAvailable(): Boolean {
        val manager = NucleiApplication.getInstanceContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** "2026-12-01T10:15:00Z" reads "01 Dec 2026, 10:15 AM" (UTC). */
    fun convertISOTOCustomDateTime(iso: String): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val printer = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return parser.parse(iso)?.let { printer.format(it) } ?: iso
    }

    /** The logged-in user's id, as the account screens stored it. */
    fun getUserId(): String? = NucleiApplication.getInstanceContext()
        .getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).getString("user_id", null)

    fun currentUserId() = getUserId()

    fun isLoggedIn() = com.renvalio.compare.database.RenvalioPreference.isLoggedIn()

    /** A new shopping trip's id. */
    fun getTripId() = java.util.UUID.randomUUID().toString()

    /** The tab analytics events name: the module's offer pages sit under its Offers tab. */
    fun getCurrentTabName() = "offers"

    fun currentTime() = System.currentTimeMillis()

    fun getCurrentTime() = currentTime()

    /** Passwords leave the device only as their SHA-256 digest, Base64 encoded. */
    fun encryptPassword(password: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(password.toByteArray()), Base64.NO_WRAP)
}
