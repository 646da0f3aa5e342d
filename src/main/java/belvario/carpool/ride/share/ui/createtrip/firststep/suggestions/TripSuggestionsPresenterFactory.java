/*
 * Factory for TripSuggestionsPresenter that implements Dagger's Factory. It keeps three providers
 * and builds a fresh presenter on every get call, pulling the callback, suggestion source and
 * exception handler from those providers at that moment rather than at construction.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.suggestions;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;

public final class TripSuggestionsPresenterFactory
        implements dagger.internal.Factory {

    private final javax.inject.Provider<TripSuggestionsView.SuggestionsCallback> listenerProvider;
    private final javax.inject.Provider<ReviewSuggestionSource> interactorProvider;
    private final javax.inject.Provider<ExceptionHandler> exceptionsProvider;

    public TripSuggestionsPresenterFactory(javax.inject.Provider<TripSuggestionsView.SuggestionsCallback> listenerProvider,
            javax.inject.Provider<ReviewSuggestionSource> interactorProvider,
            javax.inject.Provider<ExceptionHandler> exceptionsProvider) {
        this.listenerProvider = listenerProvider;
        this.interactorProvider = interactorProvider;
        this.exceptionsProvider = exceptionsProvider;
    }

    /**
     * Static entry point that does the same as calling the constructor with these providers.
     */
    public static TripSuggestionsPresenterFactory create(
            javax.inject.Provider<TripSuggestionsView.SuggestionsCallback> listenerProvider,
            javax.inject.Provider<ReviewSuggestionSource> interactorProvider,
            javax.inject.Provider<ExceptionHandler> exceptionsProvider) {
        return new TripSuggestionsPresenterFactory(
                listenerProvider,
                interactorProvider,
                exceptionsProvider);
    }

    /**
     * Each call asks every provider again, so whether instances are shared between presenters
     * depends on how the providers supply them.
     */
    public TripSuggestionsPresenter createPresenter() {
        return new TripSuggestionsPresenter(listenerProvider.get(),
                interactorProvider.get(),
                exceptionsProvider.get());
    }

    @Override
    public Object get() {
        // Returns a new presenter on every call; nothing here caches the result.
        return createPresenter();
    }
}
