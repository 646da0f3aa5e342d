/*
 * Declares country lookups: a default country, lookup by code and by id, search by name, the full
 * list, and a check whether a calling code is valid.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.domain.TimedCode;

import java.util.List;

import rx.Observable;
import rx.Single;

public interface CountryRepository {

    Observable<NamedCount> loadDefaultCountry();

    Single<TimedCode> findCountryByCode(String code);

    Observable<List<NamedCount>> searchCountries(String query);

    Single<Boolean> isCodeAvailable(String code);

    Single<NamedCount> getCountryById(int countryId);

    Observable<List<NamedCount>> getAllCountries();
}
