/*
 * Immutable value class behind Trip that holds pickup, dropoff, options, price, seats, departure
 * time, note and three flags. Its equals, hashCode and toString cover all ten fields. The
 * constructor rejects null for the five reference fields. The nested Builder collects the same
 * fields, and its build() reports every missing one at once before creating a ParcelableTrip.
 * Builder(Trip) copies any Trip, so toBuilder lets callers change a few fields and build a new
 * instance.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOptions;

abstract class RepeatTripViewModelValue extends Trip {
    /**
     * Field names differ from the accessors that expose them. autoConfirmation backs
     * isSmokingAllowed, hasIntermediates backs isLuggageAllowed and onlinePaymentAvailable backs
     * isMusicAllowed. formattedDate backs getNote, and date backs getDepartureTime.
     */
    private final Location fromLocation;
    private final Location toLocation;
    private final TripOptions paymentOptions;
    private final Price price;
    private final int seats;
    private final long date;
    private final String formattedDate;
    private final boolean autoConfirmation;
    private final boolean hasIntermediates;
    private final boolean onlinePaymentAvailable;

    /**
     * Null checks run in parameter order, so when several arguments are null the exception names
     * the first one. The primitive fields need no check.
     */
    RepeatTripViewModelValue(Location fromLocation, Location toLocation, TripOptions paymentOptions, Price price, int seats, long date, String formattedDate, boolean autoConfirmation, boolean hasIntermediates, boolean onlinePaymentAvailable) {
        if (fromLocation == null) {
            throw new NullPointerException("Null fromLocation");
        }

        this.fromLocation = fromLocation;
        if (toLocation == null) {
            throw new NullPointerException("Null toLocation");
        }

        this.toLocation = toLocation;
        if (paymentOptions == null) {
            throw new NullPointerException("Null paymentOptions");
        }

        this.paymentOptions = paymentOptions;
        if (price == null) {
            throw new NullPointerException("Null price");
        }

        this.price = price;
        this.seats = seats;
        this.date = date;
        if (formattedDate == null) {
            throw new NullPointerException("Null formattedDate");
        }

        this.formattedDate = formattedDate;
        this.autoConfirmation = autoConfirmation;
        this.hasIntermediates = hasIntermediates;
        this.onlinePaymentAvailable = onlinePaymentAvailable;
    }

    @Override
    public boolean isSmokingAllowed() {
        return this.autoConfirmation;
    }

    @Override
    public Price getPrice() {
        return this.price;
    }

    @Override
    public long getDepartureTime() {
        return this.date;
    }

    @Override
    public TripOptions getOption() {
        return this.paymentOptions;
    }

    @Override
    public int getSeats() {
        return this.seats;
    }

    @Override
    public Location getPickup() {
        return this.fromLocation;
    }

    @Override
    public Location getDropoff() {
        return this.toLocation;
    }

    @Override
    public String getNote() {
        return this.formattedDate;
    }

    @Override
    public boolean isLuggageAllowed() {
        return this.hasIntermediates;
    }

    @Override
    public TripBuilder toBuilder() {
        // The copy reads every value through the Trip accessors. For an instance of this class all
        // ten values are non-null, so build() succeeds unless a setter later rejects a null
        // argument.
        return new Builder(this);
    }

    /**
     * Accepts any Trip, not only this class, and compares through its accessors. The reference
     * fields are dereferenced without null checks because the constructor forbids null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Trip) {
            Trip that = (Trip) o;
            return this.fromLocation.equals(that.getPickup()) && this.toLocation.equals(that.getDropoff()) && this.paymentOptions.equals(that.getOption()) && this.price.equals(that.getPrice()) && this.seats == that.getSeats() && this.date == that.getDepartureTime() && this.formattedDate.equals(that.getNote()) && this.autoConfirmation == that.isSmokingAllowed() && this.hasIntermediates == that.isLuggageAllowed() && this.onlinePaymentAvailable == that.isMusicAllowed();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields that equals compares, in declaration order, using the
        // multiplier 1000003 and XOR. The long date is folded to an int by XORing its high and low
        // halves. Booleans contribute 1231 or 1237, the same values as Boolean.hashCode.
        int h = 1;
        h = h * 1000003 ^ this.fromLocation.hashCode();
        h = h * 1000003 ^ this.toLocation.hashCode();
        h = h * 1000003 ^ this.paymentOptions.hashCode();
        h = h * 1000003 ^ this.price.hashCode();
        h = h * 1000003 ^ this.seats;
        h = h * 1000003 ^ (int) (this.date >>> 32 ^ this.date);
        h = h * 1000003 ^ this.formattedDate.hashCode();
        h = h * 1000003 ^ (this.autoConfirmation ? 1231 : 1237);
        h = h * 1000003 ^ (this.hasIntermediates ? 1231 : 1237);
        h = h * 1000003 ^ (this.onlinePaymentAvailable ? 1231 : 1237);
        return h;
    }

    @Override
    public String toString() {
        // The labels use the field names, except that onlinePaymentAvailable is printed as
        // isOnlinePaymentAvailable.
        return "RepeatTripViewModel{fromLocation=" + this.fromLocation + ", toLocation=" + this.toLocation + ", paymentOptions=" + this.paymentOptions + ", price=" + this.price + ", seats=" + this.seats + ", date=" + this.date + ", formattedDate=" + this.formattedDate + ", autoConfirmation=" + this.autoConfirmation + ", hasIntermediates=" + this.hasIntermediates + ", isOnlinePaymentAvailable=" + this.onlinePaymentAvailable + "}";
    }

    @Override
    public boolean isMusicAllowed() {
        return this.onlinePaymentAvailable;
    }

    /**
     * Fields are boxed so that null can mean "not set". Values passed to the primitive setters are
     * autoboxed.
     */
    static final class Builder extends TripBuilder {
        private Location fromLocation;
        private Location toLocation;
        private TripOptions paymentOptions;
        private Price price;
        private Integer seats;
        private Long date;
        private String formattedDate;
        private Boolean autoConfirmation;
        private Boolean hasIntermediates;
        private Boolean onlinePaymentAvailable;

        /**
         * Starts with every field unset, so each one must be supplied before build().
         */
        Builder() {
        }

        /**
         * Copies all ten values from the source Trip, autoboxing the primitives.
         */
        private Builder(Trip source) {
            this.fromLocation = source.getPickup();
            this.toLocation = source.getDropoff();
            this.paymentOptions = source.getOption();
            this.price = source.getPrice();
            this.seats = source.getSeats();
            this.date = source.getDepartureTime();
            this.formattedDate = source.getNote();
            this.autoConfirmation = source.isSmokingAllowed();
            this.hasIntermediates = source.isLuggageAllowed();
            this.onlinePaymentAvailable = source.isMusicAllowed();
        }

        /**
         * The reference setters fail immediately on null, with the same message the constructor
         * uses.
         */
        @Override
        public TripBuilder setPickup(Location fromLocation) {
            if (fromLocation == null) {
                throw new NullPointerException("Null fromLocation");
            } else {
                this.fromLocation = fromLocation;
                return this;
            }
        }

        @Override
        public TripBuilder setDropoff(Location toLocation) {
            if (toLocation == null) {
                throw new NullPointerException("Null toLocation");
            } else {
                this.toLocation = toLocation;
                return this;
            }
        }

        @Override
        public TripBuilder setOption(TripOptions paymentOptions) {
            if (paymentOptions == null) {
                throw new NullPointerException("Null paymentOptions");
            } else {
                this.paymentOptions = paymentOptions;
                return this;
            }
        }

        @Override
        public TripBuilder setPrice(Price price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            } else {
                this.price = price;
                return this;
            }
        }

        /**
         * Primitive parameters cannot be null, so this setter and the other primitive setters skip
         * the check.
         */
        @Override
        public TripBuilder setSeats(int seats) {
            this.seats = seats;
            return this;
        }

        @Override
        public TripBuilder setSmokingAllowed(boolean autoConfirmation) {
            this.autoConfirmation = autoConfirmation;
            return this;
        }

        @Override
        public TripBuilder setDepartureTime(long date) {
            this.date = date;
            return this;
        }

        @Override
        public TripBuilder setNote(String formattedDate) {
            if (formattedDate == null) {
                throw new NullPointerException("Null formattedDate");
            } else {
                this.formattedDate = formattedDate;
                return this;
            }
        }

        @Override
        public TripBuilder setLuggageAllowed(boolean hasIntermediates) {
            this.hasIntermediates = hasIntermediates;
            return this;
        }

        @Override
        public TripBuilder setMusicAllowed(boolean onlinePaymentAvailable) {
            this.onlinePaymentAvailable = onlinePaymentAvailable;
            return this;
        }

        /**
         * Checks all ten fields and appends each missing name with a leading space. For example,
         * with only price and date unset the message is "Missing required properties: price date".
         * Otherwise the boxed values are unboxed into a new ParcelableTrip.
         */
        @Override
        public Trip build() {
            String missing = "";
            if (this.fromLocation == null) {
                missing = missing + " fromLocation";
            }

            if (this.toLocation == null) {
                missing = missing + " toLocation";
            }

            if (this.paymentOptions == null) {
                missing = missing + " paymentOptions";
            }

            if (this.price == null) {
                missing = missing + " price";
            }

            if (this.seats == null) {
                missing = missing + " seats";
            }

            if (this.date == null) {
                missing = missing + " date";
            }

            if (this.formattedDate == null) {
                missing = missing + " formattedDate";
            }

            if (this.autoConfirmation == null) {
                missing = missing + " autoConfirmation";
            }

            if (this.hasIntermediates == null) {
                missing = missing + " hasIntermediates";
            }

            if (this.onlinePaymentAvailable == null) {
                missing = missing + " isOnlinePaymentAvailable";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ParcelableTrip(this.fromLocation, this.toLocation, this.paymentOptions, this.price, this.seats, this.date, this.formattedDate, this.autoConfirmation, this.hasIntermediates, this.onlinePaymentAvailable);
            }
        }
    }
}
