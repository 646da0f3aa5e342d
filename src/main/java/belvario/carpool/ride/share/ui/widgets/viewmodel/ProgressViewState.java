/*
 * List item that stands for a progress indicator. The public constructor makes the "progress"
 * variant and EMPTY holds the "empty" one, and the private tag tells the two apart.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

/**
 * представление состояние прогресса
 */
public class ProgressViewState extends ListItem {
    /**
     * Пустое состояние
     */
    public static final ProgressViewState EMPTY = new ProgressViewState("empty");

    private final String tag;

    /**
     * Конструктор по умолчанию
     */
    public ProgressViewState() {
        this("progress");
    }

    private ProgressViewState(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        // Matches on class alone, so the progress and empty states count as the same item while
        // equals still tells them apart by tag.
        return other != null && getClass() == other.getClass();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        ProgressViewState that = (ProgressViewState) o;
        if (tag != null) {
            return tag.equals(that.tag);
        } else {
            return that.tag == null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the tag only, which keeps it consistent with equals.
        return tag != null ? tag.hashCode() : 0;
    }
}
