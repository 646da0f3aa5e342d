/*
 * Shared singleton factory with no state of its own; get and create both return a new
 * TripMapModelMapper on every call.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

public final class TripMapModelMapperProvider implements dagger.internal.Factory {

  private static final TripMapModelMapperProvider INSTANCE = new TripMapModelMapperProvider();

  public static TripMapModelMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return create();
  }

  public TripMapModelMapper create() {
    return new TripMapModelMapper();
  }
}
