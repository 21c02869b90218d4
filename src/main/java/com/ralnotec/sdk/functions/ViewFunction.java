package com.ralnotec.sdk.functions;

import android.view.View;

/** An action run on a tapped view. */
public interface ViewFunction {
    void apply(View view);
}
