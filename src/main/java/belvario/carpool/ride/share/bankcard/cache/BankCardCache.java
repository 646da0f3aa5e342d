package belvario.carpool.ride.share.bankcard.cache;

import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.ArrayList;
import java.util.List;

import rx.c_2;
import rx.functions.c;
import rx.g;

/**
 * In-memory card list; every read and write holds lock.
 */
public class BankCardCache {

    private final List<BankCardBind> cachedBankCards = new ArrayList<>();
    private final Object lock = new Object();

    public g<List<BankCardBind>> saveBankCards(final List<BankCardBind> cards) {
        return g.h(new c<g<List<BankCardBind>>>() {
            @Override
            public g<List<BankCardBind>> call() {
                return saveInBackground();
            }

            // Replaces the whole list rather than merging, and emits the caller's list rather than
            // the cache.
            g<List<BankCardBind>> saveInBackground() {
                synchronized (lock) {
                    // Clearing comes first, so a null list empties the cache before addAll throws.
                    cachedBankCards.clear();
                    cachedBankCards.addAll(cards);
                    return g.bV(cards);
                }
            }
        });
    }

    public c_2<List<BankCardBind>> loadBankCards() {
        return c_2.b(new c<c_2<List<BankCardBind>>>() {
            @Override
            public c_2<List<BankCardBind>> call() {
                return loadInBackground();
            }

            c_2<List<BankCardBind>> loadInBackground() {
                // Emit a copy so later cache changes don't affect subscribers
                List<BankCardBind> safeCopy;
                synchronized (lock) {
                    safeCopy = new ArrayList<>(cachedBankCards);
                }
                return c_2.bT(safeCopy);
            }
        });
    }

    public rx.a_2 clearBankCards() {
        return rx.a_2.a(new rx.functions.a_2() {
            @Override
            public void pG() {
                synchronized (lock) {
                    cachedBankCards.clear();
                }
            }
        });
    }
}
