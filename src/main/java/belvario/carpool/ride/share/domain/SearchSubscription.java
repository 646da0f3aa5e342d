/*
 * Immutable record of a route subscription: two locations, a from/till time window, four flags and
 * a long identifier. Values are assembled through the nested builder, which refuses to build until
 * all nine properties have been set. The object answers the RouteOptions getters from its fields,
 * but the getter names differ from the field names (getVersion returns id, isShared returns
 * pushEnabled, isRoundTrip returns emailEnabled), and equals follows that mapping.
 */
package belvario.carpool.ride.share.domain;

/**
 * Immutable value that only SearchSubscriptionBuilder can create, because the constructor is
 * private. Equality is defined against any RouteOptions and is checked through its
 * getters, not its fields.
 */
final class SearchSubscription extends RouteOptions {
    private final long id;
    private final Location fromLocation;
    private final Location toLocation;
    private final long notifyFromTime;
    private final long notifyTillTime;
    private final boolean autoTillTime;
    private final boolean pushEnabled;
    private final boolean emailEnabled;
    private final boolean smsEnabled;

    /**
     * Stores values without null checks, because the only caller is the builder, which has already
     * rejected unset properties and null locations.
     */
    private SearchSubscription(long id, Location fromLocation, Location toLocation, long notifyFromTime,
            long notifyTillTime, boolean autoTillTime, boolean pushEnabled, boolean emailEnabled,
            boolean smsEnabled) {
        this.id = id;
        this.fromLocation = fromLocation;
        this.toLocation = toLocation;
        this.notifyFromTime = notifyFromTime;
        this.notifyTillTime = notifyTillTime;
        this.autoTillTime = autoTillTime;
        this.pushEnabled = pushEnabled;
        this.emailEnabled = emailEnabled;
        this.smsEnabled = smsEnabled;
    }

    @Override
    public long getVersion() {
        return id;
    }

    @Override
    public Location getFrom() {
        return fromLocation;
    }

    @Override
    public Location getTo() {
        return toLocation;
    }

    @Override
    public long getStartTime() {
        return notifyFromTime;
    }

    @Override
    public long getEndTime() {
        return notifyTillTime;
    }

    @Override
    public boolean isFlexible() {
        return autoTillTime;
    }

    @Override
    public boolean isShared() {
        return pushEnabled;
    }

    @Override
    public boolean isRoundTrip() {
        return emailEnabled;
    }

    @Override
    public boolean isAccepted() {
        return smsEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares field by field through the other side's getters. fromLocation and toLocation
        // are dereferenced without null checks, which holds because the builder rejects null
        // locations.
        if (o instanceof RouteOptions) {
            RouteOptions other = (RouteOptions) o;
            return id == other.getVersion() && fromLocation.equals(other.getFrom())
                    && toLocation.equals(other.getTo()) && notifyFromTime == other.getStartTime()
                    && notifyTillTime == other.getEndTime() && autoTillTime == other.isFlexible()
                    && pushEnabled == other.isShared() && emailEnabled == other.isRoundTrip()
                    && smsEnabled == other.isAccepted();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order. It seeds with the folded id XOR 0xf4243, then for
        // each later field multiplies by 1000003 and XORs in that field's hash. Longs fold as high
        // 32 bits XOR low 32 bits, and booleans use 1231 for true and 1237 for false, as
        // Boolean.hashCode does. For id 1 the fold gives 1, so the seed is 1 ^ 0xf4243 = 0xf4242.
        return (((((((((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003 ^ fromLocation.hashCode()) * 1000003
                ^ toLocation.hashCode()) * 1000003 ^ (int) (notifyFromTime >>> 32 ^ notifyFromTime)) * 1000003
                ^ (int) (notifyTillTime >>> 32 ^ notifyTillTime)) * 1000003
                ^ (autoTillTime ? 1231 : 1237)) * 1000003 ^ (pushEnabled ? 1231 : 1237)) * 1000003
                ^ (emailEnabled ? 1231 : 1237)) * 1000003 ^ (smsEnabled ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // Labels use the field names, not the RouteOptions getter names, so the log output reads
        // differently from the interface.
        return "SearchSubscription{id=" + id + ", fromLocation=" + fromLocation + ", toLocation=" + toLocation
                + ", notifyFromTime=" + notifyFromTime + ", notifyTillTime=" + notifyTillTime + ", autoTillTime="
                + autoTillTime + ", pushEnabled=" + pushEnabled + ", emailEnabled=" + emailEnabled
                + ", smsEnabled=" + smsEnabled + "}";
    }

    /**
     * Each field is boxed so that null means not set yet; a primitive would default to 0 or false,
     * and build could not tell an unset property from a real one.
     */
    static final class SearchSubscriptionBuilder extends RouteOptions.Builder {
        private Long notifyFromTime;
        private Long notifyTillTime;
        private Boolean autoTillTime;
        private Boolean pushEnabled;
        private Boolean emailEnabled;
        private Boolean smsEnabled;
        private Location fromLocation;
        private Location toLocation;
        private Long id;

        @Override
        public RouteOptions build() {
            // Collect the names of all properties that were never set
            String missing = "";
            // Each missing name is appended with a leading space, so leaving only id and
            // smsEnabled unset gives "Missing required properties: id smsEnabled".
            if (id == null) {
                missing = missing + " id";
            }
            if (fromLocation == null) {
                missing = missing + " fromLocation";
            }
            if (toLocation == null) {
                missing = missing + " toLocation";
            }
            if (notifyFromTime == null) {
                missing = missing + " notifyFromTime";
            }
            if (notifyTillTime == null) {
                missing = missing + " notifyTillTime";
            }
            if (autoTillTime == null) {
                missing = missing + " autoTillTime";
            }
            if (pushEnabled == null) {
                missing = missing + " pushEnabled";
            }
            if (emailEnabled == null) {
                missing = missing + " emailEnabled";
            }
            if (smsEnabled == null) {
                missing = missing + " smsEnabled";
            }
            // All nine checks run before this throw, so one exception reports every unset property
            // at once rather than only the first.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing here cannot throw, because every boxed value was checked non-null above.
            return new SearchSubscription(id, fromLocation, toLocation, notifyFromTime, notifyTillTime,
                    autoTillTime, pushEnabled, emailEnabled, smsEnabled);
        }

        /**
         * Setters may be called in any order and more than once; the last value wins.
         */
        @Override
        public RouteOptions.Builder setFlexible(boolean autoTillTime) {
            this.autoTillTime = autoTillTime;
            return this;
        }

        @Override
        public RouteOptions.Builder setVersion(long id) {
            this.id = id;
            return this;
        }

        @Override
        public RouteOptions.Builder setShared(boolean pushEnabled) {
            this.pushEnabled = pushEnabled;
            return this;
        }

        @Override
        public RouteOptions.Builder setStartTime(long notifyFromTime) {
            this.notifyFromTime = notifyFromTime;
            return this;
        }

        @Override
        public RouteOptions.Builder setRoundTrip(boolean emailEnabled) {
            this.emailEnabled = emailEnabled;
            return this;
        }

        @Override
        public RouteOptions.Builder setEndTime(long notifyTillTime) {
            this.notifyTillTime = notifyTillTime;
            return this;
        }

        @Override
        public RouteOptions.Builder setAccepted(boolean smsEnabled) {
            this.smsEnabled = smsEnabled;
            return this;
        }

        @Override
        public RouteOptions.Builder setFrom(Location fromLocation) {
            // Null is rejected when set, so build's null check on fromLocation only catches a
            // setter that was never called.
            if (fromLocation == null) {
                throw new NullPointerException("Null fromLocation");
            }
            this.fromLocation = fromLocation;
            return this;
        }

        @Override
        public RouteOptions.Builder setTo(Location toLocation) {
            if (toLocation == null) {
                throw new NullPointerException("Null toLocation");
            }
            this.toLocation = toLocation;
            return this;
        }
    }
}
