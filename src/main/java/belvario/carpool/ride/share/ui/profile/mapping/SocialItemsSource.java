/*
 * Contract for producing a profile's social items, letting implementations be chained through
 * CompositeSocialItemsSource.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;

import java.util.List;

public interface SocialItemsSource {
    List<SocialItem> mapSocialItems(final Profile profile, final boolean showPhoneStatus);
}
