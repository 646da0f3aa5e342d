/*
 * Turns the injected MyTripsListFragment into FragmentArgs through MyTripsModule.provideArgs,
 * which wraps the bundle returned by the fragment's getArguments.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.mytrips.MyTripsListFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsArgsFactory implements Factory<FragmentArgs> {

    private final javax.inject.Provider<MyTripsListFragment> fragmentProvider;
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public TripsArgsFactory(MyTripsModule module, javax.inject.Provider<MyTripsListFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public FragmentArgs get() {
        return provideArgs();
    }

    public static TripsArgsFactory create(MyTripsModule module, javax.inject.Provider<MyTripsListFragment> fragmentProvider) {
        return new TripsArgsFactory(module, fragmentProvider);
    }

    /**
     * The fragment is taken from its provider and its arguments are read on every call, not once
     * at construction. If the module returns null, checkNotNull throws a NullPointerException.
     */
    public FragmentArgs provideArgs() {
        return Preconditions.checkNotNull(module.provideArgs(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
