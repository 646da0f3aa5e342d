/*
 * Dagger factory that builds a BankCardPresenterImpl from twelve providers, one per dependency.
 * The providers are stored at construction and only queried when newInstance runs, so each
 * presenter receives whatever each provider returns at that moment. Field names do not always
 * follow their types: resourceProvider holds the Router provider and services holds the
 * ResourceProvider one, so wire by type.
 */
package belvario.carpool.ride.share.ui.bankcard;

import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CardEvents;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

public final class BankCardPresenterProvider implements dagger.internal.Factory {
    /**
     * Supplies the object the presenter renders into; it is resolved only when newInstance runs.
     */
    private final javax.inject.Provider<BankCardScreen.Renderer> view;
    private final javax.inject.Provider<BankCardBindInteractor> interactor;
    /**
     * Supplies the dialogs helper with its result streams and show methods, handed to the
     * presenter as the third argument.
     */
    private final javax.inject.Provider<BankCardDialogs> bankCardDialogs;
    private final javax.inject.Provider<ResourceProvider> services;
    /**
     * Provider of the Router despite its name; it is passed fifth to the presenter.
     */
    private final javax.inject.Provider<Router> resourceProvider;
    private final javax.inject.Provider<ExceptionHandler> errorHandler;
    private final javax.inject.Provider<BankCardItemFactory> itemFactory;
    private final javax.inject.Provider<BankCardConfig> cardConfig;
    private final javax.inject.Provider<AnalyticsTracker> analytics;
    /**
     * Typed as CardEvents although named eventFactory; passed tenth.
     */
    private final javax.inject.Provider<CardEvents> eventFactory;
    private final javax.inject.Provider<InfoDialogEventFactory> infoDialogEventFactory;
    /**
     * Supplies the BankCardEventFactory.From value, the last constructor argument after the info
     * dialog events factory.
     */
    private final javax.inject.Provider<BankCardEventFactory.From> bankCardFrom;

    /**
     * Keeps the providers without calling them, so no dependency is created until newInstance.
     */
    public BankCardPresenterProvider(javax.inject.Provider<BankCardScreen.Renderer> view,
                                     javax.inject.Provider<BankCardBindInteractor> interactor,
                                     javax.inject.Provider<BankCardDialogs> bankCardDialogs,
                                     javax.inject.Provider<ResourceProvider> services,
                                     javax.inject.Provider<Router> resourceProvider,
                                     javax.inject.Provider<ExceptionHandler> errorHandler,
                                     javax.inject.Provider<BankCardItemFactory> itemFactory,
                                     javax.inject.Provider<BankCardConfig> cardConfig,
                                     javax.inject.Provider<AnalyticsTracker> analytics,
                                     javax.inject.Provider<CardEvents> eventFactory,
                                     javax.inject.Provider<InfoDialogEventFactory> infoDialogEventFactory,
                                     javax.inject.Provider<BankCardEventFactory.From> bankCardFrom) {
        this.view = view;
        this.interactor = interactor;
        this.bankCardDialogs = bankCardDialogs;
        this.services = services;
        this.resourceProvider = resourceProvider;
        this.errorHandler = errorHandler;
        this.itemFactory = itemFactory;
        this.cardConfig = cardConfig;
        this.analytics = analytics;
        this.eventFactory = eventFactory;
        this.infoDialogEventFactory = infoDialogEventFactory;
        this.bankCardFrom = bankCardFrom;
    }

    /**
     * Static entry point equivalent to the constructor; it adds no checks, so a null provider
     * surfaces only when newInstance calls get on it.
     */
    public static BankCardPresenterProvider create(javax.inject.Provider<BankCardScreen.Renderer> view,
                                                   javax.inject.Provider<BankCardBindInteractor> interactor,
                                                   javax.inject.Provider<BankCardDialogs> bankCardDialogs,
                                                   javax.inject.Provider<ResourceProvider> services,
                                                   javax.inject.Provider<Router> resourceProvider,
                                                   javax.inject.Provider<ExceptionHandler> errorHandler,
                                                   javax.inject.Provider<BankCardItemFactory> itemFactory,
                                                   javax.inject.Provider<BankCardConfig> cardConfig,
                                                   javax.inject.Provider<AnalyticsTracker> analytics,
                                                   javax.inject.Provider<CardEvents> eventFactory,
                                                   javax.inject.Provider<InfoDialogEventFactory> infoDialogEventFactory,
                                                   javax.inject.Provider<BankCardEventFactory.From> bankCardFrom) {
        return new BankCardPresenterProvider(view,
                interactor,
                bankCardDialogs,
                services,
                resourceProvider,
                errorHandler,
                itemFactory,
                cardConfig,
                analytics,
                eventFactory,
                infoDialogEventFactory,
                bankCardFrom);
    }

    /**
     * Each call resolves all twelve providers and constructs a new presenter, passing the results
     * in field order; nothing is cached, so a caller needing one shared presenter must keep the
     * result.
     */
    public BankCardPresenterImpl newInstance() {
        return new BankCardPresenterImpl(view.get(),
                interactor.get(),
                bankCardDialogs.get(),
                services.get(),
                resourceProvider.get(),
                errorHandler.get(),
                itemFactory.get(),
                cardConfig.get(),
                analytics.get(),
                eventFactory.get(),
                infoDialogEventFactory.get(),
                bankCardFrom.get());
    }

    /**
     * Returns Object since the raw Factory interface is implemented; callers cast to
     * BankCardPresenterImpl or use newInstance for the typed result.
     */
    @Override
    public Object get() {
        return newInstance();
    }
}
