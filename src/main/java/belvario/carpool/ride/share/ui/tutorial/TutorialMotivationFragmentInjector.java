/*
 * Assigns the click listener into the fragment's package-private presenter field, which both
 * button handlers use.
 */
package belvario.carpool.ride.share.ui.tutorial;

public final class TutorialMotivationFragmentInjector {
	public static void injectPresenter(TutorialMotivationFragment instance, 
	                                   TutorialMotivationListener presenter) {
		instance.presenter = presenter;
	}
}
