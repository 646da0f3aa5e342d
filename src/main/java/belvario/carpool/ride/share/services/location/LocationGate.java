package belvario.carpool.ride.share.services.location;

import android.content.Context;
import android.location.LocationManager;

import java.util.concurrent.Callable;

import rx.Single;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Whether the device's location services are on, and asking the user to turn them on. The asking
 * is done by the LocationSettingsChecker of the screen in front; with no screen attached the
 * answer is false.
 */
public class LocationGate {

    private final Context context;
    private final PublishSubject<Boolean> answers = PublishSubject.create();
    private LocationSettingsChecker checker;

    public LocationGate(Context context) {
        this.context = context.getApplicationContext();
    }

    private boolean enabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null
                && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public Single<Boolean> isLocationEnabled() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return enabled();
            }
        });
    }

    /**
     * True at once when location is on; otherwise opens the location settings through the attached
     * checker and emits whether location is on when the user comes back.
     */
    public Single<Boolean> ensureLocationEnabled() {
        return isLocationEnabled().flatMap(new Func1<Boolean, Single<Boolean>>() {
            @Override
            public Single<Boolean> call(Boolean isEnabled) {
                if (isEnabled) {
                    return Single.just(true);
                }
                LocationSettingsChecker current;
                synchronized (LocationGate.this) {
                    current = checker;
                }
                if (current == null) {
                    return Single.just(false);
                }
                Single<Boolean> answer = answers.first().toSingle();
                current.openLocationSettings();
                return answer;
            }
        });
    }

    synchronized void attach(LocationSettingsChecker settingsChecker) {
        checker = settingsChecker;
    }

    synchronized void detach(LocationSettingsChecker settingsChecker) {
        if (checker == settingsChecker) {
            checker = null;
        }
    }

    void onSettingsClosed() {
        answers.onNext(enabled());
    }
}
