/*
 * Base for binders that fill a typed view holder from a trip summary.
 */
package belvario.carpool.ride.share.ui.mytrips.list;

import android.support.v7.widget.RecyclerView;

import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;

public abstract class ItemBinder<ViewHolder extends RecyclerView.ViewHolder, ViewModel extends TripSummary> {

    /**
     * The casts are unchecked: a mismatched holder or item throws ClassCastException.
     */
    public void bind(RecyclerView.ViewHolder holder, TripSummary item) {
    	//noinspection unchecked
    	bindItem((ViewHolder) holder, (ViewModel) item);
    }

    protected abstract void bindItem(ViewHolder holder, ViewModel item);
}
