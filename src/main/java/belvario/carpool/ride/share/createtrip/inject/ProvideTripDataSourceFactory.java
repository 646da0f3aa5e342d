/*
 * Dagger factory for RouteRepository: each provide call reads the API service provider and passes
 * it to CreateTripModule.provideTripDataSource, which returns a SessionRepository.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.repository.RouteRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTripDataSourceFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<ApiServiceProvider> dataSourceProvider;

  public ProvideTripDataSourceFactory(CreateTripModule module,
      Provider<ApiServiceProvider> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  public RouteRepository provide() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTripDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type, so get returns Object; provide keeps the RouteRepository type.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Static shorthand for the constructor.
   */
  public static ProvideTripDataSourceFactory create(CreateTripModule module,
      Provider<ApiServiceProvider> dataSourceProvider) {
    return new ProvideTripDataSourceFactory(module, dataSourceProvider);
  }
}
