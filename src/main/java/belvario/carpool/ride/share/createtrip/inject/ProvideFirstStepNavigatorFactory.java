/*
 * Dagger factory for the first step's Navigator. Each provide call reads the activity, the
 * ChromeNavigator host, the create-trip fragment and a router from four providers. It passes them
 * to CreateTripModule.provideFirstStepNavigator, which builds a CreateTripNavigator.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.createtrip.firststep.CreateTripFirstStepFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFirstStepNavigatorFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<android.support.v4.app.FragmentActivity> activityProvider;

  private final Provider<ChromeNavigator> hostProvider;

  /**
   * Supplies the fragment bound by the component builder; the navigator uses its child fragment
   * manager.
   */
  private final Provider<CreateTripFirstStepFragment> viewProvider;

  private final Provider<Router> stateProvider;

  public ProvideFirstStepNavigatorFactory(CreateTripModule module,
      Provider<android.support.v4.app.FragmentActivity> activityProvider, Provider<ChromeNavigator> hostProvider,
      Provider<CreateTripFirstStepFragment> viewProvider, Provider<Router> stateProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.hostProvider = hostProvider;
    this.viewProvider = viewProvider;
    this.stateProvider = stateProvider;
  }

  public Navigator provide() {
    // The providers are read in parameter order on every call. A null from the module method
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFirstStepNavigator(activityProvider.get(), hostProvider.get(), viewProvider.get(), stateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Declared against the raw Factory type, so it returns Object.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Static shorthand for the constructor with the same arguments.
   */
  public static ProvideFirstStepNavigatorFactory create(CreateTripModule module,
      Provider<android.support.v4.app.FragmentActivity> activityProvider, Provider<ChromeNavigator> hostProvider,
      Provider<CreateTripFirstStepFragment> viewProvider, Provider<Router> stateProvider) {
    return new ProvideFirstStepNavigatorFactory(module, activityProvider, hostProvider, viewProvider, stateProvider);
  }
}
