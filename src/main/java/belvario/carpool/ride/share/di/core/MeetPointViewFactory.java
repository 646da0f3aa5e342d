/*
 * Supplies a ComponentView for the meet-point screen, built by MeetPointModule.provideView from an
 * AnalyticsTracker and a SelectMeetPointEventFactory that are fetched on each get().
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SelectMeetPointEventFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MeetPointViewFactory implements Factory<ComponentView>{
    private final MeetPointModule module;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Must supply a SelectMeetPointEventFactory; SuggestedMeetPointsModule builds its
     * ComponentView with a ChooseEvents instead.
     */
    private final Provider<SelectMeetPointEventFactory> factoryProvider;

    public MeetPointViewFactory(MeetPointModule module,
                                Provider<AnalyticsTracker> analyticsProvider,
                                Provider<SelectMeetPointEventFactory> factoryProvider) {

        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ComponentView get() {
        return provideView();
    }

    public static MeetPointViewFactory create(MeetPointModule module,
                                       Provider<AnalyticsTracker> analyticsProvider,
                                       Provider<SelectMeetPointEventFactory> factoryProvider) {
        // Creating the factory calls neither provider; dependencies are first requested by get().
        return new MeetPointViewFactory(module, analyticsProvider, factoryProvider);
    }

    public ComponentView provideView() {
        // Tracker first, event factory second, as provideView expects; each call constructs a new
        // ComponentView, and a null would throw NullPointerException.
        return Preconditions.checkNotNull(
                module.provideView(analyticsProvider.get(), factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
