/*
 * Binds one flight leg into a ticket row of an itinerary list: airports, airline icon and name,
 * flight number, terminals, times and dates. The constructor records the item count. populateData
 * uses that count with the adapter position to draw the timeline. It hides the leading dotted line
 * on the first row, turns the last row's destination dot into a tinted flight icon, and stretches
 * the ticket to full width when there is only one leg.
 */
package com.ralnotec.flights.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuSingleFlightDetailItemBinding;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class FlightDetailsTicketViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the item view at construction and used for the icon request and for string
     * resources.
     */
    private Context context;
    /**
     * Total number of legs in the list, fixed when the holder is created; compared against
     * positions to detect the last row and the single-leg case.
     */
    private int numOfItems;
    private NuSingleFlightDetailItemBinding nuSingleFlightDetailItemBinding;
    private String baseUrl;

    public FlightDetailsTicketViewHolder(View itemView, int numOfItems, String baseUrl) {
        super(itemView);
        this.context = itemView.getContext();
        nuSingleFlightDetailItemBinding = DataBindingUtil.bind(itemView);
        this.numOfItems = numOfItems;
        this.baseUrl = baseUrl;
    }

    public void populateData(Leg leg, int position, String iconCdn) {
        // Each airport and the airline is filled only when present, so a missing one leaves
        // whatever text those views already held.
        if (leg.getSrcAirport() != null) {
            ViewUtils.setText(nuSingleFlightDetailItemBinding.tvSrcAirportName, leg.getSrcAirport().getName());
            ViewUtils.setText(nuSingleFlightDetailItemBinding.tvSrcAirportCode, leg.getSrcAirport().getIataCode());
        }

        if (leg.getDesAirport() != null) {
            ViewUtils.setText(nuSingleFlightDetailItemBinding.tvDesAirportName, leg.getDesAirport().getName());
            ViewUtils.setText(nuSingleFlightDetailItemBinding.tvDesAirportCode, leg.getDesAirport().getIataCode());
        }

        if (leg.getAirline() != null) {
            // The icon address joins, in this order, iconCdn, the airline's icon path, the screen
            // density name and ".png"; a light grey placeholder shows until the image arrives.
            Glide.with(context).load(iconCdn.concat(leg.getAirline().getIconUrl())
                    .concat(AndroidUtilities.getDensityName(context)).concat(".png"))
                    .apply(new RequestOptions().placeholder(R.color.nu_light_gray))
                    .into(nuSingleFlightDetailItemBinding.ivAirlineIcon);
            ViewUtils.setText(nuSingleFlightDetailItemBinding.tvAirlineName, leg.getAirline().getName());
            ViewUtils.setText(nuSingleFlightDetailItemBinding.tvAirlineCode, leg.getFlightNo());
        }

        // Terminal labels read as the localised terminal word, a spaced hyphen, then the terminal
        // value.
        ViewUtils.setText(nuSingleFlightDetailItemBinding.tvSrcTerminal, context.getResources().getString(R.string.nu_terminal).concat(" - ").concat(leg.getDepartTerminal()));
        ViewUtils.setText(nuSingleFlightDetailItemBinding.tvDesTerminal, context.getResources().getString(R.string.nu_terminal).concat(" - ").concat(leg.getArrivalTerminal()));
        ViewUtils.setText(nuSingleFlightDetailItemBinding.tvFlightDuration, leg.getDuration());
        ViewUtils.setText(nuSingleFlightDetailItemBinding.tvSrcTime, leg.getDepartTime());
        ViewUtils.setText(nuSingleFlightDetailItemBinding.tvDesTime, leg.getArrivalTime());
        // Leg dates arrive in seconds and are multiplied by 1000 into milliseconds before
        // formatting, so 1,700,000,000 becomes 1,700,000,000,000; the long literal makes the
        // multiplication run in long arithmetic.
        ViewUtils.setText(nuSingleFlightDetailItemBinding.tvSrcDate, FlightCalenderUtil.timeInMillisToFormattedDate(leg.getDepartDate() * 1000L, "EEE, dd MMM"));
        ViewUtils.setText(nuSingleFlightDetailItemBinding.tvDesDate, FlightCalenderUtil.timeInMillisToFormattedDate(leg.getArrivalDate() * 1000L, "EEE, dd MMM"));

        if (position == 0) {
            ViewUtils.setVisibility(nuSingleFlightDetailItemBinding.viewTimelineStartDotted, View.INVISIBLE);

        }
        // For the final leg, e.g. position 2 of 3, the destination dot becomes the flight icon
        // tinted with the theme's primary colour, and the trailing dotted line is hidden.
        if (position == numOfItems - 1) {
            nuSingleFlightDetailItemBinding.ivDestinationDot.setBackgroundResource(R.drawable.ic_nu_flight_horizontal);
            ViewUtils.setVisibility(nuSingleFlightDetailItemBinding.viewTimelineEndingDotted, View.INVISIBLE);
            CommonUtil.changeDrawableColor(nuSingleFlightDetailItemBinding.ivDestinationDot.getBackground(),
                    AndroidUtilities.getColor(R.attr.colorPrimary, nuSingleFlightDetailItemBinding.ivAirlineIcon.getContext()));
        }
        if (numOfItems == 1) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nuSingleFlightDetailItemBinding.rlFlightTicketLayout.setLayoutParams(param);
        }
    }
}
