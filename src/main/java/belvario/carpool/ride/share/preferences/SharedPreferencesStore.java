/*
 * Wraps the app's default Android SharedPreferences in RxJava 1 types. Every read and write is
 * deferred, so preferences are not touched until the returned Single or Completable is subscribed.
 * Each run looks up the default preferences again from the stored context.
 */
package belvario.carpool.ride.share.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

import belvario.carpool.ride.share.repository.PreferenceStore;

import java.util.concurrent.Callable;

import rx.Completable;
import rx.Single;

public class SharedPreferencesStore implements PreferenceStore {

    private final Context context;

    public SharedPreferencesStore(Context context) {
        this.context = context;
    }

    @Override
    public Single<Boolean> getBoolean(final String key) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A missing key yields false, just as strings fall back to "" and ints to 0, so
                // callers can't tell an absent key from a stored default. If the key holds another
                // type, the exception reaches the subscriber as an error.
                return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
            }
        });
    }

    @Override
    public Single<String> getString(final String key) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
            }
        });
    }

    @Override
    public Single<Integer> getInt(final String key) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // A stored value of a different type makes call() throw, and the Single then
                // signals that exception as an error.
                return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
            }
        });
    }

    @Override
    public Completable putBoolean(final String key, final boolean value) {
        // The write happens only when call() runs; apply() updates memory at once and writes to disk
        // in the background.
        return Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
            }
        });
    }

    @Override
    public Completable putInt(final String key, final int value) {
        return Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                // Each put opens its own editor for one key, so several puts are applied
                // separately rather than as one batch.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
            }
        });
    }

    @Override
    public Completable putString(final String key, final String value) {
        return Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
            }
        });
    }
}
