/*
 * Inflates a layout holding a toolbar and a web view, titles the toolbar from the intent, then
 * renders the intent's HTML string in the web view.
 */
package com.renvalio.compare

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** Shows terms given as HTML ("web_content") under a title ("title"). */
class CHEGWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cheg_web_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.cheg_web_toolbar))
        supportActionBar?.title = intent.getStringExtra("title")
        // A missing content extra renders an empty page rather than failing.
        findViewById<WebView>(R.id.cheg_web_view)
            .loadDataWithBaseURL(null, intent.getStringExtra("web_content") ?: "", "text/html", "UTF-8", null)
    }
}
