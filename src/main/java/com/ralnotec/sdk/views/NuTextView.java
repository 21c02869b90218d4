/*
 * An AppCompatTextView that adds nothing of its own; its three constructors forward unchanged, so
 * it can be built in code or inflated from layouts.
 */
package com.ralnotec.sdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The SDK's text view, used by the modules' layouts. */
public class NuTextView extends AppCompatTextView {

    public NuTextView(Context context) {
        super(context);
    }

    public NuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
