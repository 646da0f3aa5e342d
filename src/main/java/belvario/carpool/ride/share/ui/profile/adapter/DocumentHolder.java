/*
 * Shows one DocumentListItem in a SocialItemView and turns its clicks into listener calls that
 * carry the item's DocumentItem. onItemClick maps to onDocumentPrimary and onRightIconClick to
 * onDocumentSecondary.
 */
package belvario.carpool.ride.share.ui.profile.adapter;

import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.profile.model.DocumentItem;
import belvario.carpool.ride.share.ui.profile.model.DocumentListItem;
import belvario.carpool.ride.share.ui.widgets.SocialItemView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class DocumentHolder extends DelegateViewHolder<DocumentListItem> {

  /**
   * Set after super() has stored the view from createItemView, so the cast matches.
   */
  private final SocialItemView documentView = (SocialItemView) itemView;
  private final DocumentListener listener;

  DocumentHolder(ViewGroup parent, DocumentListener listener) {
    super(createItemView(parent));
    this.listener = listener;
  }

  private static View createItemView(ViewGroup parent) {
    return new SocialItemView(parent.getContext());
  }

  @Override
  public void bind(DocumentListItem item) {
    documentView.render(item.getViewModel());
    // A new listener is installed on each bind and captures the current item; without replacing
    // it, a recycled row would report its previous document.
    documentView.setClickListener(new SocialItemView.ItemClickListener() {

      @Override
      public void onItemClick() {
        listener.onDocumentPrimary(item.getDocumentItem());
      }

      @Override
      public void onRightIconClick() {
        listener.onDocumentSecondary(item.getDocumentItem());
      }
    });
  }

  public interface DocumentListener {

    void onDocumentPrimary(DocumentItem item);

    void onDocumentSecondary(DocumentItem item);
  }
}
