/*
 * Dagger factory that builds a new LatinNameValidator on every get call, pulling the config and
 * the email validator from their providers at that moment. Whether those instances are shared
 * therefore depends only on the providers. The static create method just wraps the constructor.
 */
package belvario.carpool.ride.share.interactor.profilevalidation;

import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatinNameValidatorFactory implements Factory<LatinNameValidator> {
  private final Provider<ProfileConfig> remoteConfigProvider;
  private final Provider<EmailValidator> emailValidatorProvider;

  public LatinNameValidatorFactory(
          Provider<ProfileConfig> remoteConfigProvider, Provider<EmailValidator> emailValidatorProvider) {

    this.remoteConfigProvider = remoteConfigProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  public static LatinNameValidatorFactory create(
      Provider<ProfileConfig> remoteConfigProvider, Provider<EmailValidator> emailValidatorProvider) {
    return new LatinNameValidatorFactory(remoteConfigProvider, emailValidatorProvider);
  }

  public LatinNameValidator createNameValidator() {
    // Providers are resolved here rather than in the constructor, so the dependencies are first
    // requested when a validator is built.
    return new LatinNameValidator(remoteConfigProvider.get(), emailValidatorProvider.get());
  }

  @Override
  public LatinNameValidator get() {
    return createNameValidator();
  }
}
