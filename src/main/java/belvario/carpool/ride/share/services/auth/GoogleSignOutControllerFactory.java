package belvario.carpool.ride.share.services.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/**
 * Builds a new GoogleSignOutController on every call.
 */
public final class GoogleSignOutControllerFactory implements a.a.c {
  private final javax.a.a_2<android.support.v4.app.i> fragmentProvider;
  private final javax.a.a_2<GoogleSignInClient> clientProvider;

  public GoogleSignOutControllerFactory(
      javax.a.a_2<android.support.v4.app.i> fragmentProvider,
      javax.a.a_2<GoogleSignInClient> clientProvider) {
      this.fragmentProvider = fragmentProvider;
      this.clientProvider = clientProvider;
  }

  public static GoogleSignOutControllerFactory create(
      javax.a.a_2<android.support.v4.app.i> fragmentProvider,
      javax.a.a_2<GoogleSignInClient> clientProvider) {
    return new GoogleSignOutControllerFactory(fragmentProvider, clientProvider);
  }

  public GoogleSignOutController createInstance() {
    // Both providers are read on each call, so every controller gets the fragment and client
    // current at that moment.
    return new GoogleSignOutController(fragmentProvider.get(), clientProvider.get());
  }

  @Override
  public Object get() {
    // Same as createInstance(), returned as Object.
    return createInstance();
  }
}
