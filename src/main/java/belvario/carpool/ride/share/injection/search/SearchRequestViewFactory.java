/*
 * Supplies a ComponentBase built from an AnalyticsTracker and a SearchRequestFactory. It pulls
 * both from their providers and hands them to SearchModule.provideSearchRequestView, which builds
 * a ComponentView from them.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SearchRequestFactory;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchRequestViewFactory implements Factory<ComponentBase> {
  private final SearchModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<SearchRequestFactory> requestFactoryProvider;

  public SearchRequestViewFactory(SearchModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SearchRequestFactory> requestFactoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static SearchRequestViewFactory create(SearchModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SearchRequestFactory> requestFactoryProvider) {
    return new SearchRequestViewFactory(module, analyticsProvider, requestFactoryProvider);
  }

  @Override
  public ComponentBase get() {
    return getSearchRequestView();
  }

  /**
   * Both providers are queried on each call, tracker first and then the request factory, and the
   * module creates a new ComponentView every time. If the module returns null, checkNotNull throws
   * with the given message.
   */
  public ComponentBase getSearchRequestView() {
    return Preconditions.checkNotNull(
        module.provideSearchRequestView(analyticsProvider.get(),
            requestFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
