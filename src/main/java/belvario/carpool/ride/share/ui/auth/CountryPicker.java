/*
 * Contract between the country-picker presenter, which loads, filters and selects countries, and
 * its view, which shows the list and receives the chosen country.
 */
package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.NamedCount;

import java.util.List;

public interface CountryPicker extends Lifecycle {
    void loadCountries();

    void selectCountry(NamedCount country);

    void filterCountries(String query);

    public static interface CountryPickerView {
        void showCountries(List<NamedCount> countries);

        void onCountryChosen(NamedCount country);
    }
}
