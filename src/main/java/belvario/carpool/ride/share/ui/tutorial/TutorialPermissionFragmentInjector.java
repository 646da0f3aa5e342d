/*
 * Assigns the fragment's two package-private dependencies, which the grant click handler and
 * onStart use.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.ui.location.LocationView;

public final class TutorialPermissionFragmentInjector {
	public static void injectPermissionHandler(TutorialPermissionFragment instance, 
	                                           LocationView permissionHandler) {
		instance.permissionHandler = permissionHandler;
	}

	public static void injectPresenter(TutorialPermissionFragment instance, 
	                                   TutorialPermissionPresenter presenter) {
		instance.presenter = presenter;
	}
}
