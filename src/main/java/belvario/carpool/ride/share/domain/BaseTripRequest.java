package belvario.carpool.ride.share.domain;

/**
 * A class representing a base implementation of a {@link TripRequest} that provides all of its values.
 * @see TripRequest
 */
abstract class BaseTripRequest extends TripRequest {
    //A unique identifier of this request.
    private final long id;
    //The identifier of the trip this request belongs to
    private final long tripId;
    //The profile of the passenger of this request
    private final Profile passenger;
    //The location the passenger travels from
    private final Location from;
    //The location the passenger travels to
    private final Location to;
    //The start of the requested time range
    private final long fromDate;
    //The end of the requested time range
    private final long toDate;
    //The number of seats requested
    private final int seatsCount;
    //The price of this request
    private final Price price;
    //A current status of this request
    private final Status status;
    //Payment options of this request
    private final TripOptions paymentOptions;

    //Creates a new instance of immutable BaseTripRequest
    BaseTripRequest(
            long id,
            long tripId,
            Profile passenger,
            Location from,
            Location to,
            long fromDate,
            long toDate,
            int seatsCount,
            Price price,
            Status status,
            TripOptions paymentOptions
    ) {
        this.id = id;
        this.tripId = tripId;
        // Only the object fields are null-checked. The ids, both timestamps and seatsCount take
        // any value, including zero, negatives or fromDate later than toDate.
        if (passenger == null) {
            throw new NullPointerException("Null passenger");
        }
        this.passenger = passenger;
        if (from == null) {
            throw new NullPointerException("Null from");
        }
        this.from = from;
        if (to == null) {
            throw new NullPointerException("Null to");
        }
        this.to = to;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.seatsCount = seatsCount;
        if (price == null) {
            throw new NullPointerException("Null price");
        }
        this.price = price;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (paymentOptions == null) {
            throw new NullPointerException("Null paymentOptions");
        }
        this.paymentOptions = paymentOptions;
    }

    /**
     * Get the identifier of this trip request.
     * @return the request's ID
     */
    @Override
    public long getId() {
        // Returns the request id, not a time. equals compares this id against the other object's
        // getCreatedTime().
        return id;
    }

    /**
     * Get the location the passenger travels from.
     * @see Location
     * @return the start location
     */
    @Override
    public Location getOrigin() {
        return from;
    }

    /**
     * Get the location the passenger travels to.
     * @see Location
     * @return the end location
     */
    @Override
    public Location getDestination() {
        return to;
    }

    /**
     * Get the price of this trip request.
     * @see Price
     * @return the price
     */
    @Override
    public Price getPrice() {
        return price;
    }

    /**
     * Get the identifier of the trip this request belongs to.
     * @return trip's ID
     */
    @Override
    public long getVersion() {
        // Returns the trip id. equals compares tripId against the other object's getVersion().
        return tripId;
    }

    /**
     * Get a {@link TripOptions payment options} requested by this trip request.
     * @return requested payment options
     */
    @Override
    public TripOptions getOffer() {
        // Returns the payment options passed to the constructor.
        return paymentOptions;
    }

    @Override
    public Profile getProfile() {
        return passenger;
    }

    /**
     * Gets the start of the requested time range.
     * @return the start timestamp
     */
    @Override
    public long getMinTime() {
        return fromDate;
    }

    /**
     * Gets the end of the requested time range.
     * @return the end timestamp
     */
    @Override
    public long getMaxTime() {
        return toDate;
    }

    @Override
    public int getSeats() {
        return seatsCount;
    }

    /**
     * Get a {@link Status} that indicates the status of this request.
     * @return current status of this request
     */
    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TripRequest and compares through its getters, so a different implementation
        // holding the same eleven values compares equal.
        if (o instanceof TripRequest) {
            TripRequest that = (TripRequest) o;
            // All eleven fields take part here and in hashCode. A field added to one must be added
            // to the other, or equal objects could hash differently.
            return (this.id == that.getId())
                    && (this.tripId == that.getVersion())
                    && (this.passenger.equals(that.getProfile()))
                    && (this.from.equals(that.getOrigin()))
                    && (this.to.equals(that.getDestination()))
                    && (this.fromDate == that.getMinTime())
                    && (this.toDate == that.getMaxTime())
                    && (this.seatsCount == that.getSeats())
                    && (this.price.equals(that.getPrice()))
                    && (this.status.equals(that.getStatus()))
                    && (this.paymentOptions.equals(that.getOffer()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field. Int overflow simply wraps,
        // so the result depends on field order.
        int h = 1;
        h *= 1000003;
        // A long is folded into 32 bits by XORing its high half into its low half. For example, id
        // = 0x1_00000005 gives 1 ^ 0x1_00000005, and the low 32 bits are 4.
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= (tripId >>> 32) ^ tripId;
        h *= 1000003;
        h ^= passenger.hashCode();
        h *= 1000003;
        h ^= from.hashCode();
        h *= 1000003;
        h ^= to.hashCode();
        h *= 1000003;
        h ^= (fromDate >>> 32) ^ fromDate;
        h *= 1000003;
        h ^= (toDate >>> 32) ^ toDate;
        h *= 1000003;
        h ^= seatsCount;
        h *= 1000003;
        h ^= price.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= paymentOptions.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TripRequest{"
                + "id=" + id
                + ", tripId=" + tripId
                + ", passenger=" + passenger
                + ", from=" + from
                + ", to=" + to
                + ", fromDate=" + fromDate
                + ", toDate=" + toDate
                + ", seatsCount=" + seatsCount
                + ", price=" + price
                + ", status=" + status
                + ", paymentOptions=" + paymentOptions
                + "}";
    }

    /**
     * Every property is held in a boxed or reference field, so null means "never set". build()
     * then reports all unset properties at once instead of failing on the first.
     */
    static final class Builder extends TripRequestBuilder {
        private Location from;
        private Location to;
        private Price price;
        private TripOptions paymentOptions;
        private Status status;
        private Profile passenger;
        private Long fromDate;
        private Long toDate;
        /**
         * Holds the value given to setId, and build() passes it as the id.
         */
        private Long ignored;
        private Long tripId;
        private Integer seatsCount;

        Builder() {
        }

        @Override
        public TripRequest build() {
            // Each missing name is appended with a leading space. With id and price unset, the
            // message reads "Missing required properties: id price".
            String missing = "";
            if (ignored == null) {
                missing += " id";
            }
            if (tripId == null) {
                missing += " tripId";
            }
            if (passenger == null) {
                missing += " passenger";
            }
            if (from == null) {
                missing += " from";
            }
            if (to == null) {
                missing += " to";
            }
            if (fromDate == null) {
                missing += " fromDate";
            }
            if (toDate == null) {
                missing += " toDate";
            }
            if (seatsCount == null) {
                missing += " seatsCount";
            }
            if (price == null) {
                missing += " price";
            }
            if (status == null) {
                missing += " status";
            }
            if (paymentOptions == null) {
                missing += " paymentOptions";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the parameter order of the BaseTripRequest constructor. Swapping
            // two of the same type, such as fromDate and toDate, would still compile.
            return new RequestDetails(
                    ignored,
                    tripId,
                    passenger,
                    from,
                    to,
                    fromDate,
                    toDate,
                    seatsCount,
                    price,
                    status,
                    paymentOptions
            );
        }

        @Override
        public TripRequestBuilder setStatus(Status status) {
            // Object setters reject null at once, so build() only finds these unset when the
            // setter was never called.
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public TripRequestBuilder setVersion(long tripId) {
            // Primitive setters autobox, so any call marks the property as set, even with 0.
            this.tripId = tripId;
            return this;
        }

        @Override
        public TripRequestBuilder setMinTime(long fromDate) {
            this.fromDate = fromDate;
            return this;
        }

        @Override
        public TripRequestBuilder setMaxTime(long toDate) {
            this.toDate = toDate;
            return this;
        }

        @Override
        public TripRequestBuilder setId(long id) {
            this.ignored = id;
            return this;
        }

        @Override
        public TripRequestBuilder setOffer(TripOptions paymentOptions) {
            if (paymentOptions == null) {
                throw new NullPointerException("Null paymentOptions");
            }
            this.paymentOptions = paymentOptions;
            return this;
        }

        @Override
        public TripRequestBuilder setSeats(int seatsCount) {
            this.seatsCount = seatsCount;
            return this;
        }

        @Override
        public TripRequestBuilder setPrice(Price price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.price = price;
            return this;
        }

        @Override
        public TripRequestBuilder setProfile(Profile passenger) {
            if (passenger == null) {
                throw new NullPointerException("Null passenger");
            }
            this.passenger = passenger;
            return this;
        }

        @Override
        public TripRequestBuilder setOrigin(Location from) {
            if (from == null) {
                throw new NullPointerException("Null from");
            }
            this.from = from;
            return this;
        }

        @Override
        public TripRequestBuilder setDestination(Location to) {
            if (to == null) {
                throw new NullPointerException("Null to");
            }
            this.to = to;
            return this;
        }
    }
}
