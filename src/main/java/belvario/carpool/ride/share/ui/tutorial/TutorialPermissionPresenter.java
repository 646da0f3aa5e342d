/*
 * Contract between the permission page and its presenter: the presenter loads state and reports
 * grant clicks, and the view shows granted or not.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.base.Lifecycle;

public interface TutorialPermissionPresenter extends Lifecycle {
	interface TutorialPermissionView {
		void setPermissionGranted(boolean isGranted);
	}

	void loadPermissionState();

	void onGrantClicked();
}
