/*
 * Every get() resolves the ResourceProvider again and calls ProfileEditModule again, because
 * nothing is cached here.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the ValidationMapper by passing a ResourceProvider to
 * ProfileEditModule.provideProfileController.
 */
public final class ProfileSettingsViewFactory implements Factory<ValidationMapper> {
  private final ProfileEditModule module;

  /**
   * Resolved only inside provideProfileSettingsView, not at construction, so building this factory
   * creates no ResourceProvider.
   */
  private final Provider<ResourceProvider> servicesProvider;

  public ProfileSettingsViewFactory(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  public static ProfileSettingsViewFactory create(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    return new ProfileSettingsViewFactory(module, servicesProvider);
  }

  public ValidationMapper provideProfileSettingsView() {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // consumers never receive a null mapper.
    return checkNotNull(
        module.provideProfileController(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ValidationMapper get() {
    // Delegates, so get() and direct calls share the same null check.
    return provideProfileSettingsView();
  }
}
