/*
 * Dagger factory that builds a SubscribeDialogPresenterImpl from five providers, one per
 * constructor argument. create wraps the providers. Each get call asks every provider for a value
 * and constructs a new presenter, so nothing is cached here. Any reuse must come from the
 * providers themselves.
 */
package belvario.carpool.ride.share.ui.trips;

import belvario.carpool.ride.share.interactor.profilevalidation.EmailValidator;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEditEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubscribeDialogPresenterImpl_Factory implements Factory<SubscribeDialogPresenterImpl> {
    /**
     * The providers are held unresolved, so each get reads them afresh.
     */
    private final Provider<SubscribeDialogPresenter.SubscribeDialogView> viewProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ProfileEditEvents> analyticsFactoryProvider;
    private final Provider<EmailValidator> emailValidatorProvider;
    private final Provider<ResourceProvider> stringResourcesProvider;

    public SubscribeDialogPresenterImpl_Factory(Provider<SubscribeDialogPresenter.SubscribeDialogView> viewProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ProfileEditEvents> analyticsFactoryProvider, Provider<EmailValidator> emailValidatorProvider, Provider<ResourceProvider> stringResourcesProvider) {
        this.viewProvider = viewProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.emailValidatorProvider = emailValidatorProvider;
        this.stringResourcesProvider = stringResourcesProvider;
    }

    @Override public SubscribeDialogPresenterImpl get() {
        // Arguments go in the constructor's order: view, tracker, event factory, validator,
        // resources. The five types all differ, so a swapped argument would not compile.
        return new SubscribeDialogPresenterImpl(viewProvider.get(), analyticsProvider.get(), analyticsFactoryProvider.get(), emailValidatorProvider.get(), stringResourcesProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static SubscribeDialogPresenterImpl_Factory create(Provider<SubscribeDialogPresenter.SubscribeDialogView> viewProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ProfileEditEvents> analyticsFactoryProvider, Provider<EmailValidator> emailValidatorProvider, Provider<ResourceProvider> stringResourcesProvider) {
        return new SubscribeDialogPresenterImpl_Factory(viewProvider, analyticsProvider, analyticsFactoryProvider, emailValidatorProvider, stringResourcesProvider);
    }
}
