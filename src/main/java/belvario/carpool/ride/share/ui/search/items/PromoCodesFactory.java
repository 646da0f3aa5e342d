/*
 * Adapter delegate that maps RouteList items to PromoCodesHolder and passes the same
 * PromoCodesViewGroupComponentBuilder into every holder it builds, where each holder's view is
 * injected with it.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.booking.di.PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder;
import belvario.carpool.ride.share.ui.search.model.RouteList;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class PromoCodesFactory
    extends AdapterDelegate {

  /**
   * Holds the component builder passed to each holder's constructor; final, so every holder
   * receives the same instance.
   */
  private final PromoCodesViewGroupComponentBuilder
      listener;

  public PromoCodesFactory(
      PromoCodesViewGroupComponentBuilder listener) {
    this.listener = listener;
  }

  @Override public Class<RouteList> getModelClass() {
    return RouteList.class;
  }

  @Override protected DelegateViewHolder createViewHolder(ViewGroup parent) {
    return createPromoCodes(parent);
  }

  protected PromoCodesHolder createPromoCodes(
      ViewGroup parent) {
    PromoCodesHolder holder =
        new PromoCodesHolder(parent, listener);
    return holder;
  }

}
