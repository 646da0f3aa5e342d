/*
 * Base for every passenger-trip row binder. bindItem casts the holder and item, then bind fills
 * the review button, tags, seat count, origin text, digest view, full-price label, subclass
 * status, call-to-driver section and row click. Subclasses provide only bindStatus, which sets the
 * status strip, its text colours, the enabled state and the another-search section. The
 * package-private constructor limits creation to subclasses in this package, and the listener,
 * config, provider and date format are shared by all rows.
 */
package belvario.carpool.ride.share.ui.mytrips.list.passenger;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.mytrips.list.ItemBinder;
import belvario.carpool.ride.share.ui.mytrips.list.TripsListAdapter.TripsListener;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerTrip;
import belvario.carpool.ride.share.ui.mytrips.model.TripDetails;
import belvario.carpool.ride.share.ui.mytrips.model.TripRoute;
import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;
import belvario.carpool.ride.share.ui.widgets.PickerState;
import belvario.carpool.ride.share.util.StringUtils;

import java.text.DateFormat;

public abstract class PassengerTripBinder extends ItemBinder {
    private final TripsListener listener;
    private final RatePassConfig config;
    private final TripInfoConfigProvider tripInfoConfigProvider;
    private final DateFormat dateFormat;

    PassengerTripBinder(TripsListener listener, RatePassConfig config, TripInfoConfigProvider tripInfoConfigProvider, DateFormat dateFormat) {
        this.listener = listener;
        this.config = config;
        this.tripInfoConfigProvider = tripInfoConfigProvider;
        this.dateFormat = dateFormat;
    }

    /**
     * Unlike the driver route, the two selection flags come from the route's shown flags,
     * searching is off and no choices are set.
     */
    private PickerState buildRoute(final TripRoute route) {
        return PickerState.newBuilder()
                .setTitle(route.getFromPoint())
                .setHint(route.getToPoint())
                .setSingleSelect(route.isFromPointShown())
                .setMultiSelect(route.isToPointShown())
                .setSearchable(false)
                .build();
    }

    private void bindTripInfo(final PassengerTripHolder holder, final DateFormat format,
                              final PassengerTrip passengerTrip) {
        final TripDetails tripDetails = passengerTrip.getDetails();
        holder.tripDigestView.setAvailableSeats(tripDetails.getSeatsBooked(), tripDetails.getSeatsAvailable());
        holder.tripDigestView.setDepartureTime(format.format(tripDetails.getStartTime()));
        holder.tripDigestView.setArrivalInfo(format.format(tripDetails.getEndTime()), tripDetails.getDestinationAddress());

        // The old price is always cleared for passenger rows.
        holder.tripDigestView.setOldPrice("");
        // isUpcoming picks both the price text and the flag: upcoming passes the vehicle name with
        // true, otherwise the driver name with false.
        final boolean isUpcoming = tripDetails.isUpcoming();
        final String priceText = isUpcoming ?
                tripDetails.getVehicleName() : tripDetails.getDriverName();
        holder.tripDigestView.setPrice(priceText, isUpcoming);

        // The first matching branch wins: upcoming; else reviewed with the provider's discount
        // flag on; else cancelled; else hidden. For example, a trip that is both upcoming and
        // cancelled gets the upcoming message, not the plain online-payment text.
        if (isUpcoming) {
            final String discountText = holder.tripDigestView.getContext().
                    getString(R.string.online_payment_discount_title, tripDetails.getNote());
            holder.tripDigestView.showDiscount(discountText);
        } else if (tripDetails.isReviewed() && tripInfoConfigProvider.isOnlinePaymentDiscountShown()) {
            final String discountText = holder.tripDigestView.getContext().
                    getString(R.string.online_payment_discount_title_maybe, tripDetails.getNote());
            holder.tripDigestView.showDiscount(discountText);
        } else if (tripDetails.isCancelled()) {
            holder.tripDigestView.showDiscount(
                    holder.tripDigestView.getContext().getString(R.string.online_payment));
        } else {
            holder.tripDigestView.hideDiscount();
        }

        // Bank-card visibility follows the cancelled flag alone, whichever discount branch ran
        // above.
        holder.tripDigestView.setBankCardPaymentVisible(tripDetails.isCancelled());
        holder.tripDigestView.setInstantBooking(tripDetails.isInstantBooking());
        holder.tripDigestView.setLicenceVerified(tripDetails.isLicenceVerified());
        holder.tripDigestView.setPassportVerified(tripDetails.isPassportVerified());
        holder.tripDigestView.setSocialVerified(tripDetails.isSocialVerified());
        holder.tripDigestView.setRoute(buildRoute(tripDetails.getOwner()));
    }

    /**
     * Appends the age after a comma only when it is positive. For example, age 34 gives "name,
     * 34", while age 0 or below gives just the name.
     */
    private String describeDriver(DriverInfo driverInfo) {
        final String driverDescription;
        if (driverInfo.getAge() > 0) {
            driverDescription = driverInfo.name() + ", " + driverInfo.getAge();
        } else {
            driverDescription = driverInfo.name();
        }

        return driverDescription;
    }

    private void bindTags(PassengerTripHolder holder, PassengerTrip passengerTrip) {
        holder.tagsView.setTags(passengerTrip.getTags());
    }

    /**
     * The button is outlined according to the config and hidden only when the review status is
     * FORBIDDEN. A click sends the driver's user id, review status and the trip's shared flag.
     */
    private void bindReview(PassengerTripHolder holder, final PassengerTrip passengerTrip, final TripsListener listener) {
        final DriverInfo driverInfo = passengerTrip.getDriverInfo();
        holder.driverInfoView.setReviewButtonTransparent(config.isRatePassOutlined());
        holder.driverInfoView.setDriverInfo(driverInfo);
        holder.driverInfoView.setReviewButtonVisibility(driverInfo.getReviewStatus() != ReviewInfo.ReviewStatus.FORBIDDEN);
        holder.driverInfoView.setOnReviewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReviewClicked(driverInfo.getUserId(), driverInfo.getReviewStatus(), passengerTrip.isShared());
            }
        });
    }

    private void bindSeatCount(PassengerTripHolder holder, PassengerTrip passengerTrip) {
        // StringUtils.formatSeats turns the booked count into text using the row's resources.
        final String placesToBook = StringUtils.formatSeats(holder.itemView.getContext().getResources(), passengerTrip.getCount());
        holder.placesCount.setText(placesToBook);
    }

    private void bindCallToDriver(final PassengerTripHolder holder,
                                  final PassengerTrip passengerTrip, final TripsListener listener) {
        // The section is shown only when there is at least one phone number and the trip is not
        // shared. Both branches set visibility so a recycled row never keeps the previous trip's
        // state, and the driver description is built when the button is clicked.
        if (!passengerTrip.getPhoneNumbers().isEmpty() && !passengerTrip.isShared()) {
            holder.callToDriverView.setVisibility(View.VISIBLE);
            holder.callToDriverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onContactClicked(describeDriver(passengerTrip.getDriverInfo()), passengerTrip.getPhoneNumbers());
                }
            });
        } else {
            holder.callToDriverView.setVisibility(View.GONE);
        }
    }

    private void bindDepartureDate(PassengerTripHolder holder, PassengerTrip passengerTrip) {
        holder.departureDate.setText(passengerTrip.getDetails().getOriginAddress());
    }

    private void bindItemClick(final PassengerTripHolder holder, final PassengerTrip passengerTrip,
                               final TripsListener listener) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTripClicked(passengerTrip);
            }
        });
    }

    /**
     * The label is shown only when more than one seat is counted. For example, count 2 shows the
     * label with the note inserted, while count 1 or 0 hides it.
     */
    private void bindFullPrice(PassengerTripHolder holder, PassengerTrip passengerTrip) {
        final Context context = holder.itemView.getContext();
        if (passengerTrip.getCount() > 1) {
            holder.fullPrice.setVisibility(View.VISIBLE);
            holder.fullPrice.setText(context.getString(R.string.full_price_label, passengerTrip.getNote()));
        } else {
            holder.fullPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Called from bind after the digest and full price and before the call-to-driver and row-click
     * bindings.
     */
    abstract void bindStatus(PassengerTripHolder holder, PassengerTrip passengerTrip, TripsListener tripsListener);

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, TripSummary item) {
        // The casts assume the adapter sends only PassengerTripHolder/PassengerTrip pairs here;
        // any other pair throws ClassCastException.
        bind((PassengerTripHolder) viewHolder, (PassengerTrip) item);
    }

    protected void bind(PassengerTripHolder holder, PassengerTrip trip) {
        // The listener given at construction is passed to each step that attaches clicks,
        // including the subclass's bindStatus.
        bindReview(holder, trip, listener);
        bindTags(holder, trip);
        bindSeatCount(holder, trip);
        bindDepartureDate(holder, trip);
        bindTripInfo(holder, dateFormat, trip);
        bindFullPrice(holder, trip);
        bindStatus(holder, trip, listener);
        bindCallToDriver(holder, trip, listener);
        bindItemClick(holder, trip, listener);
    }
}
