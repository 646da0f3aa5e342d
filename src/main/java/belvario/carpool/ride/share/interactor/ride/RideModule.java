/*
 * Hands out RideDataSource instances by fetching the search, ride and profile repositories from a
 * ServiceLocator.
 */
package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.SearchRepository;
import belvario.carpool.ride.share.util.ServiceLocator;

public class RideModule {

  private final ServiceLocator injector;

  public RideModule(ServiceLocator injector) {
    this.injector = injector;
  }

  /**
   * Looks up the three repositories on every call and returns a new RideDataSourceImpl, so callers
   * get a separate instance each time.
   */
  public RideDataSource provideDataSource() {
    SearchRepository carApi = injector.get(SearchRepository.class);
    belvario.carpool.ride.share.repository.RideRepository userSession =
        injector.get(belvario.carpool.ride.share.repository.RideRepository.class);
    ProfileRepository profileService = injector.get(ProfileRepository.class);
    return new RideDataSourceImpl(carApi, userSession, profileService);
  }
}
