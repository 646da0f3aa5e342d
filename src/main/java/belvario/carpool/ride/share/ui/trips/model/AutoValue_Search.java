/*
 * Immutable implementation of Search holding a from id, a to id and a date, with value equality. A
 * nested Builder requires all three values before it builds. Search.create fills a fresh Builder,
 * and toBuilder copies an instance so its values can be changed.
 */
package belvario.carpool.ride.share.ui.trips.model;

final class AutoValue_Search extends Search {

    private final long fromId;
    private final long toId;
    private final long date;

    private AutoValue_Search(
            final long fromId,
            final long toId,
            final long date) {
        this.fromId = fromId;
        this.toId = toId;
        this.date = date;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public Search.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public long getFromId() {
        return fromId;
    }

    @Override
    public long getToId() {
        return toId;
    }

    /**
     * Equal to any Search with the same three values, read through its getters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Search) {
            Search that = (Search) o;
            return (this.fromId == that.getFromId())
                 && (this.toId == that.getToId())
                 && (this.date == that.getDate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each ^= takes a long right-hand side, and the compound assignment narrows the result
        // back to int. That keeps the low 32 bits, giving the same result as an explicit (int)
        // cast.
        int h = 1;
        h *= 1000003;
        h ^= (fromId >>> 32) ^ fromId;
        h *= 1000003;
        h ^= (toId >>> 32) ^ toId;
        h *= 1000003;
        h ^= (date >>> 32) ^ date;
        return h;
    }

    @Override
    public String toString() {
        return "Search{"
                + "fromId=" + fromId + ", "
                + "toId=" + toId + ", "
                + "date=" + date
                + "}";
    }

    /**
     * Boxed fields let build tell an unset value from zero, so a zero date still counts as set.
     */
    static final class Builder extends Search.Builder {
        private Long fromId;
        private Long toId;
        private Long date;
        Builder() {
        }
        /**
         * Copies all three values, so a builder from toBuilder always builds without error.
         */
        private Builder(Search source) {
            this.fromId = source.getFromId();
            this.toId = source.getToId();
            this.date = source.getDate();
        }
        @Override
        public Search build() {
            // Lists every unset property; for example, with only date unset the message is
            // "Missing required properties: date".
            String missing = "";
            if (fromId == null) {
                missing += " fromId";
            }
            if (toId == null) {
                missing += " toId";
            }
            if (date == null) {
                missing += " date";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Search(
                    this.fromId,
                    this.toId,
                    this.date);
        }
        /**
         * Search.Builder does not declare this method, so it can only be reached on this concrete
         * type, which is how Search.create uses it. It must come first in a chain, because its
         * return type is Search.Builder.
         */
        public Search.Builder setFromId(long fromId) {
            this.fromId = fromId;
            return this;
        }
        @Override
        public Search.Builder setToId(long toId) {
            this.toId = toId;
            return this;
        }
        @Override
        public Search.Builder setDate(long date) {
            this.date = date;
            return this;
        }
    }

}
