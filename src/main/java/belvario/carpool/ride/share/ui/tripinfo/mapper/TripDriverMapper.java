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

/**
 * A counter offer's fare replaces the trip fare. Otherwise the trip's own fare applies.
 */
private PriceRange getEffectiveFare(TripRecord trip) {
  TripOptions options = hasCounterOffer(trip) ? trip.getRequest().getOptions() : trip.getOptions();
  return options.getFare();
}

/**
 * Round trip here reflects only the request's options. Without a counter offer it is always false.
 */
private boolean isCounterRoundTrip(TripRecord trip) {
  return hasCounterOffer(trip) && trip.getRequest().getOptions().isRoundTrip();
}

private boolean hasDiscount(TripRecord trip) {
  return hasCounterOffer(trip) ? trip.getRequest().getOptions().getFare().getPercent() != 0.0 :
    trip.getOptions().getFare().getPercent() != 0.0;
}

// The request carries its own options only when they differ from the default ones.
private boolean hasCounterOffer(TripRecord trip) {
  // This is a reference comparison. Options equal to DEFAULT but held in a distinct instance still
  // count as a counter offer.
  return trip.getRequest().getOptions() != TripOptions.DEFAULT;
}

private TripPermissions buildPermissions(TripRecord trip) {
  return TripPermissions.builder()
    .setRoundTrip(isCounterRoundTrip(trip))
    .setDiscounted(hasDiscount(trip))
    .setDiscountAvailable(isDiscountAvailable(trip))
    .setCounterOfferPending(isCounterOfferPending(trip))
    .setPriceText(formatOfferPrice(trip))
    .setDiscountText(priceFormatter.formatFare(trip, getEffectiveFare(trip)))
    .setPercentText(formatFare(trip))
    .build();
}

private boolean isDiscountAvailable(TripRecord trip) {
  return trip.getOptions().getFare().getPercent() != 0.0 && configProvider.isOnlinePaymentDiscountShown();
}

private boolean isCounterOfferPending(TripRecord trip) {
  // Pending means the trip is a round trip and the request still carries DEFAULT options.
  return trip.getOptions().isRoundTrip() && !hasCounterOffer(trip);
}

private String formatOfferPrice(TripRecord trip) {
  // A discounted counter offer hides the base offer price, leaving the discount text to carry the
  // amount.
  String offerPrice = hasCounterOffer(trip) && hasDiscount(trip) ? "" :
    priceFormatter.formatPriceForBooking(trip, trip.getPrice());
  return offerPrice;
}

private String formatTotalText(TripRecord trip) {
  Price price = hasDiscount(trip) ?
    getEffectiveFare(trip).getPrice() :
    trip.getPrice();
  // With no request (status NONE) the total is blank, whatever the price.
  return trip.getRequest().getStatus() == TripRequest.Status.NONE ? "" :
    priceFormatter.formatPrice(trip, price);
}

private String formatFare(TripRecord trip) {
  PriceFormatter formatter;
  PriceRange fare;
  // Without a discount, the trip fare is used only when the trip itself has a percent. For
  // example, a 0% counter offer on a 10% trip still formats the trip's 10% fare.
  if (hasDiscount(trip)) {
    formatter = priceFormatter;
    fare = getEffectiveFare(trip);
  } else {
    if (trip.getOptions().getFare().getPercent() == 0.0) {
      return "";
    }
    formatter = priceFormatter;
    fare = trip.getOptions().getFare();
  }
  return formatter.formatFareForBooking(trip, fare);
}

public TripDriverViewModel.Builder createModel(TripRecord trip) {
  TripDriverViewModel.Builder model = TripDriverViewModel.builder();
  bindTrip(model, trip);
  return model.setTotalText(formatTotalText(trip))
    .setPhoneItems(phoneItemsBuilder.mapSocialItems(trip.getDriver(), false))
    .setMultipleSeats(trip.getRequest().getSeats() > 1)
    .setLastActive(lastActiveMapper.forProfile(trip.getDriver(), false))
    .setPermissions(buildPermissions(trip))
    .setPaymentProcessing(trip.getPayment().getStatus() == PaymentStatus.PROCESSING)
    .setDescription(trip.getInfo().getDescription());
}
}
