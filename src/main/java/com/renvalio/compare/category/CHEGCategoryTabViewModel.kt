/*
 * Requests the gift cards of one category as soon as the view model is created and posts the list
 * to giftCards for the screen to observe.
 */
package com.renvalio.compare.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.giftcard.GiftCard

/** The gift cards of a category (none when the request fails). */
class CHEGCategoryTabViewModel(categoryId: Int) : ViewModel() {
    val giftCards = MutableLiveData<List<GiftCard>>()

    init {
        RenvalioApiClient.api().giftCards(mapOf("categoryId" to categoryId.toString()))
            .fetch { giftCards.postValue(it ?: emptyList()) }
    }
}

/**
 * Needed because the view model takes a category id; the unchecked cast returns this type whatever
 * class is requested.
 */
class CHEGCategoryTabViewModelFactory(private val categoryId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CHEGCategoryTabViewModel(categoryId) as T
}
