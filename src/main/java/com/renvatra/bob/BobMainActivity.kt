package com.renvatra.bob

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.renvatra.bob.ui.webview.EsignedMLFragment
import com.renvatra.bob.ui.webview.EsignedPLFragment
import com.renvatra.bob.ui.webview.ItrWebviewFragment
import com.renvatra.bob.ui.webview.MudraWebviewBankStatementsFragment
import com.renvatra.bob.ui.webview.PaymentWebviewFragment
import com.renvatra.bob.ui.webview.WebJourneyFragment

/**
 * The launcher. Hosts the web journey that the intent's extra EXTRA_JOURNEY names and shows the
 * loading state that the web-view clients of ui.webview set.
 */
class BobMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bob_main)
        val progress = findViewById<ProgressBar>(R.id.loading_progress)!!
        loadingState.observe(this) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        val journey = intent.getStringExtra(EXTRA_JOURNEY)
        if (savedInstanceState == null && journey != null) {
            val fragment = journeyFragment(journey) ?: return
            fragment.arguments = Bundle().apply { putBoolean(WebJourneyFragment.ARG_MUDRA, journey.startsWith("mudra-")) }
            supportFragmentManager.beginTransaction().replace(R.id.journey_container, fragment).commit()
        }
    }

    private fun journeyFragment(journey: String): Fragment? = when (journey) {
        "payment", "mudra-payment" -> PaymentWebviewFragment()
        "esign" -> EsignedPLFragment()
        "mudra-esign" -> EsignedMLFragment()
        "itr", "mudra-itr" -> ItrWebviewFragment()
        "mudra-statements" -> MudraWebviewBankStatementsFragment()
        else -> null
    }

    companion object {
        /** payment, esign, itr, each also with the prefix mudra-, and mudra-statements. */
        const val EXTRA_JOURNEY = "journey"

        /** What the activity shows of loading, which the web-view clients set. */
        val loadingState = MutableLiveData(false)
        var loading = false
            set(value) {
                field = value
                loadingState.postValue(value)
            }
        var loadCount = 0
    }
}
