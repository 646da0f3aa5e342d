/*
 * Makes core settings objects from an ExecutorService: it asks the executor provider for one,
 * passes it to CrashlyticsModule.createCoreSettings, and null-checks the result before returning
 * it.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class CoreSettingsFactory implements Factory
{
    private final CrashlyticsModule module;

    private final Provider<ExecutorService> executorProvider;

    public CoreSettingsFactory(CrashlyticsModule module, Provider<ExecutorService> executorProvider)
    {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    public static CoreSettingsFactory create(CrashlyticsModule module, Provider<ExecutorService> executorProvider)
    {
        return new CoreSettingsFactory(module, executorProvider);
    }

    public com.crashlytics.android.core.j provideCoreSettings()
    {
        // Each call fetches an executor, and the shown module wraps it in a newly constructed
        // settings object. Two calls therefore return two distinct settings instances, even if the
        // provider hands back the same executor both times.
        return Preconditions.checkNotNull(module.createCoreSettings(executorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideCoreSettings();
    }
}
