/*
 * Supplies the AuthRepository by gathering five repositories from their providers and handing them
 * to InteractorModule.createInteractor, which wraps them in a new AuthRepositoryImpl. The
 * constructor and the static create method take the same six arguments in the same order. get()
 * forwards to provideInteractor, so every request fetches all five repositories again and builds
 * another AuthRepositoryImpl.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.accounts.AccountRepository;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.repository.BankCardRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory {
  private final InteractorModule interactorModule;

  /**
   * The five repository providers are kept in the parameter order of createInteractor: ride,
   * account, profile, bank card, trip.
   */
  private final javax.inject.Provider<RideRepository> rideRepositoryProvider;

  private final javax.inject.Provider<AccountRepository> accountRepositoryProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  private final javax.inject.Provider<BankCardRepository> bankCardRepositoryProvider;

  private final javax.inject.Provider<TripRepository> tripRepositoryProvider;

  /**
   * Providers are stored as given, with no null check; a null provider surfaces as a
   * NullPointerException only when provideInteractor calls get() on it.
   */
  public InteractorFactory(InteractorModule interactorModule,
      javax.inject.Provider<RideRepository> rideRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<BankCardRepository> bankCardRepositoryProvider,
      javax.inject.Provider<TripRepository> tripRepositoryProvider) {
    this.interactorModule = interactorModule;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideInteractor();
  }

  public static InteractorFactory create(InteractorModule interactorModule,
      javax.inject.Provider<RideRepository> rideRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<BankCardRepository> bankCardRepositoryProvider,
      javax.inject.Provider<TripRepository> tripRepositoryProvider) {
    return new InteractorFactory(interactorModule, rideRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider, bankCardRepositoryProvider, tripRepositoryProvider);
  }

  public AuthRepository provideInteractor() {
    // Java evaluates arguments left to right, so the ride repository is resolved first and the
    // trip repository last; if one provider throws, the later ones are never queried and no
    // AuthRepositoryImpl is built.
    return Preconditions.checkNotNull(interactorModule.createInteractor(rideRepositoryProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get(), bankCardRepositoryProvider.get(), tripRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
