/*
 * Receives the motivation page's two button clicks; TutorialMotivationPresenter implements it.
 */
package belvario.carpool.ride.share.ui.tutorial;

public interface TutorialMotivationListener {
	void onCreateTripClicked();
	void onSearchTripClicked();
}
