/*
 * Dagger factory that builds a new GoogleCredentialsProvider on every get() call. It pulls the
 * GoogleSignInClient from its provider each time, so each provider gets whatever client is
 * current. The static create method and the constructor give equivalent factories.
 */
package belvario.carpool.ride.share.services.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class GoogleCredentialsProviderFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<GoogleSignInClient> clientProvider;

  public GoogleCredentialsProviderFactory(javax.inject.Provider<GoogleSignInClient> clientProvider) {
      this.clientProvider = clientProvider;
  }

  public static GoogleCredentialsProviderFactory create(javax.inject.Provider<GoogleSignInClient> clientProvider) {
    return new GoogleCredentialsProviderFactory(clientProvider);
  }

  public GoogleCredentialsProvider createInstance() {
    return new GoogleCredentialsProvider(clientProvider.get());
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
