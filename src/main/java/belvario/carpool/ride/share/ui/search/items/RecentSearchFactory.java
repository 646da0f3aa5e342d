/*
 * Adapter delegate that maps OutboundRoute items to RecentSearchHolder rows; every holder gets the
 * one RecentSearchListener passed in, so a tap on any outbound recent search reaches it.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.OutboundRoute;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class RecentSearchFactory extends AdapterDelegate {

    /**
     * Assigned only in the constructor and shared by every holder this factory creates.
     */
    private RecentSearchHolder.RecentSearchListener listener;

    public RecentSearchFactory(RecentSearchHolder.RecentSearchListener listener) {
        this.listener = listener;
    }

    @Override public Class<OutboundRoute> getModelClass() {
        return OutboundRoute.class;
    }

    @Override public DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createRecentSearch(parent);
    }

    /**
     * The diamond infers OutboundRoute from the return type.
     */
    public RecentSearchHolder<OutboundRoute> createRecentSearch(ViewGroup parent) {
        return new RecentSearchHolder<>(parent, listener);
    }

}
