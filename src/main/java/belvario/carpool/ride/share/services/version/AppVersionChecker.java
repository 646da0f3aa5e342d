/*
 * Compares the versionCode saved in private SharedPreferences with the installed one. isUpdated
 * only reads, and the saved value changes only through markCurrentVersion, so callers check first
 * and mark once they have acted on an update.
 */
package belvario.carpool.ride.share.services.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import belvario.carpool.ride.share.BelvaRioApplication;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Tells whether the app version changed since markCurrentVersion last ran (a first start counts as
 * a change), so that permissions can be asked again after an update.
 */
public class AppVersionChecker {

    private static final String PREFERENCES = "app_version_checker";
    private static final String KEY_VERSION = "version_code";

    private final Context context;

    public AppVersionChecker(BelvaRioApplication application) {
        this.context = application;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private long currentVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 matches the missing-key default in isUpdated, so a failed package lookup with
            // nothing saved counts as not updated.
            return -1L;
        }
    }

    public Observable<Boolean> isUpdated() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Nothing stored (-1) against versionCode 42 gives true. After marking, 42 against
                // 42 gives false.
                return preferences().getLong(KEY_VERSION, -1L) != currentVersion();
            }
        });
    }

    public Observable<Void> markCurrentVersion() {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // apply() writes to disk asynchronously, so the null may be emitted before the
                // write is persisted.
                preferences().edit().putLong(KEY_VERSION, currentVersion()).apply();
                return null;
            }
        });
    }
}
