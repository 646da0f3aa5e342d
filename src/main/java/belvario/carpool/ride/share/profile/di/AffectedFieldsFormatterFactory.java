/*
 * Dagger factory for AffectedFieldsFormatter. Each get calls
 * ProfileEditModule.provideProfileEditor with a ResourceProvider freshly taken from its provider,
 * and the factory keeps no instance of its own.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.AffectedFieldsFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AffectedFieldsFormatterFactory implements Factory<AffectedFieldsFormatter> {
  private final ProfileEditModule module;

  private final Provider<ResourceProvider> servicesProvider;

  public AffectedFieldsFormatterFactory(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  public static AffectedFieldsFormatterFactory create(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    return new AffectedFieldsFormatterFactory(module, servicesProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message below, because
   * the binding is not declared nullable.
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
