/*
 * Implements BankCardRepository by routing each call either to the in-memory BankCardCache or to
 * the remote BankCardSource; nothing here copies data between them, so cards fetched remotely
 * reach the cache only when a caller passes them to saveBankCards.
 */
package belvario.carpool.ride.share.bankcard;

import belvario.carpool.ride.share.bankcard.source.BankCardSource;
import belvario.carpool.ride.share.bankcard.cache.BankCardCache;
import belvario.carpool.ride.share.domain.BankCardBind;
import belvario.carpool.ride.share.repository.BankCardRepository;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class BankCardRepositoryImpl implements BankCardRepository {

    private final BankCardSource remoteSource;
    private final BankCardCache localCache;

    public BankCardRepositoryImpl(BankCardSource remoteSource, BankCardCache localCache) {
        this.remoteSource = remoteSource;
        this.localCache = localCache;
    }

    @Override
    public Single<List<BankCardBind>> saveBankCards(List<BankCardBind> cards) {
        return localCache.saveBankCards(cards);
    }

    @Override
    public Completable clearCache() {
        // Same effect as deleteAllCards: both empty the local cache and leave the server
        // untouched.
        return localCache.clearBankCards();
    }

    @Override
    public Observable<String> getBindUrl() {
        return remoteSource.bindCard();
    }

    @Override
    public Completable deleteAllCards() {
        return localCache.clearBankCards();
    }

    @Override
    public Observable<List<BankCardBind>> getActiveBankCards() {
        // Reads only the cached list, so it is empty until saveBankCards has completed on this
        // cache.
        return localCache.loadBankCards();
    }

    @Override
    public Observable<List<BankCardBind>> getBankCards() {
        return remoteSource.loadBankCards();
    }

    @Override
    public Completable deleteCard(long bindId) {
        // Unbinds on the server only; the cached list still holds the card until it is saved again
        // or cleared.
        return remoteSource.unbindCard(bindId);
    }
}
