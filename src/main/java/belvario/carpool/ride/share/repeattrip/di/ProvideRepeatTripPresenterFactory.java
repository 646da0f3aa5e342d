package belvario.carpool.ride.share.repeattrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Destination2;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripResultHandler;

/**
 * Factory for the RepeatTripResultHandler. repositoryProvider supplies the Destination2 and
 * keyProvider supplies the ChromeNavigator.
 */
public final class ProvideRepeatTripPresenterFactory implements c {
    private final RepeatTripActivityModule module;
    private final javax.a.a_2<RepeatTripActivity> activityProvider;
    private final javax.a.a_2<Destination2> repositoryProvider;
    private final javax.a.a_2<ChromeNavigator> keyProvider;

    public ProvideRepeatTripPresenterFactory(RepeatTripActivityModule module, javax.a.a_2<RepeatTripActivity> activityProvider, javax.a.a_2<Destination2> repositoryProvider, javax.a.a_2<ChromeNavigator> keyProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
        this.keyProvider = keyProvider;
    }

    /**
     * Provider order must match provideRepeatTripPresenter(activity, Destination2,
     * ChromeNavigator). Each call builds a new handler and asks the Destination2 for a new router.
     */
    public RepeatTripResultHandler provideRepeatTripPresenter() {
        return f.e(this.module.provideRepeatTripPresenter(this.activityProvider.get(), this.repositoryProvider.get(), this.keyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideRepeatTripPresenterFactory create(RepeatTripActivityModule module, javax.a.a_2<RepeatTripActivity> activityProvider, javax.a.a_2<Destination2> repositoryProvider, javax.a.a_2<ChromeNavigator> keyProvider) {
        return new ProvideRepeatTripPresenterFactory(module, activityProvider, repositoryProvider, keyProvider);
    }

    @Override
    public Object get() {
        return this.provideRepeatTripPresenter();
    }
}
