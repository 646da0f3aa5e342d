/*
 * Assigns the given RideInteractor straight to a PushStatisticsJob's rideInteractor field,
 * overwriting any earlier value.
 */
package belvario.carpool.ride.share.services.push;

import belvario.carpool.ride.share.interactor.tracking.RideInteractor;

public final class PushStatisticsJobInjector {
  public static void injectInteractor(PushStatisticsJob instance, RideInteractor interactor) {
    instance.rideInteractor = interactor;
  }
}
