/*
 * Injects a PlateView, and its Builder takes that view through bindPlateView before build().
 */
package belvario.carpool.ride.share.plate;

import belvario.carpool.ride.share.ui.plate.PlateView;

public interface PlateComponent {

  void inject(PlateView view);

  interface Builder {
    Builder bindPlateView(PlateView plateView);
    PlateComponent build();
  }

}
