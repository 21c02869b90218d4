package com.renvalio.compare.network

import android.content.Context
import com.ralnotec.sdk.NucleiApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend's client. Its base URL is the setting SERVER_URL_KEY in the program's settings
 * (nuclei_settings), falling back to DEFAULT_SERVER_URL; beside it, the payment gateway's key id
 * KEY_ID_KEY, falling back to DEFAULT_KEY_ID.
 */
object RenvalioApiClient {
    const val SETTINGS = "nuclei_settings"
    const val SERVER_URL_KEY = "renvalio_server_url"
    const val DEFAULT_SERVER_URL = "http://127.0.0.1:8095/"
    const val KEY_ID_KEY = "razorpay_key_id"
    /** A test-mode key id: the gateway takes no money with it. */
    const val DEFAULT_KEY_ID = "rzp_test_00000000000000"

    fun api(): RenvalioApi {
        val url = NucleiApplication.getInstanceContext()
            .getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
            .getString(SERVER_URL_KEY, DEFAULT_SERVER_URL)!!
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RenvalioApi::class.java)
    }
}

/** Runs the call in the background and hands its body to done, or null when it failed. */
fun <T> Call<T>.fetch(done: (T?) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            done(if (response.isSuccessful) response.body() else null)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            done(null)
        }
    })
}
