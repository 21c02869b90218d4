package com.ralnotec.sdk.recyclerviewanimation;

import android.view.View;

/** Slides a bottom bar out of sight while a list scrolls down, and back when it scrolls up. */
public class RecyclerViewScrollAnimationViewHandler {

    private static final long DURATION_MS = 200;

    private final View view;
    private boolean hidden;

    public RecyclerViewScrollAnimationViewHandler(View view) {
        this.view = view;
    }

    public void hide() {
        if (!hidden) {
            hidden = true;
            view.animate().translationY(view.getHeight()).setDuration(DURATION_MS).start();
        }
    }

    public void show() {
        if (hidden) {
            hidden = false;
            view.animate().translationY(0).setDuration(DURATION_MS).start();
        }
    }
}
