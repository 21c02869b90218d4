/*
 * Shows baggage details for a one-way flight inside a regular fragment. newInstance stores the
 * OneWayFlightDetails protobuf as bytes, plus a base URL string, in the arguments. onCreate parses
 * them. Once the binding exists, onViewCreated lists every leg through FlightsBaggageInfoAdapter
 * and fills the policy section from the first leg's baggage info. If parsing failed or there are
 * no legs, the list and policy section stay empty.
 */
package com.ralnotec.flights.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.archbase.fragment.BaseFragment;
import com.ralnotec.flight.v1.BaggageInfo;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flights.adapter.FlightsBaggageInfoAdapter;
import com.ralnotec.flights.databinding.NuFlightsBaggageInfoBinding;
import com.ralnotec.flights.util.ViewUtils;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

public class FlightsBaggageInfoFragment extends BaseFragment {

    private static final String KEY_ONE_WAY_FLIGHT_DETAILS = "key_one_way_flight_details";

    public NuFlightsBaggageInfoBinding binding;
    private OneWayFlightDetails oneWayFlightDetails;
    /**
     * Read from the "base_url" argument and handed to the adapter together with the legs.
     */
    private String baseUrl;

    public static FlightsBaggageInfoFragment newInstance(OneWayFlightDetails oneWayFlightDetails, String baseUrl) {
        FlightsBaggageInfoFragment fragment = new FlightsBaggageInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putByteArray(KEY_ONE_WAY_FLIGHT_DETAILS, oneWayFlightDetails.toByteArray());
        bundle.putString("base_url", baseUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The defaultBaggage string chooses the layout. Null or empty gives false; otherwise
     * Boolean.parseBoolean decides, which is true only for "true" in any letter case. For example,
     * "TRUE" passes the notes title to ImageUtils as the image source for noBaggageImage, while
     * "yes" or "false" writes the title into the terms header instead. In both cases the notes
     * description is set as HTML text.
     */
    private void populateBaggagePolicyUI(@Nullable BaggageInfo baggageInfo) {

        if (CommonUtil.isNonNull(baggageInfo) && CommonUtil.isNonNull(baggageInfo.getNotes())) {

            boolean isDefaultBaggage = BasicUtils.isNullOrEmpty(baggageInfo.getDefaultBaggage())? false : Boolean.parseBoolean(baggageInfo.getDefaultBaggage());
            if (isDefaultBaggage) {
                ImageUtils.loadImageWithColorPlaceholder(binding.noBaggageImage, baggageInfo.getNotes().getTitle(), ImageUtils.getPlaceHolderDefaultColor());
            } else {
                ViewUtils.setText(binding.tvTermsNConditionHeader,
                        baggageInfo.getNotes().getTitle(), View.GONE);
            }
            ViewUtils.setHtmlTextWithCustomHtmlTagHandler(binding.tvTermsNConditionsDetails, baggageInfo.getNotes()
                    .getDescription(), View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing happens here, before any view exists, so onViewCreated only sees the outcome. A
        // failed parse is only logged and leaves oneWayFlightDetails null.
        byte[] bytesArray = getArguments().getByteArray(KEY_ONE_WAY_FLIGHT_DETAILS);
        baseUrl = getArguments().getString("base_url");

        try {
            oneWayFlightDetails = OneWayFlightDetails.parseFrom(bytesArray);
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(e);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = NuFlightsBaggageInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-empty legs list guarantees that the getLegs(0) call below finds an element. Only
        // the first leg's baggage info feeds the policy section.
        if (CommonUtil.isNonNull(oneWayFlightDetails)
                && !CommonUtil.isNullOrEmpty(oneWayFlightDetails.getLegsList())) {

            FlightsBaggageInfoAdapter adapter = new FlightsBaggageInfoAdapter(oneWayFlightDetails.getLegsList(), baseUrl);
            binding.rvBaggageInfo.setAdapter(adapter);
            binding.rvBaggageInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            populateBaggagePolicyUI(oneWayFlightDetails.getLegs(0).getBaggageInfo());
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


}
