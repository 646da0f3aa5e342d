/*
 * Converts a profile's social provider tags into social items, keeping the order of the tag list.
 * Each entry's provider is mapped to a SocialItem.Data value, and entries without one are skipped.
 * Each kept entry becomes a non-public item with status NONE whose value is a friends-count text.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.SocialProvider;
import belvario.carpool.ride.share.domain.SocialProviderEntry;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;

import java.util.ArrayList;
import java.util.List;

public class SocialProviderItemsMapper implements SocialItemsSource {
    private final ResourceProvider resources;

    public SocialProviderItemsMapper(final ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * getIndex serves as the friend count for both the number and the plural choice: an index of 3
     * gives "3 " followed by the quantity string for 3.
     */
    private String formatFriendsCount(final SocialProviderEntry entry) {
        final String label = resources.getQuantityString(R.plurals.social_friends, entry.getIndex());
        return entry.getIndex() + " " + label;
    }

    /**
     * Five providers have a counterpart; any other provider yields null, which the caller treats
     * as a signal to skip.
     */
    private SocialItem.Data toSocialData(final SocialProvider provider) {
        final SocialItem.Data data;
        switch (provider) {
            case VK:
                data = SocialItem.Data.VK;
                break;
            case OK:
                data = SocialItem.Data.OK;
                break;
            case FB:
                data = SocialItem.Data.FACEBOOK;
                break;
            case MAILRU:
                data = SocialItem.Data.MAILRU;
                break;
            case GOOGLE:
                data = SocialItem.Data.GOOGLE;
                break;
            default:
                data = null;
                break;
        }
        return data;
    }

    @Override
    public List<SocialItem> mapSocialItems(final Profile profile,
                                           final boolean showPhoneStatus) {
        final List<SocialProviderEntry> tags = profile.getTags();
        final List<SocialItem> items = new ArrayList<>();

        for (final SocialProviderEntry entry : tags) {
            final SocialItem.Data data = toSocialData(entry.getProvider());
            // Null means no Data value exists, so the entry adds nothing rather than producing an
            // item with no type.
            if (data != null) {

                final SocialItem item = SocialItem.create(
                        data,
                        formatFriendsCount(entry),
                        false,
                        SocialItem.Status.NONE
                );
                items.add(item);
            }
        }
        return items;
    }
}
