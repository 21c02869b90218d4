/*
 * The Mudra loan's e-sign journey. The base class loads plBaseUrl() + "mudra/esign" with
 * EsignedMLBrowser and shows the e-sign done text once the result turns true.
 */
package com.renvatra.bob.ui.webview

import androidx.lifecycle.MutableLiveData
import com.renvatra.bob.R
import com.renvatra.bob.utils.plBaseUrl

/** The Mudra loan's e-sign journey. */
class EsignedMLFragment : WebJourneyFragment() {

    override fun client() = EsignedMLBrowser()

    override fun pageUrl() = plBaseUrl() + "mudra/esign"

    override fun result() = resultLiveData()

    override fun doneText() = R.string.journey_esign_done

    companion object {
        /**
         * A single static value shared by every instance; WebJourneyFragment resets it to false
         * each time a view is created.
         */
        private val result = MutableLiveData<Boolean>()

        fun resultLiveData() = result
    }
}
