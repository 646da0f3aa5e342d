/*
 * Fills a trip view model builder from a TripRecord. bindTrip reads the record, its profile,
 * settings and status info, and calls helpers that turn requests into passenger items, pick at
 * most three comments and count them. Subclasses supply the profile mapper and the config
 * provider. The comment, price and tag helpers are created once per binder and reused on every
 * call.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.comments.mapper.CommentMapper;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.mytrips.mapping.PriceFormatter;
import belvario.carpool.ride.share.ui.mytrips.mapping.ProfileViewMapper;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.mytrips.model.TripRoute;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewModelBase;
import belvario.carpool.ride.share.ui.widgets.format.TripSummaryMapper;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TripInfoBinder<T extends TripViewModelBase.Builder<? extends TripViewModelBase.Builder>> {

  private final TripInfoTags tripInfoTags = TripInfoTags.builder().build();

  private final CommentMapper commentMapper = new CommentMapper();
  private final PriceFormatter priceFormatter = new PriceFormatter();
  private final ProfileViewMapper tripSummaryMapper;

  private final TripSummaryMapper infoLabelFormatter;

  /**
   * Package-private, so only binders in this package can construct it; the config provider only
   * feeds the summary mapper built here.
   */
  TripInfoBinder(ProfileViewMapper tripSummaryMapper, TripInfoConfigProvider configProvider) {
    this.tripSummaryMapper = tripSummaryMapper;
    this.infoLabelFormatter = new TripSummaryMapper(configProvider);
  }

  void bindTrip(TripViewModelBase.Builder<?> builder, TripRecord tripRecord) {
    DriverInfo driverInfo = tripSummaryMapper.toProfile(tripRecord);
    List<PassengerItem> requestViews = (buildRequestItems(tripRecord));
    boolean verified = tripRecord.getProfile().hasVerifiedUser();
    // The builder is filled in place and not returned. The chain reads profile, settings, status
    // info and counter offer without null checks, so the record must carry all of them. setNote
    // falls back to an empty string when the settlement is null.
    builder
        .setUpdatedAt(tripRecord.getDuration())
        .setRequestStatus(tripRecord.getStatusInfo().getStatus())
        .setRole(tripRecord.getRole())
        .setPriceCents(tripRecord.getStatusInfo().getPassengerCount())
        .setTags(tripInfoTags.tagsFor(tripRecord.getSettings()))
        .setFinished(tripRecord.isFinished())
        .setEditable(tripRecord.isPaid())
        .setSummary(driverInfo)
        .setStops(requestViews)
        .setComments(recentComments(tripRecord))
        .setDurationMinutes(totalPhotoCount(tripRecord))
        .setCreatedAt(tripRecord.getStartTime())
        .setWaitlistCount(tripRecord.getSeatsBooked())
        .setNote(tripRecord.getSettlement() != null ? tripRecord.getSettlement().toString() : "")
        .setSeatCount(tripRecord.getSettings().getBaggage().ordinal())
        .setRatings(infoLabelFormatter.mapTrips(tripRecord))
        .setPassengerCount(tripRecord.getPassengerCount())
        .setRating(tripRecord.getSeatCount())
        .setExpandable(tripRecord.getSettings().isShareLocation())
        .setActive(tripRecord.isReviewed())
        .setOwnTrip(
            tripRecord.getProfile().getDocumentStatus().getFrontStatus() == DocumentStatus.VERIFIED)
        .setCancelled(
            tripRecord.getProfile().getDocumentStatus().getBackStatus() == DocumentStatus.VERIFIED)
        .setReviewed(verified)
        .setShared(tripRecord.isArchived() && tripRecord.getCounterOffer().isRoundTrip())
        .setPinned(tripRecord.getProfile().hasMultiplePhones());
  }

  /**
   * Returns the first text of the profile's strings, or null when the profile has no strings.
   */
  private String driverNameOf(Profile driver) {
    return driver.getStrings() != null
        ? driver.getStrings().firstText()
        : null;
  }

  /**
   * The driver's note comes first when present, followed by the record's comments, and the result
   * is cut to three. For example, a note plus four comments gives five models, and the note and
   * the first two comments are returned. subList returns a view backed by models.
   */
  private List<Comment> recentComments(TripRecord tripRecord) {
    List<Comment> models = new ArrayList<>();
    if (hasDriverNote(tripRecord)) {
      models.add(commentMapper.fromTripDriver(tripRecord));
    }
    models.addAll(commentMapper.toViewModels(tripRecord.getComments(), -1L));
    if (models.size() > 3) {
      return models.subList(0, 3);
    }
    return models;
  }

  /**
   * Adds one to the record's comment count when a driver note exists, matching the extra entry
   * from recentComments; for example, 4 comments and a note give 5.
   */
  private int totalPhotoCount(TripRecord tripRecord) {
    return tripRecord.getCommentCount() + (hasDriverNote(tripRecord) ? 1 : 0);
  }

  /**
   * A null note and an empty note both count as no note.
   */
  private boolean hasDriverNote(TripRecord tripRecord) {
    return !StringUtils.isNullOrEmpty(tripRecord.getSettings().getNote());
  }

  /**
   * Accepted requests come first, then the rest, each in the record's own order. Nothing is
   * deduplicated, so a request present in both lists appears twice.
   */
  private List<PassengerItem> buildRequestItems(TripRecord tripRecord) {
    List<PassengerItem> requestViews = new ArrayList<>();
    for (TripRequest acceptedRequest : tripRecord.getAcceptedRequests()) {
      requestViews.add(toRequestItem(acceptedRequest));
    }
    for (TripRequest acceptedRequest : tripRecord.getRequests()) {
      requestViews.add(toRequestItem(acceptedRequest));
    }
    return requestViews;
  }

  /**
   * The route uses the origin and destination names, and the price text comes from the effective
   * price and the seat count. The passport and licence flags test the profile's back and front
   * document status for VERIFIED.
   */
  private PassengerItem toRequestItem(TripRequest request) {
    TripRoute tripRoute = new TripRoute(request.getOrigin().name(), request.getDestination().name());
    PassengerItem passengerItem = new PassengerItem(request.getProfile().getUserId(), tripRoute, request.getProfile().name(),
        request.getProfile().getDisplayName());
    passengerItem.setAge(request.getProfile().getAge());
    passengerItem.setSeats(request.getSeats());
    passengerItem.setPrice(priceFormatter.formatPriceWithCount(request.getEffectivePrice(), request.getSeats()));
    passengerItem.setGender(request.getProfile().getGender());
    passengerItem.setAvatarUrl(driverNameOf(request.getProfile()));
    passengerItem.setRating(request.getProfile().getRating());
    passengerItem.setTripCount(request.getProfile().getTripCount());
    passengerItem.setStatus(request.getStatus());
    passengerItem.setVersion(request.getVersion());
    passengerItem.setPhoneNumbers(request.getProfile().getPhoneNumbers());
    passengerItem.setReviewStatus(request.getProfile().getReviewStatus());
    passengerItem.setPassportVerified(
        request.getProfile().getDocumentStatus().getBackStatus() == DocumentStatus.VERIFIED);
    passengerItem.setDriverLicenceVerified(
        request.getProfile().getDocumentStatus().getFrontStatus() == DocumentStatus.VERIFIED);
    passengerItem.setHasOnlinePayment(request.getOffer().isRoundTrip());
    // The comparison is exact, so only a fee amount of exactly 0.0 marks the item as not upcoming.
    passengerItem.setUpcoming(request.getOffer().getDiscount().fee().getAmount() != 0.0);
    return passengerItem;
  }
}
