/*
 * Checks whether a country code and phone number can be used as a contact, and stores a phone
 * contact built from them. The check combines the country repository's answer with a non-empty
 * test on the number.
 */
package belvario.carpool.ride.share.interactor.contact;

import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.util.StringUtils;

import rx.functions.Func1;
import rx.Single;

public class ContactLookup {

    private final ProfileRepository repository;
    private final CountryRepository checker;

    public ContactLookup(ProfileRepository repository, CountryRepository checker) {
        this.repository = repository;
        this.checker = checker;
    }

    public Single<Boolean> checkContactMatch(final String countryCode, final String number) {
        return checker.isCodeAvailable(countryCode).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean valid) {
                // Both conditions must hold, so an available code with a null or empty number
                // still yields false.
                return valid && !StringUtils.isNullOrEmpty(number);
            }
        });
    }

    public rx.Completable addPhoneContact(String countryCode, String number) {
        // The code and number are joined with no separator, for example "44" + "7700" gives
        // "447700". The write runs on the io scheduler and completes on the Android main thread.
        return repository.addContact(0L, Contact.create(Contact.Type.PHONE, countryCode + number))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
