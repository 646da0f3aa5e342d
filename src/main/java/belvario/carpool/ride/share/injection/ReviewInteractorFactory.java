/*
 * Supplies ShownSuggestions, which ReviewSuggestionsModule.provideReviewInteractor builds from a
 * ReviewService, a RideRepository and the question-only status list. get() reads both services
 * from providers each time. The static provideReviewInteractor performs the same null-checked
 * module call for callers that hold the instances directly.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.interactor.review.ShownSuggestions;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewInteractorFactory
		implements Factory<ShownSuggestions> {
	private final ReviewSuggestionsModule module;

	private final Provider<ReviewService> reviewService;

	private final Provider<RideRepository> rideRepository;

	public ReviewInteractorFactory(ReviewSuggestionsModule module, Provider<ReviewService> reviewService, Provider<RideRepository> rideRepository) {
		this.module = module;
		this.reviewService = reviewService;
		this.rideRepository = rideRepository;
	}

	@Override
	public ShownSuggestions get() {
		return createReviewInteractor();
	}

	/**
	 * Unlike get(), this method does not touch providers, so the caller controls exactly which
	 * service and repository instances are used.
	 */
	public static ShownSuggestions provideReviewInteractor(ReviewSuggestionsModule module, ReviewService reviewService, RideRepository rideRepository) {
		return Preconditions.checkNotNull(module.provideReviewInteractor(reviewService, rideRepository), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ReviewInteractorFactory create(ReviewSuggestionsModule module, Provider<ReviewService> reviewService, Provider<RideRepository> rideRepository) {
		return new ReviewInteractorFactory(module, reviewService, rideRepository);
	}

	public ShownSuggestions createReviewInteractor() {
		// reviewService is resolved before rideRepository. A null module result throws
		// NullPointerException with the given message.
		return Preconditions.checkNotNull(module.provideReviewInteractor(reviewService.get(), rideRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
