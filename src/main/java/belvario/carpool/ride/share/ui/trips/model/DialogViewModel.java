/*
 * List item that carries a dialog's title, message and action label and is compared by value.
 * isSameItem delegates to equals, so a row counts as the same item only when all three strings
 * match, with null matching null.
 */
package belvario.carpool.ride.share.ui.trips.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class DialogViewModel extends ListItem {

    /**
     * Shared instance whose three fields are empty strings rather than null, so its getters never
     * return null.
     */
    public static final DialogViewModel EMPTY = new DialogViewModel("", "", "");

    private final String title, message, actionLabel;

    public DialogViewModel(String title, String message, String actionLabel) {
        this.title = title;
        this.message = message;
        this.actionLabel = actionLabel;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires exactly the same class, so a subclass instance never equals a DialogViewModel.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DialogViewModel that = (DialogViewModel) o;

        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        return actionLabel != null ? actionLabel.equals(that.actionLabel) : that.actionLabel == null;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (actionLabel != null ? actionLabel.hashCode() : 0);
        return result;
    }
}
