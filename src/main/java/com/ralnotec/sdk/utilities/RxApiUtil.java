package com.ralnotec.sdk.utilities;

import com.ralnotec.rx.RxSchedulersAbstractBase;

import io.reactivex.Observable;

/** Readies a server call for a presenter: made on the I/O threads, answered on the main thread. */
public final class RxApiUtil {

    private RxApiUtil() {
    }

    public static <T> Observable<T> build(Observable<T> call) {
        return call.subscribeOn(RxSchedulersAbstractBase.getIOScheduler())
                .observeOn(RxSchedulersAbstractBase.getMainThreadScheduler());
    }
}
