package com.renvalio.compare.database

import android.content.Context

/** Reads the stored user that the account screens wrote (see RenvalioPreference). */
class RenvalioDbHelper(context: Context) {
    private val prefs = context.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE)

    fun getUserId(): String? = prefs.getString("user_id", null)

    fun getCustomerId(): String? = prefs.getString("bank_id", null)

    fun getUserName(): String? = prefs.getString("user_name", null)

    fun getEmail(): String? = prefs.getString("email", null)

    fun getMobileNumber(): String? = prefs.getString("mobile", null)

    fun getUserMobile() = getMobileNumber()

    fun getCountryCode() = "+91"

    /** This device as the backend knows it. */
    fun getDeviceId() = "ANDROID"
}
