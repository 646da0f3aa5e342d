/*
 * Lookups answering with NamedCount values for country searches and the full country list, a
 * country name as a String, a TimedCode for a phone number, and a calling-code check; single
 * answers use Single.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.domain.TimedCode;

import java.util.List;

import rx.Observable;

public interface ReviewRepository {

    Observable<String> getCountryName(String reviewText);

    rx.Single<TimedCode> getPhoneNumberInfo(String otherId);

    Observable<List<NamedCount>> searchCountries(String ratingId);

    rx.Single<Boolean> isValidCallingCode(int orderId);

    rx.Single<NamedCount> getCountryByCallingCode(int serviceId);

    Observable<List<NamedCount>> observeCountries();
}
