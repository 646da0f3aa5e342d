package belvario.carpool.ride.share.ui.widgets.map;

import belvario.carpool.ride.share.ui.components.BaseFragment;

abstract public class BaseMapFragment extends BaseFragment {
    /**
     * The callback receives a MapController once the map can be used, or a failure notice instead.
     */
    abstract public void setMapCallback(MapCallback mapCallback);
}
