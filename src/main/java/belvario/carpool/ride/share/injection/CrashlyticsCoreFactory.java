/*
 * Builds the core object from three upstream providers: a core handler, an ExecutorService, and an
 * object from the fabric package. provideCrashlyticsCore collects all three and passes them to
 * CrashlyticsModule.createCrashlyticsCore, which constructs the object directly. get() only
 * forwards to provideCrashlyticsCore.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class CrashlyticsCoreFactory implements Factory
{
    private final CrashlyticsModule module;

    private final Provider<com.crashlytics.android.core.i> coreProvider;

    private final Provider<ExecutorService> executorProvider;

    private final Provider<io.fabric.sdk.android.c> fabricProvider;

    public CrashlyticsCoreFactory(CrashlyticsModule module, Provider<com.crashlytics.android.core.i> coreProvider,
        Provider<ExecutorService> executorProvider, Provider<io.fabric.sdk.android.c> fabricProvider)
    {
        this.module = module;
        this.coreProvider = coreProvider;
        this.executorProvider = executorProvider;
        this.fabricProvider = fabricProvider;
    }

    public static CrashlyticsCoreFactory create(CrashlyticsModule module,
        Provider<com.crashlytics.android.core.i> coreProvider, Provider<ExecutorService> executorProvider,
        Provider<io.fabric.sdk.android.c> fabricProvider)
    {
        return new CrashlyticsCoreFactory(module, coreProvider, executorProvider, fabricProvider);
    }

    public com.crashlytics.android.core.b provideCrashlyticsCore()
    {
        // Java evaluates arguments left to right, so the providers are queried in this order:
        // handler, then executor, then fabric. An exception from an earlier provider stops the
        // later ones from running. A null result throws NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(
            module.createCrashlyticsCore(coreProvider.get(), executorProvider.get(), fabricProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideCrashlyticsCore();
    }
}
