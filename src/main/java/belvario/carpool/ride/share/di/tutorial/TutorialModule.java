/*
 * Dagger module that supplies the tutorial screen's bindings, building a new object from its
 * arguments in each provider method. The Router is looked up in ScreenStore under the "tutorial"
 * key and then combined with the navigation presenter into a RouterLifecycleBinder. The analytics
 * component is assembled from the tracker plus a TutorialFactory named after the tutorial screen
 * string.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.ScreenStore;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.components.TutorialAnalyticsComponent;
import belvario.carpool.ride.share.ui.tutorial.PermissionResultRelay;
import belvario.carpool.ride.share.ui.tutorial.TutorialNavigationPresenter;
import belvario.carpool.ride.share.ui.tutorial.TutorialPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class TutorialModule {
	/**
	 * Takes no dependencies and returns a fresh relay on each request, since nothing in this
	 * module is scoped.
	 */
	@Provides
	PermissionResultRelay provideTutorialView() {
		return new PermissionResultRelay();
	}

	@Provides
	TutorialFactory provideTutorialFactory(ResourceProvider context) {
		return new TutorialFactory(context.getString(R.string.tutorial_screen));
	}

	@Provides
	Router provideContainer(ScreenStore container) {
		return container.getStore("tutorial");
	}

	@Provides
	RouterLifecycleBinder provideTutorialPresenter(Router router, TutorialNavigationPresenter view) {
		return new RouterLifecycleBinder(router, view);
	}

	@Provides
	TutorialAnalyticsComponent provideTutorialAnalyticsComponent(AnalyticsTracker analyticsTracker, TutorialFactory tutorialFactory) {
		return new TutorialAnalyticsComponent(analyticsTracker, tutorialFactory);
	}

	/**
	 * Wraps the TutorialPresenter; TutorialComponent exposes the result through
	 * getPermissionsComponent.
	 */
	@Provides
	PresenterLifecycle providePermissionsComponent(TutorialPresenter component) {
		return new PresenterLifecycle(component);
	}
}
