/*
 * Shows an invalid-location warning whose message is caller-supplied text followed by a fixed
 * confirmation string, rendered as HTML, and reports the user's choice as a string on a
 * PublishSubject. The text set through setAlterText is read in onCreateView and kept across
 * recreation by onSaveInstanceState. The two buttons emit CONTINUE or SELECT_AGAIN.
 */
package com.ralnotec.flights.view.dialogs;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuFlightInvalidDestinationPopupBinding;
import com.ralnotec.sdk.provider.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

public class FlightInvalidLocationPopup extends DialogFragment {

    private CompositeDisposable disposable;
    private NuFlightInvalidDestinationPopupBinding nuFlightInvalidDestinationPopupBinding;
    /**
     * Values emitted on popupSubject, so subscribers can tell the two buttons apart by comparing
     * against these constants.
     */
    public static final String SELECT_AGAIN = "SELECT_AGAIN";
    public static final String CONTINUE = "CONTINUE";
    private String alertBoxText;
    private static final String KEY_ALERT_BOX_TEXT = "alertBoxText";

    private final PublishSubject<String> popupSubject;

    /**
     * The subject is created per instance, so a fragment the system rebuilds has a fresh subject
     * with no subscribers.
     */
    public FlightInvalidLocationPopup(){
        popupSubject = PublishSubject.create();
    }

    private void onContinueClicked(View view) {
        popupSubject.onNext(CONTINUE);
    }

    private void onSelectAgainClicked(final View view) {
        popupSubject.onNext(SELECT_AGAIN);
    }

    private void subscribeListener() {
        // Each click emits again, and neither handler dismisses the dialog.
        nuFlightInvalidDestinationPopupBinding.btnContinue.setOnClickListener(this::onContinueClicked);
        nuFlightInvalidDestinationPopupBinding.btnSelectAgain.setOnClickListener(this::onSelectAgainClicked);
    }

    public PublishSubject<String> getPopupSubject() {
        return popupSubject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        disposable = new CompositeDisposable();
        nuFlightInvalidDestinationPopupBinding = DataBindingUtil.inflate(inflater, R.layout.nu_flight_invalid_destination_popup, container, false);
        subscribeListener();
        // On recreation the saved text replaces the field, which starts null in a new instance;
        // the second argument is the fallback when the key is absent.
        if (savedInstanceState != null) {
            alertBoxText = savedInstanceState.getString(KEY_ALERT_BOX_TEXT, alertBoxText);
        }
        // The text is joined before HTML parsing, so markup in it is interpreted. requireNonNull
        // throws when the fragment has no context.
        String message = alertBoxText + Objects.requireNonNull(this.getContext()).getResources().getString(R.string.nu_sure_to_continue_message);
        nuFlightInvalidDestinationPopupBinding.alertBoxMessage.setText(Html.fromHtml(message));
        return nuFlightInvalidDestinationPopupBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under KEY_ALERT_BOX_TEXT so that onCreateView can restore it after recreation.
        outState.putString(KEY_ALERT_BOX_TEXT, alertBoxText);
    }

    public void setAlterText(String text) {
        alertBoxText = text;
    }
}
