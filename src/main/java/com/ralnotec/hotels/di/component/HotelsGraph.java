/*
 * Dagger component for the hotels feature, built on the SDK's Graph. That dependency supplies what
 * neither hotels module makes, such as the gRPC control room and the location stub provider.
 * HotelsModule and GrpcStubModule build the local store, the landing interactor, the stubs and the
 * Observable api. The two getters hand out the interactor and the api, and each inject method
 * fills the @Inject members of one screen class. Initializer.initialize needs the application
 * instance and its component to exist, and inject must run before any injected member is read.
 */
package com.ralnotec.hotels.di.component;

import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController;
import com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController;
import com.ralnotec.hotels.controller.booking.review.TravellerSelectionController;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.controller.listing.HotelListingController;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent;
import com.ralnotec.hotels.controller.location.HotelPopularCitiesController;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.hotels.controller.summary.HotelAmenityListController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.di.module.GrpcStubModule;
import com.ralnotec.hotels.di.module.HotelsModule;
import com.ralnotec.hotels.fragments.HotelBookingFragment;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.dagger.component.Graph;

import dagger.Component;

/**
 * The hotels dependency graph, built over the SDK's graph.
 */
@Component(dependencies = Graph.class, modules = {HotelsModule.class, GrpcStubModule.class})
public interface HotelsGraph {

    // Each call builds a new interactor, since provideLandingInteractor is unscoped, but every one
    // from this graph shares HotelsModule's single cached HotelDataSource.
    HotelsLandingInteractor getHotelLandingInteractor();

    // Also unscoped, so each call returns a fresh HotelsApiObservableImpl over a fresh
    // HotelsStubProvider.
    HotelsApi provideHotelsApiEndPoint();

    // Dagger member injection works on the declared parameter type, so a subclass passed here only
    // gets the fields of the class named.
    void inject(BookingCancellationController controller);

    void inject(BookingCancelledController controller);

    void inject(BookingCancelledSummaryController controller);

    void inject(HotelAmenityListController controller);

    void inject(HotelBookingDetailsController controller);

    void inject(HotelBookingFragment fragment);

    void inject(HotelCartReviewController controller);

    void inject(HotelFilterController controller);

    void inject(HotelLandingController controller);

    void inject(HotelListingActivity activity);

    void inject(HotelListingController controller);

    void inject(HotelLocationControllerComponent component);

    void inject(HotelPopularCitiesController controller);

    void inject(HotelRoomSelectionController controller);

    void inject(HotelSearchController controller);

    void inject(HotelSortController controller);

    void inject(HotelSummaryController controller);

    void inject(RoomGuestController controller);

    void inject(TravellerSelectionController controller);

    // Holds the only way to build the graph, and its private constructor stops instances.
    final class Initializer {
        private Initializer() {
        }

        /** Builds the hotels graph over the SDK's graph. */
        public static HotelsGraph initialize() {
            // DaggerHotelsGraph is Dagger's implementation of this interface, and build() throws
            // if the Graph dependency was not set. Each call makes a separate graph with its own
            // HotelsModule, so the cached HotelDataSource belongs to that graph.
            return DaggerHotelsGraph.builder()
                    .graph(NucleiApplication.getInstance().getComponent())
                    .build();
        }
    }
}
