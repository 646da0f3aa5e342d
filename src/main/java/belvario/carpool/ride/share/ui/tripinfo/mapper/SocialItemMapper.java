/*
 * Turns one contact entry into a list row. map picks a row layout by the entry's kind, and each of
 * the four phone kinds goes through buildItem, which fills the same card with a title, message and
 * subtitle plus fixed resource values.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.ProfileCard;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.profile.model.SocialItemListItem;

public class SocialItemMapper {

private final ResourceProvider resourceProvider;

private final TripInfoConfigProvider configProvider;

public SocialItemMapper(ResourceProvider resourceProvider, TripInfoConfigProvider configProvider) {
  this.resourceProvider = resourceProvider;
  this.configProvider = configProvider;
}

private SocialItemListItem buildItem(SocialItem item, String title, String message, String subtitle) {
  return SocialItemListItem.of(item,
    ProfileCard.builder().setTitle(title).setTitleColor(R.drawable.ic_verified_phone).setPadding(R.color.contrast_blue)
      .setMessage(message).setSubtitle(subtitle).build());
}

/**
 * A masked number gets the configured trip subtitle only when isDriver is true; otherwise the
 * subtitle is empty.
 */
private SocialItemListItem maskedPhoneItem(SocialItem item, boolean isDriver) {
  return buildItem(item, item.value(), "", isDriver ? configProvider.getTripSubtitle() : "");
}

private SocialItemListItem phoneItem(SocialItem item) {
  return buildItem(item, item.value(), "", "");
}

/**
 * Main and extra phones put a label string in the title and move the number to the message line,
 * while plain and masked phones use the number itself as the title.
 */
private SocialItemListItem mainPhoneItem(SocialItem item) {
  return buildItem(item, resourceProvider.getString(R.string.profile_primary_phone), item.value(), "");
}

private SocialItemListItem extraPhoneItem(SocialItem item) {
  return buildItem(item, resourceProvider.getString(R.string.profile_secondary_phone), item.value(), "");
}

public SocialItemListItem map(SocialItem value, boolean isDriver) {
  SocialItemListItem viewModel;
  // A null kind makes this switch throw NullPointerException; kinds other than the four phone
  // kinds fall back to the default view model.
  switch (value.getData()) {
    case PHONE:
      viewModel = phoneItem(value);
      break;
    case MASKED_PHONE:
      viewModel = maskedPhoneItem(value, isDriver);
      break;
    case MAIN_PHONE:
      viewModel = mainPhoneItem(value);
      break;
    case EXTRA_PHONE:
      viewModel = extraPhoneItem(value);
      break;
    default:
      viewModel = SocialItemListItem.withDefaultViewModel(value);
  }
  return viewModel;
}
}
