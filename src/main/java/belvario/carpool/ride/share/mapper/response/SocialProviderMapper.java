/*
 * Turns the profile's social network list into SocialProviderEntry values, keeping only the five
 * recognised provider types, each with its friends count.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.profile.model.SocialNetwork;
import belvario.carpool.ride.share.domain.SocialProvider;
import belvario.carpool.ride.share.domain.SocialProviderEntry;

import java.util.ArrayList;
import java.util.List;

public class SocialProviderMapper {

    /**
     * Matches are exact and lower case. Any unrecognised or null type returns null, which callers
     * must filter out.
     */
    private SocialProvider toSocialProvider(String socialProvider) {
        if ("vk".equals(socialProvider)) {
            return SocialProvider.VK;
        }

        if ("ok".equals(socialProvider)) {
            return SocialProvider.OK;
        }

        if ("mailru".equals(socialProvider)) {
            return SocialProvider.MAILRU;
        }

        if ("facebook".equals(socialProvider)) {
            return SocialProvider.FB;
        }

        if ("google".equals(socialProvider)) {
            return SocialProvider.GOOGLE;
        }
        return null;
    }

    /**
     * The list must not be null, since it is iterated directly. For example, ["vk", "twitter",
     * "google"] gives two entries, in input order.
     */
    List<SocialProviderEntry> toSocialProviders(List<SocialNetwork> networks) {
        List<SocialProviderEntry> entries = new ArrayList<>();
        for (SocialNetwork network : networks) {
            SocialProvider provider = toSocialProvider(network.getType());
            if (provider != null) {
                entries.add(SocialProviderEntry.of(provider, network.getFriendsCount()));
            }
        }
        return entries;
    }

}
