/*
 * WebView client for the e-contract signing flow. A URL starting with the e-contract setup path
 * under plBaseUrl() counts as completion and posts true to EsignedPLFragment's result without
 * loading. Every other URL loads in the same view, and page start and finish toggle the shared
 * BobMainActivity.loading flag.
 */
package com.renvatra.bob.ui.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvatra.bob.BobMainActivity
import com.renvatra.bob.utils.logMessage
import com.renvatra.bob.utils.plBaseUrl

class EsignedBrowser : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?):Boolean {

        if (url!!.startsWith(plBaseUrl() + "pl/application-setup/e-contract")) {
            logMessage("Success")
            EsignedPLFragment.resultLiveData().postValue(true)
            return true
        }
        // The URL is loaded here explicitly, and true is returned so the WebView does not also
        // handle it.
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Caps the shared load counter at 1 whenever a page finishes.
        if(BobMainActivity.loadCount > 1) {
            BobMainActivity.loadCount = 1
        }
        BobMainActivity.loading = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        BobMainActivity.loading = true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }
}
