/*
 * Binds one flight row of the right pane of a split listing, whose methods treat the row as the
 * return leg, using the same full and partial layouts as LeftPaneViewHolder. populateData marks
 * the row selected, fills the airline details, resolves a discount map, and then shows either a
 * struck-out old fare with the discounted fare or the plain cheapest fare. Offsets from the shared
 * subject cross-fade the two layouts through this class's own setFading. The layout shown after
 * binding is the reverse of the left pane's choice.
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
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class RightPaneViewHolder extends BaseSplitViewHolder {

    /**
     * Stream of offsets supplied by the creator of this holder; each emission re-fades this row.
     */
    private PublishSubject<OffsetWrapper> subject;
    /**
     * The same click subject that is handed to the base class.
     */
    private final PublishSubject<Integer> flightClickSubject;
    /**
     * Discount map found for the most recently bound item. It is replaced on every populateData
     * and is null when no discount item is selected.
     */
    private FlightDiscountMap flightDiscountMap;

    /**
     * Subscribes once per holder. Offsets are observed on the main thread because they set view
     * alpha, and they apply to whichever item is bound when they arrive.
     */
    public RightPaneViewHolder(final View view, final PublishSubject<OffsetWrapper> subject,
                               final PublishSubject<Integer> itemCLickSubject) {
        super(view, itemCLickSubject);
        this.subject = subject;
        this.flightClickSubject = itemCLickSubject;
        this.subject.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(offsetWrapper -> applyOffsetFading(offsetWrapper), throwable -> {

                });
    }

    private void applyOffsetFading(OffsetWrapper offsetWrapper) throws Exception {
        NuItemFlightListBinding nuItemFlightListBinding = this.nuItemFlightListBinding;
        // The partial layout is the opened view here and the full layout the closed one, e.g. an
        // offset of 0.25 gives the partial layout alpha 0.25 and the full layout 0.75.
        setFading(nuItemFlightListBinding.partialView.partialViewCl, nuItemFlightListBinding.fullView.fullViewLl, offsetWrapper.offSet);
    }

    /**
     * Same duration-and-stops text as the left pane. Zero stops uses the non-stop text, otherwise
     * the plural for the count; for example, 3 stops formats 3 into the plural for 3.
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
     * Undiscounted state: hides the old-fare label and both discount labels, and puts the given
     * fare in both layouts.
     */
    private void nonDiscountedView(final NuItemFlightListBinding nuItemFlightListBinding, SegmentFareDetails flightFareItemInfo) {
        nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineOldFareTv.setVisibility(View.GONE);
        nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineDiscountTv.setVisibility(View.GONE);
        nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineNewFareTv.setText(flightFareItemInfo.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(flightFareItemInfo.getFare())));
        nuItemFlightListBinding.partialView.airlineFareTv.setText(flightFareItemInfo.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(flightFareItemInfo.getFare())));
        nuItemFlightListBinding.partialView.airlineDiscountTv.setVisibility(View.GONE);
    }

    private void setDefaultSelected(@NonNull final FlightListItemWrapper flightListingDataModel) {
        if (flightListingDataModel.position == flightListingDataModel.selectedPos) {
            this.itemView.setSelected(true);
        } else {
            this.itemView.setSelected(false);
        }
    }

    private void setReturnFlightFare(@NonNull FlightListItemWrapper flightListingDataModel, @Nullable final FlightDiscountMap discountMap) {
        // A discount shows only when the map is present and its return map holds this row's
        // segment id. Every other case, including a null map or an empty return map, falls back to
        // nonDiscountedView.
        SegmentFareDetails flightFareItem = cheapestFare(flightListingDataModel);
        if (null != discountMap) {
            final Map<String, SegmentFareList> returnDiscountMapMap = discountMap.getReturnDiscountMapMap();
            if (returnDiscountMapMap.isEmpty() || !returnDiscountMapMap.containsKey(flightListingDataModel.currentFlightListItem.getSegmentId())) {
                nonDiscountedView(nuItemFlightListBinding, flightFareItem);
                // The early return keeps the discounted labels below from being made visible.
                return;
            }
            final SegmentFareList segmentFareList = returnDiscountMapMap.get(flightListingDataModel.currentFlightListItem.getSegmentId());
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineOldFareTv.setVisibility(View.VISIBLE);
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineOldFareTv.setText(flightFareItem.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(flightFareItem.getFare())));
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineDiscountTv.setVisibility(View.VISIBLE);
            FlightUtil.strikeOutText(nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineOldFareTv);
            // The new fare uses the first entry of the segment's discounted list, with that
            // entry's own currency symbol; the list must not be empty or get(0) throws.
            nuItemFlightListBinding.fullView.airlineFareInfoViewLl.airlineNewFareTv.setText(segmentFareList.getSegmentFareDetailsListList().get(0).getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(segmentFareList.getSegmentFareDetailsListList().get(0).getFare())));
            nuItemFlightListBinding.partialView.airlineDiscountTv.setVisibility(View.VISIBLE);
            // The partial layout pairs the cheapest fare's currency symbol with the first
            // discounted amount.
            nuItemFlightListBinding.partialView.airlineFareTv.setText(flightFareItem.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(segmentFareList.getSegmentFareDetailsListList().get(0).getFare())));
        } else {
            nonDiscountedView(nuItemFlightListBinding, flightFareItem);
        }
    }

    private void setReturnSegmentInfo(@NonNull ListingSegmentDetails airlineListItemp, @NonNull FlightListItemWrapper flightListingDataModel) {
        // Same logo rules as the left pane: the URL joins base URL, icon path, density name and
        // ".png". A missing icon entry cancels pending loads into both logos and falls back to the
        // multiple-airline icon and label.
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
            Glide.with(getContext()).clear(nuItemFlightListBinding.partialView.airlineLogoIv);
            Glide.with(getContext()).clear(nuItemFlightListBinding.fullView.airlineLogoIv);
            nuItemFlightListBinding.partialView.airlineLogoIv.setImageResource(R.drawable.nu_multiple_airline_default_icon);
            nuItemFlightListBinding.fullView.airlineLogoIv.setImageResource(R.drawable.nu_multiple_airline_default_icon);
            nuItemFlightListBinding.fullView.airlineLabelTv.setText(getContext().getResources().getString(R.string.nu_multiple_airlines));
        }
        // Times and the duration/stops line are set whichever branch ran, so a recycled row never
        // keeps the previous item's values.
        nuItemFlightListBinding.fullView.airlineTimeTv.setText(getContext().getResources().getString(R.string.nu_airline_time, airlineListItemp.getDepartTime(), airlineListItemp.getArrivalTime()));
        nuItemFlightListBinding.fullView.airlineDurationStopsTv.setText(getAirlineInfo(airlineListItemp));
    }

    @Override
    public void populateData(final FlightListItemWrapper flightListingDataModel) {
        super.populateData(flightListingDataModel);
        ListingSegmentDetails onwardJourney = flightListingDataModel.currentFlightListItem.getOnwardSegmentDetails();
        setDefaultSelected(flightListingDataModel);
        setReturnSegmentInfo(onwardJourney, flightListingDataModel);
        // The outer lookup is keyed by the selected discount item's segment id, and
        // setReturnFlightFare then looks up this row's own segment id in its return map. This is
        // the reverse of the left pane's key order.
        flightDiscountMap = flightListingDataModel.selectedDiscountFlightListItemModel != null
                ? flightListingDataModel.discountMapping.get(flightListingDataModel.selectedDiscountFlightListItemModel.segmentId)
                : null;
        setReturnFlightFare(flightListingDataModel, flightDiscountMap);
        // With the main pane open this pane shows its partial layout, the reverse of
        // LeftPaneViewHolder.
        if (flightListingDataModel.isMainPaneOpened) {
            showPartialView();
        } else {
            showFullView();
        }
    }

    // Cross-fades the two views: the first takes the offset as alpha, the second its complement.
    @Override
    public void setFading(final View openedView, final View closedView, final float val) {
        // The two alphas always sum to 1, so at 0 only the closed view is visible and at 1 only
        // the opened one.
        openedView.setAlpha(val);
        closedView.setAlpha(1f - val);
    }
}
