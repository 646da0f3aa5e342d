/*
 * Turns a list of ProfileStat into ViewerViewModel items, one per input and in the same order,
 * copying profile fields and visit counts through the view model builder.
 */
package belvario.carpool.ride.share.ui.viewer.mapper;

import belvario.carpool.ride.share.domain.ProfileStat;
import belvario.carpool.ride.share.ui.viewer.model.ViewerViewModel;

import java.util.ArrayList;
import java.util.List;

public class ViewerMapper {

  private ViewerViewModel toViewerModel(ProfileStat profileStat) {
    // Only the avatar is guarded against null, so a null profile or last-active value throws
    // NullPointerException. setGender also throws if the profile's gender is null.
    return ViewerViewModel
        .builder()
        .setUserId(profileStat.getProfile().getUserId())
        .setAvatarUrl(profileStat.getProfile().getStrings() != null ? profileStat.getProfile().getStrings().secondText() : null)
        .setUserInfo(profileStat.getProfile().getDisplayName())
        .setGender(profileStat.getProfile().getGender())
        .setRating(profileStat.getProfile().getRating())
        .setVotes(profileStat.getProfile().getTripCount())
        .setNumberOfViews(profileStat.count())
        .setLastVisitTime(profileStat.getScore())
        .setAnonymousUser(profileStat.getProfile().isOnline())
        .setOnline(profileStat.getProfile().getLastActive().isOnline())
        .build();
  }

  public List<ViewerViewModel> mapList(List<ProfileStat> list) {
    // An empty input gives an empty list; a null input throws.
    List<ViewerViewModel> viewers = new ArrayList<>();
    for (ProfileStat profileStat : list) {
      viewers.add(toViewerModel(profileStat));
    }
    return viewers;
  }
}
