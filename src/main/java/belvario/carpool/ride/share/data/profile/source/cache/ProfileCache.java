/*
 * Keeps profiles in memory keyed by user id, with lazy RxJava 1 operations to read a profile, save
 * it, and change its avatar, cars and contacts. Every operation runs only on subscription and
 * holds the lock on the profiles map while it reads and replaces an entry, so updates do not
 * interleave. Id 0 is an alias that saveProfile sets and resolveId applies before each lookup.
 * Most changes build a new Profile through its builder and put it back; removeContact instead
 * edits the stored profile's contact list.
 */
package belvario.carpool.ride.share.data.profile.source.cache;

import android.annotation.SuppressLint;

import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RideSearchParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func0;

public class ProfileCache {

    /**
     * Keys are user ids; the lint suppression keeps a HashMap with boxed Long keys in place of an
     * Android SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    private final Map<Long, Profile> profiles = new HashMap<>();
    /**
     * -1 until a profile is saved with id 0, so id 0 finds no profile before then.
     */
    private long defaultProfileId = -1L;


    // Id 0 stands for the profile that was last saved under id 0.
    private long resolveId(long profileId) {
        if (profileId == 0L) {
            return defaultProfileId;
        }
        return profileId;
    }


    /**
     * Removes only the first contact with a matching id, directly from the list the profile
     * returns.
     */
    private void removeContactById (Profile profile, long contactId) {
        Iterator<Contact> iterator = profile.getContacts().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == contactId) {
                iterator.remove();
                break;
            }
        }
    }


    public Observable<Profile> getProfile(final long profileId) {
        return Observable.fromCallable(new Callable<Profile>() {
            @Override
            public Profile call() throws Exception {
                synchronized (profiles) {
                    long id = resolveId(profileId);
                    Profile profile = profiles.get(id);
                    // A missing profile yields Profile.DEFAULT rather than an empty stream or an
                    // error.
                    return profile != null ? profile.rebuild() : Profile.DEFAULT;
                }
            }
        });
    }


    public Completable updateAvatar (final long profileId, final LocalizedText avatar) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call () {
                synchronized (profiles) {
                    long id = resolveId(profileId);
                    if (profiles.containsKey(id)) {
                        Profile profile = profiles.get(id);
                        // An unknown id does nothing; otherwise the avatar is swapped in through
                        // the builder and the new profile replaces the old one.
                        profile = profile.toBuilder().setAvatar(avatar).buildWithCopies();
                        profiles.put(id, profile);
                    }
                }
            }
        });
    }


    /**
     * Stores the profile under its own user id, not under profileId. profileId only matters when
     * it is 0, which makes this user the target of later id 0 lookups.
     */
    public Completable saveProfile (final long profileId, final Profile profile) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call () {
                synchronized (profiles) {
                    profiles.put(profile.getUserId(), profile.rebuild());
                    if (profileId == 0L) {
                        defaultProfileId = profile.getUserId();
                    }
                }
            }
        });
    }


    public Observable<Long> addCar (final long profileId, final RideSearchParams car) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                synchronized (profiles) {
                    long id = resolveId(profileId);
                    if (profiles.containsKey(id)) {
                        Profile profile = profiles.get(id);
                        List<RideSearchParams> params = new ArrayList<>(profile.getAttributes());
                        params.add(car);
                        profiles.put(id, profile.toBuilder().setCars(params).buildWithCopies());
                    }
                }
                // The car's maxResults() value is returned as its id even when no profile was
                // found and nothing was added.
                return car.maxResults();
            }
        });
    }


    public Completable updateCar (final long profileId, final RideSearchParams car) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call () {
                synchronized (profiles) {
                    long id = resolveId(profileId);
                    if (profiles.containsKey(id)) {
                        Profile profile = profiles.get(id);
                        List<RideSearchParams> attrs = profile.getAttributes();
                        List<RideSearchParams> paramList = new ArrayList<>();
                        for (RideSearchParams attr : attrs) {
                            // Cars are matched by maxResults(). Every match is replaced, and if
                            // none matches the list is kept unchanged, so an unknown car is not
                            // added.
                            if (attr.maxResults() == car.maxResults()) {
                                attr = car;
                            }
                            paramList.add(attr);
                        }
                        Profile newProfile = profile.toBuilder().setCars(paramList).buildWithCopies();
                        profiles.put(id, newProfile);
                    }
                }
            }
        });
    }


    public Completable removeCar (final long profileId, final long carId) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call () {
                synchronized (profiles) {
                    long id = resolveId(profileId);
                    if (profiles.containsKey(id)) {
                        Profile profile = profiles.get(id);
                        List<RideSearchParams> attrs = profile.getAttributes();
                        List<RideSearchParams> paramList = new ArrayList<>();
                        for (RideSearchParams attr : attrs) {
                            // Drops every car whose maxResults() equals carId; an unknown carId
                            // leaves the list as it was, though the profile is still rebuilt.
                            if (attr.maxResults() != carId) {
                                paramList.add(attr);
                            }
                        }
                        Profile newProfile = profile.toBuilder().setCars(paramList).buildWithCopies();
                        profiles.put(id, newProfile);
                    }
                }
            }
        });
    }


    public Completable removeContact (final long profileId, final long contactId) {
        // defer runs the removal on each subscription and always ends in completion, whether or
        // not the contact was found.
        return Completable.defer(new Func0<Completable>() {
            @Override
            public Completable call() {
                Completable result;
                synchronized (profiles) {
                    Profile profile = profiles.get(resolveId(profileId));
                    if (profile != null) {
                        removeContactById(profile, contactId);
                    }
                    result = Completable.complete();
                }
                return result;
            }
        });
    }


    public Completable clearProfiles () {
        return Completable.fromAction(new Action0() {
            @Override
            public void call () {
                synchronized (profiles) {
                    // Only the map is cleared; defaultProfileId keeps its value, so id 0 resolves
                    // to a user that is no longer stored.
                    profiles.clear();
                }
            }
        });
    }
}
