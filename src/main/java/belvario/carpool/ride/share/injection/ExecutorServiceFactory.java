/*
 * Supplies an ExecutorService by calling CrashlyticsModule.createExecutorService and rejecting a
 * null result.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory implements Factory
{
    private final CrashlyticsModule module;

    public ExecutorServiceFactory(CrashlyticsModule module)
    {
        this.module = module;
    }

    public static ExecutorServiceFactory create(CrashlyticsModule module)
    {
        return new ExecutorServiceFactory(module);
    }

    public ExecutorService provideExecutorService()
    {
        // There is no caching here: each get() calls the module again. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.createExecutorService(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideExecutorService();
    }
}
