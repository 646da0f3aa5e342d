/*
 * Builds a new SignInFlow on each get call from three providers, an AuthRepository, a LoginUseCase
 * and a ProfileLoader. Each one is resolved when the flow is created.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.interactor.user.ProfileLoader;

public final class SocialInteractorProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<AuthRepository> settingsProvider;

  private final javax.inject.Provider<LoginUseCase> resourceProvider;

  private final javax.inject.Provider<ProfileLoader> authProvider;

  public SocialInteractorProvider(javax.inject.Provider<AuthRepository> settingsProvider, javax.inject.Provider<LoginUseCase> resourceProvider, javax.inject.Provider<ProfileLoader> authProvider) {
    this.settingsProvider = settingsProvider;
    this.resourceProvider = resourceProvider;
    this.authProvider = authProvider;
  }

  public static SocialInteractorProvider of(
      javax.inject.Provider<AuthRepository> settingsProvider, javax.inject.Provider<LoginUseCase> resourceProvider, javax.inject.Provider<ProfileLoader> authProvider) {
    return new SocialInteractorProvider(settingsProvider, resourceProvider, authProvider);
  }

  public SignInFlow create() {
    // Dependencies are passed in the order repository, use case, profile loader. Each call builds
    // a new instance, with no caching.
    return new SignInFlow(settingsProvider.get(), resourceProvider.get(), authProvider.get());
  }

  @Override
  public Object get() {
    return create();
  }
}
