/*
 * List-adapter item that wraps a single ProfileCard. isSameItem is full value equality of that
 * card, so any change to the card makes the adapter treat it as a different item. Instances come
 * only from of, since the constructor is private.
 */
package belvario.carpool.ride.share.ui.profile.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class ViewModelItem extends ListItem {
    private final ProfileCard viewModel;

    private ViewModelItem(ProfileCard viewModel) {
        this.viewModel = viewModel;
    }

    public static ViewModelItem of(ProfileCard viewModel) {
        return new ViewModelItem(viewModel);
    }

    public ProfileCard getViewModel() {
        return viewModel;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        return this.equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so other ListItem types and subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        ViewModelItem item = (ViewModelItem) o;

        // Null-aware: two items that both wrap null are equal.
        if (viewModel != null ? !viewModel.equals(item.viewModel) : item.viewModel != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The card's hash, or 0 for a null card, which keeps it consistent with equals.
        return viewModel != null ? viewModel.hashCode() : 0;
    }
}
