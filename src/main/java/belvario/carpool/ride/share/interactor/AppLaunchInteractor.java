/*
 * Tracks how many times the app has been launched, using a single integer kept in the preference
 * store under "app_launch_count". Other code reads the counter through getLaunchCount, and
 * isFirstLaunch derives its answer from that same read.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.repository.PreferenceStore;

import rx.Completable;
import rx.Single;
import rx.functions.Func1;

public class AppLaunchInteractor {

    private final PreferenceStore preferences;

    public AppLaunchInteractor(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /**
     * Reads the stored count and then writes count + 1. The write runs only after the read emits,
     * so 4 becomes 5.
     */
    public Completable incrementLaunchCount() {
        return getLaunchCount().flatMapCompletable(new Func1<Integer, Completable>() {
            @Override
            public Completable call(Integer count) {
                return preferences.putInt("app_launch_count", count + 1);
            }
        });
    }

    public Single<Integer> getLaunchCount() {
        return preferences.getInt("app_launch_count");
    }

    /**
     * Emits true only when the count is exactly 1. This holds after the first incrementLaunchCount
     * has run, so call order matters: the increment must come before this check.
     */
    public Single<Boolean> isFirstLaunch() {
        return getLaunchCount().map(new Func1<Integer, Boolean>() {
            @Override
            public Boolean call(Integer count) {
                return count == 1;
            }
        });
    }
}
