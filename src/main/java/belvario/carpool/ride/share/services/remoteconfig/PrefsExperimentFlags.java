/*
 * Answers experiment flags from the app's default SharedPreferences. The tutorial flag stores a
 * random number on first use, so the device stays in the same group on later launches. The other
 * three flags are fixed constants.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Random;

class PrefsExperimentFlags implements ExperimentFlags {

    private final Context context;

    PrefsExperimentFlags(Context context) {
        this.context = context;
    }

    /**
     * Draws from 0 to Integer.MAX_VALUE - 1 and never -1, so a stored number can't be mistaken for
     * the missing-key marker returned by getInt.
     */
    private int randomBucket() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    // Assigns a persistent random bucket on first use and checks it against the given remainder
    private boolean isInBucket(String key, int buckets, int valueToMatch) {
        int bucket = getInt(key);
        if (bucket == -1) {
            bucket = randomBucket();
            put(key, bucket);
        }
        // With 2 buckets and match 0, a stored 42 gives true and a stored 7 gives false.
        return bucket % buckets == valueToMatch;
    }

    private int getInt(String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, -1);
    }

    private void put(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(key, value)
                .apply();
    }

    @Override
    public boolean isTutorialExperiment() {
        return isInBucket("key_tutorial_pref", 2, 0);
    }

    @Override
    public boolean isExperimentA() {
        return false;
    }

    @Override
    public boolean isExperimentB() {
        return true;
    }

    @Override
    public boolean isExperimentC() {
        return false;
    }
}
