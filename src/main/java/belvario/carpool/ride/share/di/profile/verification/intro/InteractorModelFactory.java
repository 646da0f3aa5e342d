/*
 * Supplies a ProfileValidatorBase using nothing beyond IntroModule, whose provideInteractorModel
 * creates a CyrillicNameValidator.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.interactor.profilevalidation.ProfileValidatorBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModelFactory implements Factory {
  private final IntroModule module;

  public InteractorModelFactory(IntroModule module) {
    this.module = module;
  }

  public static InteractorModelFactory create(IntroModule module) {
    return new InteractorModelFactory(module);
  }

  public ProfileValidatorBase provideInteractorModel() {
    // Each call asks the module again and gets a new validator; a null result would throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideInteractorModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideInteractorModel();
  }
}
