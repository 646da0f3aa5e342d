package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.domain.BankCardBind;
import belvario.carpool.ride.share.repository.BankCardRepository;

import java.util.List;

import rx.c_2;
import rx.f;

/**
 * Card binding use cases over BankCardRepository. Both schedulers are fixed for the lifetime of an
 * instance.
 */
public class BankCardBindInteractorImpl implements BankCardBindInteractor {
    private final BankCardRepository cardRepository;
    private final f observeScheduler;
    private final f subscribeScheduler;

    public BankCardBindInteractorImpl(BankCardRepository cardRepository) {
        // Uses default schedulers. The three-argument constructor lets callers pass their own.
        this(cardRepository, rx.a.b.a_2.bAL(), rx.d.a_2.bCj());
    }

    public BankCardBindInteractorImpl(BankCardRepository cardRepository,
                                      f observeScheduler,
                                      f subscribeScheduler) {
        this.cardRepository = cardRepository;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public c_2<List<BankCardBind>> rebindCards() {
        return getBankCards()
                .bAB()
                .f(new rx.functions.d<List<BankCardBind>, c_2<? extends List<BankCardBind>>>() {
                    @Override
                    public c_2<? extends List<BankCardBind>> av(List<BankCardBind> bankCardBinds) {
                        return mapCards(bankCardBinds);
                    }

                    // An empty list is returned as is, and nothing is unbound. Otherwise only the
                    // first card (index 0) is unbound, the card cache is cleared, and the list is
                    // read again through getBankCards. Any cards after the first stay bound.
                    public c_2<List<BankCardBind>> mapCards(List<BankCardBind> bankCards) {
                        if (bankCards.isEmpty())
                            return c_2.bT(bankCards);

                        return cardRepository.unbindCard(bankCards.get(0).getId())
                                .c(cardRepository.clearCache())
                                .h(getBankCards())
                                .d(subscribeScheduler).c(observeScheduler);
                    }
                })
                .d(subscribeScheduler).c(observeScheduler);
    }

    @Override
    public c_2<Boolean> hasAnyCards() {
        return this.getBankCards()
                .f(new rx.functions.d<List<BankCardBind>, c_2<? extends Boolean>>() {
                    @Override
                    public c_2<? extends Boolean> av(List<BankCardBind> bankCardBinds) {
                        return mapToTrue(bankCardBinds);
                    }

                    // Every list maps to true, including an empty one. This is where it differs
                    // from hasNonEmptyCards.
                    public c_2<Boolean> mapToTrue(List<BankCardBind> bindList) {
                        return c_2.bT(true);
                    }
                })
                .m(c_2.bT(false));
    }

    @Override
    public c_2<Boolean> hasNonEmptyCards() {
        return this.getBankCards()
                .f(new rx.functions.d<List<BankCardBind>, c_2<? extends Boolean>>() {
                    @Override
                    public c_2<? extends Boolean> av(List<BankCardBind> bankCardBinds) {
                        return mapToNonEmpty(bankCardBinds);
                    }

                    // An empty list maps to false, so an empty cached or fetched list counts as
                    // having no cards.
                    public c_2<Boolean> mapToNonEmpty(List<BankCardBind> bindList) {
                        return c_2.bT(!bindList.isEmpty());
                    }
                })
                .m(c_2.bT(false));
    }

    @Override
    public c_2<String> getBindingUrl() {
        return this.cardRepository.fetchBindingUrl()
                .f(new rx.functions.d<String, c_2<? extends String>>() {
                    @Override
                    public c_2<? extends String> av(String s) {
                        return resolveBindingUrl(s);
                    }

                    // Each fetched URL also clears the card cache. The URL itself is passed on
                    // unchanged.
                    public c_2<String> resolveBindingUrl(String url) {
                        return cardRepository.clearCache()
                                .h(c_2.bT(url));
                    }
                })
                .d(subscribeScheduler).c(observeScheduler);
    }

    /**
     * Built from two sources: the cached cards and the cards fetched from the repository.
     */
    @Override
    public c_2<List<BankCardBind>> getBankCards() {
        return c_2.b(
                cardRepository.getCachedCards()
                        .e(new rx.functions.d<List<BankCardBind>, Boolean>() {
                            // Only non-empty cached lists pass, so an empty cache is treated like
                            // having no cache.
                            public Boolean hasCards(List<BankCardBind> bankCardBinds) {
                                return !bankCardBinds.isEmpty();
                            }

                            @Override
                            public Boolean av(List<BankCardBind> bankCardBinds) {
                                return hasCards(bankCardBinds);
                            }
                        }),
                cardRepository.fetchCards()
                        .f(new rx.functions.d<List<BankCardBind>, c_2<? extends List<BankCardBind>>>() {
                            @Override
                            public c_2<? extends List<BankCardBind>> av(List<BankCardBind> bankCardBinds) {
                                return toCardList(bankCardBinds);
                            }

                            // Fetched cards go through saveCards, and the returned chain is built
                            // from the result of that call.
                            public c_2<List<BankCardBind>> toCardList(List<BankCardBind> bankCardBindList) {
                                return cardRepository.saveCards(bankCardBindList).bAn();
                            }
                        })
                        .d(subscribeScheduler)
                        .c(observeScheduler)
        );
    }
}
