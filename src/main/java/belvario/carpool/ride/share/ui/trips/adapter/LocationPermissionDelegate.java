/*
 * Plugs the location-permission card into the delegate-based list adapter. It declares
 * DialogViewModel as its model type and builds a LocationPermissionViewHolder for each new view,
 * giving every holder the click listener received at construction.
 */
package belvario.carpool.ride.share.ui.trips.adapter;

import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.trips.model.DialogViewModel;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class LocationPermissionDelegate extends AdapterDelegate {

  private final View.OnClickListener listener;

  public LocationPermissionDelegate(View.OnClickListener listener) {
    this.listener = listener;
  }

  protected LocationPermissionViewHolder createPermissionHolder(ViewGroup parent) {
    return new LocationPermissionViewHolder(parent, listener);
  }

  @Override
  protected Class<DialogViewModel> getModelClass() {
    return DialogViewModel.class;
  }

  @Override
  protected DelegateViewHolder createViewHolder(ViewGroup parent) {
    return createPermissionHolder(parent);
  }

}
