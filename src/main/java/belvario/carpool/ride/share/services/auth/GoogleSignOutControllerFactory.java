/*
 * Dagger factory that creates a new GoogleSignOutController on every get() call. It resolves both
 * the FragmentActivity and the GoogleSignInClient from their providers at that moment, so each
 * controller is tied to whichever activity the provider supplies then. The static create method
 * and the constructor produce identical factories.
 */
package belvario.carpool.ride.share.services.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class GoogleSignOutControllerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<android.support.v4.app.FragmentActivity> fragmentProvider;
  private final javax.inject.Provider<GoogleSignInClient> clientProvider;

  public GoogleSignOutControllerFactory(
      javax.inject.Provider<android.support.v4.app.FragmentActivity> fragmentProvider,
      javax.inject.Provider<GoogleSignInClient> clientProvider) {
      this.fragmentProvider = fragmentProvider;
      this.clientProvider = clientProvider;
  }

  public static GoogleSignOutControllerFactory create(
      javax.inject.Provider<android.support.v4.app.FragmentActivity> fragmentProvider,
      javax.inject.Provider<GoogleSignInClient> clientProvider) {
    return new GoogleSignOutControllerFactory(fragmentProvider, clientProvider);
  }

  public GoogleSignOutController createInstance() {
    return new GoogleSignOutController(fragmentProvider.get(), clientProvider.get());
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
