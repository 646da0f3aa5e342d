/*
 * Stores ten Providers and, on every get() or newPresenter() call, draws one value from each and
 * passes them to the MeetPointPresenterImpl constructor. The static create method builds the
 * factory with the same arguments in the same order as the constructor. Nothing is resolved from
 * the providers until a presenter is built.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.meetpoint.RideInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.services.analytics.factories.SelectMeetPointEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.remoteconfig.SuggestionDelayConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

/**
 * Builds a new MeetPointPresenterImpl on every get(); nothing is cached. Each dependency is pulled
 * from its Provider at that moment, so any sharing depends on how the providers are scoped.
 */
public final class MeetPointPresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the view the presenter drives and reports back to.
   */
  private final Provider<MeetPointPresenter.MeetPointView> viewProvider;
  private final Provider<ExceptionHandler> handlerProvider;
  private final Provider<RideInteractor> interactorProvider;
  /**
   * The presenter reads the POI address exclusion, the map zoom and the display mode from this
   * config once, in its constructor.
   */
  private final Provider<MeetPointsConfig> configProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<Router> navigatorProvider;
  /**
   * Its suggestion delay sets the debounce window for text search when the presenter starts.
   */
  private final Provider<SuggestionDelayConfig> searchConfigProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  /**
   * Builds the selection, search and save analytics events the presenter tracks.
   */
  private final Provider<SelectMeetPointEventFactory> analyticsFactoryProvider;
  /**
   * Builds the event tracked when the map fails to initialize.
   */
  private final Provider<JsFailFactory> mapAnalyticsFactoryProvider;

  /**
   * Only stores the providers; none of them is called here, so a provider that fails only shows up
   * when a presenter is built.
   */
  public MeetPointPresenterFactory(
      Provider<MeetPointPresenter.MeetPointView> viewProvider,
      Provider<ExceptionHandler> handlerProvider,
      Provider<RideInteractor> interactorProvider,
      Provider<MeetPointsConfig> configProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<Router> navigatorProvider,
      Provider<SuggestionDelayConfig> searchConfigProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SelectMeetPointEventFactory> analyticsFactoryProvider,
      Provider<JsFailFactory> mapAnalyticsFactoryProvider) {
    this.viewProvider = viewProvider;
    this.handlerProvider = handlerProvider;
    this.interactorProvider = interactorProvider;
    this.configProvider = configProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.searchConfigProvider = searchConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.mapAnalyticsFactoryProvider = mapAnalyticsFactoryProvider;
  }

  /**
   * Static alternative to the constructor with identical argument order, and it likewise does no
   * work beyond storing the providers.
   */
  public static MeetPointPresenterFactory create(
      Provider<MeetPointPresenter.MeetPointView> viewProvider,
      Provider<ExceptionHandler> handlerProvider,
      Provider<RideInteractor> interactorProvider,
      Provider<MeetPointsConfig> configProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<Router> navigatorProvider,
      Provider<SuggestionDelayConfig> searchConfigProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SelectMeetPointEventFactory> analyticsFactoryProvider,
      Provider<JsFailFactory> mapAnalyticsFactoryProvider) {
    return new MeetPointPresenterFactory(
            viewProvider,
            handlerProvider,
            interactorProvider,
            configProvider,
            resourceProviderProvider,
            navigatorProvider,
            searchConfigProvider,
            analyticsProvider,
            analyticsFactoryProvider,
            mapAnalyticsFactoryProvider);
  }

  /**
   * Java evaluates the arguments left to right, so each provider is called exactly once per
   * presenter in this order, and a provider that throws stops the build before the later ones run.
   */
  public MeetPointPresenterImpl newPresenter() {
    // Arguments follow MeetPointPresenterImpl's constructor order. All ten types differ, so a swapped
    // pair fails to compile.
    return new MeetPointPresenterImpl(
        viewProvider.get(),
        handlerProvider.get(),
        interactorProvider.get(),
        configProvider.get(),
        resourceProviderProvider.get(),
        navigatorProvider.get(),
        searchConfigProvider.get(),
        analyticsProvider.get(),
        analyticsFactoryProvider.get(),
        mapAnalyticsFactoryProvider.get());
  }

  @Override
  public Object get() {
    // Returns Object because the raw Factory interface is implemented, so callers must cast the
    // result.
    return newPresenter();
  }
}
