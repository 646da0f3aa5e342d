/*
 * Contract for reading the social sign-in providers, the string array for one provider, and the
 * prompt content for a given string, each as a one-shot Single.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.SocialProvider;
import belvario.carpool.ride.share.ui.auth.model.AuthPromptContent;

import java.util.List;

import rx.Single;

public interface SocialInteractor {
  Single<List<SocialProvider>> getSocialProviders();

  Single<String[]> getProviderUrls(SocialProvider socialProvider);

  Single<AuthPromptContent> getUserInfo(String url);
}
