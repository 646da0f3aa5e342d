/*
 * Reads the app's versionName from the Android PackageManager inside a Single, so the lookup
 * happens only when someone subscribes.
 */
package belvario.carpool.ride.share.services.appversion;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import rx.Single;

public class PackageAppVersionProvider implements AppVersionProvider {
    private final Context context;

    public PackageAppVersionProvider(Context context) {
        this.context = context;
    }

    @Override
    public Single<String> getAppVersion() {
        // fromCallable defers the lookup until subscription and runs it on the subscribing thread.
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                try {
                    return context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Reached only when getPackageInfo throws NameNotFoundException. The stack trace
                // is printed and the Single emits an empty string instead of an error.
                return "";
            }
        });
    }
}
