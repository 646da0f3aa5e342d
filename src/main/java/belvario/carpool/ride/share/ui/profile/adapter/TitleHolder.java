/*
 * Renders a ViewModelItem's view model into a SocialItemView built from the parent's context; this
 * holder sets no click listener.
 */
package belvario.carpool.ride.share.ui.profile.adapter;

import android.view.View;

import belvario.carpool.ride.share.ui.profile.model.ViewModelItem;
import belvario.carpool.ride.share.ui.widgets.SocialItemView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class TitleHolder extends DelegateViewHolder<ViewModelItem> {

  /**
   * The cast works because field initializers run after super() has stored the new view.
   */
  private final SocialItemView titleView = (SocialItemView) itemView;

  public TitleHolder(View parent) {
    super(new SocialItemView(parent.getContext()));
  }

  @Override
  public void bind(ViewModelItem item) {
    titleView.render(item.getViewModel());
  }
}
