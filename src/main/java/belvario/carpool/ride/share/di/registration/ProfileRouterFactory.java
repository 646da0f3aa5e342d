/*
 * Supplies the registration Navigator by pulling the RegistrationActivity and a ChromeNavigator
 * from two providers. It passes them, in that order, to
 * RegistrationModule.provideRegistrationRouter. get() and getRegistrationRouter share that one
 * path. The class keeps only the module and the providers, so each result reflects what the
 * providers return at that moment.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * routingPrefsProvider supplies the ChromeNavigator; together with the activity it builds an
 * DefaultActivityRouter exposed as Navigator.
 */
public final class ProfileRouterFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<RegistrationActivity> activityProvider;

  /**
   * Obtained after the activity provider, because Java evaluates the call's arguments from left to
   * right.
   */
  private final Provider<ChromeNavigator> routingPrefsProvider;

  public ProfileRouterFactory(RegistrationModule module,
      Provider<RegistrationActivity> activityProvider,
      Provider<ChromeNavigator> routingPrefsProvider) {
    // The constructor and create() accept the providers in the same order as the module method's
    // parameters.
    this.module = module;
    this.activityProvider = activityProvider;
    this.routingPrefsProvider = routingPrefsProvider;
  }

  public Navigator getRegistrationRouter() {
    // Each get() creates a new DefaultActivityRouter over the activity the provider returns; null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegistrationRouter(activityProvider.get(), routingPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getRegistrationRouter();
  }

  public static ProfileRouterFactory create(RegistrationModule module,
      Provider<RegistrationActivity> activityProvider,
      Provider<ChromeNavigator> routingPrefsProvider) {
    return new ProfileRouterFactory(module, activityProvider, routingPrefsProvider);
  }
}
