/*
 * Produces the fabric core object from three inputs: the application instance, the kit and a
 * fabric kit. provideFabricCore reads the three providers in that order and passes them to
 * CrashlyticsModule.createFabricCore, which runs them through a builder. The result is
 * null-checked, and get() forwards to provideFabricCore.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FabricCoreFactory implements Factory
{
    private final CrashlyticsModule module;

    private final Provider<BelvaRioApplication> applicationProvider;

    private final Provider<com.crashlytics.android.a_2> kitProvider;

    private final Provider<io.fabric.sdk.android.k> fabricKitProvider;

    public FabricCoreFactory(CrashlyticsModule module, Provider<BelvaRioApplication> applicationProvider,
        Provider<com.crashlytics.android.a_2> kitProvider, Provider<io.fabric.sdk.android.k> fabricKitProvider)
    {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.kitProvider = kitProvider;
        this.fabricKitProvider = fabricKitProvider;
    }

    public static FabricCoreFactory create(CrashlyticsModule module, Provider<BelvaRioApplication> applicationProvider,
        Provider<com.crashlytics.android.a_2> kitProvider, Provider<io.fabric.sdk.android.k> fabricKitProvider)
    {
        return new FabricCoreFactory(module, applicationProvider, kitProvider, fabricKitProvider);
    }

    public io.fabric.sdk.android.c provideFabricCore()
    {
        // The kit and fabric kit providers are queried on every call. If they create fresh
        // objects, each fabric core gets its own kit. A null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
            module.createFabricCore(applicationProvider.get(), kitProvider.get(), fabricKitProvider
                .get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideFabricCore();
    }
}
