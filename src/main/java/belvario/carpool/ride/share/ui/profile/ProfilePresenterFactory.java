/*
 * Builds a new ProfilePresenterImpl from twenty javax.inject Providers, one for each presenter
 * constructor argument. The static create method and the constructor only store the providers, so
 * nothing is resolved when the factory is built. Each call to newPresenter, or to get through the
 * raw dagger Factory interface, calls get on every provider at that moment. The values are passed
 * on in the same fixed order the fields are declared. Whether two presenters share a dependency
 * instance depends on how each provider is scoped, not on this class.
 */
package belvario.carpool.ride.share.ui.profile;

import dagger.internal.Factory;

import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.profile.TripRequestInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.services.remoteconfig.VerificationDialogsProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.SocialItemMapper;
import belvario.carpool.ride.share.ui.profile.mapping.DocumentItemMapper;
import belvario.carpool.ride.share.ui.profile.mapping.LastActiveMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileItemsBuilder;
import belvario.carpool.ride.share.ui.profile.mapping.SocialItemsSource;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory {
  /**
   * Supplies the ProfileEditScreenView. It is read again on every newPresenter call, so each
   * presenter receives whatever view the provider returns at that time.
   */
  private final Provider<ProfileEditView.ProfileEditScreenView> viewProvider;

  /**
   * Supplies the TripRequestInteractor, which becomes the presenter's second constructor argument.
   * Field names in this class do not always match the type they hold, so go by the generic type
   * when wiring.
   */
  private final Provider<TripRequestInteractor> profileInteractorProvider;

  private final Provider<AuthRepository> userInteractorProvider;

  private final Provider<Router> routerProvider;

  /**
   * Supplies VerificationDialogsProvider, and the next field supplies ProfileConfig. They keep the
   * constructor's fifth and sixth positions.
   */
  private final Provider<VerificationDialogsProvider> remoteConfigProvider;

  private final Provider<ProfileConfig> remoteConfigManagerProvider;

  private final Provider<ExceptionHandler> errorHandlerProvider;

  private final Provider<ResourceProvider> sessionManagerProvider;

  private final Provider<InfoDialogEventFactory> infoDialogEventFactoryProvider;

  private final Provider<AddTooDialogEventFactory> addTooDialogEventFactoryProvider;

  private final Provider<ProfileEventFactory> analyticsEventFactoryProvider;

  private final Provider<CommonDialogFactory> eventFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The four fields from here to the ProfileItemsBuilder provider supply mapping helpers for the
   * presenter. Their names differ from their types, so the Provider type is the reliable guide.
   */
  private final Provider<SocialItemMapper> profileModelProvider;


  private final Provider<DocumentItemMapper> profileDataProvider;

  private final Provider<LastActiveMapper> profileStateProvider;

  private final Provider<SocialItemsSource> profileSettingsProvider;

  private final Provider<ProfileItemsBuilder> profileCacheProvider;

  private final Provider<BankCardBindInteractor> profileRepositoryProvider;
  private final Provider<ProfileAction> profileActionProvider;

  /**
   * Stores the providers without calling get on any of them and without null checks. A null
   * provider only fails later, when newPresenter dereferences it.
   */
  public ProfilePresenterFactory(Provider<ProfileEditView.ProfileEditScreenView> viewProvider, Provider<TripRequestInteractor> profileInteractorProvider, Provider<AuthRepository> userInteractorProvider, Provider<Router> routerProvider, Provider<VerificationDialogsProvider> remoteConfigProvider, Provider<ProfileConfig> remoteConfigManagerProvider, Provider<ExceptionHandler> errorHandlerProvider, Provider<ResourceProvider> sessionManagerProvider, Provider<InfoDialogEventFactory> infoDialogEventFactoryProvider, Provider<AddTooDialogEventFactory> addTooDialogEventFactoryProvider, Provider<ProfileEventFactory> analyticsEventFactoryProvider, Provider<CommonDialogFactory> eventFactoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SocialItemMapper> profileModelProvider, Provider<DocumentItemMapper> profileDataProvider, Provider<LastActiveMapper> profileStateProvider, Provider<SocialItemsSource> profileSettingsProvider, Provider<ProfileItemsBuilder> profileCacheProvider, Provider<BankCardBindInteractor> profileRepositoryProvider, Provider<ProfileAction> profileActionProvider) {
    

    this.viewProvider = viewProvider;
    this.profileInteractorProvider = profileInteractorProvider;

    this.userInteractorProvider = userInteractorProvider;

    this.routerProvider = routerProvider;

    this.remoteConfigProvider = remoteConfigProvider;

    this.remoteConfigManagerProvider = remoteConfigManagerProvider;

    this.errorHandlerProvider = errorHandlerProvider;

    this.sessionManagerProvider = sessionManagerProvider;

    this.infoDialogEventFactoryProvider = infoDialogEventFactoryProvider;

    this.addTooDialogEventFactoryProvider = addTooDialogEventFactoryProvider;

    this.analyticsEventFactoryProvider = analyticsEventFactoryProvider;

    this.eventFactoryProvider = eventFactoryProvider;
    this.analyticsProvider = analyticsProvider;


    this.profileModelProvider = profileModelProvider;

    this.profileDataProvider = profileDataProvider;

    this.profileStateProvider = profileStateProvider;

    this.profileSettingsProvider = profileSettingsProvider;

    this.profileCacheProvider = profileCacheProvider;

    this.profileRepositoryProvider = profileRepositoryProvider;

    this.profileActionProvider = profileActionProvider;
  }

  /**
   * Static entry point that passes its arguments straight to the constructor in the same order.
   * Each of the twenty providers has a distinct type, so swapping two arguments here fails to
   * compile rather than miswiring silently.
   */
  public static ProfilePresenterFactory create(
          Provider<ProfileEditView.ProfileEditScreenView> viewProvider,
          Provider<TripRequestInteractor> profileInteractorProvider,
          Provider<AuthRepository> userInteractorProvider,
          Provider<Router> routerProvider,
          Provider<VerificationDialogsProvider> remoteConfigProvider,
          Provider<ProfileConfig> remoteConfigManagerProvider,
          Provider<ExceptionHandler> errorHandlerProvider,
          Provider<ResourceProvider> sessionManagerProvider,
          Provider<InfoDialogEventFactory> infoDialogEventFactoryProvider,
          Provider<AddTooDialogEventFactory> addTooDialogEventFactoryProvider,
          Provider<ProfileEventFactory> analyticsEventFactoryProvider,
          Provider<CommonDialogFactory> eventFactoryProvider,
          Provider<AnalyticsTracker> analyticsProvider,
          Provider<SocialItemMapper> profileModelProvider,
          Provider<DocumentItemMapper> profileDataProvider,
          Provider<LastActiveMapper> profileStateProvider,
          Provider<SocialItemsSource> profileSettingsProvider,
          Provider<ProfileItemsBuilder> profileCacheProvider,
          Provider<BankCardBindInteractor> profileRepositoryProvider,
          Provider<ProfileAction> profileActionProvider) {
    return new ProfilePresenterFactory(
        viewProvider,
        profileInteractorProvider,
        userInteractorProvider,
        routerProvider,
        remoteConfigProvider,
        remoteConfigManagerProvider,
        errorHandlerProvider,
        sessionManagerProvider,
        infoDialogEventFactoryProvider,
        addTooDialogEventFactoryProvider,
        analyticsEventFactoryProvider,
        eventFactoryProvider,
            analyticsProvider,
        profileModelProvider,
        profileDataProvider,
        profileStateProvider,
        profileSettingsProvider,
        profileCacheProvider,
        profileRepositoryProvider,
        profileActionProvider);
  }

  /**
   * Resolves each provider in declaration order and builds a fresh presenter on every call. If any
   * provider throws, the exception propagates and no presenter is created; providers earlier in
   * the list may already have been resolved by then.
   */
  public ProfilePresenterImpl newPresenter() {
    return new ProfilePresenterImpl(
        viewProvider.get(),
        profileInteractorProvider.get(),
        userInteractorProvider.get(),
        routerProvider.get(),
        remoteConfigProvider.get(),
        remoteConfigManagerProvider.get(),
        errorHandlerProvider.get(),
        sessionManagerProvider.get(),
        infoDialogEventFactoryProvider.get(),
        addTooDialogEventFactoryProvider.get(),
        analyticsEventFactoryProvider.get(),
        eventFactoryProvider.get(),
            analyticsProvider.get(),
        profileModelProvider.get(),
        profileDataProvider.get(),
        profileStateProvider.get(),
        profileSettingsProvider.get(),
        profileCacheProvider.get(),
        profileRepositoryProvider.get(),
        profileActionProvider.get());
  }

  /**
   * Factory is implemented as a raw type, so get returns Object. Callers must cast the result to
   * ProfilePresenterImpl.
   */
  @Override
  public Object get() {
    return newPresenter();
  }
}
