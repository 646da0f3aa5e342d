// Stand-in for Google Maps (no Play services or map tiles here): makes camera changes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return new CameraPosition(latLng, zoom);
            }
        });
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return new CameraPosition(latLng, map.getCameraPosition().zoom);
            }
        });
    }

    /** Fits the bounds into the map view with the given padding in pixels. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return map.fit(bounds, padding);
            }
        });
    }
}
