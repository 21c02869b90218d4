package com.ralnotec.flights.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ralnotec.flight.v1.FlightsCtaActionType;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuFlightErrorHandlingDialogBinding;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Error dialog whose title, message and action come from its arguments. Each of its three buttons
 * reports through its own subject. Only proceed dismisses the dialog itself.
 */
public class FlightErrorPopUpDailog extends DialogFragment {

    /**
     * The tag used for logging; the fully qualified name of this class.
     */
    public static final String TAG = FlightErrorPopUpDailog.class.getName();

    /**
     * The object of searchAgain local publish subject object .
     */
    private PublishSubject<Boolean> searchAgainSubject = PublishSubject.create();
    private PublishSubject<Boolean> ctaProceedSubject = PublishSubject.create();
    private PublishSubject<Boolean> ctaCancelSubject = PublishSubject.create();

    /**
     * The local disposable variable for adding and disposing event handlers.
     */
    public CompositeDisposable disposable;


    /**
     * The data binding object to optimize the UI handling.
     */
    private NuFlightErrorHandlingDialogBinding nuFlightErrorHandlingDialogBinding;

    /*
    The bundle to store all the parameter for pop data
     */
    private Bundle bundle;


    /**
     * ctaOk always emits on searchAgainSubject, whatever its label, and the dialog stays open.
     */
    private void onSearchAgainClicked(Object o) throws Exception {
        searchAgainSubject.onNext(true);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        nuFlightErrorHandlingDialogBinding = DataBindingUtil.inflate(inflater, R.layout.nu_flight_error_handling_dialog, container, false);
        disposable = new CompositeDisposable();
        // Must run before setPopUpData, which receives the arguments from this field.
        unwrapBundle();
        setPopUpData(bundle);
        setListeners();
        return nuFlightErrorHandlingDialogBinding.getRoot();
    }

    /**
     * This method is used for setting all the details to the error pop up
     *
     * @param bundle
     */
    private void setPopUpData(Bundle bundle) {
        if (bundle != null) {
            // The keys are spelled "tile" and "subtile", and callers must use exactly these. A
            // missing key shows null text.
            nuFlightErrorHandlingDialogBinding.titleTv.setText(bundle.getString("tile"));
            nuFlightErrorHandlingDialogBinding.messageTv.setText(bundle.getString("subtile"));
            // The search-again action shows only ctaOk, relabelled; any other shows the layout's
            // proceed and cancel.
            if (FlightsCtaActionType.SEARCH_AGAIN.getNumber() == bundle.getInt("cta_action")) {
                nuFlightErrorHandlingDialogBinding.ctaOk.setVisibility(View.VISIBLE);
                nuFlightErrorHandlingDialogBinding.ctaOk.setText(getResources().getString(R.string.nu_search_again));
                nuFlightErrorHandlingDialogBinding.ctaProceed.setVisibility(View.GONE);
                nuFlightErrorHandlingDialogBinding.ctaCancel.setVisibility(View.GONE);
            }
        }


    }

    private void unwrapBundle() {
        bundle = getArguments();
    }

    public PublishSubject<Boolean> getCtaCancelSubject() {
        return ctaCancelSubject;
    }

    public PublishSubject<Boolean> getCtaProceedSubject() {
        return ctaProceedSubject;
    }

    public PublishSubject<Boolean> getSearchAgainSubject() {
        return searchAgainSubject;
    }

    @Override
    public void onDestroyView() {
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroyView();
    }

    public void setListeners() {
        disposable.add(RxViewUtil.click(nuFlightErrorHandlingDialogBinding.ctaOk).subscribe(this::onSearchAgainClicked, e -> Logger.logException(TAG, e)));
        disposable.add(RxViewUtil.click(nuFlightErrorHandlingDialogBinding.ctaCancel).subscribe(this::onCtaCancelClicked, e -> Logger.logException(TAG, e)));
        disposable.add(RxViewUtil.click(nuFlightErrorHandlingDialogBinding.ctaProceed).subscribe(this::onCtaProceedClicked, e -> Logger.logException(TAG, e)));

    }

    /**
     * Emits, then dismisses, so a subscriber does not need to close the dialog.
     */
    private void onCtaProceedClicked(Object o) throws Exception {
        ctaProceedSubject.onNext(true);
        dismiss();
    }

    /*
    Cancel button click
     */
    private void onCtaCancelClicked(Object o) throws Exception {
        // Emits without dismissing, which leaves closing the dialog to the subscriber.
        ctaCancelSubject.onNext(true);
    }


}
