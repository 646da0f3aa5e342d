/*
 * Supplies the arguments Bundle of the edit PassportFragment. On each request it fetches the
 * fragment from its provider and passes it to EditModule.provideArguments.
 */
package belvario.carpool.ride.share.di.profile.verification.edit;

import android.os.Bundle;

import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileBundleFactory implements Factory {
  private final EditModule module;

  private final Provider<PassportFragment> fragmentProvider;

  public ProfileBundleFactory(EditModule module, Provider<PassportFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ProfileBundleFactory create(
      EditModule module, Provider<PassportFragment> fragmentProvider) {
    return new ProfileBundleFactory(module, fragmentProvider);
  }

  public Bundle provideBundle() {
    // A fragment created without arguments gives null here, and checkNotNull throws
    // NullPointerException instead of passing it on.
    return Preconditions.checkNotNull(module.provideArguments(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Raw Factory form of provideBundle.
    return provideBundle();
  }
}
