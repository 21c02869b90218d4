/*
 * Stand-in for the shimmer loading layout (not served by Maven Central): a FrameLayout whose
 * children pulse while the shimmer runs.
 */
package com.facebook.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
  private final ObjectAnimator pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);

  public ShimmerFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    pulse.setDuration(800);
    pulse.setRepeatCount(ValueAnimator.INFINITE);
    pulse.setRepeatMode(ValueAnimator.REVERSE);
  }

  public void startShimmer() {
    pulse.start();
  }

  public void stopShimmer() {
    pulse.cancel();
    setAlpha(1f);
  }

  public boolean isShimmerStarted() {
    return pulse.isStarted();
  }
}
