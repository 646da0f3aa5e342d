/*
 * Supplies the intro PassportFragment held by IntroModule, without any providers of its own.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroViewFactory implements Factory {
  private final IntroModule module;

  public IntroViewFactory(IntroModule module) {
    this.module = module;
  }

  public static IntroViewFactory create(IntroModule module) {
    return new IntroViewFactory(module);
  }

  public PassportFragment getView() {
    // Returns the fragment given to the IntroModule constructor; if that was null, checkNotNull
    // throws NullPointerException here.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getView();
  }
}
