/*
 * Tracks, for every position, where items of the one model class given by the constructor's
 * delegate fall in the list. setItems recomputes the positions for the new list before passing it
 * to DelegateAdapter, so the queries answer for the latest list.
 */
package belvario.carpool.ride.share.ui.widgets.adapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Typed adapter is a {@link DelegateAdapter} that provides information about
 * item types.
 */
public class TypedAdapter<T extends ListItem> extends DelegateAdapter {

    private int typeCount;
    private List<Position> positions;
    private Class<T> modelClass;

    public TypedAdapter(AdapterDelegate<T, ? extends DelegateViewHolder<T>> delegate) {
        registerDelegate(delegate);

        modelClass = delegate.getModelClass();
        positions = new ArrayList<>();
    }

    /**
     * For [M, X, M, X] with M the model class, offsets are [0, 2] and positions become (0,0),
     * (1,2), (1,2), (2,2): the count of model items before the position, then the index of the
     * model item at or after it, else the last one seen, else -1.
     */
    private void computePositions(List<? extends ListItem> items) {
        typeCount = 0;
        positions.clear();
        Queue<Integer> offsets = collectTypeIndices(items);
        int typeIndex = -1;

        for (ListItem item : items) {
            // The match is on exact class. Polling only on model items keeps the queue head at the
            // next model item still ahead.
            Integer offset = item.getClass() == modelClass ? offsets.poll() : offsets.peek();
            if (offset != null) {
                typeIndex = offset;
            }

            positions.add(new Position(typeCount, typeIndex));
            typeCount += item.getClass() == modelClass ? 1 : 0;
        }
    }

    private Queue<Integer> collectTypeIndices(List<? extends ListItem> items) {
        Queue<Integer> offsets = new LinkedList<>();
        int index = 0;

        for (ListItem item : items) {
            if (item.getClass() == modelClass) {
                offsets.add(index);
            }
            index++;
        }

        return offsets;
    }

    public int getTypeCount() {
        return typeCount;
    }

    @Override
    public void setItems(List<? extends ListItem> items) {
        computePositions(items);
        super.setItems(items);
    }

    public int getTypeIndex(int position) {
        // With no model items the stored count would be 0, so -1 is returned instead.
        if (typeCount == 0) return -1;

        return positions.get(position).typeIndex;
    }

    public T getTypedItem(int position) {
        // At a non-model position this yields the next model item, or the last one when none
        // follows.
        int index = positions.get(position).itemIndex;
        if (index >= 0) {
            ListItem item = getItems().get(index);
            if (item.getClass() == modelClass) return (T) item;
        }

        return null;
    }

    private static class Position {
        private final int typeIndex;
        private final int itemIndex;

        Position(int typeIndex, int itemIndex) {
            this.typeIndex = typeIndex;
            this.itemIndex = itemIndex;
        }
    }
}
