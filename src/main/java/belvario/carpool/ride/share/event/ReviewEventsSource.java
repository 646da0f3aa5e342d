/*
 * Source of a user's new review events, delivered as one list per emission; EventRemoteDataSource
 * implements it.
 */
package belvario.carpool.ride.share.event;

import belvario.carpool.ride.share.domain.Event;

import java.util.List;

import rx.Observable;

public interface ReviewEventsSource
{
    Observable<List<Event>> getNewReviewEvents(long userId);
}
