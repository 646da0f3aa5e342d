/*
 * Base RecyclerView adapter that keeps a list of items and, while loading, shows one extra
 * progress row after the last item. Subclasses create and bind the item rows. This class owns the
 * list, the loading flag and the view-type routing, and setItems, appendItems and setLoading each
 * send their own change notification.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view type for the progress row; data rows report 0 here, so a subclass that
     * overrides getItemViewType must not return this value.
     */
    private static final int TYPE_PROGRESS = 0xFF;
    private final List<T> items = new ArrayList<>();
    private boolean loading;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final int type = viewHolder.getItemViewType();
        if (type != TYPE_PROGRESS) {
            final VH vh = (VH) viewHolder;
            onBindItemViewHolder(vh, i);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == TYPE_PROGRESS) {
            final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            final View inflate = inflater.inflate(R.layout.progress_item, viewGroup, false);
            return new ProgressViewHolder(inflate);
        } else {
            return onCreateItemViewHolder(viewGroup, type);
        }
    }

    protected abstract void onBindItemViewHolder(VH vh, int i);

    protected abstract VH onCreateItemViewHolder(ViewGroup viewGroup, int i);

    public void appendItems(List<T> values) {
        // Captured before adding so the insertion starts at the old end; for example, 10 items
        // plus 5 new ones notifies positions 10 to 14.
        final int itemCount = this.getDataCount();
        items.addAll(values);
        notifyItemRangeInserted(itemCount, values.size());
    }

    protected List<T> getItems() {
        return items;
    }

    public void setItems(List<T> values) {
        items.clear();
        items.addAll(values);
        notifyDataSetChanged();
    }

    public void setLoading(final boolean yes) {
        if (loading == yes) return;
        loading = yes;
        // The flag is changed first, so with 10 items the row is inserted at 11 - 1 = 10 and later
        // removed at 10, both equal to the data count.
        if (loading) notifyItemInserted(getItemCount() - 1);
        else notifyItemRemoved(getItemCount());
    }

    @Override
    public int getItemCount() {
        return getDataCount() + (loading ? 1 : 0);
    }

    protected int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == getDataCount() ? TYPE_PROGRESS : 0;
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressViewHolder(View v) {
            super(v);
        }
    }
}
