/*
 * Adapter delegate that maps RouteSpacer items to RecentTitleHolder, a fixed title row inflated
 * from the search_recent_title_item layout.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.RouteSpacer;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class RecentTitleFactory extends AdapterDelegate {

    @Override public Class<RouteSpacer> getModelClass() {
        return RouteSpacer.class;
    }

    /**
     * Forwards to createRecentTitle, which returns the concrete RecentTitleHolder type.
     */
    @Override public DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createRecentTitle(parent);
    }

    public RecentTitleHolder createRecentTitle(ViewGroup parent) {
        return new RecentTitleHolder(parent);
    }

}
