/*
 * Dagger subcomponent that binds the ViewersFragment given to its builder and fills its injected
 * members, with no modules of its own.
 */
package belvario.carpool.ride.share.di.dialog;

import belvario.carpool.ride.share.ui.viewer.ViewersFragment;
import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(modules = {})
public interface DialogInjector {

	@Subcomponent.Builder
	interface DialogInjectorBuilder {
		@BindsInstance
		DialogInjectorBuilder setView(ViewersFragment view);

		DialogInjector build();
	}

	void inject(ViewersFragment view);
}
