/*
 * Merges several SocialItemsSource instances into one. mapSocialItems asks each source in
 * constructor-argument order with the same profile and flag, then concatenates their lists without
 * removing duplicates.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompositeSocialItemsSource implements SocialItemsSource {
    private final List<SocialItemsSource> sources = new ArrayList<>();

    public CompositeSocialItemsSource(final SocialItemsSource... itemsSource) {
        // The varargs elements are copied into the list, so later changes to the passed array do
        // not affect it; passing no sources gives an empty result.
        sources.addAll(Arrays.asList(itemsSource));
    }

    @Override
    public List<SocialItem> mapSocialItems(final Profile profile, final boolean showPhoneStatus) {
        final List<SocialItem> all = new ArrayList<>();
        for (final SocialItemsSource source : sources) {
            all.addAll(source.mapSocialItems(profile, showPhoneStatus));
        }
        return all;
    }
}
