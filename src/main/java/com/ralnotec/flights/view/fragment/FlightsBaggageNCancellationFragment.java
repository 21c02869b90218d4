/*
 * Shows a full-screen dialog for one direction of a trip, with a toolbar, a ViewPager and tabs
 * bound to it. newInstance stores the direction as OneWayFlightDetails bytes in the arguments,
 * together with the base URL. onCreateView parses the bytes back and builds the pages through
 * FlightsBaggageNCancelAdapter, and the baggage info page receives the parsed direction and the
 * base URL.
 */
package com.ralnotec.flights.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightsBaggageNCancelAdapter;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.calendar.fragment.BaseDialogFragment;
import com.ralnotec.sdk.utilities.Logger;

/**
 * Full-screen sheet of one direction's baggage policy, one page per policy kind in
 * {@link FlightsBaggageNCancelAdapter}. The direction travels as proto bytes.
 */
public class FlightsBaggageNCancellationFragment extends BaseDialogFragment {

    private static final String TAG = FlightsBaggageNCancellationFragment.class.getSimpleName();
    private static final String KEY_ONE_WAY_FLIGHT_DETAILS = "key_one_way_flight_details";
    private static final String KEY_TRAVELLER_COUNT = "traveller_count";

    /**
     * Proto bytes keep the direction in the arguments bundle, so it survives the fragment being
     * recreated.
     */
    public static FlightsBaggageNCancellationFragment newInstance(OneWayFlightDetails oneWayFlightDetails,
                                                                  String travellerCount, String baseUrl) {
        FlightsBaggageNCancellationFragment fragment = new FlightsBaggageNCancellationFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray(KEY_ONE_WAY_FLIGHT_DETAILS, oneWayFlightDetails.toByteArray());
        bundle.putString(KEY_TRAVELLER_COUNT, travellerCount);
        bundle.putString("base_url", baseUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with the application's theme drops the dialog's title bar; the toolbar
        // below serves as the title instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, NucleiApplication.getInstance().getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nu_flights_baggage_n_cancellation, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar_fragment);
        toolbar.setTitle(R.string.nu_baggage_n_cancellation_policy);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> dismiss());

        // The child fragment manager ties the pages' fragments to this dialog's lifecycle.
        FlightsBaggageNCancelAdapter adapter = new FlightsBaggageNCancelAdapter(getChildFragmentManager());
        try {
            OneWayFlightDetails oneWayFlightDetails =
                    OneWayFlightDetails.parseFrom(getArguments().getByteArray(KEY_ONE_WAY_FLIGHT_DETAILS));
            adapter.addFragment(FlightsBaggageInfoFragment.newInstance(oneWayFlightDetails,
                    getArguments().getString("base_url")), getString(R.string.nu_baggage));
        } catch (InvalidProtocolBufferException e) {
            // On unreadable bytes the error is logged and the pager still shows, without the
            // baggage page.
            Logger.logException(TAG, e);
        }
        ViewPager pager = view.findViewById(R.id.baggage_n_cancel_pager);
        pager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.baggage_n_cancel_tabs)).setupWithViewPager(pager);
        return view;
    }
}
