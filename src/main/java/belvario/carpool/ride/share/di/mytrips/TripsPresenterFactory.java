/*
 * Starts the mapper chain. A TripLabelFormatter from widgetPresenterProvider goes to
 * MyTripsModule.provideTripsPresenter, which wraps it in a new ProfileViewMapper. That mapper is
 * the input provideTripsAdapter takes.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.ui.mytrips.mapping.ProfileViewMapper;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsPresenterFactory implements Factory<ProfileViewMapper> {

    private final javax.inject.Provider<TripLabelFormatter> widgetPresenterProvider;
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public TripsPresenterFactory(MyTripsModule module, javax.inject.Provider<TripLabelFormatter> widgetPresenterProvider) {
        this.module = module;
        this.widgetPresenterProvider = widgetPresenterProvider;
    }

    @Override
    public ProfileViewMapper get() {
        return provideTripsPresenter();
    }

    public static TripsPresenterFactory create(MyTripsModule module, javax.inject.Provider<TripLabelFormatter> widgetPresenterProvider) {
        return new TripsPresenterFactory(module, widgetPresenterProvider);
    }

    /**
     * Each call resolves the formatter again and builds a new mapper. A null result raises a
     * NullPointerException through checkNotNull.
     */
    public ProfileViewMapper provideTripsPresenter() {
        return Preconditions.checkNotNull(module.provideTripsPresenter(widgetPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
