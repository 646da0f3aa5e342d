/*
 * Adapts PostCreateTripModule.provideDelegatingNavigator to Dagger's Factory interface. It keeps
 * the module and four providers, for the fragment manager, activity, CreateTripFlow and
 * ChromeNavigator. On every get() it pulls one value from each provider and lets the module build
 * a new DelegatingNavigator, returned as a Navigator. A null result becomes a
 * NullPointerException.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.ui.createtrip.secondstep.navigation.CreateTripFlow;

public final class ProvideTripEditorFactory implements Factory {
    private final PostCreateTripModule module;
    /**
     * These four providers are stored in the order of the module method's parameters, not the
     * order of the DelegatingNavigator constructor.
     */
    private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;
    private final javax.inject.Provider<FragmentActivity> activityProvider;
    private final javax.inject.Provider<CreateTripFlow> presenterProvider;
    private final javax.inject.Provider<ChromeNavigator> keyProvider;

    public ProvideTripEditorFactory(PostCreateTripModule module, javax.inject.Provider<FragmentManager> fragmentManagerProvider, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<CreateTripFlow> presenterProvider, javax.inject.Provider<ChromeNavigator> keyProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
        this.keyProvider = keyProvider;
    }

    public Navigator provideTripEditor() {
        // The providers are read left to right in the module's parameter order: fragment manager,
        // activity, flow, ChromeNavigator. The module then reorders them as activity,
        // ChromeNavigator, fragment manager, flow. Any change in one order must be matched in the
        // other.
        return Preconditions.checkNotNull(this.module.provideDelegatingNavigator(this.fragmentManagerProvider.get(), this.activityProvider.get(), this.presenterProvider.get(), this.keyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards the module and the four providers unchanged, in constructor order.
     */
    public static ProvideTripEditorFactory create(PostCreateTripModule module, javax.inject.Provider<FragmentManager> fragmentManagerProvider, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<CreateTripFlow> presenterProvider, javax.inject.Provider<ChromeNavigator> keyProvider) {
        return new ProvideTripEditorFactory(module, fragmentManagerProvider, activityProvider, presenterProvider, keyProvider);
    }

    @Override
    public Object get() {
        return this.provideTripEditor();
    }
}
