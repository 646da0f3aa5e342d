/*
 * Dagger factory that wraps a TutorialPresenter from its provider in a PresenterLifecycle through
 * TutorialModule.providePermissionsComponent. Nothing is cached, so every get() asks the provider
 * again and returns a new wrapper.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.tutorial.TutorialPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionsComponentFactory implements Factory<PresenterLifecycle> {
  private final TutorialModule module;

  private final Provider<TutorialPresenter> hostProvider;

  public PermissionsComponentFactory(
      TutorialModule module, Provider<TutorialPresenter> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  public static PermissionsComponentFactory create(
      TutorialModule module, Provider<TutorialPresenter> hostProvider) {
    return new PermissionsComponentFactory(module, hostProvider);
  }

  @Override
  public PresenterLifecycle get() {
    return providePermissionsComponent();
  }

  public PresenterLifecycle providePermissionsComponent() {
    // A null from the module becomes a NullPointerException carrying the message below, so
    // consumers can treat the PresenterLifecycle as non-null.
    return Preconditions.checkNotNull(
        module.providePermissionsComponent(hostProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
