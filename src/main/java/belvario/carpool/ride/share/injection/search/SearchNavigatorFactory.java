/*
 * Supplies a Router for the search screen. It fetches FragmentArgs and a FragmentActivity from
 * their providers and passes both to SearchModule.provideSearchNavigator, which lets the arguments
 * create a router for that activity.
 */
package belvario.carpool.ride.share.injection.search;

import android.support.v4.app.FragmentActivity;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchNavigatorFactory implements Factory<Router> {
  private final SearchModule module;

  private final Provider<FragmentArgs> argumentsProvider;

  private final Provider<FragmentActivity> activityProvider;

  public SearchNavigatorFactory(SearchModule module,
      Provider<FragmentArgs> argumentsProvider,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
    this.activityProvider = activityProvider;
  }

  public static SearchNavigatorFactory create(SearchModule module,
      Provider<FragmentArgs> argumentsProvider,
      Provider<FragmentActivity> activityProvider) {
    return new SearchNavigatorFactory(module, argumentsProvider, activityProvider);
  }

  @Override
  public Router get() {
    return getSearchNavigator();
  }

  /**
   * Both providers are queried on every call, arguments first and then the activity, following
   * Java's left-to-right argument order. A null router from the module causes checkNotNull to
   * throw.
   */
  public Router getSearchNavigator() {
    return Preconditions.checkNotNull(
        module.provideSearchNavigator(argumentsProvider.get(), activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
