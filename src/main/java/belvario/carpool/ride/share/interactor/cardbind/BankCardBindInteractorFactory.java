/*
 * Dagger factory that builds a BankCardBindInteractorImpl from a provided BankCardRepository. Each
 * get() call resolves the provider again and returns a new instance.
 */
package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.repository.BankCardRepository;

import javax.inject.Provider;

public final class BankCardBindInteractorFactory implements dagger.internal.Factory<BankCardBindInteractorImpl> {
    private final Provider<BankCardRepository> repositoryProvider;

    public BankCardBindInteractorFactory(Provider<BankCardRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BankCardBindInteractorFactory create(Provider<BankCardRepository> repositoryProvider) {
        return new BankCardBindInteractorFactory(repositoryProvider);
    }

    public BankCardBindInteractorImpl newInstance() {
        // Uses the one-argument constructor, so the instance delivers results on the Android main
        // thread and subscribes on the io scheduler.
        return new BankCardBindInteractorImpl(repositoryProvider.get());
    }

    @Override
    public BankCardBindInteractorImpl get() {
        return this.newInstance();
    }

}
