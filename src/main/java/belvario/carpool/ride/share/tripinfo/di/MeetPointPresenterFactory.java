/*
 * Builds the meet-point map presenter for injection. The constructor and create() only store the
 * module and the providers, and nothing is resolved until get(), which forwards to
 * provideMeetPointPresenter. That method pulls one value from each provider in a fixed order and
 * passes them to MeetPointMapModule.createMeetPointPresenter. The order is view, meet-point
 * source, error handler, MeetPointMapFactory, analytics tracker, then failure-event factory.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory;
import belvario.carpool.ride.share.ui.tripinfo.MeetPointMapPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a MeetPointMapPresenter from six dependencies. Providers are stored rather than values, so
 * each get() asks every provider again and builds a new presenter.
 */
public final class MeetPointPresenterFactory implements Factory<MeetPointMapPresenter> {

    private final MeetPointMapModule module;

    /**
     * Supplies the MeetPointMapView given to the presenter as its first argument.
     */
    private final Provider<MeetPointMapPresenter.MeetPointMapView> presenterBuilderProvider;

    /**
     * Supplies the MeetPointSource handed to the presenter.
     */
    private final Provider<MeetPointSource> interactorProvider;

    /**
     * Supplies the ExceptionHandler the presenter receives.
     */
    private final Provider<ExceptionHandler> errorHandlerProvider;

    /**
     * Supplies the MeetPointMapFactory, of which the module reads only isOrigin().
     */
    private final Provider<MeetPointMapFactory> tripInfoProvider;

    /**
     * Supplies the AnalyticsTracker passed to the presenter.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Supplies the JsFailFactory passed to the presenter as its last argument.
     */
    private final Provider<JsFailFactory> eventFactoryProvider;

    public MeetPointPresenterFactory(
            MeetPointMapModule module,
            Provider<MeetPointMapPresenter.MeetPointMapView> presenterBuilderProvider,
            Provider<MeetPointSource> interactorProvider,
            Provider<ExceptionHandler> errorHandlerProvider,
            Provider<MeetPointMapFactory> tripInfoProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<JsFailFactory> eventFactoryProvider) {
        this.module = module;
        this.presenterBuilderProvider = presenterBuilderProvider;
        this.interactorProvider = interactorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.tripInfoProvider = tripInfoProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventFactoryProvider = eventFactoryProvider;
    }

    /**
     * Static entry point with the same argument order as the constructor. All six Provider types
     * differ, and generic types are invariant, so passing two providers in the wrong order fails
     * to compile.
     */
    public static MeetPointPresenterFactory create(
            MeetPointMapModule module,
            Provider<MeetPointMapPresenter.MeetPointMapView> presenterBuilderProvider,
            Provider<MeetPointSource> interactorProvider,
            Provider<ExceptionHandler> errorHandlerProvider,
            Provider<MeetPointMapFactory> tripInfoProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<JsFailFactory> eventFactoryProvider) {
        return new MeetPointPresenterFactory(
                module,
                presenterBuilderProvider,
                interactorProvider,
                errorHandlerProvider,
                tripInfoProvider,
                analyticsProvider,
                eventFactoryProvider
        );
    }

    @Override
    public MeetPointMapPresenter get() {
        return provideMeetPointPresenter();
    }

    public MeetPointMapPresenter provideMeetPointPresenter() {
        // Arguments are evaluated left to right, so the providers are asked in declaration order.
        // If one throws, the later ones are not asked and no presenter is built. A null presenter
        // from the module raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.createMeetPointPresenter(
                        presenterBuilderProvider.get(),
                        interactorProvider.get(),
                        errorHandlerProvider.get(),
                        tripInfoProvider.get(),
                        analyticsProvider.get(),
                        eventFactoryProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
