/*
 * Builds a CarRemovePresenter each time it is asked. It resolves a CarRemoveListener and an
 * ExceptionHandler from their providers and hands both to CarEditModule.providePresenter, which
 * wraps them with the module's ride id in a new CarRemover. The module is held for the factory's
 * whole life, so every presenter it produces carries the same ride id.
 */
package belvario.carpool.ride.share.caredit.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.ui.car.CarRemovePresenter;
import belvario.carpool.ride.share.ui.car.CarRemovePresenter.CarRemoveListener;

public final class CarEditPresenterFactory implements dagger.internal.Factory {
    private final CarEditModule module;
    private final javax.inject.Provider<CarRemoveListener> viewProvider;
    private final javax.inject.Provider<ExceptionHandler> errorHandlerProvider;

    public CarEditPresenterFactory(CarEditModule module,
            javax.inject.Provider<CarRemoveListener> viewProvider,
            javax.inject.Provider<ExceptionHandler> errorHandlerProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CarEditPresenterFactory create(CarEditModule module,
            javax.inject.Provider<CarRemoveListener> viewProvider,
            javax.inject.Provider<ExceptionHandler> errorHandlerProvider) {
        return new CarEditPresenterFactory(module, viewProvider, errorHandlerProvider);
    }

    public CarRemovePresenter providePresenter() {
        // The listener is resolved before the error handler. A null result from the module throws
        // a NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Satisfies the raw Factory contract by returning the presenter as an Object.
        return providePresenter();
    }
}
