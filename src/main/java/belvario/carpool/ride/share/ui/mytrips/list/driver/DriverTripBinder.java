/*
 * Fills one driver-trip row of the trips list from a DriverTrip. bindItem casts the generic holder
 * and item, then bind sets up the nested passenger list, writes the origin text, fills the digest
 * view, shows or hides the total-price label and attaches the click listeners, in that order. The
 * listener, config, passenger action listener and date format are fixed at construction and reused
 * for every row. A single RecycledViewPool is shared by every nested passenger list this binder
 * sets up.
 */
package belvario.carpool.ride.share.ui.mytrips.list.driver;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.ui.mytrips.PassengerInfoAdapter;
import belvario.carpool.ride.share.ui.mytrips.list.ItemBinder;
import belvario.carpool.ride.share.ui.mytrips.list.TripsListAdapter.TripsListener;
import belvario.carpool.ride.share.ui.mytrips.model.DriverTrip;
import belvario.carpool.ride.share.ui.mytrips.model.TripDetails;
import belvario.carpool.ride.share.ui.mytrips.model.TripRoute;
import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;
import belvario.carpool.ride.share.ui.widgets.PickerState;

import java.text.DateFormat;

public class DriverTripBinder extends ItemBinder {
    private final TripsListener listener;
    private final RatePassConfig config;
    /**
     * Handed to each row's nested passenger list in setupPassengers, so passenger item views can
     * be reused across trip rows instead of each row keeping its own pool.
     */
    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private final PassengerInfoAdapter.PassengerActionListener passengerListener;
    private final DateFormat dateFormat;

    public DriverTripBinder(TripsListener listener, RatePassConfig config, PassengerInfoAdapter.PassengerActionListener passengerActionListener, DateFormat dateFormat) {
        this.listener = listener;
        this.config = config;
        this.passengerListener = passengerActionListener;
        this.dateFormat = dateFormat;
    }

    /**
     * Builds the picker state the digest view shows as the route: from point as title, to point as
     * hint, waypoints as choices, with all three flags set to true for every driver trip.
     */
    private PickerState buildRoute(final TripRoute route) {
        return PickerState.newBuilder()
                .setTitle(route.getFromPoint())
                .setHint(route.getToPoint())
                .setSingleSelect(true)
                .setMultiSelect(true)
                .setSearchable(true)
                .setChoices(route.getWaypoints())
                .build();
    }

    /**
     * Runs on every bind, so a recycled holder gets a new layout manager and a new adapter each
     * time rather than reusing the previous trip's.
     */
    private void setupPassengers(final DriverTripHolder holder, RecyclerView.RecycledViewPool viewPool,
                                 PassengerInfoAdapter.PassengerActionListener passengerListener,
                                 RatePassConfig config, DriverTrip trip) {
        // Turning off vertical scrolling, together with auto-measure and nested scrolling off,
        // lets the inner list size to its rows while the outer trips list does all the scrolling.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(holder.passengerList.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        holder.passengerList.setLayoutManager(layoutManager);
        holder.passengerList.setNestedScrollingEnabled(false);
        holder.passengerList.setHasFixedSize(true);
        holder.passengerList.setRecycledViewPool(viewPool);
        final PassengerInfoAdapter adapter = new PassengerInfoAdapter(passengerListener, config);
        // Contact actions are enabled only for trips that are not shared.
        adapter.setContactEnabled(!trip.isShared());
        adapter.setItems(trip.getPassengers());
        holder.passengerList.setAdapter(adapter);
        // Both visibilities are written on every bind because recycled holders keep the last row's
        // state. For example, zero passengers hides the divider and the list, and one or more
        // shows both.
        holder.firstDivider.setVisibility(trip.getPassengers().isEmpty() ? View.GONE : View.VISIBLE);
        holder.passengerList.setVisibility(trip.getPassengers().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Copies the trip details into the digest view; dates go through the shared DateFormat, and
     * the route comes from the details' owner route.
     */
    private void bindDriverTrip(final DriverTripHolder holder, final DriverTrip trip) {
        final TripDetails tripDetails = trip.getDetails();
        holder.tripDigestView.setAvailableSeats(tripDetails.getSeatsBooked(), tripDetails.getSeatsAvailable());
        holder.tripDigestView.setDepartureTime(dateFormat.format(tripDetails.getStartTime()));
        holder.tripDigestView.setArrivalInfo(dateFormat.format(tripDetails.getEndTime()), tripDetails.getDestinationAddress());
        holder.tripDigestView.setRoute(buildRoute(tripDetails.getOwner()));
        holder.tripDigestView.setInstantBooking(tripDetails.isInstantBooking());
        holder.tripDigestView.setLicenceVerified(tripDetails.isLicenceVerified());
        holder.tripDigestView.setPassportVerified(tripDetails.isPassportVerified());
        holder.tripDigestView.setSocialVerified(tripDetails.isSocialVerified());
        holder.tripDigestView.setBankCardPaymentVisible(false);
        // For a cancelled trip the discount text depends on isUpcoming: upcoming inserts the note
        // into the discount string, otherwise the plain availability string is used. A trip that
        // is not cancelled hides the discount, which clears any text left from a previous row.
        if (tripDetails.isCancelled()) {
            String discountText = tripDetails.isUpcoming() ?
                    holder.tripDigestView.getContext().getString(R.string.online_payment_discount, tripDetails.getNote()) :
                    holder.tripDigestView.getContext().getString(R.string.online_payment_available);
            holder.tripDigestView.showDiscount(discountText);
        } else {
            holder.tripDigestView.hideDiscount();
        }

        // The old price is cleared only when there is no total price; with a total price this
        // method leaves it untouched.
        if (!trip.hasTotalPrice()) {
            holder.tripDigestView.setOldPrice("");
        }
        // With a total price the text passed is the details' driver name, without one it is empty;
        // the second argument is always false here.
        holder.tripDigestView.setPrice(trip.hasTotalPrice() ?
                tripDetails.getDriverName() : "", false);
    }

    /**
     * The label is visible only when the trip has a total price, and it is set in both cases so
     * recycled rows never keep a stale state.
     */
    private void bindPriceVisibility(DriverTripHolder holder, DriverTrip trip) {
        holder.totalPriceLabel.setVisibility(trip.hasTotalPrice() ? View.VISIBLE : View.GONE);
    }

    /**
     * Listeners are replaced on every bind so each click reports the trip currently shown in this
     * holder, not one captured during an earlier use.
     */
    private void bindClicks(final DriverTripHolder holder, final DriverTrip trip) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTripClicked(trip);
            }
        });

        holder.repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the trip id and its shared flag to onRequestClicked.
                listener.onRequestClicked(trip.getTripId(), trip.isShared());
            }
        });
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, TripSummary item) {
        // The casts assume the adapter routes only DriverTripHolder/DriverTrip pairs to this
        // binder; any other pair throws ClassCastException.
        bind((DriverTripHolder) viewHolder, (DriverTrip) item);
    }

    protected void bind(DriverTripHolder holder, DriverTrip trip) {
        setupPassengers(holder, viewPool, passengerListener, config, trip);
        // The departureDate view receives the origin address from the trip details.
        holder.departureDate.setText(trip.getDetails().getOriginAddress());
        bindDriverTrip(holder, trip);
        bindPriceVisibility(holder, trip);
        bindClicks(holder, trip);
    }
}
