/*
 * Builds PlateCardPresenterImpl instances from six injection providers. Each call to get or
 * newInstance asks every provider for one value and passes the values to a new presenter. Whether
 * presenters share a view, router or tracker therefore depends only on how those providers are
 * scoped. The static create only wraps the providers in a new factory and builds no presenter.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.interactor.PlateInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlateCardPresenterFactory implements Factory<PlateCardPresenterImpl> {
    /**
     * Stored as providers rather than values, so nothing is resolved until a presenter is
     * requested.
     */
    private final Provider<PlateCardPresenter.PlateCardView> viewProvider;
    private final Provider<Router> navigatorProvider;
    private final Provider<PlateInteractor> interactorProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<PromoCodeEventFactory> eventFactoryProvider;
    private final Provider<PromiseAlertConfig> remoteConfigProvider;

    public PlateCardPresenterFactory(Provider<PlateCardPresenter.PlateCardView> viewProvider,
                                     Provider<Router> navigatorProvider,
                                     Provider<PlateInteractor> interactorProvider,
                                     Provider<AnalyticsTracker> analyticsProvider,
                                     Provider<PromoCodeEventFactory> eventFactoryProvider,
                                     Provider<PromiseAlertConfig> remoteConfigProvider) {
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static PlateCardPresenterFactory create(Provider<PlateCardPresenter.PlateCardView> viewProvider,
                                          Provider<Router> navigatorProvider,
                                          Provider<PlateInteractor> interactorProvider,
                                          Provider<AnalyticsTracker> analyticsProvider,
                                          Provider<PromoCodeEventFactory> eventFactoryProvider,
                                          Provider<PromiseAlertConfig> remoteConfigProvider) {
        return new PlateCardPresenterFactory(viewProvider, navigatorProvider, interactorProvider,
                analyticsProvider, eventFactoryProvider, remoteConfigProvider);
    }

    public PlateCardPresenterImpl newInstance() {
        // Arguments follow PlateCardPresenterImpl's constructor order: view, navigator,
        // interactor, analytics, event factory, remote config. That constructor then reorders them
        // for PlateCardBasePresenter as view, event factory, analytics, navigator, remote config.
        return new PlateCardPresenterImpl(viewProvider.get(), navigatorProvider.get(),
                interactorProvider.get(), analyticsProvider.get(), eventFactoryProvider.get(),
                remoteConfigProvider.get());
    }

    @Override
    public PlateCardPresenterImpl get() {
        // Returns a new presenter on every call, never a cached one.
        return newInstance();
    }
}
