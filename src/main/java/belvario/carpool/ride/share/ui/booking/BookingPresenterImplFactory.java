/*
 * Builds BookingPresenterImpl objects for dependency injection from nine providers, one for each
 * argument of the presenter's constructor. The constructor and create only store the providers.
 * Nothing is resolved until newInstance, or get, which delegates to it, asks each provider for its
 * current value. The resolved values are handed to the presenter in the order of its constructor.
 */
package belvario.carpool.ride.share.ui.booking;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.tripbooking.TripBookingInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.BookingActionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.tripinfo.widget.PassengerWarningFormatter;

import javax.inject.Provider;

/**
 * Every get() builds a new BookingPresenterImpl from the current values of the providers, in
 * constructor order; nothing is cached.
 */
public final class BookingPresenterImplFactory implements dagger.internal.Factory<BookingPresenterImpl> {
    /**
     * Each provider field is read only in newInstance. The fields are listed in the same order as
     * the arguments passed there.
     */
    private final Provider<BookingPresenter.BookingView> viewProvider;
    private final Provider<TripBookingInteractor> bookingInteractorProvider;
    private final Provider<BankCardBindInteractor> bankCardInteractorProvider;
    private final Provider<Router> routerProvider;
    private final Provider<ExceptionHandler> errorHandlerProvider;
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<PassengerWarningFormatter> warningFormatterProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<BookingActionFactory> analyticsFactoryProvider;

    /**
     * The providers are stored without being called and without null checks. A null provider fails
     * only later, with a NullPointerException in newInstance, not here.
     */
    public BookingPresenterImplFactory(Provider<BookingPresenter.BookingView> viewProvider,
                                       Provider<TripBookingInteractor> bookingInteractorProvider,
                                       Provider<BankCardBindInteractor> bankCardInteractorProvider,
                                       Provider<Router> routerProvider,
                                       Provider<ExceptionHandler> errorHandlerProvider,
                                       Provider<ResourceProvider> resourcesProvider,
                                       Provider<PassengerWarningFormatter> warningFormatterProvider,
                                       Provider<AnalyticsTracker> analyticsProvider,
                                       Provider<BookingActionFactory> analyticsFactoryProvider) {
        this.viewProvider = viewProvider;
        this.bookingInteractorProvider = bookingInteractorProvider;
        this.bankCardInteractorProvider = bankCardInteractorProvider;
        this.routerProvider = routerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.resourcesProvider = resourcesProvider;
        this.warningFormatterProvider = warningFormatterProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
    }

    /**
     * Static equivalent of the constructor. It takes the same arguments in the same order and
     * returns a new factory on every call.
     */
    public static BookingPresenterImplFactory create(Provider<BookingPresenter.BookingView> viewProvider,
                                                     Provider<TripBookingInteractor> bookingInteractorProvider,
                                                     Provider<BankCardBindInteractor> bankCardInteractorProvider,
                                                     Provider<Router> routerProvider,
                                                     Provider<ExceptionHandler> errorHandlerProvider,
                                                     Provider<ResourceProvider> resourcesProvider,
                                                     Provider<PassengerWarningFormatter> warningFormatterProvider,
                                                     Provider<AnalyticsTracker> analyticsProvider,
                                                     Provider<BookingActionFactory> analyticsFactoryProvider) {
        return new BookingPresenterImplFactory(viewProvider, bookingInteractorProvider, bankCardInteractorProvider,
                routerProvider, errorHandlerProvider, resourcesProvider, warningFormatterProvider, analyticsProvider,
                analyticsFactoryProvider);
    }

    /**
     * Every call asks all nine providers once. Java evaluates the arguments left to right, so
     * viewProvider is resolved first. If a provider throws, the providers after it are not called
     * and no presenter is built. A provider that returns a new object each time gives every
     * presenter its own instance.
     */
    public BookingPresenterImpl newInstance() {
        return new BookingPresenterImpl(viewProvider.get(), bookingInteractorProvider.get(),
                bankCardInteractorProvider.get(), routerProvider.get(), errorHandlerProvider.get(),
                resourcesProvider.get(), warningFormatterProvider.get(), analyticsProvider.get(),
                analyticsFactoryProvider.get());
    }

    @Override
    public BookingPresenterImpl get() {
        // Delegates so that direct callers and the injector's Provider path build presenters the
        // same way.
        return this.newInstance();
    }
}
