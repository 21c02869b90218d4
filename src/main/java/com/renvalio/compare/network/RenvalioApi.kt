/*
 * Retrofit interface whose methods each POST a body to a path under the client's base URL and
 * return a Call, which sends nothing until it is executed or enqueued. Most methods take a map of
 * nullable string values. Account creation, the gift card order, payment and sending, likes and
 * product info take typed request objects instead.
 */
package com.renvalio.compare.network

import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory
import com.renvalio.compare.network.model.giftcard.CHEGOrder
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse
import com.renvalio.compare.network.model.giftcard.CHEGPaymentRequest
import com.renvalio.compare.network.model.giftcard.CHEGStatusResponse
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.giftcard.SendGiftCardRequest
import com.renvalio.compare.network.model.home.CHEGUser
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.offers.CHEGLikeDislikeRequest
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.network.model.bestsellers.CHEGBestSellersPage
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip
import com.renvalio.compare.network.model.signup.CHEGCreateAccountRequest
import com.renvalio.compare.network.model.signup.CHEGOtpResponse
import com.renvalio.compare.network.model.signup.CHEGResultResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The module's backend: accounts and OTPs, rewards, gift cards, categories, best sellers and offers. */
interface RenvalioApi {
    /**
     * The three OTP calls take the same kind of body map; verification and resend answer with a
     * plain result, not an OTP response.
     */
    @POST("user/otp")
    fun requestOtp(@Body body: Map<String, String?>): Call<CHEGOtpResponse>

    @POST("user/otp/verify")
    fun verifyOtp(@Body body: Map<String, String?>): Call<CHEGResultResponse>

    @POST("user/otp/resend")
    fun resendOtp(@Body body: Map<String, String?>): Call<CHEGResultResponse>

    @POST("user/create")
    fun createAccount(@Body request: CHEGCreateAccountRequest): Call<CHEGUser>

    /**
     * Login and the forgot-password OTP both return a list of users, which the login view model
     * posts to a single LiveData.
     */
    @POST("user/login")
    fun login(@Body body: Map<String, String?>): Call<List<CHEGUser>>

    @POST("user/password/otp")
    fun forgotPasswordOtp(@Body body: Map<String, String?>): Call<List<CHEGUser>>

    @POST("user/password/reset")
    fun resetPassword(@Body body: Map<String, String?>): Call<CHEGResultResponse>

    @POST("rewards/trips")
    fun shoppingTrips(@Body body: Map<String, String?>): Call<List<CHEGShoppingTrip>>

    /**
     * The balance comes back as a map of numbers; the preview view model reads its "balance" key.
     */
    @POST("rewards/balance")
    fun rewardBalance(@Body body: Map<String, String?>): Call<Map<String, Double>>

    @POST("giftcard/list")
    fun giftCards(@Body body: Map<String, String?>): Call<List<GiftCard>>

    @POST("giftcard/order")
    fun createOrder(@Body order: CHEGOrder): Call<CHEGOrderResponse>

    @POST("giftcard/payment")
    fun submitPayment(@Body request: CHEGPaymentRequest): Call<CHEGStatusResponse>

    @POST("giftcard/send")
    fun sendGiftCard(@Body request: SendGiftCardRequest): Call<CHEGStatusResponse>

    @POST("giftcard/history")
    fun giftCardHistory(@Body body: Map<String, String?>): Call<List<CHEGGiftCardHistory>>

    /**
     * The detail answers with a list, like the history, even though it is asked for one coupon.
     */
    @POST("giftcard/history/detail")
    fun giftCardHistoryDetail(@Body body: Map<String, String?>): Call<List<CHEGGiftCardHistory>>

    @POST("categories/sub")
    fun subCategories(@Body body: Map<String, String?>): Call<List<CHEGCategory>>

    /**
     * Best sellers come back as one page object, not a list.
     */
    @POST("bestsellers")
    fun bestSellers(@Body body: Map<String, String?>): Call<CHEGBestSellersPage>

    @POST("offers")
    fun offers(@Body body: Map<String, String?>): Call<List<CHEGOffer>>

    @POST("offers/detail")
    fun offerDetail(@Body body: Map<String, String?>): Call<CHEGOffer>

    /**
     * Likes and product info answer with bare maps of integers and strings, so callers read them
     * by key.
     */
    @POST("offers/like")
    fun likeOffer(@Body request: CHEGLikeDislikeRequest): Call<Map<String, Int>>

    @POST("product/info")
    fun productInfo(@Body request: CHEGProductInfoRequest): Call<Map<String, String>>
}
