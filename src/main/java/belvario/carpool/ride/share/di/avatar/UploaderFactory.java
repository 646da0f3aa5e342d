/*
 * Supplies the avatar graph's Navigator. It takes an AvatarViewerActivity and a ChromeNavigator
 * from its providers, and AvatarModule.provideAvatarUploader wraps them in a new
 * DefaultActivityRouter. Each get() asks both providers again and produces a new router. A null
 * from the module throws NullPointerException carrying the message shown.
 */
package belvario.carpool.ride.share.di.avatar;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploaderFactory implements Factory<Navigator> {
  private final AvatarModule module;

  private final Provider<AvatarViewerActivity> activityProvider;

  private final Provider<ChromeNavigator> serviceProvider;

  public UploaderFactory(
      AvatarModule module,
      Provider<AvatarViewerActivity> activityProvider,
      Provider<ChromeNavigator> serviceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Navigator get() {
    return getAvatarUploader();
  }

  public static UploaderFactory create(
      AvatarModule module,
      Provider<AvatarViewerActivity> activityProvider,
      Provider<ChromeNavigator> serviceProvider) {
    return new UploaderFactory(module, activityProvider, serviceProvider);
  }

  public Navigator getAvatarUploader() {
    // The activity comes from the provider argument; AvatarModule's own stored activity is not
    // read on this path.
    return Preconditions.checkNotNull(
        module.provideAvatarUploader(activityProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
