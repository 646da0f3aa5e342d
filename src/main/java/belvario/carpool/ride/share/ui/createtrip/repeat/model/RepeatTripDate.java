/*
 * Holds one repeat-trip date as a list item, made of an id and a display label. isSameItem, equals
 * and hashCode all depend on the id alone, so two instances with the same id but different labels
 * count as the same item.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class RepeatTripDate extends ListItem {

    private final long dateId;
    private final String label;

    public RepeatTripDate(long dateId, String label) {
        this.dateId = dateId;
        this.label = label;
    }

    public long getDateId() {
        return dateId;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        // Uses the same id-only test as equals, so a changed label by itself does not make this a
        // different item.
        return equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // RepeatTripDate, even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;

        RepeatTripDate that = (RepeatTripDate) o;

        return dateId == that.dateId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves; for id (1L << 32) |
        // 5 the halves are 1 and 5, giving 4.
        return (int) (dateId ^ (dateId >>> 32));
    }
}
