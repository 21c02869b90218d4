/*
 * Pulses its children by animating the layout's alpha, using one animator that is created lazily
 * and reused across start and stop.
 */
package com.ralnotec.sdk.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Placeholder content that pulses while the real content loads. */
public class ShimmerLayout extends FrameLayout {

    private ObjectAnimator animator;

    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
        // The animator is created once, so repeated starts restart the same one rather than
        // stacking animations.
        if (animator == null) {
            // The alpha goes from 1 to 0.4 in 700 ms and reverses without end, so one full pulse
            // takes 1.4 s.
            animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
            animator.setDuration(700);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling can leave the alpha mid-pulse, for example at 0.7, so it is reset to fully
        // opaque.
        setAlpha(1f);
    }
}
