/*
 * WebView client for the payment page: a navigation starting with the google.com root counts as
 * done and posts true to PaymentWebviewFragment's result instead of loading.
 */
package com.renvatra.bob.ui.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvatra.bob.BobMainActivity
import com.renvatra.bob.utils.logMessage

class PaymentBrowser : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?):Boolean {

        BobMainActivity.loading = false

        if (url!!.startsWith("https://www.google.com/")) {
            logMessage("Success")
            PaymentWebviewFragment.resultLiveData().postValue(true)
            return true
        }
        view.loadUrl(url)
        return true
    }

    /**
     * Certificate errors cancel the load rather than letting it proceed.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }
}
