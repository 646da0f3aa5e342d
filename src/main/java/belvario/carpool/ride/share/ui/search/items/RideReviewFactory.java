/*
 * Adapter delegate that maps RouteStops items to RideReviewHolder and hands each holder the same
 * RideConfirmViewComponentBuilder, which the holder uses to set up its ride confirmation view.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.RouteStops;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class RideReviewFactory extends AdapterDelegate {

  /**
   * Holds the component builder, not a callback; final and passed unchanged to every holder.
   */
  private final belvario.carpool.ride.share.di.ride.RideConfirmViewComponent.RideConfirmViewComponentBuilder listener;

  public RideReviewFactory(
      belvario.carpool.ride.share.di.ride.RideConfirmViewComponent.RideConfirmViewComponentBuilder listener) {
    this.listener = listener;
  }

  @Override public Class<RouteStops> getModelClass() {
    return RouteStops.class;
  }

  @Override public DelegateViewHolder createViewHolder(ViewGroup parent) {
    return createRideReview(parent);
  }

  public RideReviewHolder createRideReview(ViewGroup parent) {
    return new RideReviewHolder(parent, listener);
  }

}
