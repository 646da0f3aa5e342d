package belvario.carpool.ride.share.services.locale;

/**
 * Supplies the current locale's combined name and its language code.
 */
public interface LocaleInfo {

	String getLocaleName();

	String getLanguage();
}
