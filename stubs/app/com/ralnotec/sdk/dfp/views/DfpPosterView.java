/*
 * Stand-in for the SDK's ad banner (an ad-server poster): the ad service is not rebuilt, so the
 * banner stays empty and its lifecycle calls do nothing.
 */
package com.ralnotec.sdk.dfp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DfpPosterView extends FrameLayout {

    public DfpPosterView(Context context) {
        super(context);
    }

    public DfpPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void clearResource() {
    }
}
