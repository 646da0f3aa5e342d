/*
 * Turns a trip batch into an empty-search view model. The batch start time and end time become the
 * previous and next search dates, and the batch options go through SubscriptionMapper.
 */
package belvario.carpool.ride.share.ui.trips.mapper;

import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchViewModel;

public class EmptySearchMapper {
    private final SubscriptionMapper subscriptionMapper = new SubscriptionMapper();

    public EmptySearchViewModel toEmptySearchViewModel(TripBatch tripBatch, Boolean canSubscribe) {
        // canSubscribe is unboxed into create's boolean parameter, so passing null throws
        // NullPointerException.
        return EmptySearchViewModel.create(tripBatch.getStartTime(), tripBatch.getEndTime(), subscriptionMapper.toSubscription(tripBatch.getOptions()), canSubscribe);
    }
}
