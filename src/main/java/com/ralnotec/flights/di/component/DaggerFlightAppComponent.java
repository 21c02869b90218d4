/*
 * Wires the flight screens' activities, controllers and presenters to their dependencies. A
 * Builder collects a required Graph and two modules, which default to new instances when not
 * supplied, and hands them to initialize. initialize chains the providers: the graph's control
 * room feeds the stub provider, and the stub provider plus the graph's Rx schedulers feed the
 * FlightsApi endpoint. The custom preference, stub provider and endpoint are cached once per
 * component and shared, while presenters are built anew on each injection. Each public inject
 * overload hands its argument to a private helper that sets fields through MembersInjector calls.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFlightAppComponent implements FlightAppComponent {
  // Wrapped in DoubleCheck, so the module's preference method runs at most once per component and
  // every activity or controller that asks receives that same object.
  private Provider<FlightsCustomPreference> mCustompreferenceProvider;

  // Not cached here: each get goes back to the graph, which alone decides whether the control room
  // is reused.
  private Provider<IGrpcControlRoom> mGrpcControlRoomProvider;

  // Cached per component; its first get pulls the control room through mGrpcControlRoomProvider
  // and builds the stub provider from it.
  private Provider<IFlightStubProvider> mFlightsStubProvider;

  // Like the control room provider, this re-reads the graph on every get.
  private Provider<RxSchedulersAbstractBase> mRxSchedularProvider;

  // The one FlightsApi shared by every presenter and by the two location controllers; its first
  // get also triggers the stub provider and scheduler lookups.
  private Provider<FlightsApi> mFlightApiEndpointProvider;

  private DaggerFlightAppComponent(FlightModule flightModuleParam,
      GrpcStubModule grpcStubModuleParam, Graph graphParam) {
    initialize(flightModuleParam, grpcStubModuleParam, graphParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private FlightDetailsPresenter getFlightDetailsPresenter() {
    // Each call yields a new presenter whose flightsApi field is then set, so two
    // FlightDetailsController injections end up with distinct presenters sharing one endpoint.
    return injectFlightDetailsPresenter(FlightDetailsPresenter_Factory.newInstance());
  }

  private ETicketsPresenter getETicketsPresenter() {
    return injectETicketsPresenter(ETicketsPresenter_Factory.newInstance());
  }

  private FlightListingPresenter getFlightListingPresenter() {
    return injectFlightListingPresenter(FlightListingPresenter_Factory.newInstance());
  }

  private FlightFilterPresenter getFlightFilterPresenter() {
    // Unlike the listing and details presenters, the filter presenter takes the endpoint through
    // its constructor, so no member injection follows.
    return new FlightFilterPresenter(mFlightApiEndpointProvider.get());
  }

  private FlightSearchPresenter getFlightSearchPresenter() {
    // Also built fresh per call: the landing activity, the search box controller and the recent
    // searches controller each get their own FlightSearchPresenter, though all wrap the same
    // endpoint.
    return new FlightSearchPresenter(mFlightApiEndpointProvider.get());
  }

  private TravellerDetailsPresenter getTravellerDetailsPresenter() {
    return injectTravellerDetailsPresenter(TravellerDetailsPresenter_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FlightModule flightModuleParam,
      final GrpcStubModule grpcStubModuleParam, final Graph graphParam) {
    // Assignment order matters: mGrpcControlRoomProvider must be set before it is passed to the
    // stub provider factory, and both mFlightsStubProvider and mRxSchedularProvider before the
    // endpoint factory, or those factories would capture a null field.
    this.mCustompreferenceProvider = DoubleCheck.provider(FlightModule_GetCustompreferenceFactory.create(flightModuleParam));
    // The graph-backed providers are deliberately left unwrapped, so a graph that returns
    // different objects over time is honoured.
    this.mGrpcControlRoomProvider = new GrpcControlRoomProvider(graphParam);
    this.mFlightsStubProvider = DoubleCheck.provider(GrpcStubModule_GetFlightsStubProviderFactory.create(grpcStubModuleParam, mGrpcControlRoomProvider));
    this.mRxSchedularProvider = new RxSchedularProvider(graphParam);
    // DoubleCheck guarantees the module's endpoint method runs at most once even when get is
    // called from several threads at once.
    this.mFlightApiEndpointProvider = DoubleCheck.provider(GrpcStubModule_GetFlightApiEndpointFactory.create(grpcStubModuleParam, mFlightsStubProvider, mRxSchedularProvider));
  }

  @CanIgnoreReturnValue
  private FlightLandingActivity injectFlightLandingActivity(
      FlightLandingActivity instance) {
    // The preference is set before the presenter; both are plain field writes, so the activity
    // sees them only after this helper returns.
    FlightLandingActivity_MembersInjector.injectMCustomPreference(instance, mCustompreferenceProvider.get());
    FlightLandingActivity_MembersInjector.injectSearchPresenter(instance, getFlightSearchPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightListingController injectFlightListingController(
      FlightListingController instance) {
    // getFlightListingPresenter first constructs the presenter and injects its endpoint, so the
    // controller receives a ready presenter.
    FlightListingController_MembersInjector.injectFlightListingPresenter(instance, getFlightListingPresenter());
    FlightListingController_MembersInjector.injectFlightsCustomPreference(instance, mCustompreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightSearchBoxController injectFlightSearchBoxController(
      FlightSearchBoxController instance) {
    FlightSearchBoxController_MembersInjector.injectFlightSearchPresenter(instance, getFlightSearchPresenter());
    FlightSearchBoxController_MembersInjector.injectFlightsCustomPreference(instance, mCustompreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightsSuggestedCitiesController injectFlightsSuggestedCitiesController(
      FlightsSuggestedCitiesController instance) {
    // The location controllers receive the shared endpoint directly rather than through a
    // presenter.
    FlightsSuggestedCitiesController_MembersInjector.injectFlightsApi(instance, mFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightLocationControllerComponent injectFlightLocationControllerComponent(
      FlightLocationControllerComponent instance) {
    FlightLocationControllerComponent_MembersInjector.injectFlightsApi(instance, mFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LandingRecentSearchesController injectLandingRecentSearchesController(
      LandingRecentSearchesController instance) {
    LandingRecentSearchesController_MembersInjector.injectFlightSearchPresenter(instance, getFlightSearchPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightDetailsController injectFlightDetailsController(
      FlightDetailsController instance) {
    FlightDetailsController_MembersInjector.injectFlightDetailsPresenter(instance, getFlightDetailsPresenter());
    FlightDetailsController_MembersInjector.injectFlightsCustomPreference(instance, mCustompreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightBookingsController injectFlightBookingsController(
      FlightBookingsController instance) {
    // Built with the no-argument constructor and no member injection, so this presenter gets
    // nothing from the component.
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
    // A separate FlightBookingsPresenter from the one given to FlightBookingsController; the two
    // hold no shared presenter state.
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
    // Only the preference is injected here; this activity gets no presenter or endpoint from the
    // component.
    FlightCartReviewActivity_MembersInjector.injectFlightsCustomPreference(instance, mCustompreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightSortFilterTabController injectFlightSortFilterTabController(
      FlightSortFilterTabController instance) {
    // getFlightFilterPresenter builds a new filter presenter on each injection, so re-injecting
    // the same controller replaces its presenter.
    FlightSortFilterTabController_MembersInjector.injectFlightFilterPresenter(instance, getFlightFilterPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightListingPresenter injectFlightListingPresenter(
      FlightListingPresenter instance) {
    // This and the next three helpers complete presenters built by the get methods above; each
    // calls mFlightApiEndpointProvider.get, which after the first call returns the cached
    // endpoint.
    FlightListingPresenter_MembersInjector.injectFlightsApi(instance, mFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlightDetailsPresenter injectFlightDetailsPresenter(
      FlightDetailsPresenter instance) {
    FlightDetailsPresenter_MembersInjector.injectFlightsApi(instance, mFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ETicketsPresenter injectETicketsPresenter(ETicketsPresenter instance) {
    ETicketsPresenter_MembersInjector.injectFlightsApi(instance, mFlightApiEndpointProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TravellerDetailsPresenter injectTravellerDetailsPresenter(
      TravellerDetailsPresenter instance) {
    TravellerDetailsPresenter_MembersInjector.injectFlightsApi(instance, mFlightApiEndpointProvider.get());
    return instance;
  }

  @Override
  public void inject(FlightLandingActivity activity) {
    // The helper's return value is the same instance and is dropped, which CanIgnoreReturnValue
    // permits; the other public overloads follow the same delegation.
    injectFlightLandingActivity(activity);
  }

  @Override
  public void inject(FlightListingController activity) {
    injectFlightListingController(activity);
  }

  @Override
  public void inject(FlightSearchBoxController activity) {
    injectFlightSearchBoxController(activity);
  }

  @Override
  public void inject(FlightsSuggestedCitiesController activity) {
    injectFlightsSuggestedCitiesController(activity);
  }

  @Override
  public void inject(FlightLocationControllerComponent activity) {
    injectFlightLocationControllerComponent(activity);
  }

  @Override
  public void inject(LandingRecentSearchesController activity) {
    injectLandingRecentSearchesController(activity);
  }

  @Override
  public void inject(FlightDetailsController activity) {
    injectFlightDetailsController(activity);
  }

  @Override
  public void inject(FlightBookingsController activity) {
    injectFlightBookingsController(activity);
  }

  @Override
  public void inject(ETicketController activity) {
    injectETicketController(activity);
  }

  @Override
  public void inject(UpcomingBookingsController activity) {
    injectUpcomingBookingsController(activity);
  }

  @Override
  public void inject(final ETicketFlightDetailsController eTicketFlightDetailsController) {
    // Nothing to inject
  }

  @Override
  public void inject(TravellerDetailController activity) {
    injectTravellerDetailController(activity);
  }

  @Override
  public void inject(final FlightSortFilterListingController controller) {
    // Nothing to inject
  }

  @Override
  public void inject(FlightCartReviewActivity activity) {
    injectFlightCartReviewActivity(activity);
  }

  @Override
  public void inject(FlightSortFilterTabController activity) {
    injectFlightSortFilterTabController(activity);
  }

  // Adapts the Graph to a Provider so the stub module factory can depend on the control room
  // without holding the Graph itself.
  public static final class GrpcControlRoomProvider implements Provider<IGrpcControlRoom> {
    public final Graph graph;

    public GrpcControlRoomProvider(Graph graph) {
      this.graph = graph;
    }

    @Override
    public IGrpcControlRoom get() {
      IGrpcControlRoom grpcControlRoom = graph.getGrpcControlRoom();
      // A null from the graph fails at once with this message rather than letting null reach the
      // stub provider.
      Preconditions.checkNotNull(grpcControlRoom, "Cannot return null from a non-@Nullable component method");
      return grpcControlRoom;
    }
  }

  // Same adapter pattern for the Rx schedulers consumed by the endpoint factory.
  public static final class RxSchedularProvider implements Provider<RxSchedulersAbstractBase> {
    public final Graph graph;

    public RxSchedularProvider(Graph graph) {
      this.graph = graph;
    }

    @Override
    public RxSchedulersAbstractBase get() {
      RxSchedulersAbstractBase rxSchedular = graph.getRxSchedular();
      // Rejects a null scheduler object before it can be passed on to the endpoint factory.
      Preconditions.checkNotNull(rxSchedular, "Cannot return null from a non-@Nullable component method");
      return rxSchedular;
    }
  }

  // Setters reject null at once and may be called in any order; calling one again simply replaces
  // the earlier value.
  public static final class Builder {
    private FlightModule flightModule;

    private GrpcStubModule grpcStubModule;

    private Graph graph;

    private Builder() {
    }

    public Builder graph(Graph graph) {
      Preconditions.checkNotNull(graph);
      this.graph = graph;
      return this;
    }

    public Builder flightModule(FlightModule flightModule) {
      Preconditions.checkNotNull(flightModule);
      this.flightModule = flightModule;
      return this;
    }

    public Builder grpcStubModule(GrpcStubModule grpcStubModule) {
      Preconditions.checkNotNull(grpcStubModule);
      this.grpcStubModule = grpcStubModule;
      return this;
    }

    /**
     * Modules missing at build time are created with their no-argument constructors, whereas the
     * graph has no default.
     */
    public FlightAppComponent build() {
      if (this.flightModule == null) {
        this.flightModule = new FlightModule();
      }
      if (this.grpcStubModule == null) {
        this.grpcStubModule = new GrpcStubModule();
      }
      // Fails with IllegalStateException when graph was never set; by then the default modules are
      // already stored, so a later build reuses those module objects but gets fresh cached
      // providers.
      Preconditions.checkBuilderRequirement(this.graph, Graph.class);
      return new DaggerFlightAppComponent(this.flightModule, this.grpcStubModule, this.graph);
    }
  }
}
