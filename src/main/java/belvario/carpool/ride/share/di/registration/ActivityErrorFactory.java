package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the ErrorHandlerSet from the android.support.v4.app.FragmentActivity instance each time get() is called.
 */
public final class ActivityErrorFactory implements Factory {
  private final ExceptionsModule module;

  private final Provider<android.support.v4.app.FragmentActivity> activityProvider;

  public ActivityErrorFactory(ExceptionsModule module,
      Provider<android.support.v4.app.FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return getErrorMapperBuilder();
  }

  public ErrorHandlerSet getErrorMapperBuilder() {
    // The handler chain is rebuilt on every call; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideErrorMapperBuilder(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityErrorFactory create(ExceptionsModule module,
      Provider<android.support.v4.app.FragmentActivity> activityProvider) {
    return new ActivityErrorFactory(module, activityProvider);
  }
}
