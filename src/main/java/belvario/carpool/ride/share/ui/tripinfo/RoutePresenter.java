/*
 * Loads one trip by id and time bounds and turns its stops into a Google Maps directions URL. It
 * hands that URL to the view and then navigates back. If building or showing the URL throws, it
 * exits with the route-build error message instead.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TimeRange;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.List;

public class RoutePresenter extends BasePresenter implements RouteContract {

  private final TripRepository tripInteractor;
  final Router navigator;
  RouteContract.RouteView2 view;
  final ResourceProvider resourceProvider;

  RoutePresenter(RouteView2 view,
                 TripRepository tripInteractor,
                 Router navigator, ExceptionHandler errorHandler,
                 ResourceProvider resourceProvider) {
    super(errorHandler);
    this.view = view;
    this.navigator = navigator;
    this.tripInteractor = tripInteractor;
    this.resourceProvider = resourceProvider;
  }

  final String buildRouteUrl(TripRecord t) {
    List<TripPoint> stops = t.getStops();
    StringBuilder result = new StringBuilder();
    result.append("https://maps.google.com/maps?");
    if (!stops.isEmpty()) {
      result.append("saddr=");
      result.append(formatPoint(stops.get(0)));
    }
    if (stops.size() > 1) {
      result.append("&daddr=");
      result.append(formatPoint(stops.get(1)));
      for (int i = 2; i < stops.size(); ++i) {
        result.append("+to:");
        result.append(formatPoint(stops.get(i)));
      }
    }
    return result.toString();
  }

  /**
   * Returns "lat,lng" for a stop. A meet point's coordinates take precedence over the location's.
   * A null location yields an empty string even when a meet point exists.
   */
  private String formatPoint(TripPoint point) {
    String result;
    MeetPoint meetPoint = point.getMeetPoint();
    Location location = point.getLocation();

    if (location == null) {
      result = "";
    } else if (meetPoint != null) {
      result =
          meetPoint.getGeoSource().latitude()
              + "," + meetPoint.getGeoSource().longitude();
    } else {
      result =
          location.getGeoSource().latitude()
              + "," + location.getGeoSource().longitude();
    }
    return result;
  }

  @Override
  public void loadRoute(TimeRange timeRange) {
    // first() takes only the first emitted trip, so later updates do not reopen the URL. The
    // subscription is registered with the base presenter for disposal.
    addSubscription(
        tripInteractor
            .getTrip(timeRange.getId(), timeRange.getMinTime(), timeRange.getMaxTime())
            .first().subscribe(new ObservablePresenter<Object>() {

          public void onTripLoaded(TripRecord trip) {
            try {
              view.showRouteUrl(buildRouteUrl(trip));
              // Navigation back happens only after the view has accepted the URL. Any exception
              // from either step leads to the exit-with-message path.
              navigator.back();
            } catch (Exception e) {
              navigator.exitWithMessage(resourceProvider
                  .getString(R.string.trip_info_route_build_error));
            }
          }

          @Override
          public void onNext(Object data) {
            // Each emission is cast to TripRecord. A value of another type would throw here,
            // outside onTripLoaded's try block.
            onTripLoaded((TripRecord) data);
          }
        }));
  }

}
