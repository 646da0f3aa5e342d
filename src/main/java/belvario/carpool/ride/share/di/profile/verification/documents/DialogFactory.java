/*
 * Supplies a YesEvents by passing the ResourceProvider from its provider to
 * DialogModule.provideDialog, and builds it again on every get.
 */
package belvario.carpool.ride.share.di.profile.verification.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.YesEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class DialogFactory implements Factory {
  private final DialogModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public DialogFactory(DialogModule module, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  public static DialogFactory create(
      DialogModule module, Provider<ResourceProvider> resourceProvider) {
    return new DialogFactory(module, resourceProvider);
  }

  public YesEvents provideDialog() {
    // checkNotNull turns a null module result into a NullPointerException carrying the message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideDialog(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Returns the YesEvents as an Object to satisfy the raw Factory interface.
    return provideDialog();
  }
}
