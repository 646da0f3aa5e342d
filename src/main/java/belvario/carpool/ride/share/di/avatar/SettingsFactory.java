/*
 * Supplies a Router by calling AvatarModule.provideSettings, which constructs a new Router on each
 * call. Unlike the activity bindings, every get() therefore returns a distinct instance rather
 * than a shared one.
 */
package belvario.carpool.ride.share.di.avatar;

import belvario.carpool.ride.share.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<Router> {
  private final AvatarModule module;

  public SettingsFactory(AvatarModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return getSettings();
  }

  public static SettingsFactory create(AvatarModule module) {
    return new SettingsFactory(module);
  }

  public Router getSettings() {
    return Preconditions.checkNotNull(
        module.provideSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
