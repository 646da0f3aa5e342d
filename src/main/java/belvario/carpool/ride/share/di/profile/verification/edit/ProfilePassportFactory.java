/*
 * Supplies the ProfileDocument read from a Bundle. On each request it fetches the Bundle from its
 * provider and lets EditModule.provideProfileDocument extract the document.
 */
package belvario.carpool.ride.share.di.profile.verification.edit;

import android.os.Bundle;

import belvario.carpool.ride.share.domain.ProfileDocument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePassportFactory implements Factory {
  private final EditModule module;

  private final Provider<Bundle> bundleProvider;

  public ProfilePassportFactory(EditModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProfilePassportFactory create(EditModule module, Provider<Bundle> bundleProvider) {
    return new ProfilePassportFactory(module, bundleProvider);
  }

  public ProfileDocument provideProfileDocument() {
    // If the Bundle has no profile_passport entry, the module returns null and checkNotNull throws
    // NullPointerException. A null Bundle fails earlier, inside the module, when getParcelable is
    // called on it.
    return Preconditions.checkNotNull(module.provideProfileDocument(bundleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Returns the same object as provideProfileDocument, typed as Object for the raw interface.
    return provideProfileDocument();
  }
}
