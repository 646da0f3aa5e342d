/*
 * A Dagger-style factory that builds a new ProfilePresenter on every get(), taking one instance
 * from each of its nine providers at that moment. The constructor stores the providers without
 * resolving them, so dependencies are looked up only when a presenter is built. Whether two
 * presenters share an instance depends on what each provider returns.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements dagger.internal.Factory {
  /**
   * There is one provider per ProfilePresenter constructor argument, in the same order. The
   * exception handler provider feeds the base presenter.
   */
  private final Provider<ProfileWidget.ProfileWidgetView> viewProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<ProfileFactory> profileAnalyticsProvider;
  private final Provider<CommonDialogFactory> screenAnalyticsProvider;
  private final Provider<ExceptionHandler> exceptionHandlerProvider;
  private final Provider<ProfileConfig> remoteConfigProvider;
  private final Provider<ProfileModelMapper> profileMapperProvider;
  private final Provider<ProfileEditor> interactorProvider;
  private final Provider<ResourceProvider> resourcesProvider;

  /**
   * Only stores the providers. Calls to get on them are deferred to createPresenter.
   */
  public ProfilePresenterFactory(
      Provider<ProfileWidget.ProfileWidgetView> viewProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ProfileFactory> profileAnalyticsProvider,
      Provider<CommonDialogFactory> screenAnalyticsProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<ProfileConfig> remoteConfigProvider,
      Provider<ProfileModelMapper> profileMapperProvider,
      Provider<ProfileEditor> interactorProvider,
      Provider<ResourceProvider> resourcesProvider) {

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
   * Static equivalent of the constructor with the same parameter order. It adds no caching or
   * checks.
   */
  public static ProfilePresenterFactory create(
      Provider<ProfileWidget.ProfileWidgetView> viewProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ProfileFactory> profileAnalyticsProvider,
      Provider<CommonDialogFactory> screenAnalyticsProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<ProfileConfig> remoteConfigProvider,
      Provider<ProfileModelMapper> profileMapperProvider,
      Provider<ProfileEditor> interactorProvider,
      Provider<ResourceProvider> resourcesProvider) {
      return new ProfilePresenterFactory(viewProvider, analyticsProvider, profileAnalyticsProvider, screenAnalyticsProvider, exceptionHandlerProvider, remoteConfigProvider, profileMapperProvider, interactorProvider, resourcesProvider);
  }

  /**
   * Resolves all nine providers left to right in constructor order and returns a newly built
   * presenter, so two calls never return the same presenter instance.
   */
  public ProfilePresenter createPresenter() {
      return new ProfilePresenter(viewProvider.get(), analyticsProvider.get(), profileAnalyticsProvider.get(), screenAnalyticsProvider.get(), exceptionHandlerProvider.get(), remoteConfigProvider.get(), profileMapperProvider.get(), interactorProvider.get(), resourcesProvider.get());
  }

  /**
   * Implements the raw Factory contract and returns Object, so callers must cast the result to
   * ProfilePresenter.
   */
  @Override public Object get() {
      return createPresenter();
  }
}
