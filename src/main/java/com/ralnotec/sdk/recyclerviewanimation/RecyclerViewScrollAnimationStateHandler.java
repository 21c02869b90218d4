/*
 * Turns a list's vertical scroll deltas into hide and show calls on a bar's view handler.
 * Constructing it is enough to wire it up, because the constructor registers it on the list.
 */
package com.ralnotec.sdk.recyclerviewanimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Tells a {@link RecyclerViewScrollAnimationViewHandler} which way a list scrolls. */
public class RecyclerViewScrollAnimationStateHandler extends RecyclerView.OnScrollListener {

    private final RecyclerViewScrollAnimationViewHandler viewHandler;

    public RecyclerViewScrollAnimationStateHandler(RecyclerView recyclerView,
                                                   RecyclerViewScrollAnimationViewHandler viewHandler) {
        this.viewHandler = viewHandler;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // A positive dy means the content scrolls down, so the bar hides; a negative one shows it.
        // A zero dy, such as a horizontal scroll, changes nothing.
        if (dy > 0) {
            viewHandler.hide();
        } else if (dy < 0) {
            viewHandler.show();
        }
    }
}
