/*
 * Creates an ErrorComponentFactory from three injected inputs: an ErrorHandlerSet, the current
 * FragmentActivity and a Router. provideExceptionReporter reads each provider and passes the
 * values to ErrorModule.createErrorHandler. get() forwards to it so the injection graph can obtain
 * the object untyped. Nothing is cached, so every call goes to all three providers again.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExceptionReporterFactory implements Factory
{
    private final ErrorModule module;

    private final Provider<ErrorHandlerSet> exceptionHandlerProvider;

    private final Provider<android.support.v4.app.FragmentActivity> activityProvider;

    /**
     * This provider yields the Router, which is passed to the module as the third argument.
     */
    private final Provider<Router> storeProvider;

    public ExceptionReporterFactory(ErrorModule module, Provider<ErrorHandlerSet> exceptionHandlerProvider,
        Provider<android.support.v4.app.FragmentActivity> activityProvider, Provider<Router> storeProvider)
    {
        this.module = module;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.activityProvider = activityProvider;
        this.storeProvider = storeProvider;
    }

    public static ExceptionReporterFactory create(ErrorModule module,
        Provider<ErrorHandlerSet> exceptionHandlerProvider, Provider<android.support.v4.app.FragmentActivity> activityProvider,
        Provider<Router> storeProvider)
    {
        return new ExceptionReporterFactory(module, exceptionHandlerProvider, activityProvider, storeProvider);
    }

    @Override
    public Object get()
    {
        return provideExceptionReporter();
    }

    public ErrorComponentFactory provideExceptionReporter()
    {
        // Arguments resolve left to right: handler set, then activity, then router. A null from
        // the module throws NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(
            module.createErrorHandler(exceptionHandlerProvider.get(), activityProvider.get(), storeProvider
                .get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
