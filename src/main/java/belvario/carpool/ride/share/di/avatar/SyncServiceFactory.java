/*
 * Builds a RouterLifecycleBinder by taking a Router and a Navigator from their providers and
 * passing them to AvatarModule.provideSyncService. Each get() produces a new binder. When the
 * providers are backed directly by SettingsFactory and UploaderFactory, every binder gets its own
 * freshly made router and navigator.
 */
package belvario.carpool.ride.share.di.avatar;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncServiceFactory implements Factory<RouterLifecycleBinder> {
  private final AvatarModule module;

  private final Provider<Router> settingsProvider;

  private final Provider<Navigator> uploaderProvider;

  public SyncServiceFactory(
      AvatarModule module,
      Provider<Router> settingsProvider,
      Provider<Navigator> uploaderProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public RouterLifecycleBinder get() {
    return getSyncService();
  }

  public static SyncServiceFactory create(
      AvatarModule module,
      Provider<Router> settingsProvider,
      Provider<Navigator> uploaderProvider) {
    return new SyncServiceFactory(module, settingsProvider, uploaderProvider);
  }

  public RouterLifecycleBinder getSyncService() {
    // The router is fetched first, then the navigator, matching provideSyncService's parameter
    // order. A null binder throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSyncService(settingsProvider.get(), uploaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
