package com.renvalio.compare.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip
import com.renvalio.compare.utils.RenvalioUtils

/**
 * The user's shopping trips. A failed request gives an empty summary; a user without trips is told
 * by the indicator, whose true value the overview shows as its empty view.
 */
class CHEGRewardViewModel : ViewModel() {
    private val redeemSummary = MutableLiveData<List<CHEGShoppingTrip>>()
    private val loadingIndicator = MutableLiveData<Boolean>()

    fun getRedeemSummary(): LiveData<List<CHEGShoppingTrip>> = redeemSummary

    fun getLoadingIndicator(): LiveData<Boolean> = loadingIndicator

    fun fetchShoppingTrips() {
        RenvalioApiClient.api().shoppingTrips(mapOf("userId" to RenvalioUtils.getUserId())).fetch {
            when {
                it == null -> redeemSummary.postValue(emptyList())
                it.isEmpty() -> loadingIndicator.postValue(true)
                else -> redeemSummary.postValue(it)
            }
        }
    }
}
