/*
 * Null-tolerant view helpers: visibility and text setters that skip a null view, a fade that dims
 * and disables, and a sideways shake animation.
 */
package com.ralnotec.sdk.vitallibs.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public final class ViewUtils {

    private static final float FADED_ALPHA = 0.3f;

    private ViewUtils() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Shows each of the views. */
    public static void setVisible(View... views) {
        // setVisibility passes over null entries; an empty call does nothing.
        for (View view : views) {
            setVisibility(view, View.VISIBLE);
        }
    }

    public static void setGone(View view) {
        setVisibility(view, View.GONE);
    }

    public static void setInVisible(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** A faded view is shown dimmed and takes no taps. */
    public static void validateViewFade(View view, boolean fade) {
        if (view != null) {
            view.setAlpha(fade ? FADED_ALPHA : 1f);
            // Unfading restores full alpha and re-enables the view, so the two calls mirror each
            // other.
            view.setEnabled(!fade);
        }
    }

    /** Shakes the view sideways the given number of times, to point at an error. */
    public static void jiggleView(Context context, View view, int repeatCount) {
        if (view == null) {
            return;
        }
        // Ten density-independent pixels: at density 3 the view swings between -30 and +30 px.
        float offset = 10 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(-offset, offset, 0, 0);
        shake.setDuration(60);
        shake.setRepeatMode(TranslateAnimation.REVERSE);
        // An animation plays 1 + repeatCount times, alternating direction under REVERSE: a
        // repeatCount of 3 gives 7 passes of 60 ms, about 420 ms of shaking.
        shake.setRepeatCount(repeatCount * 2);
        view.startAnimation(shake);
    }
}
