/*
 * Turns a view's clicks and a text view's text changes into RxBinding Observables, plain or with
 * repeated clicks thinned out, for callers to subscribe to and dispose of.
 */
package com.ralnotec.rx;

import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/** Views' events as Observables. */
public final class RxViewUtil {

    private RxViewUtil() {
    }

    public static Observable<Object> click(View view) {
        return RxView.clicks(view);
    }

    /** Clicks, with those that follow one within the window (in ms) dropped. */
    public static Observable<Object> click(View view, long windowMillis) {
        // throttleFirst keeps a click and drops any that follow within the window: with 500 ms,
        // clicks at 0, 200 and 600 ms give 0 and 600.
        return RxView.clicks(view).throttleFirst(windowMillis, TimeUnit.MILLISECONDS);
    }

    public static Observable<TextViewTextChangeEvent> textChange(TextView view) {
        return RxTextView.textChangeEvents(view);
    }
}
