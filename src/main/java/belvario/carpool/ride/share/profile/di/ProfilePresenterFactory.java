/*
 * Yields the Navigator that ProfileEditModule.createProfileEdit builds from the profile edit
 * activity and a ChromeNavigator. Both inputs are pulled from their providers only when get()
 * runs, and a null Navigator is rejected.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<Navigator> {
  private final ProfileEditModule module;

  private final Provider<ProfileEditActivity> activityProvider;

  private final Provider<ChromeNavigator> profileProvider;

  public ProfilePresenterFactory(
      ProfileEditModule module,
      Provider<ProfileEditActivity> activityProvider,
      Provider<ChromeNavigator> profileProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.profileProvider = profileProvider;
  }

  public static ProfilePresenterFactory create(
      ProfileEditModule module,
      Provider<ProfileEditActivity> activityProvider,
      Provider<ChromeNavigator> profileProvider) {
    return new ProfilePresenterFactory(module, activityProvider, profileProvider);
  }

  /**
   * The activity is fetched before the ChromeNavigator because Java evaluates arguments left to
   * right. Each call asks both providers again, so whether two calls share instances depends on
   * those providers.
   */
  public Navigator provideProfilePresenter() {
    return checkNotNull(
        module.createProfileEdit(activityProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Navigator get() {
    return provideProfilePresenter();
  }
}
