/*
 * The Mudra bank statements journey. It loads plBaseUrl() + "mudra/bank-statements" with
 * MyBankStatementsBrowser and shows the statements done text once the result turns true.
 */
package com.renvatra.bob.ui.webview

import androidx.lifecycle.MutableLiveData
import com.renvatra.bob.R
import com.renvatra.bob.utils.plBaseUrl

/** The Mudra loan's bank statements journey. */
class MudraWebviewBankStatementsFragment : WebJourneyFragment() {

    override fun client() = MyBankStatementsBrowser()

    override fun pageUrl() = plBaseUrl() + "mudra/bank-statements"

    override fun result() = resultLiveData()

    override fun doneText() = R.string.journey_statements_done

    companion object {
        /**
         * A single static value shared by every instance; the base class resets it to false on
         * each new view.
         */
        private val result = MutableLiveData<Boolean>()

        fun resultLiveData() = result
    }
}
