package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.domain.TimedCode;

import java.util.List;

import rx.Observable;

/**
 * Lookups take String ids here, while the observe methods take int ids.
 */
public interface ReviewRepository {

    Observable<String> translateReview(String reviewText);

    rx.Single<TimedCode> observeTimedCode(String otherId);

    Observable<List<NamedCount>> getNamedCounts(String ratingId);

    rx.Single<Boolean> observeFlag(int orderId);

    rx.Single<NamedCount> observeNamedCount(int serviceId);

    Observable<List<NamedCount>> getAllNamedCounts();
}
