/*
 * Presenter for the country picker that connects CountryRepository streams to the view.
 * loadCountries and filterCountries each subscribe through addSubscription and pass every emitted
 * list to view.showCountries. selectCountry calls the view directly with the chosen country.
 */
package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;

import java.util.List;

public class CountryPickerPresenter extends BasePresenter implements CountryPicker {
    final CountryPickerView view;
    private final CountryRepository countryInteractor;

    CountryPickerPresenter(CountryPickerView view,
                           CountryRepository countryInteractor,
                           ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.countryInteractor = countryInteractor;
        this.view = view;
    }

    @Override
    public void loadCountries() {
        // Each value from getAllCountries is cast to a list of NamedCount and shown; the base
        // observer's error handling applies to failures.
        addSubscription(countryInteractor.getAllCountries()
                .subscribe((rx.Observer<Object>) new ObservablePresenter() {
                    public void showCountries(List<NamedCount> countries) {
                        view.showCountries(countries);
                    }

                    @Override
                    public void onNext(Object o) {
                        showCountries((List<NamedCount>) o);
                    }
                })
        );
    }

    @Override
    public void selectCountry(NamedCount country) {
        // Runs synchronously and passes the country straight to the view without touching the
        // repository.
        view.onCountryChosen(country);
    }

    @Override
    public void filterCountries(String query) {
        // Each call starts a new search subscription, so two quick queries can both deliver
        // results, and whichever list arrives last is the one left on screen.
        addSubscription(countryInteractor.searchCountries(query)
                .subscribe((rx.Observer<Object>) new ObservablePresenter() {
                    public void showCountries(List<NamedCount> countries) {
                        view.showCountries(countries);
                    }

                    @Override
                    public void onNext(Object o) {
                        showCountries((List<NamedCount>) o);
                    }
                })
        );
    }
}
