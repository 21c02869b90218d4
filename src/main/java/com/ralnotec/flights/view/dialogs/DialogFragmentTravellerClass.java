/*
 * Shows a travel-class picker as a dialog with three radio buttons and reports the user's choice
 * through a PublishSubject. onCreateView inflates the layout, creates the disposable and reads the
 * preselected class index from the arguments. onViewCreated then wires the click streams and
 * checks the matching button. A click that leaves a button checked emits the matching
 * TravellerClass and dismisses the dialog, and onDestroyView disposes the click subscriptions.
 */
package com.ralnotec.flights.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ralnotec.flight.v1.TravellerClass;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuDialogTravellerClassBinding;
import com.ralnotec.flights.view.listener.SelectionListener;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class DialogFragmentTravellerClass extends DialogFragment implements SelectionListener {
    /**
     * The tag used for logging; the simple name of this class.
     */
    private static final String TAG = DialogFragmentTravellerClass.class.getSimpleName();

    /**
     * The local disposable variable for adding and disposing event handlers.
     */
    private CompositeDisposable disposable;
    /**
     * The data binding object to optimize the UI handling.
     */
    public NuDialogTravellerClassBinding nuTravellerClassDialogBinding;

    /**
     * The travaller enum diffrent types
     */
    private int travallerEnumValue = 0;
    private SelectionListener listener;
    /**
     * A PublishSubject keeps no earlier values, so only observers subscribed before the choice is
     * made receive it.
     */
    private PublishSubject<TravellerClass> travallerclassPublishSubject = PublishSubject.create();

    /**
     * Handles each click on the economy button; the isChecked guard means it emits only when the
     * click has left that button checked.
     */
    private void onEconomySelected(Object o) throws Exception {
        if (nuTravellerClassDialogBinding.radioEconomy.isChecked()) {
            // Index 0 matches the index read from the travallerclass argument, so 0, 1 and 2 mean
            // economy, business and premium in both directions.
            onClassSelected(0);
            travallerclassPublishSubject.onNext(TravellerClass.Economy);
            dismiss();
        }
    }

    public PublishSubject<TravellerClass> getTravallerClassPublishSubject() {
        return travallerclassPublishSubject;
    }

    private void onBusinessSelected(Object o) throws Exception {
        if (nuTravellerClassDialogBinding.radioBusiness.isChecked()) {
            onClassSelected(1);
            travallerclassPublishSubject.onNext(TravellerClass.BUSINESS);
            dismiss();
        }
    }

    private void onPremiumSelected(Object o) throws Exception {
        if (nuTravellerClassDialogBinding.radioPremium.isChecked()) {
            onClassSelected(2);
            travallerclassPublishSubject.onNext(TravellerClass.PREMIUM);
            dismiss();
        }
    }


    @Override
    public void onClassSelected(int classType) {
        // Maps an index to a radio button; any value other than 0, 1 or 2 leaves every button
        // unchanged.
        switch (classType) {
            case 0:
                nuTravellerClassDialogBinding.radioEconomy.setChecked(true);
                break;

            case 1:
                nuTravellerClassDialogBinding.radioBusiness.setChecked(true);
                break;

            case 2:
                nuTravellerClassDialogBinding.radioPremium.setChecked(true);
                break;
        }

    }


    private void initListners() {
        // Each subscription is held in disposable so onDestroyView can end it; a handler error is
        // logged under TAG and ends that button's stream.
        disposable.add(RxViewUtil.click(nuTravellerClassDialogBinding.radioEconomy)
                .subscribe(this::onEconomySelected, e -> Logger.logException(TAG, e)));

        disposable.add(RxViewUtil.click(nuTravellerClassDialogBinding.radioBusiness)
                .subscribe(this::onBusinessSelected, e -> Logger.logException(TAG, e)));

        disposable.add(RxViewUtil.click(nuTravellerClassDialogBinding.radioPremium)
                .subscribe(this::onPremiumSelected, e -> Logger.logException(TAG, e)));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        nuTravellerClassDialogBinding = DataBindingUtil.inflate(inflater, R.layout.nu_dialog_traveller_class, container, false);
        disposable = new CompositeDisposable();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a missing argument preselects economy,
            // just as having no arguments at all does.
            travallerEnumValue = bundle.getInt("travallerclass");
        }

        return nuTravellerClassDialogBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Ends click handling for this view; the subject is never completed here, so its
        // subscribers stay attached.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListners();
        // Preselects the class from the arguments; this runs here because the binding is only set
        // in onCreateView.
        onClassSelected(travallerEnumValue);
    }

}
