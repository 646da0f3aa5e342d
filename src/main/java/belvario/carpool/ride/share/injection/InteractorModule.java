/*
 * Builds the AuthRepository from five repositories, always as a new AuthRepositoryImpl, and is
 * reached through InteractorFactory.provideInteractor.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.accounts.AccountRepository;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.auth.AuthRepositoryImpl;
import belvario.carpool.ride.share.repository.BankCardRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;

public class InteractorModule {
  /**
   * The method is package-private, so it is callable only from this package, for example by
   * InteractorFactory; the arguments pass straight into the AuthRepositoryImpl constructor in the
   * same order.
   */
  AuthRepository createInteractor(RideRepository rideRepository,
      AccountRepository accountRepository, ProfileRepository profileRepository,
      BankCardRepository bankCardRepository, TripRepository tripRepository) {
    return new AuthRepositoryImpl(rideRepository,accountRepository, profileRepository, bankCardRepository, tripRepository);
  }
}
