package com.renvatra.bob.utils

import android.content.Context
import android.util.Log
import com.ralnotec.sdk.NucleiApplication

/** The settings file and the keys of the web journeys' base URLs (each ends in '/'). */
const val SETTINGS = "nuclei_settings"
const val PL_BASE_URL = "pl_base_url"
const val ITR_BASE_URL = "itr_base_url"

fun logMessage(message: String) {
    Log.d("Bob", message)
}

fun plBaseUrl(): String = setting(PL_BASE_URL, "http://127.0.0.1:8080/")

fun itrBaseUrl(): String = setting(ITR_BASE_URL, "http://127.0.0.1:8080/")

private fun setting(key: String, default: String): String =
    NucleiApplication.getInstanceContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
        .getString(key, default)!!
