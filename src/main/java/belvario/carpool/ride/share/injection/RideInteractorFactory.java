/*
 * Supplies ActiveSuggestions. It reads a ReviewService and a boxed trip id from providers and
 * passes them to ReviewSuggestionsModule.provideRideInteractor, which attaches all three finish
 * statuses.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.interactor.review.ActiveSuggestions;
import belvario.carpool.ride.share.repository.ReviewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideInteractorFactory
		implements Factory<ActiveSuggestions> {
	private final ReviewSuggestionsModule module;

	private final Provider<ReviewService> reviewService;

	/**
	 * The id is unboxed with longValue() when used, so a null id from the provider throws
	 * NullPointerException before the module is called.
	 */
	private final Provider<Long> id;

	public RideInteractorFactory(ReviewSuggestionsModule module, Provider<ReviewService> reviewService, Provider<Long> id) {
		this.module = module;
		this.reviewService = reviewService;
		this.id = id;
	}

	@Override
	public ActiveSuggestions get() {
		return createRideInteractor();
	}

	public static RideInteractorFactory create(ReviewSuggestionsModule module, Provider<ReviewService> reviewService, Provider<Long> id) {
		return new RideInteractorFactory(module, reviewService, id);
	}

	public ActiveSuggestions createRideInteractor() {
		// Each get() builds a new ActiveSuggestions with the id the provider returns at that time.
		return Preconditions.checkNotNull(module.provideRideInteractor(reviewService.get(), id.get().longValue()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
