package com.renvalio.compare

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** The module's landing screen, opened after sign-up, login or skip. */
class CHEGLandingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cheg_landing)
        setSupportActionBar(findViewById<Toolbar>(R.id.cheg_toolbar))
        supportActionBar?.setTitle(R.string.cheg_app_name)
    }
}
