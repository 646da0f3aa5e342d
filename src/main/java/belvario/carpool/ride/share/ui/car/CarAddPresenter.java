/*
 * Contract between the car-adding presenter, which also receives Lifecycle events, and its view;
 * CarAddFragment calls onLoad when its add button is clicked.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.Lifecycle;

public interface CarAddPresenter extends Lifecycle {
  interface CarAddView {
    void showProgress();

    void hideProgress();

    void showInvalidCarError();

    void setAddEnabled(boolean enabled);
  }

  void onLoad();
}
