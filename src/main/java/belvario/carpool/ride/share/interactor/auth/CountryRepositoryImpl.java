/*
 * Adapts a ReviewRepository into country lookups, forwarding each call and, except in
 * isCodeAvailable, subscribing on io and delivering on the Android main thread. loadDefaultCountry
 * passes a fixed string to getCountryName and wraps the string it returns in a NamedCount together
 * with 7. isCodeAvailable first turns the code string into an int through parseCodeNumber.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.domain.TimedCode;
import belvario.carpool.ride.share.repository.ReviewRepository;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CountryRepositoryImpl implements CountryRepository {

    private final ReviewRepository countryApi;

    public CountryRepositoryImpl(ReviewRepository countryApi) {
        this.countryApi = countryApi;
    }

    @Override
    public Observable<NamedCount> loadDefaultCountry() {
        return countryApi.getCountryName("ru_RU")
                .flatMap(new Func1<String, Observable<NamedCount>>() {
                    @Override
                    public Observable<NamedCount> call(String code) {
                        return toDefaultCountry(code);
                    }

                    private Observable<NamedCount> toDefaultCountry(String code) {
                        // Each string from the source becomes one NamedCount built from that
                        // string and the constant 7; an empty source emits nothing.
                        return Observable.just(NamedCount.of(code, 7));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<TimedCode> findCountryByCode(String code) {
        return countryApi.getPhoneNumberInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<NamedCount>> searchCountries(String name) {
        return countryApi.searchCountries(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> isCodeAvailable(String code) {
        // Returns the source Single with no scheduler change. A code that cannot be parsed reaches
        // the source as -1.
        return countryApi.isValidCallingCode(parseCodeNumber(code));
    }

    @Override
    public Single<NamedCount> getCountryById(int countryId) {
        return countryApi.getCountryByCallingCode(countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<NamedCount>> getAllCountries() {
        return countryApi.observeCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Number after the first character of the code, or -1 if there is none
    private int parseCodeNumber(String code) {
        // The isEmpty check comes first because substring(1) on an empty string would throw.
        // Examples: "+7" gives 7, "+" gives -1, "" gives -1, "+ab" or a number too large for an
        // int gives -1 through NumberFormatException. Whatever the first character is, it is
        // dropped, so "77" gives 7. A null code throws NullPointerException.
        if (code.isEmpty() || code.substring(1).isEmpty()) {
            return -1;
        }

        try {
            return Integer.parseInt(code.substring(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
