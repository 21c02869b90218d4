package com.renvalio.compare.product

import androidx.lifecycle.ViewModel
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest

/** Tells the backend which store the user went to, which starts a shopping trip. */
class CHEGProductViewModel : ViewModel() {
    fun postProductInfo(request: CHEGProductInfoRequest) {
        RenvalioApiClient.api().productInfo(request).fetch {}
    }
}
