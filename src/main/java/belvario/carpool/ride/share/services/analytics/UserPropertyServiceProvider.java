/*
 * Dagger factory that builds a UserPropertyService from a UserPropertySetter and a RoleLoader.
 * Both providers are stored at construction and resolved only inside newUserPropertyService. Each
 * get() therefore asks both providers again and returns a new service.
 */
package belvario.carpool.ride.share.services.analytics;

import belvario.carpool.ride.share.interactor.user.RoleLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPropertyServiceProvider implements Factory<UserPropertyService> {
  private final Provider<UserPropertySetter> setterProvider;
  private final Provider<RoleLoader> configProvider;

  public UserPropertyServiceProvider(Provider<UserPropertySetter> setterProvider, Provider<RoleLoader> configProvider) {
    this.setterProvider = setterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public UserPropertyService get() {
    return newUserPropertyService();
  }

  public static UserPropertyServiceProvider create(Provider<UserPropertySetter> setterProvider, Provider<RoleLoader> configProvider) {
    return new UserPropertyServiceProvider(setterProvider, configProvider);
  }

  /**
   * Resolves the setter provider before the config provider. Whether either one hands back a
   * shared instance depends on the providers passed in.
   */
  public UserPropertyService newUserPropertyService() {
    return new UserPropertyService(setterProvider.get(), configProvider.get());
  }
}
