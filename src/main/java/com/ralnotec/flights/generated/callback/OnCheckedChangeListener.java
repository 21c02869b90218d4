/*
 * Adapts CompoundButton check changes to a single Listener. Each instance carries a fixed source
 * id, and onCheckedChanged forwards that id along with the button and its new checked state, so
 * one Listener can tell many views apart by id.
 */
package com.ralnotec.flights.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final com.ralnotec.flights.generated.callback.OnCheckedChangeListener.Listener mListener;
    public final int mSourceId;
    public OnCheckedChangeListener(com.ralnotec.flights.generated.callback.OnCheckedChangeListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        this.mListener._internalCallbackOnCheckedChanged(this.mSourceId, callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
