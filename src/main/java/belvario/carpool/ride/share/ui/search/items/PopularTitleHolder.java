/*
 * Static title row for RouteFooter items: the layout is inflated once in the constructor and bind
 * leaves it untouched, so the row never reflects item data.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.search.model.RouteFooter;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

class PopularTitleHolder extends DelegateViewHolder<RouteFooter> {

    PopularTitleHolder(ViewGroup parent) {
        super(parent, R.layout.search_popular_title);
    }

    @Override public void bind(RouteFooter item) {
        // Don't do anything.
    }
}
