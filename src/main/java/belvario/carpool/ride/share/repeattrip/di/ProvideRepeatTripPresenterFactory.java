/*
 * Adapts RepeatTripActivityModule.provideRepeatTripPresenter to Dagger's Factory interface. It
 * holds the module and three providers. On get() it reads the activity, RouterProvider and
 * ChromeNavigator, hands them to the module, and returns the resulting RepeatTripResultHandler
 * after a null check that throws NullPointerException. The module method has package access, so
 * this factory has to stay in the same package as RepeatTripActivityModule.
 */
package belvario.carpool.ride.share.repeattrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripResultHandler;

/**
 * Factory for the RepeatTripResultHandler. repositoryProvider supplies the RouterProvider and
 * keyProvider supplies the ChromeNavigator.
 */
public final class ProvideRepeatTripPresenterFactory implements Factory {
    private final RepeatTripActivityModule module;
    /**
     * The activity reaches the handler twice: once directly, and once as the argument to
     * createRouter.
     */
    private final javax.inject.Provider<RepeatTripActivity> activityProvider;
    private final javax.inject.Provider<RouterProvider> repositoryProvider;
    private final javax.inject.Provider<ChromeNavigator> keyProvider;

    public ProvideRepeatTripPresenterFactory(RepeatTripActivityModule module, javax.inject.Provider<RepeatTripActivity> activityProvider, javax.inject.Provider<RouterProvider> repositoryProvider, javax.inject.Provider<ChromeNavigator> keyProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
        this.keyProvider = keyProvider;
    }

    /**
     * Provider order must match provideRepeatTripPresenter(activity, RouterProvider,
     * ChromeNavigator). Each call builds a new handler and asks the RouterProvider for a new router.
     */
    public RepeatTripResultHandler provideRepeatTripPresenter() {
        // The three providers are read left to right, and each is called once per handler built.
        return Preconditions.checkNotNull(this.module.provideRepeatTripPresenter(this.activityProvider.get(), this.repositoryProvider.get(), this.keyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards the module and the three providers to the constructor unchanged.
     */
    public static ProvideRepeatTripPresenterFactory create(RepeatTripActivityModule module, javax.inject.Provider<RepeatTripActivity> activityProvider, javax.inject.Provider<RouterProvider> repositoryProvider, javax.inject.Provider<ChromeNavigator> keyProvider) {
        return new ProvideRepeatTripPresenterFactory(module, activityProvider, repositoryProvider, keyProvider);
    }

    @Override
    public Object get() {
        return this.provideRepeatTripPresenter();
    }
}
