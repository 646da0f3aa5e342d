package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.review.ReviewView;

/**
 * Supplies a PresenterLifecycle wrapping a ReviewView; each get() makes a new instance, since
 * provideRideComponent always constructs one.
 */
public final class RideComponentFactory implements a.a.c {
    private final RideConfirmModule module;

    private final javax.a.a_2<ReviewView> helperProvider;

    public RideComponentFactory(RideConfirmModule module, javax.a.a_2<ReviewView> helperProvider) {

        this.module = module;

        this.helperProvider = helperProvider;
    }

    public static RideComponentFactory create(RideConfirmModule module, javax.a.a_2<ReviewView> helperProvider) {
        return new RideComponentFactory(module, helperProvider);
    }

    @Override
    public Object get() {

        return getRideComponent();
    }

    /**
     * The ReviewView is fetched from its supplier on every call; a null from the module is not
     * allowed.
     */
    public PresenterLifecycle getRideComponent() {

        return a.a.f.e(
                        module.provideRideComponent(helperProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
