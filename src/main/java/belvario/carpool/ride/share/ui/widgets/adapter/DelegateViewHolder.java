/*
 * View holder tied to one model type. Subclasses pass either a ready view or a layout resource
 * that is inflated against the parent. bind receives the item for each position.
 */
package belvario.carpool.ride.share.ui.widgets.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DelegateViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    public DelegateViewHolder(View view) {
        super(view);
    }

    protected DelegateViewHolder(ViewGroup parent, int resource) {
        super(inflateView(parent, resource));
    }

    private static View inflateView(ViewGroup parent, int resource) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the parent supplies layout params while RecyclerView attaches
        // the view itself.
        return inflater.inflate(resource, parent, false);
    }

    public abstract void bind(T item);
}
