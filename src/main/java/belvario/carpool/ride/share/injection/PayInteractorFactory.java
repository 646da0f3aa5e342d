/*
 * Supplies RecentSuggestions, which ReviewSuggestionsModule.providePayInteractor builds from a
 * ReviewService and a trip id. The instance path reads both values from providers on each get().
 * The static providePayInteractor makes the same null-checked module call for callers that already
 * hold the plain values.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.interactor.review.RecentSuggestions;
import belvario.carpool.ride.share.repository.ReviewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayInteractorFactory
		implements Factory<RecentSuggestions> {
	private final ReviewSuggestionsModule module;

	private final Provider<ReviewService> reviewService;

	/**
	 * The trip id is boxed and is unboxed with longValue() when used. A provider returning null
	 * therefore throws NullPointerException before the module runs.
	 */
	private final Provider<Long> id;

	public PayInteractorFactory(ReviewSuggestionsModule module, Provider<ReviewService> reviewService, Provider<Long> id) {
		this.module = module;
		this.reviewService = reviewService;
		this.id = id;
	}

	@Override
	public RecentSuggestions get() {
		return createPayInteractor();
	}

	/**
	 * This method touches no providers, so the caller chooses the exact service instance and trip
	 * id. A null module result still throws NullPointerException.
	 */
	public static RecentSuggestions providePayInteractor(ReviewSuggestionsModule module, ReviewService reviewService, long tripId) {
		return Preconditions.checkNotNull(module.providePayInteractor(reviewService, tripId), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static PayInteractorFactory create(ReviewSuggestionsModule module, Provider<ReviewService> reviewService, Provider<Long> id) {
		return new PayInteractorFactory(module, reviewService, id);
	}

	public RecentSuggestions createPayInteractor() {
		return Preconditions.checkNotNull(module.providePayInteractor(reviewService.get(), id.get().longValue()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
