package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.domain.TimedCode;

import java.util.List;

import rx.c_2;

/**
 * Lookups take String ids here, while the observe methods take int ids.
 */
public interface ReviewRepository {

    c_2<String> translateReview(String reviewText);

    rx.g<TimedCode> observeTimedCode(String otherId);

    c_2<List<NamedCount>> getNamedCounts(String ratingId);

    rx.g<Boolean> observeFlag(int orderId);

    rx.g<NamedCount> observeNamedCount(int serviceId);

    c_2<List<NamedCount>> getAllNamedCounts();
}
