// Stand-in for the RxPermissions library (RxJava 1 edition), which no registry here serves; kept
// under the name the code calls. It asks the platform for the permissions and answers from what the
// platform grants (no permission dialog can be shown on this host).
package com.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class b {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** Whether the permission is granted. */
    public boolean ou(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Requests the permissions; emits whether all of them are granted. */
    public Observable<Boolean> v(final String... permissions) {
        return Observable.defer(() -> {
            if (!allGranted(permissions)) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
            return Observable.just(allGranted(permissions));
        });
    }

    /** Emits whether a rationale should be shown for any of the permissions. */
    public Observable<Boolean> b(final Activity activity, final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true;
                }
            }
            return false;
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!ou(permission)) {
                return false;
            }
        }
        return true;
    }
}
