/*
 * Wraps the advertising client id lookup in a cold Observable. Each subscription runs the lookup
 * at subscribe time and emits one value without completing; a thrown exception reaches onError.
 */
package com.ralnotec.sdk.Factory;

import android.content.Context;

import com.ralnotec.vitals.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class ObservableFactory {
    public static Observable<String> getAdvertisingClientIdObservable(Context context) {
        return Observable.create(emitter -> emitAdvertisingClientId(context, emitter));
    }
    private static void emitAdvertisingClientId(Context context, ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext(SystemUtils.getAdvertisingClientId(context));
    }

}
