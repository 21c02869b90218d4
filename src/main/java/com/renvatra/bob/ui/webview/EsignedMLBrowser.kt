/*
 * WebView client for the mudra e-contract flow. A URL starting with plBaseUrl() plus the mudra
 * e-contract setup path ends the flow by posting true to EsignedMLFragment's result without
 * loading it. Other URLs stay in the same view, and page start sets and page finish clears
 * BobMainActivity.loading.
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

class EsignedMLBrowser : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?):Boolean {

        if (url!!.startsWith(plBaseUrl() + "mudra/application-setup/e-contract")) {
            logMessage("Success")
            EsignedMLFragment.resultLiveData().postValue(true)
            return true
        }
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        BobMainActivity.loading = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        BobMainActivity.loading = true
    }

    /**
     * Certificate errors cancel the load rather than proceed.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }
}
