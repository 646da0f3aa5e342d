/*
 * Adapter delegate that maps ReturnRoute items to RecentSearchHolder rows, the same holder class
 * used for OutboundRoute, with one RecentSearchListener shared by every row it creates.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.ReturnRoute;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class RecentSearchAltFactory extends AdapterDelegate {

    private RecentSearchHolder.RecentSearchListener listener;

    public RecentSearchAltFactory (RecentSearchHolder.RecentSearchListener listener) {
        this.listener = listener;
    }

    @Override public Class<ReturnRoute> getModelClass() {
        return ReturnRoute.class;
    }

    /**
     * Forwards to createRecentSearch; the holder it builds reports its clicks to the listener
     * field.
     */
    @Override public DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createRecentSearch(parent);
    }

    public RecentSearchHolder createRecentSearch(ViewGroup parent) {
        return new RecentSearchHolder<ReturnRoute>(parent, listener);
    }

}
