/*
 * Guesses a gender from a first name by looking it up in male and female name lists read from app
 * resources. Each list is loaded lazily, at most once per detector, the first time a subscribed
 * Single needs it, and is then kept in a volatile field. detectGender zips both lists with the
 * trimmed name and checks them in a fixed order.
 */
package belvario.carpool.ride.share.data.profile.source.cache;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.WordChecker;
import belvario.carpool.ride.share.util.WordFilter;

import java.util.concurrent.Callable;

import rx.Single;
import rx.functions.Func3;

public class GenderDetector {

    /**
     * Null until first load; volatile so a thread that sees the field set also sees the fully
     * built filter.
     */
    private volatile WordChecker maleNames;
    private volatile WordChecker femaleNames;
    private final ResourceProvider resources;


    public GenderDetector (ResourceProvider resources) {
        this.resources = resources;
    }


    private Single<WordChecker> loadMaleNames () {
        return Single.fromCallable(new Callable<WordChecker>() {
            @Override
            public WordChecker call() throws Exception {
                if (maleNames == null) {
                    // Double-checked locking on the detector instance, shared by both lists, so
                    // concurrent first subscribers read the resource only once.
                    synchronized (GenderDetector.this) {
                        if (maleNames == null) {
                            String[] names = resources.getStringArray(R.array.names_male);
                            maleNames = new WordFilter(names);
                        }
                    }
                }
                return maleNames;
            }
        });
    }


    private Single<WordChecker> loadFemaleNames () {
        return Single.fromCallable(new Callable<WordChecker>() {
            @Override
            public WordChecker call() throws Exception {
                if (femaleNames == null) {
                    synchronized (GenderDetector.this) {
                        if (femaleNames == null) {
                            String[] names = resources.getStringArray(R.array.names_female);
                            femaleNames = new WordFilter(names);
                        }
                    }
                }
                return femaleNames;
            }
        });
    }


    public Single<Profile.Gender> detectGender (String name) {
        Single<WordChecker> maleFilter = loadMaleNames();
        Single<WordChecker> femaleFilter = loadFemaleNames();
        // trim() runs when detectGender is called, not on subscription, so a null name throws
        // NullPointerException at once.
        Single<String> trimmedName = Single.just(name.trim());
        return Single.zip(maleFilter, femaleFilter, trimmedName,
                new Func3<WordChecker, WordChecker, String, Profile.Gender>() {
            @Override
            public Profile.Gender call (WordChecker maleFilter, WordChecker femaleFilter, String name) {
                // Male is checked first, so a name on both lists resolves to MALE; a name on
                // neither gives UNKNOWN.
                if (maleFilter.contains(name)) {
                    return Profile.Gender.MALE;
                }
                if (femaleFilter.contains(name)) {
                    return Profile.Gender.FEMALE;
                }
                return Profile.Gender.UNKNOWN;
            }
        });
    }
}
