package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.repository.BankCardRepository;

import javax.a.a_2;

/**
 * Each get() builds a new interactor from the provider's current repository. It uses the default
 * schedulers of the one-argument constructor.
 */
public final class BankCardBindInteractorFactory implements a.a.c<BankCardBindInteractorImpl> {
    private final a_2<BankCardRepository> repositoryProvider;

    public BankCardBindInteractorFactory(a_2<BankCardRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BankCardBindInteractorFactory create(a_2<BankCardRepository> repositoryProvider) {
        return new BankCardBindInteractorFactory(repositoryProvider);
    }

    public BankCardBindInteractorImpl newInstance() {
        return new BankCardBindInteractorImpl(repositoryProvider.get());
    }

    @Override
    public BankCardBindInteractorImpl get() {
        return this.newInstance();
    }

}
