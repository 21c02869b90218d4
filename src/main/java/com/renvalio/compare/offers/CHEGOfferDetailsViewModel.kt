/*
 * Loads one offer for its details page and exposes the page's button taps as LiveData flags. The
 * constructor starts the load, and its reply is posted to eventOfferLoaded, or to
 * eventOfferUnavailable when fetch gives null. Each tap handler sets its flag true, and the screen
 * must call the matching Complete method to set it back to false, or a re-observing screen sees
 * the tap again. The factory carries the coupon id into the ViewModel's constructor.
 */
package com.renvalio.compare.offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.offers.CHEGLikeDislikeRequest
import com.renvalio.compare.utils.RenvalioUtils

/**
 * An offer by its coupon id, and the events of its page's buttons: each is true from the tap until
 * its screen reports it handled. A like or dislike answers with the offer's new state (null when
 * it failed).
 */
class CHEGOfferDetailsViewModel(couponId: Int) : ViewModel() {
    val eventOfferLoaded = MutableLiveData<CHEGOffer?>()
    val eventOfferUnavailable = MutableLiveData<Boolean>()
    val eventCopyCoupon = MutableLiveData<Boolean>()
    val eventLikeClicked = MutableLiveData<Boolean>()
    val eventDislikeClicked = MutableLiveData<Boolean>()
    val eventLikeStateChanged = MutableLiveData<Int?>()
    val eventToOfferTcClick = MutableLiveData<Boolean>()
    val eventToRewardTcClick = MutableLiveData<Boolean>()
    val eventVisitStore = MutableLiveData<Boolean>()
    val eventViewAllCoupons = MutableLiveData<Boolean>()

    init {
        fetchOfferDetails(couponId)
    }

    fun fetchOfferDetails(couponId: Int) {
        // fetch gives null both for a network failure and for a non-success HTTP reply, and either
        // one marks the offer unavailable; postValue may be called from any thread.
        RenvalioApiClient.api().offerDetail(mapOf("couponId" to couponId.toString(), "userId" to RenvalioUtils.getUserId()))
            .fetch { if (it == null) eventOfferUnavailable.postValue(true) else eventOfferLoaded.postValue(it) }
    }

    fun likeDislikeOffer(request: CHEGLikeDislikeRequest) {
        // Posts the reply's likeStatus entry; it is null when the call failed or the reply has no
        // such key.
        RenvalioApiClient.api().likeOffer(request).fetch { eventLikeStateChanged.postValue(it?.get("likeStatus")) }
    }

    fun onCopyCouponClick() {
        // These handlers set value rather than posting it, so they must run on the main thread.
        eventCopyCoupon.value = true
    }

    fun onCopyCouponComplete() {
        eventCopyCoupon.value = false
    }

    fun onLikeClick() {
        eventLikeClicked.value = true
    }

    fun onLikeClickComplete() {
        eventLikeClicked.value = false
    }

    fun onDislikeClick() {
        eventDislikeClicked.value = true
    }

    fun onDislikeClickComplete() {
        eventDislikeClicked.value = false
    }

    fun onOfferTcClick() {
        eventToOfferTcClick.value = true
    }

    fun onOfferTcClickComplete() {
        eventToOfferTcClick.value = false
    }

    fun onRewardTcClick() {
        eventToRewardTcClick.value = true
    }

    fun onRewardTcClickComplete() {
        eventToRewardTcClick.value = false
    }

    fun onVisitStoreClick() {
        eventVisitStore.value = true
    }

    fun onVisitStoreComplete() {
        eventVisitStore.value = false
    }

    fun onViewAllCouponsClick() {
        eventViewAllCoupons.value = true
    }

    fun onViewAllCouponsComplete() {
        eventViewAllCoupons.value = false
    }
}

class CHEGOfferDetailViewModelFactory(private val couponId: Int) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever class is asked for, this factory returns a
     * CHEGOfferDetailsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = CHEGOfferDetailsViewModel(couponId) as T
}
