/*
 * Value type for a visible map region: a centre, a viewport box and an integer radius. create
 * builds an AutoValueMapArea, which rejects a null centre or viewport.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;

import com.google.auto.value.AutoValue;

@AutoValue
abstract public class MapArea {
    public static MapArea create(GeoPoint geoPoint, BoundingBox viewPort, int radius) {
        return new AutoValueMapArea(geoPoint, viewPort, radius);
    }

    abstract public BoundingBox getViewPort();
    abstract public GeoPoint getCenter();
    abstract public int getRadius();
}
