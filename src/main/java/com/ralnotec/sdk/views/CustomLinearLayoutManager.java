package com.ralnotec.sdk.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list layout of the SDK's screens. */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
