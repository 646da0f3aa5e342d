/*
 * Dagger factory that builds the tutorial RouterLifecycleBinder by giving TutorialModule a Router
 * and a TutorialNavigationPresenter from two providers. Every get() goes through
 * provideTutorialPresenter and reads both providers again. Unless those providers are scoped, each
 * call pairs a fresh router lookup with a fresh presenter.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.tutorial.TutorialNavigationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TutorialPresenterFactory implements Factory<RouterLifecycleBinder> {
  private final TutorialModule module;

  private final Provider<Router> containerProvider;

  private final Provider<TutorialNavigationPresenter> tutorialViewProvider;

  public TutorialPresenterFactory(
      TutorialModule module,
      Provider<Router> containerProvider,
      Provider<TutorialNavigationPresenter> tutorialViewProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
    this.tutorialViewProvider = tutorialViewProvider;
  }

  public static TutorialPresenterFactory create(
      TutorialModule module,
      Provider<Router> containerProvider,
      Provider<TutorialNavigationPresenter> tutorialViewProvider) {
    return new TutorialPresenterFactory(module, containerProvider, tutorialViewProvider);
  }

  @Override
  public RouterLifecycleBinder get() {
    return provideTutorialPresenter();
  }

  public RouterLifecycleBinder provideTutorialPresenter() {
    // The router is fetched before the presenter. A null binder from the module raises
    // NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideTutorialPresenter(containerProvider.get(), tutorialViewProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
