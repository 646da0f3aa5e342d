package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.Lifecycle2;

/**
 * Presenter behind CarAddFragment. Its lifecycle calls reach it through PresenterLifecycle.
 */
public interface CarAddPresenter extends Lifecycle2 {
  interface CarAddView {
    void showProgress();

    void hideProgress();

    void showInvalidCarError();

    void setAddEnabled(boolean enabled);
  }

  void onLoad();
}
