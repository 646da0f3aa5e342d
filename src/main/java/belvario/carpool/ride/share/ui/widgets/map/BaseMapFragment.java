package belvario.carpool.ride.share.ui.widgets.map;

import android.os.Bundle;

import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.ui.components.BaseFragment;

abstract public class BaseMapFragment extends BaseFragment {
    /**
     * Gives a new map fragment the centre and zoom to start at, which getCoordinates and getZoom
     * read back.
     */
    static <T extends BaseMapFragment> T withArguments(T instance, GeoPoint center, int zoom) {
        Bundle args = new Bundle();
        args.putParcelable("extra_coordinates", center);
        args.putInt("extra_zoom", zoom);

        instance.setArguments(args);
        return instance;
    }

    GeoPoint getCoordinates() {
        return getArguments().getParcelable("extra_coordinates");
    }

    int getZoom() {
        // Falls back to zoom 16 when the argument is absent.
        return getArguments().getInt("extra_zoom", 16);
    }

    /**
     * The callback receives a MapController once the map can be used, or a failure notice instead.
     */
    abstract public void setMapCallback(MapCallback mapCallback);
}
