/*
 * Base for a handler of one model class: it reports that class, creates view holders for it, and
 * binds by calling the holder's bind.
 */
package belvario.carpool.ride.share.ui.widgets.adapter;

import android.view.ViewGroup;

public abstract class AdapterDelegate<M extends ListItem, H extends DelegateViewHolder<M>> {

    protected abstract Class<M> getModelClass();

    protected abstract H createViewHolder(ViewGroup parent);

    void bind(H holder, M item) {
        holder.bind(item);
    }
}
