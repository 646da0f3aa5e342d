/*
 * Fixed title row for RouteSpacer items: the layout is inflated in the constructor and bind does
 * nothing, so every RouteSpacer renders identically.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.search.model.RouteSpacer;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

class RecentTitleHolder extends DelegateViewHolder<RouteSpacer> {

    RecentTitleHolder(ViewGroup parent) {
        super(parent, R.layout.search_recent_title_item);
    }

    @Override public void bind(RouteSpacer item) {
        // Don't do anything.
    }
}
