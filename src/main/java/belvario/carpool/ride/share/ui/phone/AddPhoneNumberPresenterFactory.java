/*
 * Dagger factory for AddPhoneNumberPresenter. It holds one Provider per constructor argument, and
 * on each get call it asks every provider for a value and builds a new presenter from them.
 * Nothing is cached, so two get calls give two presenters, each with whatever instances the
 * providers return at that moment.
 */
package belvario.carpool.ride.share.ui.phone;

import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.contact.ContactLookup;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PhoneVerificationConfigProvider;
import belvario.carpool.ride.share.ui.auth.HintPicker;
import belvario.carpool.ride.share.ui.auth.QueryRelay;

import dagger.internal.Factory;

public final class AddPhoneNumberPresenterFactory implements
    Factory<AddPhoneNumberPresenter> {
    /**
     * Providers are stored, not resolved, so dependencies are only obtained when a presenter is
     * created. This one supplies the View2 that both the presenter and its base update.
     */
    private final Provider<PhoneNumberPresenter.View2> viewProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;
    /**
     * Supplies the ContactLookup the presenter uses for both the match check and the add call.
     */
    private final Provider<ContactLookup> verificationInteractorProvider;
    private final Provider<Router> navigatorProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<PhoneVerificationFactory> factoryProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<HintPicker> hintPickerProvider;
    private final Provider<QueryRelay> queryRelayProvider;
    private final Provider<PhoneVerificationConfigProvider> configProviderProvider;
    private final Provider<ProfileEventFactory> profileEventFactoryProvider;

    /**
     * Only stores the providers; no get is called here, so building the factory does not create
     * any dependency.
     */
    public AddPhoneNumberPresenterFactory(
        Provider<PhoneNumberPresenter.View2> viewProvider,
        Provider<CountryRepository> countryRepositoryProvider,
        Provider<ContactLookup> verificationInteractorProvider,
        Provider<Router> navigatorProvider,
        Provider<AnalyticsTracker> analyticsProvider,
        Provider<PhoneVerificationFactory> factoryProvider,
        Provider<ExceptionHandler> exceptionHandlerProvider,
        Provider<HintPicker> hintPickerProvider,
        Provider<QueryRelay> queryRelayProvider,
        Provider<PhoneVerificationConfigProvider> configProviderProvider,
        Provider<ProfileEventFactory> profileEventFactoryProvider) {
        this.viewProvider = viewProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.verificationInteractorProvider = verificationInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.factoryProvider = factoryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.hintPickerProvider = hintPickerProvider;
        this.queryRelayProvider = queryRelayProvider;
        this.configProviderProvider = configProviderProvider;
        this.profileEventFactoryProvider = profileEventFactoryProvider;
    }

    /**
     * Static entry point taking the same arguments as the constructor and returning a new factory
     * on each call.
     */
    public static AddPhoneNumberPresenterFactory create(
        Provider<PhoneNumberPresenter.View2> viewProvider,
        Provider<CountryRepository> countryRepositoryProvider,
        Provider<ContactLookup> verificationInteractorProvider,
        Provider<Router> navigatorProvider,
        Provider<AnalyticsTracker> analyticsProvider,
        Provider<PhoneVerificationFactory> factoryProvider,
        Provider<ExceptionHandler> exceptionHandlerProvider,
        Provider<HintPicker> hintPickerProvider,
        Provider<QueryRelay> queryRelayProvider,
        Provider<PhoneVerificationConfigProvider> configProviderProvider,
        Provider<ProfileEventFactory> profileEventFactoryProvider) {
        return new AddPhoneNumberPresenterFactory(
            viewProvider,
            countryRepositoryProvider,
            verificationInteractorProvider,
            navigatorProvider,
            analyticsProvider,
            factoryProvider,
            exceptionHandlerProvider,
            hintPickerProvider,
            queryRelayProvider,
            configProviderProvider,
            profileEventFactoryProvider);
    }

    /**
     * Calls get on each provider in the presenter constructor's parameter order: view, country
     * repository, contact lookup, router, analytics, analytics factory, exception handler, hint
     * picker, query relay, config provider and profile event factory. Any provider that builds new
     * instances therefore gives each presenter its own.
     */
    public AddPhoneNumberPresenter createPresenter() {
        return new AddPhoneNumberPresenter(
            viewProvider.get(),
            countryRepositoryProvider.get(),
            verificationInteractorProvider.get(),
            navigatorProvider.get(),
            analyticsProvider.get(),
            factoryProvider.get(),
            exceptionHandlerProvider.get(),
            hintPickerProvider.get(),
            queryRelayProvider.get(),
            configProviderProvider.get(),
            profileEventFactoryProvider.get());
    }

    /**
     * Factory contract method; delegates to createPresenter, so each call builds a fresh
     * presenter.
     */
    @Override
    public AddPhoneNumberPresenter get() {
        return createPresenter();
    }
}
