/*
 * Backs the account repository with a profile source and the default SharedPreferences. getProfile
 * turns the fetched list into one domain Profile through ProfileDomainMapper. saveEmail and
 * getSavedEmail write and read the same "key_email" preference. All three do their work only when
 * subscribed.
 */
package belvario.carpool.ride.share.profile;

import android.content.Context;
import android.preference.PreferenceManager;

import belvario.carpool.ride.share.profile.mapper.ProfileDomainMapper;
import belvario.carpool.ride.share.user.UserProfile;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.repository.AccountRepository;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class ProfileRepositoryImpl implements AccountRepository {

    private final Context context;
    private final ProfileSource profileSource;
    private final ProfileDomainMapper mapper;

    public ProfileRepositoryImpl(Context context, ProfileSource profileSource) {
        this.context = context;
        this.profileSource = profileSource;
        mapper = new ProfileDomainMapper();
    }

    @Override
    public Completable saveEmail(String email) {
        return Observable.just(email)
                .flatMapCompletable(new Func1<String, Completable>() {
                    @Override
                    public Completable call(String email) {
                        // apply queues the disk write asynchronously, so the Completable finishes
                        // before the preference file is written; a read in the same process still
                        // sees the new value at once.
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putString("key_email", email)
                                .apply();
                        return Completable.complete();
                    }
                })
                .toCompletable();
    }

    @Override
    public Observable<Profile> getProfile() {
        return profileSource.fetchProfiles()
                .flatMap(new Func1<List<UserProfile>, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(List<UserProfile> userProfiles) {
                        // Only the first profile is used. An empty list, which
                        // ProfileServiceSource also returns after any failure, yields the default
                        // Profile instead.
                        return Observable.just(
                                userProfiles.isEmpty()
                                        ? Profile.defaultBuilder().buildWithCopies()
                                        : mapper.toProfile(userProfiles.get(0))
                        );
                    }
                });
    }

    @Override
    public Single<String> getSavedEmail() {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readSavedEmail();
            }

            private String readSavedEmail() throws Exception {
                // Returns an empty string when no email has been saved.
                return PreferenceManager.getDefaultSharedPreferences(context).getString("key_email", "");
            }
        });
    }
}
