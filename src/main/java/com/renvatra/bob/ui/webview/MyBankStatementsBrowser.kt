/*
 * WebView client for the bank statements page: a navigation to a google.com URL is not loaded and
 * is reported as true to MudraWebviewBankStatementsFragment's result, and every other URL is
 * loaded in the same view.
 */
package com.renvatra.bob.ui.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvatra.bob.utils.logMessage

class MyBankStatementsBrowser : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?):Boolean {
        if (url!!.startsWith("https://www.google.com/")) {
            logMessage("Success")
            MudraWebviewBankStatementsFragment.resultLiveData().postValue(true)
            return true
        }
        view.loadUrl(url)
        return true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }
}
