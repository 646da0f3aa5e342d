/*
 * Sets a PlateViewGroup's package-private presenter field from outside the class.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.domain.ServiceDescriptor;

public final class PlateViewGroupInjector {
    public static void injectPresenter(PlateViewGroup group, PlateListPresenter<ServiceDescriptor> presenter) {
        group.presenter = presenter;
    }
}
