package com.renvalio.compare.network

import com.renvalio.compare.network.model.home.CHEGUser
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip
import com.renvalio.compare.network.model.signup.CHEGCreateAccountRequest
import com.renvalio.compare.network.model.signup.CHEGOtpResponse
import com.renvalio.compare.network.model.signup.CHEGResultResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The module's backend: accounts and OTPs, rewards. */
interface RenvalioApi {
    @POST("user/otp")
    fun requestOtp(@Body body: Map<String, String?>): Call<CHEGOtpResponse>

    @POST("user/otp/verify")
    fun verifyOtp(@Body body: Map<String, String?>): Call<CHEGResultResponse>

    @POST("user/otp/resend")
    fun resendOtp(@Body body: Map<String, String?>): Call<CHEGResultResponse>

    @POST("user/create")
    fun createAccount(@Body request: CHEGCreateAccountRequest): Call<CHEGUser>

    @POST("user/login")
    fun login(@Body body: Map<String, String?>): Call<List<CHEGUser>>

    @POST("user/password/otp")
    fun forgotPasswordOtp(@Body body: Map<String, String?>): Call<List<CHEGUser>>

    @POST("user/password/reset")
    fun resetPassword(@Body body: Map<String, String?>): Call<CHEGResultResponse>

    @POST("rewards/trips")
    fun shoppingTrips(@Body body: Map<String, String?>): Call<List<CHEGShoppingTrip>>
}
