/*
 * Immutable value class behind Route that holds optional start and end points, a required list of
 * intermediate meetpoints and two times. equals and hashCode treat a null start or end as equal
 * only to another null. The Builder accepts null endpoints, but it requires the list and both
 * times before creating a ParcelableRoute.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import java.util.List;

abstract class TripPointsViewModelValue extends Route {
    /**
     * start and end may be null, while intermediates never is.
     */
    private final Meetpoint start;
    private final Meetpoint end;
    /**
     * The list reference is stored as given. Later changes to the caller's list therefore show
     * through getMeetpoints and change the results of equals and hashCode.
     */
    private final List<Meetpoint> intermediates;
    private final long date;
    private final long returnDate;

    /**
     * Only intermediates is null-checked here; the endpoints pass through unchecked.
     */
    TripPointsViewModelValue(Meetpoint start, Meetpoint end, List<Meetpoint> intermediates, long date, long returnDate) {
        this.start = start;
        this.end = end;
        if (intermediates == null) {
            throw new NullPointerException("Null intermediates");
        } else {
            this.intermediates = intermediates;
            this.date = date;
            this.returnDate = returnDate;
        }
    }

    @Override
    public long getDepartureTime() {
        return this.date;
    }

    @Override
    public List<Meetpoint> getMeetpoints() {
        return this.intermediates;
    }

    @Override
    public Meetpoint getFrom() {
        return this.start;
    }

    @Override
    public Meetpoint getTo() {
        return this.end;
    }

    @Override
    public long getArrivalTime() {
        return this.returnDate;
    }

    /**
     * Accepts any Route and compares null endpoints explicitly. intermediates is compared with
     * List.equals, so both the order and the elements must match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Route) {
            Route that = (Route) o;
            return (this.start == null ? that.getFrom() == null : this.start.equals(that.getFrom())) && (this.end == null ? that.getTo() == null : this.end.equals(that.getTo())) && this.intermediates.equals(that.getMeetpoints()) && this.date == that.getDepartureTime() && this.returnDate == that.getArrivalTime();
        } else {
            return false;
        }
    }

    /**
     * A null endpoint contributes 0, and each long is folded to an int by XORing its upper and
     * lower 32 bits. For example, a date of 2^32 + 5 folds to 1 ^ 5 = 4.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h = h * 1000003 ^ (this.start == null ? 0 : this.start.hashCode());
        h = h * 1000003 ^ (this.end == null ? 0 : this.end.hashCode());
        h = h * 1000003 ^ this.intermediates.hashCode();
        h = h * 1000003 ^ (int) (this.date >>> 32 ^ this.date);
        h = h * 1000003 ^ (int) (this.returnDate >>> 32 ^ this.returnDate);
        return h;
    }

    @Override
    public String toString() {
        return "TripPointsViewModel{start=" + this.start + ", end=" + this.end + ", intermediates=" + this.intermediates + ", date=" + this.date + ", returnDate=" + this.returnDate + "}";
    }

    /**
     * Boxed fields use null to mean "not set". The endpoints may remain null when build() is
     * called.
     */
    static final class Builder extends RouteBuilder {
        private List<Meetpoint> intermediates;
        private Long date;
        private Meetpoint start;
        private Meetpoint end;
        private Long returnDate;

        Builder() {
        }

        /**
         * Accepts null, which clears any start set earlier; setTo behaves the same way for the
         * end.
         */
        @Override
        public RouteBuilder setFrom(Meetpoint start) {
            this.start = start;
            return this;
        }

        @Override
        public RouteBuilder setTo(Meetpoint end) {
            this.end = end;
            return this;
        }

        @Override
        public RouteBuilder setMeetpoints(List<Meetpoint> intermediates) {
            if (intermediates == null) {
                throw new NullPointerException("Null intermediates");
            } else {
                this.intermediates = intermediates;
                return this;
            }
        }

        /**
         * Times are boxed, so even Long.MIN_VALUE counts as set once this setter is called.
         */
        @Override
        public Route.RouteBuilder setDepartureTime(long date) {
            this.date = date;
            return this;
        }

        @Override
        public Route.RouteBuilder setArrivalTime(long returnDate) {
            this.returnDate = returnDate;
            return this;
        }

        /**
         * Only intermediates, date and returnDate are required. For example, a builder given only
         * the list fails with "Missing required properties: date returnDate".
         */
        @Override
        public Route build() {
            String missing = "";
            if (this.intermediates == null) {
                missing = missing + " intermediates";
            }

            if (this.date == null) {
                missing = missing + " date";
            }

            if (this.returnDate == null) {
                missing = missing + " returnDate";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ParcelableRoute(this.start, this.end, this.intermediates, this.date, this.returnDate);
            }
        }
    }
}
