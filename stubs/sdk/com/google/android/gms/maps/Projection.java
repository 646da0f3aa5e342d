// Stand-in for Google Maps (no Play services or map tiles here): converts between map positions and view pixels (Web Mercator, from the camera and view size).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    /**
     * This projection uses only the camera target, zoom and view centre; bearing and tilt play no
     * part here, unlike Google Maps, which applies them.
     */
    public Point toScreenLocation(LatLng location) {
        double[] c = map.centerPx();
        double world = GoogleMap.worldSize(map.getCameraPosition().zoom, map.density());
        double[] t = GoogleMap.project(map.getCameraPosition().target, world);
        double[] p = GoogleMap.project(location, world);
        return new Point((int) Math.round(c[0] + p[0] - t[0]), (int) Math.round(c[1] + p[1] - t[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] c = map.centerPx();
        double world = GoogleMap.worldSize(map.getCameraPosition().zoom, map.density());
        double[] t = GoogleMap.project(map.getCameraPosition().target, world);
        return GoogleMap.unproject(t[0] + point.x - c[0], t[1] + point.y - c[1], world);
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.widthPx();
        int h = map.heightPx();
        LatLng nearLeft = fromScreenLocation(new Point(0, h));
        LatLng nearRight = fromScreenLocation(new Point(w, h));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(w, 0));
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
