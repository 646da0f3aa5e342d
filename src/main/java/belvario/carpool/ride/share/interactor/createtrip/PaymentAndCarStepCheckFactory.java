/*
 * Builds a PaymentAndCarStepCheck from a trip interactor provider and a step navigator provider.
 * Each get call creates a new instance with fresh provider lookups, and create only wraps the
 * providers.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.trip.TripInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentAndCarStepCheckFactory
  implements Factory
{
  private final Provider<TripInteractor> tripProvider;

  private final Provider<EditTripStepNavigator> stepsProvider;

  public PaymentAndCarStepCheckFactory(Provider<TripInteractor> tripProvider, Provider<EditTripStepNavigator> stepsProvider)
  {
    this.tripProvider = tripProvider;
    this.stepsProvider = stepsProvider;
  }

  public PaymentAndCarStepCheck newInstance()
  {
    // Argument order matches the constructor: trip interactor first, navigator second.
    return new PaymentAndCarStepCheck(tripProvider.get(), stepsProvider.get());
  }

  @Override
  public Object get() {
    return newInstance();
  }


  public static PaymentAndCarStepCheckFactory create(Provider<TripInteractor> tripProvider, Provider<EditTripStepNavigator> stepsProvider)
  {
    return new PaymentAndCarStepCheckFactory(tripProvider, stepsProvider);
  }
}
