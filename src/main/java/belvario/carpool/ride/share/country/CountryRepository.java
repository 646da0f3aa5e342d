/*
 * Provides country names, calling codes and phone number parsing by combining the JVM's locale
 * list with libphonenumber. The full country list is built lazily on the first subscription to
 * observeCountries, kept in the countries field, and reused by searchCountries. Lookups by calling
 * code and phone parsing run inside Single.fromCallable, so libphonenumber's exceptions reach
 * subscribers as errors.
 */
package belvario.carpool.ride.share.country;

import android.text.TextUtils;

import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.domain.TimedCode;
import belvario.carpool.ride.share.repository.ReviewRepository;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * This is repository for all country-related data.
 */
public class CountryRepository implements ReviewRepository {

  private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
  private List<NamedCount> countries;

  private List<NamedCount> loadCountries() {
    // A TreeSet drops entries that compare equal and orders the rest by NamedCount's natural
    // ordering; several locales share one country, for example en_US and es_US.
    Set<NamedCount> countries = new TreeSet<>();
    for (Locale locale : Locale.getAvailableLocales()) {
      String country = locale.getCountry();
      if (!TextUtils.isEmpty(country)) {
        try {
          // libphonenumber returns 0 for regions it has no calling code for, and those regions are
          // skipped.
          int countryCode = phoneUtil.getCountryCodeForRegion(country);
          if (countryCode > 0) {
            countries.add(
                NamedCount.of(locale.getDisplayCountry(), countryCode));
          }
        } catch (Exception e) {
          // Ignore silently
        }
      }
    }
    return new ArrayList<>(countries);
  }

  @Override
  public Observable<String> getCountryName(final String code) {
    for (Locale locale : Locale.getAvailableLocales()) {
      // Matches the whole locale string, such as "en_US", not just the country part, so a bare
      // "US" finds nothing.
      if (locale.toString().equals(code)) {
        return Observable.just(locale.getDisplayCountry());
      }
    }
    // Completes without emitting when no locale matches.
    return Observable.empty();
  }

  @Override
  public Single<TimedCode> getPhoneNumberInfo(final String number) {
    return Single.fromCallable(new Callable<TimedCode>() {

      @Override
      public TimedCode call() throws Exception {
        // Numbers without a leading + are read as national numbers of the device's default
        // country; an unparsable number fails the Single.
        Phonenumber.PhoneNumber phone = phoneUtil.parse(number,
            Locale.getDefault().getCountry());
        return TimedCode.of(phone.getCountryCode(), phone.getNationalNumber());
      }
    });
  }

  @Override
  public Observable<List<NamedCount>> searchCountries(final String query) {
    return observeCountries().flatMap(new Func1<List<NamedCount>, Observable<List<NamedCount>>>() {

      @Override
      public Observable<List<NamedCount>> call(List<NamedCount> namedCounts) {
        List<NamedCount> result = new ArrayList<>();
        for (NamedCount namedCount : namedCounts) {
          // Case-sensitive prefix match on the display name; an empty query keeps every country.
          if (namedCount.name().startsWith(query)) {
            result.add(namedCount);
          }
        }
        return Observable.just(result);
      }
    });
  }

  @Override
  public Single<Boolean> isValidCallingCode(int number) {
    final String region = phoneUtil.getRegionCodeForCountryCode(number);
    // "ZZ" is libphonenumber's unknown-region code, so any calling code that maps to no region is
    // reported as invalid.
    return Single.just(!"ZZ".equals(region));
  }

  @Override
  public Single<NamedCount> getCountryByCallingCode(final int code) {
    return Single.fromCallable(new Callable<NamedCount>() {
      @Override
      public NamedCount call() throws Exception {
        String regionCode = phoneUtil.getRegionCodeForCountryCode(code);
        Locale locale = new Locale("", regionCode);
        return NamedCount.of(locale.getDisplayCountry(), code);
      }
    });
  }

  @Override
  public Observable<List<NamedCount>> observeCountries() {
    // Builds the country list on the first subscription, caches it in the field, and emits that
    // same list to later subscribers, then completes.
    return Observable.create(new Observable.OnSubscribe<List<NamedCount>>() {
      @Override
      public void call(Subscriber<? super List<NamedCount>> subscriber) {
        synchronized (this) {
          if (countries == null) {
            countries = loadCountries();
          }
        }
        subscriber.onNext(countries);
        subscriber.onCompleted();
      }
    });
  }
}
