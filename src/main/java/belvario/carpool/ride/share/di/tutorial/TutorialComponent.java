/*
 * Dagger subcomponent for the tutorial screen that installs TutorialModule and is bound to the
 * TutorialActivity given to its builder. Besides injecting that activity, it exposes the services
 * the activity's screens use. It also exposes builders for two child injectors, one for the
 * permission page and one for the motivation fragment, so those fragments are injected from within
 * this graph.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.location.LocationSettingsChecker;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.components.TutorialAnalyticsComponent;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivity;
import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(modules = TutorialModule.class)
public interface TutorialComponent {
	LocationSettingsChecker getLocationProvider();

	ErrorComponent getErrorHandler();

	TutorialPageInjector.TutorialPageInjectorBuilder getPageBuilder();

	TutorialFragmentInjector.TutorialFragmentInjectorBuilder getFragmentBuilder();

	TutorialAnalyticsComponent getTutorialAnalyticsComponent();

	PresenterLifecycle getPermissionsComponent();

	@Subcomponent.Builder
	interface TutorialComponentBuilder {
		@BindsInstance
		TutorialComponentBuilder setActivity(TutorialActivity activity);

		TutorialComponent build();
	}

	void inject(TutorialActivity activity);

	RouterLifecycleBinder getPresenter();
}
