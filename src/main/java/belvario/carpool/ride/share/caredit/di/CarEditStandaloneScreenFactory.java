package belvario.carpool.ride.share.caredit.di;

import a.a.f;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneActivity;

public final class CarEditStandaloneScreenFactory implements a.a.c {
    private final CarEditStandaloneModule module;
    private final javax.a.a_2<CarEditStandaloneActivity> activityProvider;

    public CarEditStandaloneScreenFactory(CarEditStandaloneModule module,
            javax.a.a_2<CarEditStandaloneActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CarEditStandaloneScreenFactory create(CarEditStandaloneModule module,
            javax.a.a_2<CarEditStandaloneActivity> activityProvider) {
        return new CarEditStandaloneScreenFactory(module, activityProvider);
    }

    /**
     * The activity is resolved on each call and must be able to resolve string resources then; a
     * new tracker is built every time.
     */
    public TripCreationFactory provideScreen() {
        return f.e(module.provideScreen(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideScreen();
    }
}
