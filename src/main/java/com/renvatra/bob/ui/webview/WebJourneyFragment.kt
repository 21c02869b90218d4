package com.renvatra.bob.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.renvatra.bob.R

/**
 * One web journey: loads its page in a WebView through its client and, once the client posts
 * true to the journey's result, puts the done text in the WebView's place. Argument ARG_MUDRA
 * picks the Mudra form of a journey that has one.
 */
abstract class WebJourneyFragment : Fragment(R.layout.fragment_web_journey) {

    protected val mudra: Boolean get() = arguments?.getBoolean(ARG_MUDRA) == true

    abstract fun client(): WebViewClient

    abstract fun pageUrl(): String

    abstract fun result(): MutableLiveData<Boolean>

    abstract fun doneText(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = view.findViewById<WebView>(R.id.journey_web_view)!!
        val done = view.findViewById<TextView>(R.id.journey_done)!!
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = client()
        result().value = false
        result().observe(viewLifecycleOwner) { finished ->
            if (finished) {
                webView.visibility = View.GONE
                done.setText(doneText())
                done.visibility = View.VISIBLE
            }
        }
        webView.loadUrl(pageUrl())
    }

    companion object {
        const val ARG_MUDRA = "mudra"
    }
}
