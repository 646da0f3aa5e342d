/*
 * Combines the default trip offer with a pricing record and rewrites the offer's prices from that
 * record, and in one case its times as well. observeDefaultTrip zips each trip from TripInteractor
 * with the next record from the trip request repository and passes both to adjustTrip. There are
 * three outcomes. When a two-stop record matches the ends of a longer trip, only the base price is
 * replaced. When the record is missing, empty or has different stops, the trip is returned
 * unchanged. When the stop lists match one for one, base price, per-stop prices and, if set,
 * timestamps and start time are copied.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.TripInteractor;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.TripRequestRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TripPriceUpdate extends TripInteractor {

    private final TripRequestRepository pricingSource;

    public TripPriceUpdate(final RouteRepository repository,
                           final TripRequestRepository source) {
        this(repository, source, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    TripPriceUpdate(final RouteRepository repository,
                    final TripRequestRepository source,
                    final rx.Scheduler subscribeOn,
                    final rx.Scheduler observeOn) {
        super(repository, subscribeOn, observeOn);
        pricingSource = source;
    }

    // Copies prices (and, when set, times) from the record onto the trip if their stops match.
    private TripOffer adjustTrip(TripOffer trip, TripRecord record) {
        // Example: a trip A-B-C-D and a two-stop record whose current location is A and last
        // location is D get only a new base price; per-stop prices and times are untouched. A
        // two-stop trip never takes this branch, because it needs more than two trip stops.
        if (isTwoStopRoute(record)
                && hasIntermediateStops(trip)
                && matchesRouteEnds(trip, record)) {
            return trip.toBuilder()
                       .basePrice(computeFarePrice(trip, record))
                       .build();
        } else if (record == null || record.getStops().isEmpty()) {
            return trip;
        } else if (!sameStops(trip, record)) {
            return trip;
        } else {
            final TripOffer.TripOfferBuilder builder = trip.toBuilder();
            builder.basePrice(computeFarePrice(trip, record));

            final List<TripPoint> stops = new ArrayList<>();
            final int stopCount = trip.stops().size();

            // sameStops guaranteed that both lists have stopCount entries, so indexing the
            // record's stops with the trip's index stays in range.
            for (int stopIndex = 0; stopIndex < stopCount; ++stopIndex) {
                final TripPoint currentStop = trip.stops().get(stopIndex);
                final TripPoint updatedStop = record.getStops().get(stopIndex);
                final TripPoint.Builder stopBuilder = currentStop.toBuilder();

                // A record stop without a price keeps the trip stop's price. Otherwise only
                // currency and amount are replaced and the other fields of the existing price are
                // kept. A trip stop without a price takes the record stop's price.
                if (updatedStop.getPrice() != null) {
                    // Example: a trip stop priced 10 EUR with other price fields set, and a record
                    // stop priced 12 USD, becomes 12 USD with those other fields kept.
                    Price price = currentStop.getPrice() == null ? updatedStop.getPrice() : currentStop.getPrice().toBuilder()
                                             .setCurrency(updatedStop.getPrice().getCurrency())
                                             .setAmount(updatedStop.getPrice().getAmount())
                                             .build();
                    stopBuilder.setPrice(price);
                }

                // A record start time of Long.MIN_VALUE means no time is known, so the trip's own
                // timestamps and start time are kept.
                if (!isUnsetId(record)) {
                    stopBuilder.setTimestamp(updatedStop.getTimestamp());
                }

                stops.add(stopBuilder.build());
            }

            builder.stops(stops);

            if (!isUnsetId(record)) {
                builder.startTime(record.getStartTime());
            }

            return builder.build();
        }
    }

    /**
     * Keeps every field of the trip's base price except currency and amount, which come from the
     * record's overall price. Both trip.basePrice() and record.getPrice() must be non-null.
     */
    private Price computeFarePrice(final TripOffer trip, final TripRecord record) {
        return trip.basePrice()
                   .toBuilder().setCurrency(record.getPrice().getCurrency())
                   .setAmount(record.getPrice().getAmount()).build();
    }

    /**
     * Compares the record's current and last locations, not its stop list, with the trip's first
     * and last stop locations by id. Both stop lists need at least two entries, and a null trip
     * end location means no match.
     */
    private boolean matchesRouteEnds(final TripOffer trip, final TripRecord record) {
        boolean matches = false;

        if (record != null
                && record.getStops().size() >= 2
                && trip.stops().size() >= 2) {
            final Location tripFrom = trip.stops().get(0).getLocation();
            final Location tripTo = trip.stops().get(trip.stops().size() - 1).getLocation();

            if (tripFrom != null
                    && tripTo != null
                    && record.getCurrentLocation().getId() == tripFrom.getId()
                    && record.getLastLocation().getId() == tripTo.getId()) {
                matches = true;
            }
        }

        return matches;
    }

    /**
     * True only when both lists have the same length and every position has non-null locations
     * with equal ids. Order matters, so A-B against B-A is false.
     */
    private boolean sameStops(final TripOffer trip, final TripRecord record) {
        final List<TripPoint> oneStops = trip.stops();
        final List<TripPoint> twoStops = record.getStops();

        if (oneStops == null || oneStops.size() != twoStops.size()) {
            return false;
        }

        for (int index = 0; index < oneStops.size(); ++index) {
            final Location first = oneStops.get(index).getLocation();
            final Location second = twoStops.get(index).getLocation();

            if (first == null
                    || second == null
                    || first.getId() != second.getId()) {
                return false;
            }
        }

        return true;
    }

    private boolean hasIntermediateStops(final TripOffer trip) {
        return trip != null
                && trip.stops() != null
                && trip.stops().size() > 2;
    }

    private boolean isTwoStopRoute(final TripRecord trip) {
        return trip != null
                && trip.getStops() != null
                && trip.getStops().size() == 2;
    }

    private boolean isUnsetId(final TripRecord trip) {
        return trip.getStartTime() == Long.MIN_VALUE;
    }

    @Override
    protected Observable<TripOffer> observeDefaultTrip() {
        // zip pairs the n-th trip with the n-th record and emits nothing for a trip until a
        // matching record arrives. The combined stream stops once the shorter source has no more
        // items.
        return Observable.zip(super.observeDefaultTrip(),
                        pricingSource.observeTripRequest().toObservable(),
                        new rx.functions.Func2() {
                            @Override
                            public Object call(Object trip, Object record) {
                                return adjustTrip((TripOffer) trip, (TripRecord) record);
                            }
                        });
    }
}
