package com.ixrelor.upi.uisdk.modules.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixrelor.upi.uisdk.R;
import com.ixrelor.upi.uisdk.common.BaseActivity;

/** Home of the UPI UI SDK, where the QR screen's home button leads. */
public class LandingActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bob_ui_activity_landing);
    }
}
