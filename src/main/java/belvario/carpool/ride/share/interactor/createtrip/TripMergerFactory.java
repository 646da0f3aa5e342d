/*
 * Holds a single stateless factory instance, but each get or createMerger call still returns a new
 * TripMerger.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import dagger.internal.Factory;

public final class TripMergerFactory
  implements Factory
{
  private static final TripMergerFactory INSTANCE = new TripMergerFactory();

  public TripMerger createMerger()
  {
    return new TripMerger();
  }

  @Override
  public Object get() {
    return createMerger();
  }


  public static TripMergerFactory getInstance()
  {
    return INSTANCE;
  }
}
