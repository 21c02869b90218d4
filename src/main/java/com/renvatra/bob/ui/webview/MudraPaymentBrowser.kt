/*
 * WebView client for a payment page that treats navigation to a google.com URL as the completion
 * signal, posting true to PaymentWebviewFragment's result, the same LiveData PaymentBrowser posts
 * to.
 */
package com.renvatra.bob.ui.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvatra.bob.BobMainActivity
import com.renvatra.bob.utils.logMessage

class MudraPaymentBrowser : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?):Boolean {
        // Cleared at every navigation decision, before the URL is even checked.
        BobMainActivity.loading = false
        if (url!!.startsWith("https://www.google.com/")) {
            logMessage("Success")
            PaymentWebviewFragment.resultLiveData().postValue(true)
            return true
        }
        view.loadUrl(url)
        return true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }
}
