/*
 * Serves social sign-in data straight from two config objects: provider lists and per-provider
 * button keys come from one, prompt texts from the other. Each method reads its values at call
 * time and wraps them in Single.just, so the returned Single replays what was read then and does
 * not re-read config on subscribe.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.SocialProvider;
import belvario.carpool.ride.share.services.remoteconfig.SocialAuthScreenConfig;
import belvario.carpool.ride.share.services.remoteconfig.SocialProvidersConfig;
import belvario.carpool.ride.share.ui.auth.model.AuthPromptContent;

import java.util.List;

import rx.Single;

public class SocialInteractorImpl implements SocialInteractor {
  private final SocialProvidersConfig remoteConfig;
  private final SocialAuthScreenConfig remoteStrings;

  public SocialInteractorImpl(SocialProvidersConfig remoteConfig,
      SocialAuthScreenConfig remoteStrings) {
    this.remoteConfig = remoteConfig;
    this.remoteStrings = remoteStrings;
  }

  @Override public Single<List<SocialProvider>> getSocialProviders() {
    return Single.just(remoteConfig.getSocialProviders());
  }

  @Override public Single<String[]> getProviderUrls(SocialProvider socialProvider) {
    // The array comes from getProviderButtonKeys on the providers config.
    return Single.just(remoteConfig.getProviderButtonKeys(socialProvider));
  }

  /**
   * Only the message depends on the argument; the title, social title and button name are the same
   * for every key.
   */
  @Override public Single<AuthPromptContent> getUserInfo(String key) {
    String title = remoteStrings.getTitle();
    String message = remoteStrings.getConfigString(key);
    String messageTitle = remoteStrings.getSocialTitle();
    String btnName = remoteStrings.getBtnNameAnd();

    return Single.just(new AuthPromptContent(title, message, messageTitle, btnName));
  }
}
