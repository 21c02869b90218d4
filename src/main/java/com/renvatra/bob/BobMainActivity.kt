package com.renvatra.bob

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher. The web-view clients of ui.webview share its loading state. */
class BobMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bob_main)
    }

    companion object {
        var loading = false
        var loadCount = 0
    }
}
