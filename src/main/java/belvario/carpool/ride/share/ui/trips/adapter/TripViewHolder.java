/*
 * Fills one trip card from a TripViewModel, putting times, price, route, seats, verification
 * badges, driver info and tag icons into child views found once in the constructor. bindTrip
 * stores the model in a field first, because the private bind helpers and the click listener read
 * it from there. Holders are reused, so each bind sets these states again, for example clearing
 * the old price when no discount applies.
 */
package belvario.carpool.ride.share.ui.trips.adapter;

import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripInfoTags;
import belvario.carpool.ride.share.ui.trips.TripTagsIconView;
import belvario.carpool.ride.share.ui.trips.model.TripViewModel;
import belvario.carpool.ride.share.ui.widgets.DriverInfoView;
import belvario.carpool.ride.share.ui.widgets.TripDigestView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.util.CurrencyFormatter;
import belvario.carpool.ride.share.util.DateHelper;

import java.text.DateFormat;

public class TripViewHolder extends DelegateViewHolder {
  private TripViewModel trip;

  private DateHelper dateRangeHelper;

  private TripInfoTags tagsMapper;

  private TripDigestView digestView;

  private TripTagsIconView tagsView;

  private final DriverInfoView driverInfoView;

  private CurrencyFormatter priceFormatter;

  private DateFormat dateFormat;

  private DateFormat timeFormat;

  private TripClickListener listener;

  TripViewHolder(ViewGroup parent,
                 DateFormat timeFormat,
                 DateFormat dateFormat,
                 TripInfoTags tagsMapper,
                 CurrencyFormatter priceFormatter,
                 TripClickListener listener) {
    super(parent, R.layout.trip_list_item);
    this.timeFormat = timeFormat;
    this.dateFormat = dateFormat;
    this.tagsMapper = tagsMapper;
    this.listener = listener;
    this.dateRangeHelper = new DateHelper();
    this.priceFormatter = priceFormatter;

    digestView = (TripDigestView) itemView.findViewById(R.id.trip_item_digest_view);
    driverInfoView = (DriverInfoView) itemView.findViewById(R.id.driver_info_view);
    tagsView = (TripTagsIconView) itemView.findViewById(R.id.tags_view);
  }

  @Override
  public void bind(ListItem data) {
    // The cast assumes only TripViewModel items reach this holder; any other ListItem throws
    // ClassCastException.
    bindTrip((TripViewModel) data);
  }

  public void bindTrip(TripViewModel trip) {
    this.trip = trip;
    bindTimes();
    bindPrice();
    bindRoute();
    // A trip with 0 free seats gives false, which switches the card to the disabled background and
    // marks the digest full.
    setEnabled(this.trip.getSeatsAvailable() > 0);
    bindSeats();
    digestView.setUnoptimalRoute(trip.isUnoptimal());
    // The instant-booking badge follows the trip settings' isShareLocation flag. The licence badge
    // uses the back status and the passport badge the front status, and each shows only when
    // VERIFIED.
    digestView.setInstantBooking(this.trip.getTripSettings().isShareLocation());
    digestView.setLicenceVerified(
        this.trip.getDriverDocuments().getBackStatus() == DocumentStatus.VERIFIED);
    digestView.setPassportVerified(
        this.trip.getDriverDocuments().getFrontStatus() == DocumentStatus.VERIFIED);
    digestView.setSocialVerified(this.trip.getDriver().isVerifiedByUsers());
    driverInfoView.setDriverInfo(this.trip.getDriver());
    driverInfoView.setReviewButtonVisibility(false);
    tagsView.setTags(tagsMapper.tagsFor(this.trip.getTripSettings()));
    bindClickListener();
  }

  /**
   * The digest's full flag is always the inverse of enable, and the background switches between
   * the normal and disabled card drawables.
   */
  void setEnabled(boolean enable) {
    itemView.setBackgroundResource(enable ? R.drawable.bg_card_normal :
        R.drawable.bg_card_disabled);
    digestView.setEnabled(enable);
    driverInfoView.setEnabled(enable);
    tagsView.setEnabled(enable);
    digestView.setFull(!enable);
  }

  private void bindTimes() {
    String departureTime = timeFormat.format(trip.getDepartureTime());
    String arrivalTime = timeFormat.format(trip.getArrivalTime());
    digestView.setDepartureTime(departureTime);
    digestView.setArrivalInfo(arrivalTime, getReturnTimeText());
  }

  // The arrival date is shown only when it falls on another day than the departure.
  private String getReturnTimeText() {
    if (!dateRangeHelper.isSameDayMillis(trip.getDepartureTime(),
        trip.getArrivalTime())) {
      // For example, departing 23:30 and arriving 01:15 the next day returns the arrival date in
      // the given date format. A same-day arrival returns null as the second argument to
      // setArrivalInfo.
      return dateFormat.format(trip.getArrivalTime());
    }
    return null;
  }

  private void bindPrice() {
    // A non-zero discount amount selects the discount branch. The bank-card badge is driven by
    // isRoundTrip on the payment options and does not depend on the discount.
    boolean isPlnOptionsAvailable = trip.getPaymentOptions().getDiscount().amount() != 0;
    boolean isAcceptPlnPayments = trip.getPaymentOptions().isRoundTrip();
    PriceRange priceRange = trip.getPaymentOptions().getDiscount();

    digestView.setBankCardPaymentVisible(isAcceptPlnPayments);

    if (isPlnOptionsAvailable) {
      String plnFee = priceFormatter.format(priceRange.fee());
      String discountText = digestView.getContext().getString(
          R.string.online_payment_discount_title, plnFee);
      digestView.showDiscount(discountText);
      // With a discount, the range's base price becomes the shown price, flagged true, and the
      // trip's own price is passed as the old price. The fee goes into the discount text.
      digestView.setPrice(priceFormatter.format(priceRange.basePrice()), true);
      digestView.setOldPrice(priceFormatter.format(trip.getPrice()));
    } else {
      digestView.setPrice(priceFormatter.format(trip.getPrice()), false);
      // An empty string clears any old price left from an earlier bind of this reused holder.
      digestView.setOldPrice("");
      if (isAcceptPlnPayments) {
        String onlinePaymentText = digestView.getContext().getString(R.string.online_payment_available);
        digestView.showDiscount(onlinePaymentText);
      } else {
        digestView.hideDiscount();
      }
    }
  }

  private void bindRoute() {
    digestView.setRoute(trip.getRouteViewParams());
  }

  private void bindSeats() {
    digestView.setAvailableSeats(trip.getSeatsAvailable(),
        trip.getTripSettings().getSeatCount());
  }

  private void bindClickListener() {
    // Each bind replaces the previous listener. The listener reads the trip field at click time,
    // and when no listener was given, taps do nothing.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onTripClick(trip);
        }
      }
    });
  }

  public interface TripClickListener {
    void onTripClick(TripViewModel trip);
  }
}
