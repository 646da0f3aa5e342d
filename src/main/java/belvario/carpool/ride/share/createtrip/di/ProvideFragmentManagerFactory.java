/*
 * Adapts PostCreateTripModule.provideFragmentManager to Dagger's Factory interface. Each get()
 * takes the FragmentActivity from its provider and returns that activity's support
 * FragmentManager. A null result throws NullPointerException with the message shown.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public final class ProvideFragmentManagerFactory implements Factory {
    private final PostCreateTripModule module;
    private final javax.inject.Provider<FragmentActivity> activityProvider;

    public ProvideFragmentManagerFactory(PostCreateTripModule module, javax.inject.Provider<FragmentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    /**
     * If the provider yields a null activity, the module's getSupportFragmentManager call throws
     * before the null check here is reached.
     */
    public FragmentManager provideFragmentManager() {
        return Preconditions.checkNotNull(this.module.provideFragmentManager(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideFragmentManagerFactory create(PostCreateTripModule module, javax.inject.Provider<FragmentActivity> activityProvider) {
        return new ProvideFragmentManagerFactory(module, activityProvider);
    }

    @Override
    public Object get() {
        return this.provideFragmentManager();
    }
}
