/*
 * Reports profile editing: save, creation outcome, car, avatar, auto-registration and photo events
 * with no parameters, plus a View event that describes which form fields need attention.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ProfileFactory extends AnalyticsFactory {
	public ProfileFactory(String baseName) {
		super(baseName);
	}

	public AnalyticsEvent save() {
		return newEvent("Save_Action");
	}

	public AnalyticsEvent creationOk() {
		return newEvent("CreationOk_Event");
	}

	public AnalyticsEvent creationFailed() {
		return newEvent("CreationFailed_Event");
	}

	public AnalyticsEvent carAdd() {
		return newEvent("Car_Add_Action");
	}

	public AnalyticsEvent carRemove() {
		return newEvent("Car_Remove_Action");
	}

	public AnalyticsEvent avatar() {
		return newEvent("Avatar_Action");
	}

	public AnalyticsEvent autoReg() {
		return newEvent("AutoReg_Action");
	}

	public AnalyticsEvent photoAdded() {
		return newEvent("PhotoAdded_Event");
	}

	public AnalyticsEvent photoChosen() {
		return newEvent("PhotoChosen_Event");
	}

	/**
	 * Parameter order differs from key order: avatar takes avatarNeeded, while name, surname,
	 * birthday, gender and email take the matching error flags, each sent as "true" or "false".
	 */
	public AnalyticsEvent profileView(boolean fNameError, boolean lNameError,
									  boolean avatarNeeded, boolean birthDateError,
									  boolean genderError, boolean emailError) {
		return newBuilder("View")
				.put("avatar", String.valueOf(avatarNeeded))
				.put("name", String.valueOf(fNameError))
				.put("surname", String.valueOf(lNameError))
				.put("birthday", String.valueOf(birthDateError))
				.put("gender", String.valueOf(genderError))
				.put("email", String.valueOf(emailError))
				.build();
	}
}
