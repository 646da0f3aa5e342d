/*
 * Wraps a PromoCodesViewGroup built in code as a list row for RouteList items. The constructor
 * creates the view and injects it with the component builder, and each bind hands the RouteList's
 * items to that view.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.booking.di.PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder;
import belvario.carpool.ride.share.ui.booking.PromoCodesViewGroup;
import belvario.carpool.ride.share.ui.search.model.RouteList;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class PromoCodesHolder
    extends DelegateViewHolder<RouteList> {

  private final PromoCodesViewGroup promoCodesGroup;

  public PromoCodesHolder(ViewGroup parent, PromoCodesViewGroupComponentBuilder
      componentBuilder) {
    super(createPromoCodesView(parent.getContext()));
    // The cast holds because createPromoCodesView returns a PromoCodesViewGroup; injection happens
    // once per holder, before any bind.
    promoCodesGroup = (PromoCodesViewGroup) itemView;
    promoCodesGroup.inject(componentBuilder);
  }

  /**
   * Static since it is called in the super(...) argument, before the instance exists.
   */
  private static View createPromoCodesView(Context context) {
    PromoCodesViewGroup promoCodesViewGroup =
        new PromoCodesViewGroup(context);
    promoCodesViewGroup.setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return promoCodesViewGroup;
  }

  @Override public void bind(RouteList item) {
    promoCodesGroup.setData(item.getItems());
  }

}
