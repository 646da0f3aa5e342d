/*
 * Child Dagger subcomponent that binds the TutorialPermissionFragment passed to its builder and
 * injects it, using only bindings inherited from the enclosing graph.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.ui.tutorial.TutorialPermissionFragment;
import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(modules = {})
public interface TutorialPageInjector {
	@Subcomponent.Builder
	interface TutorialPageInjectorBuilder {
		@BindsInstance
		TutorialPageInjectorBuilder setPage(TutorialPermissionFragment page);

		TutorialPageInjector build();
	}

	void inject(TutorialPermissionFragment page);
}
