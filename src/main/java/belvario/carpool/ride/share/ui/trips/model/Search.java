/*
 * Value type describing a search by from id, to id and date.
 */
package belvario.carpool.ride.share.ui.trips.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Search {

    /**
     * setFromId is called first, on the concrete builder, because the abstract Builder does not
     * declare it.
     */
    public static Search create(long fromId, long toId, long date) {
        return new AutoValue_Search.Builder()
                .setFromId(fromId)
                .setToId(toId)
                .setDate(date)
                .build();
    }

    public abstract long getDate();
    public abstract Builder toBuilder();

    public abstract long getFromId();
    public abstract long getToId();


    /**
     * A copy made with toBuilder can change only the to id and the date through this type, so the
     * from id is always carried over.
     */
    public static abstract class Builder {
        public abstract Search build();

        public abstract Builder setToId(long toId);

        public abstract Builder setDate(long date);
    }
}
