package com.ralnotec.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Where the app's work runs: blocking calls on the I/O threads, results on the main thread. */
public abstract class RxSchedulersAbstractBase {

    public static Scheduler getIOScheduler() {
        return Schedulers.io();
    }

    public static Scheduler getMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /** Subscribes on the I/O threads and delivers on the main thread. */
    public <T> ObservableTransformer<T, T> getIOToMainTransformer() {
        return upstream -> upstream.subscribeOn(getIOScheduler()).observeOn(getMainThreadScheduler());
    }
}
