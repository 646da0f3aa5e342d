/*
 * Builds PromocodesPresenterImpl instances from four injection providers: the view, exception
 * handler, router and trip list interactor. The providers are stored at construction and queried
 * only when a presenter is requested. Each get call therefore creates a fresh presenter from
 * whatever the providers return at that moment. create is a static shortcut for the constructor.
 */
package belvario.carpool.ride.share.ui.settings.promocodes;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.settings.promocodes.PromocodesPresenter.PromocodesView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocodesPresenterFactory implements Factory {
    private final Provider<PromocodesView> viewProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<Router> navigatorProvider;
    private final Provider<TripListInteractor> interactorProvider;

    public PromocodesPresenterFactory(Provider<PromocodesView> viewProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<Router> navigatorProvider, Provider<TripListInteractor> interactorProvider) {
        this.viewProvider = viewProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.navigatorProvider = navigatorProvider;
        this.interactorProvider = interactorProvider;
    }

    public static PromocodesPresenterFactory create(Provider<PromocodesView> viewProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<Router> navigatorProvider, Provider<TripListInteractor> interactorProvider) {
        return new PromocodesPresenterFactory(viewProvider, exceptionHandlerProvider, navigatorProvider, interactorProvider);
    }

    /**
     * Dependencies are passed in the order the presenter's constructor expects: view, exception
     * handler, router, interactor.
     */
    public PromocodesPresenterImpl createPresenter() {
        return new PromocodesPresenterImpl(viewProvider.get(), exceptionHandlerProvider.get(), navigatorProvider.get(), interactorProvider.get());
    }

    /**
     * Returns Object because Factory is implemented without a type argument.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
