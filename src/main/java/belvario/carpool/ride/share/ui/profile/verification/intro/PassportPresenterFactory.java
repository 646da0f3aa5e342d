/*
 * Supplies PassportPresenterImpl instances to the dependency graph as a Dagger Factory. The
 * constructor or create stores ten providers, one for each presenter dependency. get() pulls a
 * value from each provider and hands them straight to the presenter constructor. The class keeps
 * no state beyond those providers, so calls to get() are independent and may come in any order or
 * number.
 */
package belvario.carpool.ride.share.ui.profile.verification.intro;

import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.edit.draft.validation.ProfileValidator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DocumentScanFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import dagger.internal.Factory;

/**
 * Each get() builds a new presenter and resolves every provider once at that moment.
 */
public final class PassportPresenterFactory implements Factory<PassportPresenterImpl> {

  /**
   * All ten fields are final and set once in the constructor. Whether two presenters share a
   * dependency instance depends on how each provider is scoped, not on this class.
   */
  private final Provider<ExceptionHandler> errorHandlerProvider;
  private final Provider<PassportPresenter.PassportView> viewProvider;
  private final Provider<Router> routerProvider;
  /**
   * Supplies a ProfileValidator, which the presenter receives as its interactor for loading,
   * caching, validating and saving the profile.
   */
  private final Provider<ProfileValidator> interactorProvider;
  private final Provider<ValidationMapper> validationMapperProvider;
  /**
   * Supplies a DocumentScanFactory, from which the presenter builds its view, close and scan
   * analytics events.
   */
  private final Provider<DocumentScanFactory> analyticsFactoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<ProfileModelMapper> profileModelMapperProvider;
  private final Provider<IntroConfig> introConfigProvider;
  private final Provider<ResourceProvider> stringProvider;

  /**
   * No argument is checked here, so a null provider fails with a NullPointerException only when
   * get() calls it.
   */
  public PassportPresenterFactory(Provider<ExceptionHandler> errorHandlerProvider,
      Provider<PassportPresenter.PassportView> viewProvider, Provider<Router> routerProvider,
      Provider<ProfileValidator> interactorProvider,
      Provider<ValidationMapper> validationMapperProvider,
      Provider<DocumentScanFactory> analyticsFactoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ProfileModelMapper> profileModelMapperProvider,
      Provider<IntroConfig> introConfigProvider, Provider<ResourceProvider> stringProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.validationMapperProvider = validationMapperProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.profileModelMapperProvider = profileModelMapperProvider;
    this.introConfigProvider = introConfigProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Equivalent to the constructor. The argument order matches the field order.
   */
  public static PassportPresenterFactory create(Provider<ExceptionHandler> errorHandlerProvider,
      Provider<PassportPresenter.PassportView> viewProvider, Provider<Router> routerProvider,
      Provider<ProfileValidator> interactorProvider,
      Provider<ValidationMapper> validationMapperProvider,
      Provider<DocumentScanFactory> analyticsFactoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ProfileModelMapper> profileModelMapperProvider,
      Provider<IntroConfig> introConfigProvider, Provider<ResourceProvider> stringProvider) {
    return new PassportPresenterFactory(errorHandlerProvider, viewProvider, routerProvider,
        interactorProvider, validationMapperProvider, analyticsFactoryProvider, analyticsProvider,
        profileModelMapperProvider, introConfigProvider, stringProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in field order,
   * starting with the error handler. If any provider throws, the exception propagates and no
   * presenter is built.
   */
  @Override
  public PassportPresenterImpl get() {
    // The arguments follow the PassportPresenterImpl constructor order. All ten types differ, so a
    // swapped argument fails to compile rather than mis-wiring.
    return new PassportPresenterImpl(errorHandlerProvider.get(),
        viewProvider.get(), routerProvider.get(), interactorProvider.get(),
        validationMapperProvider.get(), analyticsFactoryProvider.get(),
        analyticsProvider.get(), profileModelMapperProvider.get(),
        introConfigProvider.get(), stringProvider.get()
    );
  }
}
