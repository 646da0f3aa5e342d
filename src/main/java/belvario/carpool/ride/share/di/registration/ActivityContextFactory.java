package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.ui.registration.RegistrationActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the RegistrationActivity as android.support.v4.app.FragmentActivity; no new object is created.
 */
public final class ActivityContextFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<RegistrationActivity> activityProvider;

  public ActivityContextFactory(RegistrationModule module,
      Provider<RegistrationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public android.support.v4.app.FragmentActivity getActivityContext() {
    // A null activity from the provider throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideAppCompatActivity(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getActivityContext();
  }

  public static ActivityContextFactory create(RegistrationModule module,
      Provider<RegistrationActivity> activityProvider) {
    return new ActivityContextFactory(module, activityProvider);
  }
}
