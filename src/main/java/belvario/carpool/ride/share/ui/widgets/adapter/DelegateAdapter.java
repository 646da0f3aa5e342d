/*
 * Shows a mixed list in a RecyclerView by giving each item to the delegate registered for its
 * exact runtime class. A class's index in viewTypes is its view type: getItemViewType turns a
 * position into that index, onCreateViewHolder turns the index back into a delegate that builds
 * the holder, and onBindViewHolder finds the delegate again to bind. setItems diffs the old list
 * against the new one, so RecyclerView gets per-item change events.
 */
package belvario.carpool.ride.share.ui.widgets.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter {

    private List<ListItem> items;
    private Map<Class<? extends ListItem>, AdapterDelegate<? extends ListItem, ? extends DelegateViewHolder<? extends ListItem>>> delegates;
    /**
     * Registration order fixes the view type numbers. Registering the same class twice appends it
     * again; indexOf keeps returning the first index, while the map holds the later delegate.
     */
    private List<Class<? extends ListItem>> viewTypes;


    public DelegateAdapter() {
        this.delegates = new HashMap<>();
        this.viewTypes = new ArrayList<>();
        this.items = new ArrayList<>();
    }

    public void registerDelegate(AdapterDelegate<? extends ListItem, ? extends DelegateViewHolder<? extends ListItem>> delegate) {
        delegates.put(delegate.getModelClass(), delegate);
        viewTypes.add(delegate.getModelClass());
    }

    public void bindDelegate(DelegateViewHolder<? extends ListItem> viewHolder, int position) {
        ListItem item = items.get(position);
        // The lookup is by exact class, so a subclass of a registered model finds no delegate, and
        // the holder is then left unbound.
        AdapterDelegate delegate = delegates.get(item.getClass());

        //noinspection unchecked
        if (delegate != null) delegate.bind(viewHolder, item);
    }

    public void setItems(List<? extends ListItem> items) {
        // The callback reads this.items by reference, so the diff must be computed before that
        // list is cleared below.
        final DiffCallback diffCallback = new DiffCallback(this.items, items);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // Copied so that later changes to the caller's list do not alter the adapter's contents.
        final List<ListItem> newItems = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(newItems);
        // Dispatched after the swap, so RecyclerView sees the new item count when it handles the
        // events.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDelegate((DelegateViewHolder<? extends ListItem>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDelegateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final ListItem item = this.items.get(position);
        // For example, with ProgressViewState registered second, its items get view type 1; an
        // item of an unregistered class fails here.
        final int viewType = this.viewTypes.indexOf(item.getClass());
        if (viewType == -1) {
            throw new IllegalStateException("Could not get adapter delegate. Position: " + position + ", view model class: " + item.getClass());
        }
        return viewType;
    }

    /**
     * Returns the live internal list, so editing it skips the change notifications.
     */
    public List<? extends ListItem> getItems() {
        return items;
    }

    @SuppressWarnings({"unchecked"})
    public DelegateViewHolder<? extends ListItem> createDelegateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends ListItem> viewModelClass = viewTypes.get(viewType);
        AdapterDelegate<? extends ListItem, ? extends DelegateViewHolder<? extends ListItem>> adapterDelegate = delegates.get(viewModelClass);
        return adapterDelegate.createViewHolder(parent);
    }

    /**
     * With ListItem's defaults, rows are the same only when they are identical, and unchanged only
     * when they are equal.
     */
    private static class DiffCallback extends DiffUtil.Callback {

        private List<? extends ListItem> oldItems;
        private List<? extends ListItem> newItems;

        DiffCallback(List<? extends ListItem> oldItems, List<? extends ListItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).isSameItem(newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).isSameContent(newItems.get(newItemPosition));
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }
    }
}
