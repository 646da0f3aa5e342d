/*
 * Pairs a social-account entry with the card model used to draw it in an adapter list. Instances
 * come only from the static factories, since the constructor is private. Value equality over both
 * fields also serves as isSameItem, so the adapter treats any change to either field as a
 * different row.
 */
package belvario.carpool.ride.share.ui.profile.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class SocialItemListItem extends ListItem {
    private final SocialItem socialItem;
    private final ProfileCard viewModel;

    private SocialItemListItem(SocialItem socialItem, ProfileCard viewModel) {
        this.socialItem = socialItem;
        this.viewModel = viewModel;
    }

    public static SocialItemListItem of(SocialItem socialItem, ProfileCard viewModel) {
        return new SocialItemListItem(socialItem, viewModel);
    }

    /**
     * Uses ProfileCard.DEFAULT, so items built this way are told apart only by their social entry.
     */
    public static SocialItemListItem withDefaultViewModel(SocialItem socialItem) {
        return of(socialItem, ProfileCard.DEFAULT);
    }

    public ProfileCard getViewModel() {
        return viewModel;
    }

    public SocialItem getSocialItem() {
        return socialItem;
    }

    @Override
    public boolean isSameItem(ListItem item) {
        // Full equality, not a key comparison: an edited social entry or card is seen as a new
        // item.
        return this.equals(item);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so subclasses never compare equal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        SocialItemListItem item = (SocialItemListItem) o;

        // Null-aware comparison: both null matches, and one null does not.
        if (socialItem != null ? !socialItem.equals(item.socialItem) : item.socialItem != null)
            return false;
        if (viewModel != null ? !viewModel.equals(item.viewModel) : item.viewModel != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: 31 * hash(social entry) + hash(card), where null counts as 0.
        int result = socialItem != null ? socialItem.hashCode() : 0;
        result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
        return result;
    }
}
