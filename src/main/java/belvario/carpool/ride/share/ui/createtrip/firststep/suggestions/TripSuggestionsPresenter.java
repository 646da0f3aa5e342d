/*
 * Fetches suggested profiles when resumed and hands them to a SuggestionsCallback. Each onResume
 * subscribes to the source's suggestion list and passes every emitted list straight to the
 * callback. Errors go to a NoOpErrorHandler rather than to the handler given to the constructor,
 * which only reaches BasePresenter.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.suggestions;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;

import java.util.List;

public class TripSuggestionsPresenter extends BasePresenter
        implements TripSuggestionsView {

    final SuggestionsCallback listener;

    private final ReviewSuggestionSource interactor;

    public TripSuggestionsPresenter(SuggestionsCallback listener,
            ReviewSuggestionSource interactor, ExceptionHandler exceptions) {
        super(exceptions);
        this.listener = listener;
        this.interactor = interactor;
    }

    @Override
    public void onResume() {
        // Each resume adds a new subscription to getSuggestions.
        addSubscription(interactor.getSuggestions()
            .subscribe((rx.Observer) new ObservablePresenter(new NoOpErrorHandler()) {

                public void onSuggestions(List<ProfileInfo> profiles) {
                    listener.showSuggestions(profiles);
                }

                @Override
                public void onNext(Object o) {
                    // The emitted value is cast to a raw List before reaching the typed callback.
                    onSuggestions((List) o);
                }
            }));
    }
}
