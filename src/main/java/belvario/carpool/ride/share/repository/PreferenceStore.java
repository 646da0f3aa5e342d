/*
 * Key-value store for boolean, int and string values. Reads return one value as a Single, and
 * writes report only completion.
 */
package belvario.carpool.ride.share.repository;

import rx.Completable;

public interface PreferenceStore {
    rx.Single<Boolean> getBoolean(String key);

    rx.Single<String> getString(String key);

    rx.Single<Integer> getInt(String key);

    Completable putBoolean(String key, boolean value);

    Completable putInt(String key, int value);

    Completable putString(String key, String value);
}
