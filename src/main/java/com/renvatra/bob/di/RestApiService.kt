package com.renvatra.bob.di

import com.renvatra.bob.utils.itrBaseUrl
import com.renvatra.bob.utils.logMessage
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app's calls to the journeys' server at itrBaseUrl(). */
class RestApiService {

    interface ItrApi {
        @FormUrlEncoded
        @POST("itr/submit-return")
        fun submitItrReturn(@Field("url") url: String): Call<ResponseBody>
    }

    /** Hands the URL the ITR journey returned to to the server; onResult is told whether it took it. */
    fun submitItrReturn(url: String, onResult: (Boolean) -> Unit) {
        Retrofit.Builder().baseUrl(itrBaseUrl()).build().create(ItrApi::class.java)
            .submitItrReturn(url).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    logMessage("ITR return: " + response.code())
                    onResult(response.isSuccessful)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    logMessage("ITR return not sent: $t")
                    onResult(false)
                }
            })
    }
}
