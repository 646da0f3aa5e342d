/*
 * Supplies the ValidationMapper by passing the ResourceProvider from its provider to
 * RegistrationModule.provideProfileRouter, which wraps it in a new ProfileValidationMapper. get()
 * forwards to getProfileValidator.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileScreenFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<ResourceProvider> i18nProvider;

  public ProfileScreenFactory(RegistrationModule module,
      Provider<ResourceProvider> i18nProvider) {
    this.module = module;
    this.i18nProvider = i18nProvider;
  }

  public ValidationMapper getProfileValidator() {
    // A new ProfileValidationMapper is built on every call from the ResourceProvider the provider
    // returns at that moment. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileRouter(i18nProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getProfileValidator();
  }

  public static ProfileScreenFactory create(RegistrationModule module,
      Provider<ResourceProvider> i18nProvider) {
    return new ProfileScreenFactory(module, i18nProvider);
  }
}
