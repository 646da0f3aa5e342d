/*
 * Adapter delegate that maps TripSummary items to SearchHeaderHolder and passes one
 * SearchHeaderListener into every header it creates, so picker changes and search taps from any
 * header reach the same listener.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.TripSummary;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class SearchHeaderFactory extends AdapterDelegate {

    private SearchHeaderHolder.SearchHeaderListener searchHeaderListener;

    public SearchHeaderFactory(SearchHeaderHolder.SearchHeaderListener listener) {
        searchHeaderListener = listener;
    }

    @Override public Class<TripSummary> getModelClass() {
        return TripSummary.class;
    }

    /**
     * Forwards to createSearchHeader, which returns the concrete SearchHeaderHolder type.
     */
    @Override public DelegateViewHolder createViewHolder(ViewGroup parent) {
        return createSearchHeader(parent);
    }

    public SearchHeaderHolder createSearchHeader(ViewGroup parent) {
        return new SearchHeaderHolder(parent, searchHeaderListener);
    }

}
