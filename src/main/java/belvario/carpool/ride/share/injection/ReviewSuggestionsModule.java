/*
 * Builds the three review-suggestion objects, each over a ReviewService and a fixed list of
 * FinishStatus values. ActiveSuggestions gets QUESTION, REASONS and REVIEW plus a trip id.
 * ShownSuggestions and RecentSuggestions get only QUESTION. Both lists are static and shared by
 * every instance built here.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.domain.ReviewInfo.FinishStatus;
import belvario.carpool.ride.share.interactor.review.ActiveSuggestions;
import belvario.carpool.ride.share.interactor.review.RecentSuggestions;
import belvario.carpool.ride.share.interactor.review.ShownSuggestions;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReviewSuggestionsModule {

	/**
	 * Arrays.asList returns a fixed-size list, so add or remove on it throws. The element order is
	 * QUESTION, REASONS, REVIEW.
	 */
	private static final List<FinishStatus> ALL_STATUSES =
			Arrays.asList(FinishStatus.QUESTION, FinishStatus.REASONS, FinishStatus.REVIEW);

	/**
	 * singletonList is immutable, so no consumer can change the statuses that another instance
	 * sees.
	 */
	private static final List<FinishStatus> QUESTION_ONLY = 
			Collections.singletonList(FinishStatus.QUESTION);

	public ActiveSuggestions provideRideInteractor(ReviewService reviewService,
																								 long tripId) {
		return new ActiveSuggestions(reviewService, ALL_STATUSES, tripId);
	}

	public ShownSuggestions provideReviewInteractor(
			ReviewService reviewService,
			RideRepository rideRepository) {
		return new ShownSuggestions(reviewService, rideRepository, QUESTION_ONLY);
	}

	public RecentSuggestions providePayInteractor(
			ReviewService reviewService,
			long tripId) {
		return new RecentSuggestions(reviewService, QUESTION_ONLY, tripId);
	}
}
