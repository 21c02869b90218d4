/*
 * The personal loan's e-sign journey. The base class loads plBaseUrl() + "pl/esign" with
 * EsignedBrowser and shows the e-sign done text once the result turns true.
 */
package com.renvatra.bob.ui.webview

import androidx.lifecycle.MutableLiveData
import com.renvatra.bob.R
import com.renvatra.bob.utils.plBaseUrl

/** The personal loan's e-sign journey. */
class EsignedPLFragment : WebJourneyFragment() {

    override fun client() = EsignedBrowser()

    override fun pageUrl() = plBaseUrl() + "pl/esign"

    override fun result() = resultLiveData()

    override fun doneText() = R.string.journey_esign_done

    companion object {
        /**
         * A single static value shared by every instance; the base class resets it to false on
         * each new view.
         */
        private val result = MutableLiveData<Boolean>()

        fun resultLiveData() = result
    }
}
