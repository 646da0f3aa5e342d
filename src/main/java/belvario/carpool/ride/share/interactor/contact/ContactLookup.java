package belvario.carpool.ride.share.interactor.contact;

import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.util.StringUtils;

import rx.functions.d;
import rx.g;

public class ContactLookup {

    private final ProfileRepository repository;
    private final CountryRepository checker;

    public ContactLookup(ProfileRepository repository, CountryRepository checker) {
        this.repository = repository;
        this.checker = checker;
    }

    /**
     * Emits true only when the country code is available and the number is non-empty. An
     * unavailable code gives false whatever the number is.
     */
    public g<Boolean> checkContactMatch(final String countryCode, final String number) {
        return checker.isCodeAvailable(countryCode).q(new d<Boolean, Boolean>() {
            @Override
            public Boolean av(Boolean valid) {
                return valid && !StringUtils.isNullOrEmpty(number);
            }
        });
    }

    /**
     * The stored value is the code and number joined with no separator. For example, "+1" and
     * "5550100" become "+15550100".
     */
    public rx.a_2 addPhoneContact(String countryCode, String number) {
        return repository.addContact(0L, Contact.create(Contact.Type.PHONE, countryCode + number))
                .b(rx.d.a_2.bCj())
                .a(rx.a.b.a_2.bAL());
    }
}
