/*
 * Loads promo codes through the trip list interactor and pushes the outcome to the view. The
 * presenter keeps its own copy of the last list. That copy decides whether a loading indicator or
 * an error may replace what is already on screen, so a failed refresh over existing codes leaves
 * them visible. Every start triggers a new load.
 */
package belvario.carpool.ride.share.ui.settings.promocodes;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.settings.promocodes.PromocodesPresenter.PromocodesView;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class PromocodesPresenterImpl extends BasePresenter implements PromocodesPresenter {

  private final TripListInteractor interactor;
  /**
   * Holds the last loaded codes. It is cleared and refilled on each successful load, never
   * replaced, and this same list object is what the view receives.
   */
  private final List<ServiceItem> promoCodes;
  private final Router navigator;
  final PromocodesView view;

  public PromocodesPresenterImpl(PromocodesView view, ExceptionHandler exceptionHandler, Router navigator,
      TripListInteractor interactor) {
    super(exceptionHandler);
    this.navigator = navigator;
    this.view = view;
    this.interactor = interactor;
    promoCodes = new ArrayList<>();
  }

  @Override
  public void loadPromoCodes() {
    addSubscription(interactor.getAllTrips()
        .subscribe(new ObservablePresenter<List<ServiceItem>>(new LoadErrorHandler()) {
          @Override
          protected void onErrorHook() {
            // The loading indicators are hidden when the load fails as well as when it succeeds.
            view.hideLoading();
          }

          @Override
          public void onNext(List<ServiceItem> promoCodes) {
            view.hideLoading();
            updatePromoCodes(promoCodes);
          }
        }));
  }

  final void updatePromoCodes(List<ServiceItem> promoCodes) {
    this.promoCodes.clear();
    this.promoCodes.addAll(promoCodes);
    // This is checked after copying, so an empty response clears the old codes and shows the empty
    // state.
    if (this.promoCodes.isEmpty()) {
      view.showEmpty();
    } else {
      view.showPromoCodes(this.promoCodes);
    }
  }

  @Override
  public void exit() {
    navigator.exit();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The full loading indicator appears only while no codes are held. Later starts refresh
    // silently over the existing ones.
    if (promoCodes.isEmpty()) {
      view.showLoading();
    }
    loadPromoCodes();
  }

  /**
   * Network and server errors show an error state only when no codes are loaded. Other errors pass
   * to the presenter's error handler.
   */
  private class LoadErrorHandler extends ForwardingExceptionHandler {

    private LoadErrorHandler() {
      super(getErrorHandler());
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
      if (promoCodes.isEmpty()) {
        view.showError(EmptyView.Type.NETWORK_ERROR);
      }
    }

    @Override
    public void onServerError(ServerErrorException e) {
      if (promoCodes.isEmpty()) {
        view.showError(EmptyView.Type.SERVER_ERROR);
      }
    }
  }
}
