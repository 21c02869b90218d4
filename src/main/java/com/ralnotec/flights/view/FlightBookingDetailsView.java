/*
 * A booking summary view bound through data binding. It shows the onward segment, a return segment
 * only when one exists, airline icons loaded with Glide, an expandable journey section and a
 * traveller list. setFlightDetails is the only entry point; it binds the data, then builds the
 * expand/collapse helper, then attaches the toggle listener. Each call creates a new animation
 * helper and a new adapter, so the view can be refilled with another booking.
 */
package com.ralnotec.flights.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flight.v1.PassengerDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.PassengerDetailAdapter;
import com.ralnotec.flights.databinding.NuFlightDetailsViewBinding;
import com.ralnotec.flights.util.ExpandCollapseAnimation;
import com.ralnotec.flights.util.ViewUtils;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.List;

public class FlightBookingDetailsView extends RelativeLayout {
    /**
     * Created once in init and reused by every later call.
     */
    private NuFlightDetailsViewBinding binding;
    private ExpandCollapseAnimation expandAnimationView;
    private Context context;

    public FlightBookingDetailsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FlightBookingDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FlightBookingDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void onToggleClick(View view) {
        toggleViewMore();
    }

    private void initData() {
        // Rebuilt on each load with the "view less" and "view more" texts for the journey section
        // and its label.
        expandAnimationView = new ExpandCollapseAnimation(context.getString(R.string.nu_view_less_info),
                context.getString(R.string.nu_view_more_hint_text), binding.jrnyDetailsView,
                binding.nuTvViewMoreInfo, false);
    }

    private void initListeners() {
        // setOnClickListener replaces any earlier listener, so repeated loads do not stack
        // handlers.
        binding.toggleDetailVisibility.setOnClickListener(this::onToggleClick);
    }

    private void loadData(FlightDetails flightDetails) {
        setData(flightDetails);
        // The helper must exist before the listener is attached, otherwise a tap would reach
        // toggleViewMore while expandAnimationView is still null.
        initData();
        initListeners();
    }

    private void setData(FlightDetails flightDetails) {
        String onwardBaseUrl = flightDetails.getBaseUrl();
        // This expects the onward details to have at least one leg; only the first leg's airline
        // icon is shown.
        String iconUrl = flightDetails.getOnwardFlightDetails().getLegs(0).getAirline().getIconUrl();
        binding.setFlightDetails(flightDetails);
        setAirlineIcon(onwardBaseUrl, iconUrl, binding.onWardDetailsView.ivAirlineIcon);
        binding.onWardDetailsView.setFlightDetails(flightDetails);
        binding.onWardDetailsView.setSegmentDetail(flightDetails.getOnwardFlightDetails());
        // The return section is hidden when there is no return trip, so a reused view does not
        // keep showing a previous return trip.
        if (flightDetails.hasReturnFlightDetails()) {
            ViewUtils.setVisibility(binding.returnDetailsView.rootLayout, View.VISIBLE);
            // The return icon uses the same base URL as the onward icon.
            String onwardReturnUrl = flightDetails.getReturnFlightDetails().getLegs(0).getAirline().getIconUrl();
            binding.returnDetailsView.setFlightDetails(flightDetails);
            binding.returnDetailsView.setSegmentDetail(flightDetails.getReturnFlightDetails());
            setAirlineIcon(onwardBaseUrl, onwardReturnUrl, binding.returnDetailsView.ivAirlineIcon);
        } else {
            ViewUtils.setVisibility(binding.returnDetailsView.rootLayout, View.GONE);
        }
        List<PassengerDetails> adultPassengerDetails = new ArrayList<>();
        List<PassengerDetails> childPassengerDetails = new ArrayList<>();
        List<PassengerDetails> otherPassengerDetails = new ArrayList<>();
        List<PassengerDetails> orderedList = new ArrayList<>();
        // Passenger types are compared without regard to case, and order is kept within each
        // group. For example, CHILD A, ADULT B, INFANT C, ADULT D becomes B, D, A, C.
        for (PassengerDetails passengerDetails : flightDetails.getPassengersListList()) {
            if (passengerDetails.getPaxType().equalsIgnoreCase("ADULT")) {
                adultPassengerDetails.add(passengerDetails);
            } else if (passengerDetails.getPaxType().equalsIgnoreCase("CHILD")) {
                childPassengerDetails.add(passengerDetails);
            } else {
                otherPassengerDetails.add(passengerDetails);
            }
        }


        orderedList.addAll(adultPassengerDetails);
        orderedList.addAll(childPassengerDetails);
        orderedList.addAll(otherPassengerDetails);
        PassengerDetailAdapter passengerDetailAdapter = new PassengerDetailAdapter(orderedList);
        binding.travellersListView.setAdapter(passengerDetailAdapter);
        // Applies pending bindings now instead of on the next frame.
        binding.executePendingBindings();
    }

    private void toggleViewMore() {
        // Each tap adds 180 degrees, so the icon flips between two orientations while the stored
        // rotation keeps growing (0, 180, 360 and so on).
        binding.nuCollapseIcon.setRotation(binding.nuCollapseIcon.getRotation() + 180);
        expandAnimationView.toggleView();
    }

    public void init() {
        final LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = NuFlightDetailsViewBinding.inflate(layoutInflater, this, true);
        // A vertical list with a 1dp offset around each traveller row.
        binding.travellersListView.setLayoutManager(new LinearLayoutManager(getContext()));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.size_1dp);
        binding.travellersListView.addItemDecoration(itemDecoration);
    }

    public void setAirlineIcon(String onwardBaseUrl, String onwardAirlineIcon, ImageView imageView) {
        // The URL is base + icon id + density name + ".png", with no separator added, so the base
        // must already end where the id begins; a gray placeholder shows while the image loads.
        Glide.with(getContext())
                .load(onwardBaseUrl
                        .concat(onwardAirlineIcon).concat(AndroidUtilities.getDensityName(NucleiApplication.getInstanceContext()))
                        .concat(".png"))
                .apply(new RequestOptions().placeholder(R.color.nu_light_gray)).into(imageView);
    }

    public void setFlightDetails(FlightDetails flightDetails) {
        loadData(flightDetails);
    }
}
