/*
 * Hands out events-package objects by calling CrashlyticsModule.createCrashlyticsEvents. It needs
 * nothing beyond the module itself.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashlyticsEventsFactory implements Factory
{
    private final CrashlyticsModule module;

    public CrashlyticsEventsFactory(CrashlyticsModule module)
    {
        this.module = module;
    }

    public static CrashlyticsEventsFactory create(CrashlyticsModule module)
    {
        return new CrashlyticsEventsFactory(module);
    }

    public com.crashlytics.android.a.c provideCrashlyticsEvents()
    {
        // The shown module constructs a new instance on every call. A null result would throw
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.createCrashlyticsEvents(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideCrashlyticsEvents();
    }
}
