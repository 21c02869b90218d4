package com.renvalio.compare.database

import android.content.Context
import com.renvalio.compare.network.model.home.CHEGUser

/** The signed-in user's account as login or account creation stored it (beside RenvalioPreference's keys). */
class RenvalioDbHelper(context: Context) {
    private val prefs = context.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE)

    fun saveUser(user: CHEGUser, mobile: String?) {
        prefs.edit().putString("user_id", user.userId()).putString("user_name", user.userName())
            .putString("email", user.email()).putString("mobile", mobile).putString("bank_id", user.bankId()).apply()
    }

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
