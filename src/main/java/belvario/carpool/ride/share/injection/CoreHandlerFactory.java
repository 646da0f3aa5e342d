/*
 * Builds the core handler in two steps: it takes a core settings object from its provider, then
 * passes it to CrashlyticsModule.createCoreHandler. A handler can therefore only be made once a
 * settings instance is available.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreHandlerFactory implements Factory
{
    private final CrashlyticsModule module;

    private final Provider<com.crashlytics.android.core.j> settingsProvider;

    public CoreHandlerFactory(CrashlyticsModule module, Provider<com.crashlytics.android.core.j> settingsProvider)
    {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static CoreHandlerFactory create(CrashlyticsModule module,
        Provider<com.crashlytics.android.core.j> settingsProvider)
    {
        return new CoreHandlerFactory(module, settingsProvider);
    }

    public com.crashlytics.android.core.i provideCoreHandler()
    {
        // The settings provider is read again on every call, because nothing is cached here. If
        // the module returns null, checkNotNull throws NullPointerException with this message, so
        // no null reaches the fields that receive the handler.
        return Preconditions.checkNotNull(module.createCoreHandler(settingsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideCoreHandler();
    }
}
