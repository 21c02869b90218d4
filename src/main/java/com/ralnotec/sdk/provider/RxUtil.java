package com.ralnotec.sdk.provider;

import io.reactivex.disposables.CompositeDisposable;

public final class RxUtil {

    private RxUtil() {
    }

    /** Disposes the screen's subscriptions when its life cycle ends. */
    public static void onLifeCycleUnsubscribe(CompositeDisposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
