/*
 * View holder for RouteHeader rows that builds its BlockedPlateView in code instead of inflating a
 * layout, and binds no item data, so every RouteHeader looks the same.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.search.model.RouteHeader;
import belvario.carpool.ride.share.ui.widgets.BlockedPlateView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

class BlockedPlateHolder extends DelegateViewHolder<RouteHeader> {

    BlockedPlateHolder(ViewGroup parent) {
        super(createPlateView(parent));
    }

    @Override public void bind(RouteHeader item) {
        // nothing to do
    }

    /**
     * Static because it runs inside the super(...) call, before the instance exists; a view built
     * in code has no layout params of its own, so full parent width and content height are set
     * here.
     */
    private static View createPlateView(ViewGroup parent) {
        BlockedPlateView view = new BlockedPlateView(parent.getContext());
        ViewGroup.LayoutParams layoutParams =new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

}
