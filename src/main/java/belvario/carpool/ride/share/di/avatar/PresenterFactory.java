/*
 * Builds an AvatarPresenter by gathering an ExceptionHandler, an AvatarView and a Router from
 * three providers and passing them to AvatarModule.provideAvatarPresenter. That method combines
 * them with the module's session key in an AvatarPresenterImpl. No instance is kept, so each get()
 * creates a new presenter and pulls fresh values from every provider. A null return throws
 * NullPointerException.
 */
package belvario.carpool.ride.share.di.avatar;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.avatar.AvatarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<AvatarPresenter> {
  private final AvatarModule module;

  private final Provider<ExceptionHandler> errorHandlerProvider;

  private final Provider<AvatarPresenter.AvatarView> viewProvider;

  private final Provider<Router> settingsProvider;

  public PresenterFactory(
      AvatarModule module,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<AvatarPresenter.AvatarView> viewProvider,
      Provider<Router> settingsProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AvatarPresenter get() {
    return getAvatarPresenter();
  }

  public static PresenterFactory create(
      AvatarModule module,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<AvatarPresenter.AvatarView> viewProvider,
      Provider<Router> settingsProvider) {
    return new PresenterFactory(module, errorHandlerProvider, viewProvider, settingsProvider);
  }

  public AvatarPresenter getAvatarPresenter() {
    // Providers are called left to right: error handler, then view, then router. If one throws,
    // the remaining providers are not asked and no presenter is built.
    return Preconditions.checkNotNull(
        module.provideAvatarPresenter(
            errorHandlerProvider.get(), viewProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
