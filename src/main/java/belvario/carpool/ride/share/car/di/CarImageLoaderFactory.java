/*
 * Supplies an ImagePicker by fetching the CarFragment, a UriProvider and an ExceptionHandler from
 * their providers and passing them to CarModule.provideImageLoader, which wraps them in a new
 * ImagePickerPresenter. The factory holds no state beyond the module and the providers, so each
 * get() builds a fresh presenter.
 */
package belvario.carpool.ride.share.car.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.photo.UriProvider;
import belvario.carpool.ride.share.ui.car.CarFragment;
import belvario.carpool.ride.share.ui.image.ImagePicker;

public final class CarImageLoaderFactory implements Factory<ImagePicker> {
  private final CarModule module;

  private final Provider<CarFragment> fragmentProvider;

  private final Provider<UriProvider> interactorProvider;

  private final Provider<ExceptionHandler> exceptionProvider;

  public CarImageLoaderFactory(CarModule module,
                               Provider<CarFragment> fragmentProvider,
                               Provider<UriProvider> interactorProvider,
                               Provider<ExceptionHandler> exceptionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
    this.exceptionProvider = exceptionProvider;
  }

  public static CarImageLoaderFactory create(CarModule module,
                                             Provider<CarFragment> fragmentProvider,
                                             Provider<UriProvider> interactorProvider,
                                             Provider<ExceptionHandler> exceptionProvider) {
    return new CarImageLoaderFactory(module, fragmentProvider, interactorProvider, exceptionProvider);
  }

  @Override
  public ImagePicker get() {
    // The providers are read in parameter order: fragment, URI source, then exception handler. If
    // the module returns null, a NullPointerException with the given message is thrown.
    return Preconditions.checkNotNull(module.provideImageLoader(fragmentProvider.get(), interactorProvider.get(), exceptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
