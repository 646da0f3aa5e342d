/*
 * Reports tutorial slides, swipes and buttons. Slide views carry the position and a label derived
 * from the presenter's slide type constants, and swipes carry a direction text and a screen
 * number.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.tutorial.TutorialPresenter;

public class TutorialFactory extends AnalyticsFactory {
	/**
	 * desc holds the lowercase text sent as the direction parameter; for example, LEFT sends left.
	 */
	public enum Direction {RIGHT("right"), LEFT("left");
		final String desc;

		Direction(String desc) {
			this.desc = desc;
		}

		public String getDesc() {
			return desc;
		}
	}

	public TutorialFactory(String baseName) {
		super(baseName);
	}

	/**
	 * Checks the presenter constants in order and falls back to for_passenger for any other value,
	 * so an unknown type is reported as a passenger slide.
	 */
	private String slideType(int type) {
		if (type == TutorialPresenter.TYPE_DRIVERS.intValue()) {
			return "for_driver";
		} else if (type == TutorialPresenter.TYPE_PERMISSION.intValue()) {
			return "geo_permission";
		} else if (type == TutorialPresenter.TYPE_MOTIVATION.intValue()) {
			return "create_search";
		} else {
			return "for_passenger";
		}
	}

	public AnalyticsEvent slideView(int pos, int type) {
		return newBuilder("Slide_View")
				.put("num", String.valueOf(pos))
				.put("type", slideType(type))
				.build();
	}

	public AnalyticsEvent logSwipe(Direction direction, int scrNum) {
		return newBuilder("Swipe_Action")
				.put("direction", direction.getDesc())
				.put("scrNum", String.valueOf(scrNum))
				.build();
	}

	public AnalyticsEvent skipAction() {
		return newEvent("Skip_Action");
	}

	public AnalyticsEvent nextAction() {
		return newEvent("Next_Action");
	}

	public AnalyticsEvent searchAction() {
		return newEvent("Search_Action");
	}

	public AnalyticsEvent createAction() {
		return newEvent("Create_Action");
	}

	public AnalyticsEvent geoPermOkAction() {
		return newEvent("GeoPermOk_Action");
	}
}
