package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.SocialProvider;
import belvario.carpool.ride.share.ui.auth.model.AuthPromptContent;

import java.util.List;

import rx.g;

/**
 * Lookups for the social sign-in screen. The implementation treats getUserInfo's argument as a
 * string key, not a URL.
 */
public interface SocialInteractor {
  g<List<SocialProvider>> getSocialProviders();

  g<String[]> getProviderUrls(SocialProvider socialProvider);

  g<AuthPromptContent> getUserInfo(String url);
}
