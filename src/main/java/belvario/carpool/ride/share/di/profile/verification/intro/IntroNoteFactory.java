/*
 * Supplies a ProfileFactory by passing the ResourceProvider from its provider to
 * IntroModule.provideIntroNote. A new one is built from the document_intro string on each request.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntroNoteFactory implements Factory {
  private final IntroModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public IntroNoteFactory(IntroModule module, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  public static IntroNoteFactory create(
      IntroModule module, Provider<ResourceProvider> resourceProvider) {
    return new IntroNoteFactory(module, resourceProvider);
  }

  public ProfileFactory provideIntroNote() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideIntroNote(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Raw Factory form of provideIntroNote.
    return provideIntroNote();
  }
}
