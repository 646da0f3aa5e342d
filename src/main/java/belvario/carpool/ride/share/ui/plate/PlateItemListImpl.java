/*
 * ServiceDescriptor row model for the plate slider, with a shared EMPTY instance that holds an
 * empty list.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.domain.ServiceDescriptor;

import java.util.List;

public class PlateItemListImpl extends PlateItemList<ServiceDescriptor> {

    private PlateItemListImpl() {
        super();
    }

    public PlateItemListImpl(List<ServiceDescriptor> items) {
        super(items);
    }

    public static final PlateItemListImpl EMPTY = new PlateItemListImpl();
}
