/*
 * List row that embeds the RideConfirmViewGroup from the search_review_item layout and fills it
 * with a RouteStops item's stops.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.review.RideConfirmViewGroup;
import belvario.carpool.ride.share.ui.search.model.RouteStops;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

class RideReviewHolder extends DelegateViewHolder<RouteStops> {

  private final RideConfirmViewGroup rideConfirmView;

  RideReviewHolder(ViewGroup parent, belvario.carpool.ride.share.di.ride.RideConfirmViewComponent.RideConfirmViewComponentBuilder componentBuilder) {
    super(parent, R.layout.search_review_item);
    // The component is initialised once per holder, here, so later binds only push new stops into
    // an already set-up view.
    rideConfirmView = (RideConfirmViewGroup) itemView
        .findViewById(R.id.ride_confirm_view);
    rideConfirmView.initComponent(componentBuilder);
  }

  @Override public void bind(RouteStops item) {
    rideConfirmView.setData(item.getStops());
  }
}
