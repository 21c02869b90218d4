/*
 * The loan payment journey. The Mudra argument picks MudraPaymentBrowser and "mudra/payment";
 * otherwise it uses PaymentBrowser and "pl/payment", both under plBaseUrl(). Unlike the other
 * journeys, it turns on the activity's loading indicator before its page starts to load.
 */
package com.renvatra.bob.ui.webview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.renvatra.bob.BobMainActivity
import com.renvatra.bob.R
import com.renvatra.bob.utils.plBaseUrl

/** The loan payment journey (Mudra form: MudraPaymentBrowser); loading until the page navigates. */
class PaymentWebviewFragment : WebJourneyFragment() {

    override fun client() = if (mudra) MudraPaymentBrowser() else PaymentBrowser()

    override fun pageUrl() = plBaseUrl() + if (mudra) "mudra/payment" else "pl/payment"

    override fun result() = resultLiveData()

    override fun doneText() = R.string.journey_payment_done

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super, so the activity shows progress before loadUrl runs. Setting loading
        // posts to BobMainActivity.loadingState, which the activity observes.
        BobMainActivity.loading = true
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Both payment forms share this one static result, which the base class resets to false
         * for each view.
         */
        private val result = MutableLiveData<Boolean>()

        fun resultLiveData() = result
    }
}
