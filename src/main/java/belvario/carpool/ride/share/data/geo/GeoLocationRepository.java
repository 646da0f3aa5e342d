/*
 * Stores one android Location in the default shared preferences and rebuilds it on request, so the
 * last fix outlives the process. saveLocation writes latitude and longitude as strings, plus time,
 * accuracy and provider, and each save overwrites the last. getLastLocation restores these only
 * when both coordinate keys exist. Otherwise it returns a placeholder whose coordinates are
 * Double.MIN_VALUE.
 */
package belvario.carpool.ride.share.data.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.util.Log;

import belvario.carpool.ride.share.repository.LocationSource;

public class GeoLocationRepository implements LocationSource {

    private final Context context;

    GeoLocationRepository(Context context) {
        this.context = context;
    }

    /**
     * Parses a stored coordinate string. A missing key or unparsable text yields Double.MIN_VALUE,
     * the same sentinel emptyLocation uses, and parse failures are logged first.
     */
    private double readCoordinate(SharedPreferences prefs, String key) {
        String value = prefs.getString(key, null);
        if(value != null) {
            try {
                return Double.valueOf(value);
            } catch (NumberFormatException e) {
                Log.e("GeoLocationRepository", e.getMessage(), e);
            }
        }
        // Double.MIN_VALUE is the smallest positive double, not a negative number, so callers must
        // compare against it exactly.
        return Double.MIN_VALUE;
    }

    private Location emptyLocation() {
        Location l = new Location(LocationManager.PASSIVE_PROVIDER);
        l.setLatitude(Double.MIN_VALUE);
        l.setLongitude(Double.MIN_VALUE);
        return l;
    }

    @Override
    public void saveLocation(Location location) {
        // SharedPreferences has no double type, so coordinates go through String.valueOf to keep
        // full precision. apply writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("geo_location_lat", String.valueOf(location.getLatitude()))
            .putString("geo_location_lon", String.valueOf(location.getLongitude()))
            .putLong("geo_location_time", location.getTime())
            .putFloat("geo_location_accurancy", location.getAccuracy())
            .putString("geo_location_provider", location.getProvider())
            .apply();
    }

    @Override
    public Location getLastLocation() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the coordinate keys gate the restore. A missing time, accuracy or provider falls
        // back to 0, 0 and an empty string.
        if(prefs.contains("geo_location_lat") && prefs.contains("geo_location_lon")) {
            Location l = new Location(prefs.getString("geo_location_provider", ""));
            l.setLatitude(readCoordinate(prefs, "geo_location_lat"));
            l.setLongitude(readCoordinate(prefs, "geo_location_lon"));
            l.setAccuracy(prefs.getFloat("geo_location_accurancy", 0));
            l.setTime(prefs.getLong("geo_location_time", 0));
            return l;
        }
        return emptyLocation();
    }
}
