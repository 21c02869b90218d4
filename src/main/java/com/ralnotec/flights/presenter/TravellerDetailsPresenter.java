/*
 * Keeps the traveller screen's state between the view and FlightsApi. Callers set the chosen
 * flight details, GST info and a partly built booking request from outside. processTravellersList
 * fills one list per passenger type from a loaded response, and later adds, edits and deletes
 * change those lists in place. After each change the view is told which adapter to refresh.
 * Network calls go into one CompositeDisposable that retry clears and destroy hands off, and
 * results reach the view only while it is attached. setOnwardSegmentId must come before loadData,
 * and setFlightDetails and setFlightBookingRequest before initFlightBooking.
 */
package com.ralnotec.flights.presenter;

import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;
import com.ralnotec.flight.v1.FlightsTravellersRequest;
import com.ralnotec.flight.v1.GSTInfo;
import com.ralnotec.flight.v1.InitFlightBookingRequest;
import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.presenter.mvpview.TravellerDetailsMvpLceView;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Traveller details: loads the user's saved travellers for the chosen flights, keeps them per
 * type as the user adds, edits and deletes them, and books the flights for the picked ones with
 * the contact and GST details.
 */
public class TravellerDetailsPresenter extends MvpBasePresenter<TravellerDetailsMvpLceView> {
    /**
     * Holds both the travellers load and the booking call, so retry and destroy act on them
     * together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    public FlightsApi flightsApi;
    private FlightDetails flightDetails;
    private FlightsTravellersDetailsResponse flightsTravellersDetailsResponse;
    /**
     * The three lists are final and handed out by their getters, so the view sees in-place edits;
     * they are cleared and refilled, never replaced.
     */
    private final List<FlightTravellerDetails> adultList = new ArrayList<>();
    private final List<FlightTravellerDetails> childList = new ArrayList<>();
    private final List<FlightTravellerDetails> infantList = new ArrayList<>();
    private String onwardSegmentId;
    private GSTInfo gstInfo;
    private InitFlightBookingRequest flightBookingRequest;

    @Inject
    public TravellerDetailsPresenter() {
    }

    public void loadData() {
        // Protobuf setters reject null, so onwardSegmentId must be set before this runs.
        compositeDisposable.add(flightsApi.getTravellersData(FlightsTravellersRequest.newBuilder()
                .setSegmentId(onwardSegmentId).build())
                .subscribe(response -> ifViewAttached(view -> view.setContent(response)), this::onLoadError));
    }

    public void retry() {
        // clear disposes a load or booking call still running so its late result cannot reach the
        // view, and it leaves the container usable for the new load.
        compositeDisposable.clear();
        loadData();
    }

    private void onLoadError(Throwable e) {
        // The same throwable goes to onNetworkError when the device is offline, and to onError
        // otherwise.
        if (NetworkConnectivityUtils.isNetworkAvailable(NucleiApplication.getInstanceContext())) {
            ifViewAttached(view -> view.onError(e));
        } else {
            ifViewAttached(view -> view.onNetworkError(e));
        }
    }

    /** Splits the saved travellers into the adult, child and infant lists the pickers show. */
    public void processTravellersList(FlightsTravellersDetailsResponse response) {
        adultList.clear();
        adultList.addAll(response.getAdultListList());
        childList.clear();
        childList.addAll(response.getChildListList());
        infantList.clear();
        infantList.addAll(response.getInfantListList());
        ifViewAttached(TravellerDetailsMvpLceView::initTravellersListViews);
    }

    /** The list of a type ("ADULT", "CHILD" or "INFANT"). */
    private List<FlightTravellerDetails> listOf(String paxType) {
        switch (paxType) {
            case "ADULT":
                return adultList;
            case "CHILD":
                return childList;
            // Any string other than "ADULT" or "CHILD" falls to the infant list; toFlightTraveller
            // upper-cases types, so a profile type "Adult" maps to ADULT.
            default:
                return infantList;
        }
    }

    private void updateAdapterOf(String paxType) {
        switch (paxType) {
            case "ADULT":
                ifViewAttached(TravellerDetailsMvpLceView::updateAdultAdapter);
                break;
            case "CHILD":
                ifViewAttached(TravellerDetailsMvpLceView::updateChildAdapter);
                break;
            default:
                ifViewAttached(TravellerDetailsMvpLceView::updateInfantAdapter);
        }
    }

    /**
     * isSelected is an int flag, 1 when picked. A date of 0 becomes an empty string; any other
     * value is taken as epoch milliseconds and formatted as dd-MM-yyyy.
     */
    private static FlightTravellerDetails toFlightTraveller(TravellerProfile profile, int isSelected) {
        return FlightTravellerDetails.newBuilder().setId(profile.getId()).setIsSelected(isSelected)
                .setPaxType(profile.getTravellerType().toUpperCase(Locale.ROOT))
                .setSalutation(profile.getSalutation()).setFirstName(profile.getFirstName())
                .setLastName(profile.getLastName())
                .setDob(profile.getDateOfBirth() == 0 ? "" : FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", profile.getDateOfBirth()))
                .setPassportNumber(profile.getPassportNumber())
                .setPassportExpiry(profile.getPassportExpiry() == 0 ? "" : FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", profile.getPassportExpiry()))
                .setNationality(profile.getNationality()).build();
    }

    /** A newly saved traveller joins its type's list, picked. */
    public void onNewTravellerAdded(FlightsTravellersDetailsResponse response, TravellerProfile profile) {
        FlightTravellerDetails traveller = toFlightTraveller(profile, 1);
        // The traveller is appended to the list of its upper-cased type, at the end.
        listOf(traveller.getPaxType()).add(traveller);
        updateAdapterOf(traveller.getPaxType());
    }

    /** An edited traveller replaces its old entry, keeping whether it was picked. */
    public void onTravellerUpdated(FlightsTravellersDetailsResponse response, TravellerProfile profile) {
        for (String paxType : new String[] {"ADULT", "CHILD", "INFANT"}) {
            List<FlightTravellerDetails> list = listOf(paxType);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == profile.getId()) {
                    FlightTravellerDetails traveller = toFlightTraveller(profile, list.get(i).getIsSelected());
                    list.remove(i);
                    // The edit may change the type, so the entry goes into the new type's list at
                    // its old index, clamped to that list's size; for example, removed from index
                    // 3 of adults and moved to children with 2 entries, it is inserted at 2, the
                    // end.
                    listOf(traveller.getPaxType()).add(Math.min(i, listOf(traveller.getPaxType()).size()), traveller);
                    updateAdapterOf(paxType);
                    // Both the old and the new type's adapters refresh, and when the type is
                    // unchanged the same adapter is told twice.
                    updateAdapterOf(traveller.getPaxType());
                    // Stops at the first match across the three lists, so any other entry with the
                    // same id stays as it was.
                    return;
                }
            }
        }
    }

    public void onTravellerDeleted(FlightsTravellersDetailsResponse response, int travellerId) {
        for (String paxType : new String[] {"ADULT", "CHILD", "INFANT"}) {
            List<FlightTravellerDetails> list = listOf(paxType);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == travellerId) {
                    // Only the first entry with this id is removed; the search stops there.
                    list.remove(i);
                    updateAdapterOf(paxType);
                    return;
                }
            }
        }
    }

    /**
     * The day of the last landing of the itinerary ("dd-MM-yyyy"), against which travellers' ages
     * and passports are checked; null before the flight details are known.
     */
    public String getLastJourneyDate() {
        if (flightDetails == null) {
            return null;
        }
        // A round trip ends on its return way, a one-way trip on its onward way.
        OneWayFlightDetails lastWay = flightDetails.hasReturnFlightDetails()
                ? flightDetails.getReturnFlightDetails() : flightDetails.getOnwardFlightDetails();
        if (lastWay.getLegsCount() == 0) {
            return null;
        }
        Leg lastLeg = lastWay.getLegs(lastWay.getLegsCount() - 1);
        // arrivalDate is in seconds and is scaled by 1000 to the milliseconds the formatter takes;
        // the way's last leg gives the final landing.
        return FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", lastLeg.getArrivalDate() * 1000L);
    }

    /** Books the chosen flights and partner for the request the view built (travellers and contact), with the GST details. */
    public void initFlightBooking() {
        // flightBookingRequest and flightDetails must both be set, or this throws
        // NullPointerException; partner and segment ids from flightDetails overwrite any the
        // view's request carried.
        InitFlightBookingRequest.Builder request = flightBookingRequest.toBuilder()
                .setPartnerId(flightDetails.getPartnerId())
                .setSegmentId(flightDetails.getOnwardSegmentId())
                .setReturnSegmentId(flightDetails.getReturnSegmentId());
        // Without GST info the request keeps whatever GST the view's request already held.
        if (gstInfo != null) {
            request.setGstInfo(gstInfo);
        }
        // Success and failure each go only to an attached view, and nothing is retried here.
        compositeDisposable.add(flightsApi.initFlightBooking(request.build())
                .subscribe(response -> ifViewAttached(view -> view.onInitFlightBookingSuccess(response)),
                        e -> ifViewAttached(view -> view.onInitFlightBookingFailed(e))));
    }

    @Override
    public void destroy() {
        // Passes every pending subscription to RxUtil's lifecycle unsubscribe.
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public void setFlightDetails(FlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public FlightsTravellersDetailsResponse getFlightsTravellersDetailsResponse() {
        return flightsTravellersDetailsResponse;
    }

    public void setFlightsTravellersDetailsResponse(FlightsTravellersDetailsResponse flightsTravellersDetailsResponse) {
        this.flightsTravellersDetailsResponse = flightsTravellersDetailsResponse;
    }

    public List<FlightTravellerDetails> getAdultList() {
        return adultList;
    }

    public List<FlightTravellerDetails> getChildList() {
        return childList;
    }

    public List<FlightTravellerDetails> getInfantList() {
        return infantList;
    }

    public void setOnwardSegmentId(String onwardSegmentId) {
        this.onwardSegmentId = onwardSegmentId;
    }

    public GSTInfo getGstInfo() {
        return gstInfo;
    }

    /**
     * Setting null makes initFlightBooking leave the request's own GST untouched.
     */
    public void setGstInfo(GSTInfo gstInfo) {
        this.gstInfo = gstInfo;
    }

    public void setFlightBookingRequest(InitFlightBookingRequest flightBookingRequest) {
        this.flightBookingRequest = flightBookingRequest;
    }
}
