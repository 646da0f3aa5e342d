/*
 * Dagger factory for EditTripPresenter that holds providers for the view and router. Every get
 * call builds a new presenter, pulling a view and router from the providers at that moment, so
 * nothing is cached between calls; create is a static shortcut to the constructor.
 */
package belvario.carpool.ride.share.ui.tripinfo.dialog;

import belvario.carpool.ride.share.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTripPresenterFactory implements Factory<EditTripPresenter> {
  private final Provider<EditTripContract.EditTripView> viewProvider;
  private final Provider<Router> navigatorProvider;

  public EditTripPresenterFactory(Provider<EditTripContract.EditTripView> viewProvider,
      Provider<Router> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public EditTripPresenter createPresenter() {
    return new EditTripPresenter(viewProvider.get(), navigatorProvider.get());
  }

  @Override
  public EditTripPresenter get() {
    return createPresenter();
  }

  public static EditTripPresenterFactory create(Provider<EditTripContract.EditTripView> viewProvider,
      Provider<Router> navigatorProvider) {
    return new EditTripPresenterFactory(viewProvider, navigatorProvider);
  }
}
