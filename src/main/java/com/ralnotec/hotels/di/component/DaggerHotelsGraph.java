/*
 * Wires the hotel screens' controllers, fragment and activity to their presenters, gRPC endpoint
 * and preferences, on top of a parent Graph. The Builder collects the parent Graph, which is
 * required, and the two modules, which default to new instances. Each public inject call delegates
 * to a private helper that builds fresh dependencies and sets them on the target. Nothing is
 * cached: every provideHotelsApiEndPoint call asks the parent Graph for the control room and
 * location stub provider and builds a new HotelsApi, so each presenter gets its own endpoint. A
 * null from the parent Graph fails with a NullPointerException at the point of use.
 */
package com.ralnotec.hotels.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.activity.HotelListingActivity_MembersInjector;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController_MembersInjector;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledController_MembersInjector;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController_MembersInjector;
import com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController;
import com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController_MembersInjector;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController_MembersInjector;
import com.ralnotec.hotels.controller.booking.review.TravellerSelectionController;
import com.ralnotec.hotels.controller.booking.review.TravellerSelectionController_MembersInjector;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.controller.landing.HotelLandingController_MembersInjector;
import com.ralnotec.hotels.controller.listing.HotelListingController;
import com.ralnotec.hotels.controller.listing.HotelListingController_MembersInjector;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController_MembersInjector;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent_MembersInjector;
import com.ralnotec.hotels.controller.location.HotelPopularCitiesController;
import com.ralnotec.hotels.controller.location.HotelPopularCitiesController_MembersInjector;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.controller.search.HotelSearchController_MembersInjector;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.hotels.controller.search.RoomGuestController_MembersInjector;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController_MembersInjector;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController_MembersInjector;
import com.ralnotec.hotels.controller.summary.HotelAmenityListController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController_MembersInjector;
import com.ralnotec.hotels.di.module.GrpcStubModule;
import com.ralnotec.hotels.di.module.GrpcStubModule_GetHotelsApiEndPointFactory;
import com.ralnotec.hotels.di.module.GrpcStubModule_GetHotelsStubProviderFactory;
import com.ralnotec.hotels.di.module.HotelsModule;
import com.ralnotec.hotels.di.module.HotelsModule_ProvideHotelDataSourceFactory;
import com.ralnotec.hotels.di.module.HotelsModule_ProvideLandingInteractorFactory;
import com.ralnotec.hotels.fragments.HotelBookingFragment;
import com.ralnotec.hotels.fragments.HotelBookingFragment_MembersInjector;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.grpc.IHotelsStubProvider;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.presenter.BookingDetailsPresenter;
import com.ralnotec.hotels.presenter.BookingFragmentPresenter;
import com.ralnotec.hotels.presenter.HotelBookingPreviewPresenter;
import com.ralnotec.hotels.presenter.HotelFilterPresenter;
import com.ralnotec.hotels.presenter.HotelLandingPresenter;
import com.ralnotec.hotels.presenter.HotelListPresenter;
import com.ralnotec.hotels.presenter.HotelRoomGuestPresenter;
import com.ralnotec.hotels.presenter.HotelRoomSelectionPresenter;
import com.ralnotec.hotels.presenter.HotelSearchPresenter;
import com.ralnotec.hotels.presenter.HotelSortPresenter;
import com.ralnotec.hotels.presenter.HotelSummaryPresenter;
import com.ralnotec.hotels.presenter.HotelTravellerPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.sdk.dagger.component.Graph;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

/**
 * Holds only the three inputs below and no provider fields, so every dependency is rebuilt on each
 * request rather than shared between injections.
 */
public final class DaggerHotelsGraph implements HotelsGraph {
  /**
   * Passed to both gRPC factories: first to build the hotels stub provider, then to build the
   * HotelsApi endpoint from it.
   */
  private final GrpcStubModule grpcStubModule;

  /**
   * Parent graph that supplies the gRPC control room and the location stub provider, and is
   * re-queried on every endpoint build.
   */
  private final Graph graph;

  /**
   * Source of the hotel data source and the landing interactor, handed to their factory methods on
   * each call.
   */
  private final HotelsModule hotelsModule;

  /**
   * Builds a new presenter with a new endpoint on every call. For example, injecting both
   * BookingCancelledController and BookingCancellationController creates two separate presenters,
   * each with its own HotelsApi.
   */
  private BookingCancellationPresenter getBookingCancellationPresenter() {
    return new BookingCancellationPresenter(provideHotelsApiEndPoint());
  }

  private BookingDetailsPresenter getBookingDetailsPresenter() {
    return new BookingDetailsPresenter(provideHotelsApiEndPoint());
  }

  private BookingFragmentPresenter getBookingFragmentPresenter() {
    return new BookingFragmentPresenter(provideHotelsApiEndPoint());
  }

  private HotelBookingPreviewPresenter getHotelBookingPreviewPresenter() {
    return new HotelBookingPreviewPresenter(provideHotelsApiEndPoint());
  }

  private HotelFilterPresenter getHotelFilterPresenter() {
    return new HotelFilterPresenter(provideHotelsApiEndPoint());
  }

  /**
   * Needs both the endpoint and the module's data source. The data source factory is called here
   * again rather than reused from another presenter.
   */
  private HotelListPresenter getHotelListPresenter() {
    return new HotelListPresenter(provideHotelsApiEndPoint(), HotelsModule_ProvideHotelDataSourceFactory.provideHotelDataSource(this.hotelsModule));
  }

  /**
   * Goes through getHotelLandingInteractor, so the landing presenter reaches the endpoint and data
   * source only through the interactor.
   */
  private HotelLandingPresenter getHotelLandingPresenter() {
    return new HotelLandingPresenter(getHotelLandingInteractor());
  }

  /**
   * Unlike most presenters here, this one takes only the data source and no gRPC endpoint, so
   * building it never touches the parent Graph.
   */
  private HotelRoomGuestPresenter getHotelRoomGuestPresenter() {
    return new HotelRoomGuestPresenter(HotelsModule_ProvideHotelDataSourceFactory.provideHotelDataSource(this.hotelsModule));
  }

  private HotelRoomSelectionPresenter getHotelRoomSelectionPresenter() {
    return new HotelRoomSelectionPresenter(provideHotelsApiEndPoint());
  }

  private HotelSearchPresenter getHotelSearchPresenter() {
    return new HotelSearchPresenter(HotelsModule_ProvideHotelDataSourceFactory.provideHotelDataSource(this.hotelsModule));
  }

  private HotelSortPresenter getHotelSortPresenter() {
    return new HotelSortPresenter(provideHotelsApiEndPoint());
  }

  private HotelSummaryPresenter getHotelSummaryPresenter() {
    return new HotelSummaryPresenter(provideHotelsApiEndPoint());
  }

  private HotelTravellerPresenter getHotelTravellerPresenter() {
    return new HotelTravellerPresenter(provideHotelsApiEndPoint());
  }

  /**
   * Fetches the control room from the parent Graph on each call. The null check throws with the
   * given message before the factory runs, so a missing control room fails here rather than inside
   * the stub provider.
   */
  private IHotelsStubProvider getIHotelsStubProvider() {
    IGrpcControlRoom grpcControlRoom = this.graph.getGrpcControlRoom();
    Preconditions.checkNotNull(grpcControlRoom, "Cannot return null from a non-@Nullable component method");
    return GrpcStubModule_GetHotelsStubProviderFactory.getHotelsStubProvider(this.grpcStubModule, grpcControlRoom);
  }

  /**
   * Each private inject helper sets fields on the object it receives and returns that same object.
   * The public inject methods discard that return value, which the annotation allows.
   */
  @CanIgnoreReturnValue
  private BookingCancelledController injectBookingCancelledController(
      BookingCancelledController controller) {
    BookingCancelledController_MembersInjector.injectBookingCancelledPresenter(controller, getBookingCancellationPresenter());
    return controller;
  }

  @CanIgnoreReturnValue
  private BookingCancelledSummaryController injectBookingCancelledSummaryController(
      BookingCancelledSummaryController controller) {
    BookingCancelledSummaryController_MembersInjector.injectBookingCancellationPresenter(controller, getBookingCancellationPresenter());
    return controller;
  }

  @CanIgnoreReturnValue
  private BookingCancellationController injectBookingCancellationController(
      BookingCancellationController controller) {
    BookingCancellationController_MembersInjector.injectBookingCancellationPresenter(controller, getBookingCancellationPresenter());
    return controller;
  }

  /**
   * The presenter is set through the controller's member named MPresenter, as the members injector
   * names it.
   */
  @CanIgnoreReturnValue
  private HotelBookingDetailsController injectHotelBookingDetailsController(
      HotelBookingDetailsController controller) {
    HotelBookingDetailsController_MembersInjector.injectMPresenter(controller, getBookingDetailsPresenter());
    return controller;
  }

  @CanIgnoreReturnValue
  private HotelBookingFragment injectHotelBookingFragment(
      HotelBookingFragment fragment) {
    HotelBookingFragment_MembersInjector.injectMPresenter(fragment, getBookingFragmentPresenter());
    return fragment;
  }

  @CanIgnoreReturnValue
  private HotelCartReviewController injectHotelCartReviewController(
      HotelCartReviewController controller) {
    HotelCartReviewController_MembersInjector.injectHotelBookingPreviewPresenter(controller, getHotelBookingPreviewPresenter());
    return controller;
  }

  @CanIgnoreReturnValue
  private HotelFilterController injectHotelFilterController(
      HotelFilterController controller) {
    HotelFilterController_MembersInjector.injectFilterPresenter(controller, getHotelFilterPresenter());
    return controller;
  }

  @CanIgnoreReturnValue
  private HotelLandingController injectHotelLandingController(
      HotelLandingController controller) {
    HotelLandingController_MembersInjector.injectMPresenter(controller, getHotelLandingPresenter());
    return controller;
  }

  /**
   * The activity receives only a preferences object, newly created for each injection and not
   * shared with any controller.
   */
  @CanIgnoreReturnValue
  private HotelListingActivity injectHotelListingActivity(
      HotelListingActivity activity) {
    HotelListingActivity_MembersInjector.injectHotelCustomPreferences(activity, new HotelCustomPreferences());
    return activity;
  }

  /**
   * Preferences are set before the presenter, but neither value depends on the other here, so the
   * order carries no constraint.
   */
  @CanIgnoreReturnValue
  private HotelListingController injectHotelListingController(
      HotelListingController controller) {
    HotelListingController_MembersInjector.injectHotelCustomPreferences(controller, new HotelCustomPreferences());
    HotelListingController_MembersInjector.injectHotelListPresenter(controller, getHotelListPresenter());
    return controller;
  }

  /**
   * This component is given the raw HotelsApi instead of a presenter, alongside its own new
   * preferences instance.
   */
  @CanIgnoreReturnValue
  private HotelLocationControllerComponent injectHotelLocationControllerComponent(
      HotelLocationControllerComponent component) {
    HotelLocationControllerComponent_MembersInjector.injectHotelCustomPreferences(component, new HotelCustomPreferences());
    HotelLocationControllerComponent_MembersInjector.injectMHotelsApi(component, provideHotelsApiEndPoint());
    return component;
  }

  /**
   * Also receives the HotelsApi directly, built fresh, so it does not share an endpoint with the
   * location component.
   */
  @CanIgnoreReturnValue
  private HotelPopularCitiesController injectHotelPopularCitiesController(
      HotelPopularCitiesController controller) {
    HotelPopularCitiesController_MembersInjector.injectMHotelsApi(controller, provideHotelsApiEndPoint());
    return controller;
  }

  @CanIgnoreReturnValue
  private HotelRoomSelectionController injectHotelRoomSelectionController(
      HotelRoomSelectionController controller) {
    HotelRoomSelectionController_MembersInjector.injectMHotelRoomSelectionPresenter(controller, getHotelRoomSelectionPresenter());
    return controller;
  }

  @CanIgnoreReturnValue
  private HotelSearchController injectHotelSearchController(
      HotelSearchController controller) {
    HotelSearchController_MembersInjector.injectHotelSearchPresenter(controller, getHotelSearchPresenter());
    HotelSearchController_MembersInjector.injectHotelCustomPreferences(controller, new HotelCustomPreferences());
    return controller;
  }

  @CanIgnoreReturnValue
  private HotelSortController injectHotelSortController(HotelSortController controller) {
    HotelSortController_MembersInjector.injectHotelSortPresenter(controller, getHotelSortPresenter());
    return controller;
  }

  @CanIgnoreReturnValue
  private HotelSummaryController injectHotelSummaryController(
      HotelSummaryController controller) {
    HotelSummaryController_MembersInjector.injectMHotelSummaryPresenter(controller, getHotelSummaryPresenter());
    HotelSummaryController_MembersInjector.injectHotelCustomPreferences(controller, new HotelCustomPreferences());
    return controller;
  }

  @CanIgnoreReturnValue
  private RoomGuestController injectRoomGuestController(
      RoomGuestController controller) {
    RoomGuestController_MembersInjector.injectHotelCustomPreferences(controller, new HotelCustomPreferences());
    RoomGuestController_MembersInjector.injectRoomGuestPresenter(controller, getHotelRoomGuestPresenter());
    return controller;
  }

  @CanIgnoreReturnValue
  private TravellerSelectionController injectTravellerSelectionController(
      TravellerSelectionController controller) {
    TravellerSelectionController_MembersInjector.injectHotelTravellerPresenter(controller, getHotelTravellerPresenter());
    return controller;
  }

  /**
   * Entry point for creating the graph. The Builder's graph method must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reached only from Builder.build, which has already filled in the default modules and checked
   * that the parent Graph is set.
   */
  private DaggerHotelsGraph(HotelsModule hotelsModule, GrpcStubModule grpcStubModule, Graph graph) {
    this.hotelsModule = hotelsModule;
    this.graph = graph;
    this.grpcStubModule = grpcStubModule;
  }

  /**
   * Exposed on the interface as well as used internally, and returns a new interactor with a new
   * endpoint and data source on each call.
   */
  @Override
  public final HotelsLandingInteractor getHotelLandingInteractor() {
    return HotelsModule_ProvideLandingInteractorFactory.provideLandingInteractor(this.hotelsModule, provideHotelsApiEndPoint(), HotelsModule_ProvideHotelDataSourceFactory.provideHotelDataSource(this.hotelsModule));
  }

  /**
   * Each public inject method forwards to the matching private helper, so adding a field to a
   * target means changing only the helper.
   */
  @Override
  public final void inject(BookingCancellationController controller) {
    injectBookingCancellationController(controller);
  }

  @Override
  public final void inject(BookingCancelledController controller) {
    injectBookingCancelledController(controller);
  }

  @Override
  public final void inject(BookingCancelledSummaryController controller) {
    injectBookingCancelledSummaryController(controller);
  }

  /**
   * HotelAmenityListController has nothing injected, so this call leaves the controller unchanged.
   */
  @Override
  public final void inject(HotelAmenityListController controller) {}

  @Override
  public final void inject(HotelBookingDetailsController controller) {
    injectHotelBookingDetailsController(controller);
  }

  @Override
  public final void inject(HotelBookingFragment fragment) {
    injectHotelBookingFragment(fragment);
  }

  @Override
  public final void inject(HotelCartReviewController controller) {
    injectHotelCartReviewController(controller);
  }

  @Override
  public final void inject(HotelFilterController controller) {
    injectHotelFilterController(controller);
  }

  @Override
  public final void inject(HotelLandingController controller) {
    injectHotelLandingController(controller);
  }

  @Override
  public final void inject(HotelListingActivity activity) {
    injectHotelListingActivity(activity);
  }

  @Override
  public final void inject(HotelListingController controller) {
    injectHotelListingController(controller);
  }

  @Override
  public final void inject(HotelLocationControllerComponent component) {
    injectHotelLocationControllerComponent(component);
  }

  @Override
  public final void inject(HotelPopularCitiesController controller) {
    injectHotelPopularCitiesController(controller);
  }

  @Override
  public final void inject(HotelRoomSelectionController controller) {
    injectHotelRoomSelectionController(controller);
  }

  @Override
  public final void inject(HotelSearchController controller) {
    injectHotelSearchController(controller);
  }

  @Override
  public final void inject(HotelSortController controller) {
    injectHotelSortController(controller);
  }

  @Override
  public final void inject(HotelSummaryController controller) {
    injectHotelSummaryController(controller);
  }

  @Override
  public final void inject(RoomGuestController controller) {
    injectRoomGuestController(controller);
  }

  @Override
  public final void inject(TravellerSelectionController controller) {
    injectTravellerSelectionController(controller);
  }

  /**
   * Builds the hotels stub provider first, then checks the location stub provider, so a null
   * control room is reported before a null location provider. Every call creates a new endpoint
   * from fresh stubs.
   */
  @Override
  public final HotelsApi provideHotelsApiEndPoint() {
    IHotelsStubProvider hotelsStubProvider = getIHotelsStubProvider();
    ILocationStubProvider locationStubProvider = this.graph.getLocationStubProvider();
    Preconditions.checkNotNull(locationStubProvider, "Cannot return null from a non-@Nullable component method");
    return GrpcStubModule_GetHotelsApiEndPointFactory.getHotelsApiEndPoint(this.grpcStubModule, hotelsStubProvider, locationStubProvider);
  }

  /**
   * Collects the graph's inputs. Setters reject null at once, while build supplies defaults for
   * the two modules.
   */
  public static final class Builder {
    private Graph graph;

    private GrpcStubModule grpcStubModule;

    private HotelsModule hotelsModule;

    private Builder() {}

    /**
     * The cast is needed because checkNotNull returns the argument typed generically. A null
     * argument throws a NullPointerException here rather than at build time.
     */
    public final Builder graph(Graph graph) {
      this.graph = (Graph)Preconditions.checkNotNull(graph);
      return this;
    }

    public final Builder grpcStubModule(GrpcStubModule module) {
      this.grpcStubModule = (GrpcStubModule)Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * For example, builder().graph(g).build() creates a new HotelsModule and a new GrpcStubModule.
     * The defaults are stored back into the builder's fields, so a second build on the same
     * builder reuses those same module instances. If graph was never set, checkBuilderRequirement
     * throws an IllegalStateException naming Graph.
     */
    public final HotelsGraph build() {
      if (this.hotelsModule == null)
        this.hotelsModule = new HotelsModule(); 
      if (this.grpcStubModule == null)
        this.grpcStubModule = new GrpcStubModule(); 
      Preconditions.checkBuilderRequirement(this.graph, Graph.class);
      return new DaggerHotelsGraph(this.hotelsModule, this.grpcStubModule, this.graph);
    }

    /**
     * Optional. If this is never called, build falls back to a default HotelsModule.
     */
    public final Builder hotelsModule(HotelsModule module) {
      this.hotelsModule = (HotelsModule)Preconditions.checkNotNull(module);
      return this;
    }
  }
}
