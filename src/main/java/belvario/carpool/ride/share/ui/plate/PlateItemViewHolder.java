/*
 * Row holder that builds its own PlateViewGroup and injects it with the given component builder.
 * On bind it passes the row's list to the group's setData.
 */
package belvario.carpool.ride.share.ui.plate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.plate.PlateViewGroupComponent;
import belvario.carpool.ride.share.ui.widgets.SliderView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class PlateItemViewHolder extends DelegateViewHolder<PlateItemListImpl> {

    private PlateViewGroup plateGroup;

    public PlateItemViewHolder(View parent, PlateViewGroupComponent.Builder component) {
        // The group view is built in a static helper because no instance method can run before
        // super; the parent supplies only its context, and the view is not attached to it here.
        super(createGroupView(parent.getContext()));
        plateGroup = (PlateViewGroup) itemView;
        plateGroup.inject(component);
    }

    private static View createGroupView(final Context context) {
        final SliderView groupView = new PlateViewGroup(context);
        groupView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return groupView;
    }

    @Override
    public void bind(PlateItemListImpl item) {
        plateGroup.setData(item.getItems());
    }
}
