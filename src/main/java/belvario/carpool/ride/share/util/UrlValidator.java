/*
 * Checks that the whole string matches Android's WEB_URL pattern.
 */
package belvario.carpool.ride.share.util;

import android.util.Patterns;

public class UrlValidator {

    public boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

}
