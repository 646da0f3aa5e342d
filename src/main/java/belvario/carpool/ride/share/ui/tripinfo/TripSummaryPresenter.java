/*
 * Loads one trip and tells the listener whether to show the driver or passenger summary, with both
 * back actions delegated to the router.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;

public class TripSummaryPresenter extends BasePresenter implements TripSummaryView {

final TripSummaryView.Listener listener;

final Router navigator;

private final TripRepository tripInteractor;

public TripSummaryPresenter(TripSummaryView.Listener listener, TripRepository tripInteractor, ExceptionHandler errorHandler,
                            Router navigator) {
  super(errorHandler);
  this.listener = listener;
  this.tripInteractor = tripInteractor;
  this.navigator = navigator;

}

@Override
public void onBackNavigated() {
  navigator.back();
}

@Override
public void onBackPressed() {
  navigator.back();
}

@Override
public void loadRideSummary(long tripId, final long passengerId, final long driverId) {
  listener.showSummaryLoading();

  // The loading indicator shown above is hidden only in onNext; on error onErrorHook sends the
  // user back to the root screen instead.
  ObservablePresenter<TripRecord> subscriber = new ObservablePresenter<TripRecord>() {
    @Override
    public void onNext(TripRecord trip) {
      // Any role other than DRIVER, including a null role, yields the passenger summary.
      if (trip.getRole() == Profile.Role.DRIVER) {
        listener.showDriverSummary();
      } else {
        listener.showPassengerSummary();
      }
      listener.hideSummaryLoading();
    }

    @Override
    protected void onErrorHook() {
      navigator.backToRoot();
    }
  };
  // first().toSingle() takes only the first emitted trip, so later emissions from the repository
  // are ignored, and an empty stream ends in an error rather than a value.
  subscribeSingle(tripInteractor.getTrip(tripId, passengerId, driverId).first().toSingle(), subscriber);

}

}
