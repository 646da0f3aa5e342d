package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The three providers match provideErrorReporter's parameters in order: handler set,
 * android.support.v4.app.FragmentActivity instance, Router.
 */
public final class ErrorReporterFactory implements Factory {
  private final ExceptionsModule module;

  private final Provider<ErrorHandlerSet> mapperProvider;

  private final Provider<android.support.v4.app.FragmentActivity> activityProvider;

  private final Provider<Router> prefsProvider;

  public ErrorReporterFactory(ExceptionsModule module,
      Provider<ErrorHandlerSet> mapperProvider,
      Provider<android.support.v4.app.FragmentActivity> activityProvider,
      Provider<Router> prefsProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.activityProvider = activityProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    return getErrorReporter();
  }

  public ErrorComponentFactory getErrorReporter() {
    // All three providers are queried on each call; their distinct types make a swapped argument
    // fail to compile. Null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideErrorReporter(mapperProvider.get(), activityProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ErrorReporterFactory create(ExceptionsModule module,
      Provider<ErrorHandlerSet> mapperProvider,
      Provider<android.support.v4.app.FragmentActivity> activityProvider,
      Provider<Router> prefsProvider) {
    return new ErrorReporterFactory(module, mapperProvider, activityProvider, prefsProvider);
  }
}
