/*
 * Treats itemView itself as the SearchEmptyView, so that view must be of that type or the casts
 * throw ClassCastException. Actions are wired once, and data is set on every bind.
 */
package belvario.carpool.ride.share.ui.trips.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.trips.SearchEmptyView;
import belvario.carpool.ride.share.ui.trips.model.EmptySearchItem;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class SearchEmptyViewHolder extends DelegateViewHolder<EmptySearchItem> {

    SearchEmptyViewHolder(ViewGroup parent, SearchEmptyView.EmptySearchActions listener) {
        super(parent, R.layout.search_bottom_view);
        ((SearchEmptyView) itemView).setActionsClickListener(listener);
    }

    @Override
    public void bind(EmptySearchItem data) {
        ((SearchEmptyView) itemView).setEmptySearchData(data.getEmptySearch());
    }
}
