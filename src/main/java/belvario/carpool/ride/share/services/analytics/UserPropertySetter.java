/*
 * Writes user-level analytics properties through AnalyticsTracker.setUserProperty. Each input (a
 * role, an experiment id or an authorization flag) is first converted to the string value that is
 * sent.
 */
package belvario.carpool.ride.share.services.analytics;

import android.util.Log;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.util.StringUtils;

public class UserPropertySetter {

	private final AnalyticsTracker analytics;

	UserPropertySetter(AnalyticsTracker analytics) {
		this.analytics = analytics;
	}

	/**
	 * A null role throws NullPointerException from the switch. Any enum constant other than the
	 * two named cases is reported as "unknown".
	 */
	private String roleName(Profile.Role role) {
		switch (role) {
			case PASSENGER:
				return "passenger";
			case DRIVER:
				return "driver";
			default:
				return "unknown";
		}
	}

	/**
	 * Null passes through unchanged. With maxLength 2, "abc" becomes "ab" and "ab" is returned as
	 * is.
	 */
	private String truncate(String data, int maxLength) {
		if (data == null) {
			return data;
		}
		return data.length() > maxLength ? data.substring(0, maxLength) : data;
	}

	public void setRole(Profile.Role role) {
		analytics.setUserProperty("role", roleName(role));
	}

	/**
	 * Ids longer than 36 characters are cut to their first 36. When StringUtils.isNullOrEmpty
	 * accepts the truncated value, the property is skipped. The debug log line runs either way.
	 */
	public void setExperimentId(String experimentId) {
		String truncatedExperiment = truncate(experimentId, 36);

		if (!StringUtils.isNullOrEmpty(truncatedExperiment)) {
			analytics.setUserProperty("social_scr_show", truncatedExperiment);
		}

		Log.d("ExperimentLogger", "experimentId : " + truncatedExperiment);
	}

	public void setAuthorized(boolean authorized) {
		analytics.setUserProperty("authorized", authorized ? "true" : "false");
	}
}
