/*
 * Wraps a blocking platform Geocoder lookup in a Single, so it runs on whichever scheduler
 * subscribes. A missing geocoder or no match gives an empty string, while an exception thrown by
 * getFromLocation reaches the subscriber as an error.
 */
package belvario.carpool.ride.share.services.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import belvario.carpool.ride.share.domain.GeoPoint;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Single;

/**
 * Resolves a point with the platform Geocoder, in the device language. Only the first match is
 * used; its address lines are joined with ", ".
 */
public class GeocoderAddressResolver implements AddressResolver {

    private final Context context;

    public GeocoderAddressResolver(Context context) {
        this.context = context;
    }

    @Override
    public Single<String> resolve(final GeoPoint point) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Without a geocoder backend on the device, the answer is an empty string, not an
                // error.
                if (!Geocoder.isPresent()) {
                    return "";
                }
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(point.latitude(), point.longitude(), 1);
                if (addresses == null || addresses.isEmpty()) {
                    return "";
                }
                Address address = addresses.get(0);
                StringBuilder line = new StringBuilder();
                // getMaxAddressLineIndex is inclusive, hence <=. It is -1 for an address without
                // lines, so the result is then empty. Lines "Main St 1" and "Springfield" give
                // "Main St 1, Springfield".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (line.length() > 0) line.append(", ");
                    line.append(address.getAddressLine(i));
                }
                return line.toString();
            }
        });
    }
}
