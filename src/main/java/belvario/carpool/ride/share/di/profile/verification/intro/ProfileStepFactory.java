/*
 * Supplies a ProfileModelMapper by calling IntroModule.provideProfileStep, which needs no inputs
 * and returns a new DefaultProfileConverter each time.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileStepFactory implements Factory {
  private final IntroModule module;

  public ProfileStepFactory(IntroModule module) {
    this.module = module;
  }

  public static ProfileStepFactory create(IntroModule module) {
    return new ProfileStepFactory(module);
  }

  public ProfileModelMapper provideProfileStep() {
    // A null result would throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideProfileStep(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideProfileStep();
  }
}
