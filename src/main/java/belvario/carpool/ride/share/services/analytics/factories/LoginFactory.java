/*
 * Builds login outcome events that carry the login type and new-user flag, which are collected
 * earlier through setters. Callers must set these before calling okEvent or failEvent, and any
 * field that is still null is left out of the event.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class LoginFactory extends AnalyticsFactory {
	private String type;
	/**
	 * Boxed so that null can mean unknown, which applyFields then omits.
	 */
	private Boolean newUser;

	public LoginFactory(ResourceProvider resources) {
		super(resources.getString(R.string.login_screen));
		reset();
	}

	private void reset() {
		type = null;
		newUser = null;
	}

	private void applyFields(EventBuilder builder) {
		if (type != null) {
			builder.put("login_type", type);
		}
		if (newUser != null) {
			builder.put("new_user", String.valueOf(newUser));
		}
	}

	public void markNewUser() {
		newUser = true;
	}

	public void markExistingUser() {
		newUser = false;
	}

	public void clearNewUser() {
		newUser = null;
	}

	public AnalyticsEvent okEvent() {
		EventBuilder builder = newBuilder("Ok_Event");
		applyFields(builder);

		// Clearing after success makes the next login start blank, while failEvent keeps the
		// fields so that a retry still reports them.
		reset();
		return builder.build();
	}

	public AnalyticsEvent failEvent() {
		EventBuilder builder = newBuilder("Fail_Event");
		applyFields(builder);

		return builder.build();
	}

	public void setLoginType(String type) {
		this.type = type;
	}
}
