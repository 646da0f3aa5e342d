/*
 * Produces at most one EMAIL SocialItem, with the avatar URL as its value and the blocked flag as
 * its verified state. Edit mode always yields the item, while view mode can skip it.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EmailItemsBuilder implements SocialItemsSource {

  private SocialItem.Status emailStatus(Profile profile, boolean isEditMode) {
    // Blocked profiles report VERIFIED in both modes, before any other check.
    if (profile.isBlocked()) {
      return SocialItem.Status.VERIFIED;
    }
    if (isEditMode) {
      // In edit mode a null or empty URL gives ADD and any other value gives NOT_VERIFIED;
      // unblocked profiles in view mode get NONE.
      return StringUtils.isNullOrEmpty(profile.getAvatarUrl()) ? SocialItem.Status.ADD
          : SocialItem.Status.NOT_VERIFIED;
    } else {
      return SocialItem.Status.NONE;
    }
  }

  @Override
  public List<SocialItem> mapSocialItems(Profile profile, boolean isEditMode) {
    List<SocialItem> items = new ArrayList<>();
    SocialItem socialItem;

    if (isEditMode) {
      socialItem = SocialItem.create(SocialItem.Data.EMAIL, profile.getAvatarUrl(), false,
          emailStatus(profile, true));
    } else if (StringUtils.isNullOrEmpty(profile.getAvatarUrl()) && !profile.isBlocked()) {
      // Reached in view mode when the URL is empty and the profile is not blocked; a blocked
      // profile still gets an item, even with an empty URL.
      return items;
    } else {
      socialItem = SocialItem.create(SocialItem.Data.EMAIL, profile.getAvatarUrl(), true,
          emailStatus(profile, false));
    }

    items.add(socialItem);
    return items;
  }
}
