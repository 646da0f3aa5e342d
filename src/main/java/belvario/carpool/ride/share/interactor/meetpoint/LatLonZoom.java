/*
 * Abstract map position with zoom and accuracy. create returns the AutoValueLatLonZoom
 * implementation, which supplies equality, hashing and toString.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LatLonZoom {

    public static LatLonZoom create(double latitude, double longitude, int zoom, int accuracy) {
        return new AutoValueLatLonZoom(latitude, longitude, zoom, accuracy);
    }

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract int getZoom();

    public abstract int getAccuracy();
}
