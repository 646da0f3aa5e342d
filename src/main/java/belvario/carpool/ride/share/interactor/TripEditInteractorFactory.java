/*
 * Dependency-injection factory for TripEditInteractor. It holds providers for the auth repository,
 * the notification registration and the support links. get() delegates to newInstance, which takes
 * one value from each provider on every call and passes them in constructor order, so each call
 * builds a new interactor.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.push.NotificationRegistration;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripEditInteractorFactory implements Factory<TripEditInteractor> {
  private final Provider<AuthRepository> accountProvider;

  private final Provider<NotificationRegistration> editTripStorageProvider;

  private final Provider<SupportLinks> editStepStoreProvider;

  public TripEditInteractorFactory(
      Provider<AuthRepository> accountProvider,
      Provider<NotificationRegistration> editTripStorageProvider,
      Provider<SupportLinks> editStepStoreProvider) {
    this.accountProvider = accountProvider;
    this.editTripStorageProvider = editTripStorageProvider;
    this.editStepStoreProvider = editStepStoreProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static TripEditInteractorFactory create(
      Provider<AuthRepository> accountProvider,
      Provider<NotificationRegistration> editTripStorageProvider,
      Provider<SupportLinks> editStepStoreProvider) {
    return new TripEditInteractorFactory(accountProvider, editTripStorageProvider, editStepStoreProvider);
  }

  public TripEditInteractor newInstance() {
    // The argument order matches the constructor: auth repository, notification registration,
    // support links.
    return new TripEditInteractor(accountProvider.get(), editTripStorageProvider.get(), editStepStoreProvider.get());
  }

  @Override
  public TripEditInteractor get() {
    return newInstance();
  }
}
