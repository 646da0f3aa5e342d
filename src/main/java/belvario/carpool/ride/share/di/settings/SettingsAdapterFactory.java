/*
 * Wraps the SettingsView in a PresenterLifecycle. getAdapter pulls the view from dataProvider,
 * passes it to SettingsModule.provideSettingsAdapter and null-checks the result with
 * Preconditions. get forwards to getAdapter. Nothing is cached, so each call builds a new
 * PresenterLifecycle around whatever view the provider returns.
 */
package belvario.carpool.ride.share.di.settings;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.SettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsAdapterFactory implements Factory<PresenterLifecycle> {
  private final SettingsModule module;

  /**
   * Queried on each call, not at construction.
   */
  private final Provider<SettingsView> dataProvider;

  public SettingsAdapterFactory(SettingsModule module, Provider<SettingsView> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static SettingsAdapterFactory create(
      SettingsModule module,
      Provider<SettingsView> dataProvider) {
    return new SettingsAdapterFactory(module, dataProvider);
  }

  @Override
  public PresenterLifecycle get() {
    return getAdapter();  }

  public PresenterLifecycle getAdapter() {
    return Preconditions.checkNotNull(
        module.provideSettingsAdapter(dataProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
