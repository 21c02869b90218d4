/*
 * Binds one flight row of the left, onward pane of a split listing, which holds a full and a
 * partial layout of the same row. populateData marks the row selected and fills the airline logo,
 * name, times and stops. It then shows the onward fare, discounted when this row's segment has a
 * discount entry for the selected discount item's segment. Offsets pushed through the subject
 * given to the constructor re-fade the two layouts, and isMainPaneOpened decides which layout is
 * shown after binding.
 */
package com.ralnotec.flights.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnotec.flight.v1.FlightDiscountMap;
import com.ralnotec.flight.v1.ListingSegmentDetails;
import com.ralnotec.flight.v1.SegmentAirlineInfo;
import com.ralnotec.flight.v1.SegmentFareDetails;
import com.ralnotec.flight.v1.SegmentFareList;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuItemFlightListBinding;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.view.OffsetWrapper;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class LeftPaneViewHolder extends BaseSplitViewHolder {

    /**
     * Stream of offsets supplied by the creator of this holder; each emission re-fades this row's
     * two layouts.
     */
    private PublishSubject<OffsetWrapper> subject;
    private static final String TAG = LeftPaneViewHolder.class.getName();

    /**
     * Subscribes once, at construction, so every offset published afterwards is applied to
     * whichever item the binding shows when it arrives. Emissions are observed on the main thread
     * because they change view alpha.
     */
    public LeftPaneViewHolder(final View view, final PublishSubject<OffsetWrapper> subject,
                              final PublishSubject<Integer> itemCLickSubject) {
        super(view,itemCLickSubject);
        this.subject = subject;
        this.subject.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(offsetWrapper -> applyOffsetFading(offsetWrapper), throwable -> {

                });
    }

    /**
     * Passes the full layout in the opened-view position and the partial layout in the closed-view
     * position; RightPaneViewHolder passes the same two layouts in reverse order.
     */
    private void applyOffsetFading(OffsetWrapper offsetWrapper) throws Exception {
        NuItemFlightListBinding nuItemFlightListBinding = this.nuItemFlightListBinding;
        setFading(nuItemFlightListBinding.fullView.fullViewLl, nuItemFlightListBinding.partialView.partialViewCl, offsetWrapper.offSet);
    }

    /**
     * Builds the duration-and-stops line. A stop count of zero uses the non-stop text. Any other
     * count selects the plural form for that count and also formats the count into it, e.g. 2
     * stops picks the plural for 2 with 2 as its argument. The result is then placed, with the
     * duration, into the nu_airline_stops format.
     */
    private String getAirlineInfo(ListingSegmentDetails airlineListing) {
        int airlineStops = Integer.valueOf(airlineListing.getStops());
        String airline = "";
        if (airlineStops == 0) {
            airline = getContext().getResources().getString(R.string.nu_non_stop);
        } else {
            airline = getContext().getResources().getQuantityString(R.plurals.nu_number_of_stops, airlineStops, airlineStops);
        }
        return getContext().getResources().getString(R.string.nu_airline_stops, airlineListing.getDuration(), airline);
    }


    /**
     * The outer discount mapping is keyed by this row's segment id, and its onward map by the
     * selected discount item's segment id. Returns null when no discount item is selected, when
     * either lookup misses, or when the onward map is empty. It also returns null when any step
     * throws, which is logged. A null result makes the fare show undiscounted.
     */
    private SegmentFareList getDiscountData(final FlightListItemWrapper flightListingDataModel) {
        try {
            if (null != flightListingDataModel.selectedDiscountFlightListItemModel) {
                final FlightDiscountMap discountMap = flightListingDataModel.discountMapping.get(flightListingDataModel.currentFlightListItem.getSegmentId());
                if (discountMap != null && discountMap.getOnwardDiscountMapMap() != null && !discountMap.getOnwardDiscountMapMap().isEmpty()) {
                    if (discountMap.getOnwardDiscountMapMap() != null && !discountMap.getOnwardDiscountMapMap().isEmpty()) {
                        if (discountMap.getOnwardDiscountMapMap().containsKey(flightListingDataModel.selectedDiscountFlightListItemModel.segmentId)) {
                            return discountMap.getOnwardDiscountMapMap().get(flightListingDataModel.selectedDiscountFlightListItemModel.segmentId);
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            Logger.log(TAG, e);
        }

        return null;
    }

    private void setDefaultSelected(@NonNull FlightListItemWrapper flightListingDataModel) {
        // Selected only when the row's position equals the wrapper's selected position; the else
        // branch clears a state that a recycled view may still carry.
        if (flightListingDataModel.position == flightListingDataModel.selectedPos) {
            this.itemView.setSelected(true);
        } else {
            this.itemView.setSelected(false);
        }
    }

    private void setOnwardFlightFare(@NonNull FlightListItemWrapper flightListingDataModel, @Nullable
            final SegmentFareList discountMap) {
        // The cheapest fare is used in both branches. A null or empty discount list hides the
        // old-fare and discount labels and shows the cheapest fare in both layouts. Otherwise the
        // cheapest fare becomes the struck-out old fare and the discount labels are shown.
        SegmentFareDetails flightFareItem = cheapestFare(flightListingDataModel);
        if (discountMap == null || discountMap.getSegmentFareDetailsListList().isEmpty()) {
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineOldFareTv.setVisibility(View.GONE);
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineDiscountTv.setVisibility(View.GONE);
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineNewFareTv.setText(flightFareItem.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(flightFareItem.getFare())));
            nuItemFlightListBinding.partialView.airlineFareTv.setText(flightFareItem.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(flightFareItem.getFare())));
            nuItemFlightListBinding.partialView.airlineDiscountTv.setVisibility(View.GONE);
        } else {
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineOldFareTv.setVisibility(View.VISIBLE);
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineOldFareTv.setText(flightFareItem.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(flightFareItem.getFare())));
            // The full view's new fare is taken from the discount entry whose fare id matches
            // the cheapest fare's id, ignoring case, and otherwise shows the cheapest fare.
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineNewFareTv.setText(flightFareItem.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(flightFareItem.getFare())));
            // The loop has no break, so when several entries share the fare id, the last one sets
            // the text.
            for (final SegmentFareDetails fareItem : discountMap.getSegmentFareDetailsListList()) {
                if (flightFareItem.getFareId().equalsIgnoreCase(fareItem.getFareId())) {
                    nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineNewFareTv.setText(fareItem.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(fareItem.getFare())));
                }
            }
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineDiscountTv.setVisibility(View.VISIBLE);
            FlightUtil.strikeOutText(nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineOldFareTv);
            // The partial layout shows the first discount entry's amount, which the non-empty
            // check above guarantees exists, paired with the cheapest fare's currency symbol.
            nuItemFlightListBinding.partialView.airlineFareTv.setText(flightFareItem.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(discountMap.getSegmentFareDetailsList(0).getFare())));
            nuItemFlightListBinding.partialView.airlineDiscountTv.setVisibility(View.VISIBLE);
        }


    }


    private void setOnwardSegmentFlightInfo(@NonNull ListingSegmentDetails airlineListItemp, @NonNull FlightListItemWrapper flightListingDataModel) {
        // The icon is looked up by the segment's airline code. Its URL joins base URL, icon path,
        // screen density name and ".png" with no separators, e.g. parts B, P and D give BPD.png.
        // The same URL loads into both layouts' logos, while the airline name goes only to the
        // full layout.
        SegmentAirlineInfo airlineIcon = flightListingDataModel.iconMapping.get(airlineListItemp.getAirlineCode());
        if (airlineIcon != null) {
            String iconUrl = flightListingDataModel.baseUrl.concat(airlineIcon.getAirlineIconUrl()).concat(AndroidUtilities.getDensityName(getContext()).concat(".png"));
            Glide.with(getContext())
                    .load(iconUrl)
                    .apply(new RequestOptions().placeholder(R.color.nu_light_gray))
                    .into(nuItemFlightListBinding.fullView.airlineLogoIv);
            Glide.with(getContext())
                    .load(iconUrl)
                    .apply(new RequestOptions().placeholder(R.color.nu_light_gray))
                    .into(nuItemFlightListBinding.partialView.airlineLogoIv);
            nuItemFlightListBinding.fullView.airlineLabelTv.setText(airlineIcon.getAirlineName());
        } else {
            // Clearing first cancels any Glide request still aimed at these recycled views, so a
            // late load cannot replace the default icon set below.
            Glide.with(getContext()).clear(nuItemFlightListBinding.partialView.airlineLogoIv);
            Glide.with(getContext()).clear(nuItemFlightListBinding.fullView.airlineLogoIv);
            nuItemFlightListBinding.partialView.airlineLogoIv.setImageResource(R.drawable.nu_multiple_airline_default_icon);
            nuItemFlightListBinding.fullView.airlineLogoIv.setImageResource(R.drawable.nu_multiple_airline_default_icon);
            nuItemFlightListBinding.fullView.airlineLabelTv.setText(getContext().getResources().getString(R.string.nu_multiple_airlines));
        }
        // Times and the duration/stops line are set in both branches, so a recycled row never
        // keeps the previous item's values.
        nuItemFlightListBinding.fullView.airlineTimeTv.setText(getContext().getResources().getString(R.string.nu_airline_time, airlineListItemp.getDepartTime(), airlineListItemp.getArrivalTime()));
        nuItemFlightListBinding.fullView.airlineDurationStopsTv.setText(getAirlineInfo(airlineListItemp));
    }

    @Override
    public void populateData(final FlightListItemWrapper flightListingDataModel) {
        // Base binding runs first, then selection, segment details and fare. The discount list is
        // resolved before the fare call because setOnwardFlightFare only reads the list it is
        // given.
        super.populateData(flightListingDataModel);
        final ListingSegmentDetails onwardJourney = flightListingDataModel.currentFlightListItem.getOnwardSegmentDetails();
        setDefaultSelected(flightListingDataModel);
        setOnwardSegmentFlightInfo(onwardJourney, flightListingDataModel);
        setOnwardFlightFare(flightListingDataModel, getDiscountData(flightListingDataModel));
        // With the main pane open this pane shows its full layout; RightPaneViewHolder makes the
        // opposite choice.
        if (flightListingDataModel.isMainPaneOpened) {
            showFullView();
        } else {
            showPartialView();
        }
    }

}
