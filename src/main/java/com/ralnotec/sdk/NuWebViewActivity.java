/*
 * Loads the URL from the intent in a WebView with JavaScript on, titled in the toolbar. Downloads
 * go to CommonUtil.downloadDocument with the file name from the intent, and back steps through the
 * page history before leaving.
 */
package com.ralnotec.sdk;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

/**
 * A page in the app (extras "title" and "webviewurl"); a file the page links to is downloaded
 * under the name in "download_file_name".
 */
public class NuWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_web_view);
        initializeToolbar(getIntent().getStringExtra("title"), R.id.toolbar);
        String fileName = getIntent().getStringExtra("download_file_name");
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, followed links load inside this WebView rather than being
        // handed off to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                CommonUtil.downloadDocument(url, fileName, getString(R.string.nu_download_started_msg), this));
        webView.loadUrl(getIntent().getStringExtra("webviewurl"));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is one; from the first page it closes the
        // screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
