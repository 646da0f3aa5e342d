/*
 * Supplies the settings Navigator. getPresenter obtains a SettingsActivity and a ChromeNavigator
 * from its providers. SettingsModule.provideSettingsPresenter builds a SettingsRouter from them,
 * and Preconditions null-checks the result. get forwards to getPresenter, so each get returns a
 * new SettingsRouter.
 */
package belvario.carpool.ride.share.di.settings;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.ui.settings.SettingsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<Navigator> {
  private final SettingsModule module;

  /**
   * Requires the concrete SettingsActivity, so the graph must bind that type, not just a
   * FragmentActivity.
   */
  private final Provider<SettingsActivity> activityProvider;

  private final Provider<ChromeNavigator> configProvider;

  public SettingsPresenterFactory(
      SettingsModule module,
      Provider<SettingsActivity> activityProvider,
      Provider<ChromeNavigator> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  public static SettingsPresenterFactory create(
      SettingsModule module,
      Provider<SettingsActivity> activityProvider,
      Provider<ChromeNavigator> configProvider) {
    return new SettingsPresenterFactory(module, activityProvider, configProvider);
  }

  public Navigator getPresenter() {
    // The activity provider is called before the ChromeNavigator provider.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(activityProvider.get(), configProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Navigator get() {
    return getPresenter();
  }
}
