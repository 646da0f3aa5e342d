/*
 * Adapter delegate that maps RouteFooter items to PopularTitleHolder, a static title row inflated
 * from the search_popular_title layout.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.RouteFooter;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class PopularTitleFactory extends AdapterDelegate {

    @Override public Class<RouteFooter> getModelClass() {
        return RouteFooter.class;
    }

    /**
     * Forwards to createPopularTitle, which returns the concrete PopularTitleHolder type.
     */
    @Override public DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createPopularTitle(parent);
    }

    public PopularTitleHolder createPopularTitle(ViewGroup parent) {
        return new PopularTitleHolder(parent);
    }

}
