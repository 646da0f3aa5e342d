/*
 * Supplies a PhotoRecognitionFactory by passing the ResourceProvider from its provider to
 * IntroModule.provideDocumentIntro, which builds it from the document_intro string. A new one is
 * built on every get.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DocumentIntroFactory implements Factory {
  private final IntroModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public DocumentIntroFactory(IntroModule module, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  public static DocumentIntroFactory create(
      IntroModule module, Provider<ResourceProvider> resourceProvider) {
    return new DocumentIntroFactory(module, resourceProvider);
  }

  public PhotoRecognitionFactory provideDocumentIntro() {
    // A null module result makes checkNotNull throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideDocumentIntro(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Raw Factory entry point, returning Object.
    return provideDocumentIntro();
  }
}
