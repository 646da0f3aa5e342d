/*
 * Injects a PlateViewGroup and hands out a PlateComponent.Builder, so a PlateComponent can be
 * built from this component.
 */
package belvario.carpool.ride.share.plate;

import belvario.carpool.ride.share.ui.plate.PlateViewGroup;

public interface PlateViewGroupComponent {

    PlateComponent.Builder plateBuilder();

    void inject(PlateViewGroup plateViewGroup);

    interface Builder {
        Builder bindPlateViewGroup(PlateViewGroup plateViewGroup);
        PlateViewGroupComponent build();
    }

}
