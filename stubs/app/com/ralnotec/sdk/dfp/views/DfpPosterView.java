/*
 * Stand-in for the SDK's ad slot (a Google Ad Manager poster), an ad service that is not rebuilt:
 * the slot fetches and shows nothing, and takes no room on the screen. The screens' lifecycle
 * calls reach it as they would the real one.
 */
package com.ralnotec.sdk.dfp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DfpPosterView extends FrameLayout {

    public DfpPosterView(Context context) {
        this(context, null);
    }

    public DfpPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void clearResource() {
        removeAllViews();
    }
}
