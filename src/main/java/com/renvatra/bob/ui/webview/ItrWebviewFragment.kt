/*
 * The ITR fetch journey, whose Mudra argument picks both the client and the path. Example: the
 * Mudra form loads itrBaseUrl() + "mudra/itr/fetch" with ItrMudraBrowser; otherwise it loads
 * "itr/fetch" with ItrMyBrowser.
 */
package com.renvatra.bob.ui.webview

import androidx.lifecycle.MutableLiveData
import com.renvatra.bob.R
import com.renvatra.bob.utils.itrBaseUrl

/** The ITR fetch journey (Mudra form: ItrMudraBrowser). */
class ItrWebviewFragment : WebJourneyFragment() {

    override fun client() = if (mudra) ItrMudraBrowser() else ItrMyBrowser()

    override fun pageUrl() = itrBaseUrl() + if (mudra) "mudra/itr/fetch" else "itr/fetch"

    override fun result() = resultLiveData()

    override fun doneText() = R.string.journey_itr_done

    companion object {
        /**
         * Both forms share this one static result, which the base class resets to false for each
         * view.
         */
        private val result = MutableLiveData<Boolean>()

        fun resultLiveData() = result
    }
}
