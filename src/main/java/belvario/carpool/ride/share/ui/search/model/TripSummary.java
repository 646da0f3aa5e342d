/*
 * Immutable value for a trip's endpoints (names and ids), its date, and its recurring and active
 * flags; it is built only through the nested builder. createDefault gives a placeholder, and
 * toBuilder copies every field so a caller can change a few and build again. As a list row it
 * counts as the same item as any other TripSummary, while equals and hashCode compare every field,
 * so a change to any field still shows up as changed content.
 */
package belvario.carpool.ride.share.ui.search.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class TripSummary extends ListItem {
    private final String fromName;
    private final String toName;
    private final long fromId;
    private final long toId;
    private final long date;
    private final boolean recurring;
    private final boolean active;

    private TripSummary(String fromName,
                       String toName,
                       long from,
                       long to,
                       long date,
                       boolean recurring,
                       boolean active) {
        this.fromName = fromName;
        this.toName = toName;
        fromId = from;
        toId = to;
        this.date = date;
        this.recurring = recurring;
        this.active = active;
    }

    /**
     * Placeholder with no names, ids of -1, a date of Long.MIN_VALUE and both flags false; all
     * three required builder fields are set, so build does not throw here.
     */
    public static TripSummary createDefault() {
        return new TripSummaryBuilder()
                .setFromName(null)
                .setToName(null)
                .setFromId(-1)
                .setToId(-1)
                .setDate(Long.MIN_VALUE * 1)
                .setRecurring(false)
                .setActive(false).build();
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Copy path: for example, summary.toBuilder().setActive(true).build() returns a new instance
     * with the other six fields unchanged.
     */
    public TripSummaryBuilder toBuilder() {
        return new TripSummaryBuilder(this);
    }

    public long getFromId() {
        return fromId;
    }

    public long getToId() {
        return toId;
    }

    @Override
    public boolean isSameItem(ListItem listItem) {
        // Any two summaries count as the same item whatever their fields hold; differences show up
        // only through equals.
        return getClass() == listItem.getClass();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripSummary that = (TripSummary) o;

        if (fromId != that.fromId) return false;
        if (toId != that.toId) return false;
        if (date != that.date) return false;
        if (recurring != that.recurring) return false;
        if (active != that.active) return false;
        if (fromName != null ? !fromName.equals(that.fromName) : that.fromName != null)
            return false;
        return toName != null ? toName.equals(that.toName) : that.toName == null;

    }

    public long getDate() {
        return date;
    }

    @Override
    public int hashCode() {
        int result = fromName != null ? fromName.hashCode() : 0;
        result = 31 * result + (toName != null ? toName.hashCode() : 0);
        // Each long is folded into an int by XOR-ing its high and low 32 bits, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (fromId ^ (fromId >>> 32));
        result = 31 * result + (int) (toId ^ (toId >>> 32));
        result = 31 * result + (int) (date ^ (date >>> 32));
        result = 31 * result + (recurring ? 1 : 0);
        result = 31 * result + (active ? 1 : 0);
        return result;
    }

    /**
     * Builder whose ids and date are boxed Longs, so null marks a field that was never set and
     * build can report it; names and flags are never checked.
     */
    public static final class TripSummaryBuilder {
        private String fromName;
        private String toName;
        private Long fromId;
        private Long toId;
        private Long date;
        private boolean recurring;
        private boolean active;

        public TripSummaryBuilder() {
        }

        /**
         * Package-private and reached through toBuilder; it copies every field, so build passes at
         * once.
         */
        TripSummaryBuilder(TripSummary tripSummary) {
            fromName = tripSummary.getFromName();
            toName = tripSummary.getToName();
            fromId = tripSummary.getFromId();
            toId = tripSummary.getToId();
            date = tripSummary.getDate();
            recurring = tripSummary.isRecurring();
            active = tripSummary.isActive();
        }

        public TripSummary build() {
            // Collects each unset required field in order. For example, calling only setFromId(5)
            // gives " toId date" and the message "Missing required properties: toId date".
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
            // The check above keeps null out of this unboxing, which would otherwise throw
            // NullPointerException.
            return new TripSummary(fromName, toName, fromId, toId, date,
                    recurring, active);
        }

        public TripSummaryBuilder setFromId(long fromId) {
            this.fromId = fromId;
            return this;
        }

        public TripSummaryBuilder setToId(long toId) {
            this.toId = toId;
            return this;
        }

        public TripSummaryBuilder setDate(long date) {
            this.date = date;
            return this;
        }

        public TripSummaryBuilder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public TripSummaryBuilder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public TripSummaryBuilder setFromName(String fromName) {
            this.fromName = fromName;
            return this;
        }

        public TripSummaryBuilder setToName(String toName) {
            this.toName = toName;
            return this;
        }
    }
}
