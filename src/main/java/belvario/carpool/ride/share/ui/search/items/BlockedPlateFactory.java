/*
 * Adapter delegate that pairs the RouteHeader model class with BlockedPlateHolder, so each
 * RouteHeader row is drawn as a plain full-width BlockedPlateView with no data bound.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.RouteHeader;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class BlockedPlateFactory extends AdapterDelegate {

    @Override public Class<RouteHeader> getModelClass() {
        return RouteHeader.class;
    }

    /**
     * Forwards to createHolder, whose public signature returns the concrete BlockedPlateHolder
     * rather than the base type.
     */
    @Override public DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    public BlockedPlateHolder createHolder(ViewGroup parent) {
        return new BlockedPlateHolder(parent);
    }

}
