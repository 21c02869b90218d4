/*
 * Each constructor lets NuTextView set the view up first and then turns on strike-through, so
 * inflated and coded instances look the same.
 */
package com.ralnotec.sdk.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/** Text struck through, as an old price next to the new one. */
public class StrikeTextView extends NuTextView {

    public StrikeTextView(Context context) {
        super(context);
        strike();
    }

    public StrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strike();
    }

    public StrikeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strike();
    }

    private void strike() {
        // OR keeps any paint flags that are already set.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
