package com.renvalio.compare.giftcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The recipient step: the amount chosen in the other-amount sheet. */
class CHEGGiftCardRecipientViewModel : ViewModel() {
    private val price = MutableLiveData<Int?>()

    fun getPrice(): LiveData<Int?> = price

    fun setPrice(amount: Int?) {
        price.value = amount
    }
}
