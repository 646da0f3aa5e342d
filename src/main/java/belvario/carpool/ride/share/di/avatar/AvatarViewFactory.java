/*
 * Supplies the presenter's AvatarView by taking an AvatarViewerActivity from its provider and
 * passing it to AvatarModule.provideAvatarView, which returns that activity itself. The view is
 * therefore whatever instance the provider gives on that call. A null from the module ends in
 * NullPointerException with the shown message.
 */
package belvario.carpool.ride.share.di.avatar;

import belvario.carpool.ride.share.ui.avatar.AvatarPresenter;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvatarViewFactory implements Factory<AvatarPresenter.AvatarView> {
  private final AvatarModule module;

  private final Provider<AvatarViewerActivity> activityProvider;

  public AvatarViewFactory(
      AvatarModule module, Provider<AvatarViewerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AvatarPresenter.AvatarView get() {
    return getAvatarView();
  }

  public static AvatarViewFactory create(
      AvatarModule module, Provider<AvatarViewerActivity> activityProvider) {
    return new AvatarViewFactory(module, activityProvider);
  }

  public AvatarPresenter.AvatarView getAvatarView() {
    return Preconditions.checkNotNull(
        module.provideAvatarView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
