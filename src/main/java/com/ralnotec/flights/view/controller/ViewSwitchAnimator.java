/*
 * Animates two views into each other's positions. start reads both views' current X and Y, then
 * plays four ObjectAnimators together so each view lands where the other began. Because the
 * positions are read afresh on each start, a second start sends the views back. A Builder fixes
 * the pair and takes the optional duration, interpolator and listener, which the animator copies
 * once at build.
 */
package com.ralnotec.flights.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.ralnotec.flights.view.listener.IViewSwitchAnimatorListener;

/**
 * Swaps the places of two views: each moves to where the other stands now, so every start swaps
 * them back and forth. The listener hears of the animation's start, end, repeat and cancel.
 */
public class ViewSwitchAnimator {

    private final View first;
    private final View second;
    private final long duration;
    private final Interpolator interpolator;
    private final IViewSwitchAnimatorListener listener;

    private ViewSwitchAnimator(Builder builder) {
        first = builder.first;
        second = builder.second;
        duration = builder.duration;
        interpolator = builder.interpolator;
        listener = builder.listener;
    }

    public void start() {
        // Captured before the set starts, so each view's target is the other's place at this
        // moment; a start during a running swap takes the in-between positions as its ends.
        float firstX = first.getX();
        float firstY = first.getY();
        float secondX = second.getX();
        float secondY = second.getY();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(first, View.X, secondX),
                ObjectAnimator.ofFloat(first, View.Y, secondY),
                ObjectAnimator.ofFloat(second, View.X, firstX),
                ObjectAnimator.ofFloat(second, View.Y, firstY));
        // If the builder never set a duration it is 0, and the views jump to their targets at
        // once.
        set.setDuration(duration);
        // Without an interpolator the set keeps its default timing.
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        if (listener != null) {
            // Each framework callback is forwarded to the listener without its Animator argument.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    listener.onAnimationRepeat();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel();
                }
            });
        }
        set.start();
    }

    public static class Builder {

        /**
         * The two views are fixed at construction; the other settings are optional and can be set
         * in any order.
         */
        private final View first;
        private final View second;
        private long duration;
        private Interpolator interpolator;
        private IViewSwitchAnimatorListener listener;

        public Builder(View first, View second) {
            this.first = first;
            this.second = second;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setListener(IViewSwitchAnimatorListener listener) {
            this.listener = listener;
            return this;
        }

        public ViewSwitchAnimator build() {
            return new ViewSwitchAnimator(this);
        }
    }
}
