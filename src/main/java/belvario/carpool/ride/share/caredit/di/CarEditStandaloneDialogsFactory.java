/*
 * Supplies a Navigator for the standalone car-edit activity by combining a FragmentActivity and a
 * ChromeNavigator, each pulled from its own provider, through
 * CarEditStandaloneModule.provideDialogs. The module instance is fixed at construction, and every
 * call goes back through it.
 */
package belvario.carpool.ride.share.caredit.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;

public final class CarEditStandaloneDialogsFactory implements dagger.internal.Factory {
    private final CarEditStandaloneModule module;
    /**
     * Yields the FragmentActivity that the module passes to DefaultActivityRouter as its first
     * argument.
     */
    private final javax.inject.Provider<FragmentActivity> fragmentProvider;
    private final javax.inject.Provider<ChromeNavigator> navigatorProvider;

    public CarEditStandaloneDialogsFactory(CarEditStandaloneModule module,
            javax.inject.Provider<FragmentActivity> fragmentProvider,
            javax.inject.Provider<ChromeNavigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static CarEditStandaloneDialogsFactory create(CarEditStandaloneModule module,
            javax.inject.Provider<FragmentActivity> fragmentProvider,
            javax.inject.Provider<ChromeNavigator> navigatorProvider) {
        return new CarEditStandaloneDialogsFactory(module, fragmentProvider, navigatorProvider);
    }

    /**
     * Both providers are resolved on every call, in argument order, and wrapped in a new
     * DefaultActivityRouter, so no two callers share one.
     */
    public Navigator provideDialogs() {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideDialogs(fragmentProvider.get(), navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Untyped accessor required by the raw Factory interface; cast the result to Navigator.
        return provideDialogs();
    }
}
