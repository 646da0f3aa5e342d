package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.AffectedFieldsFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the AffectedFieldsFormatter by passing a ResourceProvider to
 * ProfileEditModule.provideProfileEditor.
 */
public final class ProfileViewModelFactory2 implements Factory<AffectedFieldsFormatter> {
  private final ProfileEditModule module;

  private final Provider<ResourceProvider> servicesProvider;

  public ProfileViewModelFactory2(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  public static ProfileViewModelFactory2 create(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    return new ProfileViewModelFactory2(module, servicesProvider);
  }

  /**
   * Each call resolves the provider and asks the module again, so no instance is kept here. A null
   * from the module fails with a NullPointerException.
   */
  public AffectedFieldsFormatter provideProfileViewModel() {
    return checkNotNull(
        module.provideProfileEditor(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AffectedFieldsFormatter get() {
    return provideProfileViewModel();
  }
}
