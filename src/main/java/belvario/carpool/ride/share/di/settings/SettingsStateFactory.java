/*
 * Supplies a Router for the settings screen. get forwards to getState, which asks
 * SettingsModule.provideSettingsState for a newly built Router and null-checks it with
 * Preconditions.
 */
package belvario.carpool.ride.share.di.settings;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsStateFactory implements Factory<Router> {
  private final SettingsModule module;

  public SettingsStateFactory(SettingsModule module) {
    this.module = module;
  }

  public static SettingsStateFactory create(SettingsModule module) {
    return new SettingsStateFactory(module);
  }

  @Override
  public Router get() {
    return getState();  }

  public Router getState() {
    return Preconditions.checkNotNull(
        module.provideSettingsState(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
