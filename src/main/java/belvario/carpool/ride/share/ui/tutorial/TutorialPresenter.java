/*
 * Contract between the tutorial activity and its presenter. It holds the view methods the
 * presenter calls, the page type codes the pager adapter turns into fragments, and the user events
 * the activity reports.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;

import java.util.List;

public interface TutorialPresenter extends Lifecycle {
	interface TutorialView {
		void showNextLabel();
		void showSkipLabel();
		void showPages(List<Integer> pageTypes);
		void setCurrentPage(int position);
	}

	/**
	 * Boxed Integer codes; the adapter compares them with an int, so they are unboxed, and it
	 * treats any unmatched code like TYPE_PASSENGERS.
	 */
	Integer TYPE_PASSENGERS = 0;
	Integer TYPE_DRIVERS = 1;
	Integer TYPE_PERMISSION = 2;
	Integer TYPE_MOTIVATION = 3;

	void start();

	void onSkipClicked();

	void onPageSwiped(TutorialFactory.Direction direction);

	void onPageSelected(int position, int pageType);

	void onPageSettled();

}
