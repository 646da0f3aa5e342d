/*
 * Dependency-injection factory that builds an InitialStepInteractor from a provided profile
 * loader. Each get() call goes through newInstance, so each call creates a new interactor.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.interactor.profile.ProfileLoader;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InitialStepInteractorFactory implements Factory<InitialStepInteractor> {
  private final Provider<ProfileLoader> profileProvider;

  public InitialStepInteractorFactory(Provider<ProfileLoader> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static InitialStepInteractorFactory create(Provider<ProfileLoader> profileProvider) {
    return new InitialStepInteractorFactory(profileProvider);
  }

  /**
   * Takes a new loader from the provider on each call.
   */
  public InitialStepInteractor newInstance() {
    return new InitialStepInteractor(profileProvider.get());
  }

  @Override
  public InitialStepInteractor get() {
    return newInstance();
  }
}
