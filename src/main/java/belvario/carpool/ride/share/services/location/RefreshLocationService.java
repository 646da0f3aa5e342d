package belvario.carpool.ride.share.services.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.repository.LocationSource;

import rx.functions.Action0;

/**
 * A bound service that takes one fresh location fix, stores it in the LocationSource and sends it
 * to the server, which names the user's place from it. The client (ServiceConnector) binds it,
 * asks for the fix and unbinds once it has been stored and sent.
 */
public class RefreshLocationService extends Service {

    /**
     * Set by LocationInjector in onCreate.
     */
    LocationSource locationSource;

    /**
     * Set by LocationInjector in onCreate: sends the fix (POST /v1/statistics/location).
     */
    RideInteractor rideInteractor;

    private final LocalBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        ((ApplicationComponent) ((Provider) getApplication()).get())
                .getPaymentMethodComponentBuilder().setService(this).build().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Asks the network provider, or GPS when that is off, for a single update; the callback runs
     * on the main thread once the fix is stored and its sending has ended (sent or failed), or at
     * once with false when no provider is on or the permission is missing.
     */
    @SuppressLint("MissingPermission")
    void refresh(final Callback callback) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (manager != null) {
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
        }
        if (provider == null) {
            callback.onRefreshed(false);
            return;
        }
        try {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationSource.saveLocation(location);
                    rideInteractor.searchTrips(location.getLatitude(), location.getLongitude(),
                            location.getAccuracy(), location.getTime())
                            .onErrorComplete()
                            .subscribe(new Action0() {
                                @Override
                                public void call() {
                                    callback.onRefreshed(true);
                                }
                            });
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onRefreshed(false);
        }
    }

    interface Callback {
        void onRefreshed(boolean updated);
    }

    class LocalBinder extends Binder {
        RefreshLocationService getService() {
            return RefreshLocationService.this;
        }
    }
}
