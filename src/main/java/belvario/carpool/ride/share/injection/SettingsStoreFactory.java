/*
 * Supplies HostProvider by handing a ResourceProvider and a SharedPreferences to
 * ProvidersModule.provideDefaultApiHost. The HostProvider type it yields is one of the inputs
 * RideRepositoryFactory requires for the API service.
 */
package belvario.carpool.ride.share.injection;

import android.content.SharedPreferences;

import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<HostProvider> {
  private final ProvidersModule module;

  private final Provider<ResourceProvider> settingsServiceProvider;

  /**
   * Resolved on each get(), alongside the resource provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsStoreFactory(
      ProvidersModule module,
      Provider<ResourceProvider> settingsServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.settingsServiceProvider = settingsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HostProvider get() {
    return createSettingsStore();
  }

  public static SettingsStoreFactory create(
      ProvidersModule module,
      Provider<ResourceProvider> settingsServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsStoreFactory(module, settingsServiceProvider, sharedPreferencesProvider);
  }

  /**
   * The resource provider is fetched before the preferences, matching the module's parameter
   * order; a null result throws NullPointerException.
   */
  public HostProvider createSettingsStore() {
    return Preconditions.checkNotNull(
        module.provideDefaultApiHost(
            settingsServiceProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
