/*
 * Dagger factory that builds a new CountryPickerPresenter on each get() call from three providers,
 * which it resolves only at that point.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;

public final class CountryPresenterFactory implements Factory<CountryPickerPresenter> {
  private final Provider<CountryPicker.CountryPickerView> countryViewProvider;
  private final Provider<CountryRepository> interactorProvider;
  private final Provider<ExceptionHandler> errorHandlerProvider;

  public CountryPresenterFactory(
      Provider<CountryPicker.CountryPickerView> countryViewProvider,
      Provider<CountryRepository> interactorProvider,
      Provider<ExceptionHandler> errorHandlerProvider) {
    this.countryViewProvider = countryViewProvider;
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CountryPresenterFactory create(
      Provider<CountryPicker.CountryPickerView> countryViewProvider,
      Provider<CountryRepository> interactorProvider,
      Provider<ExceptionHandler> errorHandlerProvider) {
    // Only forwards the providers, in order, to the constructor.
    return new CountryPresenterFactory(countryViewProvider, interactorProvider, errorHandlerProvider);
  }

  @Override
  public CountryPickerPresenter get() {
    // The order must match the presenter's constructor: view, repository, then exception handler.
    return new CountryPickerPresenter(countryViewProvider.get(),
        interactorProvider.get(),
        errorHandlerProvider.get());
  }
}
