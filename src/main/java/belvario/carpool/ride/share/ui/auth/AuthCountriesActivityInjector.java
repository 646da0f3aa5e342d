/*
 * Sets the presenter field of an AuthCountriesActivity to the given CountryPicker instance.
 */
package belvario.carpool.ride.share.ui.auth;

public final class AuthCountriesActivityInjector {
    public static void injectPresenter(AuthCountriesActivity instance, CountryPicker contract) {
        instance.presenter = contract;
    }
}
