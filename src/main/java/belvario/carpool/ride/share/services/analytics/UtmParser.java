/*
 * Reads the five utm_* query parameters from a Uri into a UtmData. Uri.getQueryParameter returns
 * the decoded first value for a key, or null when the key is absent, so each missing parameter
 * becomes a null field.
 */
package belvario.carpool.ride.share.services.analytics;

import android.net.Uri;

public class UtmParser {

	public UtmFields parse(Uri uri) {
		String utm_source = uri.getQueryParameter("utm_source");
		String utm_medium = uri.getQueryParameter("utm_medium");
		String utm_term = uri.getQueryParameter("utm_term");
		String utm_content = uri.getQueryParameter("utm_content");
		String utm_campaign = uri.getQueryParameter("utm_campaign");

		return UtmData.of(utm_source, utm_medium, utm_term, utm_content, utm_campaign);
	}

}
