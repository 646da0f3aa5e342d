package belvario.carpool.ride.share.ui.profile.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.profile.model.ViewModelItem;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

/**
 * Handles ViewModelItem models with TitleHolder rows; unlike the other delegates here it takes no
 * listener.
 */
public class TitleAdapter extends AdapterDelegate {

  @Override
  protected Class<ViewModelItem> getModelClass() {
    return ViewModelItem.class;
  }

  @Override
  protected DelegateViewHolder createViewHolder(ViewGroup parent) {
    return createTitleHolder(parent);
  }

  /**
   * Overridable hook that createViewHolder delegates to.
   */
  protected TitleHolder createTitleHolder(ViewGroup parent) {
    return new TitleHolder(parent);
  }

}
