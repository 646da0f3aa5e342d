/*
 * Dagger factory holding a Provider for each ProfileNavigationPresenter constructor argument,
 * including the NavigationListener. Every get builds a new presenter and reads each Provider at
 * that moment, and create wraps the constructor for static use.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileNavigationPresenter_Factory implements Factory<ProfileNavigationPresenter> {
  private final Provider<ExceptionHandler> exceptionHandler;

  private final Provider<AuthRepository> interactor;

  private final Provider<ProfileNavigationContract.NavigationListener> listener;

  public ProfileNavigationPresenter_Factory(
      Provider<ExceptionHandler> exceptionHandler,
      Provider<AuthRepository> interactor,
      Provider<ProfileNavigationContract.NavigationListener> listener) {
    this.exceptionHandler = exceptionHandler;
    this.interactor = interactor;
    this.listener = listener;
  }

  @Override
  public ProfileNavigationPresenter get() {
    return newPresenter();
  }

  public static ProfileNavigationPresenter_Factory create(
      Provider<ExceptionHandler> exceptionHandler,
      Provider<AuthRepository> interactor,
      Provider<ProfileNavigationContract.NavigationListener> listener) {
    return new ProfileNavigationPresenter_Factory(exceptionHandler, interactor, listener);
  }

  public ProfileNavigationPresenter newPresenter() {
    // The order must match the presenter constructor: exception handler, auth repository, then
    // listener; the listener Provider decides which object receives showProfile and showNoAuth.
    return new ProfileNavigationPresenter(
        exceptionHandler.get(), interactor.get(), listener.get());
  }
}
