/*
 * Reads the current locale from the resource configuration on every call, so configuration changes
 * show up without caching.
 */
package belvario.carpool.ride.share.services.locale;

import android.content.Context;

import java.util.Locale;

public class AndroidLocaleInfo implements LocaleInfo {
	private final Context context;

	public AndroidLocaleInfo(Context context) {
		this.context = context;
	}

	@Override
	public String getLocaleName() {
		Locale current = context.getResources().getConfiguration().locale;
		// Language en with country US gives "en_US"; an empty country gives "en_".
		return current.getLanguage() + '_' + current.getCountry();
	}

	@Override
	public String getLanguage() {
		Locale current = context.getResources().getConfiguration().locale;
		return current.getLanguage();
	}
}
