/*
 * Shows a bottom-anchored dialog listing the fare breakdown of one flight. newInstance stores the
 * FlightDetails protobuf as bytes in the arguments. onCreateView parses them back, fills a
 * RecyclerView with the cart attributes of the fare details, and wires the toolbar and OK button
 * to dismiss the dialog. Both click subscriptions live in one CompositeDisposable, which is
 * cleared when the view is destroyed.
 */
package com.ralnotec.flights.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightsFareDetailsAdapter;
import com.ralnotec.flights.databinding.NuFlightFareDetailsBinding;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.calendar.fragment.BaseDialogFragment;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.disposables.CompositeDisposable;

public class FlightFareBreakUpFragment extends BaseDialogFragment {
    public static final String FLIGHT_DETAILS = "flight_details";
    private static final String TAG = FlightFareBreakUpFragment.class.getSimpleName();
    private NuFlightFareDetailsBinding binding;
    /**
     * Created once with the fragment. Because onDestroyView calls clear rather than dispose, the
     * container can still accept subscriptions from a later view.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private FlightDetails flightDetails;

    private void onToolbarClicked(Object o) throws Exception {
        dismiss();
    }

    private void onOkClicked(Object o) throws Exception {
        dismiss();
    }


    /**
     * Runs only when the dialog has a window. It anchors that window at the bottom and gives it
     * the NuDialogAnimation style.
     */
    private void addAnimations() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;
        }
    }

    /**
     * The message crosses the Bundle as its serialized bytes under FLIGHT_DETAILS. onCreateView
     * reads exactly this key, so the fragment is expected to be created through this method.
     */
    public static FlightFareBreakUpFragment newInstance(FlightDetails flightDetails) {
        FlightFareBreakUpFragment flightFareBreakUpFragment = new FlightFareBreakUpFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray(FLIGHT_DETAILS, flightDetails.toByteArray());
        flightFareBreakUpFragment.setArguments(bundle);
        return flightFareBreakUpFragment;
    }

    private void setClickListener() {

        disposable.add(RxViewUtil.click(binding.toolbarFragment).subscribe(this::onToolbarClicked,
                exception -> Logger.logException(TAG, exception)));

        disposable.add(RxViewUtil.click(binding.ctaOk).subscribe(this::onOkClicked,
                exception -> Logger.logException(TAG, exception)));
    }

    /**
     * The adapter receives the cart attribute list of the fare details. A FlightDetails with no
     * fare details yields the protobuf default, an empty list, and so an empty list view.
     */
    private void setFareDataInfo(FlightDetails flightDetails) {
        FlightsFareDetailsAdapter flightsFareDetailsAdapter = new FlightsFareDetailsAdapter();
        binding.fareBreakUpRv.setAdapter(flightsFareDetailsAdapter);
        binding.fareBreakUpRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        flightsFareDetailsAdapter.updateAdapter(flightDetails.getFareDetails().getCartAttibuteList());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the application's theme id.
        setStyle(DialogFragment.STYLE_NO_TITLE, NucleiApplication.getInstance().getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = NuFlightFareDetailsBinding.inflate(inflater, container, false);
        binding.toolbarFragment.setTitle(getString(R.string.nu_fare_details));
        binding.toolbarFragment.setTitleTextColor(AndroidUtilities.getColor(R.attr.colorToolbarInfo, getContext()));

        // Called after the binding is inflated; it only touches the dialog window, not the views.
        addAnimations();
        // A parse failure is only logged. The list stays unfilled, but the click listeners below
        // are still set up, so the dialog can still be closed.
        try {
            byte[] bytesArray = getArguments().getByteArray(FLIGHT_DETAILS);
            flightDetails = FlightDetails.parseFrom(bytesArray);

            setFareDataInfo(this.flightDetails);
        } catch (InvalidProtocolBufferException e) {
            Logger.log(TAG, e.getMessage());
        }
        setClickListener();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        disposable.clear();
        super.onDestroyView();
    }
}
