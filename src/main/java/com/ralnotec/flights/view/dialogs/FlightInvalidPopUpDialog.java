/*
 * Shows a pop-up whose title and message come from the fragment's arguments, and which closes when
 * its OK button is clicked. onCreateView inflates the layout, reads the arguments, fills the two
 * text views and subscribes to the button. That subscription is held in a CompositeDisposable,
 * which onDestroyView hands to RxUtil.onLifeCycleUnsubscribe.
 */
package com.ralnotec.flights.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuInvalidFlightPopupBinding;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;

public class FlightInvalidPopUpDialog extends DialogFragment {

    public static final String TAG = FlightInvalidPopUpDialog.class.getName();
    public NuInvalidFlightPopupBinding nuInvalidFlightPopupBinding;
    private CompositeDisposable disposable;
    private Bundle bundle;

    public FlightInvalidPopUpDialog() {

    }

    private void onOkClicked(Object o) throws Exception {
        this.dismiss();
    }

    private void setListeners() {
        disposable.add(RxViewUtil.click(nuInvalidFlightPopupBinding.ctaOk).subscribe(this::onOkClicked,
                exception -> Logger.logException(TAG, exception)));
    }

    /**
     * Reads the "tile" and "subtile" keys as title and message. With no arguments, both views keep
     * whatever the layout gives them.
     */
    private void setPopUpData(Bundle bundle) {
        if (bundle != null) {
            nuInvalidFlightPopupBinding.titleTv.setText(bundle.getString("tile"));
            nuInvalidFlightPopupBinding.messageTv.setText(bundle.getString("subtile"));
        }
    }

    private void unwrapBundle() {
        bundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        nuInvalidFlightPopupBinding = DataBindingUtil.inflate(inflater, R.layout.nu_invalid_flight_popup, container, false);
        // Created before setListeners runs, so the click subscription has a container to join.
        disposable = new CompositeDisposable();
        unwrapBundle();
        // The binding must already be inflated, since both setPopUpData and setListeners write to
        // its views.
        setPopUpData(bundle);
        setListeners();
        return nuInvalidFlightPopupBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroyView();
    }
}
