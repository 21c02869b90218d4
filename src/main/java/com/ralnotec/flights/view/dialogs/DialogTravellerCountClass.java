/*
 * Shows a dialog for choosing adult, child and infant counts and publishes the final counts as a
 * SearchRequest. The three counts and their cached sum live in fields. Each plus or minus click
 * handler changes a count within the limits of nine travellers in total, at least one adult and no
 * more infants than adults, then rewrites the label and shows or hides an error line. After every
 * change the three validate methods recompute which plus and minus icons are faded. onCreateView
 * wires the clicks, loads counts from the arguments and draws the first state, and Done dismisses
 * the dialog and emits.
 */
package com.ralnotec.flights.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.flight.v1.SearchRequest;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuDialogTravellerCountBinding;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class DialogTravellerCountClass extends DialogFragment {

    /**
     * The local disposable variable for adding and disposing event handlers.
     */
    public CompositeDisposable disposable;

    /**
     * The tag used for logging; the simple name of this class.
     */
    public static final String TAG = DialogTravellerCountClass.class.getSimpleName();

    /**
     * The data binding object to optimize the UI handling.
     */
    private NuDialogTravellerCountBinding travellerCountDialogBinding;

    /**
     * Local varaible for to represent the traveller count
     */
    private int adultCount = 1;

    private int childrenCount = 0;

    private int infantCount = 0;

    /**
     * Cap on adults plus children plus infants. An increase is allowed only while the sum is below
     * it, so with 3 adults, 4 children and 2 infants (sum 9) every plus click shows the error
     * instead.
     */
    private static final int MAX_NUMBER_OF_TRAVELLERS = 9;

    private static final int CONST_ZERO = 0;

    /**
     * Lowest adult count that the minus button can reach.
     */
    private static final int MIN_NUM_OF_ADULT = 1;

    /**
     * Cached sum of the three counts. Every handler that changes a count recomputes it at once,
     * and the increase checks compare it with MAX_NUMBER_OF_TRAVELLERS before incrementing.
     */
    private int totalTravellerCount = 1;

    /**
     * Emits one SearchRequest per accepted Done click; as a PublishSubject it delivers only to
     * observers already subscribed.
     */
    private PublishSubject<SearchRequest> travellerCountPublishSubject = PublishSubject.create();


    /**
     * Increments adults while the total is below nine and otherwise shows the passenger-limit
     * error in red. For example a total of 8 becomes 9, and the next click shows the error. The
     * three validate calls run in both cases to refresh the icon fades.
     */
    private void increaseAdultCount(Object object) throws Exception {

        if (totalTravellerCount < MAX_NUMBER_OF_TRAVELLERS) {
            adultCount++;
            totalTravellerCount = adultCount + childrenCount + infantCount;
            travellerCountDialogBinding.adultCount.setText(String.valueOf(adultCount));
            travellerCountDialogBinding.errorMsg.setVisibility(View.GONE);
        } else {
            travellerCountDialogBinding.errorMsg.setVisibility(View.VISIBLE);
            travellerCountDialogBinding.errorMsg.setTextColor(getResources().getColor(R.color.nu_red));
            travellerCountDialogBinding.errorMsg.setText(R.string.nu_passenger_count_errror_msg);
        }

        validateAdultCount(adultCount);
        validateChildCount(childrenCount);
        validateInfantCount(infantCount);

    }

    private void decreaseAdultCount(Object object) throws Exception {
        if (adultCount > MIN_NUM_OF_ADULT
                && totalTravellerCount <= MAX_NUMBER_OF_TRAVELLERS) {
            // Infants may not outnumber adults, so when the two are equal, removing an adult also
            // removes an infant. For example 3 adults with 3 infants becomes 2 and 2, and the
            // total drops by two.
            if (adultCount == infantCount) {
                adultCount--;
                infantCount--;
                totalTravellerCount = adultCount + infantCount + childrenCount;
                travellerCountDialogBinding.adultCount.setText(String.valueOf(adultCount));
                travellerCountDialogBinding.errorMsg.setVisibility(View.GONE);
                travellerCountDialogBinding.infantsCount.setText(String.valueOf(infantCount));

            } else {
                adultCount--;
                totalTravellerCount = adultCount + infantCount + childrenCount;
                travellerCountDialogBinding.adultCount.setText(String.valueOf(adultCount));
                travellerCountDialogBinding.errorMsg.setVisibility(View.GONE);
            }
        }

        validateAdultCount(adultCount);
        validateChildCount(childrenCount);
        validateInfantCount(infantCount);
    }

    /**
     * Children count only toward the nine-traveller cap; unlike infants, they have no tie to the
     * adult count.
     */
    private void increaseChildCount(Object object) throws Exception {
        if (totalTravellerCount < MAX_NUMBER_OF_TRAVELLERS) {
            childrenCount++;
            totalTravellerCount = adultCount + childrenCount + infantCount;
            travellerCountDialogBinding.childernCount.setText(String.valueOf(childrenCount));
            travellerCountDialogBinding.errorMsg.setVisibility(View.GONE);
        } else {
            travellerCountDialogBinding.errorMsg.setVisibility(View.VISIBLE);
            travellerCountDialogBinding.errorMsg.setTextColor(getResources().getColor(R.color.nu_red));
            travellerCountDialogBinding.errorMsg.setText(R.string.nu_passenger_count_errror_msg);
        }

        validateAdultCount(adultCount);
        validateChildCount(childrenCount);
        validateInfantCount(infantCount);
    }

    private void decreaseChildCount(Object object) throws Exception {
        if (childrenCount > CONST_ZERO
                && totalTravellerCount <= MAX_NUMBER_OF_TRAVELLERS) {
            childrenCount--;
            totalTravellerCount = adultCount + childrenCount + infantCount;
            travellerCountDialogBinding.errorMsg.setVisibility(View.GONE);
            travellerCountDialogBinding.childernCount.setText(String.valueOf(childrenCount));
        }

        validateAdultCount(adultCount);
        validateChildCount(childrenCount);
        validateInfantCount(infantCount);
    }

    /**
     * There are three outcomes. It increments when infants are fewer than adults and the total is
     * below nine. Otherwise the total-limit error wins over the infant error, so 2 adults, 2
     * infants and 5 children (sum 9) show the passenger-count message rather than the infant one.
     */
    private void increaseInfantCount(Object passangerType) throws Exception {
        if (infantCount < adultCount
                && totalTravellerCount < MAX_NUMBER_OF_TRAVELLERS) {
            infantCount++;
            totalTravellerCount = adultCount + childrenCount + infantCount;
            travellerCountDialogBinding.infantsCount.setText(String.valueOf(infantCount));
        } else if (totalTravellerCount >= MAX_NUMBER_OF_TRAVELLERS) {
            travellerCountDialogBinding.errorMsg.setVisibility(View.VISIBLE);
            travellerCountDialogBinding.errorMsg.setTextColor(getResources().getColor(R.color.nu_red));
            travellerCountDialogBinding.errorMsg.setText(R.string.nu_passenger_count_errror_msg);
        } else {
            travellerCountDialogBinding.errorMsg.setVisibility(View.VISIBLE);
            travellerCountDialogBinding.errorMsg.setTextColor(getResources().getColor(R.color.nu_red));
            travellerCountDialogBinding.errorMsg.setText(R.string.nu_infant_count_error_message);
        }

        validateAdultCount(adultCount);
        validateChildCount(childrenCount);
        validateInfantCount(infantCount);
    }

    /**
     * Infants can be removed down to zero without touching the other counts, because fewer infants
     * never break the one-infant-per-adult rule.
     */
    private void decreaseInfantCount(Object passangerType) throws Exception {
        if (infantCount > CONST_ZERO) {
            infantCount--;
            totalTravellerCount = adultCount + infantCount + childrenCount;
            travellerCountDialogBinding.infantsCount.setText(String.valueOf(infantCount));
            travellerCountDialogBinding.errorMsg.setVisibility(View.GONE);
        }
        validateAdultCount(adultCount);
        validateChildCount(childrenCount);
        validateInfantCount(infantCount);
    }

    /**
     * Every button follows one pattern. throttleFirst drops clicks that arrive within the window
     * after an accepted one, observeOn moves handling to the main thread where the views change,
     * and an error is logged and ends that button's stream.
     */
    private void addClickEvents() {
        disposable.add(RxView.clicks(travellerCountDialogBinding.adultAddIcon)
                .throttleFirst(1, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::increaseAdultCount, e -> Logger.log("travellerscount", e.getMessage())));

        disposable.add(RxView.clicks(travellerCountDialogBinding.adultDecrease)
                .throttleFirst(1, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::decreaseAdultCount, e -> Logger.log("travellers", e.getMessage())));

        disposable.add(RxView.clicks(travellerCountDialogBinding.addChildernCount)
                .throttleFirst(1, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::increaseChildCount, e -> Logger.log("travellers", e.getMessage())));

        disposable.add(RxView.clicks(travellerCountDialogBinding.deleteChildernCount)
                .throttleFirst(1, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::decreaseChildCount, e -> Logger.log("", e.getMessage())));

        disposable.add(RxView.clicks(travellerCountDialogBinding.addInfants)
                .throttleFirst(1, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::increaseInfantCount, e -> Logger.log(TAG, e.getMessage())));

        disposable.add(RxView.clicks(travellerCountDialogBinding.deleteInfants)
                .throttleFirst(1, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::decreaseInfantCount, e -> Logger.log(TAG, e.getMessage())));

        // Done uses a one-second window, so a quick double tap emits at most one request.
        disposable.add(RxView.clicks(travellerCountDialogBinding.done)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::submitTravellerCount, e -> Logger.log(TAG, e.getMessage())));

    }

    /**
     * Dismisses first, then builds a SearchRequest that carries only the three counts held in the
     * fields at that moment.
     */
    private void submitTravellerCount(Object o) throws Exception {
        getDialog().dismiss();
        SearchRequest searchRequest = SearchRequest.newBuilder()
                .setAdultCount(adultCount)
                .setChildCount(childrenCount)
                .setInfantCount(infantCount).build();
        travellerCountPublishSubject.onNext(searchRequest);
    }


    /**
     * The two flags go to ViewUtils.validateViewFade for the minus icon and then the plus icon;
     * callers pass true where that button cannot act, such as minus at one adult.
     */
    private void fadeMinusPlusIconAdult(boolean minusFade, boolean plusIconFade) {

        ViewUtils.validateViewFade(travellerCountDialogBinding.adultDecrease, minusFade);
        ViewUtils.validateViewFade(travellerCountDialogBinding.adultAddIcon, plusIconFade);
    }

    private void fadeMinusPlusIconChild(boolean minusFade, boolean plusIconFade) {

        ViewUtils.validateViewFade(travellerCountDialogBinding.deleteChildernCount, minusFade);
        ViewUtils.validateViewFade(travellerCountDialogBinding.addChildernCount, plusIconFade);
    }


    private void fadeMinusPlusIconInfant(boolean minusFade, boolean plusIconFade) {

        ViewUtils.validateViewFade(travellerCountDialogBinding.deleteInfants, minusFade);
        ViewUtils.validateViewFade(travellerCountDialogBinding.addInfants, plusIconFade);
    }


    /**
     * Writes the loaded counts into the labels and computes the first fades, since no click has
     * run the validators yet.
     */
    private void setDefaultValues() {
        travellerCountDialogBinding.adultCount.setText(String.valueOf(adultCount));
        travellerCountDialogBinding.childernCount.setText(String.valueOf(childrenCount));
        travellerCountDialogBinding.infantsCount.setText(String.valueOf(infantCount));

        validateAdultCount(adultCount);
        validateChildCount(childrenCount);
        validateInfantCount(infantCount);
    }


    /**
     * Fades the minus and plus icons of the adult (and related child and infant) counters
     * depending on the current adult count and the total number of travellers.
     *
     * @param adultCount
     */
    private void validateAdultCount(int adultCount) {
        // Every caller runs validateAdultCount, then validateChildCount, then validateInfantCount,
        // so child and infant fades set here can be replaced by the later calls.
        if (adultCount > infantCount && infantCount != 0) {
            fadeMinusPlusIconInfant(false, false);
        }
        // At one adult, minus is faded. Plus is faded as well only when the total already equals
        // nine, e.g. 1 adult, 6 children and 2 infants.
        if (adultCount == MIN_NUM_OF_ADULT) {
            if (adultCount + childrenCount + infantCount == MAX_NUMBER_OF_TRAVELLERS) {
                fadeMinusPlusIconAdult(true, true);
            } else {
                fadeMinusPlusIconAdult(true, false);
            }
        } else if (adultCount == MAX_NUMBER_OF_TRAVELLERS || adultCount + childrenCount + infantCount == MAX_NUMBER_OF_TRAVELLERS) {
            fadeMinusPlusIconAdult(false, true);

            if (childrenCount != 0) {
                fadeMinusPlusIconChild(false, true);
            }
        } else {
            fadeMinusPlusIconAdult(false, false);

            if (childrenCount != 0) {
                fadeMinusPlusIconChild(false, false);
            }

            // When infants equal adults, the infant plus fades because no more infants are
            // allowed, e.g. 3 adults and 3 infants.
            if (adultCount == infantCount) {
                fadeMinusPlusIconInfant(false, true);
            }
        }
    }

    /**
     * Fades the minus and plus icons of the child (and adult) counters
     * depending on the current child count and the total number of travellers.
     *
     * @param childCount
     */
    private void validateChildCount(int childCount) {
        // With no children, minus is faded, and plus is faded only at the nine-traveller total.
        if (childCount == CONST_ZERO) {
            if (adultCount + childCount + infantCount == MAX_NUMBER_OF_TRAVELLERS) {
                fadeMinusPlusIconChild(true, true);
            } else {
                fadeMinusPlusIconChild(true, false);
            }
        } else if (childCount == MAX_NUMBER_OF_TRAVELLERS || adultCount + childCount + infantCount == MAX_NUMBER_OF_TRAVELLERS) {
            fadeMinusPlusIconChild(false, true);

            // At a full total the adult plus is faded here too, except with one adult, where
            // validateAdultCount has already faded both adult icons.
            if (adultCount != MIN_NUM_OF_ADULT) {
                fadeMinusPlusIconAdult(false, true);
            }

        } else {
            fadeMinusPlusIconChild(false, false);
        }
    }

    /**
     * Fades the minus and plus icons of the infant counter
     * depending on the current infant count, the adult count and the total number of travellers.
     *
     * @param infantCount
     */
    private void validateInfantCount(int infantCount) {
        if (infantCount == 0) {
            fadeMinusPlusIconInfant(true, false);
        } else if (infantCount == adultCount || (infantCount + adultCount + childrenCount == MAX_NUMBER_OF_TRAVELLERS)) {
            fadeMinusPlusIconInfant(false, true);
        } else {
            fadeMinusPlusIconInfant(false, false);
        }
    }

    /**
     * Returns the same subject that submitTravellerCount emits on.
     */
    public PublishSubject<SearchRequest> getTravellerCountPublishSubject() {
        return travellerCountPublishSubject;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        travellerCountDialogBinding = DataBindingUtil.inflate(inflater, R.layout.nu_dialog_traveller_count, container, false);
        disposable = new CompositeDisposable();
        // Click streams are wired before the arguments are read, but handlers only run once the
        // returned view is shown, so they see the loaded counts.
        addClickEvents();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt yields 0 for a missing key, so a missing key sets that count to zero.
            // The keys differ in case: adultcount against childCount and infantCount.
            adultCount = bundle.getInt("adultcount");
            childrenCount = bundle.getInt("childCount");
            infantCount = bundle.getInt("infantCount");
            // The sum is recomputed so that the limit checks start from the loaded counts rather
            // than the defaults.
            totalTravellerCount = adultCount + childrenCount + infantCount;
        }
        setDefaultValues();
        return travellerCountDialogBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposes all click subscriptions along with the view; the subject and the counts stay on
        // the fragment.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroyView();
    }

}
