/*
 * Builds a ComplainPresenterImpl from four javax.inject providers, one for each constructor
 * argument of the presenter, and exposes it as a Dagger Factory. Each get call asks every provider
 * again and returns a new presenter, so the factory itself keeps no presenter.
 */
package belvario.carpool.ride.share.ui.complain;

import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.complain.ComplainInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComplainPresenterFactory implements Factory {
    private final Provider<ComplainPresenter.ComplainScreen> viewProvider;
    private final Provider<ComplainType> typeProvider;
    private final Provider<ComplainInteractor> interactorProvider;
    private final Provider<ExceptionHandler> errorProvider;

    public ComplainPresenterFactory(Provider<ComplainPresenter.ComplainScreen> viewProvider,
                                    Provider<ComplainType> typeProvider,
                                    Provider<ComplainInteractor> interactorProvider,
                                    Provider<ExceptionHandler> errorProvider) {
        this.viewProvider = viewProvider;
        this.typeProvider = typeProvider;
        this.interactorProvider = interactorProvider;
        this.errorProvider = errorProvider;
    }

    /**
     * Static form of the constructor; arguments are passed on in the same order.
     */
    public static ComplainPresenterFactory create(Provider<ComplainPresenter.ComplainScreen> viewProvider,
                                                  Provider<ComplainType> typeProvider,
                                                  Provider<ComplainInteractor> interactorProvider,
                                                  Provider<ExceptionHandler> errorProvider) {
        return new ComplainPresenterFactory(viewProvider, typeProvider, interactorProvider,
                errorProvider);
    }

    /**
     * Can call the protected presenter constructor because it sits in the same package; provider
     * order must match the constructor order of screen, type, interactor and handler.
     */
    public ComplainPresenterImpl createPresenter() {
        return new ComplainPresenterImpl(viewProvider.get(), typeProvider.get(), interactorProvider.get(),
                errorProvider.get());
    }

    /**
     * Factory is used as a raw type here, so get returns Object and callers must cast.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
