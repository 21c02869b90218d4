package com.renvatra.bob.ui.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvatra.bob.di.RestApiService
import com.renvatra.bob.utils.itrBaseUrl
import com.renvatra.bob.utils.logMessage

class ItrMyBrowser : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?):Boolean {
        // Matches anywhere in the URL, not only as a prefix. On a match the URL is submitted, and
        // the server's answer is posted as the result.
        if (url!!.contains(itrBaseUrl() + "itr/itr-return")) {
            logMessage("Success")
            RestApiService().submitItrReturn(url){
                ItrWebviewFragment.resultLiveData().postValue(it)
            }
            return true
        }
        view.loadUrl(url)
        return true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }
}
