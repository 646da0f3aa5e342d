/*
 * Base list that filters its items by a text query. Each item is turned into a string by the
 * caller's evaluator, both that string and the query are lower-cased with the default locale, and
 * the subclass's matches decides which items are kept.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.util.Evaluator;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public abstract class FilterableList<T> {
    private List<T> items = new ArrayList<>();

    /**
     * Observable.just captures the list reference when filter() is called. A later setItems does
     * not change an already built stream.
     */
    private Observable<List<T>> getItemsObservable() {
        return Observable.just(items);
    }

    public Observable<List<T>> filter(final String query, final Evaluator<T> evaluator) {
        return getItemsObservable().flatMap(new Func1<List<T>, Observable<List<T>>>() {
            @Override
            public Observable<List<T>> call(List<T> list) {
                final List<T> matched = new ArrayList<>();

                for (T item : list) {
                    final String evaluate = evaluator.evaluate(item).toLowerCase();

                    if (matches(evaluate, query.toLowerCase())) {
                        matched.add(item);
                    }
                }
                return Observable.just(matched);
            }
        });
    }

    /**
     * Stores the given list itself without copying it, so later changes to that list show up in
     * future filters.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    protected abstract boolean matches(String item, String query);
}
