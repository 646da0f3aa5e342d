/*
 * Pairs a document entry with the card model used to draw it in an adapter list. Instances come
 * only from the two static factories, since the constructor is private. Value equality over both
 * fields also drives isSameItem, so an item is the "same" only when the document and its card are
 * both equal.
 */
package belvario.carpool.ride.share.ui.profile.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class DocumentListItem extends ListItem {
    private final DocumentItem documentItem;
    private final ProfileCard viewModel;

    private DocumentListItem(DocumentItem documentItem, ProfileCard viewModel) {
        this.documentItem = documentItem;
        this.viewModel = viewModel;
    }

    public static DocumentListItem of(DocumentItem documentItem, ProfileCard viewModel) {
        return new DocumentListItem(documentItem, viewModel);
    }

    /**
     * Uses ProfileCard.DEFAULT as the card, so rows built this way differ only by their document.
     */
    public static DocumentListItem withDefaultViewModel(DocumentItem socialItem) {
        return of(socialItem, ProfileCard.DEFAULT);
    }

    public ProfileCard getViewModel() {
        return viewModel;
    }

    public DocumentItem getDocumentItem() {
        return documentItem;
    }

    @Override
    public boolean isSameItem(ListItem item) {
        // Because this is full equality, a changed card or document makes the adapter see a
        // different item, not an updated one.
        return this.equals(item);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) return false;

        DocumentListItem item = (DocumentListItem) o;

        // Null-aware: two null documents match, and one null against a non-null does not.
        if (documentItem != null ? !documentItem.equals(item.documentItem) : item.documentItem != null)
            return false;
        if (viewModel != null ? !viewModel.equals(item.viewModel) : item.viewModel != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: 31 * hash(document) + hash(card), where a null field counts as
        // 0.
        int result = documentItem != null ? documentItem.hashCode() : 0;
        result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
        return result;
    }
}
