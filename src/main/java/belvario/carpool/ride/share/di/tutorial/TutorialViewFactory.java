/*
 * Dagger factory for PermissionResultRelay that needs nothing beyond the module; each get() calls
 * TutorialModule.provideTutorialView, which returns a new relay.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.ui.tutorial.PermissionResultRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialViewFactory implements Factory<PermissionResultRelay> {
	private final TutorialModule module;

	public TutorialViewFactory(TutorialModule module) {
		this.module = module;
	}

	public static TutorialViewFactory create(TutorialModule module) {
		return new TutorialViewFactory(module);
	}

	public PermissionResultRelay provideTutorialView() {
		PermissionResultRelay relay = module.provideTutorialView();
		// Rejects a null relay with NullPointerException so injection sites always receive an
		// instance.
		return Preconditions
				.checkNotNull(relay, "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PermissionResultRelay get() {
		return provideTutorialView();
	}
}
