package com.renvalio.compare.database

import android.content.Context
import android.content.SharedPreferences
import com.ralnotec.sdk.NucleiApplication
import com.renvalio.compare.network.RenvalioApiClient

/** The module's stored user and session state (SharedPreferences "renvalio_preference"). */
object RenvalioPreference {
    private const val LAST_ACTIVE = "last_active"
    private const val LOGGED_IN = "logged_in"
    private const val RETURN_TO_PREVIOUS = "return_to_previous"

    private fun prefs(): SharedPreferences =
        NucleiApplication.getInstanceContext().getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE)

    private fun put(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    fun setLastInteraction(time: Long) = prefs().edit().putLong(LAST_ACTIVE, time).apply()

    fun setLastActiveTime(time: Long) = setLastInteraction(time)

    fun setLastInteractionTime(time: Long) = setLastInteraction(time)

    fun isLoggedIn() = prefs().getBoolean(LOGGED_IN, false)

    fun isUserLoggedIn() = isLoggedIn()

    fun hasLoggedIn() = isLoggedIn()

    /** Whether the user's account is linked to a bank customer. */
    fun hasBankId() = !prefs().getString("bank_id", null).isNullOrEmpty()

    /** The payment gateway's key id for this program, as its settings give it. */
    fun getKeyId(): String? = NucleiApplication.getInstanceContext()
        .getSharedPreferences(RenvalioApiClient.SETTINGS, Context.MODE_PRIVATE)
        .getString(RenvalioApiClient.KEY_ID_KEY, RenvalioApiClient.DEFAULT_KEY_ID)

    fun setLoggedIn(loggedIn: Boolean) = prefs().edit().putBoolean(LOGGED_IN, loggedIn).apply()

    fun setUserId(userId: String?) = put("user_id", userId)

    fun setUserName(userName: String?) = put("user_name", userName)

    fun setFirstName(firstName: String?) = put("first_name", firstName)

    fun setLastName(lastName: String?) = put("last_name", lastName)

    fun setEmail(email: String?) = put("email", email)

    fun setUserEmail(email: String?) = setEmail(email)

    /**
     * Set when a screen of the module sends the user to log in and wants them back: the login and
     * account screens then return to it instead of opening the landing screen.
     */
    fun isReturnToPrevious() = prefs().getBoolean(RETURN_TO_PREVIOUS, false)

    fun setReturnToPrevious(value: Boolean) = prefs().edit().putBoolean(RETURN_TO_PREVIOUS, value).apply()

    fun isSetupComplete() = isReturnToPrevious()

    fun setPendingRedirect(value: Boolean) = setReturnToPrevious(value)
}
