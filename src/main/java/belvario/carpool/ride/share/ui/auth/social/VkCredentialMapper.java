/*
 * Builds a VK SocialCredential from a VKAccessToken. It uses the token's userId, its akj and dcw
 * fields for the AddressDistance, and its aks field as the label, all taken as they stand.
 */
package belvario.carpool.ride.share.ui.auth.social;

import belvario.carpool.ride.share.domain.AddressDistance;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.domain.SocialCredentialType;

import com.vk.sdk.VKAccessToken;

class VkCredentialMapper {
    SocialCredential toCredentials(VKAccessToken vkAccessToken) {
        AddressDistance addressDistance = AddressDistance
                .of(vkAccessToken.akj, vkAccessToken.dcw);

        return SocialCredential.newBuilder(SocialCredentialType.VK, vkAccessToken.userId, addressDistance)
                .setLabel(vkAccessToken.aks)
                .build();
    }
}
