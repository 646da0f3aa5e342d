/*
 * Builds the trip details view model from a TripRecord. bindTrip from the base class fills the
 * shared fields first. createModel then adds the fare title, the role and status names, up to four
 * named viewers, and a permissions block derived from the counter offer's round-trip flag and
 * discount.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.ProfileStat;
import belvario.carpool.ride.share.domain.TripOptions;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.mytrips.mapping.PriceFormatter;
import belvario.carpool.ride.share.ui.mytrips.mapping.ProfileViewMapper;
import belvario.carpool.ride.share.ui.tripinfo.model.TripDetailsViewModel;
import belvario.carpool.ride.share.ui.tripinfo.model.TripPermissions;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewer;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TripDetailsMapper extends TripInfoBinder<TripDetailsViewModel.Builder> {

private final PriceFormatter priceFormatter = new PriceFormatter();

public TripDetailsMapper(ProfileViewMapper profileViewMapper, TripInfoConfigProvider configProvider) {
  super(profileViewMapper, configProvider);
}

private String formatDiscount(TripRecord trip) {
  return trip.getCounterOffer().getDiscount().amount() != 0.0 ? trip.getCounterOffer().getDiscount().basePrice().toString() : "";
}

private boolean isArchivedOneWay(TripRecord trip) {
  return trip.isArchived() && !trip.getCounterOffer().isRoundTrip();
}

private TripPermissions buildPermissions(TripRecord trip) {
  TripOptions options = trip.getCounterOffer();
  boolean ignoreAutoConfirm = options.isRoundTrip();
  boolean defaultMapper = options.getDiscount().amount() != 0.0;
  // Discount texts follow the discount amount. With an amount of 10.0, visible is true, the
  // secondary text is the discount's base price and the help text is formatPercent(10.0). With
  // 0.0, visible is false and both texts are empty.
  return TripPermissions.builder().setEnabled(ignoreAutoConfirm).setVisible(defaultMapper)
    .setPrimaryText(trip.getPrice().toString())
    .setSecondaryText(formatDiscount(trip)).setHelpText(formatDiscountPercent(trip)).build();
}

private String formatDiscountPercent(TripRecord trip) {
  double discount = trip.getCounterOffer().getDiscount().amount();
  return discount == 0.0 ? "" : priceFormatter.formatPercent(discount);
}

// Only viewers with a non-empty name are shown, at most four of them.
private List<TripViewer> mapViewers(List<ProfileStat> value) {
  List<TripViewer> models = new ArrayList<>();
  for (ProfileStat stat : value) {
    LocalizedText strings = stat.getProfile().getStrings();
    if (strings != null && !StringUtils.isNullOrEmpty(strings.firstText())) {
      models.add(TripViewer.create(strings.firstText(), stat.getProfile().getGender()));
    }
  }
  // With six named viewers the result holds the first four in input order; subList returns a view
  // of the local list, not a copy.
  return models.subList(0, Math.min(models.size(), 4));
}

public TripDetailsViewModel.Builder createModel(TripRecord trip) {
  TripDetailsViewModel.Builder model = TripDetailsViewModel.builder();
  bindTrip(model, trip);
  // A fare counts as private only when its amount is above zero and it has a currency, so an
  // amount of 0.0 or a null currency gives false; active2 is set only for archived trips whose
  // counter offer is not a round trip.
  return model.setTitle(trip.getFare().toString())
    .setPrivate(trip.getFare().getAmount() > 0.0 && trip.getFare().getCurrency() != null)
    .setSubtitle(trip.getRole().name()).setFooter(trip.getStatusInfo().getStatus().name())
    .setViewers(mapViewers(trip.getDiscounts())).setPermissions(buildPermissions(trip))
    .setActive2(isArchivedOneWay(trip));
}
}
