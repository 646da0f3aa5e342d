/*
 * Assigns the presenter into the activity's package-private field, which onCreate later uses
 * through presenter.start.
 */
package belvario.carpool.ride.share.ui.tutorial;

public final class TutorialActivityInjector {
	public static void injectPresenter(TutorialActivity instance, 
	                                   TutorialPresenter presenter) {
		instance.presenter = presenter;
	}
}
