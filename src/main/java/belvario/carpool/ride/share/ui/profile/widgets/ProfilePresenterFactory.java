package belvario.carpool.ride.share.ui.profile.widgets;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;

import javax.a.a_2;

/**
 * Builds a ProfilePresenter from nine providers. Each get() call creates a new presenter and
 * queries every provider again.
 */
public final class ProfilePresenterFactory implements a.a.c {
  private final a_2<ProfileWidget.ProfileWidgetView> viewProvider;
  private final a_2<AnalyticsTracker> analyticsProvider;
  private final a_2<ProfileFactory> profileAnalyticsProvider;
  private final a_2<CommonDialogFactory> screenAnalyticsProvider;
  private final a_2<ExceptionHandler> exceptionHandlerProvider;
  private final a_2<ProfileConfig> remoteConfigProvider;
  private final a_2<ProfileModelMapper> profileMapperProvider;
  private final a_2<ProfileEditor> interactorProvider;
  private final a_2<ResourceProvider> resourcesProvider;

  /**
   * Providers are only stored here; none is queried until createPresenter runs.
   */
  public ProfilePresenterFactory(
      a_2<ProfileWidget.ProfileWidgetView> viewProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<ProfileFactory> profileAnalyticsProvider,
      a_2<CommonDialogFactory> screenAnalyticsProvider,
      a_2<ExceptionHandler> exceptionHandlerProvider,
      a_2<ProfileConfig> remoteConfigProvider,
      a_2<ProfileModelMapper> profileMapperProvider,
      a_2<ProfileEditor> interactorProvider,
      a_2<ResourceProvider> resourcesProvider) {

    this.viewProvider = viewProvider;
    this.analyticsProvider = analyticsProvider;
    this.profileAnalyticsProvider = profileAnalyticsProvider;
    this.screenAnalyticsProvider = screenAnalyticsProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.interactorProvider = interactorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static shortcut taking the same arguments in the same order as the constructor.
   */
  public static ProfilePresenterFactory create(
      a_2<ProfileWidget.ProfileWidgetView> viewProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<ProfileFactory> profileAnalyticsProvider,
      a_2<CommonDialogFactory> screenAnalyticsProvider,
      a_2<ExceptionHandler> exceptionHandlerProvider,
      a_2<ProfileConfig> remoteConfigProvider,
      a_2<ProfileModelMapper> profileMapperProvider,
      a_2<ProfileEditor> interactorProvider,
      a_2<ResourceProvider> resourcesProvider) {
      return new ProfilePresenterFactory(viewProvider, analyticsProvider, profileAnalyticsProvider, screenAnalyticsProvider, exceptionHandlerProvider, remoteConfigProvider, profileMapperProvider, interactorProvider, resourcesProvider);
  }

  public ProfilePresenter createPresenter() {
      // Argument order must match the ProfilePresenter constructor: view, analytics, profile
      // analytics, screen analytics, exception handler, config, mapper, editor, resources.
      return new ProfilePresenter(viewProvider.get(), analyticsProvider.get(), profileAnalyticsProvider.get(), screenAnalyticsProvider.get(), exceptionHandlerProvider.get(), remoteConfigProvider.get(), profileMapperProvider.get(), interactorProvider.get(), resourcesProvider.get());
  }

  /**
   * Returns Object, so callers must cast the result to ProfilePresenter.
   */
  @Override public Object get() {
      return createPresenter();
  }
}
