/*
 * Dagger factory that builds a ComplainInteractorImpl from a ComplainRepository provider. Each
 * get() or createBean() call asks the provider for a repository and returns a new interactor, so
 * nothing is cached here.
 */
package belvario.carpool.ride.share.interactor.complain;

import belvario.carpool.ride.share.repository.ComplainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainInteractorFactory implements Factory {
    private final Provider<ComplainRepository> repositoryProvider;

    public ComplainInteractorFactory(Provider<ComplainRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ComplainInteractorFactory create(Provider<ComplainRepository> repositoryProvider) {
        return new ComplainInteractorFactory(repositoryProvider);
    }

    public ComplainInteractorImpl createBean() {
        return new ComplainInteractorImpl(this.repositoryProvider.get());
    }

    /**
     * Returns Object because Factory is implemented here as a raw type.
     */
    @Override
    public Object get() {
        return createBean();
    }
}
