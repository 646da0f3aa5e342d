/*
 * Holds one description string in memory, null until saved; saveText stores it only when its
 * Completable is subscribed.
 */
package belvario.carpool.ride.share.description;

import belvario.carpool.ride.share.repository.TextRepository;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;

public class DescriptionStore implements TextRepository {

    private String description = null;

    @Override
    public Completable saveText(final String value) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                description = value;
            }
        });
    }

    @Override
    public Observable<String> getText() {
        // The value is captured when getText is called, not on subscription.
        return Observable.just(description);
    }
}
