/*
 * Connects the plate slider to a delegate-based adapter: rows whose model is a PlateItemListImpl
 * get a PlateItemViewHolder built with the stored component builder.
 */
package belvario.carpool.ride.share.ui.plate;

import android.view.ViewGroup;

import belvario.carpool.ride.share.plate.PlateViewGroupComponent;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class PlateAdapterDelegate extends AdapterDelegate {

    private final PlateViewGroupComponent.Builder component;

    public PlateAdapterDelegate(PlateViewGroupComponent.Builder component) {
        this.component = component;
    }

    @Override
    protected Class<PlateItemListImpl> getModelClass() {
        return PlateItemListImpl.class;
    }

    @Override
    protected DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    /**
     * Protected and declared with the narrower PlateItemViewHolder return type, so subclasses can
     * override it.
     */
    protected PlateItemViewHolder createHolder(ViewGroup parent) {
        return new PlateItemViewHolder(parent, component);
    }
}
