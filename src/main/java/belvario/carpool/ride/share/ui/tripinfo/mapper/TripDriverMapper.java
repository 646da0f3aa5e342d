/*
 * Builds the driver view model for a trip and decides which options feed the price texts. When the
 * request's status info carries options other than TripOptions.DEFAULT, those options win;
 * otherwise the trip's counter offer is used. Most helpers read through hasCounterOffer,
 * hasDiscount and getEffectiveFare, so changing one of those shifts several texts and flags in
 * buildPermissions and createModel at once.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

import belvario.carpool.ride.share.domain.PaymentStatus;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.TripOptions;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.mytrips.mapping.PriceFormatter;
import belvario.carpool.ride.share.ui.mytrips.mapping.ProfileViewMapper;
import belvario.carpool.ride.share.ui.profile.mapping.LastActiveMapper;
import belvario.carpool.ride.share.ui.profile.mapping.PhoneItemsBuilder;
import belvario.carpool.ride.share.ui.tripinfo.model.TripDriverViewModel;
import belvario.carpool.ride.share.ui.tripinfo.model.TripPermissions;

public class TripDriverMapper extends TripInfoBinder<TripDriverViewModel.Builder> {

private final PriceFormatter priceFormatter = new PriceFormatter();

private final LastActiveMapper lastActiveMapper;

private final TripInfoConfigProvider configProvider;

private final PhoneItemsBuilder phoneItemsBuilder;

public TripDriverMapper(ProfileViewMapper profileViewMapper, LastActiveMapper lastActiveMapper,
                        TripInfoConfigProvider configProvider, PhoneItemsBuilder phoneItemsBuilder) {
  super(profileViewMapper, configProvider);
  this.lastActiveMapper = lastActiveMapper;
  this.configProvider = configProvider;
  this.phoneItemsBuilder = phoneItemsBuilder;
}

private PriceRange getEffectiveFare(TripRecord trip) {
  TripOptions options = hasCounterOffer(trip) ? trip.getStatusInfo().getOptions() : trip.getCounterOffer();
  return options.getDiscount();
}

private boolean isCounterRoundTrip(TripRecord trip) {
  return hasCounterOffer(trip) && trip.getStatusInfo().getOptions().isRoundTrip();
}

private boolean hasDiscount(TripRecord trip) {
  return hasCounterOffer(trip) ? trip.getStatusInfo().getOptions().getDiscount().amount() != 0.0 :
    trip.getCounterOffer().getDiscount().amount() != 0.0;
}

// The request carries its own options only when they differ from the default ones.
private boolean hasCounterOffer(TripRecord trip) {
  // The check is by identity, so an options object equal to DEFAULT but not the same instance
  // still counts as a counter offer.
  return trip.getStatusInfo().getOptions() != TripOptions.DEFAULT;
}

private TripPermissions buildPermissions(TripRecord trip) {
  return TripPermissions.builder()
    .setEnabled(isCounterRoundTrip(trip))
    .setVisible(hasDiscount(trip))
    .setRequired(isDiscountAvailable(trip))
    .setDismissible(isCounterOfferPending(trip))
    .setPrimaryText(formatOfferPrice(trip))
    .setSecondaryText(priceFormatter.formatFare(trip, getEffectiveFare(trip)))
    .setHelpText(formatFare(trip))
    .build();
}

private boolean isDiscountAvailable(TripRecord trip) {
  return trip.getCounterOffer().getDiscount().amount() != 0.0 && configProvider.isOnlinePaymentDiscountShown();
}

private boolean isCounterOfferPending(TripRecord trip) {
  // True only when the trip's counter offer is a round trip and the request carries no options of
  // its own.
  return trip.getCounterOffer().isRoundTrip() && !hasCounterOffer(trip);
}

private String formatOfferPrice(TripRecord trip) {
  // The offer price line is empty when the request's own options carry a discount; in that case
  // the price appears only in the secondary and help texts built from getEffectiveFare.
  return hasCounterOffer(trip) && hasDiscount(trip) ? "" :
    priceFormatter.formatPriceForBooking(trip, trip.getPrice());
}

private String formatTotalText(TripRecord trip) {
  Price price = hasDiscount(trip) ?
    getEffectiveFare(trip).basePrice() :
    trip.getPrice();
  // Status NONE yields an empty total. Otherwise the effective discount's base price is shown when
  // a discount applies, and the plain trip price when it does not.
  return trip.getStatusInfo().getStatus() == TripRequest.Status.NONE ? "" :
    priceFormatter.formatPrice(trip, price);
}

private String formatFare(TripRecord trip) {
  PriceFormatter formatter;
  PriceRange fare;
  if (hasDiscount(trip)) {
    formatter = priceFormatter;
    fare = getEffectiveFare(trip);
  } else {
    // This branch runs only when hasDiscount is false. If the request has its own options, their
    // discount is zero here, so a nonzero counter-offer discount is still formatted. If it has
    // none, the counter-offer discount is already zero and the text is empty.
    if (trip.getCounterOffer().getDiscount().amount() == 0.0) {
      return "";
    }
    formatter = priceFormatter;
    fare = trip.getCounterOffer().getDiscount();
  }
  return formatter.formatFareForBooking(trip, fare);
}

public TripDriverViewModel.Builder createModel(TripRecord trip) {
  TripDriverViewModel.Builder model = TripDriverViewModel.builder();
  bindTrip(model, trip);
  // setDriverName receives the total price text. setVerified is true for two or more passengers,
  // so a count of 2 gives true and 1 gives false. Appealable holds only while the payment status
  // is PROCESSING.
  return model.setDriverName(formatTotalText(trip))
    .setSocialItems(phoneItemsBuilder.mapSocialItems(trip.getProfile(), false))
    .setVerified(trip.getStatusInfo().getPassengerCount() > 1)
    .setProfileSummary(lastActiveMapper.forProfile(trip.getProfile(), false))
    .setPermissions(buildPermissions(trip))
    .setAppealable(trip.getPaymentInfo().getStatus() == PaymentStatus.PROCESSING)
    .setAppealStatus(trip.getAppealState().getTertiaryStatus());
}
}
