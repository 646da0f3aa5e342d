/*
 * Finds the SearchEmptyView inside the inflated item layout and wires its action clicks to the
 * listener once, at construction. On each bind it passes the wrapper's empty-search data to that
 * view.
 */
package belvario.carpool.ride.share.ui.trips.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.trips.SearchEmptyView;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchItemWrapper;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class SearchEmptyItemViewHolder extends DelegateViewHolder<EmptySearchItemWrapper> {

    SearchEmptyItemViewHolder(ViewGroup parent, SearchEmptyView.EmptySearchActions listener) {
        super(parent, R.layout.search_empty_view_item);
        emptyView.setActionsClickListener(listener);
    }

    @Override
    public void bind(EmptySearchItemWrapper data) {
        // There is no null check here, so a null wrapper throws NullPointerException.
        emptyView.setEmptySearchData(data.getEmptySearch());
    }

    private final SearchEmptyView emptyView =
            (SearchEmptyView) itemView.findViewById(R.id.search_empty_view);
}
