/*
 * Wraps a BankCardRepository in card-binding flows built on RxJava 1. getBankCards is the core
 * read: it first emits a cached list of active cards if that list is non-empty, then fetches the
 * list again and saves it. rebindCards, hasAnyCards and hasNonEmptyCards all derive their results
 * from that two-stage stream. getBindingUrl fetches a URL and clears the repository cache before
 * passing the URL on. Two schedulers chosen at construction decide where repository work runs and
 * where results are delivered.
 */
package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.domain.BankCardBind;
import belvario.carpool.ride.share.repository.BankCardRepository;

import java.util.List;

import rx.Observable;
import rx.Scheduler;

public class BankCardBindInteractorImpl implements BankCardBindInteractor {
    private final BankCardRepository cardRepository;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    public BankCardBindInteractorImpl(BankCardRepository cardRepository) {
        // These are the production defaults: results arrive on the Android main thread and
        // repository work runs on io. The three-argument constructor lets other schedulers be
        // supplied.
        this(cardRepository, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    public BankCardBindInteractorImpl(BankCardRepository cardRepository,
                                      Scheduler observeScheduler,
                                      Scheduler subscribeScheduler) {
        this.cardRepository = cardRepository;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public Observable<List<BankCardBind>> rebindCards() {
        // last() waits for the whole getBankCards stream to complete and keeps only its final
        // list, so a cached list followed by a fresh one resolves to the fresh one. If the stream
        // emits nothing, last() ends with an error.
        return getBankCards()
                .last()
                .flatMap(new rx.functions.Func1<List<BankCardBind>, Observable<? extends List<BankCardBind>>>() {
                    @Override
                    public Observable<? extends List<BankCardBind>> call(List<BankCardBind> bankCardBinds) {
                        return mapCards(bankCardBinds);
                    }

                    public Observable<List<BankCardBind>> mapCards(List<BankCardBind> bankCards) {
                        if (bankCards.isEmpty())
                            return Observable.just(bankCards);

                        // Only the first card is deleted, then the cache is cleared and the cards
                        // are reloaded. With cards [A, B], A is removed and whatever getBankCards
                        // then emits becomes the result. Each step starts only after the previous
                        // Completable finishes.
                        return cardRepository.deleteCard(bankCards.get(0).getId())
                                .andThen(cardRepository.clearCache())
                                .andThen(getBankCards())
                                .subscribeOn(subscribeScheduler).observeOn(observeScheduler);
                    }
                })
                .subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public Observable<Boolean> hasAnyCards() {
        // Emits true for every list getBankCards emits, whether empty or not, so a successful load
        // alone means true. Any error while loading is turned into a single false.
        return this.getBankCards()
                .flatMap(new rx.functions.Func1<List<BankCardBind>, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(List<BankCardBind> bankCardBinds) {
                        return mapToTrue(bankCardBinds);
                    }

                    public Observable<Boolean> mapToTrue(List<BankCardBind> bindList) {
                        return Observable.just(true);
                    }
                })
                .onErrorResumeNext(Observable.just(false));
    }

    @Override
    public Observable<Boolean> hasNonEmptyCards() {
        // Emits one value per list: a cached [A] followed by a fresh [] gives true and then false.
        // Callers that want the final answer must take the last item. Errors become false.
        return this.getBankCards()
                .flatMap(new rx.functions.Func1<List<BankCardBind>, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(List<BankCardBind> bankCardBinds) {
                        return mapToNonEmpty(bankCardBinds);
                    }

                    public Observable<Boolean> mapToNonEmpty(List<BankCardBind> bindList) {
                        return Observable.just(!bindList.isEmpty());
                    }
                })
                .onErrorResumeNext(Observable.just(false));
    }

    @Override
    public Observable<String> getBindingUrl() {
        // The URL is emitted only after clearCache completes. If clearCache fails, its error
        // replaces the URL.
        return this.cardRepository.getBindUrl()
                .flatMap(new rx.functions.Func1<String, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(String s) {
                        return resolveBindingUrl(s);
                    }

                    public Observable<String> resolveBindingUrl(String url) {
                        return cardRepository.clearCache()
                                .andThen(Observable.just(url));
                    }
                })
                .subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public Observable<List<BankCardBind>> getBankCards() {
        // concat subscribes to the fetch only after the cached stream completes, so a non-empty
        // cached list always comes before the fresh one. An empty cached list is filtered out
        // rather than emitted.
        return Observable.concat(
                cardRepository.getActiveBankCards()
                        .filter(new rx.functions.Func1<List<BankCardBind>, Boolean>() {
                            public Boolean hasCards(List<BankCardBind> bankCardBinds) {
                                return !bankCardBinds.isEmpty();
                            }

                            @Override
                            public Boolean call(List<BankCardBind> bankCardBinds) {
                                return hasCards(bankCardBinds);
                            }
                        }),
                cardRepository.getBankCards()
                        .flatMap(new rx.functions.Func1<List<BankCardBind>, Observable<? extends List<BankCardBind>>>() {
                            @Override
                            public Observable<? extends List<BankCardBind>> call(List<BankCardBind> bankCardBinds) {
                                return toCardList(bankCardBinds);
                            }

                            public Observable<List<BankCardBind>> toCardList(List<BankCardBind> bankCardBindList) {
                                return cardRepository.saveBankCards(bankCardBindList).toObservable();
                            }
                        })
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)
        );
    }
}
