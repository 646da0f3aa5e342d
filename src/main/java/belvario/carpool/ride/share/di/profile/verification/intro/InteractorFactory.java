/*
 * Supplies a ProfileValidator by fetching a ProfileEditor from its provider and handing it to
 * IntroModule.provideInteractor, which wraps it in a ProfileValidatorImpl.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.interactor.profile.edit.draft.validation.ProfileValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InteractorFactory implements Factory {
  private final IntroModule module;

  /**
   * Read again on every provideInteractor call, so each validator wraps whatever editor the
   * provider returns at that moment.
   */
  private final Provider<ProfileEditor> interactorSourceProvider;

  public InteractorFactory(
      IntroModule module, Provider<ProfileEditor> interactorSourceProvider) {
    this.module = module;
    this.interactorSourceProvider = interactorSourceProvider;
  }

  public static InteractorFactory create(
      IntroModule module, Provider<ProfileEditor> interactorSourceProvider) {
    return new InteractorFactory(module, interactorSourceProvider);
  }

  public ProfileValidator provideInteractor() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideInteractor(interactorSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Raw Factory form of provideInteractor.
    return provideInteractor();
  }
}
