/*
 * Child Dagger subcomponent that binds the TutorialMotivationFragment given to its builder and
 * injects its members. It has no modules, so every binding comes from the parent graph.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.ui.tutorial.TutorialMotivationFragment;
import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(modules = {})
public interface TutorialFragmentInjector {
	@Subcomponent.Builder
	interface TutorialFragmentInjectorBuilder {
		@BindsInstance
		TutorialFragmentInjectorBuilder setFragment(TutorialMotivationFragment fragment);

		TutorialFragmentInjector build();
	}

	void inject(TutorialMotivationFragment tutorial);
}
