/*
 * Builds the flights dependency graph on top of a parent Graph and fills activities, controllers
 * and presenters with flight services. initialize wires lazy providers in dependency order. The
 * control room and schedulers come from the parent Graph. The stub provider wraps the control
 * room, and the FlightsApi endpoint combines the stub provider with the schedulers. The stub
 * provider, endpoint and custom preference are memoized with DoubleCheck, so each is created once
 * per graph instance and then shared. Each public inject overload hands off to a private helper
 * that calls the matching members injector, while presenters are built fresh on every call and
 * receive the shared FlightsApi.
 */
package com.ralnotec.flights.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ralnotec.flights.di.module.FlightModule;
import com.ralnotec.flights.di.module.FlightModule_GetCustompreferenceFactory;
import com.ralnotec.flights.di.module.GrpcStubModule;
import com.ralnotec.flights.di.module.GrpcStubModule_GetFlightApiEndpointFactory;
import com.ralnotec.flights.di.module.GrpcStubModule_GetFlightsStubProviderFactory;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.grpc.IFlightStubProvider;
import com.ralnotec.flights.presenter.ETicketsPresenter;
import com.ralnotec.flights.presenter.ETicketsPresenter_Factory;
import com.ralnotec.flights.presenter.ETicketsPresenter_MembersInjector;
import com.ralnotec.flights.presenter.FlightBookingsPresenter;
import com.ralnotec.flights.presenter.FlightDetailsPresenter;
import com.ralnotec.flights.presenter.FlightDetailsPresenter_Factory;
import com.ralnotec.flights.presenter.FlightDetailsPresenter_MembersInjector;
import com.ralnotec.flights.presenter.FlightListingPresenter;
import com.ralnotec.flights.presenter.FlightListingPresenter_Factory;
import com.ralnotec.flights.presenter.FlightListingPresenter_MembersInjector;
import com.ralnotec.flights.presenter.FlightSearchPresenter;
import com.ralnotec.flights.presenter.TravellerDetailsPresenter;
import com.ralnotec.flights.presenter.TravellerDetailsPresenter_Factory;
import com.ralnotec.flights.presenter.TravellerDetailsPresenter_MembersInjector;
import com.ralnotec.flights.presenter.mvpviewstate.FlightFilterPresenter;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.view.activity.FlightCartReviewActivity;
import com.ralnotec.flights.view.activity.FlightCartReviewActivity_MembersInjector;
import com.ralnotec.flights.view.activity.FlightLandingActivity;
import com.ralnotec.flights.view.activity.FlightLandingActivity_MembersInjector;
import com.ralnotec.flights.view.controller.eticket.ETicketController;
import com.ralnotec.flights.view.controller.eticket.ETicketController_MembersInjector;
import com.ralnotec.flights.view.controller.eticket.ETicketFlightDetailsController;
import com.ralnotec.flights.view.controller.flightbookings.FlightBookingsController;
import com.ralnotec.flights.view.controller.flightbookings.FlightBookingsController_MembersInjector;
import com.ralnotec.flights.view.controller.flightdetails.FlightDetailsController;
import com.ralnotec.flights.view.controller.flightdetails.FlightDetailsController_MembersInjector;
import com.ralnotec.flights.view.controller.flightlanding.FlightSearchBoxController;
import com.ralnotec.flights.view.controller.flightlanding.FlightSearchBoxController_MembersInjector;
import com.ralnotec.flights.view.controller.flightlanding.LandingRecentSearchesController;
import com.ralnotec.flights.view.controller.flightlanding.LandingRecentSearchesController_MembersInjector;
import com.ralnotec.flights.view.controller.flightlanding.UpcomingBookingsController;
import com.ralnotec.flights.view.controller.flightlanding.UpcomingBookingsController_MembersInjector;
import com.ralnotec.flights.view.controller.flightlisting.FlightListingController;
import com.ralnotec.flights.view.controller.flightlisting.FlightListingController_MembersInjector;
import com.ralnotec.flights.view.controller.flightlisting.FlightSortFilterListingController;
import com.ralnotec.flights.view.controller.flightlisting.FlightSortFilterTabController;
import com.ralnotec.flights.view.controller.flightlisting.FlightSortFilterTabController_MembersInjector;
import com.ralnotec.flights.view.controller.travallerdetail.TravellerDetailController;
import com.ralnotec.flights.view.controller.travallerdetail.TravellerDetailController_MembersInjector;
import com.ralnotec.flights.view.location.FlightLocationControllerComponent;
import com.ralnotec.flights.view.location.FlightLocationControllerComponent_MembersInjector;
import com.ralnotec.flights.view.location.FlightsSuggestedCitiesController;
import com.ralnotec.flights.view.location.FlightsSuggestedCitiesController_MembersInjector;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.dagger.component.Graph;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFlightsGraph implements FlightsGraph {
  /**
   * Memoized in initialize, so every presenter and controller injected from one graph instance
   * receives the same FlightsApi object.
   */
  private Provider<FlightsApi> getFlightApiEndpointProvider;

  /**
   * Not memoized: each get asks the parent Graph again and throws if it returns null.
   */
  private Provider<RxSchedulersAbstractBase> getRxSchedularProvider;

  /**
   * Memoized; its first get triggers one control room lookup on the parent Graph.
   */
  private Provider<IFlightStubProvider> getFlightsStubProvider;

  /**
   * Memoized; built only from FlightModule, so it needs nothing from the parent Graph.
   */
  private Provider<FlightsCustomPreference> getCustompreferenceProvider;

  /**
   * Not memoized; only read when the stub provider is first created.
   */
  private Provider<IGrpcControlRoom> getGrpcControlRoomProvider;

  /**
   * Only way to obtain an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final FlightsApi getFlightsApi() {
    return getFlightApiEndpointProvider.get();
  }

  @Override
  public final void inject(FlightLandingActivity activity) {
    injectFlightLandingActivity(activity);
  }

  /**
   * Reached only through Builder.build, which has already defaulted both modules and required a
   * non-null graph.
   */
  private DaggerFlightsGraph(FlightModule flightModuleParam, GrpcStubModule grpcStubModuleParam,
      Graph graphParam) {
    initialize(flightModuleParam, grpcStubModuleParam, graphParam);
  }

  /**
   * A new presenter is made on every call, and its FlightsApi is set afterwards by field
   * injection, not through its constructor.
   */
  private ETicketsPresenter getETicketsPresenter() {
    return injectETicketsPresenter(ETicketsPresenter_Factory.newInstance());
  }

  private FlightDetailsPresenter getFlightDetailsPresenter() {
    return injectFlightDetailsPresenter(FlightDetailsPresenter_Factory.newInstance());
  }

  /**
   * Unlike the injected presenters, this one takes the API as a constructor argument; a new
   * instance is made per call.
   */
  private FlightFilterPresenter getFlightFilterPresenter() {
    return new FlightFilterPresenter(getFlightApiEndpointProvider.get());
  }

  private FlightListingPresenter getFlightListingPresenter() {
    return injectFlightListingPresenter(FlightListingPresenter_Factory.newInstance());
  }

  /**
   * Called separately by each inject helper that needs it, so the landing activity, search box and
   * recent searches controllers each hold a separate presenter.
   */
  private FlightSearchPresenter getFlightSearchPresenter() {
    return new FlightSearchPresenter(getFlightApiEndpointProvider.get());
  }

  private TravellerDetailsPresenter getTravellerDetailsPresenter() {
    return injectTravellerDetailsPresenter(TravellerDetailsPresenter_Factory.newInstance());
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a factory that depends on
   * it, or that factory would capture null. No object is created here; all work is deferred to the
   * first get.
   */
  private void initialize(final FlightModule flightModuleParam,
      final GrpcStubModule grpcStubModuleParam, final Graph graphParam) {

    // Must come before the stub provider below, which captures this field.
    this.getGrpcControlRoomProvider = new GrpcControlRoomProvider(graphParam);

    this.getFlightsStubProvider = DoubleCheck.provider(GrpcStubModule_GetFlightsStubProviderFactory.create(grpcStubModuleParam, this.getGrpcControlRoomProvider));

    // Must be set before the endpoint factory on the next line captures it.
    this.getRxSchedularProvider = new RxSchedularProvider(graphParam);

    // The endpoint depends on both the stub provider and the scheduler provider, so both must
    // already be assigned above.
    this.getFlightApiEndpointProvider = DoubleCheck.provider(GrpcStubModule_GetFlightApiEndpointFactory.create(grpcStubModuleParam, this.getFlightsStubProvider, getRxSchedularProvider));
    this.getCustompreferenceProvider = DoubleCheck.provider(FlightModule_GetCustompreferenceFactory.create(flightModuleParam));
  }

  @CanIgnoreReturnValue
  private FlightLandingActivity injectFlightLandingActivity(FlightLandingActivity instance) {
    // The preference is the graph-wide shared instance, while the search presenter is new for this
    // activity.
    FlightLandingActivity_MembersInjector.injectMCustomPreference(instance, getCustompreferenceProvider.get());
    FlightLandingActivity_MembersInjector.injectSearchPresenter(instance, getFlightSearchPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightListingController injectFlightListingController(FlightListingController instance) {
    // The presenter is fresh, but the FlightsApi inside it is the shared endpoint.
    FlightListingController_MembersInjector.injectFlightListingPresenter(instance, getFlightListingPresenter());
    FlightListingController_MembersInjector.injectFlightsCustomPreference(instance, getCustompreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightSearchBoxController injectFlightSearchBoxController(
      FlightSearchBoxController instance) {
    FlightSearchBoxController_MembersInjector.injectFlightSearchPresenter(instance, getFlightSearchPresenter());
    FlightSearchBoxController_MembersInjector.injectFlightsCustomPreference(instance, getCustompreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightsSuggestedCitiesController injectFlightsSuggestedCitiesController(
      FlightsSuggestedCitiesController instance) {
    // Receives the shared endpoint directly rather than through a presenter.
    FlightsSuggestedCitiesController_MembersInjector.injectFlightsApi(instance, getFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightLocationControllerComponent injectFlightLocationControllerComponent(
      FlightLocationControllerComponent instance) {
    FlightLocationControllerComponent_MembersInjector.injectFlightsApi(instance, getFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LandingRecentSearchesController injectLandingRecentSearchesController(
      LandingRecentSearchesController instance) {
    LandingRecentSearchesController_MembersInjector.injectFlightSearchPresenter(instance, getFlightSearchPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightDetailsController injectFlightDetailsController(FlightDetailsController instance) {
    FlightDetailsController_MembersInjector.injectFlightDetailsPresenter(instance, getFlightDetailsPresenter());
    FlightDetailsController_MembersInjector.injectFlightsCustomPreference(instance, getCustompreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightBookingsController injectFlightBookingsController(
      FlightBookingsController instance) {
    // The bookings presenter is built with no injected dependencies, and each controller gets its
    // own instance.
    FlightBookingsController_MembersInjector.injectFlightBookingsPresenter(instance, new FlightBookingsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ETicketController injectETicketController(ETicketController instance) {
    ETicketController_MembersInjector.injectETicketsPresenter(instance, getETicketsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UpcomingBookingsController injectUpcomingBookingsController(
      UpcomingBookingsController instance) {
    // A separate instance from the one given to FlightBookingsController, so the two controllers
    // share no presenter state.
    UpcomingBookingsController_MembersInjector.injectFlightBookingsPresenter(instance, new FlightBookingsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TravellerDetailController injectTravellerDetailController(
      TravellerDetailController instance) {
    TravellerDetailController_MembersInjector.injectPresenter(instance, getTravellerDetailsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightCartReviewActivity injectFlightCartReviewActivity(
      FlightCartReviewActivity instance) {
    // Only the preference is injected here; no presenter is supplied.
    FlightCartReviewActivity_MembersInjector.injectFlightsCustomPreference(instance, getCustompreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightSortFilterTabController injectFlightSortFilterTabController(
      FlightSortFilterTabController instance) {
    // Each sort/filter tab controller gets its own filter presenter built around the shared API.
    FlightSortFilterTabController_MembersInjector.injectFlightFilterPresenter(instance, getFlightFilterPresenter());
    return instance;
  }

  /**
   * Each of these presenter helpers sets only the FlightsApi field and returns the same instance
   * it received.
   */
  @CanIgnoreReturnValue
  private ETicketsPresenter injectETicketsPresenter(ETicketsPresenter instance) {
    ETicketsPresenter_MembersInjector.injectFlightsApi(instance, getFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TravellerDetailsPresenter injectTravellerDetailsPresenter(
      TravellerDetailsPresenter instance) {
    TravellerDetailsPresenter_MembersInjector.injectFlightsApi(instance, getFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightDetailsPresenter injectFlightDetailsPresenter(FlightDetailsPresenter instance) {
    FlightDetailsPresenter_MembersInjector.injectFlightsApi(instance, getFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightListingPresenter injectFlightListingPresenter(FlightListingPresenter instance) {
    FlightListingPresenter_MembersInjector.injectFlightsApi(instance, getFlightApiEndpointProvider.get());
    return instance;
  }

  @Override
  public final void inject(FlightListingController flightListingController) {
    injectFlightListingController(flightListingController);
  }

  @Override
  public final void inject(FlightSearchBoxController flightSearchBoxController) {
    injectFlightSearchBoxController(flightSearchBoxController);
  }

  @Override
  public final void inject(FlightsSuggestedCitiesController flightsSuggestedCitiesController) {
    injectFlightsSuggestedCitiesController(flightsSuggestedCitiesController);
  }

  @Override
  public final void inject(FlightLocationControllerComponent flightLocationControllerComponent) {
    injectFlightLocationControllerComponent(flightLocationControllerComponent);
  }

  /**
   * No members are injected for this type, so the call does nothing.
   */
  @Override
  public final void inject(FlightSortFilterListingController flightSortFilterListingController) {
  }

  @Override
  public final void inject(LandingRecentSearchesController landingRecentSearchesController) {
    injectLandingRecentSearchesController(landingRecentSearchesController);
  }

  @Override
  public final void inject(FlightDetailsController flightDetailsController) {
    injectFlightDetailsController(flightDetailsController);
  }

  @Override
  public final void inject(FlightBookingsController flightBookingsController) {
    injectFlightBookingsController(flightBookingsController);
  }

  @Override
  public final void inject(ETicketController eTicketController) {
    injectETicketController(eTicketController);
  }

  /**
   * Also a no-op: nothing is injected into this controller.
   */
  @Override
  public final void inject(ETicketFlightDetailsController eTicketFlightDetailsController) {
  }

  @Override
  public final void inject(UpcomingBookingsController upcomingBookingsController) {
    injectUpcomingBookingsController(upcomingBookingsController);
  }

  @Override
  public final void inject(TravellerDetailController baseFlightTravellerDetailController) {
    injectTravellerDetailController(baseFlightTravellerDetailController);
  }

  @Override
  public final void inject(FlightCartReviewActivity flightCartReviewActivity) {
    injectFlightCartReviewActivity(flightCartReviewActivity);
  }

  @Override
  public final void inject(FlightSortFilterTabController flightSortFilterTabController) {
    injectFlightSortFilterTabController(flightSortFilterTabController);
  }

  /**
   * Adapts the parent Graph's control room accessor to a Provider, re-querying the parent on every
   * get.
   */
  public static final class GrpcControlRoomProvider
      implements Provider<IGrpcControlRoom> {
    public final Graph graph;

    public GrpcControlRoomProvider(Graph graph) {
      this.graph = graph;
    }

    @Override
    public final IGrpcControlRoom get() {
      IGrpcControlRoom provided = graph.getGrpcControlRoom();
      // A null from the parent Graph fails here with a NullPointerException instead of spreading
      // into the stub provider.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern as GrpcControlRoomProvider, for the parent Graph's Rx schedulers.
   */
  public static final class RxSchedularProvider
      implements Provider<RxSchedulersAbstractBase> {
    public final Graph graph;

    public RxSchedularProvider(Graph graph) {
      this.graph = graph;
    }

    @Override
    public final RxSchedulersAbstractBase get() {
      RxSchedulersAbstractBase provided = graph.getRxSchedular();
      // Rejects a null scheduler object with a NullPointerException at lookup time.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Collects constructor inputs for the graph: both modules are optional and defaulted, while the
   * parent Graph is required.
   */
  public static final class Builder {
    private FlightModule flightModule;

    private GrpcStubModule grpcStubModule;

    private Graph graph;

    public final Builder flightModule(FlightModule flightModule) {
      // A null argument is rejected immediately; to use the default module, do not call this
      // setter.
      Preconditions.checkNotNull(flightModule);
      this.flightModule = flightModule;
      return this;
    }

    public final Builder grpcStubModule(GrpcStubModule grpcStubModule) {
      Preconditions.checkNotNull(grpcStubModule);
      this.grpcStubModule = grpcStubModule;
      return this;
    }

    public final Builder graph(Graph graph) {
      Preconditions.checkNotNull(graph);
      this.graph = graph;
      return this;
    }

    public final FlightsGraph build() {
      // Unset modules fall back to no-argument instances, so callers such as the Initializer can
      // supply only the parent Graph.
      if (flightModule == null) {
        this.flightModule = new FlightModule();
      }
      if (grpcStubModule == null) {
        this.grpcStubModule = new GrpcStubModule();
      }
      // Throws IllegalStateException if graph was never called, because the control room and
      // schedulers cannot be supplied without it.
      Preconditions.checkBuilderRequirement(graph, Graph.class);
      return new DaggerFlightsGraph(flightModule, grpcStubModule, graph);
    }

    /**
     * Obtain a builder through DaggerFlightsGraph.builder().
     */
    private Builder() {
    }
  }
}
