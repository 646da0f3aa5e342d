/*
 * Supplies a DocumentScanFactory by reading a ResourceProvider and a DocumentVerifyConfig from
 * their providers. It passes both to IntroModule.provideIntroConfig, which pairs the
 * document_intro string with the config. Nothing is cached, so each request builds a new object.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.services.analytics.factories.DocumentScanFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntroConfigFactory implements Factory {
  private final IntroModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DocumentVerifyConfig> configProvider;

  public IntroConfigFactory(
      IntroModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  public static IntroConfigFactory create(
      IntroModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    return new IntroConfigFactory(module, resourceProvider, configProvider);
  }

  public DocumentScanFactory provideIntroConfig() {
    // Both providers are read on every call, and a null result makes checkNotNull throw
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideIntroConfig(resourceProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Returns the same object as provideIntroConfig, typed as Object.
    return provideIntroConfig();
  }
}
