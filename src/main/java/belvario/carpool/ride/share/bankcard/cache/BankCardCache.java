/*
 * Holds the current bank card list in memory behind a lock, exposing save, load and clear as lazy
 * Rx types, so each action runs when subscribed and runs again on each new subscription.
 */
package belvario.carpool.ride.share.bankcard.cache;

import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.Single;

public class BankCardCache {

    /**
     * Guarded by lock; every read and write below takes it.
     */
    private final List<BankCardBind> cachedBankCards = new ArrayList<>();
    private final Object lock = new Object();

    public Single<List<BankCardBind>> saveBankCards(final List<BankCardBind> cards) {
        // Because of defer, nothing is stored until someone subscribes; the given list then
        // replaces the whole cache, and the same list object the caller passed in is emitted.
        return Single.defer(new Func0<Single<List<BankCardBind>>>() {
            @Override
            public Single<List<BankCardBind>> call() {
                return saveInBackground();
            }

            Single<List<BankCardBind>> saveInBackground() {
                synchronized (lock) {
                    cachedBankCards.clear();
                    cachedBankCards.addAll(cards);
                    return Single.just(cards);
                }
            }
        });
    }

    public Observable<List<BankCardBind>> loadBankCards() {
        // Each subscription takes a fresh snapshot under the lock, so a subscriber that subscribes
        // after a save sees the new cards.
        return Observable.defer(new Func0<Observable<List<BankCardBind>>>() {
            @Override
            public Observable<List<BankCardBind>> call() {
                return loadInBackground();
            }

            Observable<List<BankCardBind>> loadInBackground() {
                // Emit a copy so later cache changes don't affect subscribers
                List<BankCardBind> safeCopy;
                synchronized (lock) {
                    safeCopy = new ArrayList<>(cachedBankCards);
                }
                return Observable.just(safeCopy);
            }
        });
    }

    public rx.Completable clearBankCards() {
        return rx.Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                synchronized (lock) {
                    cachedBankCards.clear();
                }
            }
        });
    }
}
