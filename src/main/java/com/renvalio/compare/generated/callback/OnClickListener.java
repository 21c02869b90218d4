/*
 * Turns a view click into a call on one shared Listener, passing along the source id fixed at
 * construction, so that one Listener can tell which of several views was clicked.
 */
package com.renvalio.compare.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final com.renvalio.compare.generated.callback.OnClickListener.Listener mListener;
    public final int mSourceId;
    public OnClickListener(com.renvalio.compare.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // The id handed on is the one given to the constructor, not anything read from the clicked
        // view.
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
