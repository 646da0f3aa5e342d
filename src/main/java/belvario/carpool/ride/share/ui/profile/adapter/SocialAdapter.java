/*
 * Maps SocialItemListItem models to SocialHolder rows and hands every holder the one listener from
 * the constructor, so all social row clicks reach the same receiver.
 */
package belvario.carpool.ride.share.ui.profile.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.profile.model.SocialItemListItem;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class SocialAdapter extends AdapterDelegate {

  private final SocialHolder.SocialListener socialListener;

  public SocialAdapter(SocialHolder.SocialListener socialListener) {
    this.socialListener = socialListener;
  }

  @Override
  protected Class<SocialItemListItem> getModelClass() {
    return SocialItemListItem.class;
  }

  @Override
  protected DelegateViewHolder createViewHolder(ViewGroup parent) {
    return createSocialHolder(parent);
  }

  /**
   * Overridable hook that createViewHolder delegates to, letting a subclass supply its own
   * SocialHolder.
   */
  protected SocialHolder createSocialHolder(ViewGroup parent) {
    return new SocialHolder(parent, socialListener);
  }

}
