/*
 * Maps a profile's social provider entry to a SocialNetworkViewModel of the matching type and
 * index, or to null for a provider it does not handle.
 */
package belvario.carpool.ride.share.ui.mytrips.mapping;

import belvario.carpool.ride.share.domain.SocialProvider;
import belvario.carpool.ride.share.domain.SocialProviderEntry;
import belvario.carpool.ride.share.ui.mytrips.model.SocialNetworkViewModel;

class SocialNetworkMapper {

    private SocialNetworkViewModel.Type toType(SocialProvider provider) {
        // Five providers map one to one; any other constant falls through to null, and a null
        // provider throws NullPointerException in the switch.
        switch (provider) {
            case VK:
                return SocialNetworkViewModel.Type.VK;
            case OK:
                return SocialNetworkViewModel.Type.OK;
            case FB:
                return SocialNetworkViewModel.Type.FB;
            case MAILRU:
                return SocialNetworkViewModel.Type.MAILRU;
            case GOOGLE:
                return SocialNetworkViewModel.Type.GOOGLE;
        }
        return null;
    }

    public SocialNetworkViewModel toViewModel(SocialProviderEntry providerEntry) {
        SocialNetworkViewModel.Type type = toType(providerEntry.getProvider());
        // Callers get null rather than a view model when the provider has no type.
        if (type == null) {
            return null;
        }
        return SocialNetworkViewModel.create(type, providerEntry.getIndex());
    }
}
