/*
 * Outcome of copying a trip: the ResultAction that follows and the ids of the resulting trips. The
 * single-id factory delegates to the list factory, which wraps the list before storing it.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class CopyTripResult {

    public enum ResultAction {
        MY_TRIPS,
        TRIP_INFO,
        TRIP_INFO_AND_ONLINE_PAYMENT
    }

    public static CopyTripResult create(ResultAction action,
                                        long tripId) {
        // Collections.singletonList puts the single boxed id into a one-element list.
        return create(action, Collections.singletonList(tripId));
    }

    public static CopyTripResult create(ResultAction action,
                                        List<Long> tripIds) {
        // unmodifiableList is a read-only view. Callers of getTripIds can't change it, but later
        // changes to the list passed in here still show through.
        return new CopyTripResultValue(action, Collections.unmodifiableList(tripIds));
    }

	public abstract ResultAction getResultAction();
	public abstract List<Long> getTripIds();
}
