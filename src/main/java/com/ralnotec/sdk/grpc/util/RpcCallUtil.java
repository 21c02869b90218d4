package com.ralnotec.sdk.grpc.util;

import com.ralnotec.rx.RxSchedulersAbstractBase;

import io.reactivex.Observable;

/** Turns a blocking gRPC call into an Observable that makes it on the I/O threads. */
public final class RpcCallUtil {

    private RpcCallUtil() {
    }

    /** A blocking call that may throw anything, as the generated stubs' callers declare. */
    public interface RpcCall<T> {
        T call() throws Throwable;
    }

    /**
     * The call runs on each subscription, on the I/O threads; its result or failure (a
     * StatusRuntimeException as thrown) arrives on the main thread.
     */
    public static <T> Observable<T> getObservableIOToMain(RpcCall<T> rpcCall) {
        return Observable.<T>create(emitter -> {
            T result;
            try {
                result = rpcCall.call();
            } catch (Throwable t) {
                emitter.tryOnError(t);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(RxSchedulersAbstractBase.getIOScheduler())
                .observeOn(RxSchedulersAbstractBase.getMainThreadScheduler());
    }
}
