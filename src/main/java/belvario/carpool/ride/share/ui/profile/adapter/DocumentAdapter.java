/*
 * Maps DocumentListItem models to DocumentHolder rows and gives every holder the one listener from
 * the constructor, so all document clicks reach the same receiver.
 */
package belvario.carpool.ride.share.ui.profile.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.profile.model.DocumentListItem;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class DocumentAdapter extends AdapterDelegate {

  private final DocumentHolder.DocumentListener documentListener;

  public DocumentAdapter(DocumentHolder.DocumentListener documentListener) {
    this.documentListener = documentListener;
  }

  @Override
  protected Class<DocumentListItem> getModelClass() {
    return DocumentListItem.class;
  }

  @Override
  protected DelegateViewHolder createViewHolder(ViewGroup parent) {
    return createDocumentHolder(parent);
  }

  /**
   * Overridable hook that createViewHolder delegates to, letting a subclass supply its own
   * DocumentHolder.
   */
  protected DocumentHolder createDocumentHolder(ViewGroup parent) {
    return new DocumentHolder(parent, documentListener);
  }

}
