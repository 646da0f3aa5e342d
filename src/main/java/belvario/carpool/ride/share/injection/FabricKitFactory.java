/*
 * Supplies a fabric-package kit object by calling CrashlyticsModule.createFabric, which takes no
 * inputs.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FabricKitFactory implements Factory
{
    private final CrashlyticsModule module;

    public FabricKitFactory(CrashlyticsModule module)
    {
        this.module = module;
    }

    public static FabricKitFactory create(CrashlyticsModule module)
    {
        return new FabricKitFactory(module);
    }

    public io.fabric.sdk.android.k provideFabricKit()
    {
        // The shown module constructs a new instance on each call. A null result would throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.createFabric(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideFabricKit();
    }
}
