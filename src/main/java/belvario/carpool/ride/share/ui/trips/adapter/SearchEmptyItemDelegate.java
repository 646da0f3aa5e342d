/*
 * Follows the same pattern as the EmptySearchItem delegate but is keyed to EmptySearchItemWrapper.
 * Its holder inflates a layout that contains a SearchEmptyView rather than being one, and every
 * holder shares the single actions listener given here.
 */
package belvario.carpool.ride.share.ui.trips.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.trips.SearchEmptyView;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchItemWrapper;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class SearchEmptyItemDelegate extends AdapterDelegate {

    private final SearchEmptyView.EmptySearchActions listener;

    public SearchEmptyItemDelegate(SearchEmptyView.EmptySearchActions listener){
        this.listener = listener;
    }

    /**
     * Can call the package-private SearchEmptyItemViewHolder constructor because both classes are
     * in the same package.
     */
    protected SearchEmptyItemViewHolder createSearchEmptyItemHolder(ViewGroup parent) {
        return new SearchEmptyItemViewHolder(parent, listener);
    }

    @Override
    protected Class<EmptySearchItemWrapper> getModelClass() {
        return EmptySearchItemWrapper.class;
    }

    @Override
    protected DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createSearchEmptyItemHolder(parent);
    }
}
