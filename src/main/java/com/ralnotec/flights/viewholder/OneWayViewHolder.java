/*
 * Binds one row of a single-journey flight list into a single layout, with no split panes and no
 * discount lookup. populateData marks the row selected, then fills the airline logo, name and
 * times, the duration-and-stops line, the first listed fare and the amenity labels, in that order.
 * Each step sets or hides the views it handles for every item, so a recycled row does not show the
 * previous item's data.
 */
package com.ralnotec.flights.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnotec.flight.v1.ListingSegmentDetails;
import com.ralnotec.flight.v1.SegmentAirlineInfo;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuItemviewOnewayBinding;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.subjects.PublishSubject;

public class OneWayViewHolder extends BaseFullViewHolder {

    /**
     * Created once from the row view in the constructor and reused for every item later bound to
     * this holder.
     */
    public NuItemviewOnewayBinding nuItemViewOnewayBinding;

    public OneWayViewHolder(final View view, final PublishSubject<Integer> uiEventSubject) {
        super(view,uiEventSubject);
        nuItemViewOnewayBinding = DataBindingUtil.bind(view);
    }

    /**
     * Unlike the split panes, this joins the duration, a "|" and the stops text directly, with no
     * format resource. Zero stops uses the non-stop text, and n stops uses the plural for n with n
     * as its argument. For example, 1 stop gives the duration, then "|", then the form for 1.
     */
    private String getAirlineInfo(ListingSegmentDetails airlineListing) {
        int airlineStops = Integer.valueOf(airlineListing.getStops());
        String airline = "";
        if (airlineStops == 0) {
            airline = getContext().getResources().getString(R.string.nu_non_stop);
        } else {
            airline = getContext().getResources().getQuantityString(R.plurals.nu_number_of_stops, airlineStops, airlineStops);
        }
        return airlineListing.getDuration().concat("|").concat(airline);
    }

    /**
     * Hand baggage shows or hides its text and icon together, and free meal shows a fixed text and
     * icon or hides both. The refundable pair is never hidden; it only switches between the
     * refundable and non-refundable text and icon.
     */
    private void setAminities(final FlightListItemWrapper flightListingDataModel) {
        if (flightListingDataModel.currentFlightListItem.getHandBaggageOnlyFare()) {
            nuItemViewOnewayBinding.aminitesView.handBaggageTv.setVisibility(View.VISIBLE);
            nuItemViewOnewayBinding.aminitesView.handBaggageIv.setVisibility(View.VISIBLE);
        } else {
            nuItemViewOnewayBinding.aminitesView.handBaggageTv.setVisibility(View.GONE);
            nuItemViewOnewayBinding.aminitesView.handBaggageIv.setVisibility(View.GONE);
        }
        if (flightListingDataModel.currentFlightListItem.getHasFreeMeal()) {
            ViewUtils.setVisible(nuItemViewOnewayBinding.aminitesView.freeMealImage);
            ViewUtils.setVisible(nuItemViewOnewayBinding.aminitesView.freeMealTv);
            nuItemViewOnewayBinding.aminitesView.freeMealTv.setText(getContext().getString(R.string.nu_free_meals));
            nuItemViewOnewayBinding.aminitesView.freeMealImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.nu_meals_flight_icon));
        } else {
            ViewUtils.setGone(nuItemViewOnewayBinding.aminitesView.freeMealTv);
            ViewUtils.setGone(nuItemViewOnewayBinding.aminitesView.freeMealImage);
        }
        if (flightListingDataModel.currentFlightListItem.getRefundable()) {
            nuItemViewOnewayBinding.aminitesView.refundableTv.setText(R.string.nu_refundable);
            nuItemViewOnewayBinding.aminitesView.refundableIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.nu_refundable));
        } else {
            nuItemViewOnewayBinding.aminitesView.refundableTv.setText(getContext().getString(R.string.nu_non_refundable));
            nuItemViewOnewayBinding.aminitesView.refundableIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.nu_red_non_refundable));
        }
    }

    private void setOneJourneyInfo(@NonNull final ListingSegmentDetails onwardJourney) {
        nuItemViewOnewayBinding.airlineDurationStopsTv.setText(getAirlineInfo(onwardJourney));
    }

    /**
     * When the airline code has no icon entry, the logo and the label fall back to the
     * multiple-airline defaults, as in the split panes.
     */
    private void setOneWayAirlineInfo(@NonNull final ListingSegmentDetails onwardJourney, @NonNull FlightListItemWrapper flightListingDataModel) {
        final SegmentAirlineInfo airlineIcon = flightListingDataModel.iconMapping.get(onwardJourney.getAirlineCode());
        if (airlineIcon == null) {
            // Cancels any pending Glide load into this recycled view first, so it cannot overwrite
            // the default icon set next.
            Glide.with(getContext()).clear(nuItemViewOnewayBinding.airlineLogoIv);
            nuItemViewOnewayBinding.airlineLogoIv.setImageResource(R.drawable.nu_multiple_airline_default_icon);
            nuItemViewOnewayBinding.airlineLabelTv.setText(getContext().getResources().getString(R.string.nu_multiple_airlines));
        } else {
            // The URL joins base URL, icon path, screen density name and ".png" with no
            // separators, the same as in the split panes.
            String iconUrl = flightListingDataModel.baseUrl.concat(airlineIcon.getAirlineIconUrl()).concat(AndroidUtilities.getDensityName(getContext()).concat(".png"));
            Glide.with(getContext())
                    .load(iconUrl)
                    .apply(new RequestOptions().placeholder(R.color.nu_light_gray))
                    .into(nuItemViewOnewayBinding.airlineLogoIv);
            nuItemViewOnewayBinding.airlineLabelTv.setText(airlineIcon.getAirlineName());
        }
        nuItemViewOnewayBinding.airlineTimeTv.setText(getContext().getResources().getString(R.string.nu_airline_time, onwardJourney.getDepartTime(), onwardJourney.getArrivalTime()));
    }

    private void setOneWayFare(@NonNull FlightListItemWrapper flightListingDataModel) {
        // Only the first fare in the list is shown, so the list must hold at least one entry or
        // get(0) throws. Its currency symbol is trimmed of surrounding whitespace before the
        // formatted amount is appended.
        nuItemViewOnewayBinding.airlineFareInfoViewLl.airlineNewFareTv.setText(flightListingDataModel.currentFlightListItem.getFareListList().get(0).getCurrencySymbol().trim().concat(String.valueOf(CommonUtil.getIndFormattedAmount(flightListingDataModel.currentFlightListItem.getFareListList().get(0).getFare()))));
    }

    @Override
    public void populateData(final FlightListItemWrapper flightListingDataModel) {
        super.populateData(flightListingDataModel);
        final ListingSegmentDetails onwardJourney = flightListingDataModel.currentFlightListItem.getOnwardSegmentDetails();
        // Same selection rule as setDefaultSelected in the split holders: the row is selected only
        // at the selected position, and is otherwise cleared.
        if (flightListingDataModel.position == flightListingDataModel.selectedPos) {
            this.itemView.setSelected(true);
        } else {
            this.itemView.setSelected(false);
        }
        setOneWayAirlineInfo(onwardJourney, flightListingDataModel);
        setOneJourneyInfo(onwardJourney);
        setOneWayFare(flightListingDataModel);
        setAminities(flightListingDataModel);
    }
}
