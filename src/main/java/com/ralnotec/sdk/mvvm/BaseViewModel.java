package com.ralnotec.sdk.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Makes a screen's server call and publishes where it stands ({@link LceState}); the response
 * goes to {@link #processData}.
 */
public abstract class BaseViewModel<T> extends ViewModel {

    /** Loading, content, no content, or an error (with its cause). */
    public static final class LceState {
        public enum Status { LOADING, CONTENT, NO_CONTENT, ERROR, NETWORK_ERROR }

        public final Status status;
        public final Throwable error;

        LceState(Status status, Throwable error) {
            this.status = status;
            this.error = error;
        }
    }

    private final MutableLiveData<LceState> lceState = new MutableLiveData<>();

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public abstract void processData(T responseModel);

    public MutableLiveData<LceState> getLceState() {
        return lceState;
    }

    /** Subscribes to the call, publishing its state to the given LiveData. */
    public void callApi(Observable<T> call, MutableLiveData<LceState> state) {
        state.setValue(new LceState(LceState.Status.LOADING, null));
        compositeDisposable.add(call.subscribe(response -> {
            state.setValue(new LceState(response == null ? LceState.Status.NO_CONTENT : LceState.Status.CONTENT, null));
            if (response != null) {
                processData(response);
            }
        }, throwable -> state.setValue(new LceState(
                NetworkConnectivityUtils.isNetworkAvailable(NucleiApplication.getInstanceContext())
                        ? LceState.Status.ERROR : LceState.Status.NETWORK_ERROR, throwable))));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }
}
