/*
 * Registers EmptySearchItem as the model type for the bottom empty-search block. It creates a
 * SearchEmptyViewHolder for each new view and passes along the actions listener given to the
 * constructor.
 */
package belvario.carpool.ride.share.ui.trips.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.trips.SearchEmptyView;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchItem;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class SearchEmptyDelegate extends AdapterDelegate {
    private final SearchEmptyView.EmptySearchActions listener;

    public SearchEmptyDelegate(SearchEmptyView.EmptySearchActions listener) {
        this.listener = listener;
    }

    /**
     * Protected, so a subclass can supply a different holder; createViewHolder goes through this
     * method.
     */
    protected SearchEmptyViewHolder createSearchEmptyHolder(ViewGroup parent) {
        return new SearchEmptyViewHolder(parent, listener);
    }

    @Override
    protected Class<EmptySearchItem> getModelClass() {
        return EmptySearchItem.class;
    }

    @Override
    protected DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createSearchEmptyHolder(parent);
    }
}
