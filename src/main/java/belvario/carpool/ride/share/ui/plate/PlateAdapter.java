/*
 * Backs a RecyclerView with a read-only list of plate items and wraps each row in a holder that
 * forwards its item to a BasePlateView.
 */
package belvario.carpool.ride.share.ui.plate;

import android.support.v7.widget.RecyclerView;

import belvario.carpool.ride.share.domain.ErrorDetails;

import java.util.Collections;
import java.util.List;

public abstract class PlateAdapter<T extends ErrorDetails> extends RecyclerView.Adapter<PlateAdapter.ViewHolder<T>> {

    private List<T> items = Collections.emptyList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected T getItemAt(int position) {
        return items.get(position);
    }

    public void setData(List<T> items) {
        // Wraps the caller's list in a read-only view, not a copy, so later changes to the
        // caller's list still show through; then every row is refreshed.
        this.items = Collections.unmodifiableList(items);
        notifyDataSetChanged();
    }

    public static class ViewHolder<T extends ErrorDetails> extends RecyclerView.ViewHolder {

        private final BasePlateView<T> view;

        protected ViewHolder(BasePlateView<T> view) {
            super(view);
            this.view = view;
        }

        protected void setData(T item) {
            view.setData(item);
        }
    }
}
