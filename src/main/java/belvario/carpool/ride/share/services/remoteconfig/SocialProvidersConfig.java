/*
 * Declares remote switches for social login and signup, the list of social providers, and the
 * button keys for a given provider.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.SocialProvider;

import java.util.List;

public interface SocialProvidersConfig {
    boolean isSocialLoginEnabled();

    boolean isSocialSignupEnabled();

    List<SocialProvider> getSocialProviders();

    String[] getProviderButtonKeys(SocialProvider socialProvider);
}
