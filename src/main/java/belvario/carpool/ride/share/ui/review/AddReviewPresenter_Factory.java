/*
 * Dagger factory that holds one Provider per constructor argument of AddReviewPresenter and
 * resolves them only when a presenter is requested. create() wraps the providers, and get() pulls
 * a value from each and hands them to newInstance, which calls the package-private constructor.
 * Because that constructor is not public, code outside this package has to build the presenter
 * through this class.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.review.ReviewInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.services.remoteconfig.ReviewConfig;
import belvario.carpool.ride.share.ui.review.rating.RatingDescriptionProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new AddReviewPresenter from fresh provider values.
 */
public final class AddReviewPresenter_Factory implements Factory<AddReviewPresenter> {
  /**
   * The provider fields follow constructor order, and get() reads them in that same order. A new
   * dependency therefore needs a field, a parameter in the constructor and in create(), and a slot
   * at the matching position in newInstance.
   */
  private final Provider<ReviewPresenter.ReviewView> viewProvider;

  private final Provider<ReviewInteractor> interactorProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileLoader> profileLoaderProvider;

  private final Provider<ReviewConfig> reviewConfigProvider;

  private final Provider<RatingDescriptionProvider> ratingDescriptionsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ExceptionHandler> exceptionProvider;

  public AddReviewPresenter_Factory(
      Provider<ReviewPresenter.ReviewView> viewProvider,
      Provider<ReviewInteractor> interactorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileLoader> profileLoaderProvider,
      Provider<ReviewConfig> reviewConfigProvider,
      Provider<RatingDescriptionProvider> ratingDescriptionsProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> exceptionProvider) {
    // Only the providers are stored here; none is called until get(), so building the factory does
    // not yet create the view, repositories or router.
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileLoaderProvider = profileLoaderProvider;
    this.reviewConfigProvider = reviewConfigProvider;
    this.ratingDescriptionsProvider = ratingDescriptionsProvider;
    this.routerProvider = routerProvider;
    this.exceptionProvider = exceptionProvider;
  }

  /**
   * Builds from ready instances, without going through providers. The argument order follows the
   * constructor.
   */
  public static AddReviewPresenter newInstance(
      ReviewPresenter.ReviewView view,
      ReviewInteractor reviewInteractor,
      ProfileRepository profileRepository,
      ProfileLoader profileLoader,
      ReviewConfig reviewConfig,
      RatingDescriptionProvider ratingDescriptions,
      Router router,
      ExceptionHandler exceptionHandler) {
    return new AddReviewPresenter(view, reviewInteractor, profileRepository, profileLoader,
        reviewConfig, ratingDescriptions, router, exceptionHandler);
  }

  /**
   * Same as the constructor; it only forwards its arguments.
   */
  public static AddReviewPresenter_Factory create(
      Provider<ReviewPresenter.ReviewView> viewProvider,
      Provider<ReviewInteractor> interactorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileLoader> profileLoaderProvider,
      Provider<ReviewConfig> reviewConfigProvider,
      Provider<RatingDescriptionProvider> ratingDescriptionsProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> exceptionProvider) {
    return new AddReviewPresenter_Factory(viewProvider, interactorProvider,
        profileRepositoryProvider, profileLoaderProvider, reviewConfigProvider,
        ratingDescriptionsProvider, routerProvider, exceptionProvider);
  }

  @Override
  public AddReviewPresenter get() {
    // Provider values are taken in constructor parameter order, and a provider that throws stops
    // the build before the presenter is created.
    return newInstance(viewProvider.get(), interactorProvider.get(),
        profileRepositoryProvider.get(), profileLoaderProvider.get(), reviewConfigProvider.get(),
        ratingDescriptionsProvider.get(), routerProvider.get(), exceptionProvider.get());
  }
}
