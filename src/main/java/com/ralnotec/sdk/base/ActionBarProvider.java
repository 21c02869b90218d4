package com.ralnotec.sdk.base;

import androidx.appcompat.app.ActionBar;

/** An activity whose action bar its controllers set. */
public interface ActionBarProvider {
    ActionBar getSupportActionBar();
}
