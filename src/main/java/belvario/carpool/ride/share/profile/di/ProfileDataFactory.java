package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields the Router from ProfileEditModule.createSession, which takes a RouterProvider and the
 * profile edit activity. Both providers stay unresolved until get() is called.
 */
public final class ProfileDataFactory implements Factory<Router> {
  private final ProfileEditModule module;

  private final Provider<RouterProvider> sourceProvider;

  private final Provider<ProfileEditActivity> activityProvider;

  public ProfileDataFactory(
      ProfileEditModule module,
      Provider<RouterProvider> sourceProvider,
      Provider<ProfileEditActivity> activityProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.activityProvider = activityProvider;
  }

  public static ProfileDataFactory create(
      ProfileEditModule module,
      Provider<RouterProvider> sourceProvider,
      Provider<ProfileEditActivity> activityProvider) {
    return new ProfileDataFactory(module, sourceProvider, activityProvider);
  }

  @Override
  public Router get() {
    return provideProfileData();
  }

  /**
   * The RouterProvider is resolved before the activity because arguments are evaluated left to
   * right. A null Router from the module throws a NullPointerException with the message below.
   */
  public Router provideProfileData() {
    return checkNotNull(
        module.createSession(sourceProvider.get(), activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
