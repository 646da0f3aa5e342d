/*
 * Shows one SocialItemListItem in a SocialItemView and forwards its clicks as listener calls
 * carrying the item's SocialItem. onItemClick maps to onSocialPrimary and onRightIconClick to
 * onSocialSecondary.
 */
package belvario.carpool.ride.share.ui.profile.adapter;

import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.profile.model.SocialItemListItem;
import belvario.carpool.ride.share.ui.widgets.SocialItemView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class SocialHolder extends DelegateViewHolder<SocialItemListItem> {

  /**
   * Set after super() has stored the view from createItemView, so the cast matches.
   */
  private final SocialItemView socialView = (SocialItemView) itemView;
  private final SocialListener listener;

  SocialHolder(ViewGroup parent, SocialListener listener) {
    super(createItemView(parent));
    this.listener = listener;
  }

  private static View createItemView(ViewGroup parent) {
    return new SocialItemView(parent.getContext());
  }

  @Override
  public void bind(SocialItemListItem item) {
    socialView.render(item.getViewModel());
    // Replaced on every bind so that the captured item is the one bound last; a recycled row would
    // otherwise report its old entry.
    socialView.setClickListener(new SocialItemView.ItemClickListener() {
      @Override
      public void onItemClick() {
        listener.onSocialPrimary(item.getSocialItem());
      }

      @Override
      public void onRightIconClick() {
        listener.onSocialSecondary(item.getSocialItem());
      }
    });
  }

  public interface SocialListener {

    void onSocialPrimary(SocialItem socialItem);

    void onSocialSecondary(SocialItem socialItem);

  }
}
