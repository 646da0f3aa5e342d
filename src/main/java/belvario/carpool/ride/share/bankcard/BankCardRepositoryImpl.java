package belvario.carpool.ride.share.bankcard;

import belvario.carpool.ride.share.bankcard.source.BankCardSource;
import belvario.carpool.ride.share.bankcard.cache.BankCardCache;
import belvario.carpool.ride.share.domain.BankCardBind;
import belvario.carpool.ride.share.repository.BankCardRepository;

import java.util.List;

import rx.a_2;
import rx.c_2;
import rx.g;

/**
 * The card list is read and written through the local cache; binding, fetching and unbinding go to
 * the server.
 */
public class BankCardRepositoryImpl implements BankCardRepository {

    private final BankCardSource remoteSource;
    private final BankCardCache localCache;

    public BankCardRepositoryImpl(BankCardSource remoteSource, BankCardCache localCache) {
        this.remoteSource = remoteSource;
        this.localCache = localCache;
    }

    @Override
    public g<List<BankCardBind>> saveBankCards(List<BankCardBind> cards) {
        return localCache.saveBankCards(cards);
    }

    @Override
    public a_2 clearCache() {
        return localCache.clearBankCards();
    }

    @Override
    public c_2<String> bindCard() {
        return remoteSource.bindCard();
    }

    @Override
    public a_2 clearLocalCache() {
        return localCache.clearBankCards();
    }

    @Override
    public c_2<List<BankCardBind>> getCachedBankCards() {
        return localCache.loadBankCards();
    }

    @Override
    public c_2<List<BankCardBind>> fetchBankCards() {
        return remoteSource.loadBankCards();
    }

    @Override
    public a_2 unbindCard(long bindId) {
        return remoteSource.unbindCard(bindId);
    }
}
